/*
 * Binds Location1Activity's city_list and linear_dingwei fields to their views by id after the
 * base class bindings. findRequiredView throws with the field name when a view is missing.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class Location1Activity$$ViewBinder<T extends Location1Activity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.city_list, "field 'city_list'");
    target.city_list = finder.castView(view, R.id.city_list, "field 'city_list'");
    view = finder.findRequiredView(source, R.id.linear_dingwei, "field 'linear_dingwei'");
    target.linear_dingwei = finder.castView(view, R.id.linear_dingwei, "field 'linear_dingwei'");
  }

  /**
   * Clears both bound fields after the base class unbind so the target no longer references the
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.city_list = null;
    target.linear_dingwei = null;
  }
}
