/*
 * Puts the view with id common_listview into MyCommentActivity's listview field after the base
 * binder runs, and unbind sets that field back to null.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MyCommentActivity$$ViewBinder<T extends MyCommentActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listview'");
    // castView casts the found view to the type of the listview field.
    target.listview = finder.castView(view, R.id.common_listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
