/*
 * Shows the service agreement by loading a fixed page into the bound web view during initView;
 * initData does nothing.
 */
package obmetec.zgf.com.obmetec.activity.Mine;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.Bind;

import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;

/**
 * 服务协议
 * */
public class XieyiActivity extends WLActivity {

    @Bind(R.id.webview)
    WebView webView;
    /**
     * The page is always loaded into the bound webView, not into this field.
     */
    private WebView webView0;
    @Bind(R.id.linear_webview)
    LinearLayout linear_webview;

    @Override
    public int setLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("服务协议");
        aboutWebView("http://203.0.113.10:80/promotion/api/xieyi/getHmtl");
    }

    @Override
    public void initData() {

    }

    /**
     * Sets up the bound view before loadUrl, so the settings apply to the first page. JavaScript
     * is on and the zoom buttons are hidden. Text zoom is fixed at 100, so the system font size
     * does not scale the page. Wide viewport together with overview mode fits the page to the
     * screen width.
     */
    private void aboutWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);// 隐藏webview缩放按钮
        webSettings.setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        // Setting a WebViewClient keeps link navigation inside this view instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webSettings.setTextZoom(100);// 不随系统字体大小改变
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setTextSize(WebSettings.TextSize.NORMAL);// 设置H5 字体大小（标准）
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webView.loadUrl(url);
    }

}
