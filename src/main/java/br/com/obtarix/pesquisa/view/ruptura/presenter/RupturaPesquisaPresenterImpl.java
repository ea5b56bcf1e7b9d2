/*
 * Presents the rupture survey screen: it keeps the survey's context objects, builds the item list
 * adapter and drives two MaterialDialog popups, one for picking a product and one for browsing and
 * adding photos. Data arrives through itemsList and itemsImagens, and each of them calls
 * notifyItemsChanged to refresh whichever dialog or photo adapter is open. Picking a product saves
 * a questionnaire item and, on success, starts two tasks through the activity. Context objects are
 * read lazily from the launching intent unless objs() has already set them, and the photo quota
 * rule is looked up once and then cached.
 */
package br.com.obtarix.pesquisa.view.ruptura.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.Regra;
import br.com.obtarix.pesquisa.model.EnumTipoProduto;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.ruptura.model.RecyclerViewAdapterRuptura;
import br.com.obtarix.pesquisa.view.ruptura.view.RupturaPesquisaActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class RupturaPesquisaPresenterImpl implements RupturaPesquisaPresenter{

    private Activity _activity;
    private Context _context;
    /**
     * dialog and builder are kept after dialogItems so that notifyItemsChanged can rebuild the
     * list of names and refresh the open dialog when objetoProdutos changes.
     */
    private MaterialDialog dialog;
    private MaterialDialog.Builder builder;

    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    private Formulario formulario;
    private AvaliacaoCliente avaliacaoCliente;
    private Cliente cliente;
    private Questionario questionario;

    private CameraPresenter presenterCam;
    private UtilPresenter presenterUtil;

    private RupturaPesquisaActivity rupturaActivity;

    private PesquisaTask task;

    /**
     * objetoProdutos must be non-null before dialogItems runs, since values() iterates it;
     * avaliacaoImagems must likewise be set before the photo dialog's neutral button checks its
     * size.
     */
    private List<ObjetoProduto> objetoProdutos;
    private List<AvaliacaoImagem> avaliacaoImagems;
    private Regra regra;

    private RecyclerViewAdapterRuptura recyclerViewAdapterRuptura;
    private RecyclerViewAdapterGridViewPhoto gridViewPhoto;

    public RupturaPesquisaPresenterImpl(Context _context, Activity _activity){
        this._context = _context;
        this._activity = _activity;
    }

    @Override
    public void presenters(CameraPresenter presenterCam, UtilPresenter presenterUtil) {
        this.presenterCam = presenterCam;
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void itemsList(List<ObjetoProduto> objetoProdutos) {
        this.objetoProdutos = objetoProdutos;
        // Setting the list and then notifying means an open picker dialog shows the new names at
        // once, and closes when the new list is empty.
        notifyItemsChanged();
    }

    @Override
    public UtilPresenter getPresenterUtil(){
        return presenterUtil;
    }

    @Override
    public Activity getActivity(){
        return _activity;
    }

    @Override
    public Context getContext(){
        return _context;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }

    @Override
    public RupturaPesquisaActivity getRupturaActivity(){
        return rupturaActivity;
    }

    @Override
    public RecyclerViewAdapterRuptura getAdapterRuptura() {
        return recyclerViewAdapterRuptura;
    }

    @Override
    public void dialogItems(EnumTipoProduto enumTipoProduto) {
        // autoDismiss(false) keeps the picker open after a selection, so several products can be
        // added in a row; notifyItemsChanged closes it once a later itemsList delivers an empty
        // list.
        builder = new MaterialDialog.Builder(_context)
                .title(title(enumTipoProduto))
                .items(values())
                .itemsCallback(new MaterialDialog.ListCallback(){
                    @Override
                    public void onSelection(MaterialDialog dialogSelection, View view, int which, CharSequence charSequence){
                        // which indexes objetoProdutos directly because values() lists the names
                        // in the same order; for products [A, B, C], tapping the second row gives
                        // which = 1 and picks B.
                        ObjetoProduto objetoProduto = objetoProdutos.get(which);
                        TreatmentObtarix treatmentObtarix = AvaliacaoClienteQuestionario.saveAvaliacaoQuestionarioItem(getPresenterUtil(), objetoProduto, getAvaliacao(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getQuestionario(), getCliente(), null, 0.0, "");
                        // A false getIsReturn() is treated as success; otherwise the returned
                        // message is shown as an error toast.
                        if (!treatmentObtarix.getIsReturn()) {
                            // A task is fetched from the activity before each execute, so the
                            // requests with codes 13 and 19 run on separate task objects; the
                            // second one also carries the chosen product type.
                            task = rupturaActivity.getTask(false);
                            task.execute(13, getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo());

                            task = rupturaActivity.getTask(false);
                            task.execute(19, getFormulario().getIdTipoFormulario(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(), enumTipoProduto.getType());

                            toast(_context.getString(R.string.ruptura_pesquisa_presenter_impl_item_add_sucesso), TastyToast.SUCCESS);
                        }else{
                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                        }
                    }
                })
                .autoDismiss(false);
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Maps the product kind to the dialog title; any constant other than CONCORRENTE or PROPRIO
     * falls through to an empty title.
     */
    private String title(EnumTipoProduto enumTipoProduto){
        switch (enumTipoProduto){
            case CONCORRENTE:
                return _context.getString(R.string.ruptura_pesquisa_presenter_impl_name_concorrente);
            case PROPRIO:
                return _context.getString(R.string.ruptura_pesquisa_presenter_impl_name_proprio);
        }
        return "";
    }

    private List<String> values(){
        List<String> values = new ArrayList<>();
        for(ObjetoProduto objetoProduto:objetoProdutos){
            values.add(objetoProduto.getProduto());
        }
        return values;
    }

    @Override
    public void dialogGridPhoto(){
        // A new photo adapter is built on every call and kept in gridViewPhoto, so
        // notifyItemsChanged refreshes the grid of the dialog opened most recently.
        gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(_context, avaliacaoImagems, presenterUtil);
        new MaterialDialog.Builder(_context)
                .title("Fotos")
                .negativeText("Sair")
                .neutralText("Foto")
                .adapter(gridViewPhoto, new GridLayoutManager(_context, 2))
                .onNegative(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){
                        dialog.dismiss();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback(){
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which){
                        // With the quota rule active, the camera is requested only while the photo
                        // count is below the rule's maximum; e.g. with a maximum of 3, two photos
                        // still allow a new one and three show a warning. With the rule inactive
                        // there is no limit.
                        if (getRegraQtImage().getAtivo()) {
                            if (avaliacaoImagems.size() < getRegraQtImage().getMaximo()) {
                                presenterCam.permissionCamera();
                            } else {
                                toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                            }
                        } else {
                            presenterCam.permissionCamera();
                        }

                    }
                })
                .autoDismiss(false)
                .show();
    }

    @Override
    public Regra getRegraQtImage(){
        // Looked up on first use and cached; if the lookup returns null, the next call looks it up
        // again.
        return (regra == null ? regra = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType()) : regra);
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Each of these getters reads its parcelable extra from the launching intent only while
        // the field is null, so values set by objs() take precedence and a missing extra is looked
        // up again on the next call.
        return (areaFuncionalidade == null ? areaFuncionalidade = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues()) : areaFuncionalidade);
    }

    @Override
    public Avaliacao getAvaliacao(){
        return (avaliacao == null ? avaliacao = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues()) : avaliacao);
    }

    @Override
    public Formulario getFormulario(){
        return (formulario == null ? formulario = _activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues()) : formulario);
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente(){
        return (avaliacaoCliente == null ? avaliacaoCliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues()) : avaliacaoCliente);
    }

    @Override
    public Cliente getCliente(){
        return (cliente == null ? cliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues()) : cliente);
    }

    @Override
    public RecyclerViewAdapterGridViewPhoto getGridViewPhoto(){
        return gridViewPhoto;
    }

    @Override
    public void objs(RupturaPesquisaActivity rupturaActivity, AreaFuncionalidade areaFuncionalidade, Avaliacao avaliacao, Formulario objFormulario, Cliente cliente, AvaliacaoCliente avaliacaoCliente) {
        this.rupturaActivity = rupturaActivity;
        this.areaFuncionalidade = areaFuncionalidade;
        this.avaliacao = avaliacao;
        this.formulario = objFormulario;
        this.cliente = cliente;
        this.avaliacaoCliente = avaliacaoCliente;
    }

    @Override
    public void view() {

    }

    @Override
    public void itemsImagens(List<AvaliacaoImagem> avaliacaoImagems) {
        this.avaliacaoImagems = avaliacaoImagems;
        notifyItemsChanged();
    }

    @Override
    public UtilPresenter getUtilPresenter() {
        return presenterUtil;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Integer getTipoAvaliacaoImagem(){
        return null;
    }

    @Override
    public void adapter(RupturaPesquisaActivity activity, List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems){
        RecyclerView recyclerView = activity.getRecyclerView();
        // The RecyclerView is configured only when the adapter is first created; later calls just
        // swap the list, so no second divider or touch helper is added on a refresh.
        if(recyclerViewAdapterRuptura == null){
            recyclerViewAdapterRuptura = new RecyclerViewAdapterRuptura(this, avaliacaoClienteQuestionarioItems);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, LinearLayoutManager.VERTICAL));
            recyclerView.setAdapter(recyclerViewAdapterRuptura);
            // Drag directions 0 and swipe direction LEFT mean rows can only be swiped left; the
            // activity is passed to the helper.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, activity);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
        }else{
            recyclerViewAdapterRuptura.setItemList(avaliacaoClienteQuestionarioItems);
            recyclerViewAdapterRuptura.notifyDataSetChanged();
        }
    }

    @Override
    public void toast(String title, int type) {
        // Always uses LENGTH_LONG; type only selects the toast's style.
        TastyToast.makeText(_context, title, TastyToast.LENGTH_LONG, type).show();
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public void notifyItemsChanged() {
        // The picker is closed first when the product list becomes empty, so the user is not left
        // facing an empty choice.
        if(objetoProdutos != null && objetoProdutos.isEmpty() && dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // builder.items replaces the names held by the builder, and dialog.notifyItemsChanged then
        // redraws the shown list; both calls still run after the dismissal above.
        if(builder != null){
            builder.items(values());
        }
        if(dialog != null){
            dialog.notifyItemsChanged();
        }
        // Refreshes the photo grid only when dialogGridPhoto has built one, handing it the latest
        // image list before redrawing.
        if(getGridViewPhoto() != null){
            getGridViewPhoto().setItemList(avaliacaoImagems);
            getGridViewPhoto().notifyDataSetChanged();
        }
    }

    @Override
    public void legend(){
        // Adds the four legend entries through the shared UtilPresenter; presenters() must have
        // been called first, since presenterUtil stays null until then.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.DELETE,
                EnumItemLegenda.ITEM_INTERNO,
                EnumItemLegenda.ITEM_CONCORRENTE
        );
    }
}
