package com.azure.android.maps.control.options;

import com.mapbox.mapboxsdk.utils.ColorUtils;

/**
 * The class for <code>SymbolLayer</code> options.
 */
public class SymbolLayerOptions extends Options {

    /**
     * Default options for <code>SymbolLayer</code>.
     */
    public static Option[] defaults() {
        // Returns new arrays on every call, including the offset and font arrays inside, so a
        // caller that edits them changes only its own copy. The cast on textField is required
        // because a bare null matches both the String and Expression overloads and would not
        // compile. iconAllowOverlap is not in this list, although textAllowOverlap is.
        return new Option[]{
                iconAnchor("bottom"),
                iconIgnorePlacement(false),
                iconImage("marker-default"),
                iconOffset(new Float[]{0.0f, 0.0f}),
                iconOptional(false),
                iconRotation(0.0f),
                iconRotationAlignment("auto"),
                iconSize(1.0f),
                iconOpacity(1.0f),
                textAllowOverlap(false),
                textAnchor("center"),
                textField((String) null),
                textFont(new String[]{"StandardFont-Regular"}),
                textIgnorePlacement(false),
                textOffset(new Float[]{0.0f, 0.0f}),
                textOptional(false),
                textSize(16.0f),
                textColor("rgba(0,0,0,1)"),
                textHaloBlur(0.0f),
                textHaloColor("rgba(0,0,0,0)"),
                textHaloWidth(0.0f),
                textOpacity(1.0f),
                symbolPlacement("point"),
                symbolSpacing(250.0f)
        };
    }

    /**
     * The opacity of the icon to be rendered from 0.0 to 1.0.
     *
     * @param iconOpacity The opacity of the icon to be rendered from 0.0 to 1.0.
     */
    public static Option<Float> iconOpacity(Float iconOpacity) {
        // The default is 1, fully opaque.
        return new Option<>("iconOpacity", iconOpacity);
    }

    /**
     * The opacity of the icon to be rendered from 0.0 to 1.0, defined by {@link Expression}.
     *
     * @param iconOpacity The opacity of the icon to be rendered from 0.0 to 1.0, defined by {@link Expression}.
     */
    public static Option<Expression> iconOpacity(Expression iconOpacity) {
        return new Option<>("iconOpacity", iconOpacity);
    }

    /**
     * The name of the image to use for the marker.
     *
     * @param iconImage The name of the image to use for the marker.
     */
    public static Option<String> iconImage(String iconImage) {
        // The default image name is marker-default.
        return new Option<>("iconImage", iconImage);
    }

    /**
     * The name of the image to use for the marker, defined by {@link Expression}.
     *
     * @param iconImage The name of the image to use for the marker, defined by {@link Expression}.
     */
    public static Option<Expression> iconImage(Expression iconImage) {
        // An Expression lets each feature choose its own image from its data. It shares the
        // iconImage key with the String form.
        return new Option<>("iconImage", iconImage);
    }

    /**
     * The size of the icon to be rendered.
     *
     * @param iconSize The size of the icon to be rendered.
     */
    public static Option<Float> iconSize(Float iconSize) {
        // A scale factor: 1 draws the image at its own size, and 2 draws it at double size.
        return new Option<>("iconSize", iconSize);
    }

    /**
     * The size of the icon to be rendered, defined by {@link Expression}.
     *
     * @param iconSize The size of the icon to be rendered, defined by {@link Expression}.
     */
    public static Option<Expression> iconSize(Expression iconSize) {
        return new Option<>("iconSize", iconSize);
    }

    /**
     * The rotation of the icon in degrees.
     *
     * @param iconRotation The rotation of the icon in degrees.
     */
    public static Option<Float> iconRotation(Float iconRotation) {
        // Measured in degrees, with a default of 0. A value of 360 gives the same result as 0.
        return new Option<>("iconRotation", iconRotation);
    }

    /**
     * The rotation of the icon in degrees, defined by {@link Expression}.
     *
     * @param iconRotation The rotation of the icon in degrees, defined by {@link Expression}.
     */
    public static Option<Expression> iconRotation(Expression iconRotation) {
        return new Option<>("iconRotation", iconRotation);
    }

    /**
     * The offset of the icon from its anchor.
     *
     * @param iconOffset The offset of the icon from its anchor.
     */
    public static Option<Float[]> iconOffset(Float[] iconOffset) {
        // Holds two entries, x then y. The default {0, 0} keeps the icon on its anchor.
        return new Option<>("iconOffset", iconOffset);
    }

