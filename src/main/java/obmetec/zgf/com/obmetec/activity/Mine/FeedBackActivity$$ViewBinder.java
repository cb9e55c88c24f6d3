/*
 * Connects the feedback screen's layout to the activity's fields. bind first lets the WLActivity
 * binder attach its own views. It then looks up the two edit boxes and the right-hand title text
 * by id, stores them on the activity, and routes taps on that text to onClick. unbind calls the
 * parent's unbind and then clears the same three fields.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the inflated layout; the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.feedback_edit_content, "field 'feedbackEditContent'");
    target.feedbackEditContent = finder.castView(view, R.id.feedback_edit_content, "field 'feedbackEditContent'");
    view = finder.findRequiredView(source, R.id.feedback_edit_phone, "field 'feedbackEditPhone'");
    target.feedbackEditPhone = finder.castView(view, R.id.feedback_edit_phone, "field 'feedbackEditPhone'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onClick'");
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    // The debouncing listener drops a tap that arrives before the previous one is handled, so a
    // quick double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.feedbackEditContent = null;
    target.feedbackEditPhone = null;
    target.title_right_tv = null;
  }
}
