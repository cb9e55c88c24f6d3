/*
 * Binds the agreement screen's web view and its surrounding layout to XieyiActivity fields after
 * the parent binder runs. No click handlers are installed. unbind clears both fields after the
 * parent has run.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class XieyiActivity$$ViewBinder<T extends XieyiActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // A missing id, or a view of the wrong type at castView, fails here instead of when the field
    // is first used.
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.linear_webview, "field 'linear_webview'");
    target.linear_webview = finder.castView(view, R.id.linear_webview, "field 'linear_webview'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.linear_webview = null;
  }
}
