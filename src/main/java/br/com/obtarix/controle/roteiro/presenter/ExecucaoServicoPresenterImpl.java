/*
 * Drives the execution screen of one route client. It reads the route client, the client and the
 * functional area from the launching intent, lists the chosen form's questions in a filterable
 * RecyclerView, works out the filling status from the stored answers, and runs the check-out
 * through the shared CoordenadasPresenter. Collaborators such as the util, coordinates, camera,
 * photo and spotlight presenters are injected by setters, and they must be set before the methods
 * that dereference them run. The route client, the route and the client are loaded lazily and kept
 * in fields. The client answer record is reached through them on each call and is written by
 * observacao and httPoint.
 */
package br.com.obtarix.controle.roteiro.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.controle.roteiro.vew.ExecucaoServicoActivity;
import br.com.obtarix.controle.roteiro.vew.adapter.RecyclerAdapterQuestionarioExecucaoServico;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Estado;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of ExecucaoServicoActivity: the questionnaire of one route client, its answers, the
 * check-out and the route answer that is sent.
 */
public class ExecucaoServicoPresenterImpl implements ExecucaoServicoPresenter {

    /**
     * The context serves toasts, dialogs and layout managers; the activity supplies the intent
     * that the lazy getters read.
     */
    private Context context;
    private Activity activity;
    private RecyclerAdapterQuestionarioExecucaoServico adapter;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private GoogleApiHelper googleApiHelper;
    private UtilPresenter presenterUtil;
    private CameraPresenter cameraPresenter;
    private UsuarioLogado usuarioLogado;
    private Login login;
    /**
     * Starts as an empty list rather than null, so readers get an empty list until setEstados
     * stores the caller's list in its place.
     */
    private List<Estado> estados = new ArrayList<>();
    private SavePhotoPresenter savePhotoPresenter;
    private ExecucaoServicoActivity servicoActivity;
    private CoordenadasPresenter presenterCoord;
    private OnReturnCoordenadas onReturnCoordenadas;
    private OnRoteiroServico onRoteiroServico;
    private SpotlightPresenter spotlightPresenter;
    private Formulario formulario;
    private Questionario questionario;
    private QuestionarioCriterio questionarioCriterio;
    private LoadObjectPresenter loadObjectPresenter;
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Lazily filled caches: rotaCliente comes from the LONG extra, rotaUsuario from rotaCliente,
     * and cliente from the CLIENTE extra. None of them is cleared, so the screen keeps the first
     * non-null values it loads.
     */
    private RotaCliente rotaCliente;
    private RotaUsuario rotaUsuario;
    private Cliente cliente;

    public ExecucaoServicoPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void setAdapter(RecyclerAdapterQuestionarioExecucaoServico adapter) {
        this.adapter = adapter;
    }

