/*
 * Connects RegisterActivity's layout to its fields and handlers. bind finds each view by id,
 * stores the getYZM label and four text inputs on the target, and routes clicks on getYZM and
 * tv_submit to the target's getYZM and submit methods. unbind clears the five stored fields. The
 * superclass binder runs first in both.
 */
package obmetec.zgf.com.obmetec.activity.Login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // This view serves as both a field and a click source, so it is looked up once and the
        // same instance is stored and given the listener.
        view = finder.findRequiredView(source, R.id.getYZM, "field 'getYZM' and method 'getYZM'");
        target.getYZM = finder.castView(view, R.id.getYZM, "field 'getYZM'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getYZM(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        // The id is code but the field is code_number. The description strings name the field, and
        // that is what an error for a missing id quotes.
        view = finder.findRequiredView(source, R.id.code, "field 'code_number'");
        target.code_number = finder.castView(view, R.id.code, "field 'code_number'");
        view = finder.findRequiredView(source, R.id.et_newpwd, "field 'et_newpwd'");
        target.et_newpwd = finder.castView(view, R.id.et_newpwd, "field 'et_newpwd'");
        view = finder.findRequiredView(source, R.id.et_repwd, "field 'et_repwd'");
        target.et_repwd = finder.castView(view, R.id.et_repwd, "field 'et_repwd'");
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
        target.getYZM = null;
        target.phone = null;
        target.code_number = null;
        target.et_newpwd = null;
        target.et_repwd = null;
    }
}
