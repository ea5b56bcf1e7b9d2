/*
 * Presents a map screen that shows user location details as markers, an optional heatmap, and a
 * bottom sheet listing users with a search box. The activity injects collaborators through setters
 * (map, util presenter, spotlight, login, recycler view, detail and user lists), and most methods
 * use them without null checks, so they must be set before setMap, heatMap or dialog run. setMap
 * fills the shared markers and mLatLngs lists, which heatMap and the card list's selection
 * callback read afterwards. Picking users in the bottom sheet runs point to filter the stored
 * details and build fresh marker options, then redraws through setMap with a refresh. Tapping a
 * marker's info window fills a horizontal snapping card list, and choosing a card reopens the
 * matching marker's info window.
 */
package br.com.obtarix.rotas.view.localizacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.db.Login;
import br.com.obtarix.rotas.view.localizacao.model.InfoWindowAdapter;
import br.com.obtarix.rotas.view.localizacao.view.LocalizacaoMapsActivity;
import br.com.obtarix.rotas.view.localizacao.view.RecyclerViewAdapterHistoricoDetalheLoc;
import br.com.obtarix.rotas.view.localizacao.view.RecyclerViewAdapterSearchSubordinadoDetalhe;
import br.com.obtarix.rotas.view.localizacao.view.RecyclerViewAdapterStatusSnapHelper;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.PicassoMarker;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.maps.android.heatmaps.HeatmapTileProvider;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocMapsPresenterImpl implements LocMapsPresenter {

    private LocalizacaoMapsActivity aClass;

    private UtilPresenter presenterUtil;
    private AreaFuncionalidade areaFuncionalidade;
    private Login login;
    /**
     * Markers added by setMap, each tagged with its detail; removed on refresh and searched
     * linearly to find the marker for a selected card.
     */
    private List<Marker> markers = new ArrayList<>();

    /**
     * Users shown in the bottom sheet; dialog reads its size for the count badge and hands it to
     * the search adapter.
     */
    private List<LocalizacaoUsuario> localizacaoUsuarios;
    /**
     * Full set of details given through locD; point filters this list but never replaces it.
     */
    private List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalhes;
    /**
     * Marker options matched by index to a detail list; point replaces this field with a new list
     * for the filtered details.
     */
    private List<MarkerOptions> markerOptionses;

    private Context _context;
    private Activity _activity;
    private GoogleMap mMap;
    /**
     * Holds only the most recently added marker; the complete set lives in markers.
     */
    private Marker marker;
    /**
     * Marker positions in the same order as markers; heatMap uses them as data and setMap centres
     * the camera on the last one.
     */
    private List<LatLng> mLatLngs = new ArrayList<>();
    /**
     * Current heatmap overlay, removed before a new one is added so heatmaps never stack.
     */
    private TileOverlay tileOverlay;

    private RecyclerView recycler_view;

    private GoogleApiHelper googleApiHelper;
    private SpotlightPresenter spotlightPresenter;
    private RecyclerViewAdapterSearchSubordinadoDetalhe adapterSearchSubordinadoDetalhe;
    private RecyclerViewAdapterStatusSnapHelper snapHelper;

    private View _view;
    private BottomSheetDialog bottomSheetDialog;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Stores only context and activity; every other collaborator arrives later through its setter.
     */
    public LocMapsPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read lazily from the launching intent and cached; if the extra is absent the field stays
        // null and the intent is read again on every call.
        if (areaFuncionalidade == null)
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());

        return areaFuncionalidade;
    }

    @Override
    public void setClass(LocalizacaoMapsActivity aClass) {
        this.aClass = aClass;
    }

    @Override
    public void locD(List<LocalizacaoUsuarioDetalhe> localizacaoUsuarioDetalhes, List<MarkerOptions> markerOptionses) {
        this.localizacaoUsuarioDetalhes = localizacaoUsuarioDetalhes;
        this.markerOptionses = markerOptionses;
    }

    @Override
    public void setSpotlightPresenterImpl(SpotlightPresenter spotlightPresenterImpl) {
        this.spotlightPresenter = spotlightPresenterImpl;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        this.recycler_view = recyclerView;
    }

    @Override
    public void heatMap() {
        // The provider takes the positions gathered by the last setMap call, so call setMap first
        // for the heatmap to match the markers.
        HeatmapTileProvider provider = new HeatmapTileProvider.Builder().data(mLatLngs).build();

        TileOverlayOptions tileOverlayOptions = new TileOverlayOptions().tileProvider(provider);

        // The old overlay is removed first; without this each call would stack another heatmap
        // layer on the map.
        if (getTileOverlay() != null)
            getTileOverlay().remove();

        setTileOverlay(mMap.addTileOverlay(tileOverlayOptions));
    }

    @Override
    public void mapType() {
        int type = getMap().getMapType();
        // Value 1 is GoogleMap.MAP_TYPE_NORMAL, so normal switches to hybrid and any other type
        // (hybrid, satellite, terrain, none) switches back to normal.
        if (type == 1) {
            mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        } else {
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    public void setTileOverlay(TileOverlay tileOverlay) {
        this.tileOverlay = tileOverlay;
    }

    @Override
    public TileOverlay getTileOverlay() {
        return this.tileOverlay;
    }

    @Override
    public void removeHeatMap() {
        // Removes the overlay from the map but keeps the reference, so a later heatMap call calls
        // remove on it once more before adding the new one.
        if (this.tileOverlay != null)
            this.tileOverlay.remove();
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this.recycler_view;
    }

    @Override
    public Login getLogin() {
        return this.login;
    }

    @Override
    public void toast(String msg, int type) {
        TastyToast.makeText(getContext(), msg, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void legend() {
        // Registers three legend items with the spotlight presenter; both the util and spotlight
        // presenters must be set first.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.NAVEGAR, EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.ICON_REFRESH);
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return this.googleApiHelper;
    }

    @Override
    public void setMap(final List<LocalizacaoUsuarioDetalhe> detalhes, List<MarkerOptions> markerOptionses, Boolean isRefresh) {

        // Without a refresh the new markers are added to those already on the map and in the
        // lists.
        if (isRefresh) {

            if (!mLatLngs.isEmpty()) {
                mLatLngs.clear();
            }

            if (!markers.isEmpty()) {
                // GoogleMap.clear removes every marker, overlay and shape, including any heatmap,
                // but only runs when markers were drawn before.
                mMap.clear();
            }

            for (Marker marker : markers) {
                marker.remove();
            }
            markers.clear();
        }

        for (int i = 0; i < detalhes.size(); i++) {

            LocalizacaoUsuarioDetalhe detalhe = detalhes.get(i);
            MarkerOptions markerOptions = markerOptionses.get(i);

            marker = mMap.addMarker(markerOptions);
            // The tag links each marker to its detail; the card list's selection callback compares
            // these tags to find the marker to open.
            marker.setTag(detalhe);
            markers.add(marker);
            mLatLngs.add(markerOptions.getPosition());

            Log.i(LocMapsPresenterImpl.class.getSimpleName(), String.valueOf(i));
        }

        if (!mLatLngs.isEmpty()) {
            // Zoom 17 on the last point added; with no points the camera falls back to the device
            // position reported by GoogleApiHelper.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngs.get(mLatLngs.size() - 1), 17f));
        } else {
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(getGoogleApiHelper().getLatLong(), 17f));
        }

        // One layout is inflated with no parent and shared by the info window adapter for every
        // marker.
        ViewGroup v = ((ViewGroup) getActivity().getLayoutInflater().inflate(R.layout.info_window_loc_map, null));

        InfoWindowAdapter informationWindow = new InfoWindowAdapter();
        informationWindow.setContext(getContext());
        informationWindow.setActivity(getActivity());
        informationWindow.setView(v);
        informationWindow.setTag(detalhes);
        informationWindow.setPresenterUtil(getPresenterUtil());
        informationWindow.onInfoCardListener(new InfoWindowAdapter.OnItemSelection() {
            @Override
            public void onSelection(Object item) {

                LocalizacaoUsuarioDetalhe detalheClicado = (LocalizacaoUsuarioDetalhe) item;
                // The clicked detail builds, from all details passed to setMap, the list shown in
                // the horizontal card list.
                List<LocalizacaoUsuarioDetalhe> detalheUsuario = detalheClicado.getDetalhes(detalhes);

                // The first click creates the adapter and wires the recycler view once; later
                // clicks only swap the item list on the same adapter.
                if (getAdapter() == null) {
                    setAdapter(new RecyclerViewAdapterStatusSnapHelper(getPresenterUtil(), detalheUsuario));
                    // LinearSnapHelper.attachToRecyclerView throws if the recycler already has an
                    // OnFlingListener, so any existing one is cleared before attaching.
                    getRecyclerView().setOnFlingListener(null);
                    getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    getRecyclerView().setAdapter(getAdapter());

                    SnapHelper helper = new LinearSnapHelper();
                    helper.attachToRecyclerView(getRecyclerView());

                    getAdapter().showInfoWindow(true);
                    getAdapter().scrollToPosition(detalheClicado.getData());
                    getAdapter().notifyDataSetChanged();
                } else {
                    getAdapter().setItemList(detalheUsuario);
                    getAdapter().showInfoWindow(true);
                    getAdapter().scrollToPosition(detalheClicado.getData());
                }

                // Set again on every info window click, so the latest listener replaces the
                // earlier one.
                getAdapter().setOnItemSelection(new RecyclerViewAdapterStatusSnapHelper.OnItemSelection() {
                    @Override
                    public void onSelection(Object item) {

                        LocalizacaoUsuarioDetalhe selected = (LocalizacaoUsuarioDetalhe) item;

                        // Linear search comparing marker tags with equals; the first match opens
                        // its info window and the loop stops, and no match leaves the map
                        // unchanged.
                        for (Marker m : markers) {
                            LocalizacaoUsuarioDetalhe detalhe = (LocalizacaoUsuarioDetalhe) m.getTag();

                            if (detalhe != null && detalhe.equals(selected)) {
                                m.showInfoWindow();
                                break;
                            }
                        }
                    }

                    @Override
                    public void onClose() {
                        // Closing empties the list and hides the cards without dropping the
                        // adapter, so the next marker click reuses it.
                        getAdapter().setItemList(new ArrayList<LocalizacaoUsuarioDetalhe>());
                        getAdapter().showInfoWindow(false);
                        getAdapter().notifyDataSetChanged();
                    }
                });
            }
        });

        mMap.setInfoWindowAdapter(informationWindow);
    }

    @Override
    public void setAdapter(RecyclerViewAdapterStatusSnapHelper adapter) {
        this.snapHelper = adapter;
    }

    @Override
    public RecyclerViewAdapterStatusSnapHelper getAdapter() {
        return this.snapHelper;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public void dialog() {

        try {

            // The view, dialog and behaviour are created on the first call and reused on every
            // later call.
            if (_view == null)
                _view = getActivity().getLayoutInflater().inflate(R.layout.bottomsheetdialog, null);

            if (bottomSheetDialog == null) {
                bottomSheetDialog = new BottomSheetDialog(getContext());
                bottomSheetDialog.setContentView(_view);
            }

            if (bottomSheetBehavior == null) {
                // This must follow setContentView, because the sheet container that
                // BottomSheetBehavior.from needs becomes the view's parent only once the content
                // is set.
                bottomSheetBehavior = BottomSheetBehavior.from((View) _view.getParent());
                bottomSheetBehavior.setBottomSheetCallback(bottomSheetCallback);
            }

            bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                }
            });
            // Collapsing on dismiss lets the explicit expand below reopen the sheet fully each
            // time.
            bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            });

            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

            AppCompatTextView quantidade = _view.findViewById(R.id.bottom_sheet_dialog_title_quantidade);
            RecyclerView recyclerView = _view.findViewById(R.id.bottom_sheet_dialog_recycler_view);
            SearchView searchView = _view.findViewById(R.id.bottom_sheet_dialog_search_view);

            // The badge shows the number of users; a null list throws here and ends up as the
            // error toast from the catch below.
            quantidade.setText(String.valueOf(localizacaoUsuarios.size()));
            // Badge background: black rectangle with a 2 px white stroke and a 35 px corner
            // radius.
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(Color.BLACK);
            gradientDrawable.setStroke(2, Color.WHITE);
            gradientDrawable.setCornerRadius(35f);
            quantidade.setBackground(gradientDrawable);

            // Empties and hides the horizontal card list so it does not stay on screen under the
            // open sheet.
            if (getAdapter() != null) {
                getAdapter().setItemList(new ArrayList<LocalizacaoUsuarioDetalhe>());
                getAdapter().showInfoWindow(false);
                getAdapter().notifyDataSetChanged();
            }

            // First call creates a four-column grid; later calls only refresh the user list of the
            // existing adapter.
            if (getAdapterSearchSubordinadoDetalhe() == null) {
                setAdapterSearchSubordinadoDetalhe(new RecyclerViewAdapterSearchSubordinadoDetalhe(getPresenterUtil(), getListLocalizacaoUsuario()));
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
                recyclerView.setAdapter(getAdapterSearchSubordinadoDetalhe());
            } else {
                getAdapterSearchSubordinadoDetalhe().setItemList(getListLocalizacaoUsuario());
                getAdapterSearchSubordinadoDetalhe().notifyDataSetChanged();
            }

            // search_src_text is the text field inside SearchView; the null check covers a layout
            // where it cannot be found.
            EditText searchEditText = searchView.findViewById(R.id.search_src_text);
            if (searchEditText != null) {
                searchEditText.setTextColor(getPresenterUtil().getColor(R.color.white));
                searchEditText.setHintTextColor(getPresenterUtil().getColor(R.color.semi_transparent_white));
                searchEditText.setHint("Buscar...");
            }

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each keystroke runs the adapter's filter; returning false leaves the default
                    // SearchView handling in place.
                    getAdapterSearchSubordinadoDetalhe().getFilter().filter(newText);
                    return false;
                }
            });

            // Reassigned on each dialog call, replacing the listener from the previous call.
            getAdapterSearchSubordinadoDetalhe().setOnItemSelection(new RecyclerViewAdapterSearchSubordinadoDetalhe.OnItemSelection() {
                @Override
                public void onSelection(Object item) {
                    List<Integer> mUserItems = (List<Integer>) item;
                    // Arguments are evaluated left to right, so point replaces the markerOptionses
                    // field before it is read, and setMap receives the newly filtered options
                    // matched to the filtered details.
                    setMap(point(mUserItems), markerOptionses, true);
                }

                @Override
                public void onSelectionLong(Object item) {

                    // A long press opens a history dialog for that one user.
                    final LocalizacaoUsuario localizacaoUsuario = (LocalizacaoUsuario) item;

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.customView(R.layout.dialog_historico_detalhe_loc, false);
                    builder.title("Histórico - " + localizacaoUsuario.getUsuario());
                    builder.positiveText("Ok");

                    MaterialDialog dialog = builder.build();

                    if (dialog.getCustomView() != null) {
                        RecyclerView recyclerView = dialog.getCustomView().findViewById(R.id.dialog_historicos_detalhe_loc_recycler_view);
                        AppCompatTextView inicio = dialog.getCustomView().findViewById(R.id.dialog_historicos_detalhe_loc_text_view_inicio);
                        AppCompatTextView fim = dialog.getCustomView().findViewById(R.id.dialog_historicos_detalhe_loc_text_view_fim);
                        List<LocalizacaoUsuarioDetalhe> detalhe = localizacaoUsuario.getLocalizacaoUsuarioDetalheList();

                        // Sorts the user's own detail list in place by getData, ascending, so the
                        // first and last items give the earliest and latest times.
                        Collections.sort(detalhe, new Comparator<LocalizacaoUsuarioDetalhe>() {
                            @Override
                            public int compare(LocalizacaoUsuarioDetalhe o1, LocalizacaoUsuarioDetalhe o2) {
                                return o1.getData().compareTo(o2.getData());
                            }
                        });

                        // Assumes the user has at least one detail; with a single detail the start
                        // and end both show its time.
                        String i = getPresenterUtil().getSimpleTime(detalhe.get(0).getData());
                        String f = getPresenterUtil().getSimpleTime(detalhe.get(detalhe.size() - 1).getData());

                        inicio.setText(i);
                        fim.setText(f);

                        RecyclerViewAdapterHistoricoDetalheLoc recyclerViewAdapterHistoricoDetalheLoc = new RecyclerViewAdapterHistoricoDetalheLoc(getPresenterUtil(), detalhe);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        recyclerView.setAdapter(recyclerViewAdapterHistoricoDetalheLoc);
                    }

                    dialog.show();
                }
            });

            // Shows the sheet only when it is not already on screen, so repeated calls refresh the
            // content without stacking dialogs.
            if (bottomSheetDialog != null && !bottomSheetDialog.isShowing())
                bottomSheetDialog.show();

        } catch (RuntimeException e) {
            // Any RuntimeException thrown while building the sheet shows an error toast with its
            // message instead of reaching the caller.
            toast(e.getMessage(), TastyToast.ERROR);
        }
    }

    @Override
    public void setAdapterSearchSubordinadoDetalhe(RecyclerViewAdapterSearchSubordinadoDetalhe adapterSearchSubordinadoDetalhe) {
        this.adapterSearchSubordinadoDetalhe = adapterSearchSubordinadoDetalhe;
    }

    @Override
    public RecyclerViewAdapterSearchSubordinadoDetalhe getAdapterSearchSubordinadoDetalhe() {
        return this.adapterSearchSubordinadoDetalhe;
    }

    /**
     * Keeps only the details whose user id is in mUserItems, builds a marker option for each in
     * the same order, and drops every other detail. Example: details of users 7, 7, 9 with 7 and 9
     * selected give idUsers [7, 9], two descriptors, and three markers, both of user 7 sharing one
     * icon.
     */
    private List<LocalizacaoUsuarioDetalhe> point(List<Integer> mUserItems) {

        List<LocalizacaoUsuarioDetalhe> auxDetalheLoc = new ArrayList<>();
        List<Integer> idUsers = new ArrayList<>();
        markerOptionses = new ArrayList<>();
        BitmapDescriptor bitmapDescriptor = null;
        List<BitmapDescriptor> descriptors = new ArrayList<>();
        PicassoMarker picassoMarker = new PicassoMarker(getContext());

        for (LocalizacaoUsuarioDetalhe localizacaoUsuarioDetalhe : localizacaoUsuarioDetalhes) {

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(new LatLng(localizacaoUsuarioDetalhe.getLatitude(), localizacaoUsuarioDetalhe.getLongitude()));

            if (mUserItems.contains(localizacaoUsuarioDetalhe.getIdUsuario())) {

                // A user's photo is decoded only on that user's first detail. Later details of the
                // same user reuse the descriptor stored for that user.
                if (!idUsers.contains(localizacaoUsuarioDetalhe.getIdUsuario())) {

                    // Reset for each new user so a user without an image stores null rather than
                    // the previous user's icon.
                    bitmapDescriptor = null;
                    if (localizacaoUsuarioDetalhe.getByteImagem() != null) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(localizacaoUsuarioDetalhe.getByteImagem(), 0, localizacaoUsuarioDetalhe.getByteImagem().length);
                        bitmapDescriptor = picassoMarker.pinBitmap(bitmap);
                    }

                    idUsers.add(localizacaoUsuarioDetalhe.getIdUsuario());
                    descriptors.add(bitmapDescriptor);
                }

                // idUsers and descriptors grow together, so a user's index in one finds that
                // user's icon in the other.
                bitmapDescriptor = descriptors.get(idUsers.indexOf(localizacaoUsuarioDetalhe.getIdUsuario()));

                // A null descriptor leaves the default marker icon in place.
                if (bitmapDescriptor != null)
                    markerOptions.icon(bitmapDescriptor);

                markerOptionses.add(markerOptions);
                auxDetalheLoc.add(localizacaoUsuarioDetalhe);
            }
        }

        return auxDetalheLoc;
    }

    @Override
    public void setListLocalizacaoUsuario(List<LocalizacaoUsuario> localizacaoUsuarios) {
        this.localizacaoUsuarios = localizacaoUsuarios;
    }

    @Override
    public List<LocalizacaoUsuario> getListLocalizacaoUsuario() {
        return this.localizacaoUsuarios;
    }

    @Override
    public void map(GoogleMap googleMap) {
        this.mMap = googleMap;
    }

    @Override
    public GoogleMap getMap() {
        return this.mMap;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    /**
     * Only STATE_HIDDEN acts: swiping the sheet fully away dismisses the dialog, and the dismiss
     * listener then collapses it; every other state is ignored.
     */
    private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
        @Override
        public void onStateChanged(@NonNull View bottomSheet, int newState) {

            switch (newState) {

                case BottomSheetBehavior.STATE_COLLAPSED: {

                    break;
                }
                case BottomSheetBehavior.STATE_DRAGGING: {

                    break;
                }
                case BottomSheetBehavior.STATE_EXPANDED: {

                    break;
                }
                case BottomSheetBehavior.STATE_HIDDEN: {

                    if (bottomSheetDialog != null)
                        bottomSheetDialog.dismiss();

                    break;
                }
                case BottomSheetBehavior.STATE_HALF_EXPANDED: {

                    break;
                }
                case BottomSheetBehavior.STATE_SETTLING: {

                    break;
                }
            }
        }

        @Override
        public void onSlide(@NonNull View bottomSheet, float slideOffset) {

        }
    };
}
