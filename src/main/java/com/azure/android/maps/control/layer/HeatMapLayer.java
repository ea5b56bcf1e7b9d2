package com.azure.android.maps.control.layer;

import a.a.a.a.a.OptionBinder;
import a.a.a.a.a.PropertyConverter;

import com.azure.android.maps.control.Layer;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.HeatMapLayerOptions;
import com.azure.android.maps.control.options.Option;
import com.mapbox.mapboxsdk.style.layers.HeatmapLayer;

/**
 * Class that represents HeatMapLayer.
 */
public class HeatMapLayer extends Layer {
    /**
     * instance of opts. contains collections Option[]
     */
    public OptionBinder opts;
    /**
     * Identifier of source
     */
    public String sourceId;
    /**
     * Replaced on every _nativeLayers call. The bound callbacks read this field at call time, so
     * they act on the HeatmapLayer created last.
     */
    private HeatmapLayer _nativeLayer;

    /**
     * Creates a new HeatmapLayer for this id and sourceId on each call, then clears opts and binds
     * every option to it.
     */
    @Override
    public com.mapbox.mapboxsdk.style.layers.Layer[] _nativeLayers() {
        _nativeLayer = new HeatmapLayer(id, sourceId);

        opts.clear();
        opts.bindProperties(p -> _nativeLayer.setProperties(PropertyConverter.toProperties(p)));
        // The filter is handed over as its toString text wrapped by Expression.raw, so that text
        // must be a valid raw expression.
        opts.bind("filter", Expression.class, f -> _nativeLayer.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.raw(f.toString())), true, false);
        opts.bind("maxZoom", Float.class, m -> _nativeLayer.setMaxZoom(m), true, false);
        opts.bind("minZoom", Float.class, m -> _nativeLayer.setMinZoom(m), true, false);
        opts.bind("sourceLayer", String.class, s -> _nativeLayer.setSourceLayer(s), true, false);

        return new com.mapbox.mapboxsdk.style.layers.Layer[]{_nativeLayer};
    }

    /**
     * Constructor for HeatMapLayer
     * @param source source of data for layer
     * @param id identifier of layer
     * @param options options for layer
     * available options {@link HeatMapLayerOptions}
     */
    public HeatMapLayer(Source source, String id, Option... options) {
        // The id is copied out of the source once. A null source throws NullPointerException.
        this(source.getId(), id, options);
    }

    /**
     * Constructor for HeatMapLayer
     * @param source source of data for layer
     * @param options options for layer
     *          available options {@link HeatMapLayerOptions}
     */
    public HeatMapLayer(Source source, Option... options) {
        this(source.getId(), options);
    }

    /**
     * Constructor for HeatMapLayer
     * @param sourceId identifier of source for layer
     * @param id identifier of layer
     * @param options options for layer
     *          available options {@link HeatMapLayerOptions}
     */
    public HeatMapLayer(String sourceId, String id, Option... options) {
        super(id);
        this.sourceId = sourceId;
        opts = new OptionBinder(
                HeatMapLayerOptions.defaults(),
                options
        );
    }

    /**
     * Constructor for HeatMapLayer
     * @param sourceId identifier of source for layer
     * @param options options for layer
     *          available options {@link HeatMapLayerOptions}
     */
    public HeatMapLayer(String sourceId, Option... options) {
        // With no id argument, Layer's no-argument constructor runs implicitly and supplies the
        // id.
        this.sourceId = sourceId;
        opts = new OptionBinder(
                HeatMapLayerOptions.defaults(),
                options
        );
    }

    /**
     * Method that obtains array of identifiers of layer
     * @return array of layers identifiers
     */
    @Override
    public String[] _nativeLayerIds() {
        // One entry, matching the id passed to the HeatmapLayer in _nativeLayers.
        return new String[]{id};
    }
    /**
     * Returns the source id fixed at construction. It is not re-read from the source.
     */
    public String getSourceId() {
        return sourceId;
    }

    /**
     * Method to set options for layer
     * @param options target options
     */
    public void setOptions(Option... options) {

        // Touches only opts. The native layer changes only through the bindings made in
        // _nativeLayers.
        opts.apply(options);
    }
}
