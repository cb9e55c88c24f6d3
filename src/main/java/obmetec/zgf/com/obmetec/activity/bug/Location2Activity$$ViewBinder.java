/*
 * Binds the county-list screen's views. After the base binder runs, it looks up the list and the
 * location row by id and casts each to its field type; unbind clears both fields again.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class Location2Activity$$ViewBinder<T extends Location2Activity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // If the id is absent from the layout, findRequiredView fails with an error naming the
        // quoted field, so the layout must keep both ids.
        view = finder.findRequiredView(source, R.id.city_list, "field 'city_list'");
        target.city_list = finder.castView(view, R.id.city_list, "field 'city_list'");
        view = finder.findRequiredView(source, R.id.linear_dingwei, "field 'linear_dingwei'");
        target.linear_dingwei = finder.castView(view, R.id.linear_dingwei, "field 'linear_dingwei'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.city_list = null;
        target.linear_dingwei = null;
    }
}
