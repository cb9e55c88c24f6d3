// Stand-in for the WeChat OpenSDK's com.tencent.mm.opensdk.modelbase.BaseReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
