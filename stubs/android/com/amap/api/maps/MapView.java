// Stand-in for the AMap 3D map SDK's com.amap.api.maps.MapView: a plain view that draws its markers around the camera target; a drag moves the camera, a tap on a marker clicks it.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends View {
    private final AMap map = new AMap(this);
    private float downX, downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * These lifecycle calls do nothing here. The SDK's MapView needs them to create, run and free
     * its map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** Degrees per pixel at the camera's zoom. */
    private double degrees() {
        // This is a linear scale, with latitude treated like longitude, unlike the SDK's Mercator
        // map. At zoom 10 one pixel is 360/262144, about 0.00137 degrees.
        return 360 / (256 * Math.pow(2, map.getCameraPosition().zoom));
    }

    private float x(LatLng p) {
        return (float) (getWidth() / 2 + (p.longitude - map.getCameraPosition().target.longitude) / degrees());
    }

    private float y(LatLng p) {
        return (float) (getHeight() / 2 - (p.latitude - map.getCameraPosition().target.latitude) / degrees());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Marker m : map.getMapScreenMarkers()) {
            Bitmap b = m.getIcon().getBitmap();
            canvas.drawBitmap(b, x(m.getPosition()) - b.getWidth() / 2, y(m.getPosition()) - b.getHeight(), null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            downX = e.getX();
            downY = e.getY();
        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            float dx = e.getX() - downX, dy = e.getY() - downY;
            if (Math.abs(dx) + Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                CameraPosition c = map.getCameraPosition();
                map.moveCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(
                        c.target.latitude + dy * degrees(), c.target.longitude - dx * degrees()), c.zoom, c.tilt, c.bearing)));
            } else {
                for (Marker m : map.getMapScreenMarkers()) {
                    Bitmap b = m.getIcon().getBitmap();
                    float x = x(m.getPosition()), y = y(m.getPosition());
                    if (Math.abs(e.getX() - x) < b.getWidth() / 2 && e.getY() <= y && e.getY() > y - b.getHeight()) {
                        map.click(m);
                    }
                }
            }
        }
        return true;
    }
}
