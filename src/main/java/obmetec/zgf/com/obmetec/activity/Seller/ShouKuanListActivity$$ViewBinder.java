/*
 * Binds the common_listview view to the listView field after the base bindings and clears it on
 * unbind. The field name differs from the view id, so the description string names the field.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ShouKuanListActivity$$ViewBinder<T extends ShouKuanListActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.common_listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
