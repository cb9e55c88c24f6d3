/*
 * Connects ApplyDianActivity's annotated fields and click handlers to the views of the inflated
 * layout, after the parent binder has done the base activity's part. bind finds each id through
 * the finder and casts it into the matching target field. For ids that have a handler, it attaches
 * a debouncing click listener that calls the activity method. unbind clears the same fields after
 * the parent's unbind, and bind must run before the activity reads any of these fields.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;
import obmetec.zgf.com.obmetec.utils.MyGridView;

public class ApplyDianActivity$$ViewBinder<T extends ApplyDianActivity> extends WLActivity$$ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so every view listed
   * here must exist in the layout the activity inflates.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base activity's bindings exist before this subclass adds its own.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_dianname, "field 'et_dianname'");
    target.et_dianname = finder.castView(view, R.id.et_dianname, "field 'et_dianname'");
    // dian_select and the separate dian_select_img both call selectDian, so tapping either the
    // text or its icon opens the type picker.
    view = finder.findRequiredView(source, R.id.dian_select, "field 'dian_select' and method 'selectDian'");
    target.dian_select = finder.castView(view, R.id.dian_select, "field 'dian_select'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDian(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_man_name, "field 'et_man_name'");
    target.et_man_name = finder.castView(view, R.id.et_man_name, "field 'et_man_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
    target.et_content = finder.castView(view, R.id.et_content, "field 'et_content'");
    view = finder.findRequiredView(source, R.id.raltive_bottom, "field 'raltive_bottom'");
    target.raltive_bottom = finder.castView(view, R.id.raltive_bottom, "field 'raltive_bottom'");
    // to_address and tv_dianpu_address both start the address picker, through dianpuImg and
    // dianpu.
    view = finder.findRequiredView(source, R.id.to_address, "field 'to_address' and method 'dianpuImg'");
    target.to_address = finder.castView(view, R.id.to_address, "field 'to_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dianpuImg(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_dianpu_address, "field 'et_dianpu_address'");
    target.et_dianpu_address = finder.castView(view, R.id.et_dianpu_address, "field 'et_dianpu_address'");
    view = finder.findRequiredView(source, R.id.tv_dianpu_address, "field 'tv_dianpu_address' and method 'dianpu'");
    target.tv_dianpu_address = finder.castView(view, R.id.tv_dianpu_address, "field 'tv_dianpu_address'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.dianpu(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_pinglun_obmetec, "field 'et_pinglun_obmetec'");
    target.et_pinglun_obmetec = finder.castView(view, R.id.et_pinglun_obmetec, "field 'et_pinglun_obmetec'");
    view = finder.findRequiredView(source, R.id.et_maijia_fanli, "field 'et_maijia_fanli'");
    target.et_maijia_fanli = finder.castView(view, R.id.et_maijia_fanli, "field 'et_maijia_fanli'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    // selectImages takes no argument, so this listener drops the clicked view.
    view = finder.findRequiredView(source, R.id.tupian_btn, "field 'tupian_btn' and method 'selectImages'");
    target.tupian_btn = finder.castView(view, R.id.tupian_btn, "field 'tupian_btn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectImages();
      }
    });
    // dian_select_img and tv_submit only get listeners and the activity keeps no field for them,
    // so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.dian_select_img, "method 'selectDian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDian(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submit(p0);
      }
    });
  }

  /**
   * Only the fields are nulled here; the click listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_dianname = null;
    target.dian_select = null;
    target.et_man_name = null;
    target.et_phone = null;
    target.et_content = null;
    target.raltive_bottom = null;
    target.to_address = null;
    target.et_dianpu_address = null;
    target.tv_dianpu_address = null;
    target.et_pinglun_obmetec = null;
    target.et_maijia_fanli = null;
    target.gridView = null;
    target.tupian_btn = null;
  }
}
