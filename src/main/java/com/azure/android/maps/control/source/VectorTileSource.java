package com.azure.android.maps.control.source;

import a.a.a.a.a.y;

import com.azure.android.core.logging.ClientLogger;
import com.azure.android.maps.control.MapStrictMode;
import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.options.Expression;
import com.azure.android.maps.control.options.Option;
import com.azure.android.maps.control.options.VectorTileSourceOptions;
import com.mapbox.geojson.BoundingBox;
import com.mapbox.geojson.Feature;

import java.util.List;

/**
 * A {@link Source} that provides vector tiles for rendering on the map.
 *
 * <p>
 * A {@link VectorTileSource} represents a source for sourcing web vector tiles data.
 * </p>
 *
 */
public class VectorTileSource extends Source {
    private y opts;
    private com.mapbox.mapboxsdk.style.sources.VectorSource _nativeSource;

    public static final ClientLogger logger = new ClientLogger(VectorTileSource.class);

    /**
     * Create a {@link VectorTileSource} with custom tile source options.
     *
     * @param sourceId Id of the {@link VectorTileSource}.
     * @param tileSourceOptions Tile source options.
     * */
    public VectorTileSource(String sourceId, Option... tileSourceOptions) {
        super(sourceId);
        opts = new y(new Option[][]{VectorTileSourceOptions.defaults(), tileSourceOptions});
    }

    /**
     * Create a {@link VectorTileSource} with custom tile source options.
     *
     * @param tileSourceOptions Tile source options.
     * */
    public VectorTileSource(Option... tileSourceOptions) {
        opts = new y(new Option[][]{VectorTileSourceOptions.defaults(), tileSourceOptions});
    }

    /**
     * Querying the underlying data in the source for features. Results will be returned regardless of whether they're rendered on the map.
     * <p>
     * It fetches all individual raw, unclustered features in the source that match the given filter expression.
     *
     * @param sourceLayers Name of source layers to query.
     * @param filter Expression to filter features by.
     * @return The list of features returned by querying.
     */
    public List<Feature> querySourceFeatures(String[] sourceLayers, Expression filter) {
        // A null or empty layer list returns null rather than an empty list.
        if (sourceLayers == null || sourceLayers.length < 1) return null;
        com.mapbox.mapboxsdk.style.expressions.Expression e = null;
        if (filter != null) {
            e = com.mapbox.mapboxsdk.style.expressions.Expression.raw(filter.toString());
        }
        return _nativeSource.querySourceFeatures(sourceLayers, e);
    }

    @Override
    public com.mapbox.mapboxsdk.style.sources.Source _nativeSource() {
        final String tileUrlStr = opts.a.a("tileUrl", String.class);
        final String[] tileUrlTemplates = opts.a.a("tiles", String[].class);

        // A non-empty tileUrl takes precedence over tiles when both are given. An empty tileUrl
        // counts as absent.
        if (tileUrlStr != null && !tileUrlStr.isEmpty()) {
            _nativeSource = new com.mapbox.mapboxsdk.style.sources.VectorSource(_nativeSourceId(), tileUrlStr);
        } else if (tileUrlTemplates != null && tileUrlTemplates.length > 0) {
            com.mapbox.mapboxsdk.style.sources.TileSet tileSet = new com.mapbox.mapboxsdk.style.sources.TileSet(
                    "2.1.0",
                    tileUrlTemplates
            );

            opts.a();
            // These handlers write into tileSet, so they must run before tileSet is handed to the
            // VectorSource below.
            opts.a("maxSourceZoom", Float.class, (final Float zoom) -> { tileSet.setMaxZoom(zoom); }, true, false);
            opts.a("minSourceZoom", Float.class, (final Float zoom) -> { tileSet.setMinZoom(zoom); }, true, false);
            opts.a("bounds", BoundingBox.class, (final BoundingBox bounds) -> {
                // The box is passed in west, south, east, north order.
                tileSet.setBounds(
                        new Float(bounds.west()),
                        new Float(bounds.south()),
                        new Float(bounds.east()),
                        new Float(bounds.north())
                );
            }, true, false);

            opts.a("isTMS", Boolean.class, (final Boolean isTMS) -> {
                final String tms = "tms";
                final String xyz = "xyz";
                // True selects the "tms" scheme and false selects "xyz".
                tileSet.setScheme(isTMS ? tms : xyz);
            }, true, false);

            _nativeSource = new com.mapbox.mapboxsdk.style.sources.VectorSource(_nativeSourceId(), tileSet);
        } else {
            MapStrictMode.violation(logger, "VectorTileSource requires either the tiles or url option to be specified");
            // The source is still built, so this branch also returns a native source.
            _nativeSource = new com.mapbox.mapboxsdk.style.sources.VectorSource(_nativeSourceId(), "");
        }

        return _nativeSource;
    }

    @Override
    public String _nativeSourceId() {
        return id;
    }
}
