/*
 * Adds two buttons to the map's controls holder that tilt the camera up or down by a configurable
 * number of degrees, kept within 0 to 60. The constructor creates opts from the defaults and the
 * given options, and passes opts.a a lambda that stores the step in pitchDegreeDelta. add inflates
 * the layout and wires each click to read the camera and set a camera carrying only the new pitch.
 * It also registers a camera-idle handler that disables a button once the pitch sits at that end
 * of the range.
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
import com.azure.android.maps.control.options.PitchControlOptions;

public class PitchControl extends Control {

    private final y opts;
    private ViewGroup pitchControls;
    private ImageButton pitchUp;
    private ImageButton pitchDown;
    private Float pitchDegreeDelta;
    /**
     * Tolerance for comparing the double pitch with the ends of the range, so a pitch a tiny
     * fraction away from 60 or 0 still counts as at the limit.
     */
    public final double THRESHOLD = 0.0001;

    public PitchControl(Option ... options) {
        this.opts = new y(PitchControlOptions.defaults(), options);
        //Set the pitch degrees delta value.
        this.opts.a("pitchDegreesDelta", Float.class, value -> {
            this.pitchDegreeDelta = value;
        });
    }

    @Override
    public void add(AzureMap map, ViewGroup controlsHolder) {
        this.pitchControls = (ViewGroup) LayoutInflater
                .from(controlsHolder.getContext())
                .inflate(R.layout.azure_maps_control_pitch, controlsHolder, false);
        controlsHolder.addView(this.pitchControls);

        //Setup the pitch up button.
        this.pitchUp = (ImageButton) this.pitchControls.findViewById(R.id.azure_maps_btn_pitch_up);
        pitchUp.setOnClickListener((x) -> {
            CameraOptions cameraOptions = map.getCamera();
            double pitch = cameraOptions.pitch;
            // Caps the new pitch at 60: with pitch 55 and a delta of 10, 65 exceeds 60 so 60 is
            // used; with pitch 40 the result is 50.
            double pitchCameraOption = pitch + this.pitchDegreeDelta > 60 ? 60 : pitch + this.pitchDegreeDelta;
            CameraOptions cameraOptions1 = CameraOptions.pitch(pitchCameraOption);
            map.setCamera(cameraOptions1);
        });

        //Setup the pitch down button.
        this.pitchDown = (ImageButton) this.pitchControls.findViewById(R.id.azure_maps_btn_pitch_down);
        pitchDown.setOnClickListener((x) -> {
            CameraOptions cameraOptions = map.getCamera();
            // Floors the new pitch at 0 the same way: pitch 5 minus a delta of 10 gives -5, so 0
            // is used.
            double pitch = cameraOptions.pitch - this.pitchDegreeDelta < 0 ? 0 : cameraOptions.pitch - this.pitchDegreeDelta;

            CameraOptions cameraOptions1 = CameraOptions.pitch(pitch);
            map.setCamera(cameraOptions1);
        });

        //Listen for any changes to Control Style.
        this.opts.a("controlStyle", String.class, style -> {
            this.setControlStyle(pitchControls, style);
        }, true, false);

        //Add event to handle enable/disable of buttons.
        map.events.add((OnCameraIdle) () -> {
            CameraOptions cameraOptions = map.getCamera();

            //Enable/disable pitch up based on max pitch value.
            this.pitchUp.setEnabled(Math.abs(60 - cameraOptions.pitch) > THRESHOLD);

            //Enable/disable pitch down based on min pitch value.
            this.pitchDown.setEnabled(Math.abs(cameraOptions.pitch - 0) > THRESHOLD);
        });

    }

    @Override
    public void remove(ViewGroup controlsHolder) {
        if (controlsHolder != null && pitchControls != null) {
            controlsHolder.removeView(this.pitchControls);
        }
    }

    public void setOptions(final Option ... options) {
        this.opts.a(options);
    }

}
