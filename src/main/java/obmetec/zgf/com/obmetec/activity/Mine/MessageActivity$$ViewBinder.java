/*
 * Connects MessageActivity's pull-to-refresh list field to the common_listview view after the base
 * binder runs, and clears it on unbind so the activity no longer holds the view.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MessageActivity$$ViewBinder<T extends MessageActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with this description if the layout lacks the id.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.common_listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
