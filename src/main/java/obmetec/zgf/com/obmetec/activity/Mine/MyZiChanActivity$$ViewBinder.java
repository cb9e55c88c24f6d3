/*
 * Wires the asset screen's views into a MyZiChanActivity. After the parent binder runs, bind looks
 * up the pull-to-refresh list and the balance text by id. It also sends debounced clicks on the
 * withdraw button to tixian. unbind runs the parent first, then sets both view fields back to
 * null.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MyZiChanActivity$$ViewBinder<T extends MyZiChanActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup passes a description such as field 'listView', which ButterKnife puts in its
    // error when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.common_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.money, "field 'money'");
    target.money = finder.castView(view, R.id.money, "field 'money'");
    view = finder.findRequiredView(source, R.id.tv_tixian, "method 'tixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.tixian();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
    target.money = null;
  }
}
