/*
 * Binds the three password inputs and the submit button of ChangePwdActivity, and wires the
 * button's taps to toNext through a debounced listener. unbind nulls all four fields after the
 * parent binder's unbind.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the tv_submit field and the click handler, so the same view object
    // gets the cast and the listener.
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'toNext'");
    target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.toNext(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_oldpwd, "field 'et_oldpwd'");
    target.et_oldpwd = finder.castView(view, R.id.et_oldpwd, "field 'et_oldpwd'");
    view = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
    target.et_newpwd = finder.castView(view, R.id.et_newpwd, "field 'et_newpwd'");
    view = finder.findRequiredView(source, R.id.et_renewpwd, "field 'et_renewpwd'");
    target.et_renewpwd = finder.castView(view, R.id.et_renewpwd, "field 'et_renewpwd'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_submit = null;
    target.et_oldpwd = null;
    target.et_newpwd = null;
    target.et_renewpwd = null;
  }
}
