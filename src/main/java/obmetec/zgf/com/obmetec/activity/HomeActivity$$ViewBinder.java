/*
 * Binds the home screen once the base binder has run. It stores the tab radio group and the
 * container that holds the tab fragments in the target's fields, and throws if either id is
 * missing from the layout. unbind sets both fields back to null.
 */
package obmetec.zgf.com.obmetec.activity;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class HomeActivity$$ViewBinder<T extends obmetec.zgf.com.obmetec.activity.HomeActivity> extends WLActivity$$ViewBinder<T>  {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.home_container, "field 'home_container'");
    target.home_container = finder.castView(view, R.id.home_container, "field 'home_container'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.radioGroup = null;
    target.home_container = null;
  }
}
