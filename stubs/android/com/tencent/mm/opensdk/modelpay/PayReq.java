// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelpay.PayReq.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String prepayId;
}
