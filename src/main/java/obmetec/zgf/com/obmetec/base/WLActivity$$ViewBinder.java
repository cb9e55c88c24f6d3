/*
 * Looks up the five title-bar views of a WLActivity by resource id and stores them in its fields.
 * unbind clears the same fields again, so it must mirror bind whenever a field is added or
 * removed.
 */
package obmetec.zgf.com.obmetec.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;

public class WLActivity$$ViewBinder<T extends WLActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A null description marks each lookup as optional, so a layout missing one of these views
        // leaves that field null instead of throwing.
        view = finder.findOptionalView(source, R.id.title_back, null);
        target.title_back = finder.castView(view, R.id.title_back, "field 'title_back'");
        view = finder.findOptionalView(source, R.id.title_back_imag, null);
        target.title_back_imag = finder.castView(view, R.id.title_back_imag, "field 'title_back_imag'");
        view = finder.findOptionalView(source, R.id.title_right, null);
        target.title_right = finder.castView(view, R.id.title_right, "field 'title_right'");
        view = finder.findOptionalView(source, R.id.title_right_tv, null);
        target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
        view = finder.findOptionalView(source, R.id.title_right_imag, null);
        target.title_right_imag = finder.castView(view, R.id.title_right_imag, "field 'title_right_imag'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the five fields bind set, dropping the activity's references to the views.
        target.title_back = null;
        target.title_back_imag = null;
        target.title_right = null;
        target.title_right_tv = null;
        target.title_right_imag = null;
    }
}
