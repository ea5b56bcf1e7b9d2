package com.azure.android.maps.control.layer;

import a.a.a.a.a.OptionBinder;
import a.a.a.a.a.PropertyConverter;

import com.azure.android.maps.control.Layer;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.BubbleLayerOptions;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.Option;
import com.mapbox.mapboxsdk.style.layers.CircleLayer;

/**
 * Class that represents BubbleLayer.
 */
public class BubbleLayer extends Layer{
    /**
     * instance of opts. contains collections Option[]
     */
    public OptionBinder opts;
    /**
     * Identifier of source
     */
    public String sourceId;
    /**
     * Replaced on every _nativeLayers call. The bound callbacks read this field when they run, not
     * when they were bound, so they always act on the CircleLayer created last.
     */
    private CircleLayer _nativeLayer;

    /**
     * Builds a fresh CircleLayer under this layer's id and sourceId on each call, then clears opts
     * and binds each option to the new layer.
     */
    @Override
    public com.mapbox.mapboxsdk.style.layers.Layer[] _nativeLayers() {
        _nativeLayer = new CircleLayer(id,sourceId);
        opts.clear();
        opts.bindProperties(p -> _nativeLayer.setProperties(PropertyConverter.toProperties(p)));
        // The filter reaches the native layer only through its string form, so that text must be
        // something Expression.raw can parse.
        opts.bind("filter", Expression.class, f -> _nativeLayer.setFilter(com.mapbox.mapboxsdk.style.expressions.Expression.raw(f.toString())), true, false);
        opts.bind("maxZoom", Float.class, m -> _nativeLayer.setMaxZoom(m), true, false);
        opts.bind("minZoom", Float.class, m -> _nativeLayer.setMinZoom(m), true, false);
        opts.bind("sourceLayer", String.class, s -> _nativeLayer.setSourceLayer(s), true, false);

        return new com.mapbox.mapboxsdk.style.layers.Layer[] { _nativeLayer };
    }

    /**
     * Constructor for BubbleLayer
     * @param source source of data for layer
     * @param id identifier of layer
     * @param options options for layer
     *          available options {@link BubbleLayerOptions}
     */
    public BubbleLayer(Source source, String id, Option... options) {
        // The source id is copied as a string here, so later changes to the source's id are not
        // followed. A null source throws NullPointerException.
        this(source.getId(), id, options);
    }

    /**
     * Constructor for BubbleLayer
     * @param source source of data for layer
     * @param options options for layer
     * available options {@link BubbleLayerOptions}
     */
    public BubbleLayer(Source source, Option... options) {
        this(source.getId(), options);
    }

    /**
     * Constructor for BubbleLayer
     * @param sourceId identifier of source for layer
     * @param id identifier of layer
     * @param options options for layer
     *     available options {@link BubbleLayerOptions}
     */
    public BubbleLayer(String sourceId, String id, Option... options) {
        super(id);
        this.sourceId = sourceId;
        opts = new OptionBinder(
                BubbleLayerOptions.defaults(),
                options
        );
    }

    /**
     * Constructor for BubbleLayer
     * @param sourceId identifier of source for layer
     * @param options options for layer
     *          available options {@link BubbleLayerOptions}
     */
    public BubbleLayer(String sourceId, Option... options) {
        // No id is passed, so Layer's no-argument constructor runs implicitly and decides this
        // layer's id.
        this.sourceId = sourceId;
         opts = new OptionBinder(
                BubbleLayerOptions.defaults(),
                options
        );
    }

    /**
     * Method that obtains array of identifiers of layer
     * @return array of layers identifiers
     */
    @Override
    public String[] _nativeLayerIds() {
        // Must stay in step with _nativeLayers: one entry, the same id the native layer was built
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
        // Works only on opts. The native layer is reached only through the bindings that
        // _nativeLayers registered.
        opts.apply(options);
    }
}
