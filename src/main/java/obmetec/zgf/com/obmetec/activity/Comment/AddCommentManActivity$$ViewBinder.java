/*
 * Wires the commentator application screen to its activity once the base binder has run. It looks
 * up the name and phone inputs and stores them in the target's fields. Debounced taps on the
 * submit view go to the target's submit method. unbind sets the two fields back to null.
 */
package obmetec.zgf.com.obmetec.activity.Comment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class AddCommentManActivity$$ViewBinder<T extends obmetec.zgf.com.obmetec.activity.Comment.AddCommentManActivity> extends WLActivity$$ViewBinder<T>  {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_man_name, "field 'et_man_name'");
    target.et_man_name = finder.castView(view, R.id.et_man_name, "field 'et_man_name'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // The message names a method because this view is only looked up to attach the click handler;
    // findRequiredView throws if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.submit(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.et_man_name = null;
    target.et_phone = null;
  }
}
