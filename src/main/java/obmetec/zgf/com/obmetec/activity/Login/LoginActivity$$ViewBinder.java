/*
 * Connects LoginActivity's layout to its fields and click handlers. bind looks up each view by id
 * in the source, stores the two text inputs on the target, and attaches click listeners that
 * forward to the target's forgetPassword, toRegister and submit methods. unbind clears the stored
 * inputs. Both run the superclass binder first, so the base activity's views are handled before
 * these.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails with an error quoting this description when the id is absent, so
        // layout and field must stay in step. The field is named et_phont but the id is et_phone.
        view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phont'");
        target.et_phont = finder.castView(view, R.id.et_phone, "field 'et_phont'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
        target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
        view = finder.findRequiredView(source, R.id.wangji_password, "method 'forgetPassword'");
        // DebouncingOnClickListener drops extra taps that arrive before the first one is handled,
        // so a double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.forgetPassword(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_register, "method 'toRegister'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toRegister(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the two fields are cleared; the listeners stay attached to the views.
        target.et_phont = null;
        target.et_password = null;
    }
}
