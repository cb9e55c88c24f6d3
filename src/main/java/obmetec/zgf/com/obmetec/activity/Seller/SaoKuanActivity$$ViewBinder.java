/*
 * Binds SaoKuanActivity's image field and attaches debounced click handlers: the right title text
 * calls title_right_tv and tv_jilu calls shoukuan. The two clickable views are looked up only to
 * attach listeners and are not stored, so unbind clears only the image field.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class SaoKuanActivity$$ViewBinder<T extends SaoKuanActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.saokuan_img, "field 'saokuan_img'");
    target.saokuan_img = finder.castView(view, R.id.saokuan_img, "field 'saokuan_img'");
    // Described as a method only, because this view is not kept in a field.
    view = finder.findRequiredView(source, R.id.title_right_tv, "method 'title_right_tv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.title_right_tv(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_jilu, "method 'shoukuan'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.shoukuan(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.saokuan_img = null;
  }
}
