package com.azure.android.maps.control.options;

import com.mapbox.mapboxsdk.utils.ColorUtils;

/**
 * The class for <code>BubbleLayer</code> options.
 */
public class BubbleLayerOptions extends Options {
    /**
     * Default options for <code>BubbleLayer</code>.
     */
    public static Option[] defaults() {
        // Builds a new array and new Option objects on every call, so a caller may edit or reorder
        // the result without affecting later calls. The array is raw because its elements hold
        // String and Float values. The two color defaults are hex strings and are passed on as
        // given, with no conversion here.
        return new Option[]{
                bubbleColor("#1A73AA"),
                bubbleBlur(0.0f),
                bubbleRadius(8.0f),
                bubblePitchAlignment("viewport"),
                bubbleOpacity(1.0f),
                bubbleStrokeColor("#FFFFFF"),
                bubbleStrokeOpacity(1.0f),
                bubbleStrokeWidth(2.0f),
        };
    }

    /**
     * The properties value that a feature needs to be rendered which defined by {@link Expression}.
     *
     * @param filter The properties value that a feature needs to be rendered.
     */
    public static Option<Expression> filter(Expression filter) {
        // Filter and sourceLayer have no default, so a layer built only from defaults() carries
        // neither key.
        return new Option<>("filter", filter);
    }

    /**
     * A source layer name.
     *
     * @param sourceLayer A source layer name.
     */
    public static Option<String> sourceLayer(String sourceLayer) {
        return new Option<>("sourceLayer", sourceLayer);
    }

    /**
     * The color of the bubble icon. The format of the color value
     * should be "rgba(255,0,0,1)".
     *
     * @param bubbleColor The color of the bubble icon.
     */
    public static Option<String> bubbleColor(String bubbleColor) {
        return new Option<>("bubbleColor", bubbleColor);
    }

    /**
     * The color of the bubble icon, defined by {@link Expression}. The format of the color value
     * should be "rgba(255,0,0,1)".
     *
     * @param bubbleColor The color of the bubble icon, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleColor(Expression bubbleColor) {
        // Uses the same key as the String overload, so the two are alternative forms of one
        // property that differ only in value type.
        return new Option<>("bubbleColor", bubbleColor);
    }

    /**
     * The opacity of the bubble icon to be rendered from 0.0 to 1.0.
     *
     * @param bubbleOpacity The opacity of the bubble icon to be rendered.
     */
    public static Option<Float> bubbleOpacity(Float bubbleOpacity) {
        // Takes a boxed Float, so null is not rejected here. The default is 1, fully opaque.
        return new Option<>("bubbleOpacity", bubbleOpacity);
    }

    /**
     * The opacity of the bubble icon to be rendered from 0.0 to 1.0, defined by {@link Expression}.
     *
     * @param bubbleOpacity The opacity of the bubble icon to be rendered, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleOpacity(Expression bubbleOpacity) {
        return new Option<>("bubbleOpacity", bubbleOpacity);
    }

    /**
     * The blur amount of the bubble icon to be applied.
     *
     * @param bubbleBlur The blur amount of the bubble icon to be applied.
     */
    public static Option<Float> bubbleBlur(Float bubbleBlur) {
        // The default of 0 gives the bubble a sharp edge.
        return new Option<>("bubbleBlur", bubbleBlur);
    }

    /**
     * The blur amount of the bubble icon to be applied, defined by {@link Expression}.
     *
     * @param bubbleBlur The blur amount of the bubble icon to be applied, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleBlur(Expression bubbleBlur) {
        return new Option<>("bubbleBlur", bubbleBlur);
    }

    /**
     * The radius of the bubble.
     *
     * @param bubbleRadius The radius of the bubble.
     */
    public static Option<Float> bubbleRadius(Float bubbleRadius) {
        return new Option<>("bubbleRadius", bubbleRadius);
    }

    /**
     * The radius of the bubble, defined by {@link Expression}.
     *
     * @param bubbleRadius The radius of the bubble, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleRadius(Expression bubbleRadius) {
        return new Option<>("bubbleRadius", bubbleRadius);
    }

    /**
     * The color of the bubble stroke whose format is <code>rgba(255,0,0,1)</code>.
     *
     * @param bubbleStrokeColor The color of the bubble stroke whose format is <code>rgba(255,0,0,1)</code>.
     */
    public static Option<String> bubbleStrokeColor(String bubbleStrokeColor) {
        return new Option<>("bubbleStrokeColor", bubbleStrokeColor);
    }

    /**
     * The color of the bubble stroke, defined by {@link Expression}.
     *
     * @param bubbleStrokeColor The color of the bubble stroke, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleStrokeColor(Expression bubbleStrokeColor) {
        return new Option<>("bubbleStrokeColor", bubbleStrokeColor);
    }

    /**
     * The color of the bubble stroke. The color integer is converted to
     * <code>rgba(255,0,0,1)</code> format during the runtime.
     *
     * @param bubbleStrokeColor The color integer representation of the bubble stroke.
     */
    public static Option<String> bubbleStrokeColor(int bubbleStrokeColor) {
        // Takes a packed ARGB int, such as 0xFF0000FF for opaque blue, and stores the rgba string
        // made by ColorUtils. The option therefore has type String, like the string overload.
        // Because the parameter is a primitive, null cannot be passed.
        return new Option<>("bubbleStrokeColor", ColorUtils.colorToRgbaString(bubbleStrokeColor));
    }

    /**
     * The opacity of the bubble stroke from 0.0 to 1.0.
     *
     * @param bubbleStrokeOpacity The opacity of the bubble stroke from 0.0 to 1.0.
     */
    public static Option<Float> bubbleStrokeOpacity(Float bubbleStrokeOpacity) {
        return new Option<>("bubbleStrokeOpacity", bubbleStrokeOpacity);
    }

    /**
     * The opacity of the bubble stroke from 0.0 to 1.0, defined by {@link Expression}.
     *
     * @param bubbleStrokeOpacity The opacity of the bubble stroke from 0.0 to 1.0, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleStrokeOpacity(Expression bubbleStrokeOpacity) {
        return new Option<>("bubbleStrokeOpacity", bubbleStrokeOpacity);
    }

    /**
     * The width of the bubble stroke.
     *
     * @param bubbleStrokeWidth The width of the bubble stroke.
     */
    public static Option<Float> bubbleStrokeWidth(Float bubbleStrokeWidth) {
        return new Option<>("bubbleStrokeWidth", bubbleStrokeWidth);
    }

    /**
     * The width of the bubble stroke, defined by {@link Expression}.
     *
     * @param bubbleStrokeWidth The width of the bubble stroke, defined by {@link Expression}.
     */
    public static Option<Expression> bubbleStrokeWidth(Expression bubbleStrokeWidth) {
        return new Option<>("bubbleStrokeWidth", bubbleStrokeWidth);
    }

    /**
     * The pitch alignment of the bubble to the horizontal plane.
     * The value is one of <code>map</code> and <code>viewport</code>.
     *
     * @param bubblePitchAlignment The pitch alignment of the bubble to the horizontal plane and
     *                             the value is one of <code>map</code> and <code>viewport</code>.
     */
    public static Option<String> bubblePitchAlignment(String bubblePitchAlignment) {
        // Only a String form exists, so pitch alignment cannot come from an Expression. The
        // default is viewport.
        return new Option<>("bubblePitchAlignment", bubblePitchAlignment);
    }
}
