/*
 * Butter Knife binder that wires ImageViewActivity's fields and click handlers to views in its
 * layout, on top of the base activity's bindings. bind looks up each view by id and fails fast
 * when a required one is absent. unbind clears the same fields.
 */
package obmetec.zgf.com.obmetec.utils;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;

// Generated code from Butter Knife. Do not modify!
public class ImageViewActivity$$ViewBinder<T extends obmetec.zgf.com.obmetec.utils.ImageViewActivity> extends obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder<T> {
  /**
   * super.bind runs first, so WLActivity's own views are bound before these.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is not in the inflated layout, and castView checks the
    // view's type against the field.
    view = finder.findRequiredView(source, R.id.text, "field 'text'");
    target.text = finder.castView(view, R.id.text, "field 'text'");
    view = finder.findRequiredView(source, R.id.image_view_pager, "field 'image_view_pager'");
    target.image_view_pager = finder.castView(view, R.id.image_view_pager, "field 'image_view_pager'");
    view = finder.findRequiredView(source, R.id.ll_dot, "field 'll_dot'");
    target.ll_dot = finder.castView(view, R.id.ll_dot, "field 'll_dot'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    // The debouncing listener ignores further taps until the next frame, so a quick double tap
    // runs back or save once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.save, "method 'save'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.save(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
    target.text = null;
    target.image_view_pager = null;
    target.ll_dot = null;
  }
}
