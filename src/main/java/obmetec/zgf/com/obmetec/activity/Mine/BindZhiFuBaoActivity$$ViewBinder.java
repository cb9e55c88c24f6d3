/*
 * Binds the two input fields of BindZhiFuBaoActivity and routes taps on tv_submit to its onClick
 * through a debounced listener. unbind nulls both fields after the parent binder's unbind.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class BindZhiFuBaoActivity$$ViewBinder<T extends BindZhiFuBaoActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.bindPhone_edit_phone, "field 'bindPhoneEditPhone'");
    target.bindPhoneEditPhone = finder.castView(view, R.id.bindPhone_edit_phone, "field 'bindPhoneEditPhone'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
    // The submit view is looked up only for its click; no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.bindPhoneEditPhone = null;
    target.etName = null;
  }
}
