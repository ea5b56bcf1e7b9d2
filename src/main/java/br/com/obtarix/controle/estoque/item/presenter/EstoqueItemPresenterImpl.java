/*
 * Drives one stock count. The draft Logistica is either found among the stored drafts by
 * subordinate, client and area, or created by dialogM once a movement type is chosen; after that
 * it is cached in a field. add() lets the user pick an uncounted EstoqueItem and enter a quantity,
 * which EstoqueItem.saveLogisticaItem stores, and then reloads through two activity tasks. The
 * signature, the observation and sending each change the cached Logistica and persist it through
 * update(). The subordinate and client are read from the activity's intent on every call, while
 * the area is read once and cached.
 */
package br.com.obtarix.controle.estoque.item.presenter;

import android.app.Activity;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.controle.estoque.item.view.EstoqueItemActivity;
import br.com.obtarix.controle.estoque.item.view.RecyclerViewAdapterEstoqueItem;
import br.com.obtarix.controle.estoque.model.EstoqueTask;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.EstoqueItem;
import br.com.obtarix.db.InOut;
import br.com.obtarix.db.Logistica;
import br.com.obtarix.db.LogisticaItem;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.db.Valor;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumDominio;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatusLogistica;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.spotlight.presenter.SpotlightPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stock count of one subordinate at one client. The open count is a Logistica row whose
 * StatusEnvio is still 0 (draft); its items are LogisticaItem rows. Sending marks it NAO_ENVIADO
 * and runs EnvioTask 103 (POST InsertLogistica).
 */
public class EstoqueItemPresenterImpl implements EstoqueItemPresenter {

    /**
     * StatusEnvio of a count not yet handed to the send queue.
     */
    static final int STATUS_RASCUNHO = 0;

    private Context context;
    private EstoqueItemActivity estoqueItemActivity;
    private RecyclerView recyclerView;
    private SearchView searchView;
    private RecyclerViewAdapterEstoqueItem adapter;
    /**
     * The list starts empty and setListEstoqueItem replaces null with an empty list, so add() and
     * itens() never see null.
     */
    private List<EstoqueItem> estoqueItems = new ArrayList<>();
    private LogisticaItem logisticaItem;
    /**
     * Holds the draft count: getLogistica fills it from storage, criar sets it, and it stays set
     * after sending.
     */
    private Logistica logistica;
    private SpotlightPresenter spotlightPresenter;
    private UtilPresenter presenterUtil;
    private LoadObjectPresenter presenterObject;
    private GoogleApiHelper googleApiHelper;
    private UsuarioLogado usuarioLogado;
    private AreaFuncionalidade areaFuncionalidade;

    public EstoqueItemPresenterImpl(Context context, EstoqueItemActivity activity) {
        this.context = context;
        this.estoqueItemActivity = activity;
    }

