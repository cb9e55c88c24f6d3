/*
 * Shows an AMap map centered on the device's first successful location fix, with the address of
 * the chosen point in a text label. When the extra "type" is "select", each finished camera move
 * reverse-geocodes the map center through Android's Geocoder, and submit returns that point and
 * its address parts as the activity result. When the extras carry "lat" and "lng", the first fix
 * is followed by centering on that given point with a fixed marker, and the center pin and confirm
 * button are hidden. Locating starts only after location permission, either directly from initData
 * or later through permissionGranted.
 */
package obmetec.zgf.com.obmetec.activity.Seller;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.baseproject.utils.LogUtils;

import java.io.IOException;
import java.util.List;

import obmetec.zgf.com.obmetec.App;
import obmetec.zgf.com.obmetec.R;
import obmetec.zgf.com.obmetec.base.WLGaoDeActivity;
import obmetec.zgf.com.obmetec.tool.CodeNum;

public class NearByActivity extends WLGaoDeActivity implements GeocodeSearch.OnGeocodeSearchListener {
    @Bind(R.id.gdmapview)
    MapView gdmapview;
    @Bind(R.id.address_name)
    TextView address_name;
    @Bind(R.id.linear_top)
    LinearLayout linear_top;
    @Bind(R.id.fragmenLayout)
    FrameLayout fragmenLayout;
    @Bind(R.id.title_right_tv)
    TextView title_right_tv;
    @Bind(R.id.img)
    ImageView img;

    /**
     * Taken from gdmapview in initView; every camera move and marker call goes through it.
     */
    AMap aMap;
    Marker marker0;
    /**
     * Only the first successful fix moves the camera, so later fixes do not pull the map away from
     * where the user panned it.
     */
    private boolean isFirstLocation = true;//第一次定位
    /**
     * latitude and longitude hold the current chosen point: the first fix, then the passed-in
     * point or the center after each camera move; submit sends them.
     */
    private double latitude;
    private double longitude;

