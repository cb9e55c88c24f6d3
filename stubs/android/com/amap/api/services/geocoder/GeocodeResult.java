// Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult: type only.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
