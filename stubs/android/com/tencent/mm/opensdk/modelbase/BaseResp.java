// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelbase.BaseResp.
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}
