/*
 * Binds the shop list screen once the base binder has run. It stores the search text input in the
 * target's field. Debounced taps on the submit view go to the target's search method. unbind sets
 * that field back to null.
 */
package obmetec.zgf.com.obmetec.activity.Comment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class DianListActivity$$ViewBinder<T extends obmetec.zgf.com.obmetec.activity.Comment.DianListActivity> extends WLActivity$$ViewBinder<T>  {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.maintop_searchtext, "field 'maintop_searchtext'");
    target.maintop_searchtext = finder.castView(view, R.id.maintop_searchtext, "field 'maintop_searchtext'");
    // The tv_submit id serves as the search button on this layout; a missing view makes
    // findRequiredView throw while binding.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'search'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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

    target.maintop_searchtext = null;
  }
}
