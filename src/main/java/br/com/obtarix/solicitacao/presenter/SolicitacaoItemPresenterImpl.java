/*
 * Drives the item screen of one material request and keeps the state that the screen's dialogs
 * share. The activity first injects helpers with the setters and calls view(). Choosing a client
 * runs checkIn, which hands the client to the coordinates presenter. Picking a form starts a task
 * that loads its questions, and dialogQuestionario shows them, recording answered question ids in
 * respondidas. status() checks that set before "Salvar" starts the task that loads materials,
 * which adapter() lists. Tapping a material asks for its quantity, and item() then inserts,
 * updates or deletes the matching SolicitacaoMaterialItem through the DAO session.
 */
package br.com.obtarix.solicitacao.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.check.model.DistanceTo;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Material;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.SolicitacaoMaterial;
import br.com.obtarix.db.SolicitacaoMaterialClienteQuestionarioResposta;
import br.com.obtarix.db.SolicitacaoMaterialClienteResposta;
import br.com.obtarix.db.SolicitacaoMaterialItem;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.solicitacao.view.SolicitacaoCarrinhoActivity;
import br.com.obtarix.solicitacao.view.SolicitacaoItemActivity;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterQuestionarioSolicitacaoMaterial;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoCliente;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoFormulario;
import br.com.obtarix.solicitacao.view.adapter.RecyclerViewAdapterSolicitacaoItem;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.tracker.model.TrackerTask;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * Item screen of a material request: client (check-in), the area's form, then the materials with
 * their quantities; the cart button opens SolicitacaoCarrinhoActivity.
 */
public class SolicitacaoItemPresenterImpl implements SolicitacaoItemPresenter {

    private final Context context;
    private final Activity activity;
    /**
     * Rebuilt by every adapter() call; quantidade() and the search listener use whichever instance
     * was built last.
     */
    private RecyclerViewAdapterSolicitacaoItem adapter;
    private RecyclerViewAdapterQuestionarioSolicitacaoMaterial adapterQuestionario;
    private UtilPresenter presenterUtil;
    private LoadObjectPresenter presenterObject;
    private CoordenadasPresenter presenterCoord;
    private AreaFuncionalidade areaFuncionalidade;
    private SolicitacaoMaterial solicitacaoMaterial;
    private SolicitacaoItemActivity solicitacaoItemActivity;
    private MaterialDialog dialogCliente;
    private Login login;
    private UsuarioLogado usuarioLogado;
    private Formulario formulario;
    private GoogleApiHelper googleApiHelper;
    private OnReturnCoordenadas onReturnCoordenadas;
    /**
     * Set only by view(), which must run before adapter(), since adapter() calls methods on it
     * without a null check.
     */
    private RecyclerView _recyclerView;
    private SearchView _searchView;
    /**
     * Boxed so that null means the intent has not been read yet; see getIsNewSolicitacao().
     */
    private Boolean isNewSolicitacao;
    /**
     * Questions of the form shown last, replaced by each dialogQuestionario call. It starts empty,
     * so status() reports complete before any form is loaded.
     */
    private List<Questionario> questionarios = new ArrayList<>();
    /**
     * Ids (getIdCodigo) of the questions that count as answered. resposta() and the photo, default
     * and multiple-choice callbacks add to it, and an empty text answer removes an id. status()
     * compares questionarios against it.
     */
    private final Set<Integer> respondidas = new HashSet<>();

    public SolicitacaoItemPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public RecyclerViewAdapterSolicitacaoItem getAdapter() {
        return adapter;
    }

    @Override
    public RecyclerViewAdapterQuestionarioSolicitacaoMaterial getAdapterQuestionario() {
        return adapterQuestionario;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public LoadObjectPresenter getLoadObjectPresenter() {
        return presenterObject;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read lazily from the intent and cached. A non-null value passed through a setter is
        // kept, and the intent is not read again.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public SolicitacaoMaterial getSolicitacaoMaterial() {
        if (solicitacaoMaterial == null) {
            solicitacaoMaterial = activity.getIntent().getParcelableExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues());
        }
        return solicitacaoMaterial;
    }

    @Override
    public SolicitacaoItemActivity getSolicitacaoItemActivity() {
        return solicitacaoItemActivity;
    }

    @Override
    public SolicitacaoItemPresenter getPresenter() {
        return this;
    }

