package com.azure.android.maps.control.layer;

import a.a.a.a.a.OptionBinder;
import a.a.a.a.a.PropertyConverter;

import com.azure.android.maps.control.Layer;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.LineLayerOptions;
import com.azure.android.maps.control.options.Option;

/**
 * Class that represents LineLayer.
 */
public class LineLayer extends Layer {
    /**
     * instance of opts. contains collections Option[]
     */
    public OptionBinder opts;
    /**
     * Identifier of source
     */
    public String sourceId;
    /**
     * Replaced on every _nativeLayers call. The lambdas bound to opts read this field when
     * invoked, so they reach the native line layer built last.
     */
    private com.mapbox.mapboxsdk.style.layers.LineLayer _nativeLayer;

    /**
     * Builds a new native line layer for this id and sourceId on each call. It then clears opts
     * and binds the options to that layer.
     */
    @Override
    public com.mapbox.mapboxsdk.style.layers.Layer[] _nativeLayers() {
        _nativeLayer = new com.mapbox.mapboxsdk.style.layers.LineLayer(id,sourceId);
        opts.clear();
        opts.bindProperties(p -> _nativeLayer.setProperties(PropertyConverter.toProperties(p)));
        // The filter crosses over as text: its toString output is wrapped by Expression.raw and
        // must parse there.
        opts.bind("filter", Expression.class, f -> _nativeLayer.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.raw(f.toString())), true, false);
        opts.bind("maxZoom", Float.class, m -> _nativeLayer.setMaxZoom(m), true, false);
        opts.bind("minZoom", Float.class, m -> _nativeLayer.setMinZoom(m), true, false);
        opts.bind("sourceLayer", String.class, s -> _nativeLayer.setSourceLayer(s), true, false);

        return new com.mapbox.mapboxsdk.style.layers.Layer[] { _nativeLayer };
    }

    /**
     * Constructor for LineLayer
     * @param source source of data for layer
     * @param id identifier of layer
     * @param options options for layer
     *     available options {@link LineLayerOptions}
     */
    public LineLayer(Source source, String id, Option... options) {
        // The source id is taken as a string at this point. A null source throws
        // NullPointerException.
        this(source.getId(), id, options);
    }

    /**
     * Constructor for LineLayer
     * @param source source of data for layer
     * @param options options for layer
     *          available options {@link LineLayerOptions}
     */
    public LineLayer(Source source, Option... options) {
        this(source.getId(), options);
    }

    /**
     * Constructor for LineLayer
     * @param sourceId identifier of source for layer
     * @param id identifier of layer
     * @param options options for layer
     *          available options {@link LineLayerOptions}
     */
    public LineLayer(String sourceId, String id, Option... options) {
        super(id);
        this.sourceId = sourceId;
        opts = new OptionBinder(
                LineLayerOptions.defaults(),
                options
        );
    }

    /**
     * Constructor for LineLayer
     * @param sourceId identifier of source for layer
     * @param options options for layer
     *          available options {@link LineLayerOptions}
     */
    public LineLayer(String sourceId, Option... options) {
        // Without an id argument, Layer's no-argument constructor runs implicitly and determines
        // the id.
        this.sourceId = sourceId;
        opts = new OptionBinder(
                LineLayerOptions.defaults(),
                options
        );
    }

    /**
     * Method that obtains array of identifiers of layer
     * @return array of layers identifiers
     */
    @Override
    public String[] _nativeLayerIds() {
        // Has to match _nativeLayers: a single entry holding the id the native layer was created
        // with.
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
        // Only opts is updated here. Any effect on the native layer goes through the bindings
        // registered in _nativeLayers.
        opts.apply(options);
    }
}
