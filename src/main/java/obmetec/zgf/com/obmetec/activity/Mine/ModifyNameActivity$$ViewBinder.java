/*
 * Connects ModifyNameActivity's name input and right title text to their views, wires the clear
 * icon to delete and the title_right view to submit, and clears the two fields on unbind.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ModifyNameActivity$$ViewBinder<T extends ModifyNameActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.name, "field 'name_et'");
    target.name_et = finder.castView(view, R.id.name, "field 'name_et'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right_tv, "field 'title_right'");
    // Bound only for its click; the clear icon has no field.
    view = finder.findRequiredView(source, R.id.delete_img, "method 'delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.delete(p0);
      }
    });
    // The submit click sits on R.id.title_right, a different id from R.id.title_right_tv, which
    // backs the title_right field.
    view = finder.findRequiredView(source, R.id.title_right, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the click listeners set in bind stay on their views.
    target.name_et = null;
    target.title_right = null;
  }
}
