/*
 * Shows a web page named in the launching Intent and marks the item as read. initData reads title,
 * uid, isread and url from the extras, sets the title and loads the URL. When isread is not "1" it
 * first shows a progress dialog and sends pre.isRead with the stored access_id. success closes
 * that dialog and shows the server message when the reply is not a success, and onFaild closes it
 * too.
 */
package obmetec.zgf.com.obmetec.activity.bug;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.baseproject.utils.UIUtils;

import obmetec.zgf.com.obmetec.Bean.CommonBean;
import obmetec.zgf.com.obmetec.Constants;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLActivity;
import obmetec.zgf.com.obmetec.pre.MinePre;
import obmetec.zgf.com.obmetec.tool.SharePreferenceUtil;

public class H5XqActivity extends WLActivity {

     @Bind(R.id.webview)
     WebView webView;
    @Override
    public int setLayoutId() {
        return R.layout.activity_gonggao_xq;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {

    }
    MinePre pre;
    String access_id="";
    String isread="";
    @Override
    public void initData() {
        pre = new MinePre(this);
        access_id = SharePreferenceUtil.getSharedStringData(context,"access_id");
        // The Intent must carry extras; every value on this screen is read from this bundle.
        Bundle bundle = getIntent().getExtras();
        setTitleText(bundle.getString("title"));
        // uid has to be set before IsRead runs, because IsRead sends the field rather than a
        // parameter.
        uid=bundle.getString("uid");
        isread=bundle.getString("isread");
        // The literal is compared first, so a missing isread (null) also counts as unread and
        // triggers the request.
        if (!"1".equals(isread))
        {
            IsRead();
        }
        // The page loads whether or not a read request was sent, and it does not wait for the
        // reply.
        webView.loadUrl(bundle.getString("url"));

    }
    String uid="";

    public void IsRead(){
        showDialog();
        pre.isRead(uid,access_id);
    }

    @Override
    public void success(Object obj, int requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case Constants.IsRead:
                CommonBean bean = (CommonBean)obj;
                dismissDialog();
                // A successful reply gives no feedback; only a failure shows its message.
                if (!bean.isSuccess()){
                    UIUtils.showToastSafe(bean.getMsg());
                }
                break;
        }
    }

    @Override
    public void onFaild(int requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }
}
