/*
 * Binds the new-password and repeat inputs to ForgetPassword1Activity and routes tv_submit clicks
 * to toFind, after the base binder runs. Both inputs are required views, so a layout without them
 * fails at bind time. unbind clears both fields. The submit view is only a click target, so it has
 * no field to clear.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ForgetPassword1Activity$$ViewBinder<T extends ForgetPassword1Activity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
    target.et_newpwd = finder.castView(view, R.id.et_newpwd, "field 'et_newpwd'");
    view = finder.findRequiredView(source, R.id.et_repwd, "field 'et_repwd'");
    target.et_repwd = finder.castView(view, R.id.et_repwd, "field 'et_repwd'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'toFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.toFind(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_newpwd = null;
    target.et_repwd = null;
  }
}
