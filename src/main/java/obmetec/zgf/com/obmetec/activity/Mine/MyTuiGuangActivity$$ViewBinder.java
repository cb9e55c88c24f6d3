/*
 * Binds the pull-to-refresh list field of MyTuiGuangActivity to the view with id common_listview
 * once the base binder has run, and sets that field back to null on unbind.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MyTuiGuangActivity$$ViewBinder<T extends MyTuiGuangActivity> extends WLActivity$$ViewBinder<T> {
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
