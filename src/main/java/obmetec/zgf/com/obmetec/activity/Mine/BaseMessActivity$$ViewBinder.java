/*
 * Binds the profile screen's views and click handlers onto a BaseMessActivity, after the parent
 * binder has bound the inherited ones. bind looks up each view by id from source. It then either
 * casts the view into the matching field or attaches a debounced listener that passes the clicked
 * view to the activity method. unbind clears only the fields.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class BaseMessActivity$$ViewBinder<T extends BaseMessActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the bound
    // layout, so every id looked up here must exist there.
    view = finder.findRequiredView(source, R.id.circle_head, "field 'circle_head'");
    target.circle_head = finder.castView(view, R.id.circle_head, "field 'circle_head'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.tv_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    // The title_right field is cast from R.id.title_right_tv, while the submit click below is
    // attached to R.id.title_right, so the text and the clickable view are looked up separately.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right_tv, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.et_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.linear_head, "method 'head'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls head once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.head(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_name, "method 'name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.name(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear_sex, "method 'sex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sex(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_right, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Click listeners set in bind stay on their views; only the field references are released
    // here.
    target.circle_head = null;
    target.tv_sex = null;
    target.user_name = null;
    target.title_right = null;
    target.et_address = null;
  }
}
