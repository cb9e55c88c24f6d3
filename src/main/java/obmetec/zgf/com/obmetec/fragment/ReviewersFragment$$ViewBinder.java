/*
 * Binds the reviewer fragment's layout to its fields and click handlers. bind finds each required
 * view by id in source, casts three of them into the fragment's fields, and attaches a debouncing
 * click listener to six of them that passes the clicked view to the matching fragment method.
 * all_check gets both a field and a handler. unbind nulls only the three fields, so the listeners
 * stay on the views. bind must run before any handler or bound field is used.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;

public class ReviewersFragment$$ViewBinder<T extends ReviewersFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView throws, quoting the description string, when the id is absent from source,
     * so every id here must exist in the fragment's layout.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_left_tv, "field 'title_left_tv'");
        target.title_left_tv = finder.castView(view, R.id.title_left_tv, "field 'title_left_tv'");
        view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
        target.bottom = finder.castView(view, R.id.bottom, "field 'bottom'");
        view = finder.findRequiredView(source, R.id.all_check, "field 'all_check' and method 'AddCheck'");
        target.all_check = finder.castView(view, R.id.all_check, "field 'all_check'");
        // DebouncingOnClickListener forwards only the first of rapid repeated clicks to doClick,
        // so a double tap runs AddCheck once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.AddCheck(p0);
            }
        });
        // title_left is never stored in a field because the fragment has no bound field for it;
        // only its click is wired.
        view = finder.findRequiredView(source, R.id.title_left, "method 'Left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Left(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_right, "method 'Right'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Right(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_delete, "method 'Delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.Delete(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_xiajia, "method 'XiaJIa'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.XiaJIa(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_shangjia, "method 'ShangJia'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.ShangJia(p0);
            }
        });
    }

    /**
     * Only the fields are cleared; the fragment must not touch title_left_tv, bottom or all_check
     * after this call.
     */
    @Override public void unbind(T target) {
        target.title_left_tv = null;
        target.bottom = null;
        target.all_check = null;
    }
}