    @Override
    public void setClass(EstoqueItemActivity activity) {
        this.estoqueItemActivity = activity;
    }

    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        // Each keystroke filters the adapter once one exists; returning false leaves the default
        // handling to the SearchView.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (getAdapter() != null) {
                    getAdapter().getFilter().filter(newText);
                }
                return false;
            }
        });
    }

    @Override
    public void dialog() {
        add();
    }

    @Override
    public void notifyDataSetChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Picks a stock item not yet counted, then asks its quantity and stores it in the count.
     */
    @Override
    public void add() {
        // Without a draft, the user is sent to create one first, and the item list is not shown in
        // that call.
        if (getLogistica() == null) {
            dialogM();
            return;
        }
        if (getEstoqueItems().isEmpty()) {
            toast("Todos os itens já foram adicionados", TastyToast.INFO);
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("Item")
                .items(itens())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // position matches getEstoqueItems() because itens() builds the names in
                        // the same order.
                        quantidade(getEstoqueItems().get(position));
                    }
                })
                .show();
    }

    private void quantidade(final EstoqueItem estoqueItem) {
        new MaterialDialog.Builder(getActivity())
                .title(estoqueItem.getNome())
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("Quantidade", "", false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The trimmed text goes to saveLogisticaItem together with the draft, its
                        // movement type and the current area, subordinate and client. When
                        // getIsReturn() is true, the message is shown as an error.
                        TreatmentObtarix treatmentObtarix = estoqueItem.saveLogisticaItem(getPresenterUtil(), getLogistica(),
                                getAreaFuncionalidade(), getSubordinado(), getCliente(), estoqueItem, input.toString().trim(),
                                getTipoFluxoEstoque());
                        toast(treatmentObtarix.getMensagem(), treatmentObtarix.getIsReturn() ? TastyToast.ERROR : TastyToast.SUCCESS);
                        // The screen reloads after either outcome.
                        recarregar();
                    }
                })
                .show();
    }

    private void recarregar() {
        // Two task instances are needed because an AsyncTask executes only once. execute() uses
        // the serial executor, so task 95 finishes before task 97 starts.
        EstoqueTask task = getEstoqueItemActivity().getTask();
        task.execute(95, getLogistica());
        task = getEstoqueItemActivity().getTask();
        task.execute(97, getLogistica());
    }

    @Override
    public void legend() {
        new MaterialDialog.Builder(getActivity())
                .title("Info")
                .content("Enviar: envia a contagem\nAssinatura: assinatura do subordinado\nObservação: observação da contagem\n+: adiciona um item")
                .positiveText("Ok")
                .show();
    }

    /**
     * Hands the count to the send queue and sends it (EnvioTask 103). An empty count is refused.
     */
    @Override
    public void envio() {
        if (getLogistica() == null) {
            dialogM();
            return;
        }
        getLogistica().resetLogisticaItemList();
        if (getLogistica().getLogisticaItemList().isEmpty()) {
            toast("Adicione ao menos um item antes de enviar", TastyToast.WARNING);
            return;
        }
        // The completion date and the NAO_ENVIADO status are persisted before EnvioTask starts.
        // From then on this count no longer matches the draft search in getLogistica, although
        // this presenter keeps it cached.
        getLogistica().setDataRealizacao(getPresenterUtil().getSimpleDateTimeFormat());
        getLogistica().setStatusEnvio(EnumStatusLogistica.NAO_ENVIADO.getType());
        update();
        ProgressBarAsyncNotifier notifier = new ProgressBarAsyncNotifier<>(getEstoqueItemActivity(), "Aguarde", "Enviando...");
        notifier.setCancelable(false);
        // The task is given only code 103 and no Logistica.
        new EnvioTask(notifier).execute(103);
    }

    /**
     * Signature of the subordinate, stored as a Base64 PNG in Logistica.imagem.
     */
    @Override
    public void assinatura() {
        if (getLogistica() == null) {
            dialogM();
            return;
        }
        MaterialDialog dialog = new MaterialDialog.Builder(getActivity())
                .title("Assinatura")
                .customView(R.layout.dialog_signature, false)
                .positiveText("Ok")
                .negativeText("Sair")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        GestureOverlayView overlay = (GestureOverlayView) dialog.findViewById(R.id.dialog_signature_gesture_overlay_view);
                        // The signature stops here if nothing was drawn or the view has no size
                        // yet, because Bitmap.createBitmap rejects a width or height of 0.
                        if (overlay.getGesture() == null || overlay.getWidth() == 0 || overlay.getHeight() == 0) {
                            toast("Assine antes de confirmar", TastyToast.WARNING);
                            return;
                        }
                        Bitmap bitmap = Bitmap.createBitmap(overlay.getWidth(), overlay.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // A new ARGB_8888 bitmap starts transparent; painting it white first gives
                        // the stored PNG an opaque white background behind the strokes.
                        canvas.drawColor(Color.WHITE);
                        overlay.draw(canvas);
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality of 100 has no effect; base64() encodes
                        // the bytes before they are stored on the draft.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        getLogistica().setImagem(getPresenterUtil().base64(out.toByteArray()));
                        update();
                        toast("Assinatura gravada", TastyToast.SUCCESS);
                    }
                })
                .build();
        dialog.show();
    }

    @Override
    public void observacao() {
        if (getLogistica() == null) {
            dialogM();
            return;
        }
        new MaterialDialog.Builder(getActivity())
                .title("Observação")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input("Observação", getLogistica().getObservacao(), true, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        getLogistica().setObservacao(input.toString());
                        update();
                    }
                })
                .show();
    }

    @Override
    public void update() {
        if (getLogistica() != null) {
            // Persists the draft's changes and then refreshes the cached object.
            getLogistica().update();
            getLogistica().refresh();
        }
    }

    /**
     * Starts a new count: asks the stock movement type (domain TIPO_FLUXOITEMESTOQUE) and creates
     * the draft Logistica for the subordinate and client.
     */
    @Override
    public void dialogM() {
        final List<Valor> valors = Valor.getValors(EnumDominio.TIPO_FLUXOITEMESTOQUE.getType());
        // With no movement types defined, the draft is created without one. Otherwise the dialog
        // cannot be cancelled, so the user must pick a type. Both paths then call the activity's
        // task().
        if (valors.isEmpty()) {
            criar(null, null);
            getEstoqueItemActivity().task();
            return;
        }
        List<String> nomes = new ArrayList<>();
        for (Valor valor : valors) {
            nomes.add(valor.getNome());
        }
        new MaterialDialog.Builder(getActivity())
                .title("Tipo de movimento")
                .items(nomes)
                .cancelable(false)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        criar(valors.get(position).getIdCodigo(), valors.get(position).getNome());
                        getEstoqueItemActivity().task();
                    }
                })
                .show();
    }

    private void criar(Integer idTipoFluxo, String tipoFluxo) {
        Logistica nova = new Logistica();
        nova.setAtivo(true);
        nova.setGUID(getPresenterUtil().getGUID());
        nova.setDataInclusao(getPresenterUtil().getSimpleDateTimeFormat());
        nova.setDataAtualizacao(getPresenterUtil().getSimpleDateTimeFormat());
        // The area, subordinate and client ids are copied so that getLogistica can find this draft
        // again by them.
        nova.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        nova.setIdSubordinado(getSubordinado().getIdUsuario());
        nova.setSubordinado(getSubordinado().getNome());
        nova.setIdCliente(getCliente().getIdCodigo());
        nova.setCliente(getCliente().getNome());
        nova.setIdTipoFluxoEstoque(idTipoFluxo);
        nova.setTipoFluxoEstoque(tipoFluxo);
        // Without a logged-in user, the user and company ids stay unset.
        if (getUsuarioLogado() != null) {
            nova.setIdUsuario(getUsuarioLogado().getIdUsuario());
            nova.setIdEmpresa(getUsuarioLogado().getIdEmpresa());
        }
        // The draft is stored with the draft status and then cached, so later getLogistica calls
        // return it without a search.
        nova.setStatusEnvio(STATUS_RASCUNHO);
        nova.insert();
        logistica = nova;
    }

    @Override
    public void adapter(List<LogisticaItem> logisticaItems) {
        // The first call creates the adapter and configures the list; later calls only swap in the
        // new data and notify.
        if (getAdapter() == null) {
            setAdapter(new RecyclerViewAdapterEstoqueItem(this, logisticaItems));
            getRecyclerView().setHasFixedSize(true);
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            getAdapter().setItemList(logisticaItems);
            getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(RecyclerViewAdapterEstoqueItem adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setListEstoqueItem(List<EstoqueItem> estoqueItems) {
        this.estoqueItems = estoqueItems != null ? estoqueItems : new ArrayList<EstoqueItem>();
    }

    @Override
    public void setLogisticaItem(LogisticaItem logisticaItem) {
        this.logisticaItem = logisticaItem;
    }

    @Override
    public void setSpotlightPresenter(SpotlightPresenter spotlightPresenter) {
        this.spotlightPresenter = spotlightPresenter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter mPresenterUtil) {
        this.presenterUtil = mPresenterUtil;
    }

    @Override
    public void setPresenterObject(LoadObjectPresenter mPresenterObject) {
        this.presenterObject = mPresenterObject;
    }

    @Override
    public void setGoogleApiHelper(GoogleApiHelper mGoogleApiHelper) {
        this.googleApiHelper = mGoogleApiHelper;
    }

    @Override
    public void toast(String messege, int type) {
        TastyToast.makeText(getContext(), messege, Toast.LENGTH_LONG, type).show();
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public List<String> itens() {
        List<String> nomes = new ArrayList<>();
        for (EstoqueItem estoqueItem : getEstoqueItems()) {
            // Code "A1" and name "Caixa" give "A1 - Caixa"; a null code shows the name alone.
            nomes.add(estoqueItem.getCodigo() != null ? estoqueItem.getCodigo() + " - " + estoqueItem.getNome() : estoqueItem.getNome());
        }
        return nomes;
    }

    @Override
    public Activity getActivity() {
        return estoqueItemActivity;
    }

    @Override
    public List<EstoqueItem> getEstoqueItems() {
        return estoqueItems;
    }

    @Override
    public RecyclerViewAdapterEstoqueItem getAdapter() {
        return adapter;
    }

    /**
     * True when a draft count of this subordinate at this client already exists.
     */
    @Override
    public Boolean getBooleanEdit() {
        return getLogistica() != null;
    }

    @Override
    public Integer getTipoFluxoEstoque() {
        // This is null when there is no draft, or when the draft was created without a movement
        // type.
        return getLogistica() != null ? getLogistica().getIdTipoFluxoEstoque() : null;
    }

    @Override
    public InOut getInOut() {
        return getActivity().getIntent().getParcelableExtra(EnumKeyExtra.IN_OUT.getValues());
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return usuarioLogado;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (areaFuncionalidade == null) {
            // The area is read from the intent once and cached; getLogistica and criar both depend
            // on it.
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    /**
     * The draft count of this subordinate at this client, or null when there is none.
     */
    @Override
    public Logistica getLogistica() {
        // The search runs only while nothing is cached and both a subordinate and a client are
        // present, and the first draft that matches all three ids wins. Objects.equals treats two
        // null ids as equal.
        if (logistica == null && getSubordinado() != null && getCliente() != null) {
            for (Logistica rascunho : Logistica.getByIdStatus(STATUS_RASCUNHO)) {
                if (Objects.equals(getSubordinado().getIdUsuario(), rascunho.getIdSubordinado())
                        && Objects.equals(getCliente().getIdCodigo(), rascunho.getIdCliente())
                        && Objects.equals(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), rascunho.getIdTipoAreaFuncionalidade())) {
                    logistica = rascunho;
                    break;
                }
            }
        }
        return logistica;
    }

    @Override
    public Subordinado getSubordinado() {
        // Not cached: each call reads the parcelable from the intent again.
        return getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
    }

    @Override
    public Cliente getCliente() {
        return getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
    }

    @Override
    public String getString() {
        // This is the screen title: the draft's movement type name, or "Contagem" when there is no
        // draft or no type.
        if (getLogistica() != null && getLogistica().getTipoFluxoEstoque() != null) {
            return getLogistica().getTipoFluxoEstoque();
        }
        return "Contagem";
    }

    @Override
    public LogisticaItem getLogisticaItem() {
        return logisticaItem;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SearchView getSearchView() {
        return searchView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public EstoqueItemActivity getEstoqueItemActivity() {
        return estoqueItemActivity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public LoadObjectPresenter getPresenterObject() {
        return presenterObject;
    }

    @Override
    public SpotlightPresenter getSpotlightPresenter() {
        return spotlightPresenter;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return googleApiHelper;
    }
}