    /**
     * The offset of the icon from its anchor, defined by {@link Expression}.
     *
     * @param iconOffset The offset of the icon from its anchor, defined by {@link Expression}.
     */
    public static Option<Expression> iconOffset(Expression iconOffset) {
        return new Option<>("iconOffset", iconOffset);
    }

    /**
     * The part of the icon placed closest to the anchor of the marker.
     * The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     * <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>.
     *
     * @param iconAnchor The part of the icon placed closest to the anchor of the marker.
     *                   The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     *                   <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>.
     */
    public static Option<String> iconAnchor(String iconAnchor) {
        // The default, bottom, puts the bottom edge of the icon at the point, so a pin image
        // points at its location.
        return new Option<>("iconAnchor", iconAnchor);
    }

    /**
     * The part of the icon placed closest to the anchor of the marker.
     * The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     * <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>, which is defined by {@link Expression}.
     *
     * @param iconAnchor The part of the icon placed closest to the anchor of the marker.
     *                   The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     *                   <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and
     *                   <code>bottom-right</code>, which is defined by {@link Expression}.
     */
    public static Option<Expression> iconAnchor(Expression iconAnchor) {
        return new Option<>("iconAnchor", iconAnchor);
    }

    /**
     * When set to <code>true</code>, the icon is optional.
     *
     * @param iconOptional When set to <code>true</code>, the icon is optional.
     */
    public static Option<Boolean> iconOptional(Boolean iconOptional) {
        // When true, the label may still show if the icon collides and is hidden. The default of
        // false hides both together.
        return new Option<>("iconOptional", iconOptional);
    }

    /**
     * Control the rotation alignment of the marker.
     * The valid value is <code>map</code>, <code>viewport</code> and <code>auto</code>.
     *
     * @param iconRotationAlignment The rotation alignment of the marker.
     *                              The valid value is <code>map</code>, <code>viewport</code> and <code>auto</code>.
     */
    public static Option<String> iconRotationAlignment(String iconRotationAlignment) {
        // The default is auto. Only the values map, viewport and auto are expected.
        return new Option<>("iconRotationAlignment", iconRotationAlignment);
    }

    /**
     * Control the rotation alignment of the marker, defined by {@link Expression}.
     * The valid value is <code>map</code>, <code>viewport</code> and <code>auto</code>.
     *
     * @param iconRotationAlignment The rotation alignment of the marker, defined by {@link Expression}.
     *                              The valid value is <code>map</code>, <code>viewport</code> and <code>auto</code>.
     */
    public static Option<Expression> iconRotationAlignment(Expression iconRotationAlignment) {
        return new Option<>("iconRotationAlignment", iconRotationAlignment);
    }

    /**
     * Controls if the icon should be visible even if it collides with other icons.
     *
     * @param iconAllowOverlap When true, this option makes the icon visible if it collides with another icon.
     */
    public static Option<Boolean> iconAllowOverlap(Boolean iconAllowOverlap) {
        // Not among defaults(), unlike textAllowOverlap, so the default set leaves icon overlap
        // unspecified.
        return new Option<>("iconAllowOverlap", iconAllowOverlap);
    }

    /**
     * Controls if other icons and text labels are allowed to be visible when the icon collides with another icon.
     *
     * @param iconIgnorePlacement When true, icon symbols won't block other icon symbols.
     */
    public static Option<Boolean> iconIgnorePlacement(Boolean iconIgnorePlacement) {
        // The default is false, so icons block other symbols.
        return new Option<>("iconIgnorePlacement", iconIgnorePlacement);
    }

    /**
     * The text of a label.
     *
     * @param textField The text of a label.
     */
    public static Option<String> textField(String textField) {
        // Accepts null, and defaults() uses that. A caller passing a bare null must cast it to
        // String, because both overloads fit.
        return new Option<>("textField", textField);
    }

    /**
     * The text of a label, defined by {@link Expression}.
     *
     * @param textField The text of a label, defined by {@link Expression}.
     */
    public static Option<Expression> textField(Expression textField) {
        return new Option<>("textField", textField);
    }

    /**
     * The font names of a label which are a list of fonts that will be tried in order until one is available.
     *
     * @param textFont The font names of a label which are a list of fonts that will be tried in order until one is available.
     */
    public static Option<String[]> textFont(String[] textFont) {
        // Order matters: earlier names are tried first. The default holds one font,
        // StandardFont-Regular.
        return new Option<>("textFont", textFont);
    }

