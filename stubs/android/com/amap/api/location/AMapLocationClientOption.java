// Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClientOption: only whether the city is looked up matters here.
package com.amap.api.location;

public class AMapLocationClientOption {
    boolean needAddress;

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    public void setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** The stand-in always reads GPS first, then network. */
    public void setLocationMode(AMapLocationMode mode) {
    }

    /** The stand-in always delivers a single fix. */
    public void setOnceLocation(boolean once) {
    }
}