    @Override
    public MaterialDialog getDialogCliente() {
        return dialogCliente;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return presenterCoord;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onReturnCoordenadas;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public Drawable getDrawable() {
        // Requires setPresenterUtil to have been called, because presenterUtil is dereferenced
        // here.
        return presenterUtil.getDrawable(R.drawable.ic_info_green_24dp);
    }

    @Override
    public List<SolicitacaoMaterialClienteQuestionarioResposta> getSolicitacaoMaterialClienteQuestionarioRespostaList() {
        List<SolicitacaoMaterialClienteQuestionarioResposta> respostas = new ArrayList<>();
        if (getSolicitacaoMaterial() != null) {
            // The request's cached answer list is reset before the loop reads it. The loop then
            // flattens the questionnaire answers of every client answer into one list. With no
            // request, the result is an empty list, not null.
            getSolicitacaoMaterial().resetSolicitacaoMaterialClienteRespostaList();
            for (SolicitacaoMaterialClienteResposta resposta : getSolicitacaoMaterial().getSolicitacaoMaterialClienteRespostaList()) {
                respostas.addAll(resposta.getSolicitacaoMaterialClienteQuestionarioRespostaList());
            }
        }
        return respostas;
    }

    @Override
    public Boolean getIsNewSolicitacao() {
        if (isNewSolicitacao == null) {
            // Defaults to true when the intent carries no boolean extra, so a screen opened
            // without the flag is treated as a new request.
            isNewSolicitacao = activity.getIntent().getBooleanExtra(EnumKeyExtra.BOOLEAN.getValues(), true);
        }
        return isNewSolicitacao;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterSolicitacaoItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setAdapterQuestionario(RecyclerViewAdapterQuestionarioSolicitacaoMaterial adapterQuestionario) {
        this.adapterQuestionario = adapterQuestionario;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setGoogleHelper(GoogleApiHelper googleHelper) {
        this.googleApiHelper = googleHelper;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas coordenadas) {
        this.onReturnCoordenadas = coordenadas;
    }

    @Override
    public void setDialogCliente(MaterialDialog materialDialogCliente) {
        this.dialogCliente = materialDialogCliente;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenter presenterObject) {
        this.presenterObject = presenterObject;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter presenterCoord) {
        this.presenterCoord = presenterCoord;
    }

    @Override
    public void setSolicitacaoMaterial(SolicitacaoMaterial solicitacaoMaterial) {
        this.solicitacaoMaterial = solicitacaoMaterial;
    }

    @Override
    public void setClass(SolicitacaoItemActivity activity) {
        this.solicitacaoItemActivity = activity;
    }

    @Override
    public void toast(String message, int type) {
        // The type argument is one of the TastyToast type constants, such as WARNING in
        // dialogQuestionario, and the toast always uses the long duration.
        TastyToast.makeText(context, message, TastyToast.LENGTH_LONG, type).show();
    }

    /**
     * Complete once every question of the form shown has an answer.
     */
    @Override
    public EnumStatusExecucao status() {
        // Stops at the first question whose id is missing from respondidas. For example, with
        // questions 4 and 7 and only 4 answered, it returns NAO_PREENCHIMENTO.
        for (Questionario questionario : questionarios) {
            if (!respondidas.contains(questionario.getIdCodigo())) {
                return EnumStatusExecucao.NAO_PREENCHIMENTO;
            }
        }
        return EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
    }

    @Override
    public void adapter(List<Material> materialList) {
        // Tapping a row opens the quantity dialog for that material, so each selection can change
        // the stored items.
        adapter = new RecyclerViewAdapterSolicitacaoItem(this, materialList);
        adapter.setOnItemSelection(new RecyclerViewAdapterSolicitacaoItem.OnItemSelection() {
            @Override
            public void onSelection(Material material) {
                quantidade(material);
            }
        });
        _recyclerView.setLayoutManager(new LinearLayoutManager(context));
        _recyclerView.setAdapter(adapter);
        // The search view is optional; without it the list is shown unfiltered.
        if (_searchView != null) {
            _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Each keystroke filters the current adapter. Returning false leaves the
                    // SearchView's default handling in place.
                    adapter.getFilter().filter(newText);
                    return false;
                }
            });
        }
    }

