/*
 * Binds JuBaoActivity's two input fields and the title-bar text view by id, and sends taps on that
 * text view to the target's onClick. Each lookup goes through findRequiredView, which throws with
 * the field name when a view is missing, and unbind clears all three fields.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class JuBaoActivity$$ViewBinder<T extends JuBaoActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.feedback_edit_content, "field 'feedbackEditContent'");
    target.feedbackEditContent = finder.castView(view, R.id.feedback_edit_content, "field 'feedbackEditContent'");
    view = finder.findRequiredView(source, R.id.feedback_edit_phone, "field 'feedbackEditPhone'");
    target.feedbackEditPhone = finder.castView(view, R.id.feedback_edit_phone, "field 'feedbackEditPhone'");
    view = finder.findRequiredView(source, R.id.title_right_tv, "field 'title_right_tv' and method 'onClick'");
    target.title_right_tv = finder.castView(view, R.id.title_right_tv, "field 'title_right_tv'");
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the click listener set in bind stays on the view.
    target.feedbackEditContent = null;
    target.feedbackEditPhone = null;
    target.title_right_tv = null;
  }
}
