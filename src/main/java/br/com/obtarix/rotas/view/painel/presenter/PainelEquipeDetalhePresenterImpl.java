/*
 * Backs the team panel detail screen by holding its activity, map, list views and adapters, and by
 * turning PainelEquipeDetalhe records into list rows and map markers. The activity feeds it state
 * through view, setGoogleMap, setGoogleHelper, setPresenterUtil and setUsuarioLogado; adapter and
 * markerOptions then read that state through the getters. AreaFuncionalidade and PainelEquipe come
 * from the activity's intent on first access and are cached after that. Selecting a row in the
 * first list calls markerOptions, which drops a marker and zooms the map to it.
 */
package br.com.obtarix.rotas.view.painel.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.PainelEquipe;
import br.com.obtarix.db.PainelEquipeDetalhe;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.rotas.view.painel.view.PainelEquipeDetalheActivity;
import br.com.obtarix.rotas.view.painel.view.adapter.RecyclerViewAdapterPainelEquipeDetalhe;
import br.com.obtarix.rotas.view.painel.view.adapter.RecyclerViewAdapterPainelEquipeDetalheOne;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class PainelEquipeDetalhePresenterImpl implements PainelEquipeDetalhePresenter{

    private Activity activity;
    private Context context;
    private AreaFuncionalidade areaFuncionalidade;
    private PainelEquipe painelEquipe;
    private GoogleMap googleMap;
    /**
     * Stays null until the first adapter call, which uses that null to decide whether to create
     * it.
     */
    private RecyclerViewAdapterPainelEquipeDetalhe adapter;
    private RecyclerViewAdapterPainelEquipeDetalheOne adapterTwo;
    private PainelEquipeDetalheActivity painelEquipeDetalheActivity;
    private RecyclerView recyclerViewOne;
    private RecyclerView recyclerViewTwo;
    private AppCompatTextView _app_compat_text_view_empty;
    private GoogleApiHelper googleApiHelper;
    private UtilPresenter presenterUtil;
    private UsuarioLogado usuarioLogado;

    public PainelEquipeDetalhePresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity(){
        return activity;
    }

    /**
     * Loaded from the intent extra on first call; later calls return the cached object, even if
     * the intent changes.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        if(areaFuncionalidade == null){
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }

        return areaFuncionalidade;
    }

    @Override
    public PainelEquipe getPainelEquipe() {
        // A null result, when the extra is absent, is not cached, so the next call reads the
        // intent again.
        if(painelEquipe == null){
            painelEquipe = activity.getIntent().getParcelableExtra(EnumKeyExtra.PAINEL_EQUIPE.getValues());
        }
        return painelEquipe;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setClass(PainelEquipeDetalheActivity painelEquipeDetalheActivity) {
        this.painelEquipeDetalheActivity = painelEquipeDetalheActivity;
    }

    @Override
    public PainelEquipeDetalheActivity getPainelEquipeDetalheActivity(){
        return painelEquipeDetalheActivity;
    }

    @Override
    public RecyclerView getRecyclerViewOne() {
        return recyclerViewOne;
    }

    @Override
    public RecyclerView getRecyclerViewTwo() {
        return recyclerViewTwo;
    }

    @Override
    public AppCompatTextView getAppCompatTextViewEmpty() {
        return _app_compat_text_view_empty;
    }

    @Override
    public RecyclerViewAdapterPainelEquipeDetalhe getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerViewAdapterPainelEquipeDetalheOne getAdapterTwo() {
        return adapterTwo;
    }

    @Override
    public GoogleMap getGoogleMap() {
        return googleMap;
    }

    @Override
    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    public void setGoogleHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public void setRecyclerViewAdapterPainelEquipeDetalhe(RecyclerViewAdapterPainelEquipeDetalhe adapter) {
        this.adapter = adapter;
    }

    @Override
    public void adapter(List<PainelEquipeDetalhe> painelEquipeDetalhes) {

        // view must have run first, since getRecyclerViewOne is used without a null check.
        if(getAdapter() == null) {
            // The first call builds the adapter over the given list and sets up the first list as
            // a fixed-size vertical list.
            setRecyclerViewAdapterPainelEquipeDetalhe(new RecyclerViewAdapterPainelEquipeDetalhe(this, painelEquipeDetalhes));

            getRecyclerViewOne().setHasFixedSize(true);
            getRecyclerViewOne().setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            getRecyclerViewOne().setAdapter(getAdapter());
        }else{
            // Later calls swap the list in the existing adapter and redraw all rows.
            getAdapter().setItem(painelEquipeDetalhes);
            getAdapter().notifyDataSetChanged();
        }

        // The listener is set again on every call; a row selection is cast to PainelEquipeDetalhe
        // and shown on the map.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterPainelEquipeDetalhe.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                markerOptions((PainelEquipeDetalhe)object);
            }
        });

    }

    @Override
    public void legend() {
    }

    @Override
    public void view(RecyclerView recyclerViewOne, RecyclerView recyclerViewTwo, AppCompatTextView empty) {

        // Only stores the views; adapter is what attaches the first list to its adapter.
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewTwo = recyclerViewTwo;
        this._app_compat_text_view_empty = empty;
    }

    @Override
    public void markerOptions(PainelEquipeDetalhe painelEquipeDetalhe) {

        // The title is the record's inclusion date and the snippet its hours, shown when the
        // marker is tapped.
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(painelEquipeDetalhe.getLatitude(), painelEquipeDetalhe.getLongitude()));
        markerOptions.title(painelEquipeDetalhe.getDataInclusao());
        markerOptions.snippet(painelEquipeDetalhe.getHoras());

        // types maps the record's location type id to an enum value; when it returns null no icon
        // is set and the map draws its own default marker.
        EnumTipoLocalizacao enumTipoLocalizacao = EnumTipoLocalizacao.types(painelEquipeDetalhe.getIdTipoLocalizacao());
        if(enumTipoLocalizacao != null){

            switch (enumTipoLocalizacao){
                case PING:{
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_painel_equipe_detalhe));
                } break;
                case SINCRONISMO:{
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_sincronismo_painel_equipe_detalhe));
                } break;
                case CHECK_IN:{
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_check_in_painel_equipe_detalhe));
                } break;
                case CHECK_OUT:{
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_sincronismo_painel_equipe_detalhe));
                } break;
                case PDV:{
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pdv_painel_equipe_detalhe));
                } break;
                case RESIDENCIA:{
                    markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_residencia_painel_equipe_detalhe));
                } break;
                default:{
                    // Other types get a default marker tinted with the hue that UtilPresenter
                    // derives from the record's color, so setPresenterUtil must have been called.
                    markerOptions.icon(BitmapDescriptorFactory.defaultMarker(getUtilPresenter().getHUE(painelEquipeDetalhe.getCor())));
                }
            }

        }

        // Each call adds a new marker without removing earlier ones, so markers from past
        // selections stay on the map; setGoogleMap must have been called first.
        getGoogleMap().addMarker(markerOptions);
        // Zoom 15 is applied while the camera moves to the record's point.
        getGoogleMap().animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(painelEquipeDetalhe.getLatitude(), painelEquipeDetalhe.getLongitude()), 15.0f));
    }

    @Override
    public void detalheTwo(PainelEquipeDetalhe painelEquipeDetalhe) {
    }

    @Override
    public void toast(String message, int duration) {

    }

    @Override
    public void dialog(String message, boolean finish) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // finish travels on the dialog's tag so the callback reads it back from the dialog it
        // receives.
        builder.title("Alerta!").content(message).tag(finish).positiveText("Ok");
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                Boolean finish = (Boolean)dialog.getTag();
                // The tag unboxes to a boolean; true closes the activity once Ok is pressed, false
                // just dismisses the dialog.
                if(finish) {
                    getActivity().finish();
                }
            }
        });

        builder.show();
    }

    private void setRecyclerViewAdapterPainelEquipeDetalheOne(RecyclerViewAdapterPainelEquipeDetalheOne adapter) {
        this.adapterTwo = adapter;
    }

}
