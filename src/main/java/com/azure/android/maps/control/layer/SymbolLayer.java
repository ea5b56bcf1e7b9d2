/*
 * Maps a layer on a source id to one Mapbox SymbolLayer. An OptionBinder is built from
 * SymbolLayerOptions defaults and the caller's options, and setOptions passes later options to
 * that same binder. Each _nativeLayers call builds a new native layer, calls opts.clear(), then
 * binds the binder's properties, filter, zoom range and source layer to that layer's setters.
 */
package com.azure.android.maps.control.layer;

import a.a.a.a.a.OptionBinder;
import a.a.a.a.a.PropertyConverter;

import com.azure.android.maps.control.Layer;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.SymbolLayerOptions;

/**
 * Class that represents SymbolLayer.
 * options available {@link SymbolLayerOptions}
 */
public class SymbolLayer extends Layer {

    private String sourceId;
    private OptionBinder opts;

    private com.mapbox.mapboxsdk.style.layers.SymbolLayer _nativeLayer;

    public SymbolLayer(Source source, String id, Option... options) {
        this(source.getId(), id, options);
    }

    public SymbolLayer(Source source, Option... options) {
        this(source.getId(), options);
    }

    public SymbolLayer(String sourceId, String id, Option... options) {
        super(id);
        this.sourceId = sourceId;
        opts = new OptionBinder(
                SymbolLayerOptions.defaults(),
                options
        );
    }

    /**
     * Without super(id), Layer's no-argument constructor runs, so id is whatever that constructor
     * sets.
     */
    public SymbolLayer(String sourceId, Option... options) {
        this.sourceId = sourceId;
         opts = new OptionBinder(
                SymbolLayerOptions.defaults(),
                options
        );
    }

    @Override
    public com.mapbox.mapboxsdk.style.layers.Layer[] _nativeLayers() {
        // The lambdas below read this field when they run, so they act on the newest native layer
        // rather than an earlier one.
        _nativeLayer = new com.mapbox.mapboxsdk.style.layers.SymbolLayer(id,sourceId);

        opts.clear();
        opts.bindProperties(p -> _nativeLayer.setProperties(PropertyConverter.toProperties(p)));
        // The options Expression is turned into a raw Mapbox expression through its string form.
        opts.bind("filter", Expression.class, f -> _nativeLayer.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.raw(f.toString())), true, false);
        opts.bind("maxZoom", Float.class, m -> _nativeLayer.setMaxZoom(m), true, false);
        opts.bind("minZoom", Float.class, m -> _nativeLayer.setMinZoom(m), true, false);
        opts.bind("sourceLayer", String.class, s -> _nativeLayer.setSourceLayer(s), true, false);

        return new com.mapbox.mapboxsdk.style.layers.Layer[] { _nativeLayer };
    }

    @Override
    public String[] _nativeLayerIds() {
        // One id, matching the single native layer that _nativeLayers returns.
        return new String[] { id };
    }

    public String getSourceId() { return sourceId; }

    public void setOptions(Option... options) {
        opts.apply(options);
    }
}
