/*
 * Binds the withdrawal screen to TiXianActivity. After the parent binder runs, the balance label
 * and the amount input are stored in the target's fields. Debounced clicks on the submit button
 * call submit with the clicked view. unbind clears both fields after the parent has run.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class TiXianActivity$$ViewBinder<T extends TiXianActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.jine, "field 'jine'");
    target.jine = finder.castView(view, R.id.jine, "field 'jine'");
    view = finder.findRequiredView(source, R.id.et_money, "field 'et_money'");
    target.et_money = finder.castView(view, R.id.et_money, "field 'et_money'");
    // The submit button is only given a listener and is not kept in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.submit(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.jine = null;
    target.et_money = null;
  }
}
