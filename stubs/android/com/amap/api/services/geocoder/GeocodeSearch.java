// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch: only the listener type (the app never creates a search).
package com.amap.api.services.geocoder;

public class GeocodeSearch {
    public interface OnGeocodeSearchListener {
        void onGeocodeSearched(GeocodeResult result, int code);

        void onRegeocodeSearched(RegeocodeResult result, int code);
    }
}
