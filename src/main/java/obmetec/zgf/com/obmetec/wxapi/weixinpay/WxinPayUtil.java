/*
 * Creates the WeChat API object, registers the app id and sends a PayReq whose prepayId is the
 * given order id.
 */
package obmetec.zgf.com.obmetec.wxapi.weixinpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Sends an order to WeChat Pay; the answer comes back through wxapi.WXPayEntryActivity.
 */
public class WxinPayUtil {

    /**
     * WXPayEntryActivity uses the same id to create its API, so the request and the answer go
     * through the same registration.
     */
    public static final String APP_ID = "obmetec";

    public static void wxinPay(Activity activity, String orderId, String money, int type) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = orderId;
        api.sendReq(req);
    }
}
