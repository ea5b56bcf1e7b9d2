/*
 * Adds zoom-in and zoom-out buttons that move the camera zoom by a configurable step, clamped
 * between the camera's own minZoom and maxZoom. The constructor creates opts with a lambda that
 * stores the step in zoomDelta. add inflates the layout and wires both clicks to read the camera
 * and set only the new zoom. It also registers a camera-idle handler that disables whichever
 * button has reached its limit.
 */
package com.azure.android.maps.control.controls;

import a.a.a.a.a.y;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.azure.android.maps.control.AzureMap;
import com.azure.android.maps.control.Control;
import com.azure.android.maps.control.R;
import com.azure.android.maps.control.events.OnCameraIdle;
import com.azure.android.maps.control.options.CameraOptions;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.ZoomControlOptions;

public class ZoomControl extends Control {

    private final y opts;
    private ViewGroup zoomControls;
    private ImageButton zoomIn;
    private ImageButton zoomOut;
    private Float zoomDelta;

    public ZoomControl(Option ... options) {
        this.opts = new y(ZoomControlOptions.defaults(), options);
        //Set the zoom delta value.
        this.opts.a("zoomDelta", Float.class, value -> {
            this.zoomDelta = value;
        });
    }

    @Override
    public void add(AzureMap map, ViewGroup controlsHolder) {
        this.zoomControls = (ViewGroup) LayoutInflater
                .from(controlsHolder.getContext())
                .inflate(R.layout.azure_maps_control_zoom, controlsHolder, false);
        controlsHolder.addView(this.zoomControls);

        //Setup the zoom in button.
        this.zoomIn = (ImageButton) this.zoomControls.findViewById(R.id.azure_maps_btn_zoom_in);
        zoomIn.setOnClickListener((x) -> {
            CameraOptions cameraOptions = map.getCamera();

            // Caps at maxZoom: with zoom 19.5, delta 1 and maxZoom 20, 20.5 is too high so 20 is
            // used.
            double newZoom = cameraOptions.zoom + this.zoomDelta > cameraOptions.maxZoom ? cameraOptions.maxZoom : cameraOptions.zoom + this.zoomDelta;

            CameraOptions cameraOptions1 = CameraOptions.zoom(newZoom);
            map.setCamera(cameraOptions1);
        });

        //Setup the zoom out button.
        this.zoomOut = (ImageButton) this.zoomControls.findViewById(R.id.azure_maps_btn_zoom_out);
        this.zoomOut.setOnClickListener((x) -> {
            CameraOptions cameraOptions = map.getCamera();

            // Floors at minZoom the same way: zoom 0.5 minus 1 with minZoom 0 gives -0.5, so 0 is
            // used.
            double newZoom = cameraOptions.zoom - this.zoomDelta < cameraOptions.minZoom ? cameraOptions.minZoom : cameraOptions.zoom - this.zoomDelta;

            CameraOptions cameraOptions1 = CameraOptions.zoom(newZoom);
            map.setCamera(cameraOptions1);
        });

        //Listen for any changes to Control Style.
        this.opts.a("controlStyle", String.class, style -> {
            this.setControlStyle(zoomControls, style);
        }, true, false);

        map.events.add((OnCameraIdle) () -> {
            CameraOptions cameraOptions = map.getCamera();

            //Enable/disable zoom in based on maxZoom.
            this.zoomIn.setEnabled(cameraOptions.zoom < cameraOptions.maxZoom);

            //Enable/disable zoom out based on minZoom.
            this.zoomOut.setEnabled(cameraOptions.zoom > cameraOptions.minZoom);
        });
    }

    @Override
    public void remove(ViewGroup controlsHolder) {
        if (controlsHolder != null && zoomControls != null) {
            controlsHolder.removeView(this.zoomControls);
        }
    }

    public void setOptions(final Option ... options) {
        this.opts.a(options);
    }
}