    /**
     * The font names of a label which are a list of fonts that will be tried in order until one is available,
     * which is defined by {@link Expression}.
     *
     * @param textFont The font names of a label which are a list of fonts that will be tried in order until one
     *                 is available, which is defined by {@link Expression}.
     */
    public static Option<Expression> textFont(Expression textFont) {
        return new Option<>("textFont", textFont);
    }

    /**
     * The size of the font.
     *
     * @param textSize The size of the font.
     */
    public static Option<Float> textSize(Float textSize) {
        // The default font size is 16.
        return new Option<>("textSize", textSize);
    }

    /**
     * The size of the font, defined by {@link Expression}.
     *
     * @param expression The size of the font, defined by {@link Expression}.
     */
    public static Option<Expression> textSize(Expression expression) {
        // The parameter is named expression rather than textSize, but it still writes the textSize
        // key.
        return new Option<>("textSize", expression);
    }

    /**
     * The pixel offset of the label from its anchor.
     *
     * @param textOffset The pixel offset of the label from its anchor.
     */
    public static Option<Float[]> textOffset(Float[] textOffset) {
        // Holds two entries, x then y, like iconOffset. The default {0, 0} keeps the label on its
        // anchor.
        return new Option<>("textOffset", textOffset);
    }

    /**
     * The pixel offset of the label from its anchor, which is defined by {@link Expression}.
     *
     * @param textOffset The pixel offset of the label from its anchor, which is defined by {@link Expression}.
     */
    public static Option<Expression> textOffset(Expression textOffset) {
        return new Option<>("textOffset", textOffset);
    }

    /**
     * The part of the label placed closest to the anchor point of the symbol.
     * The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     * <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>.
     *
     * @param textAnchor The part of the label placed closest to the anchor point of the symbol.
     *                   The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     *                   <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>.
     */
    public static Option<String> textAnchor(String textAnchor) {
        // The default is center, so the middle of the label sits on the anchor.
        return new Option<>("textAnchor", textAnchor);
    }

    /**
     * The part of the label placed closest to the anchor point of the symbol.
     * The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     * <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>,
     * which is defined by {@link Expression}.
     *
     * @param textAnchor The part of the label placed closest to the anchor point of the symbol.
     *                   The valid value is <code>center</code>, <code>left</code>, <code>right</code>, <code>top</code>,
     *                   <code>bottom</code>, <code>top-left</code>, <code>top-right</code>, <code>bottom-left</code> and <code>bottom-right</code>,
     *                   which is defined by {@link Expression}.
     */
    public static Option<Expression> textAnchor(Expression textAnchor) {
        return new Option<>("textAnchor", textAnchor);
    }

    /**
     * The color of the text, whose format is <code>rgba(255,255,255,1)</code>.
     *
     * @param textColor The color of the text, whose format is <code>rgba(255,255,255,1)</code>.
     */
    public static Option<String> textColor(String textColor) {
        // The default is rgba(0,0,0,1), opaque black.
        return new Option<>("textColor", textColor);
    }

    /**
     * The color of the text, defined by {@link Expression}.
     *
     * @param textColor The color of the text, defined by {@link Expression}.
     */
    public static Option<Expression> textColor(Expression textColor) {
        return new Option<>("textColor", textColor);
    }

    /**
     * The color of the text. The color integer is converted to
     * <code>rgba(255,0,0,1)</code> format during the runtime.
     *
     * @param textColor The color integer representation of the text.
     */
    public static Option<String> textColor(int textColor) {
        // Takes a packed ARGB int, so 0xFFFFFFFF gives opaque white, stored as an rgba string. A
        // primitive int cannot be null.
        return new Option<>("textColor", ColorUtils.colorToRgbaString(textColor));
    }

    /**
     * The color of the halo of the text. The format of the color value
     * should be "rgba(255,0,0,1)".
     *
     * @param textHaloColor The color of the halo of the text.
     */
    public static Option<String> textHaloColor(String textHaloColor) {
        // The default is rgba(0,0,0,0). Its alpha of 0 keeps the halo invisible even if a width is
        // set.
        return new Option<>("textHaloColor", textHaloColor);
    }

    /**
     * The color of the halo of the text, defined by {@link Expression}.
     *
     * @param textHaloColor The color of the halo of the text, defined by {@link Expression}.
     */
    public static Option<Expression> textHaloColor(Expression textHaloColor) {
        return new Option<>("textHaloColor", textHaloColor);
    }

