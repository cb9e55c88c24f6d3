/*
 * Binds the pull-to-refresh list field of MyDongTaiActivity to the layout view with id
 * common_listview, after the base binder's own bindings, and sets that field back to null on
 * unbind.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MyDongTaiActivity$$ViewBinder<T extends MyDongTaiActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Binding stops here if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.common_listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
