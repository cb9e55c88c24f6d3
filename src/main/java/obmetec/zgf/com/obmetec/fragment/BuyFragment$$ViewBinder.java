/*
 * Binds the fragment's views. It looks up the required message icon and stores it in the
 * fragment's field, then attaches one click listener to the title-right view. That listener calls
 * both of the fragment's click handlers. Unbinding clears only the stored field.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;

public class BuyFragment$$ViewBinder<T extends BuyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_right_imag, "field 'title_right_imag'");
    target.title_right_imag = finder.castView(view, R.id.title_right_imag, "field 'title_right_imag'");
    // Both handlers share this id, so a single debounced listener serves them and calls XTMessage
    // first, then XiTMessage.
    view = finder.findRequiredView(source, R.id.title_right, "method 'XTMessage' and method 'XiTMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.XTMessage(p0);
        target.XiTMessage(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.title_right_imag = null;
  }
}
