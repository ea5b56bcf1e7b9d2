/*
 * Drives a screen where the user fills in one questionnaire per listed item (a product, a
 * category-type item or a brand) and saves the result as a Controlador record. The area, form,
 * client and evaluation are read lazily from the activity's intent extras and then cached. The
 * picked item, the Controlador being filled and the open dialogs sit in fields that the list
 * adapter, the dialog buttons and the tab listeners all share. Picking an item stores it, resolves
 * its form and opens a dialog whose cancel, save and replicate buttons pass work to the activity's
 * PesquisaTask along with a numeric code. onRequired turns the stored answers into Status rows,
 * and onStatus finalizes the Controlador once the status query comes back empty. view, setClass,
 * setPresenterUtil and setLogin must run before adapter or dialog, because those methods read the
 * fields directly.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioHierarquia;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterAdicionarItem;
import br.com.obtarix.pesquisa.view.adicionar.view.RecyclerViewAdapterItemAdicionado;
import br.com.obtarix.pesquisa.view.execucao.model.TabTipo;
import br.com.obtarix.pesquisa.view.execucao.view.RecyclerViewAdapterRespostaAcao;
import br.com.obtarix.pesquisa.view.multipla.view.ExecucaoMultiplaActivity;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultipla;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterExecucaoMultiplaQuestionario;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterReplicarItem;
import br.com.obtarix.pesquisa.view.multipla.view.RecyclerViewAdapterVisualizarAvaliacao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoItemPesquisa;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the presenter contract for the multiple-execution screen and returns itself from
 * getExecucaoMultiplaPresenter. The anonymous listeners below use that getter to reach the same
 * instance.
 */
public class ExecucaoMultiplaPresenterImpl implements ExecucaoMultiplaPresenter {

    /**
     * Activity whose getTask() supplies the PesquisaTask for every background call in this class.
     * It is set by setClass.
     */
    private ExecucaoMultiplaActivity execucaoMultiplaActivity;
    /**
     * Context used for toasts, layout managers and the photo grid adapter.
     */
    private Context _context;
    /**
     * Activity that owns the intent extras read by the lazy getters, and that parents every
     * MaterialDialog built here.
     */
    private Activity _activity;
    /**
     * Main list, set by view(). adapter() dereferences it on its first call, so view() has to run
     * before adapter().
     */
    private RecyclerView recyclerView;
    /**
     * Search box whose query text filters the main adapter. It is set by view() and wired in
     * adapter().
     */
    private SearchView searchView;
    private UtilPresenter presenterUtil;
    /**
     * Holder for the response-action adapter, with a setter and getter only. Nothing in this class
     * calls methods on it.
     */
    private RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao;
    /**
     * Adapter of the replication dialog. It is rebuilt each time that dialog opens, and the
     * check-all handler reads its checked map.
     */
    private RecyclerViewAdapterReplicarItem recyclerViewAdapterReplicarItem;
    /**
     * Main list adapter. It is created on the first adapter() call and reused afterwards, with its
     * item list swapped.
     */
    private RecyclerViewAdapterExecucaoMultipla adapterExecucaoMultipla;
    /**
     * Adapter for the questionnaire list inside the per-item dialog. A new one is built on every
     * dialog() call.
     */
    private RecyclerViewAdapterExecucaoMultiplaQuestionario adapterExecucaoMultiplaQuestionario;
    /**
     * Cached intent extra. Each of the next few context fields stays null until its getter first
     * reads it.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Formulario formulario;
    private Cliente cliente;
    private Categoria categoria;
    /**
     * Cached AvaliacaoCliente extra, passed to the hierarchy checks in onRequired.
     */
    private AvaliacaoCliente avaliacaoCliente;
    private UsuarioLogado usuarioLogado;
    /**
     * Controlador currently being filled. getControlador creates and inserts one when this is
     * null. Cancelling clears it, and so does a successful onStatus, so the next item starts with
     * a new record.
     */
    private Controlador controlador;
    private QuestionarioCriterio questionarioCriterio;
    /**
     * Dialog stored through setMaterialDialog. tabRelad returns early while this field or its
     * custom view is null.
     */
    private MaterialDialog materialDialog;
    private SavePhotoPresenter savePhotoPresenter;
    private CameraPresenter cameraPresenter;
    /**
     * Questionnaire picked elsewhere through setQuestionario. The selection query and the delete
     * query both filter on its id.
     */
    private Questionario questionario;
    /**
     * Tab definitions stored by tab() and turned into tabs by tabRelad.
     */
    private List<TabTipo> tabTipos;
    /**
     * Only one of these three selection fields is written per pick. The other two keep whatever
     * value they had before, and several branches below test them in this order.
     */
    private ObjetoProduto objetoProduto;
    private CategoriaSubCategoria categoriaSubCategoria;
    private SubCategoriaMarca subCategoriaMarca;
    private RecyclerViewAdapterAdicionarItem adapterAdicionarItem;
    private ExecucaoMultiplaPresenter execucaoMultiplaPresenter;
    /**
     * Item dialog that save stores here before running the task. onStatus resets it to null after
     * it dismisses the dialog it was given.
     */
    private MaterialDialog objectDialog;
    private Login login;
    private SpotlightPresenter spotlightPresenter;
    /**
     * Items checked for replication, keyed by product id string. The field is replaced with a
     * fresh map when the replicate dialog opens and replaced again by the adapter's selection
     * callback. The check-all handler clears and fills whichever map is current at that moment.
     */
    private HashMap<String, Object> hashMapCheckAll = new HashMap<>();

