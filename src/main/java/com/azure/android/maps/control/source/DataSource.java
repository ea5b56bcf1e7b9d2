package com.azure.android.maps.control.source;

import a.a.a.a.a.y;

import com.azure.android.maps.control.Source;
import com.azure.android.maps.control.data.ClusterProperty;
import com.azure.android.maps.control.options.DataSourceOptions;
import com.azure.android.maps.control.options.Option;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Geometry;
import com.mapbox.geojson.GeometryCollection;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A class that manage data for rendering on the map.
 *
 * <p>
 * A {@link DataSource} represents a data layout that contains a collection of geospatial shapes and metadata properties, which
 * is used as data source for rendering.
 * </p>
 *
 * <p>
 * A {@link DataSource} data layout is represented as a GeoJSON layout, which support a variety latitude/longitude based
 * geometry types, such as Point, MultilineString and MultiPolygon. The shape of the feature is retrieved using the {@link Feature#geometry()} method.
 * </p>
 *
 * <p>
 * A {@link DataSource} is also associated with a set of options to control advanced data processing features such as clustering,
 * you can set "enableCluster" to true to cluster the point features within the DataSource. Please refer to {@link DataSourceOptions} for more details.
 * </p>
 *
 * <p>
 * The {@link DataSource} is a buffering data cache, that populates the data and notifies the map for rendering of the data layout. The data
 * of the data layout can be added or removed to refresh the rendering.
 * </p>
 *
 * <p>
 * The {@link DataSource} is also associated with a str identification as a {@link DataSource} could be referenced by that layers for rendering.
 * </p>
 *
 * @see Source
 * @see Feature
 */
public class DataSource extends Source {
    /**
     * When set, this URL is the source's data at build time, and featureList is not pushed then.
     * Later add, remove and clear calls still push featureList through setGeoJson.
     */
    private URI dataUrl;
    private com.mapbox.mapboxsdk.style.sources.GeoJsonSource _nativeSource;
    private y opts;
    private final List<Feature> featureList = new ArrayList<Feature>();
    private static final String TAG = DataSource.class.getSimpleName();

    /**
     * Create a {@link DataSource} with user provided custom data options.
     *
     * @param sourceId Id of the {@link DataSource}.
     * @param dataSourceOptions Data source options to control the serialization and cluster behavior of geojson data. 
     *  Refer to {@link DataSourceOptions} for details on what options available to customize.
     */
    public DataSource(String sourceId, Option... dataSourceOptions) {
        super(sourceId);
        // The defaults are passed first and the caller's options second.
        opts = new y(new Option[][]{DataSourceOptions.defaults(), dataSourceOptions});
    }

    /**
     * Create a {@link DataSource} with user provided custom data options.
     *
     * @param dataSourceOptions Data source options to control the serialization and cluster behavior of geojson data. 
     *  Refer to {@link DataSourceOptions} for details on what options available to customize.
     */
    public DataSource(Option... dataSourceOptions) {
        opts = new y(new Option[][]{DataSourceOptions.defaults(), dataSourceOptions});
    }

    /**
     * Before _nativeSource() has run, changes only collect in featureList. After that, every
     * change resends the whole list. Adding 100 features one at a time sends 1 + 2 + ... + 100 =
     * 5050 features in total, while a single array add sends 100.
     */
    private void _updateSource() {
        if (_nativeSource != null) {
            _nativeSource.setGeoJson(FeatureCollection.fromFeatures(featureList));
        }
    }

    /**
     * A cluster property missing its name or either expression is skipped without notice in
     * _nativeSource().
     */
    private boolean isValid(ClusterProperty clusterProperty) {
        return clusterProperty.propertyName != null &&
                clusterProperty.operatorExpr != null &&
                clusterProperty.mapExpr != null;
    }

    /**
     * Add a {@link Feature} to the {@link DataSource}.
     */
    public void add(Feature feature) {
        // A null argument is ignored and no refresh is sent.
        if (feature != null) {
            featureList.add(feature);
            _updateSource();
        }
    }

    /**
     * Add a {@link FeatureCollection} to the {@link DataSource}.
     */
    public void add(FeatureCollection featureCollection) {
        if (featureCollection != null) {
            featureList.addAll(featureCollection.features());
            _updateSource();
        }
    }

    /**
     * Add a {@link Geometry} to the {@link DataSource}.
     */
    public void add(Geometry geometry) {
        if (geometry != null) {
            featureList.add(Feature.fromGeometry(geometry));
            _updateSource();
        }
    }

    /**
     * Add a {@link GeometryCollection} to the {@link DataSource}.
     */
    public void add(GeometryCollection geometryCollection) {
        if (geometryCollection != null) {
            // Each geometry is wrapped in a new Feature. One refresh is sent after the loop, not
            // one per geometry.
            for (Geometry geometry: geometryCollection.geometries()) {
                    featureList.add(Feature.fromGeometry(geometry));
            }
            _updateSource();
        }
    }

    /**
     * Add a array of {@link Feature} to the {@link DataSource}.
     */
    public void add(Feature[] features) {
        if (features != null) {
            featureList.addAll(Arrays.asList(features));
            _updateSource();
        }
    }

    /**
     * Add a array of {@link Geometry} to the {@link DataSource}.
     */
    public void add(Geometry[] geometries) {
        if (geometries != null) {
            for (Geometry geometry: geometries) {
                    featureList.add(Feature.fromGeometry(geometry));
            }
            _updateSource();
        }
    }

    /**
     * Clear all data in the {@link DataSource}.
     */
    public void clear() {
        // Once the native source exists, this pushes an empty collection to it.
        featureList.clear();
        _updateSource();
    }

    /**
     * Get the children of a cluster in a {@link FeatureCollection}.
     *
     * @param feature A cluster feature.
     * @return A {@link FeatureCollection} containing the children of the cluster.
     */
    public FeatureCollection getClusterChildren(Feature feature) {
        if (_nativeSource != null) {
            // Returns null until _nativeSource() has built the native source.
            return _nativeSource.getClusterChildren(feature);
        }
        return null;
    }

    /**
     * Gets the zoom level at which the cluster is expected to expand.
     *
     * @param feature A cluster feature corresponding to the cluster that needs to expand.
     * @return Zoom level at which the cluster is expected to expand.
     */
    public int getClusterExpansionZoom(Feature feature) {
        if (_nativeSource != null) {
            // Returns -1 until the native source exists. The cast drops any fraction from the
            // native zoom value.
            return (int)_nativeSource.getClusterExpansionZoom(feature);
        }
        return -1;
    }

    /**
     * Get all points in a cluster in a {@link FeatureCollection}.
     *
     * @param feature   A cluster feature.
     * @param pointLimit   The maximum number of points to return.
     * @param pointIndex   The number of points to skip.
     * @return A {@link FeatureCollection} containing the points in the cluster.
     */
    public FeatureCollection getClusterLeaves(Feature feature, long pointLimit, long pointIndex) {
        if (_nativeSource != null) {
            return _nativeSource.getClusterLeaves(feature, pointLimit, pointIndex);
        }
        return null;
    }

    /**
     * Import data from URL.
     *
     * @param dataUrlStr The string in URI format.
     *
     * @throws URISyntaxException If the string is not in a URI format.
     */
    public void importDataFromUrl(String dataUrlStr) throws URISyntaxException {
        // A null string becomes a null URI, which the URI overload ignores, so no exception is
        // thrown.
        URI url = null;
        if (dataUrlStr != null) {
            url = new URI(dataUrlStr);
        }

        importDataFromUrl(url);
    }

    /**
     * Import data from URL.
     *
     * @param dataUrl The URI of the geojson endpoint.
     */
    public void importDataFromUrl(URI dataUrl) {
        // A null URI keeps any earlier URL. Before the native source exists, the URL is only
        // stored and used when _nativeSource() builds it.
        if (dataUrl != null) {
            this.dataUrl = dataUrl;

            if (_nativeSource != null) {
                _nativeSource.setUri(dataUrl);
            }
        }
    }

    /**
     * Remove a feature, matching once added by {@link DataSource#add(Feature)}.
     *
     * @param feature A feature to be removed.
     */

    public void remove(Feature feature) {
        if (feature != null) {
            // Matching is by equality and removes only the first equal entry. If the same feature
            // was added twice, one copy stays.
            featureList.remove(feature);
            _updateSource();
        }
    }

    /**
     * Remove a geometry, matching once added by {@link DataSource#add(Geometry)}.
     *
     * @param geometry A geometry to be removed.
     */

    public void remove(Geometry geometry) {
        if (geometry != null) {
            // This only matches stored features that compare equal to
            // Feature.fromGeometry(geometry), such as ones created by add(Geometry).
            featureList.remove(Feature.fromGeometry(geometry));
            _updateSource();
        }
    }

    /**
     * Remove geometries, matching once added by {@link DataSource#add(GeometryCollection)}.
     *
     * @param geometryCollection A geometry collection to be removed.
     */

    public void remove(GeometryCollection geometryCollection) {
        if (geometryCollection != null) {
            for (Geometry geometry: geometryCollection.geometries()) {
                featureList.remove(Feature.fromGeometry(geometry));
            }
            _updateSource();
        }
    }

    /**
     * Remove features, matching once added by {@link DataSource#add(Feature[])}.
     *
     * @param features Array of features to be removed.
     */
    public void remove(Feature[] features) {
        // An empty array sends no refresh. Unlike remove(Feature), removeAll drops every equal
        // entry, duplicates included.
        if (features != null && features.length > 0) {
            List<Feature> toRemove = new ArrayList<>(Arrays.asList(features));
            featureList.removeAll(toRemove);
            _updateSource();
        }
    }

    /**
     * Remove geometries, matching once added by {@link DataSource#add(Geometry[])}.
     *
     * @param geometries Array of geometries to be removed.
     */
    public void remove(Geometry[] geometries) {
        if (geometries != null) {
            for (Geometry geometry: geometries) {
                featureList.remove(Feature.fromGeometry(geometry));
            }
            _updateSource();
        }
    }

    /**
     * Set a feature to be kept in this {@link DataSource}, discarding all existing data.
     *
     * @param feature A feature to be added to this {@link DataSource}.
     */
    public void setShapes(Feature feature) {
        // clear() does not refresh by itself. The one refresh comes from add(), so the map goes
        // straight from the old data to the new.
        featureList.clear();
        add(feature);
    }

    /**
     * Set a feature collection to be kept in this {@link DataSource}, replacing all existing data.
     *
     * @param featureCollection A feature collection to be added to this {@link DataSource}.
     */
    public void setShapes(FeatureCollection featureCollection) {
        featureList.clear();
        add(featureCollection);
    }

    /**
     * Set a geometry to be kept in this {@link DataSource}, replacing all existing data.
     *
     * @param geometry A geometry to be added to this {@link DataSource}.
     */
    public void setShapes(Geometry geometry) {
        featureList.clear();
        add(geometry);
    }

    /**
     * Set geometries to be kept in this {@link DataSource}, replacing all existing data.
     *
     * @param geometryCollection A geometry collection to be added to this {@link DataSource}.
     */
    public void setShapes(GeometryCollection geometryCollection) {
        featureList.clear();
        add(geometryCollection);
    }

    /**
     * Set features to be kept in this {@link DataSource}, replacing all existing data.
     *
     * @param features Array of features to be added to this {@link DataSource}.
     */
    public void setShapes(Feature[] features) {
        featureList.clear();
        add(features);
    }

    /**
     * Set geometries to be kept in this {@link DataSource}, replacing all existing data.
     *
     * @param geometries Array of geometries to be added to this {@link DataSource}.
     */
    public void setShapes(Geometry[] geometries) {
        featureList.clear();
        add(geometries);
    }

    @Override
    public com.mapbox.mapboxsdk.style.sources.Source _nativeSource() {
        // The option values are passed to the native source when it is constructed, so they are
        // read here each time it is built.
        GeoJsonOptions geoJsonOptions = new GeoJsonOptions()
                        .withCluster(opts.a.a("enableCluster", Boolean.class))
                        .withClusterRadius(opts.a.a("clusterRadius", Integer.class))
                        .withClusterMaxZoom(opts.a.a("maxClusterZoom", Integer.class))
                        .withLineMetrics(opts.a.a("lineMetrics", Boolean.class))
                        .withBuffer(opts.a.a("buffer", Integer.class))
                        .withTolerance(opts.a.a("tolerance", Float.class))
                        .withMaxZoom(opts.a.a("maxZoom", Integer.class));

        ClusterProperty[] clusterProperties = opts.a.a("clusterProperties", ClusterProperty[].class);
        if (clusterProperties != null) {
            for (ClusterProperty clusterProperty : clusterProperties) {
                if (isValid(clusterProperty)) {
                    // The operator and map expressions are passed on as raw expression text taken
                    // from their toString() form.
                    geoJsonOptions.withClusterProperty(
                            clusterProperty.propertyName,
                            Expression.raw(clusterProperty.operatorExpr.toString()),
                            Expression.raw(clusterProperty.mapExpr.toString())
                    );
                }
            }
        }

        // A URL wins over inline data. Otherwise the features collected before this call are
        // pushed right after construction, so they appear at once.
        if (dataUrl != null) {
            _nativeSource = new com.mapbox.mapboxsdk.style.sources.GeoJsonSource(id, dataUrl, geoJsonOptions);
        } else {
            _nativeSource = new com.mapbox.mapboxsdk.style.sources.GeoJsonSource(id, geoJsonOptions);
            _updateSource();
        }
        // Each call replaces the stored native source, and later updates and cluster queries go to
        // the newest one.
        return _nativeSource;
    }

    @Override
    public String _nativeSourceId() {
        return id;
    }
}
