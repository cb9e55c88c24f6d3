/*
 * Binds the province screen's list and current-city label after the base binder's fields. Both are
 * nulled on unbind, so the activity holds no view references afterwards.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class LocationActivity$$ViewBinder<T extends LocationActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // A missing id makes findRequiredView fail with a message naming the quoted field, rather
        // than leaving the field null.
        view = finder.findRequiredView(source, R.id.city_list, "field 'city_list'");
        target.city_list = finder.castView(view, R.id.city_list, "field 'city_list'");
        view = finder.findRequiredView(source, R.id.city_name, "field 'city_name'");
        target.city_name = finder.castView(view, R.id.city_name, "field 'city_name'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.city_list = null;
        target.city_name = null;
    }
}
