/*
 * Binds the code button and the phone and code inputs to ForgetPassword0Activity, and routes the
 * code-button and tv_submit clicks to GetYZM and Submit. The base binder runs first. Each view is
 * required, so a layout missing an id fails at bind time. unbind nulls the three fields set here.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class ForgetPassword0Activity$$ViewBinder<T extends ForgetPassword0Activity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.getYZM, "field 'getYZM' and method 'GetYZM'");
    target.getYZM = finder.castView(view, R.id.getYZM, "field 'getYZM'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.GetYZM(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    // The layout id is code, but the field it fills is code_number, as the message names it.
    view = finder.findRequiredView(source, R.id.code, "field 'code_number'");
    target.code_number = finder.castView(view, R.id.code, "field 'code_number'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'Submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.Submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.getYZM = null;
    target.phone = null;
    target.code_number = null;
  }
}
