/*
 * Binds H5XqActivity's webView field to the view with id webview after the base class bindings,
 * and sets it to null on unbind. A missing view makes findRequiredView throw with the field name.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity$$ViewBinder;

public class H5XqActivity$$ViewBinder<T extends H5XqActivity> extends WLActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
  }
}
