/*
 * Connects AboutusActivity's layout after the superclass binder runs. bind stores the back image
 * and the banben text view on the target and routes back-image clicks to the target's back method.
 * unbind clears both fields.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class AboutusActivity$$ViewBinder<T extends AboutusActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // The same view is stored as iv_back and also given the listener, so it is looked up only
        // once.
        view = finder.findRequiredView(source, R.id.title_back_imag, "field 'iv_back' and method 'back'");
        target.iv_back = finder.castView(view, R.id.title_back_imag, "field 'iv_back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.banben, "field 'banben'");
        target.banben = finder.castView(view, R.id.banben, "field 'banben'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.iv_back = null;
        target.banben = null;
    }
}
