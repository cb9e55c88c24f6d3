/*
 * Binds the search screen's two label groups and search box after the base binder, and wires three
 * click targets. The clear icon and the clear text both call qingkong, and the search button calls
 * search with the tapped view. Each listener is a DebouncingOnClickListener, which filters rapid
 * repeat taps. unbind nulls only the three fields, since the clickable views are not stored.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;
import obmetec.zgf.com.obmetec.utils.FlowRadioGroup;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // radio_group1 receives the hot keywords and radio_group2 the stored history, in
        // SearchActivity's success handler.
        view = finder.findRequiredView(source, R.id.radio_group1, "field 'radioGroup1'");
        target.radioGroup1 = finder.castView(view, R.id.radio_group1, "field 'radioGroup1'");
        view = finder.findRequiredView(source, R.id.radio_group2, "field 'radioGroup2'");
        target.radioGroup2 = finder.castView(view, R.id.radio_group2, "field 'radioGroup2'");
        view = finder.findRequiredView(source, R.id.maintop_searchtext, "field 'maintop_searchtext'");
        target.maintop_searchtext = finder.castView(view, R.id.maintop_searchtext, "field 'maintop_searchtext'");
        // When this id is missing from the layout, the quoted "method 'qingkong'" text names the
        // method whose binding failed.
        view = finder.findRequiredView(source, R.id.qingkong_img, "method 'qingkong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.qingkong();
            }
        });
        // A second view bound to the same method, so either control clears the history.
        view = finder.findRequiredView(source, R.id.qingkong, "method 'qingkong'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.qingkong();
            }
        });
        // Unlike qingkong, search takes the tapped view as its argument.
        view = finder.findRequiredView(source, R.id.tv_search, "method 'search'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.search(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.radioGroup1 = null;
        target.radioGroup2 = null;
        target.maintop_searchtext = null;
    }
}
