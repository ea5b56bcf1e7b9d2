/*
 * Shows a list of hardware information rows. Each row is a key/value pair whose integer key picks
 * one of three row kinds: a storage text row, a device text row, or a map row with a marker. The
 * pair's value supplies the row title. The description texts, the coordinates and the address text
 * are pulled from the OnItemSelection callback at bind time, so setOnItemSelection must be called
 * before any row with key 1, 2 or 3 is bound. Map rows get their GoogleMap asynchronously, so the
 * marker is drawn during bind if the map is already ready, or otherwise in onMapReady using the
 * coordinates that bind stored.
 */
package br.com.obtarix.login.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class RecyclerViewAdapterLoginHardware extends RecyclerView.Adapter {

    /**
     * Rows in display order, where the key chooses the view type and the value is the title text;
     * the list passed in is kept by reference.
     */
    private final List<KeyValuePair<Integer, String>> objects;
    private OnItemSelection onItemSelection;

    /**
     * These match the keys 1, 2 and 3 that getItemViewType and onCreateViewHolder handle.
     */
    public final int ARMAZENAMENTO = 1;
    public final int DISPOSITIVO = 2;
    public final int GPS = 3;

    public RecyclerViewAdapterLoginHardware(List<KeyValuePair<Integer, String>> alertMesageAdapter) {
        this.objects = alertMesageAdapter;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps the pair's key straight to a view type: keys 1, 2 and 3 keep their value and any
        // other key becomes 0. For example, a key of 7 gives type 0, which onCreateViewHolder
        // inflates as a device row and onBindViewHolder leaves unfilled.
        KeyValuePair keyValuePair = this.objects.get(position);
        switch ((Integer) keyValuePair.getKey()) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Storage and device rows share the same info layout and differ only in holder class,
        // while type 3 uses the map layout.
        if (viewType == 1) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_login_harware_info, parent, false);
            return new ViewHolderStorage(view);
        } else if (viewType == 2) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_login_harware_info, parent, false);
            return new ViewHolderDevice(view);
        } else if (viewType == 3) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_login_harware_maps, parent, false);
            return new ViewHolderMaps(view);
        }
        // Type 0, which covers unknown keys, falls back to a device-row holder so a holder is
        // always returned.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_login_harware_info, parent, false);
        return new ViewHolderDevice(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        KeyValuePair keyValuePair = this.objects.get(position);
        // The branch follows the holder's own view type, so the cast always matches the holder
        // class that onCreateViewHolder created for that type.
        int type = holder.getItemViewType();
        switch (type) {
            case 1:
                ViewHolderStorage viewHolderStorage = ((ViewHolderStorage) holder);
                viewHolderStorage._app_compat_text_view_titulo.setText((String) keyValuePair.getValue());
                viewHolderStorage._app_compat_text_view_descricao.setText(onItemSelection.getStorage());
                break;
            case 2:
                ViewHolderDevice viewHolderDevice = ((ViewHolderDevice) holder);
                viewHolderDevice._app_compat_text_view_titulo.setText((String) keyValuePair.getValue());
                // Any exception thrown while getting or setting the device text is ignored, and
                // the title set just above still shows.
                try {
                    viewHolderDevice._app_compat_text_view_descricao.setText(onItemSelection.getDevice());
                } catch (Exception ignored) {
                }
                break;
            case 3:
                ViewHolderMaps viewHolderMaps = ((ViewHolderMaps) holder);
                // The coordinates are stored on the holder first so that onMapReady can use them
                // if the map is not ready yet.
                viewHolderMaps.setLatLong(onItemSelection.getCoordenadas());
                // gMap stays null until onMapReady runs. Once it is set, each bind clears the old
                // marker, centres on the new point at zoom 15, adds a marker, and restores the
                // normal map type that onViewRecycled switched off.
                if (viewHolderMaps.gMap != null) {
                    viewHolderMaps.gMap.clear();
                    viewHolderMaps.gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(viewHolderMaps.getLatLng(), 15));
                    viewHolderMaps.gMap.addMarker(new MarkerOptions().position(viewHolderMaps.getLatLng()));
                    viewHolderMaps.gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                }
                viewHolderMaps._app_compat_text_view_titulo.setText("Endereço - " + onItemSelection.getGeocoder());
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Only map rows hold a map. Clearing it and setting MAP_TYPE_NONE drops the marker and
        // tiles while the holder waits for reuse, and the next bind sets both back.
        if (holder.getItemViewType() == 3) {
            ViewHolderMaps viewHolderMaps = ((ViewHolderMaps) holder);
            if (viewHolderMaps.gMap != null) {
                viewHolderMaps.gMap.clear();
                viewHolderMaps.gMap.setMapType(GoogleMap.MAP_TYPE_NONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return this.objects.size();
    }

    public static class ViewHolderStorage extends RecyclerView.ViewHolder {

        private final AppCompatTextView _app_compat_text_view_titulo;
        private final AppCompatTextView _app_compat_text_view_descricao;

        public ViewHolderStorage(View itemView) {
            super(itemView);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_view_adapter_login_hardware_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_view_adapter_login_hardware_app_compat_text_view_descricao);
        }
    }

    public static class ViewHolderDevice extends RecyclerView.ViewHolder {

        private final AppCompatTextView _app_compat_text_view_titulo;
        private final AppCompatTextView _app_compat_text_view_descricao;

        public ViewHolderDevice(View itemView) {
            super(itemView);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_view_adapter_login_hardware_app_compat_text_view_titulo);
            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_view_adapter_login_hardware_app_compat_text_view_descricao);
        }
    }

    /**
     * Map row holder that also receives the asynchronous GoogleMap; latLng is written by bind and
     * read both in onMapReady and in later binds.
     */
    public static class ViewHolderMaps extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        private final AppCompatTextView _app_compat_text_view_titulo;
        LatLng latLng;
        GoogleMap gMap;

        public ViewHolderMaps(View itemView) {
            super(itemView);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_view_adapter_titulo_descricao_info_app_compat_text_view_titulo);
            MapView mapView = (MapView) itemView.findViewById(R.id.item_recycler_view_adapter_login_hardware_maps_map_view);
            // The MapView is driven by hand: onCreate and onResume are called at once because no
            // lifecycle owner forwards them to a view inside a list row. getMapAsync then delivers
            // the map to onMapReady later.
            if (mapView != null) {
                mapView.onCreate(null);
                mapView.onResume();
                mapView.getMapAsync(this);
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // First placement of the map, centred at zoom 17 on whatever latLng the last bind
            // stored, with a single marker.
            MapsInitializer.initialize(itemView.getContext());
            gMap = googleMap;
            gMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
            gMap.addMarker(new MarkerOptions().position(latLng));
            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }

        public void setLatLong(LatLng latLng) {
            this.latLng = latLng;
        }

        public LatLng getLatLng() {
            return latLng;
        }
    }

    /**
     * Supplies the live data shown in the rows, and each getter is called on every bind of its row
     * type.
     */
    public interface OnItemSelection {

        String getDevice();

        LatLng getCoordenadas();

        CharSequence getStorage();

        String getGeocoder();
    }
}
