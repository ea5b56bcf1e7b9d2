package com.azure.android.maps.control.layer;

import a.a.a.a.a.OptionBinder;
import a.a.a.a.a.PropertyConverter;

import com.azure.android.maps.control.Layer;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.PolygonExtrusionLayerOptions;
import com.mapbox.mapboxsdk.style.layers.FillExtrusionLayer;

/**
 * Class that represents PolygonExtrusionLayer.
 */
public class PolygonExtrusionLayer extends Layer {
    /**
     * instance of opts. contains collections Option[]
     */
    public OptionBinder opts;
    /**
     * Identifier of source
     */
    public String sourceId;
    /**
     * Reassigned on every _nativeLayers call. The bound lambdas read this field when they fire, so
     * they always address the FillExtrusionLayer made last.
     */
    private FillExtrusionLayer _nativeLayer;

    /**
     * Creates a new FillExtrusionLayer with this id and sourceId on each call, then clears opts
     * and binds each option to the new layer.
     */
    @Override
    public com.mapbox.mapboxsdk.style.layers.Layer[] _nativeLayers() {
        _nativeLayer = new FillExtrusionLayer(id,sourceId);
        opts.clear();
        opts.bindProperties(p -> _nativeLayer.setProperties(PropertyConverter.toProperties(p)));
        // The filter is passed as its string form through Expression.raw, so that string must be a
        // valid raw expression.
        opts.bind("filter", Expression.class, f -> _nativeLayer.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.raw(f.toString())), true, false);
        opts.bind("maxZoom", Float.class, m -> _nativeLayer.setMaxZoom(m), true, false);
        opts.bind("minZoom", Float.class, m -> _nativeLayer.setMinZoom(m), true, false);
        opts.bind("sourceLayer", String.class, s -> _nativeLayer.setSourceLayer(s), true, false);

        return new com.mapbox.mapboxsdk.style.layers.Layer[] { _nativeLayer };
    }

    /**
     * Constructor for PolygonExtrusionLayer
     * @param source source of data for layer
     * @param id identifier of layer
     * @param options options for layer
     *          available options {@link PolygonExtrusionLayerOptions}
     */
    public PolygonExtrusionLayer(Source source, String id, Option... options) {
        // Copies the source's id once. Later id changes on the source are not seen, and a null
        // source throws NullPointerException.
        this(source.getId(), id, options);
    }

    /**
     * Constructor for PolygonExtrusionLayer
     * @param source source of data for layer
     * @param options options for layer
     *          available options {@link PolygonExtrusionLayerOptions}
     */
    public PolygonExtrusionLayer(Source source, Option... options) {
        this(source.getId(), options);
    }

    /**
     * Constructor for PolygonExtrusionLayer
     * @param sourceId identifier of source for layer
     * @param id identifier of layer
     * @param options options for layer
     *          available options {@link PolygonExtrusionLayerOptions}
     */
    public PolygonExtrusionLayer(String sourceId, String id, Option... options) {
        super(id);
        this.sourceId = sourceId;
        opts = new OptionBinder(
                PolygonExtrusionLayerOptions.defaults(),
                options
        );
    }

    /**
     * Constructor for PolygonExtrusionLayer
     * @param sourceId identifier of source for layer
     * @param options options for layer
     *          available options {@link PolygonExtrusionLayerOptions}
     */
    public PolygonExtrusionLayer(String sourceId, Option... options) {
        // No id is given, so the implicit call to Layer's no-argument constructor sets whatever id
        // this layer has.
        this.sourceId = sourceId;
         opts = new OptionBinder(
                PolygonExtrusionLayerOptions.defaults(),
                options
        );
    }

    /**
     * Method that obtains array of identifiers of layer
     * @return array of layers identifiers
     */
    @Override
    public String[] _nativeLayerIds() {
        // Must agree with _nativeLayers: exactly one id, the one used to create the
        // FillExtrusionLayer.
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
        // Changes only opts. The extrusion layer is updated only through the bindings added in
        // _nativeLayers.
        opts.apply(options);
    }
}
