/*
 * Connects the views of the details layout to fields and click handlers of BugCommentDetails, and
 * releases them again. bind first lets the base binder handle the inherited views. Then, for each
 * id, it looks up a required view in source and casts it into the matching field; clickable views
 * also get a debouncing listener that forwards to an activity method. unbind runs the base unbind
 * and then nulls every field this bind assigned. bind must run after the layout exists, because
 * every lookup is for a required view.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

/**
 * The type bound lets this binder serve BugCommentDetails and any subclass. Fields are assigned
 * directly, so the activity must keep them non-private.
 */
public class BugCommentDetails$$ViewBinder<T extends BugCommentDetails> extends WLActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs the parent binder first, so the views declared for WLActivity are set before this
        // screen's own views.
        super.bind(finder, target, source);

        View view;
        // The quoted text only labels the binding in the exception ButterKnife throws when the id
        // is missing from the layout; it has no other effect.
        view = finder.findRequiredView(source, R.id.common_listview, "field 'listView'");
        target.listView = finder.castView(view, R.id.common_listview, "field 'listView'");
        view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollview, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.et_pinglun, "field 'et_pinglun'");
        target.et_pinglun = finder.castView(view, R.id.et_pinglun, "field 'et_pinglun'");
        view = finder.findRequiredView(source, R.id.title_middle_tv, "field 'title_middle_tv'");
        target.title_middle_tv = finder.castView(view, R.id.title_middle_tv, "field 'title_middle_tv'");
        view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv'");
        target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
        view = finder.findRequiredView(source, R.id.dian_head, "field 'dian_head'");
        target.dian_head = finder.castView(view, R.id.dian_head, "field 'dian_head'");
        // The description names both a field and a method because this one view is stored and also
        // gets a click listener below.
        view = finder.findRequiredView(source, R.id.circle_head, "field 'circle_head' and method 'onHeadClick'");
        target.circle_head = finder.castView(view, R.id.circle_head, "field 'circle_head'");
        // The debouncing listener drops a repeat click that arrives before ButterKnife re-enables
        // clicks on the main thread, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // onHeadClick takes no argument, so the clicked view p0 is dropped here, unlike
                // the handlers that receive it.
                target.onHeadClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_dianpu_name, "field 'tv_dianpu_name'");
        target.tv_dianpu_name = finder.castView(view, R.id.tv_dianpu_name, "field 'tv_dianpu_name'");
        view = finder.findRequiredView(source, R.id.dianpu_content, "field 'dianpu_content'");
        target.dianpu_content = finder.castView(view, R.id.dianpu_content, "field 'dianpu_content'");
        view = finder.findRequiredView(source, R.id.dian_name, "field 'dian_name'");
        target.dian_name = finder.castView(view, R.id.dian_name, "field 'dian_name'");
        view = finder.findRequiredView(source, R.id.dian_content, "field 'dian_content'");
        target.dian_content = finder.castView(view, R.id.dian_content, "field 'dian_content'");
        view = finder.findRequiredView(source, R.id.juli, "field 'juli'");
        target.juli = finder.castView(view, R.id.juli, "field 'juli'");
        view = finder.findRequiredView(source, R.id.message, "field 'message' and method 'DianMessage'");
        target.message = finder.castView(view, R.id.message, "field 'message'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.DianMessage(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.zan, "field 'zan' and method 'dianzanTop'");
        target.zan = finder.castView(view, R.id.zan, "field 'zan'");
        // The activity disables zan once the post is liked, and a disabled view gets no clicks, so
        // dianzanTop stops firing after that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.dianzanTop();
            }
        });
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.maintop_searchtext, "field 'maintop_searchtext'");
        target.maintop_searchtext = finder.castView(view, R.id.maintop_searchtext, "field 'maintop_searchtext'");
        view = finder.findRequiredView(source, R.id.tv_comment, "field 'tv_comment' and method 'Comment'");
        target.tv_comment = finder.castView(view, R.id.tv_comment, "field 'tv_comment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.Comment(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'Collection'");
        target.checkbox = finder.castView(view, R.id.checkbox, "field 'checkbox'");
        // A CheckBox toggles its own checked state on tap. Collection then sends the request, and
        // success sets the state again from the reply.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.Collection(p0);
            }
        });
        // shangxiajia and guoqi_time are plain fields. initView and success switch their
        // visibility by viewer type and listing state.
        view = finder.findRequiredView(source, R.id.shangxiajia, "field 'shangxiajia'");
        target.shangxiajia = finder.castView(view, R.id.shangxiajia, "field 'shangxiajia'");
        view = finder.findRequiredView(source, R.id.guoqi_time, "field 'guoqi_time'");
        target.guoqi_time = finder.castView(view, R.id.guoqi_time, "field 'guoqi_time'");
        view = finder.findRequiredView(source, R.id.title_right_imag2, "field 'title_right_imag2' and method 'fenxiang'");
        target.title_right_imag2 = finder.castView(view, R.id.title_right_imag2, "field 'title_right_imag2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.fenxiang(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.img_v, "field 'img_v'");
        target.img_v = finder.castView(view, R.id.img_v, "field 'img_v'");
        // The report icon is bound to report, which opens the report screen with itemId.
        view = finder.findRequiredView(source, R.id.title_right_imag, "field 'title_right_imag' and method 'report'");
        target.title_right_imag = finder.castView(view, R.id.title_right_imag, "field 'title_right_imag'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.report(p0);
            }
        });
        // checkbox0 and gridView get fields only. Taps on grid images reach the activity through
        // the grid adapter's listener, not through a binding here.
        view = finder.findRequiredView(source, R.id.checkbox0, "field 'checkbox0'");
        target.checkbox0 = finder.castView(view, R.id.checkbox0, "field 'checkbox0'");
        view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
        target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
        // This id is bound for its click only, with no field, so unbind has nothing to clear for
        // it. Both this view and into_dianpu lead to toDianPu.
        view = finder.findRequiredView(source, R.id.into_diaopu_linrar, "method 'toDianPu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.toDianPu();
            }
        });
        view = finder.findRequiredView(source, R.id.into_dianpu, "method 'toDianPu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.toDianPu();
            }
        });
    }

    /**
     * Runs the parent unbind first, then nulls each field set in bind so the activity stops
     * holding the views. The click listeners stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.listView = null;
        target.scrollView = null;
        target.et_pinglun = null;
        target.title_middle_tv = null;
        target.title_right_tv = null;
        target.dian_head = null;
        target.circle_head = null;
        target.tv_dianpu_name = null;
        target.dianpu_content = null;
        target.dian_name = null;
        target.dian_content = null;
        target.juli = null;
        target.message = null;
        target.zan = null;
        target.time = null;
        target.maintop_searchtext = null;
        target.tv_comment = null;
        target.checkbox = null;
        target.shangxiajia = null;
        target.guoqi_time = null;
        target.title_right_imag2 = null;
        target.img_v = null;
        target.title_right_imag = null;
        target.checkbox0 = null;
        target.gridView = null;
    }
}