    @Override
    public RecyclerAdapterQuestionarioExecucaoServico getAdapter() {
        return adapter;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    /**
     * The images saved by code 16; the list is redrawn so the photo question shows its count.
     */
    @Override
    public void dialogPhoto(List<RotaImagemResposta> rotaImagemRespostaList) {
        // A length of 2 is not above 2, so this toast is short.
        toast(rotaImagemRespostaList.size() + " imagem(ns) salva(s).", 2);
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void adapter(List<Questionario> questionarioList) {

        // The first call builds the list; later calls swap the items and redraw.
        if (getAdapter() == null) {
            // view() must have been called first, or getRecyclerView() is null. The layout manager
            // and adapter are attached only on this first call, because every later call takes the
            // else branch.
            setAdapter(new RecyclerAdapterQuestionarioExecucaoServico(this, questionarioList));
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(questionarioList);
            getAdapter().notifyDataSetChanged();
        }

        // The listener is set again on every call and replaces the previous one. getAdapter() is
        // read inside onQueryTextChange, so filtering uses whichever adapter is current at typing
        // time.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submission to the SearchView's default handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapter().getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * No drawable: used for the unused sides of compound drawables.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    /**
     * Free note of the visit, stored on the client answer record.
     */
    @Override
    public void observacao() {
        // The answer record exists only after check-in, so a null here stops the edit and shows a
        // toast.
        final RotaClienteResposta rotaClienteResposta = getRotaClienteResposta();
        if (rotaClienteResposta == null) {
            toast("Faça o check-in no cliente.", 2);
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Observação");
        builder.inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // The current note pre-fills the field. The true flag allows empty input, so saving an
        // empty field clears the note.
        builder.input("Observação", rotaClienteResposta.getObservacao(), true, new MaterialDialog.InputCallback() {
            @Override
            public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                // The update time is refreshed together with the note, and update() then writes
                // both to the stored record.
                rotaClienteResposta.setObservacao(input.toString());
                rotaClienteResposta.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
                rotaClienteResposta.update();
            }
        });
        builder.positiveText("Salvar");
        builder.negativeText("Cancelar");
        builder.show();
    }

    /**
     * Several forms: the user picks one; its questions are then listed.
     */
    @Override
    public void dialogF(final List<Formulario> formularioList) {
        // Names are collected in list order, so the position the dialog reports indexes
        // formularioList directly.
        List<String> nomes = new ArrayList<>();
        for (Formulario f : formularioList) {
            nomes.add(f.getNome());
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
        builder.title("Formulários");
        builder.items(nomes);
        // The dialog cannot be dismissed without a pick. Until a form is chosen, status() reports
        // the screen as not filled.
        builder.cancelable(false);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                setFormulario(formularioList.get(position));
                // The chosen form's questions go through adapter(), which builds the list on the
                // first pick and refreshes it on later ones.
                adapter(getFormulario().getQuestionario());
            }
        });
        builder.show();
    }

    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    /**
     * The route client whose local id came in the LONG extra.
     */
    @Override
    public RotaCliente getRotaCliente() {
        if (rotaCliente == null) {
            // When the extra is missing, -1L is used as the id. A null result from load is not
            // cached, so the lookup runs again on the next call.
            long id = getActivity().getIntent().getLongExtra(EnumKeyExtra.LONG.getValues(), -1L);
            rotaCliente = ObtarixApplication.getDaoSession().getRotaClienteDao().load(id);
        }
        return rotaCliente;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public LatLng getLatLong() {
        // Returns null instead of failing when no GoogleApiHelper has been set.
        return getGoogleApiHelper() != null ? getGoogleApiHelper().getLatLong() : null;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    /**
     * Complete when every mandatory question has an answer, not filled when no question has one.
     */
    @Override
    public EnumStatusExecucao status() {
        if (getFormulario() == null) {
            return EnumStatusExecucao.NAO_PREENCHIMENTO;
        }
        // Each question's stored answer is fetched for this area, form, route and route client,
        // and an empty string counts as unanswered. Example: with question A mandatory and empty
        // and question B answered, both flags end up true and the result is
        // PREENCHIMENTO_INCOMPLETO; with A also empty and B empty, only faltaObrigatorio is true,
        // giving NAO_PREENCHIMENTO. A form with no questions, or with only optional ones left
        // empty, is complete.
        boolean algum = false;
        boolean faltaObrigatorio = false;
        for (Questionario q : getFormulario().getQuestionario()) {
            String resposta = q.getRotaClienteQuestionarioResposta(getAreaFuncionalidade(), getFormulario(), getRotaUsuario(), getRotaCliente());
            if (resposta.isEmpty()) {
                if (Boolean.TRUE.equals(q.getObrigatorio())) {
                    faltaObrigatorio = true;
                }
            } else {
                algum = true;
            }
        }
        if (faltaObrigatorio) {
            return algum ? EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO : EnumStatusExecucao.NAO_PREENCHIMENTO;
        }
        return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public List<Estado> getEstados() {
        return estados;
    }

    @Override
    public void setEstados(List<Estado> estadoList) {
        this.estados = estadoList;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public ExecucaoServicoActivity getExecucaoServicoActivity() {
        return servicoActivity;
    }

    @Override
    public void setClass(ExecucaoServicoActivity servicoActivity) {
        this.servicoActivity = servicoActivity;
    }

    @Override
    public CoordenadasPresenter getCoordenadasPresenter() {
        return presenterCoord;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter presenterCoord) {
        this.presenterCoord = presenterCoord;
    }

    /**
     * Check-out at the client; the activity's callback closes the client answer and sends it.
     */
    @Override
    public void onCheckOut() {
        // Only PREENCHIMENTO_COMPLETO passes. A form that was never chosen also stops here,
        // because status() maps it to NAO_PREENCHIMENTO.
        if (status() == EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO || status() == EnumStatusExecucao.NAO_PREENCHIMENTO) {
            toast("Responda as perguntas obrigatórias.", 2);
            return;
        }
        // The coordinates presenter is shared with the check-in flow, so every field is set again
        // before each use. The callback injected by setOnCoordenadas receives the result, and
        // CHECK_OUT selects the flow type.
        getCoordenadasPresenter().setOnReturnCoordenadas(onReturnCoordenadas());
        getCoordenadasPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
        getCoordenadasPresenter().setSubFuncionalidade(getSubFuncionalidade());
        getCoordenadasPresenter().setUsuarioLogado(getUsuarioLogado());
        getCoordenadasPresenter().setCliente(getCliente());
        getCoordenadasPresenter().setTypeFlow(EnumTypeCheck.CHECK_OUT.getType());

        // When isRegraInOut holds, the reading is saved at once; otherwise the presenter's dialog
        // is shown first.
        if (getCoordenadasPresenter().isRegraInOut()) {
            getCoordenadasPresenter().onSave();
        } else {
            getCoordenadasPresenter().dialogShow();
        }
    }

    @Override
    public OnReturnCoordenadas onReturnCoordenadas() {
        return onReturnCoordenadas;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onReturnCoordenadas) {
        this.onReturnCoordenadas = onReturnCoordenadas;
    }

    /**
     * Writes the check-out reading on the client answer record.
     */
    @Override
    public void httPoint(DistanceTo distanceTo) {
        // Nothing is written before check-in or without a reading. The check-out time and the
        // update time come from two separate calls.
        RotaClienteResposta rotaClienteResposta = getRotaClienteResposta();
        if (rotaClienteResposta == null || distanceTo == null) {
            return;
        }
        rotaClienteResposta.setCheckOut(getPresenterUtil().getSimpleDateTimeFormat());
        rotaClienteResposta.setLatitudeOut(distanceTo.getLatitude());
        rotaClienteResposta.setLongitudeOut(distanceTo.getLongitude());
        rotaClienteResposta.setBateriaOut(getPresenterUtil().getBatteryManager());
        rotaClienteResposta.setRedeOut(getPresenterUtil().getCheckNetworkStatus().getMensagem());
        // The flag is set along with the out position, battery and network values, and one
        // update() then writes them all.
        rotaClienteResposta.setIsCheckOut(true);
        rotaClienteResposta.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        rotaClienteResposta.update();
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper googleApiHelper) {
        this.googleApiHelper = googleApiHelper;
    }

    @Override
    public OnRoteiroServico onRoteiroServico() {
        return onRoteiroServico;
    }

    @Override
    public void setOnRoteiroServico(OnRoteiroServico onRoteiroServico) {
        this.onRoteiroServico = onRoteiroServico;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    /**
     * The route of the route client (its RotaUsuarioId).
     */
    @Override
    public RotaUsuario getRotaUsuario() {
        // The route is loaded only once the route client is known. While the route client is
        // missing, the field stays null and the load is retried on the next call.
        if (rotaUsuario == null && getRotaCliente() != null) {
            rotaUsuario = ObtarixApplication.getDaoSession().getRotaUsuarioDao().load(getRotaCliente().getRotaUsuarioId());
        }
        return rotaUsuario;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            // The client arrives as a Parcelable extra. If the extra is absent, the field stays
            // null and is read again on the next call.
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenter loadObjectPresenter) {
        this.loadObjectPresenter = loadObjectPresenter;
    }

    @Override
    public LoadObjectPresenter getLoadObjectPresenter() {
        return loadObjectPresenter;
    }

    @Override
    public void toast(String msg, int lenght) {
        // A length above 2 gives a long toast. Every call in this class passes 2, so all of them
        // are short.
        Toast.makeText(getContext(), msg, lenght > 2 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public RotaClienteResposta getRotaClienteResposta() {
        // Returns null when the route client or route is unknown or no answer exists yet;
        // observacao and httPoint treat that as not checked in.
        RotaResposta rotaResposta = getRotaResposta();
        return rotaResposta != null ? rotaResposta.getRotaClienteResposta() : null;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SubFuncionalidade getSubFuncionalidade() {
        // The null is what onCheckOut hands to the coordinates presenter as the sub-functionality.
        return null;
    }

    /**
     * The answer of this route at this client, written by the check-in.
     */
    @Override
    public RotaResposta getRotaResposta() {
        // Both lazy getters must resolve, or there is nothing to look the answer up by.
        if (getRotaCliente() == null || getRotaUsuario() == null) {
            return null;
        }
        return getRotaCliente().getRotaResposta(getRotaUsuario());
    }

    @Override
    public void legend() {
        // Passes the LUPA and INFO_LEGENDA items, together with the spotlight presenter, to the
        // util presenter; both presenters must be set.
        getPresenterUtil().addLegendaAction(getSpotlightPresenter(), EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    /**
     * Position of the Questionario with the given idCodigo, or null when absent.
     */
    @Override
    public Integer getItemIndexById(List<Object> lista, int id) {
        // Linear scan in list order that skips entries which are not Questionario, so the first
        // match wins when ids repeat. Example: for [header, q(7), q(9)] and id 9 the result is 2.
        // The null check avoids unboxing a missing id in the == comparison.
        for (int i = 0; i < lista.size(); i++) {
            Object o = lista.get(i);
            if (o instanceof Questionario && ((Questionario) o).getIdCodigo() != null
                    && ((Questionario) o).getIdCodigo() == id) {
                return i;
            }
        }
        return null;
    }
}
