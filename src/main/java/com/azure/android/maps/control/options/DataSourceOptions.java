package com.azure.android.maps.control.options;

import com.azure.android.maps.control.data.ClusterProperty;

/**
 * The class for <code>data source</code> options.
 */
public class DataSourceOptions extends Options {
    /**
     * Default options for <code>data source</code>.
     */
    public static Option[] defaults() {
        // Clustering is off by default, so clusterRadius of 50 and clusterMaxZoom of 23 matter
        // only once cluster(true) is also given.
        return new Option[]{
                clusterRadius(50),
                cluster(false),
                clusterMaxZoom(23),
                lineMetrics(false),
                buffer(128),
                maxZoom(18),
                tolerance(0.375f),
        };
    }

    /**
     * The radius in pixels to cluster points together.
     *
     * @param clusterRadius The radius in pixels to cluster points together.
     */
    public static Option<Integer> clusterRadius(Integer clusterRadius) {
        return new Option<>("clusterRadius", clusterRadius);
    }

    /**
     * Enable clustering or disable.
     *
     * @param cluster Enable clustering or disable.
     */
    public static Option<Boolean> cluster(Boolean cluster) {
        // Stored under enableCluster rather than the method name, so code that reads these options
        // must use that key.
        return new Option<>("enableCluster", cluster);
    }

    /**
     * The maximum zoom level to render as clustered points.
     *
     * @param clusterMaxZoom The maximum zoom level to render as clustered points.
     */
    public static Option<Integer> clusterMaxZoom(Integer clusterMaxZoom) {
        // Stored under maxClusterZoom, which differs from the method name.
        return new Option<>("maxClusterZoom", clusterMaxZoom);
    }

    /**
     * The properties that are associated with the cluster in which defined by {@link ClusterProperty}.
     *
     * @param clusterProperties The properties that are associated with the cluster in which defined by {@link ClusterProperty}.
     */
    public static Option<ClusterProperty[]> clusterProperties(ClusterProperty[] clusterProperties) {
        // Has no default, so no cluster properties exist unless a caller supplies this array.
        return new Option<>("clusterProperties", clusterProperties);
    }

    /**
     * Calculate line distance metrics.
     *
     * @param lineMetrics Calculate line distance metrics.
     */
    public static Option<Boolean> lineMetrics(Boolean lineMetrics) {
        // Off by default. Gradient strokes along a line depend on these distance metrics.
        return new Option<>("lineMetrics", lineMetrics);
    }

    /**
     * The buffer size. Larger values will improve the rendering quality at tile edges.
     *
     * @param buffer The buffer size. Larger values will improve the rendering quality at tile edges.
     */
    public static Option<Integer> buffer(Integer buffer) {
        return new Option<>("buffer", buffer);
    }

    /**
     * The maximum zoom level to render.
     *
     * @param maxZoom The maximum zoom level to render.
     */
    public static Option<Integer> maxZoom(Integer maxZoom) {
        return new Option<>("maxZoom", maxZoom);
    }

    /**
     * How much to simplify features in vector tiles.
     *
     * @param tolerance How much to simplify features in vector tiles.
     */
    public static Option<Float> tolerance(Float tolerance) {
        // Larger values simplify geometry more. The default is 0.375.
        return new Option<>("tolerance", tolerance);
    }
}
