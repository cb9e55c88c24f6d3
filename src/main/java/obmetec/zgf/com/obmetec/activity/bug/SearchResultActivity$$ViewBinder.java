/*
 * Binds a SearchResultActivity's views after the base binder has bound its own. It stores eight of
 * them in the activity's fields and gives five of them click listeners that call the matching
 * activity methods. unbind runs the base unbind and then clears the same eight fields.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity>
        extends WLActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the inherited views are bound before the fields below are
    // set.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message when the layout lacks the
    // id, so every id used here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.maintop_searchtext, "field 'maintop_searchtext'");
    target.maintop_searchtext = finder.castView(view, R.id.maintop_searchtext, "field 'maintop_searchtext'");
    view = finder.findRequiredView(source, R.id.tv_size, "field 'tv_size' and method 'size'");
    target.tv_size = finder.castView(view, R.id.tv_size, "field 'tv_size'");
    // The debouncing listener drops a click that arrives before the previous click's reset has run
    // on the main thread, so a rapid double tap starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.size(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tv_distance' and method 'distance'");
    target.tv_distance = finder.castView(view, R.id.tv_distance, "field 'tv_distance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.distance(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score' and method 'score'");
    target.tv_score = finder.castView(view, R.id.tv_score, "field 'tv_score'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.score(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.common_listview, "field 'listView'");
    view = finder.findRequiredView(source, R.id.title_top, "field 'title'");
    target.title = finder.castView(view, R.id.title_top, "field 'title'");
    view = finder.findRequiredView(source, R.id.search_top, "field 'search_top'");
    target.search_top = finder.castView(view, R.id.search_top, "field 'search_top'");
    view = finder.findRequiredView(source, R.id.tv_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.tv_line, "field 'tv_line'");
    // tv_submit and shuaixuan are bound only for their clicks; the activity keeps no field for
    // either view.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // submit takes no view argument, so the clicked view is not passed on.
        target.submit();
      }
    });
    view = finder.findRequiredView(source, R.id.shuaixuan, "method 'shaiXuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.shaiXuan(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners set in bind stay attached to the views.
    target.maintop_searchtext = null;
    target.tv_size = null;
    target.tv_distance = null;
    target.tv_score = null;
    target.listView = null;
    target.title = null;
    target.search_top = null;
    target.tv_line = null;
  }
}
