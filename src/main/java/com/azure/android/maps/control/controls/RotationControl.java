/*
 * Adds two buttons that turn the map camera's bearing by a configurable number of degrees per
 * click. The constructor creates opts from the defaults and the given options, and passes opts.a a
 * lambda that stores the step in rotateDegreesDelta. add inflates the layout into the controls
 * holder and wires each button to read the current bearing and set a camera carrying only the new
 * bearing. It also passes opts.a a lambda that restyles the inflated view. Unlike the pitch and
 * zoom buttons, neither result is clamped, and this class never enables or disables a button.
 */
package com.azure.android.maps.control.controls;

import a.a.a.a.a.y;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.azure.android.maps.control.AzureMap;
import com.azure.android.maps.control.Control;
import com.azure.android.maps.control.R;
import com.azure.android.maps.control.options.CameraOptions;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.RotationControlOptions;

public class RotationControl extends Control {

    private final y opts;
    private ViewGroup rotationControls;
    private ImageButton rotateLeft;
    private ImageButton rotateRight;
    private Float rotateDegreesDelta;

    public RotationControl(Option ... options) {
        this.opts = new y(RotationControlOptions.defaults(), options);
        //Set the rotate degrees delta value.
        this.opts.a("rotateDegreesDelta", Float.class, value -> {
            this.rotateDegreesDelta = value;
        });
    }

    @Override
    public void add(AzureMap map, ViewGroup controlsHolder) {
        this.rotationControls = (ViewGroup) LayoutInflater
                .from(controlsHolder.getContext())
                .inflate(R.layout.azure_maps_control_rotation, controlsHolder, false);
        controlsHolder.addView(this.rotationControls);

        //Setup the rotate left button.
        this.rotateLeft = (ImageButton) this.rotationControls.findViewById(R.id.azure_maps_btn_rotate_left);
        rotateLeft.setOnClickListener((x) -> {
            CameraOptions cameraOptions = map.getCamera();
            // Left adds the delta and right subtracts it; with bearing 350 and a delta of 15 this
            // yields 365, which is passed on unchanged.
            double bearing = cameraOptions.bearing + this.rotateDegreesDelta;

            CameraOptions cameraOptions1 = CameraOptions.bearing(bearing);
            map.setCamera(cameraOptions1);
        });

        //Setup the rotate right button.
        this.rotateRight = (ImageButton) this.rotationControls.findViewById(R.id.azure_maps_btn_rotate_right);
        this.rotateRight.setOnClickListener((x) -> {
            CameraOptions cameraOptions = map.getCamera();
            double bearing = cameraOptions.bearing - this.rotateDegreesDelta;

            CameraOptions cameraOptions1 = CameraOptions.bearing(bearing);
            map.setCamera(cameraOptions1);
        });

        //Listen for any changes to Control Style.
        this.opts.a("controlStyle", String.class, style -> {
            this.setControlStyle(rotationControls, style);
        }, true, false);
    }

    @Override
    public void remove(ViewGroup controlsHolder) {
        // Both null checks let remove run before add, or with no holder, without touching any
        // view.
        if (controlsHolder != null && rotationControls != null) {
            controlsHolder.removeView(this.rotationControls);
        }
    }

    public void setOptions(final Option ... options) {
        this.opts.a(options);
    }

}
