package com.azure.android.maps.control.options;

/**
 * The class for <code>MediaLayer</code> options.
 */
public class MediaLayerOptions extends Options {
    /**
     * Default options for <code>MediaLayer</code>.
     */
    public static Option[] defaults() {
        // The brightness defaults of 0 and 1 keep the whole range. Contrast, saturation and hue
        // rotation of 0 leave the image unchanged. This is the only defaults() in these classes
        // that sets visibility.
        return new Option[]{
                contrast(0f),
                saturation(0f),
                fadeDuration(300f),
                hueRotation(0f),
                maxBrightness(1f),
                minBrightness(0f),
                opacity(1f),
                visible(true)
        };
    }

    /**
     * The contrast of the map image.
     *
     * @param contrast The contrast of the map image.
     */
    public static Option<Float> contrast(Float contrast) {
        return new Option<>("contrast", contrast);
    }

    /**
     * The saturation of the map image.
     *
     * @param saturation The saturation of the map image.
     */
    public static Option<Float> saturation(Float saturation) {
        return new Option<>("saturation", saturation);
    }

    /**
     * The hue rotation applied to the map image, which is from 0.0 to 360.0 degrees.
     *
     * @param hueRotation The hue rotation applied to the map image, which is from 0.0 to 360.0 degrees.
     */
    public static Option<Float> hueRotation(Float hueRotation) {
        // Measured in degrees, so 0 and 360 give the same hue.
        return new Option<>("hueRotation", hueRotation);
    }

    /**
     * The opacity of the layer, which is from 0.0 to 1.0.
     *
     * @param opacity The opacity of the layer, which is from 0.0 to 1.0.
     */
    public static Option<Float> opacity(Float opacity) {
        // The default is 1, fully opaque.
        return new Option<>("opacity", opacity);
    }

    /**
     * The maximum brightness of the map image, which is from 0.0 to 1.0.
     *
     * @param maxBrightness The maximum brightness of the map image, which is from 0.0 to 1.0.
     */
    public static Option<Float> maxBrightness(Float maxBrightness) {
        return new Option<>("maxBrightness", maxBrightness);
    }

    /**
     * The minimum brightness of the map image, which is from 0.0 to 1.0.
     *
     * @param minBrightness The minimum brightness of the map image, which is from 0.0 to 1.0.
     */
    public static Option<Float> minBrightness(Float minBrightness) {
        return new Option<>("minBrightness", minBrightness);
    }

    /**
     * The duration for the image fading.
     *
     * @param fadeDuration The duration for the image fading.
     */
    public static Option<Float> fadeDuration(Float fadeDuration) {
        return new Option<>("fadeDuration", fadeDuration);
    }

    /**
     * The visibility of the layer.
     *
     * @param visible The visibility of the layer.
     */
    public static Option<Boolean> visible(boolean visible) {
        // Takes a primitive boolean, unlike the boxed parameters elsewhere, so null cannot be
        // passed. The value is boxed to Boolean for the option.
        return new Option<>("visible", visible);
    }
}
