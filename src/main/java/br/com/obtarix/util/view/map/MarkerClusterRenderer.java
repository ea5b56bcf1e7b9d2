/*
 * Tells the maps clustering utility how to draw user-location details. The cluster manager passes
 * each item or group to this renderer. A lone item becomes a default red pin at the item's
 * position, titled with its user. A group of two or more becomes the library's default cluster
 * icon, and the remaining overrides just defer to the base renderer.
 */
package br.com.obtarix.util.view.map;

import android.content.Context;

import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

public class MarkerClusterRenderer extends DefaultClusterRenderer<LocalizacaoUsuarioDetalhe> {

    private Context context;

    /**
     * The context and cluster manager are handed to the base renderer, which draws onto the given
     * map.
     */
    public MarkerClusterRenderer(Context context, GoogleMap map, ClusterManager<LocalizacaoUsuarioDetalhe> clusterManager) {
        super(context, map, clusterManager);
        this.context = context;
        final IconGenerator mClusterIconGenerator = new IconGenerator(context.getApplicationContext());
    }

    @Override
    protected void onBeforeClusterItemRendered(LocalizacaoUsuarioDetalhe person, MarkerOptions markerOptions) {
        // The marker title is the item's user value, shown in the info window when the pin is
        // tapped.
        markerOptions.position(person.getPosition()).icon(BitmapDescriptorFactory.defaultMarker()).title(person.getUsuario());
    }

    @Override
    protected void onBeforeClusterRendered(Cluster<LocalizacaoUsuarioDetalhe> cluster, MarkerOptions markerOptions) {
        // Cluster icons keep the library's default look (a bubble with a count).
        super.onBeforeClusterRendered(cluster, markerOptions);
    }

    @Override
    protected void onClusterItemRendered(LocalizacaoUsuarioDetalhe clusterItem, Marker marker) {
        super.onClusterItemRendered(clusterItem, marker);
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<LocalizacaoUsuarioDetalhe> cluster) {
        // Only a cluster holding more than one point is drawn as a cluster icon; a lone point
        // is drawn as its individual marker.
        return cluster.getSize() > 1;
    }

    @Override
    public void setOnClusterClickListener(ClusterManager.OnClusterClickListener<LocalizacaoUsuarioDetalhe> listener) {
        super.setOnClusterClickListener(listener);
    }
}
