/*
 * Connects MyBuyActivity's annotated fields and click handlers to the views in its layout. bind
 * runs the parent binder first, then finds each view by id, stores five views in the activity's
 * fields and attaches click listeners that call four activity methods; unbind undoes only the
 * field assignments.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MyBuyActivity$$ViewBinder<T extends MyBuyActivity> extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message when the id is missing, so
    // binding stops at the first absent view.
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right'");
    target.title_right = finder.castView(view, R.id.title_right_tv, "field 'title_right'");
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.common_listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'AddCheck'");
    target.all_check = finder.castView(view, R.id.all_check, "field 'all_check'");
    // A debouncing listener drops further debounced clicks until its posted re-enable runs, so a
    // fast double tap calls AddCheck once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.AddCheck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'AllDelete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.AllDelete(p0);
      }
    });
    // The edit toggle listens on the view with id title_right, while the title_right field is
    // bound from title_right_tv.
    view = finder.findRequiredView(source, R.id.title_right, "method 'bianji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.bianji(p0);
      }
    });
     // The back image gets only a listener; no field keeps it.
     view = finder.findRequiredView(source, R.id.title_back_imag, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.back(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on their views.
    super.unbind(target);
    target.title_right = null;
    target.listview = null;
    target.all_check = null;
    target.bottom = null;
    target.tv_delete = null;
  }
}
