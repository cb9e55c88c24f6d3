/*
 * Binds CommentActivity's listview field to the view with id common_listview after the base class
 * bindings, and clears it again on unbind. findRequiredView throws, naming the field, when the
 * view is missing.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class CommentActivity$$ViewBinder<T extends CommentActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.common_listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the reference keeps the released target from holding the list view.
    target.listview = null;
  }
}