    /**
     * Only keeps the context and activity. Every collaborator is injected later through a setter.
     */
    public ExecucaoMultiplaPresenterImpl(Context _context, Activity _activity) {
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public MaterialDialog getMaterialDialog() {
        return materialDialog;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public Context getContext() {
        return _context;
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
     * Reads the extra from the intent once and caches it. If the extra is absent, null is returned
     * and the read is retried on the next call.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /**
     * The same lazy read-and-cache pattern as getAreaFuncionalidade, for the evaluation extra.
     */
    @Override
    public Avaliacao getAvaliacao() {
        if (avaliacao == null) {
            avaliacao = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    /**
     * A null field triggers a fresh read of the FORMULARIO extra. Calling setFormulario(null)
     * therefore makes the next call fall back to the intent's base form.
     */
    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }


    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    /**
     * Ignores the cached field and always starts from the intent's base form. When that form's
     * FORMULARIO_CATEGORIA rule is active, it narrows to the sub-form for idCodigo. For example,
     * with the rule on and idCodigo 12, the result is base.getFormulario(12). With the rule off,
     * the base form is returned unchanged.
     */
    @Override
    public Formulario getFormularioPorCategoria(Integer idCodigo) {
        Formulario formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        if (getAreaFuncionalidade().getRegraAtiva(formulario, EnumTipoRegra.FORMULARIO_CATEGORIA)) {
            formulario = formulario.getFormulario(idCodigo);
        }
        return formulario;
    }

    /**
     * Stores the picked item as a side effect. Only an ObjetoProduto yields a form, resolved by
     * its subcategory id. The other two types return null, which makes the caller's setFormulario
     * reset the field to the intent form.
     */
    @Override
    public Formulario getFormulario(Object o) {
        if (o instanceof ObjetoProduto) {
            setObjetoProduto((ObjetoProduto) o);
            return getFormularioPorCategoria(getObjetoProduto().getIdSubCategoria());
        } else if (o instanceof CategoriaSubCategoria) {
            setCategoriaSubCategoria((CategoriaSubCategoria) o);
        } else if (o instanceof SubCategoriaMarca) {
            setSubCategoriaMarca((SubCategoriaMarca) o);
        }
        return null;
    }

    @Override
    public RecyclerViewAdapterRespostaAcao getRecyclerViewAdapterRespostaAcao() {
        return recyclerViewAdapterRespostaAcao;
    }

    @Override
    public void setRecyclerViewAdapterRespostaAcao(RecyclerViewAdapterRespostaAcao recyclerViewAdapterRespostaAcao) {
        this.recyclerViewAdapterRespostaAcao = recyclerViewAdapterRespostaAcao;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;

    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public RecyclerViewAdapterExecucaoMultipla getAdapterExecucaoMultipla() {
        return adapterExecucaoMultipla;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public RecyclerViewAdapterAdicionarItem getAdapterAdicionarItem() {
        return adapterAdicionarItem;
    }

    @Override
    public ExecucaoMultiplaActivity getExecucaoMultiplaActivity() {
        return execucaoMultiplaActivity;
    }

    @Override
    public void setAdapterAdicionarItem(RecyclerViewAdapterAdicionarItem adapterAdicionarItem) {
        this.adapterAdicionarItem = adapterAdicionarItem;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterExecucaoMultipla adapter) {
        this.adapterExecucaoMultipla = adapter;
    }

    @Override
    public void setAdapterItemAdicionado(RecyclerViewAdapterItemAdicionado adapterItemAdicionado) {

    }

    /**
     * Returns this instance so the anonymous listeners can call presenter methods without a
     * qualified this.
     */
    @Override
    public ExecucaoMultiplaPresenter getExecucaoMultiplaPresenter() {
        return this;
    }

    @Override
    public MaterialDialog getObjectDialog() {
        return objectDialog;
    }

    @Override
    public void setObjectDialog(MaterialDialog objectDialog) {
        this.objectDialog = objectDialog;
    }


    @Override
    public RecyclerViewAdapterExecucaoMultiplaQuestionario getAdapterExecucaoMultiplaQuestionario() {
        return adapterExecucaoMultiplaQuestionario;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public void setAdapterExecucaoMultiplaQuestionario(RecyclerViewAdapterExecucaoMultiplaQuestionario adapterExecucaoMultiplaQuestionario) {
        this.adapterExecucaoMultiplaQuestionario = adapterExecucaoMultiplaQuestionario;
    }

    @Override
    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    /**
     * Asks the util presenter to show the INFO_LEGENDA and LUPA legend entries.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }


    /**
     * Binds itemList to the main list. The selection and search listeners are reattached on every
     * call, and each new listener replaces the one set before.
     */
    @Override
    public void adapter(List<Object> itemList) {
        // On the first call the adapter is created and the RecyclerView gets a linear layout, a
        // fixed size and an 80-unit bottom padding decoration. Adding the decoration only here
        // keeps repeated calls from stacking extra padding.
        if (getAdapterExecucaoMultipla() == null) {
            setAdapter(new RecyclerViewAdapterExecucaoMultipla(this, itemList));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapterExecucaoMultipla());

        } else {
            // On later calls the existing adapter gets the new list and a full refresh, which
            // keeps the RecyclerView's setup untouched.
            getAdapterExecucaoMultipla().setItemList(itemList);
            getAdapterExecucaoMultipla().notifyDataSetChanged();
        }
        getAdapterExecucaoMultipla().setOnItemSelection(new RecyclerViewAdapterExecucaoMultipla.OnItemSelection() {
            @Override
            public void onSelection(Object o) {
                // The order matters. The pick is stored first, because getFormulario(o) and
                // dialog(o) both rely on the selection fields. The form has to be set before
                // dialog reads getFormulario().
                setObject(o);
                setFormulario(getFormulario(o));
                dialog(o);
            }

            @Override
            public void onDelete(Object o) {

                // Delete entries are expected to be Controlador instances. The cast throws
                // ClassCastException for anything else.
                final Controlador controlador = (Controlador) o;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Avaliação");
                builder.content("Deseja deletar a avaliação (" + controlador.getId().toString() + ")  ?");
                // The controller travels as the dialog tag and is read back in the callback, so
                // the confirmation acts on the record that was shown.
                builder.tag(controlador);
                builder.positiveText("Sim");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Controlador controlador = (Controlador) dialog.getTag();
                        PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                        // Runs the task with code 362 and the controller on the thread pool
                        // executor. This lets it run alongside tasks started with plain execute(),
                        // which AsyncTask runs one after another on its serial executor.
                        pesquisaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 362, controlador);
                        dialog.dismiss();
                    }
                });
                builder.negativeText("Não");
                builder.show();
            }

            @Override
            public void onAvaliacao(Object o) {

                // Opens a read-only dialog that lists the controller's questionnaire answers
                // through RecyclerViewAdapterVisualizarAvaliacao.
                final Controlador controlador = (Controlador) o;
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Avaliação (" + controlador.getId().toString() + ")");
                builder.tag(controlador);
                builder.positiveText("Ok");
                RecyclerViewAdapterVisualizarAvaliacao recyclerViewAdapterVisualizarAvaliacao = new RecyclerViewAdapterVisualizarAvaliacao(getExecucaoMultiplaPresenter(), controlador.getAvaliacaoClienteQuestionarioControlador());
                recyclerViewAdapterVisualizarAvaliacao.setOnItemSelection(new RecyclerViewAdapterVisualizarAvaliacao.OnItemSelection() {
                    @Override
                    public void onView(Object o) {
                        // Only image rows react to the view action. Any other row type is ignored.
                        if (o instanceof AvaliacaoImagem) {
                            AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) o;
                            // Builds a three-line caption with the image code, its inclusion date
                            // and its byte size formatted by bytesIntoHumanReadable. The caption
                            // is shown above the Base64 image.
                            CharSequence charSequence =
                                    getPresenterUtil().contact(
                                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                                            getPresenterUtil().messageStyle(avaliacaoImagem.getId().toString(), null, null, null),
                                            UtilPresenter.LINE,
                                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                                            getPresenterUtil().messageStyle(avaliacaoImagem.getDataInclusao(), null, null, null),
                                            UtilPresenter.LINE,
                                            getPresenterUtil().messageStyle("Tamanho: ", null, null, null),
                                            getPresenterUtil().messageStyle(getPresenterUtil().bytesIntoHumanReadable(avaliacaoImagem.getBytes().length), null, null, null)
                                    );
                            getPresenterUtil().dialogShowImage(charSequence.toString(), avaliacaoImagem.getBase64());
                        }
                    }

                    @Override
                    public void onSelection(Object o) {

                    }
                });
                // The dialog body is the adapter itself, passed to builder.adapter, so no custom
                // layout is needed.
                builder.adapter(recyclerViewAdapterVisualizarAvaliacao, new LinearLayoutManager(getContext()));
                MaterialDialog materialDialog = builder.build();
                materialDialog.show();
            }
        });

        // Each keystroke pushes the query into the adapter's Filter. Returning false lets the
        // SearchView keep its default handling.
        getSearchView().setQueryHint("Buscar por Tipo");
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapterExecucaoMultipla().getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Keeps the views the activity passes in. This has to happen before adapter(), which uses both
     * views directly.
     */
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    /**
     * Always shows a long toast. The status argument does not change the output.
     */
    @Override
    public void toast(String message, Integer status) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void setClass(ExecucaoMultiplaActivity execucaoMultiplaActivity) {
        this.execucaoMultiplaActivity = execucaoMultiplaActivity;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    /**
     * Returns an empty list for any object other than an ObjetoProduto, and also when no form can
     * be resolved. Otherwise it asks the area for the controllers that match the client, the
     * category-resolved form and the product id.
     */
    @Override
    public List<Controlador> getControladores(Object o) {
        List<Controlador> controladors = new ArrayList<>();
        if (o instanceof ObjetoProduto) {
            ObjetoProduto objetoProduto = (ObjetoProduto) o;
            Formulario formulario = getFormularioPorCategoria(objetoProduto.getIdSubCategoria());
            if (formulario != null) {
                controladors = getAreaFuncionalidade().getControlador(getCliente(), formulario, objetoProduto.getIdProduto());
            }
        }
        return controladors;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    /**
     * Finalizes the current evaluation only when the area reports no Status entries for this
     * client, form, controller and item id. Any entry left in the list blocks finalization and
     * shows an alert.
     */
    @Override
    public void onStatus(MaterialDialog objectDialog) {

        // getControlador() here may create and insert a new record if none is in progress.
        // getIdCodigo() needs the selection field that matches the form's item type.
        List<Status> statusList = getAreaFuncionalidade().getStatusClienteControlador(
                getAreaFuncionalidade(),
                getCliente(),
                getFormulario(),
                getControlador(),
                getIdCodigo()
        );
        if (statusList.isEmpty()) {
            dialogInfo("Sucesso", "Avaliação - ( " + getControlador().getId() + " ) realizado com sucesso.");
            // Marks the record FINALIZADO and active and persists it. The success message was
            // already queued just above.
            getControlador().setStatus(EnumStatusAvaliacao.FINALIZADO.getValue());
            getControlador().setAtivo(true);
            getControlador().update();
            objectDialog.dismiss();
            // Clearing the controller and the form lets the next pick create a new Controlador and
            // re-read the form from the intent. The list refresh then redraws the rows from their
            // current data.
            setControlador(null);
            setFormulario(null);
            getExecucaoMultiplaPresenter().setObjectDialog(null);
            getAdapterExecucaoMultipla().notifyDataSetChanged();
        } else {
            dialogInfo("Alerta!", "Favor preencher o(s) item(s) obrigatório.");
        }
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public HashMap<String, Object> getHashMapCheckAll() {
        return hashMapCheckAll;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    /**
     * Stores o in the field that matches its runtime type. Unknown types change nothing, and this
     * call never clears the other selection fields.
     */
    @Override
    public void setObject(Object o) {
        if (o instanceof ObjetoProduto) {
            setObjetoProduto((ObjetoProduto) o);
        } else if (o instanceof CategoriaSubCategoria) {
            setCategoriaSubCategoria((CategoriaSubCategoria) o);
        } else if (o instanceof SubCategoriaMarca) {
            setSubCategoriaMarca((SubCategoriaMarca) o);
        }
    }

    @Override
    public void setRecyclerViewAdapterReplicarItem(RecyclerViewAdapterReplicarItem recyclerViewAdapterReplicarItem) {
        this.recyclerViewAdapterReplicarItem = recyclerViewAdapterReplicarItem;
    }

    @Override
    public RecyclerViewAdapterReplicarItem getRecyclerViewAdapterReplicarItem() {
        return recyclerViewAdapterReplicarItem;
    }

    /**
     * Opens the non-cancelable questionnaire dialog for the picked item. The dialog has cancel,
     * save and replicate buttons, and its body is a questionnaire list built from the current
     * form.
     */
    @Override
    public void dialog(Object o) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Only used to carry the dialog title. For an ObjetoProduto the title is the product name,
        // for a SubCategoriaMarca it is the subcategory name, and for a CategoriaSubCategoria it
        // depends on the form's item type.
        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
        if (o instanceof ObjetoProduto) {
            ObjetoProduto objetoProduto = (ObjetoProduto) o;
            treatmentObtarix.setMensagem(objetoProduto.getProduto());
            treatmentObtarix.setObject(objetoProduto);
        } else if (o instanceof CategoriaSubCategoria) {
            CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) o;

            // Example: a form whose item type is SUBCATEGORIA titles the dialog with
            // categoriaSubCategoria.getSubCategoria(). An item type matching none of the three
            // branches leaves the message unset.
            if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
                treatmentObtarix.setMensagem(categoriaSubCategoria.getCategoria());
            } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
                treatmentObtarix.setMensagem(categoriaSubCategoria.getSubCategoria());
            } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
                treatmentObtarix.setMensagem(categoriaSubCategoria.getFamilia());
            }
            treatmentObtarix.setObject(categoriaSubCategoria);
        } else if (o instanceof SubCategoriaMarca) {
            SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) o;
            treatmentObtarix.setMensagem(subCategoriaMarca.getSubCategoria());
            treatmentObtarix.setObject(subCategoriaMarca);
        }

        builder.customView(R.layout.dialog_execucao_multipla, EnumTrueFalse.FALSE.isValue());
        builder.title(treatmentObtarix.getMensagem());
        // With autoDismiss off, the card buttons must dismiss the dialog themselves. Cancelable
        // false and the two setters below keep the back key and outside taps from closing it.
        builder.cancelable(false);
        builder.autoDismiss(false);
        // The picked object is kept as the dialog tag.
        builder.tag(o);
        final MaterialDialog materialDialog = builder.build();
        materialDialog.setCancelable(false);
        materialDialog.setCanceledOnTouchOutside(false);
        // All of these views come from the custom layout and are cast without checks, so the
        // layout must define each of these ids.
        RecyclerView _recyclerView = (RecyclerView) materialDialog.findViewById(R.id.dialog_execucao_multipla_recycler_view);
        CardView _card_view_on_negative = (CardView) materialDialog.findViewById(R.id.dialog_execucao_multipla_card_view_on_negative);
        CardView _card_view_on_positive = (CardView) materialDialog.findViewById(R.id.dialog_execucao_multipla_card_view_on_positive);
        CardView _card_view_on_action = (CardView) materialDialog.findViewById(R.id.dialog_execucao_multipla_card_view_on_action);

        AppCompatTextView _app_compat_text_view_on_negative = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_execucao_multipla_card_view_app_compat_text_view_on_negative_title);
        AppCompatTextView _app_compat_text_view_on_positive = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_execucao_multipla_card_view_app_compat_text_view_on_positive_title);
        AppCompatTextView _app_compat_text_view_on_action = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_execucao_multipla_card_view_app_compat_text_view_on_action_title);
        _app_compat_text_view_on_negative.setText("Cancelar");
        _app_compat_text_view_on_positive.setText("Gravar");
        _app_compat_text_view_on_action.setText("Replicação de Questionário");
        // Each card carries its own dialog as a tag, so every click handler acts on the dialog it
        // belongs to.
        _card_view_on_negative.setTag(materialDialog);
        _card_view_on_negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for confirmation before discarding the answers filled so far. The item
                // dialog is passed along as the confirmation dialog's tag.
                MaterialDialog materialDialogQ = (MaterialDialog) v.getTag();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title("Alerta!");
                builder.content("Deseja cancelar o preenchimento da avaliação? Seu preenchimento atual será excluido.");
                builder.tag(materialDialogQ);
                builder.cancelable(false);
                builder.autoDismiss(false);
                builder.positiveText("Sim");
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MaterialDialog materialDialogQ = (MaterialDialog) dialog.getTag();
                        PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                        // Runs code 362 with the current controller on the thread pool executor.
                        // If no controller exists yet, getControlador() creates and inserts one
                        // first.
                        pesquisaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                362,
                                getControlador()
                        );
                        // Drops the reference right after handing the record to the task, so the
                        // next pick starts a new Controlador.
                        setControlador(null);
                        dialog.dismiss();
                        // Closes the confirmation first and then the item dialog underneath it.
                        if (materialDialogQ != null) {
                            materialDialogQ.dismiss();
                        }
                    }
                });
                builder.negativeText("Não");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                });
                MaterialDialog materialDialogC = builder.build();
                materialDialogC.show();
            }
        });
        _card_view_on_positive.setTag(materialDialog);
        // Colors the save card with the login's primary color.
        _card_view_on_positive.setCardBackgroundColor(getLogin().primary());
        _card_view_on_positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog materialDialog = (MaterialDialog) v.getTag();
                // Saving is refused while the controller holds no questionnaire answers for the
                // current item id.
                if (getControlador().getListAvaliacaoClienteQuestionario(getIdCodigo()).isEmpty()) {
                    dialogInfo("Alerta!", "Para gravar será necessário preencher o questionário de avaliação.");
                } else {
                    // Stores the item dialog so it can be reached later through getObjectDialog.
                    // onStatus dismisses the dialog it receives and clears this field.
                    getExecucaoMultiplaPresenter().setObjectDialog(materialDialog);
                    PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                    // Runs code 364 with the presenter itself through plain execute(), which uses
                    // AsyncTask's serial executor.
                    pesquisaTask.execute(364, getExecucaoMultiplaPresenter());
                }
            }
        });
        // The replicate card is hidden, but its listener is still attached. Making it visible is
        // enough to enable replication.
        _card_view_on_action.setVisibility(View.GONE);
        _card_view_on_action.setTag(materialDialog);
        _card_view_on_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog materialDialogQ = (MaterialDialog) v.getTag();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                // Builds the replication picker. The item dialog is stored as its tag so both
                // dialogs can be closed together after a replication.
                builder.customView(R.layout.dialog_replicar_item_preenchido, EnumTrueFalse.FALSE.isValue());
                builder.title("Escolha os itens para replicar.");
                builder.cancelable(false);
                builder.autoDismiss(false);
                builder.tag(materialDialogQ);
                MaterialDialog materialDialog = builder.build();
                SearchView _search_view = (SearchView) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_search_view);
                LinearLayout _check_all = (LinearLayout) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_check_all);
                RecyclerView _recycler_view = (RecyclerView) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_recycler_view);
                CardView _card_view_replicar = (CardView) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_card_view_replicar);
                CardView _card_view_cancelar = (CardView) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_card_view_cancelar);
                AppCompatTextView _app_compat_text_view_replicar = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_card_view_app_compat_text_view_replicar);
                AppCompatTextView _app_compat_text_view_cancelar = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_replicar_item_preenchido_card_view_app_compat_text_view_cancelar);
                _app_compat_text_view_cancelar.setText("Cancelar");
                _app_compat_text_view_replicar.setText("Replicar");
                // The tag is set but the check-all handler does not read it.
                _check_all.setTag(materialDialogQ);
                _check_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles all selections. If anything is checked, everything is cleared.
                        // If nothing is checked, every sibling product in the current group is
                        // checked.
                        if (!getRecyclerViewAdapterReplicarItem().getChecked().isEmpty()) {
                            getHashMapCheckAll().clear();
                            getRecyclerViewAdapterReplicarItem().setChecked(getHashMapCheckAll());
                            getRecyclerViewAdapterReplicarItem().notifyDataSetChanged();
                        } else {
                            // The sibling list is looked up with the same priority as below:
                            // product group first, then subcategory, then brand. Only the first
                            // non-null selection field is used.
                            getHashMapCheckAll().clear();
                            List<Object> objectList = new ArrayList<>();
                            if (getObjetoProduto() != null) {
                                objectList.addAll(getAdapterExecucaoMultipla().getValueObjectsCopy(getObjetoProduto().getIdAgrupadoPor(getAreaFuncionalidade(), (Formulario) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues()))));
                            } else if (getCategoriaSubCategoria() != null) {
                                objectList.addAll(getAdapterExecucaoMultipla().getValueObjectsCopy(getCategoriaSubCategoria().getIdSubCategoria()));
                            } else if (getSubCategoriaMarca() != null) {
                                objectList.addAll(getAdapterExecucaoMultipla().getValueObjectsCopy(getSubCategoriaMarca().getIdMarca()));
                            }
                            // Only ObjetoProduto entries go into the map, keyed by product id
                            // string. A duplicate id overwrites the earlier entry. For category or
                            // brand picks the map therefore stays empty.
                            for (Object o : objectList) {
                                if (o instanceof ObjetoProduto) {
                                    ObjetoProduto objetoProduto = (ObjetoProduto) o;
                                    getHashMapCheckAll().put(objetoProduto.getIdProduto().toString(), objetoProduto);
                                }
                            }
                            // The same map instance is handed to the adapter, so the adapter and
                            // this presenter see one shared selection.
                            getRecyclerViewAdapterReplicarItem().setChecked(getHashMapCheckAll());
                            getRecyclerViewAdapterReplicarItem().notifyDataSetChanged();
                        }
                    }
                });
                // Closes only the picker. The item dialog underneath stays open.
                _card_view_cancelar.setTag(materialDialog);
                _card_view_cancelar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog materialDialogQ = (MaterialDialog) v.getTag();
                        materialDialogQ.dismiss();
                    }
                });
                _card_view_replicar.setTag(materialDialog);
                _card_view_replicar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MaterialDialog materialDialog = (MaterialDialog) v.getTag();
                        // The picker's tag is the item dialog, which lets a successful replication
                        // close both.
                        MaterialDialog materialDialogQ = (MaterialDialog) materialDialog.getTag();
                        // Nothing is replicated while the map is empty. An alert is shown instead.
                        if (!getHashMapCheckAll().isEmpty()) {
                            PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                            // Runs code 368 through execute() with the area, the current
                            // controller, the checked map, the util presenter and the current item
                            // id, in that order.
                            pesquisaTask.execute(368,
                                    getAreaFuncionalidade(),
                                    getControlador(),
                                    getHashMapCheckAll(),
                                    getPresenterUtil(),
                                    getIdCodigo()
                            );
                            materialDialog.dismiss();
                            if (materialDialogQ != null) {
                                materialDialogQ.dismiss();
                            }
                        } else {
                            dialogInfo("Alerta!", "Para replicar, selecione os itens desejados.");
                        }
                    }
                });
                // Candidate siblings come from the main adapter's getValueObjectsCopy for the
                // current group id. For a product, that id comes from getIdAgrupadoPor with the
                // area and the intent's base form.
                List<Object> objectList = new ArrayList<>();
                if (getObjetoProduto() != null) {
                    objectList.addAll(getAdapterExecucaoMultipla().getValueObjectsCopy(getObjetoProduto().getIdAgrupadoPor(getAreaFuncionalidade(), (Formulario) getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues()))));
                } else if (getCategoriaSubCategoria() != null) {
                    objectList.addAll(getAdapterExecucaoMultipla().getValueObjectsCopy(getCategoriaSubCategoria().getIdSubCategoria()));
                } else if (getSubCategoriaMarca() != null) {
                    objectList.addAll(getAdapterExecucaoMultipla().getValueObjectsCopy(getSubCategoriaMarca().getIdMarca()));
                }
                // Starts each picker session with an empty selection, so checks from an earlier
                // session are not replicated by mistake.
                hashMapCheckAll = new HashMap<>();
                setRecyclerViewAdapterReplicarItem(new RecyclerViewAdapterReplicarItem(objectList));
                // Every selection change from the adapter replaces the field with the adapter's
                // map. The replicate button then reads that map.
                getRecyclerViewAdapterReplicarItem().setOnItemSelection(new RecyclerViewAdapterReplicarItem.OnItemSelection() {
                    @Override
                    public void onSelection(HashMap<String, Object> checkAll) {
                        hashMapCheckAll = checkAll;
                    }
                });
                _recycler_view.setHasFixedSize(true);
                _recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
                _recycler_view.setAdapter(getRecyclerViewAdapterReplicarItem());
                _search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // Typing in the picker's search box filters the replication list through
                        // the adapter's Filter.
                        getRecyclerViewAdapterReplicarItem().getFilter().filter(newText);
                        return false;
                    }
                });
                materialDialog.setCancelable(false);
                materialDialog.setCanceledOnTouchOutside(false);
                materialDialog.show();
            }
        });
        // Builds the questionnaire list from getFormulario(), the form set during selection or the
        // intent form when that was reset to null. Item clicks go to
        // ExecucaoMultiplaQuestionarioSelection.
        setAdapterExecucaoMultiplaQuestionario(new RecyclerViewAdapterExecucaoMultiplaQuestionario(this, getFormulario().getQuestionario()));
        getAdapterExecucaoMultiplaQuestionario().setOnItemSelection(new ExecucaoMultiplaQuestionarioSelection(this));
        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterExecucaoMultiplaQuestionario());
        // Adds 120 units of bottom space and a padding of 1dp on three sides and 10dp at the
        // bottom, converted with dpToPx.
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 120));
        _recyclerView.setPadding(
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(1),
                getPresenterUtil().dpToPx(10)
        );
        materialDialog.show();
    }

    /**
     * Loads this item's answered questionnaire items through the evaluation, using the
     * category-resolved form rather than the cached one.
     */
    @Override
    public List<AvaliacaoClienteQuestionarioItem> getAvaliacaoClienteQuestionarioItem(Questionario questionario) {
        return getAvaliacaoCliente().getAvaliacaoClienteQuestionarioItemIdCodigo(
                getAreaFuncionalidade(),
                getCliente(),
                getFormularioCategoria(),
                questionario,
                getIdCodigo()
        );
    }

    /**
     * Returns, for the current questionnaire, the positions in its criteria list whose criterion
     * has a stored selection for this area, form type, client and item id.
     */
    @Override
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        java.util.List<Integer> indices = new ArrayList<>();

        // getQuestionario() must already be set through setQuestionario, because both this line
        // and the query below read it.
        java.util.List<QuestionarioCriterio> criterios = getQuestionario().getQuestionarioCriterios();

        // The query uses the cached form's type through getFormulario(), not the category-resolved
        // form.
        java.util.List<AvaliacaoClienteQuestionario> itemList = daoSession.getAvaliacaoClienteQuestionarioDao()
                .queryBuilder()
                .where(
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo())
                )
                .list();

        if (!itemList.isEmpty()) {
            if (!criterios.isEmpty()) {
                // Example: criteria [A, B, C] and stored selections for C and B give [1, 2],
                // ordered by criterion position rather than by row order. Two stored rows for B
                // would add 1 twice.
                for (int i = 0; i < criterios.size(); i++) {
                    for (AvaliacaoClienteQuestionario selection : itemList) {
                        if (selection.getIdCriterio().equals(criterios.get(i).getIdCriterio())) {
                            indices.add(i);
                        }
                    }
                }
            }
        }

        // With no stored rows or no criteria, the result is an empty array, never null.
        Integer[] Array = new Integer[indices.size()];
        return indices.toArray(Array);
    }

    /**
     * Creating the record also inserts it. Any call made while the field is null therefore writes
     * a new row tied to the current form, client, area, a GUID and the current item id.
     */
    @Override
    public Controlador getControlador() {
        if (controlador == null) {
            controlador = new Controlador();
            controlador.setIdFormulario(getFormulario().getIdCodigo());
            controlador.setIdCliente(getCliente().getIdCodigo());
            controlador.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
            // The record starts with questionnaire link 0 and inactive. onStatus later sets ativo
            // to true when it finalizes the record.
            controlador.setIdAvaliacaoClienteQuestionario(0L);
            controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            controlador.setGUID(getPresenterUtil().getGUID());
            // getIdCodigo() needs the selection field for the form's item type, so a pick must
            // come before the first call.
            controlador.setCodigo(getIdCodigo().toString());
            controlador.setAtivo(false);
            controlador.insert();
        }
        return controlador;
    }

    /**
     * Passing null here makes the next getControlador() call create and insert a new record.
     */
    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    /**
     * Deletes every stored selection of the current questionnaire for this area, form type, client
     * and item id. These are the same filters the index lookup uses.
     */
    @Override
    public void deleteSelectionAvaliacaoClienteQuestionario() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        java.util.List<AvaliacaoClienteQuestionario> selections = daoSession.getAvaliacaoClienteQuestionarioDao()
                .queryBuilder()
                .where(
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()),
                        AvaliacaoClienteQuestionarioDao.Properties.IdCodigo.eq(getIdCodigo())
                )
                .list();
        if (!selections.isEmpty()) {
            // Each row is removed through the session one at a time. No rows means nothing to do.
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : selections) {
                daoSession.delete(avaliacaoClienteQuestionario);
            }
        }
    }

    /**
     * Shows a simple information dialog with an Ok button. builder.show() builds and displays it
     * in one step.
     */
    @Override
    public void dialogInfo(String title, String content) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(content);
        builder.positiveText("Ok");
        builder.show();
    }

    final Boolean isPresenteTrue() {
        return true;
    }

    final String getRespostaNULL() {
        return null;
    }

    final String getRespostaAcaoNULL() {
        return null;
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return questionarioCriterio;
    }

    @Override
    public SavePhotoPresenter getPresenterSavePhoto() {
        return savePhotoPresenter;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void setQuestionarioCriterio(QuestionarioCriterio questionarioCriterio) {
        this.questionarioCriterio = questionarioCriterio;
    }

    /**
     * Maps the form's item-type id to its enum by comparing it with each constant's getType().
     * Returns null when no constant matches.
     */
    @Override
    public EnumTipoItemPesquisa getEnumTipoItemPesquisa() {
        if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO.getType())) {
            return EnumTipoItemPesquisa.PRODUTO;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA.getType())) {
            return EnumTipoItemPesquisa.CATEGORIA;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA.getType())) {
            return EnumTipoItemPesquisa.SUBCATEGORIA;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA.getType())) {
            return EnumTipoItemPesquisa.FAMILIA;
        } else if (getFormulario().getIdTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA.getType())) {
            return EnumTipoItemPesquisa.MARCA;
        }
        return null;
    }

    /**
     * Picks the id of the current selection that matches the form's item type. For example,
     * PRODUTO gives objetoProduto.getIdProduto(), FAMILIA gives
     * categoriaSubCategoria.getIdFamilia() and MARCA gives subCategoriaMarca.getIdMarca(). The
     * matching field must have been set by a pick.
     */
    @Override
    public Integer getIdCodigo() {
        if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO)) {
            return getObjetoProduto().getIdProduto();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA)) {
            return getCategoriaSubCategoria().getIdCategoria();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
            return getCategoriaSubCategoria().getIdSubCategoria();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA)) {
            return getCategoriaSubCategoria().getIdFamilia();
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA)) {
            return getSubCategoriaMarca().getIdMarca();
        }
        return 0;
    }

    /**
     * Resolves the form for the current selection by passing that selection's id, chosen by item
     * type as in getIdCodigo, to getFormularioPorCategoria. For a product, however, the
     * subcategory id is used instead of the product id.
     */
    @Override
    public Formulario getFormularioCategoria() {
        if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.PRODUTO)) {
            return getFormularioPorCategoria(getObjetoProduto().getIdSubCategoria());
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.CATEGORIA)) {
            return getFormularioPorCategoria(getCategoriaSubCategoria().getIdCategoria());
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.SUBCATEGORIA)) {
            return getFormularioPorCategoria(getCategoriaSubCategoria().getIdSubCategoria());
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.FAMILIA)) {
            return getFormularioPorCategoria(getCategoriaSubCategoria().getIdFamilia());
        } else if (getEnumTipoItemPesquisa().equals(EnumTipoItemPesquisa.MARCA)) {
            return getFormularioPorCategoria(getSubCategoriaMarca().getIdMarca());
        }
        return null;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        return objetoProduto;
    }

    @Override
    public CategoriaSubCategoria getCategoriaSubCategoria() {
        return categoriaSubCategoria;
    }

    @Override
    public SubCategoriaMarca getSubCategoriaMarca() {
        return subCategoriaMarca;
    }

    @Override
    public void setObjetoProduto(ObjetoProduto objetoProduto) {
        this.objetoProduto = objetoProduto;
    }

    @Override
    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }

    @Override
    public void setSubCategoriaMarca(SubCategoriaMarca subCategoriaMarca) {
        this.subCategoriaMarca = subCategoriaMarca;
    }

    @Override
    public void setCategoriaSubCategoria(CategoriaSubCategoria categoriaSubCategoria) {
        this.categoriaSubCategoria = categoriaSubCategoria;
    }


    /**
     * Builds one tab per stored TabTipo and loads data for the first tab. It does nothing when
     * there are no tabs or when the stored dialog or its custom view is missing.
     */
    @Override
    public void tabRelad(TabLayout _tabLayout) {

        if (tabTipos == null) {
            return;
        }
        if (tabTipos.isEmpty()) {
            return;
        }
        if (getMaterialDialog() == null) {
            return;
        }
        if (getMaterialDialog().getCustomView() == null) {
            return;
        }
        // The tab layout is shown only after every guard has passed, so an early return leaves its
        // visibility unchanged.
        _tabLayout.setVisibility(View.VISIBLE);
        _tabLayout.setSelectedTabIndicatorColor(getLogin().primary());

        // The tabs are added in list order, and each one carries its TabTipo as a tag for the
        // listeners.
        for (int i = 0; i < tabTipos.size(); i++) {
            TabTipo valueTabTipo = tabTipos.get(i);
            _tabLayout.addTab(_tabLayout.newTab().setTag(valueTabTipo).setText(valueTabTipo.getNome()));
        }

        // The first tab is selected and loaded explicitly because the listener is attached only
        // afterwards. That initial selection would otherwise trigger no load.
        TabLayout.Tab tab = _tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
            TabTipo tabTipo = (TabTipo) tab.getTag();
            if (tabTipo != null) {
                // Runs code 355 with the area, client, form and the tab's type id.
                PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                pesquisaTask.execute(
                        355,
                        getAreaFuncionalidade(),
                        getCliente(),
                        getFormulario(),
                        tabTipo.getIdTipo()
                );
            }
        }
        // Selecting a tab loads its type with the same code-355 call. Reselecting the same tab
        // repeats the load.
        _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TabTipo tabTipo = (TabTipo) tab.getTag();
                if (tabTipo != null) {
                    PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                    pesquisaTask.execute(
                            355,
                            getAreaFuncionalidade(),
                            getCliente(),
                            getFormulario(),
                            tabTipo.getIdTipo()
                    );
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TabTipo tabTipo = (TabTipo) tab.getTag();
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                TabTipo tabTipo = (TabTipo) tab.getTag();
                if (tabTipo != null) {
                    PesquisaTask pesquisaTask = getExecucaoMultiplaActivity().getTask();
                    pesquisaTask.execute(
                            355,
                            getAreaFuncionalidade(),
                            getCliente(),
                            getFormulario(),
                            tabTipo.getIdTipo()
                    );
                }
            }
        });
    }

    /**
     * Shows the given images in a two-column grid. The neutral button opens the camera, subject to
     * the per-option image limit, and tapping a photo deletes it.
     */
    @Override
    public void dialogGridPhoto(List<AvaliacaoImagem> avaliacaoImagems) {
        RecyclerViewAdapterGridViewPhoto gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(
                getContext(),
                avaliacaoImagems,
                getPresenterUtil()
        );
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral label is a dot drawn in white, so the button shows mainly the camera icon
        // set after show().
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        // The image list is kept as the dialog tag so the neutral callback can count the photos.
        builder.tag(avaliacaoImagems);
        builder.adapter(gridViewPhoto, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                java.util.List<AvaliacaoImagem> itemList = (java.util.List<AvaliacaoImagem>) dialog.getTag();
                Regra regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                // When the QUANTIDADE_IMAGEM_POR_OPCAO rule is active, another photo is allowed
                // only below its maximum. For example, with a maximum of 3, two photos open the
                // camera and three show the toast. With the rule inactive there is no limit.
                if (regra.getAtivo()) {
                    if (itemList.size() < regra.getMaximo()) {
                        getCameraPresenter().permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", 2);
                    }
                } else {
                    getCameraPresenter().permissionCamera();
                }
                // The dialog closes whether or not the camera was requested.
                dialog.dismiss();
            }
        });
        // With autoDismiss off, each button callback dismisses the dialog itself.
        builder.autoDismiss(false);
        MaterialDialog dialog = builder.show();
        // Places the camera icon on the left of the neutral button. The other three drawables come
        // from getDrawable(), which returns null, so those sides stay empty.
        MDButton mdButton = dialog.getActionButton(DialogAction.NEUTRAL);
        mdButton.setCompoundDrawablesWithIntrinsicBounds(
                getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                getDrawable(),
                getDrawable(),
                getDrawable()
        );

        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection(AvaliacaoImagem avaliacaoImagem) {
                // Tapping a photo deletes it at once, with no confirmation, and closes the grid.
                avaliacaoImagem.delete();
                dialog.dismiss();
            }
        });
    }


    /**
     * Only stores the list. tabRelad turns it into tabs later.
     */
    @Override
    public void tab(java.util.List<TabTipo> tabTipos) {
        this.tabTipos = tabTipos;
    }

    /**
     * Writes or updates one Status per questionnaire and answer pair, based on the controller's
     * answers for the current item. Every questionnaire of the category-resolved form is paired
     * with every answer.
     */
    @Override
    public void onRequired() {

        java.util.List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios
                = getControlador().getListAvaliacaoClienteQuestionario(getIdCodigo());
        // getFormularioCategoria() is called again inside the loop each time a Status is built, so
        // the selection must not change while this runs.
        java.util.List<Questionario> questionarios = getFormularioCategoria().getQuestionario();

        for (Questionario questionario : questionarios) {
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                // Mandatory questionnaires follow both branches below. Optional ones only get a
                // Status when the answer belongs to them.
                if (questionario.getObrigatorio()) {
                    // An answer that belongs to this mandatory questionnaire marks it REALIZADO,
                    // either in a new Status row or in the existing one.
                    if (questionario.getIdCodigo().equals(avaliacaoClienteQuestionario.getIdQuestionario())) {
                        Status status = questionario.getStatusCodigo(
                                getAreaFuncionalidade(),
                                getCliente(),
                                getFormularioCategoria(),
                                questionario,
                                avaliacaoClienteQuestionario.getIdCodigo()
                        );

                        // No Status exists yet, so a full one is built from the logged-in user,
                        // client, area, resolved form, questionnaire, answer code and controller
                        // GUID, then inserted.
                        if (status == null) {
                            status = new Status();
                            status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                            status.setNomeUsuario(getUsuarioLogado().getNome());
                            status.setIdCliente(getCliente().getIdCodigo());
                            status.setCliente(getCliente().getNome());
                            status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                            status.setIdFormulario(getFormularioCategoria().getIdCodigo());
                            status.setFormulario(getFormularioCategoria().getNome());
                            status.setIdTipoFormulario(getFormularioCategoria().getIdTipoFormulario());
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setIdCodigo(avaliacaoClienteQuestionario.getIdCodigo());
                            status.setControlador(getControlador().getGUID());
                            status.setStatus(EnumStatus.REALIZADO.getStatus());
                            status.setAtivo(true);
                            status.insert();
                        } else {

                            // An existing Status keeps its other fields. Only the questionnaire
                            // id, the name and REALIZADO are rewritten.
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setStatus(EnumStatus.REALIZADO.getStatus());
                            status.update();
                        }

                    } else {

                        // An answer from another questionnaire still produces a Status for this
                        // mandatory one. Its value comes from the hierarchy checks below.
                        Status status = questionario.getStatusCodigo(
                                getAreaFuncionalidade(),
                                getCliente(),
                                getFormularioCategoria(),
                                questionario,
                                avaliacaoClienteQuestionario.getIdCodigo()
                        );

                        if (status == null) {
                            status = new Status();
                            status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                            status.setNomeUsuario(getUsuarioLogado().getNome());
                            status.setIdCliente(getCliente().getIdCodigo());
                            status.setCliente(getCliente().getNome());
                            status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                            status.setIdFormulario(getFormularioCategoria().getIdCodigo());
                            status.setFormulario(getFormularioCategoria().getNome());
                            status.setIdTipoFormulario(getFormularioCategoria().getIdTipoFormulario());
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setIdCodigo(avaliacaoClienteQuestionario.getIdCodigo());
                            status.setControlador(getControlador().getGUID());
                            // When a hierarchy entry exists for this answer code, its own check
                            // decides between REALIZADO and OBRIGATORIO on its own.
                            QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCodigo(
                                    getAreaFuncionalidade(),
                                    getFormularioCategoria(),
                                    getAvaliacaoCliente(),
                                    avaliacaoClienteQuestionario.getIdCodigo()
                            );

                            if (questionarioHierarquia != null) {
                                if (questionarioHierarquia.getAvaliacaoClienteQuestionarioIdCodigo(
                                        getAreaFuncionalidade(),
                                        getFormularioCategoria(),
                                        getAvaliacaoCliente(),
                                        avaliacaoClienteQuestionario.getIdCodigo()
                                )) {
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                } else {
                                    status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                }
                            } else {
                                // Without a hierarchy entry, a true flag here marks the
                                // questionnaire REALIZADO and skips the checks that follow.
                                Boolean isCheckEmpty = avaliacaoClienteQuestionario.getIsCheckEmptyQuestionarioHierarquiaIdQuestionarioPrincipal();

                                if (isCheckEmpty) {
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                } else {

                                    // Both flags true gives REALIZADO. A true hierarchy flag with
                                    // no answers, or both flags false, gives OBRIGATORIO. A false
                                    // hierarchy flag with answers present sets nothing, so the new
                                    // Status keeps its default status.
                                    Boolean isNotEmptyQuestionarioHierarquia = avaliacaoClienteQuestionario.getIsNotEmptyQuestionarioHierarquia(questionario);
                                    Boolean isNotEmptyAvaliacaoClienteQuestionario = avaliacaoClienteQuestionario.getIsNotEmptyAvaliacaoClienteQuestionarioByIdCodigo(
                                            getAreaFuncionalidade(),
                                            getAvaliacaoCliente(),
                                            getFormularioCategoria(),
                                            questionario
                                    );

                                    if (isNotEmptyQuestionarioHierarquia && isNotEmptyAvaliacaoClienteQuestionario) {
                                        status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    }

                                    if (isNotEmptyQuestionarioHierarquia && !isNotEmptyAvaliacaoClienteQuestionario) {
                                        status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                    }

                                    if (!isNotEmptyQuestionarioHierarquia && !isNotEmptyAvaliacaoClienteQuestionario) {
                                        status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                    }

                                }
                            }

                            // The status is decided before the insert, so the row is written once
                            // in its final state.
                            status.setAtivo(true);
                            status.insert();
                        } else {

                            // Existing rows go through the same hierarchy rules as new ones. The
                            // only difference is the extra reverse-hierarchy check further down.
                            QuestionarioHierarquia questionarioHierarquia = questionario.getQuestionarioHierarquiaCodigo(
                                    getAreaFuncionalidade(),
                                    getFormularioCategoria(),
                                    getAvaliacaoCliente(),
                                    avaliacaoClienteQuestionario.getIdCodigo()
                            );

                            if (questionarioHierarquia != null) {
                                if (questionarioHierarquia.getAvaliacaoClienteQuestionarioIdCodigo(
                                        getAreaFuncionalidade(),
                                        getFormularioCategoria(),
                                        getAvaliacaoCliente(),
                                        avaliacaoClienteQuestionario.getIdCodigo()
                                )) {
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                } else {
                                    status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                }
                            } else {
                                Boolean isCheckEmpty = avaliacaoClienteQuestionario.getIsCheckEmptyQuestionarioHierarquiaIdQuestionarioPrincipal();
                                if (isCheckEmpty) {
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                } else {

                                    // The reverse pair is computed up front. When both of its
                                    // values are true it overrides any OBRIGATORIO set by the
                                    // checks just before it.
                                    KeyValuePair<Boolean, Boolean> keyValuePairHerarquiaReverse = avaliacaoClienteQuestionario.getKeyValuePairHerarquiaReverse(
                                            getAreaFuncionalidade(),
                                            getAvaliacaoCliente(),
                                            getFormularioCategoria(),
                                            questionario
                                    );

                                    Boolean isNotEmptyQuestionarioHierarquia = avaliacaoClienteQuestionario.getIsNotEmptyQuestionarioHierarquia(questionario);
                                    Boolean isNotEmptyAvaliacaoClienteQuestionario = avaliacaoClienteQuestionario.getIsNotEmptyAvaliacaoClienteQuestionarioByIdCodigo(
                                            getAreaFuncionalidade(),
                                            getAvaliacaoCliente(),
                                            getFormularioCategoria(),
                                            questionario
                                    );

                                    if (isNotEmptyQuestionarioHierarquia && isNotEmptyAvaliacaoClienteQuestionario) {
                                        status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    }

                                    if (isNotEmptyQuestionarioHierarquia && !isNotEmptyAvaliacaoClienteQuestionario) {
                                        status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                    }

                                    if (!isNotEmptyQuestionarioHierarquia && !isNotEmptyAvaliacaoClienteQuestionario) {
                                        status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                    }

                                    // Example: hierarchy flag true and no answers gives
                                    // OBRIGATORIO at first, then a reverse pair of (true, true)
                                    // turns it into REALIZADO. Because this check comes last, it
                                    // wins.
                                    if (keyValuePairHerarquiaReverse.getKey() && keyValuePairHerarquiaReverse.getValue()) {
                                        status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    }

                                }
                            }
                            // Rewrites the questionnaire link and reactivates the row before
                            // updating it. A status left unset by the rules above keeps its
                            // previous value.
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setAtivo(true);
                            status.update();
                        }

                    }
                } else {

                    // Optional questionnaires are marked REALIZADO only for their own answers.
                    // Answers from other questionnaires are skipped here.
                    if (questionario.getIdCodigo().equals(avaliacaoClienteQuestionario.getIdQuestionario())) {

                        Status status = questionario.getStatusCodigo(
                                getAreaFuncionalidade(),
                                getCliente(),
                                getFormularioCategoria(),
                                questionario,
                                avaliacaoClienteQuestionario.getIdCodigo()
                        );

                        if (status == null) {
                            status = new Status();
                            status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                            status.setNomeUsuario(getUsuarioLogado().getNome());
                            status.setIdCliente(getCliente().getIdCodigo());
                            status.setCliente(getCliente().getNome());
                            status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                            status.setIdFormulario(getFormularioCategoria().getIdCodigo());
                            status.setFormulario(getFormularioCategoria().getNome());
                            status.setIdTipoFormulario(getFormularioCategoria().getIdTipoFormulario());
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setIdCodigo(avaliacaoClienteQuestionario.getIdCodigo());
                            status.setControlador(getControlador().getGUID());
                            status.setStatus(EnumStatus.REALIZADO.getStatus());
                            status.setAtivo(true);
                            status.insert();
                        } else {

                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
                            status.setStatus(EnumStatus.REALIZADO.getStatus());
                            status.update();
                        }

                    }

                }
            }
        }
    }
}
