/*
 * A single toggle button that switches the map's traffic overlay on and off, using a stored flow
 * type and incidents flag. The map and the on/off state sit in fields shared by the click handler
 * and the lambdas given to opts.a. Those lambdas store the new value and push it to the map only
 * while map is set and the toggle is on. A value stored while the toggle is off takes effect at
 * the next switch on.
 */
package com.azure.android.maps.control.controls;

import a.a.a.a.a.y;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.azure.android.maps.control.AzureMap;
import com.azure.android.maps.control.Control;
import com.azure.android.maps.control.R;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.TrafficControlOptions;

public class TrafficControl extends Control {

    private final y opts;
    private ViewGroup trafficControls;
    private ImageButton trafficButton;
    private String flowType;
    private boolean displayIncidents;
    /**
     * Starts false, so the first click turns traffic on.
     */
    private boolean isActive = false;
    private AzureMap map = null;

    public TrafficControl(Option ... options) {
        this.flowType = "relative";
        this.displayIncidents = false;

        this.opts = new y(TrafficControlOptions.defaults(), options);
        //Set the flow type.
        this.opts.a("flow", String.class, value -> {
            flowType = value;
            // Pushes the new flow only when the control has been added and traffic is on; this
            // call carries the flow setting alone, not the incidents flag.
            if (map != null && isActive) {
                map.setTraffic(TrafficControlOptions.trafficFlow(flowType));
            }
        });
        //Set the incidents type.
        this.opts.a("incidents", Boolean.class, value -> {
            displayIncidents = value;
            if (map != null && isActive) {
                map.setTraffic(TrafficControlOptions.trafficIncidents(displayIncidents));
            }
        });
    }

    @Override
    public void add(AzureMap map, ViewGroup controlsHolder) {
        // Kept in a field so the option lambdas set up in the constructor can reach the map;
        // before this it is null, and they only store values.
        this.map = map;
        this.trafficControls = (ViewGroup) LayoutInflater
                .from(controlsHolder.getContext())
                .inflate(R.layout.azure_maps_control_traffic, controlsHolder, false);
        controlsHolder.addView(this.trafficControls);

        //Setup the traffic button.
        this.trafficButton = (ImageButton) this.trafficControls.findViewById(R.id.azure_maps_btn_traffic_flow);
        trafficButton.setOnClickListener((x) -> {
            isActive = !isActive;
            //Enable/Disable the traffic button UI.
            trafficButton.setActivated(isActive);
            //Update traffic settings.
            if (isActive) {
                map.setTraffic(
                        TrafficControlOptions.trafficFlow(this.flowType),
                        TrafficControlOptions.trafficIncidents(this.displayIncidents)
                );
            } else {
                // Switching off sends flow "none" and incidents false rather than the stored
                // values, so flowType and displayIncidents survive for the next switch on.
                map.setTraffic(
                        TrafficControlOptions.trafficFlow("none"),
                        TrafficControlOptions.trafficIncidents(false)
                );
            }
        });

        //Listen for any changes to Control Style.
        this.opts.a("controlStyle", String.class, style -> {
            setControlStyle(trafficControls, style);
        }, true, false);
    }

    @Override
    public void remove(ViewGroup controlsHolder) {
        if (controlsHolder != null && trafficControls != null) {
            controlsHolder.removeView(this.trafficControls);
        }
    }

    public void setOptions(final Option ... options) {
        this.opts.a(options);
    }

}
