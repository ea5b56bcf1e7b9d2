package com.azure.android.maps.control.options;

import com.azure.android.maps.control.data.Pixel;

/**
 * The class for <code>PolygonExtrusionLayer</code> options.
 */
public class PolygonExtrusionLayerOptions extends Options {

    /**
     * Default options for <code>PolygonExtrusionLayer</code>.
     */
    public static Option[] defaults() {
        // fillPattern(null) compiles without a cast only because fillPattern has a single String
        // overload. Adding an Expression overload would make the call ambiguous, which is why
        // SymbolLayerOptions writes (String) null. With base and height both 0, the default
        // extrusion is flat.
        return new Option[]{
                base(0f),
                fillColor("rgba(30, 144, 255, 1)"),
                height(0f),
                fillOpacity(1.0f),
                fillPattern(null),
                fillTranslate(new Pixel(0L, 0L)),
                fillTranslateAnchor("map")
        };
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
     * The base height of polygon extrusion.
     *
     * @param base The base height of polygon extrusion.
     */
    public static Option<Float> base(Float base) {
        // Every key in this class starts with an extrusion prefix that the method names leave out.
        // For example, base is stored as extrusionBase.
        return new Option<>("extrusionBase", base);
    }

    /**
     * The base height of polygon extrusion, defined by {@link Expression}.
     *
     * @param base The base height of polygon extrusion, defined by {@link Expression}.
     */
    public static Option<Expression> base(Expression base) {
        return new Option<>("extrusionBase", base);
    }

    /**
     * The height of polygon extrusion.
     *
     * @param height The height of polygon extrusion.
     */
    public static Option<Float> height(Float height) {
        // Stored as extrusionFillHeight. Both the Float and Expression forms write this key.
        return new Option<>("extrusionFillHeight", height);
    }

    /**
     * The height of polygon extrusion, defined by {@link Expression}.
     *
     * @param height The height of polygon extrusion, defined by {@link Expression}.
     */
    public static Option<Expression> height(Expression height) {
        return new Option<>("extrusionFillHeight", height);
    }

    /**
     * The color of the polygon interior whose format is <code>rgba(255,0,0,1)</code>.
     *
     * @param fillColor The color of the polygon interior whose format is <code>rgba(255,0,0,1)</code>.
     */
    public static Option<String> fillColor(String fillColor) {
        // Stored as extrusionFillColor. The default is written as an rgba string with spaces after
        // the commas.
        return new Option<>("extrusionFillColor", fillColor);
    }

    /**
     * The color of the polygon interior, defined by {@link Expression}.
     *
     * @param fillColor The color of the polygon interior, defined by {@link Expression}.
     */
    public static Option<Expression> fillColor(Expression fillColor) {
        return new Option<>("extrusionFillColor", fillColor);
    }

    /**
     * The opacity of the polygon interior from 0.0 to 1.0.
     *
     * @param fillOpacity The opacity of the polygon interior from 0.0 to 1.0.
     */
    public static Option<Float> fillOpacity(Float fillOpacity) {
        return new Option<>("extrusionFillOpacity", fillOpacity);
    }

    /**
     * The name of the image to use to fill the background.
     *
     * @param fillPattern The name of the image to use to fill the background.
     */
    public static Option<String> fillPattern(String fillPattern) {
        // Only a String form exists. null is accepted and is the default.
        return new Option<>("extrusionFillPattern", fillPattern);
    }

    /**
     * The coordinates represented by a <code>Pixel</code> object.
     *
     * @param translate The coordinates represented by a <code>Pixel</code> object.
     */
    public static Option<Pixel> fillTranslate(Pixel translate) {
        // Pixel takes long coordinates. The default (0, 0) leaves polygons in place.
        return new Option<>("extrusionFillTranslate", translate);
    }

    /**
     * The reference point for fill translate.
     *
     * @param translateAnchor The reference point for fill translate.
     */
    public static Option<String> fillTranslateAnchor(String translateAnchor) {
        // Stored as extrusionFillAnchor, not extrusionFillTranslateAnchor. The default is map.
        return new Option<>("extrusionFillAnchor", translateAnchor);
    }
}
