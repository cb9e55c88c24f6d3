/*
 * Wires RecommendActivity's shop rows, text input, image grid and image button to its fields, and
 * routes their clicks to its methods. The base binder runs first to handle the views it knows
 * about. Each lookup uses findRequiredView, so a layout missing any of these ids fails at bind
 * time, and the error names the quoted field or method. Clicks go through
 * DebouncingOnClickListener, so rapid repeated taps are ignored instead of firing the same action
 * twice, such as a second submit. unbind later clears the fields set here.
 */
package obmetec.zgf.com.obmetec.activity.Comment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;
import obmetec.zgf.com.obmetec.utils.MyGridView;

public class RecommendActivity$$ViewBinder<T extends RecommendActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // The shop head, name, address and distance views are filled by the activity, either from the
    // launching intent or after a shop is picked from the list.
    view = finder.findRequiredView(source, R.id.dian_head, "field 'dian_head'");
    target.dian_head = finder.castView(view, R.id.dian_head, "field 'dian_head'");
    view = finder.findRequiredView(source, R.id.dian_name, "field 'dian_name'");
    target.dian_name = finder.castView(view, R.id.dian_name, "field 'dian_name'");
    view = finder.findRequiredView(source, R.id.dian_content, "field 'dian_content'");
    target.dian_content = finder.castView(view, R.id.dian_content, "field 'dian_content'");
    view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
    target.juli = finder.castView(view, R.id.juli, "field 'juli'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    // into_diaopu_linrar is the row that shows a chosen shop, and linear_dian_wu is the empty row.
    // Each is both a field, so its visibility can be swapped, and a click target. Both open the
    // same shop list.
    view = finder.findRequiredView(source, R.id.into_diaopu_linrar, "field 'into_diaopu_linrar' and method 'SelectDian2'");
    target.into_diaopu_linrar = finder.castView(view, R.id.into_diaopu_linrar, "field 'into_diaopu_linrar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.SelectDian2(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_dian_wu, "field 'linear_dian_wu' and method 'SelectDian'");
    target.linear_dian_wu = finder.castView(view, R.id.linear_dian_wu, "field 'linear_dian_wu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.SelectDian(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // The add-image button is a field as well as a click target, because the activity hides it
    // once nine images are chosen.
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'selectImages'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.selectImages();
      }
    });
    // The back and submit views only need click listeners, so no field is stored for them and
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right_tv, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
  }

  /**
   * Nulls exactly the nine fields assigned in bind, so the activity stops holding the views. The
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.dian_head = null;
    target.dian_name = null;
    target.dian_content = null;
    target.juli = null;
    target.et_content = null;
    target.into_diaopu_linrar = null;
    target.linear_dian_wu = null;
    target.gridView = null;
    target.tupian_btn = null;
  }
}
