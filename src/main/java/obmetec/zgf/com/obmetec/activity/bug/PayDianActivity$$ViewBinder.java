/*
 * Binds the payment screen's amount field, shop image and shop name label after the base binder.
 * Taps on the submit view go to submit through a debouncing listener that filters rapid repeat
 * taps. unbind nulls the three fields; the submit view is not kept in a field, so there is nothing
 * of it to clear.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class PayDianActivity$$ViewBinder<T extends PayDianActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
        target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
        target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
        target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
        // The quoted text names the submit method, so a missing tv_submit id gives an error
        // pointing at that binding.
        view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // The tapped view is passed through as submit's argument.
                target.submit(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.et_money = null;
        target.imageView = null;
        target.tv_name = null;
    }
}
