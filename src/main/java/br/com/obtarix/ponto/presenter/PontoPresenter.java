/*
 * Contract for the presenter of the screen run by PontoActivity. It exposes the owning
 * PontoActivity and a platform context, the logged user and login, and collaborator presenters for
 * utilities, camera, spotlight and Google API access. It also covers the recycler views and
 * adapters for displacements and entries, the current location, captured image bytes, and dialogs
 * for legend, date picking, occurrences, locations and receipts. Much of this state is reached
 * through getter and setter pairs, so an implementation is configured by calling the setters.
 */
package br.com.obtarix.ponto.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Deslocamento;
import br.com.obtarix.db.DetalheApontamento;
import br.com.obtarix.db.LocalIntermediario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.OcorrenciaPontoEletronico;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.ponto.PontoActivity;
import br.com.obtarix.ponto.model.LocalApontamento;
import br.com.obtarix.ponto.view.RecyclerViewAdapterPonto;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumTipoMenuPontoEletronico;
import br.com.obtarix.util.enums.EnumTypeIcon;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public interface PontoPresenter{

    void setClass(PontoActivity clazz);
    /**
     * Typed as PontoActivity and paired with setClass, whereas getActivity below returns a plain
     * Activity.
     */
    PontoActivity getActivitty();

    Context getContext();
    Activity getActivity();

    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    Login getLogin();
    void setLogin(Login login);

    AreaFuncionalidade getAreaFuncionalidade();

    UtilPresenter getPresenterUtil();
    void setPresenterUtil(UtilPresenter presenterUtil);

    CameraPresenter getPresenterCam();
    void setPresenterCam(CameraPresenter presenterCam);

    SpotlightPresenter getSpotlightPresenter();
    void setSpotlightPresenterImpl(SpotlightPresenter spotlightPresenter);

    GoogleApiHelper getGoogleApiHelper();
    void setGoogleApiHelper(GoogleApiHelper googleApiHelper);

    void toast(String message,int status);



    RecyclerViewAdapterPonto getAdapterPonto();

    void setAdapterPonto(RecyclerViewAdapterPonto adapterPonto);

    int opacity(String color);

    View icon(EnumTypeIcon type);

    boolean isHC();

    boolean isHF();

    Deslocamento getDeslocamento();
    void setDeslocamento(Deslocamento deslocamento);

    /**
     * This getter pairs with setInputStream, the setter that takes a TreatmentObtarix.
     */
    TreatmentObtarix getTreatmentInputStream();
    void setInputStream(TreatmentObtarix inputStream);

    boolean isTimeAutomatic();

    String getObservacao();
    void setObservacao(String observacao);

    DetalheApontamento getDetalheApontamento();
    void      setDetalheApontamento(DetalheApontamento detalheApontamento);
    void      updateDetalhamentoApontamento(byte[] image);
    DetalheApontamento getGUID(String GUID);

    /**
     * Raw image bytes; updateDetalhamentoApontamento also takes an image as a byte array.
     */
    byte[] getBytes();
    void setImageByteArray(byte[] imageByteArray);

    void notifyDataSetChanged();

    /**
     * The position is offered both as a platform Location and as a Maps LatLng.
     */
    Location getLocation();
    Drawable getDrawable();
    LatLng getLatLong();

    String getWorking(String current,String hits);

    void updateObservacao(String observacao);
    String getObservacao(Valor valor);

    void adapter(List<Deslocamento> deslocamentos);
    RecyclerView getRecyclerView();
    void view(RecyclerView recyclerView);
    DetalheApontamento detalheApontamento(Valor valor);
    /**
     * Turns a list of LocalIntermediario entries into a list of LocalApontamento.
     */
    List<LocalApontamento> group(List<LocalIntermediario> deslocamentos);
    /**
     * RecyclerViewAdapterApontamento is not imported, so it resolves to this same presenter
     * package.
     */
    RecyclerViewAdapterApontamento getRecyclerViewAdapterApontamento();
    void setRecyclerViewAdapterApontamento(RecyclerViewAdapterApontamento recyclerViewAdapter);
    void dialogInfo(String title,String message);

    void legend();
    void datePicker(EnumTipoMenuPontoEletronico tipoMenu);
    void apontamento(List<Valor> adapters,Deslocamento deslocamento);
    void dialogOcorrencia(List<OcorrenciaPontoEletronico> ocorrencias);
    LocalIntermediario getLocalDeslocamento(Deslocamento deslocamento,Valor adapter,Integer LOCAL);
    void locais(Deslocamento deslocamento);
    void dialogComprovante(List<ApontamentoSubordinadosDetalhe> gerencia);
    /**
     * Holds a MaterialDialog through its own getter and setter, separate from dialogOcorrencia,
     * which takes the occurrence list.
     */
    MaterialDialog getDialogOcorrencia();
    void setDialogOcorrencia(MaterialDialog dialog);
}
