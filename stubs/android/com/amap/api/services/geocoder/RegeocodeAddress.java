// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress: type only.
package com.amap.api.services.geocoder;

public abstract class RegeocodeAddress {
    public abstract String getFormatAddress();
}