    /**
     * The color of the halo of the text. The color integer is converted to
     * <code>rgba(255,0,0,1)</code> format during the runtime.
     *
     * @param textHaloColor The color integer representation of the halo of the text.
     */
    public static Option<String> textHaloColor(int textHaloColor) {
        // The alpha byte of the int decides halo opacity, so 0x00FFFFFF gives an invisible halo.
        return new Option<>("textHaloColor", ColorUtils.colorToRgbaString(textHaloColor));
    }

    /**
     * The width of the text's halo.
     *
     * @param textHaloWidth The width of the text's halo.
     */
    public static Option<Float> textHaloWidth(Float textHaloWidth) {
        // The default of 0 draws no halo.
        return new Option<>("textHaloWidth", textHaloWidth);
    }

    /**
     * The width of the text's halo, defined by {@link Expression}.
     *
     * @param textHaloWidth The width of the text's halo, defined by {@link Expression}.
     */
    public static Option<Expression> textHaloWidth(Expression textHaloWidth) {
        return new Option<>("textHaloWidth", textHaloWidth);
    }

    /**
     * The blur amount of a text halo.
     *
     * @param textHaloBlur The blur amount of a text halo.
     */
    public static Option<Float> textHaloBlur(Float textHaloBlur) {
        // The default of 0 gives the halo a sharp edge.
        return new Option<>("textHaloBlur", textHaloBlur);
    }

    /**
     * The blur amount of a text halo, defined by {@link Expression}.
     *
     * @param textHaloBlur The blur amount of a text halo.
     */
    public static Option<Expression> textHaloBlur(Expression textHaloBlur) {
        return new Option<>("textHaloBlur", textHaloBlur);
    }

    /**
     * Controls if other icons and text labels are allowed to be visible when the text collides with another symbol.
     *
     * @param textIgnorePlacement Controls if other icons and text labels are allowed to be visible when the text
     *                            collides with another symbol.
     */
    public static Option<Boolean> textIgnorePlacement(Boolean textIgnorePlacement) {
        // The default is false, so text blocks other symbols.
        return new Option<>("textIgnorePlacement", textIgnorePlacement);
    }

    /**
     * Controls if the text should be visible even if it collides with other symbols.
     *
     * @param textAllowOverlap When true, this option makes the text visible if it collides with another symbol.
     */
    public static Option<Boolean> textAllowOverlap(Boolean textAllowOverlap) {
        // The default is false, so colliding text is hidden.
        return new Option<>("textAllowOverlap", textAllowOverlap);
    }

    /**
     * Controls if the text is optional.
     *
     * @param textOptional When set to <code>true</code>, the text is optional.
     */
    public static Option<Boolean> textOptional(Boolean textOptional) {
        // When true, the icon may still show if the text collides and is hidden. The default is
        // false.
        return new Option<>("textOptional", textOptional);
    }

    /**
     * The opacity of the text to be rendered from 0.0 to 1.0.
     *
     * @param textOpacity The opacity of the text to be rendered from 0.0 to 1.0.
     */
    public static Option<Float> textOpacity(Float textOpacity) {
        // The default is 1, fully opaque.
        return new Option<>("textOpacity", textOpacity);
    }

    /**
     * The opacity of the text to be rendered from 0.0 to 1.0, defined by {@link Expression}.
     *
     * @param textOpacity The opacity of the text to be rendered from 0.0 to 1.0, defined by {@link Expression}.
     */
    public static Option<Expression> textOpacity(Expression textOpacity) {
        return new Option<>("textOpacity", textOpacity);
    }

    /**
     * The placement of the symbol relative to the line.
     * The valid value is <code>point</code> and <code>line</code>.
     *
     * @param symbolPlacement The placement of the symbol relative to the line.
     */
    public static Option<String> symbolPlacement(String symbolPlacement) {
        // Only a String form exists, with a default of point. With line, symbols repeat along
        // lines at symbolSpacing.
        return new Option<>("symbolPlacement", symbolPlacement);
    }

    /**
     * The distance between each of the symbol in pixels.
     *
     * @param symbolSpacing The distance between each of the symbol in pixels.
     */
    public static Option<Float> symbolSpacing(Float symbolSpacing) {
        // Applies with line placement. The default of 250 pixels fits about four symbols on a
        // 1000-pixel line.
        return new Option<>("symbolSpacing", symbolSpacing);
    }

    /**
     * The properties value that a feature needs to be rendered which defined by {@link Expression}.
     *
     * @param filter The properties value that a feature needs to be rendered.
     */
    public static Option<Expression> filter(Expression filter) {
        // Filter and sourceLayer have no default, so a layer built from defaults() carries neither
        // key.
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

}
