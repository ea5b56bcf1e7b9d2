package com.azure.android.maps.control.options;

import android.graphics.Color;

/**
 * The class for <code>HeatMapLayer</code> options.
 */
public class HeatMapLayerOptions extends Options {

    /**
     * Default options for <code>HeatMapLayer</code>.
     */
    public static Option[] defaults() {
        // The color ramp maps heatmap density to color. Its stops must rise from 0.0 to 1.0, and
        // each stop is followed by its color. Density 0 has alpha 0, so areas with no points stay
        // transparent. For example, density 0.2 lies halfway between stops 0.1 and 0.3, so it gets
        // a color halfway between rgba(65,105,225,1) and cyan.
        return new Option[]{
                heatmapColor(Expression.interpolate(Expression.linear(),
                        Expression.heatmapDensity(),
                        Expression.literal(0.0f),
                        Expression.rgba(0, 0, 255, 0),
                        Expression.literal(.1f),
                        Expression.rgba(65, 105, 225, 1),
                        Expression.literal(.3f),
                        Expression.color(Color.CYAN),
                        Expression.literal(.5f),
                        Expression.rgba(0, 255, 0, 1),
                        Expression.literal(.7f),
                        Expression.color(Color.YELLOW),
                        Expression.literal(1.0f),
                        Expression.color(Color.RED))),
                heatmapRadius(30f),
                heatmapOpacity(1f),
                heatmapIntensity(1f),
                heatmapWeight(1f),
        };
    }

    /**
     * An expression that defines the heat for a single point.
     *
     * @param heatmapWeight An expression that defines the heat for a single point.
     */
    public static Option<Expression> heatmapWeight(Expression heatmapWeight) {
        // Shares the heatmapWeight key with the Float overload. An expression lets each point's
        // weight come from its own data, while the Float form gives every point the same heat, 1
        // by default.
        return new Option<>("heatmapWeight", heatmapWeight);
    }

    /**
     * The heat for a single point.
     *
     * @param heatmapWeight The heat for a single point.
     */
    public static Option<Float> heatmapWeight(Float heatmapWeight) {
        return new Option<>("heatmapWeight", heatmapWeight);
    }

    /**
     * The intensity of the heat map.
     *
     * @param heatmapIntensity The intensity of the heat map.
     */
    public static Option<Expression> heatmapIntensity(Expression heatmapIntensity) {
        return new Option<>("heatmapIntensity", heatmapIntensity);
    }

    /**
     * The intensity of the heat map.
     *
     * @param heatmapIntensity The intensity of the heat map.
     */
    public static Option<Float> heatmapIntensity(Float heatmapIntensity) {
        // The default is 1. Larger values raise the heat of all points together.
        return new Option<>("heatmapIntensity", heatmapIntensity);
    }

    /**
     * The heat map color
     *
     * @param heatmapColor The heat map color
     */
    public static Option<Expression> heatmapColor(Expression heatmapColor) {
        // Only an Expression form exists, because the color depends on density at each pixel. A
        // ramp like the one in defaults() is the expected input.
        return new Option<>("heatmapColor", heatmapColor);
    }

    /**
     * The radius in pixels used to render a data point.
     *
     * @param heatmapRadius The radius in pixels used to render a data point.
     */
    public static Option<Expression> heatmapRadius(Expression heatmapRadius) {
        return new Option<>("heatmapRadius", heatmapRadius);
    }

    /**
     * The radius in pixels used to render a data point.
     *
     * @param heatmapRadius The radius in pixels used to render a data point.
     */
    public static Option<Float> heatmapRadius(Float heatmapRadius) {
        // The default radius is 30 pixels.
        return new Option<>("heatmapRadius", heatmapRadius);
    }

    /**
     * The heat map opacity
     *
     * @param heatmapOpacity The heat map opacity
     */
    public static Option<Expression> heatmapOpacity(Expression heatmapOpacity) {
        return new Option<>("heatmapOpacity", heatmapOpacity);
    }

    /**
     * The heat map opacity.
     *
     * @param heatmapOpacity The heat map opacity
     */
    public static Option<Float> heatmapOpacity(Float heatmapOpacity) {
        return new Option<>("heatmapOpacity", heatmapOpacity);
    }

    /**
     * A source layer name.
     *
     * @param sourceLayer A source layer name.
     */
    public static Option<String> sourceLayer(String sourceLayer) {
        // Has no default, so this key is absent unless a caller sets it.
        return new Option<>("sourceLayer", sourceLayer);
    }

    /**
     * The properties value that a feature needs to be rendered which defined by {@link Expression}.
     *
     * @param filter The properties value that a feature needs to be rendered.
     */
    public static Option<Expression> filter(Expression filter) {
        return new Option<>("filter", filter);
    }
}
