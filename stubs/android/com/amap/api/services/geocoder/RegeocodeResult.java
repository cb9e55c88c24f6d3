// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.RegeocodeResult: type only.
package com.amap.api.services.geocoder;

public abstract class RegeocodeResult {
    public abstract RegeocodeAddress getRegeocodeAddress();
}
