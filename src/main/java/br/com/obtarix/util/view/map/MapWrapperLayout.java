/*
 * init must supply the map and the offset, and setMarkerWithInfoWindow the marker and the window's
 * view, before any touch is routed; until then every touch takes the normal dispatch.
 * dispatchTouchEvent maps each touch from this layout's coordinates into the info window view's
 * own coordinates and offers it to that view first.
 */
package br.com.obtarix.util.view.map;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Layout around a map that passes touches on the open info window to that window's view, so
 * buttons inside the window can be pressed.
 */
public class MapWrapperLayout extends RelativeLayout {

    private GoogleMap map;
    private int bottomOffsetPixels;
    private Marker marker;
    private View infoWindow;

    public MapWrapperLayout(Context context) {
        super(context);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapWrapperLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * bottomOffsetPixels: distance between the marker's anchor and the info window's bottom.
     */
    public void init(GoogleMap map, int bottomOffsetPixels) {
        this.map = map;
        this.bottomOffsetPixels = bottomOffsetPixels;
    }

    public void setMarkerWithInfoWindow(Marker marker, View infoWindow) {
        this.marker = marker;
        this.infoWindow = infoWindow;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (marker != null && marker.isInfoWindowShown() && map != null && infoWindow != null) {
            // Screen position of the marker's anchor, taken from the map's projection.
            Point point = map.getProjection().toScreenLocation(marker.getPosition());
            // The shift is made on a copy so the original event still reaches the map unchanged;
            // the copy is recycled once dispatched.
            MotionEvent copyEv = MotionEvent.obtain(ev);
            // Moves the origin to the window's top-left: the window is centred on the anchor, its
            // bottom bottomOffsetPixels above it. E.g. anchor (500, 800), window 200x100, offset
            // 40: a touch at (450, 700) becomes (450-400, 700-660) = (50, 40).
            copyEv.offsetLocation(-point.x + (infoWindow.getWidth() / 2f), -point.y + infoWindow.getHeight() + bottomOffsetPixels);
            ret = infoWindow.dispatchTouchEvent(copyEv);
            copyEv.recycle();
        }
        // The map still gets the touch unless the window's view consumed it.
        return ret || super.dispatchTouchEvent(ev);
    }
}