    /**
     * These four are set only by getAddress from the first geocoder result; they keep earlier
     * values, or stay null, when a lookup finds nothing or throws.
     */
    private String province;
    private String city;
    private String country;
    private String xiangxi;
    /**
     * Kept as a field so onLocationChanged can check the "lat" extra after the first fix.
     */
    Bundle bundle;
    private String type;
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // gdmapview is used right after super.onCreate, so the view must already be bound by then;
        // MapView needs the saved state passed to its own onCreate.
        gdmapview.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_near_by;
    }

    @Override
    public View setLayoutView() {
        return null;
    }

    @Override
    public void initView() {
        setTitleText("地址");
        title_right_tv.setText("确定");
        // Brings the top bar above the map inside the FrameLayout so the map does not cover it.
        fragmenLayout.bringChildToFront(linear_top);
        aMap = gdmapview.getMap();
        setMapView(gdmapview);
        aMap.setOnMarkerClickListener(this);
        bundle = getIntent().getExtras();
        // img is the pin drawn over the map center; it is brought to the front for the same reason
        // as the top bar.
        img.bringToFront();
        if (bundle != null) {
            if (bundle.containsKey("type")) {
                type = bundle.getString("type");
                // Only "select" mode tracks the camera, so in other modes the address label stays
                // at what the location fix or extras set.
                if ("select".equals(type)) {
                    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                        @Override
                        public void onCameraChange(CameraPosition cameraPosition) {

                        }

                        @Override
                        public void onCameraChangeFinish(CameraPosition cameraPosition) {
                            // The camera target is the map center, the point under the pin.
                            latitude = cameraPosition.target.latitude;
                            longitude = cameraPosition.target.longitude;
                            //根据经纬度获取位置
                            String address = getAddress(NearByActivity.this, longitude, latitude);
                            address_name.setText(address);
                        }
                    });
                }
            }
        }


    }

    /**
     * Looks up at most one address for the point and returns its first address line, or "" when
     * nothing is found or the lookup throws. It also overwrites province, city, country and
     * xiangxi as a side effect. Note the argument order: longitude comes before latitude, and both
     * callers pass them that way.
     */
    public String getAddress(Context context, double longitude, Double latitude) {
        String addressName = "";
        Geocoder geo = new Geocoder(context);
        List<Address> addresses = null;
        try {
            addresses = geo.getFromLocation(latitude, longitude, 1);
            // An empty result returns early, before the address fields are touched, so they keep
            // their previous values.
            if (null == addresses || addresses.isEmpty()) {
                return "";
            }
            Address address = addresses.get(0);
            province = address.getAdminArea();
            city = address.getLocality();
            country = address.getSubLocality();
            xiangxi = address.getThoroughfare();
            // 只取第一行地址
            for (int i = 0; i < 1; i++) {
                addressName += i == 0 ? address.getAddressLine(i) : ("\n" + address.getAddressLine(i));
            }
        } catch (IOException e) {
        }
        // getFromLocation is the only call that throws IOException, so on failure this returns ""
        // with the fields untouched.
        return addressName;
    }

    @Override
    public void permissionGranted(int requestCode) {
        super.permissionGranted(requestCode);
        // Reached once the requested location permission is granted; location then starts the same
        // way as in initData.
        initLocation();
    }

    @Override
    public void initData() {
        // When permission is already held, location starts now; otherwise it waits for the
        // permissionGranted callback.
        boolean granted = requestPermit(CodeNum.LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (granted) {
            initLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            LogUtils.e(aMapLocation.getLatitude() + "" + aMapLocation.getLongitude());
            // AMap reports a successful fix with error code 0; failed fixes are ignored and
            // isFirstLocation stays true, so the next success is still handled as the first.
            if (aMapLocation.getErrorCode() == 0) {
                if (isFirstLocation) {
                    isFirstLocation = false;
                    //这里获得定位结果，可以进行一些对应处理进行显示。
                    aMapLocation.getLocationType();
                    latitude = aMapLocation.getLatitude();
                    longitude = aMapLocation.getLongitude();
                    String address = getAddress(NearByActivity.this, longitude, latitude);
                    address_name.setText(address);
                    // Centers on the device fix first; if "lat" is present, this is replaced
                    // below.
                    setMapCenter(aMap, latitude, longitude);
                    //传入了经纬度时，显示传入的位置并加标记
                    if (bundle != null) {
                        // A "lat" extra switches the screen to showing a fixed point: "lat" and
                        // "lng" arrive as strings and are parsed to doubles.
                        if (bundle.containsKey("lat")) {
                            latitude = Double.valueOf(bundle.getString("lat"));
                            longitude = Double.valueOf(bundle.getString("lng"));
                            setMapCenter(aMap, latitude, longitude);
                            // The label shows the passed "addresss" text instead of the geocoded
                            // device address.
                            String addresss = bundle.getString("addresss");
                            address_name.setText(addresss);
                            // With a fixed marker at the point, the center pin and the confirm
                            // button are hidden.
                            img.setVisibility(View.GONE);
                            title_right_tv.setVisibility(View.GONE);
                            //自定义标记
                            LatLng latlng = new LatLng(latitude, longitude);
                            MarkerOptions option = new MarkerOptions()
                                    .position(latlng)
                                    .icon(BitmapDescriptorFactory.fromBitmap(
                                            BitmapFactory.decodeResource(
                                                    getResources(),
                                                    R.drawable.ditu_center)));
                            aMap.addMarker(option);
                            option.draggable(false);
                        }
                    }
                    // The final camera move uses whichever point is current, the passed one or the
                    // device fix, at zoom 14 with no tilt or bearing, overriding the setMapCenter
                    // calls above.
                    aMap.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude),
                            14, 0, 0)));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @OnClick(R.id.title_right_tv)
    public void submit(View view) {
        // Only "select" mode returns data; other modes just close. Coordinates are sent as
        // strings, e.g. 30.25 becomes "30.25", and the address parts may be null if no lookup
        // succeeded.
        if ("select".equals(type)) {
            Intent intent = new Intent();
            intent.putExtra("province", province);
            intent.putExtra("city", city);
            intent.putExtra("country", country);
            intent.putExtra("xiangxi", xiangxi);
            intent.putExtra("latitude", "" + latitude);
            intent.putExtra("longitude", "" + longitude);
            setResult(App.Address, intent);
            finish();
        } else {
            finish();
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        String formatAddress = regeocodeAddress.getFormatAddress();
        // Shows the formatted address without its first nine characters.
        address_name.setText(formatAddress.substring(9));
    }
}
