/*
 * WeChat opens this activity after a payment. handleIntent parses the launch intent and calls
 * onResp, which relays the result code in a broadcast and then finishes the activity.
 */
package obmetec.zgf.com.obmetec.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import obmetec.zgf.com.obmetec.wxapi.weixinpay.WxinPayUtil;

/**
 * Receives the WeChat Pay answer and broadcasts "YGPAYRESULT" with its errCode.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the intent is not one the API can handle, handleIntent returns false and the activity
        // closes at once, because onResp will not be called.
        if (!WXAPIFactory.createWXAPI(this, WxinPayUtil.APP_ID).handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        sendBroadcast(new Intent("YGPAYRESULT").putExtra("wxresulttype", resp.errCode));
        finish();
    }
}
