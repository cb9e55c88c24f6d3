/*
 * Connects MyCollectionActivity to its layout after the base binder has run. It finds the dian and
 * dong pull-to-refresh lists and the two radio buttons by id and stores them into the activity's
 * fields. It gives rb_left, rb_right and title_back debounced click listeners that call Left,
 * Right and back(v), and unbind later clears the same four fields.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks this id, so every id
    // bound below must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.dian_listview, "field 'dian_listview'");
    target.dian_listview = finder.castView(view, R.id.dian_listview, "field 'dian_listview'");
    view = finder.findRequiredView(source, R.id.dong_listview, "field 'dong_listview'");
    target.dong_listview = finder.castView(view, R.id.dong_listview, "field 'dong_listview'");
    view = finder.findRequiredView(source, R.id.rb_left, "field 'rb_left' and method 'Left'");
    target.rb_left = finder.castView(view, R.id.rb_left, "field 'rb_left'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.Left();
      }
    });
    view = finder.findRequiredView(source, R.id.rb_right, "field 'rb_right' and method 'Right'");
    target.rb_right = finder.castView(view, R.id.rb_right, "field 'rb_right'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.Right();
      }
    });
    // title_back is bound for its click only, with no field, which is why unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.dian_listview = null;
    target.dong_listview = null;
    target.rb_left = null;
    target.rb_right = null;
  }
}