    /**
     * Asks the quantity of a material; an empty or zero quantity removes it from the request.
     */
    private void quantidade(final Material material) {
        new MaterialDialog.Builder(activity)
                .title(material.getNome())
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("Quantidade", "", true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        // A blank input maps to 0, so submitting an empty field removes the
                        // material. For example, "3" stores quantity 3, and "" or "0" deletes the
                        // item. The number input type accepts digits only.
                        Integer quantidade = input.toString().trim().isEmpty() ? 0 : Integer.valueOf(input.toString().trim());
                        item(material, quantidade);
                        // Redraws the whole list so the row shows the quantity just stored or
                        // removed.
                        adapter.notifyDataSetChanged();
                    }
                })
                .positiveText("Ok")
                .negativeText("Cancelar")
                .show();
    }

    /**
     * Needs a current request, because its GUID and id are read without a null check. Any quantity
     * of 0 or less deletes the existing item, or does nothing if there is none. A positive
     * quantity inserts a new item when none exists for this GUID, or updates the quantity of the
     * existing one.
     */
    private void item(Material material, Integer quantidade) {
        SolicitacaoMaterialItem item = material.getSolicitacaoMaterialItem(getSolicitacaoMaterial().getGUID());
        if (quantidade <= 0) {
            if (item != null) {
                item.delete();
            }
        } else if (item == null) {
            item = new SolicitacaoMaterialItem();
            // The new item is linked to the request both by GUID, which is what the lookup above
            // uses, and by the request's id.
            item.setGUID(getSolicitacaoMaterial().getGUID());
            item.setIdMaterial(material.getIdCodigo());
            item.setNome(material.getNome());
            item.setImagemMaterial(material.getImagem());
            item.setQuantidade(quantidade);
            item.setAtivo(true);
            item.setDataInclusao(presenterUtil.getSimpleDateTimeFormat());
            item.setSolicitacaoMaterialId(getSolicitacaoMaterial().getId());
            ObtarixApplication.getDaoSession().getSolicitacaoMaterialItemDao().insert(item);
        } else {
            item.setQuantidade(quantidade);
            item.update();
        }
        // Resets the request's cached item list after every change, so later reads of the item
        // list (such as the cart) do not reuse the list cached before the change.
        getSolicitacaoMaterial().resetSolicitacaoMaterialItemList();
    }

    @Override
    public void info() {
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }

    @Override
    public void dialog(String title, String message, final Boolean finish) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(message)
                .positiveText("Ok")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only closes the screen when finish is true; with false, the dialog is
                        // merely acknowledged, as in carrinho().
                        if (finish) {
                            activity.finish();
                        }
                    }
                })
                .show();
    }

    @Override
    public void dialogCliente(List<Cliente> clienteList) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("Cliente");
        builder.customView(R.layout.dialog_recycler_view, false);
        builder.negativeText("Cancelar");
        // Kept in a field so it can be reached through getDialogCliente. Selecting a client does
        // not dismiss it here; the dialog only offers a Cancel button.
        dialogCliente = builder.build();
        RecyclerView recyclerView = (RecyclerView) dialogCliente.getCustomView().findViewById(R.id.dialog_recycler_view);
        RecyclerViewAdapterSolicitacaoCliente adapterCliente = new RecyclerViewAdapterSolicitacaoCliente(this, clienteList);
        adapterCliente.setOnItemSelection(new RecyclerViewAdapterSolicitacaoCliente.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // Each tap on a client starts a check-in for that client.
                checkIn((Cliente) object);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterCliente);
        dialogCliente.show();
    }

    @Override
    public void dialogFormularios(List<Formulario> formularioList) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("Formulário");
        builder.customView(R.layout.dialog_recycler_view, false);
        final MaterialDialog dialog = builder.build();
        RecyclerView recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_recycler_view);
        RecyclerViewAdapterSolicitacaoFormulario adapterFormulario = new RecyclerViewAdapterSolicitacaoFormulario(this, formularioList);
        adapterFormulario.setOnItemSelection(new RecyclerViewAdapterSolicitacaoFormulario.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                // The form is stored before the task runs, because the task call reads its id back
                // through getFormulario(). Task code 18 receives the area and that id.
                setFormulario((Formulario) object);
                dialog.dismiss();
                solicitacaoItemActivity.getTask().execute(18, getAreaFuncionalidade(), getFormulario().getIdCodigo());
            }

            @Override
            public void onDismiss() {
                dialog.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterFormulario);
        dialog.show();
    }

    /**
     * The form's questions; "Salvar" loads the client's materials once every question is answered.
     */
    @Override
    public void dialogQuestionario(List<Questionario> questionarioList) {
        // Stored so status() checks exactly the questions shown in this dialog.
        this.questionarios = questionarioList;
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        // Falls back to a generic title when no form has been chosen.
        builder.title(getFormulario() != null ? getFormulario().getNome() : "Questionário");
        builder.customView(R.layout.dialog_recycler_view, false);
        builder.positiveText("Salvar");
        // Without autoDismiss(false), pressing "Salvar" would close the dialog even when questions
        // are still unanswered. The callback closes it itself only on success.
        builder.autoDismiss(false);
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                    dialog.dismiss();
                    // Task code 264 receives the area and the request's client, so a request must
                    // already exist at this point.
                    solicitacaoItemActivity.getTask().execute(264, getAreaFuncionalidade(), getSolicitacaoMaterial().getCliente());
                } else {
                    toast("Responda todas as perguntas.", TastyToast.WARNING);
                }
            }
        });
        MaterialDialog dialog = builder.build();
        RecyclerView recyclerView = (RecyclerView) dialog.getCustomView().findViewById(R.id.dialog_recycler_view);
        adapterQuestionario = new RecyclerViewAdapterQuestionarioSolicitacaoMaterial(this, questionarioList);
        adapterQuestionario.setOnItemSelection(new RecyclerViewAdapterQuestionarioSolicitacaoMaterial.OnItemSelection() {
            @Override
            public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                // For item-based answers, the item text is passed along with the criterion.
                // Because the criterion is non-null, resposta() stores such an answer even when
                // the item is null.
                resposta(questionario, questionarioItem != null ? questionarioItem.getItem() : null, questionarioCriterio);
            }

            @Override
            public void onPadrao(Questionario questionario) {
                // Default, photo and multiple-choice questions are marked answered without storing
                // any text through resposta().
                respondidas.add(questionario.getIdCodigo());
            }

            @Override
            public void onNumerico(Questionario questionario, String resposta) {
                resposta(questionario, resposta, null);
            }

            @Override
            public void onMask(Questionario questionario, String resposta) {
                resposta(questionario, resposta, null);
            }

            @Override
            public void onSimOuNao(Questionario questionario, Object object) {
                // The yes/no value is stored as its string form. A null value counts as an empty
                // answer and clears the question.
                resposta(questionario, object != null ? object.toString() : null, null);
            }

            @Override
            public void onTexto(Questionario questionario, String resposta) {
                resposta(questionario, resposta, null);
            }

            @Override
            public void onFoto(Questionario questionario) {
                respondidas.add(questionario.getIdCodigo());
            }

            @Override
            public void onGeolocalizacao(Questionario questionario, String resposta) {
                resposta(questionario, resposta, null);
            }

            @Override
            public void onMultiplaEscolha(Questionario questionario) {
                respondidas.add(questionario.getIdCodigo());
            }

            @Override
            public void onData(Questionario questionario, String resposta) {
                resposta(questionario, resposta, null);
            }

            @Override
            public void onResposta(Questionario questionario, String resposta) {
                resposta(questionario, resposta, null);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapterQuestionario);
        dialog.show();
    }

    /**
     * Stores one answer of the request's client; an empty text does not count as an answer.
     */
    private void resposta(Questionario questionario, String resposta, QuestionarioCriterio criterio) {
        // Example: onTexto with "  " trims to empty, and with no criterion the id is removed, so
        // status() reports the form incomplete again. A non-null criterion is always stored,
        // whatever the text.
        if (criterio == null && (resposta == null || resposta.trim().isEmpty())) {
            respondidas.remove(questionario.getIdCodigo());
            return;
        }
        // The area object writes the answer for the current request and form. The empty string and
        // null arguments are passed through as given.
        getAreaFuncionalidade().setSolicitacaoMaterialClienteQuestionarioResposta(presenterUtil, getSolicitacaoMaterial(),
                getFormulario(), null, resposta, "", questionario, criterio);
        respondidas.add(questionario.getIdCodigo());
    }

    @Override
    public void carrinho() {
        // Without a request there is nothing to show in the cart, so an alert is shown and the
        // screen stays open (finish is false).
        if (getSolicitacaoMaterial() == null) {
            dialog("Alerta!", "Escolha o cliente da solicitação.", false);
            return;
        }
        Intent intent = new Intent(context, SolicitacaoCarrinhoActivity.class);
        intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), getAreaFuncionalidade());
        intent.putExtra(EnumKeyExtra.SOLICITACAO_MATERIAL.getValues(), getSolicitacaoMaterial());
        // Started for a result so the cart's reply comes back to this activity tagged with request
        // code 263.
        activity.startActivityForResult(intent, 263);
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    @Override
    public void questionario(Cliente cliente) {
        // Loads the forms available to the logged-in user's position (getIdCargo) for the
        // material-request form type, using task code 32.
        solicitacaoItemActivity.getTask().execute(32, getAreaFuncionalidade(), usuarioLogado.getIdCargo(),
                br.com.obtarix.business.model.EnumTipoFormulario.SOLICITACAO_MATERIAL.getValue());
    }

    /**
     * Sends the check-in point; a failure only loses the tracking point.
     */
    @Override
    public void httPoint(DistanceTo distanceTo) {
        try {
            final JSONObject jsonPacket = new JSONObject();
            // The field keys are read from the DistanceTo instance's constants. usuarioLogado and
            // presenterCoord's client must already be set, as checkIn does.
            jsonPacket.put(distanceTo.ID_EMPRESA, getUsuarioLogado().getIdEmpresa());
            jsonPacket.put(distanceTo.ID_USUARIO, getUsuarioLogado().getIdUsuario());
            jsonPacket.put(distanceTo.ID_CLIENTE, presenterCoord.getCliente().getIdCodigo());
            jsonPacket.put(distanceTo.ID_TIPO_LOCALIZACAO, distanceTo.getTipoLocal());
            jsonPacket.put(distanceTo.ID_TIPO_FUNCIONALIDADE, getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            jsonPacket.put(distanceTo.LATITUDE, distanceTo.getLatitude());
            jsonPacket.put(distanceTo.LONGITUDE, distanceTo.getLongitude());
            // Accuracy, speed, altitude and timestamp are added only when a Location is present;
            // latitude and longitude are always sent.
            if (distanceTo.getLocation() != null) {
                jsonPacket.put(distanceTo.PRECISAO, distanceTo.getLocation().getAccuracy());
                jsonPacket.put(distanceTo.VELOCIDADE, getPresenterUtil().speed(distanceTo.getLocation().getSpeed()));
                jsonPacket.put(distanceTo.ALTITUDE, distanceTo.getLocation().getAltitude());
                jsonPacket.put(distanceTo.TEMPO, getPresenterUtil().getSimpleDateFormatISO());
            }
            jsonPacket.put(distanceTo.STATUS_BATERIA, getPresenterUtil().getBatteryManager());
            jsonPacket.put(distanceTo.STATUS_REDE, getPresenterUtil().getCheckNetworkStatus().getMensagem());
            jsonPacket.put(distanceTo.NUMERO_TELEFONE, getPresenterUtil().getNumberPhone());
            jsonPacket.put(distanceTo.NOME_EQUIPAMENTO, getPresenterUtil().getNomeEquipamento());
            final ProgressBarAsyncNotifier taskProgress = new ProgressBarAsyncNotifier<>(solicitacaoItemActivity, "Envio", "enviando...");
            // The progress dialog is hidden, so sending the point happens without blocking the
            // screen. The JSON text is passed to TrackerTask with code 58.
            taskProgress.setIsVisibleProgress(false);
            new TrackerTask(taskProgress).execute(58, jsonPacket.toString());
        } catch (Exception e) {
            // The tracking point is lost; the request goes on.
        }
    }

    /**
     * Check-in at the chosen client; the activity's OnReturnCoordenadas builds the request.
     */
    @Override
    public void checkIn(Cliente cliente) {
        // The coordinates presenter is reconfigured on every check-in, so the values from a
        // previous client do not carry over. The sub-functionality is explicitly cleared, and the
        // flow is set to check-in.
        presenterCoord.setOnReturnCoordenadas(getOnCoordenadas());
        presenterCoord.setAreaFuncionalidade(getAreaFuncionalidade());
        presenterCoord.setSubFuncionalidade(null);
        presenterCoord.setUsuarioLogado(usuarioLogado);
        presenterCoord.setCliente(cliente);
        presenterCoord.setTypeFlow(EnumTypeCheck.CHECK_IN.getType());
        // Depending on isRegraInOut(), the check-in is saved at once or the coordinates presenter
        // shows its dialog first.
        if (presenterCoord.isRegraInOut()) {
            presenterCoord.onSave();
        } else {
            presenterCoord.dialogShow();
        }
    }
}
