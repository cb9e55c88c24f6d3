/*
 * Connects the view with id linear_erweima to SellFragment.erWeiMa through ButterKnife; no view
 * fields are bound, so unbind has nothing to clear.
 */
package obmetec.zgf.com.obmetec.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import obmetec.zgf.com.obmetec.R;

public class SellFragment$$ViewBinder<T extends SellFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.linear_erweima, "method 'erWeiMa'");
    // DebouncingOnClickListener filters out rapid repeat taps before erWeiMa runs, so one burst of
    // taps opens the QR screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.erWeiMa(p0);
      }
    });
  }

  @Override public void unbind(T target) {
  }
}
