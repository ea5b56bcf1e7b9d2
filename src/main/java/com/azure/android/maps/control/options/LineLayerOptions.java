package com.azure.android.maps.control.options;

import com.mapbox.mapboxsdk.utils.ColorUtils;

/**
 * The class for <code>LineLayer</code> options.
 */
public class LineLayerOptions extends Options {
    /**
     * Default options for <code>LineLayer</code>.
     */
    public static Option[] defaults() {
        // Builds a new array on every call. By default the line is a solid black stroke, 1 wide,
        // with butt caps and miter joins. The color is given as a hex string.
        return new Option[]{
                lineCap("butt"),
                lineJoin("miter"),
                lineBlur(0.0f),
                lineOffset(0.0f),
                strokeColor("#000000"),
                strokeOpacity(1.0f),
                strokeWidth(1.0f),
        };
    }

    /**
     * The properties value that a feature needs to be rendered which defined by {@link Expression}.
     *
     * @param filter The properties value that a feature needs to be rendered.
     */
    public static Option<Expression> filter(Expression filter) {
        return new Option<>("filter", filter);
    }

    /**
     * The color of the stroke whose format is <code>rgba(255,0,0,1)</code>.
     *
     * @param strokeColor The color of the stroke whose format is <code>rgba(255,0,0,1)</code>.
     */
    public static Option<String> strokeColor(String strokeColor) {
        // Shares the strokeColor key with the Expression and int overloads, so all three set one
        // property.
        return new Option<>("strokeColor", strokeColor);
    }

    /**
     * The color of the stroke, defined by {@link Expression}.
     *
     * @param strokeColor The color of the stroke, defined by {@link Expression}.
     */
    public static Option<Expression> strokeColor(Expression strokeColor) {
        return new Option<>("strokeColor", strokeColor);
    }

    /**
     * The gradient color of the stroke, defined by {@link Expression}.
     *
     * @param strokeGradient The gradient color of the stroke, defined by {@link Expression}.
     */
    public static Option<Expression> strokeGradient(Expression strokeGradient) {
        // Has no default and no plain-value form, since a gradient varies along the line.
        // Gradients along a line depend on the source's lineMetrics option, which
        // DataSourceOptions leaves off by default.
        return new Option<>("strokeGradient", strokeGradient);
    }

    /**
     * The color of the stroke. The color integer is converted to
     * <code>rgba(255,0,0,1)</code> format during the runtime.
     *
     * @param strokeColor The color integer representation of the stroke.
     */
    public static Option<String> strokeColor(int strokeColor) {
        // Takes a packed ARGB int and stores the rgba string made by ColorUtils, so the option
        // type is String. A primitive int cannot be null.
        return new Option<>("strokeColor", ColorUtils.colorToRgbaString(strokeColor));
    }

    /**
     * The opacity of the stroke from 0.0 to 1.0.
     *
     * @param strokeOpacity The opacity of the stroke from 0.0 to 1.0.
     */
    public static Option<Float> strokeOpacity(Float strokeOpacity) {
        return new Option<>("strokeOpacity", strokeOpacity);
    }

    /**
     * The opacity of the stroke from 0.0 to 1.0, defined by {@link Expression}.
     *
     * @param strokeOpacity The opacity of the stroke from 0.0 to 1.0, defined by {@link Expression}.
     */
    public static Option<Expression> strokeOpacity(Expression strokeOpacity) {
        return new Option<>("strokeOpacity", strokeOpacity);
    }

    /**
     * The width of the stroke.
     *
     * @param strokeWidth The width of the stroke.
     */
    public static Option<Float> strokeWidth(Float strokeWidth) {
        return new Option<>("strokeWidth", strokeWidth);
    }

    /**
     * The width of the stroke, defined by {@link Expression}.
     *
     * @param strokeWidth The width of the stroke, defined by {@link Expression}.
     */
    public static Option<Expression> strokeWidth(Expression strokeWidth) {
        return new Option<>("strokeWidth", strokeWidth);
    }

    /**
     * The dash array of the stroke.
     *
     * @param strokeDashArray The dash array of the stroke.
     */
    public static Option<Float[]> strokeDashArray(Float[] strokeDashArray) {
        // Only an array form exists. Entries alternate dash and gap lengths, so {2f, 1f} repeats a
        // dash of 2 and a gap of 1. There is no default, so lines stay solid unless this is given.
        return new Option<>("strokeDashArray", strokeDashArray);
    }

    /**
     * The blur amount of the stroke to be applied.
     *
     * @param lineBlur The blur amount of the stroke to be applied.
     */
    public static Option<Float> lineBlur(Float lineBlur) {
        // The default of 0 keeps the stroke edge sharp.
        return new Option<>("lineBlur", lineBlur);
    }

    /**
     * The blur amount of the stroke to be applied, defined by {@link Expression}.
     *
     * @param lineBlur The blur amount of the stroke to be applied, defined by {@link Expression}.
     */
    public static Option<Expression> lineBlur(Expression lineBlur) {
        return new Option<>("lineBlur", lineBlur);
    }

    /**
     * The join style of the line. The value is one of <code>miter</code>, <code>bevel</code> and <code>round</code>.
     *
     * @param lineJoin The join style of the line and the value is one of <code>miter</code>,
     *                 <code>bevel</code> and <code>round</code>.
     */
    public static Option<String> lineJoin(String lineJoin) {
        return new Option<>("lineJoin", lineJoin);
    }

    /**
     * The join style of the line, defined by {@link Expression}. The value is one of <code>miter</code>, <code>bevel</code> and <code>round</code>.
     *
     * @param lineJoin The join style of the line and the value is one of <code>miter</code>,
     *                 <code>bevel</code> and <code>round</code>.
     */
    public static Option<Expression> lineJoin(Expression lineJoin) {
        return new Option<>("lineJoin", lineJoin);
    }

    /**
     * The offset of the stroke to be applied from the line center.
     * <code>positive</code> which shifts the stroke outward of the line.
     * <code>negative</code> which shifts the stroke inward of the line.
     *
     * @param lineOffset The offset of the stroke to be applied from the line center.
     */
    public static Option<Float> lineOffset(Float lineOffset) {
        // The default of 0 keeps the stroke centered on the line.
        return new Option<>("lineOffset", lineOffset);
    }

    /**
     * The offset of the stroke to be applied from the line center, defined by {@link Expression}.
     * <code>positive</code> which shifts the stroke outward of the line.
     * <code>negative</code> which shifts the stroke inward of the line.
     *
     * @param lineOffset The offset of the stroke to be applied from the line center, defined by {@link Expression}.
     */
    public static Option<Expression> lineOffset(Expression lineOffset) {
        return new Option<>("lineOffset", lineOffset);
    }

    /**
     * The line cap style. The value is one of <code>butt</code>, <code>round</code> and <code>square</code>.
     *
     * @param lineCap The line cap style and the value is one of <code>butt</code>,
     *                <code>round</code> and <code>square</code>.
     */
    public static Option<String> lineCap(String lineCap) {
        // Only a String form exists, unlike lineJoin, which also accepts an Expression.
        return new Option<>("lineCap", lineCap);
    }

    /**
     * A source layer name.
     *
     * @param sourceLayer A source layer name.
     */
    public static Option<String> sourceLayer(String sourceLayer) {
        // Has no default, like filter, so neither key is present unless a caller sets it.
        return new Option<>("sourceLayer", sourceLayer);
    }
}
