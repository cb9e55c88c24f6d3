/*
 * Map activity base: subclasses pass their MapView to setMapView, and this class forwards resume,
 * pause, state saving and destroy to it. initLocation starts a high-accuracy location client that
 * includes addresses, and its fixes go to this activity's onLocationChanged. setMapCenter moves
 * the camera.
 */
package obmetec.zgf.com.obmetec.base;

import android.os.Bundle;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Map screen: forwards the lifecycle to the MapView given in setMapView (except onCreate, which
 * the subclass forwards itself) and delivers location fixes to onLocationChanged.
 */
public abstract class WLGaoDeActivity extends WLActivity implements AMapLocationListener, AMap.OnMarkerClickListener {
    /**
     * Must be set before the first onResume, or the forwarded calls throw NullPointerException.
     */
    private MapView mapView;

    public void setMapView(MapView mapView) {
        this.mapView = mapView;
    }

    public void initLocation() {
        // The client is held only in this local, so each call starts a new one.
        AMapLocationClient client = new AMapLocationClient(context);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        client.setLocationOption(option);
        client.setLocationListener(this);
        client.startLocation();
    }

    public void setMapCenter(AMap aMap, double lat, double lng) {
        // Zoom 14, tilt 0 and bearing 0; moveCamera jumps there without animating.
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(lat, lng), 14, 0, 0)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the map is released.
        mapView.onDestroy();
    }
}
