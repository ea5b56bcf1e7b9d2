package com.azure.android.maps.control.layer;

import a.a.a.a.a.OptionBinder;
import a.a.a.a.a.PropertyConverter;

import com.azure.android.maps.control.Layer;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.PolygonLayerOptions;
import com.mapbox.mapboxsdk.style.layers.FillLayer;

/**
 * Class that represents PolygonLayer.
 */
public class PolygonLayer extends Layer {
    /**
     * instance of opts. contains collections Option[]
     */
    public OptionBinder opts;
    /**
     * Identifier of source
     */
    public String sourceId;
    /**
     * Set again on each _nativeLayers call. Bound callbacks dereference this field when run, so
     * they target the FillLayer built last.
     */
    private FillLayer _nativeLayer;

    /**
     * Makes a new FillLayer for this id and sourceId every time it is called, then clears opts and
     * binds the options to it.
     */
    @Override
    public com.mapbox.mapboxsdk.style.layers.Layer[] _nativeLayers() {
        _nativeLayer = new FillLayer(id,sourceId);
        opts.clear();
        opts.bindProperties(p -> _nativeLayer.setProperties(PropertyConverter.toProperties(p)));
        // The filter travels as text: toString output wrapped in Expression.raw, which must be
        // able to parse it.
        opts.bind("filter", Expression.class, f -> _nativeLayer.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.raw(f.toString())), true, false);
        opts.bind("maxZoom", Float.class, m -> _nativeLayer.setMaxZoom(m), true, false);
        opts.bind("minZoom", Float.class, m -> _nativeLayer.setMinZoom(m), true, false);
        opts.bind("sourceLayer", String.class, s -> _nativeLayer.setSourceLayer(s), true, false);

        return new com.mapbox.mapboxsdk.style.layers.Layer[] { _nativeLayer };
    }

    /**
     * Constructor for PolygonLayer
     * @param source source of data for layer
     * @param id identifier of layer
     * @param options options for layer
     *     available options {@link PolygonLayerOptions}
     */
    public PolygonLayer(Source source, String id, Option... options) {
        // The source id is copied here and not tracked afterwards. A null source throws
        // NullPointerException.
        this(source.getId(), id, options);
    }

    /**
     * Constructor for PolygonLayer
     * @param source source of data for layer
     * @param options options for layer
     *     available options {@link PolygonLayerOptions}
     */
    public PolygonLayer(Source source, Option... options) {
        this(source.getId(), options);
    }

    /**
     * Constructor for PolygonLayer
     * @param sourceId identifier of source for layer
     * @param id identifier of layer
     * @param options options for layer
     *     available options {@link PolygonLayerOptions}
     */
    public PolygonLayer(String sourceId, String id, Option... options) {
        super(id);
        this.sourceId = sourceId;
        opts = new OptionBinder(
                PolygonLayerOptions.defaults(),
                options
        );
    }

    /**
     * Constructor for PolygonLayer
     * @param sourceId identifier of source for layer
     * @param options options for layer
     *      available options {@link PolygonLayerOptions}
     */
    public PolygonLayer(String sourceId, Option... options) {
        // Without an id argument, Layer's no-argument constructor runs implicitly and decides the
        // id.
        this.sourceId = sourceId;
         opts = new OptionBinder(
                PolygonLayerOptions.defaults(),
                options
        );
    }

    /**
     * Method that obtains array of identifiers of layer
     * @return array of layers identifiers
     */
    @Override
    public String[] _nativeLayerIds() {
        // Kept in step with _nativeLayers: one entry, the id the FillLayer was constructed with.
        return new String[] { id };
    }

    /**
     * Method that obtains identifier of source
     * @return identifier of source
     */
    public String getSourceId() { return sourceId; }

    /**
     * Method to set options for layer
     * @param options target options
     */
    public void setOptions(Option... options) {
        // Acts on opts alone. The FillLayer sees changes only through bindings made in
        // _nativeLayers.
        opts.apply(options);
    }
}
