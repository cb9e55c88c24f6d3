/*
 * Binds XTMessageActivity's single list view into its listview field after the base binder runs,
 * and unbind clears that field after the base unbind.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class XTMessageActivity$$ViewBinder<T extends XTMessageActivity>
    extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Fails with the quoted description when the layout has no common_listview.
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.common_listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.listview = null;
  }
}
