/*
 * Holds the PDV action screen's state and drives its dialogs and list. The functional area,
 * evaluation, form and client come either from objs or, on first read, from the activity's intent
 * extras. itemList and presenters must be called before dialogFlow, which walks the user through
 * category, sub-category, brand, action and, when the action has types, action-type dialogs. Once
 * an action is fixed, dialogFlow stores a Categoria and the chosen promotion objects, then asks
 * the camera presenter for permission. adapter wires the RecyclerView on its first call and
 * afterwards only swaps the item list.
 */
package br.com.obtarix.pesquisa.view.acao.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.DivulgacaoProduto;
import br.com.obtarix.db.DivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.acao.model.RecyclerViewAdapterAcao;
import br.com.obtarix.pesquisa.view.acao.view.AcaoPDVActivity;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.StatusItemRecyclerAdapter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class AcaoPDVActivityPresenterImpl implements AcaoPDVActivityPresenter {
    
    /**
     * Null until the first adapter call; being non-null is what makes later adapter calls reuse it
     * instead of wiring the view again.
     */
    private RecyclerViewAdapterAcao adapter;
    /**
     * These four records are filled by objs or, while still null, by the getters from the
     * activity's intent extras.
     */
    private AreaFuncionalidade areaFuncionalidade;
    private Avaliacao avaliacao;
    /**
     * Promotion and promotion type from the last completed dialogFlow pick; the type is set to
     * null when the action has no types or a plain promotion ends the pick.
     */
    private DivulgacaoProduto divulgacaoProduto;
    private DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao;
    private Cliente cliente;
    /**
     * Categoria assembled by the last completed dialogFlow pick, read back through getCategotia.
     */
    private Categoria categoria;
    private Formulario formulario;
    private UtilPresenter presenterUtil;
    private CameraPresenter presenterCam;
    /**
     * Source of the first dialogFlow dialog and of its position lookups; if itemList was never
     * called, dialogFlow's addAll throws NullPointerException.
     */
    private List<CategoriaSubCategoria> categoriaSubCategorias;
    private Questionario questionario;
    private Context _context;
    private Activity _activity;

    /**
     * Keeps only the context and activity; every other field stays null until objs, presenters,
     * itemList or a setter fills it.
     */
    public AcaoPDVActivityPresenterImpl(Context _context, Activity activity) {
        this._context = _context;
        this._activity = activity;        
    }
    
    @Override
    public void view() {                         
    }

    @Override
    public Context getContext() {
        return _context;
    }

    @Override
    public Activity getActivity() {
        return _activity;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }  

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }  

    @Override
    public RecyclerViewAdapterAcao getAdapter() {
        return adapter;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }    

    /**
     * Always returns null here, so callers of this presenter must cope with a null type.
     */
    @Override
    public Integer getTipoAvaliacaoImagem() {
        return null;
    }

    /**
     * Delegates to the util presenter, so presenters must have run first or this throws
     * NullPointerException.
     */
    @Override
    public Float getDimension(int dim) {
        return presenterUtil.getDimension(dim);
    }

    @Override
    public Float getDimensionDisplayMetrics(int dim) {
        return presenterUtil.getDimensionDisplayMetrics(dim);
    }

    @Override
    public void setCategoria(Categoria categoria) {
        this.categoria = categoria;
    }


    /**
     * Always shows a long TastyToast; type goes straight through as the TastyToast style.
     */
    @Override
    public void toast(String mensagem, int type) {
        TastyToast.makeText(_context, mensagem, TastyToast.LENGTH_LONG, type)
                .show();
    }

    @Override
    public void dialogFlow() {
        // Copies the items into a List<Object> for StatusItemRecyclerAdapter; each later step does
        // the same with its own list.
        List<Object> arrayList = new ArrayList<>();
        arrayList.addAll(categoriaSubCategorias);

        final StatusItemRecyclerAdapter statusItemRecyclerAdapter =
                new StatusItemRecyclerAdapter(arrayList);
        
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                .title("Categoria")   
                .adapter(statusItemRecyclerAdapter,
                        new LinearLayoutManager(getActivity()));

        // Shows the first dialog and hands it to the adapter before the callback is set.
        statusItemRecyclerAdapter.setMaterialDialog(builder.show());

        statusItemRecyclerAdapter.setCallbacks(new StatusItemRecyclerAdapter.Callback() {
            @Override
            public void onCallback(final MaterialDialog dialog, View itemView, int position, CharSequence text, Object objectPb) {

                // position indexes the field, which matches the copied items only while itemList
                // is not called with another list as long as this dialog is open.
                final CategoriaSubCategoria categoriaSubCategoria = categoriaSubCategorias.get(position);

                // The rest of the chain opens only when the picked item is not a generic
                // sub-category.
                if(!categoriaSubCategoria.getSubCategoriaGenerica()){

                    // The sub-category dialog lists every CategoriaSubCategoria with the picked
                    // item's category id.
                    final List<CategoriaSubCategoria> categorias = CategoriaSubCategoria.getByIdCategoria(categoriaSubCategoria.getIdCategoria());
                    List<Object> arrayList = new ArrayList<>();
                    arrayList.addAll(categorias);

                    final StatusItemRecyclerAdapter statusItemRecyclerAdapter =
                            new StatusItemRecyclerAdapter(arrayList);

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                            .title("Sub-Categoria")
                            .adapter(statusItemRecyclerAdapter,
                                    new LinearLayoutManager(getActivity()));

                    statusItemRecyclerAdapter.setIsTwoTitle(false);
                    statusItemRecyclerAdapter.setMaterialDialog(builder.show());

                    statusItemRecyclerAdapter.setCallbacks(new StatusItemRecyclerAdapter.Callback() {
                        @Override
                        public void onCallback(final MaterialDialog dialog, View itemView, int position, CharSequence text, Object objectPb) {

                            // Here position indexes the captured categorias list, the same list
                            // this dialog was filled from, not the field.
                            final CategoriaSubCategoria categoriaSubCategoria = categorias.get(position);

                            // Brands are fetched by the sub-category id chosen in the previous
                            // step.
                            final List<SubCategoriaMarca> subCategoriaMarcas = SubCategoriaMarca.getByIdSubCategoriaMarca(categoriaSubCategoria.getIdSubCategoria());
                            List<Object> arrayList = new ArrayList<>();
                            arrayList.addAll(subCategoriaMarcas);

                            final StatusItemRecyclerAdapter statusItemRecyclerAdapter =
                                    new StatusItemRecyclerAdapter(arrayList);

                            MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                                    .title("Marca")
                                    .adapter(statusItemRecyclerAdapter,
                                            new LinearLayoutManager(getActivity()));

                            statusItemRecyclerAdapter.setMaterialDialog(builder.show());

                            statusItemRecyclerAdapter.setCallbacks(new StatusItemRecyclerAdapter.Callback() {
                                @Override
                                public void onCallback(final MaterialDialog dialog, View itemView, int position, CharSequence text, Object objectPb) {

                                    // The picked brand is captured so every way of finishing below
                                    // can read its ids and names.
                                    final SubCategoriaMarca subCategoriaMarca = subCategoriaMarcas.get(position);

                                    // The action step lists every promotion from getDivulgacoes,
                                    // with no filter by the category, sub-category or brand picked
                                    // so far.
                                    final List<DivulgacaoProduto> divulgacaoProdutos = DivulgacaoProduto.getDivulgacoes();
                                    List<Object> arrayList = new ArrayList<>();
                                    arrayList.addAll(divulgacaoProdutos);

                                    final StatusItemRecyclerAdapter statusItemRecyclerAdapter =
                                            new StatusItemRecyclerAdapter(arrayList);

                                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                                            .title("Ação")
                                            .adapter(statusItemRecyclerAdapter,
                                                    new LinearLayoutManager(getActivity()));

                                    statusItemRecyclerAdapter.setMaterialDialog(builder.show());

                                    statusItemRecyclerAdapter.setCallbacks(new StatusItemRecyclerAdapter.Callback() {
                                        @Override
                                        public void onCallback(final MaterialDialog dialog, View itemView, int position, CharSequence text, Object objectPb) {

                                            // This step reads the tapped object itself rather than
                                            // indexing by position; only a DivulgacaoProduto moves
                                            // the chain on.
                                            if(objectPb instanceof DivulgacaoProduto){

                                                final DivulgacaoProduto divulgacaoProduto = (DivulgacaoProduto) objectPb;                                                             

                                                // Action types are fetched by passing the
                                                // promotion's own id to getByIdTipoDivulgacao.
                                                final List<DivulgacaoProdutoTipoDivulgacao> divulgacaoProdutoTipoDivulgacaos =
                                                        DivulgacaoProdutoTipoDivulgacao.getByIdTipoDivulgacao(divulgacaoProduto.getIdDivulgacaoProduto());

                                                // With no types the pick is final: the Categoria
                                                // gets null type id and type name, and the camera
                                                // step starts at once.
                                                if(divulgacaoProdutoTipoDivulgacaos.isEmpty()){
                                                    
                                                    Categoria categoria = new Categoria();                                    
                                                    categoria.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                                                    categoria.setIdDivulgacaoProduto(divulgacaoProduto.getIdDivulgacaoProduto());
                                                    categoria.setIdMarca(subCategoriaMarca.getIdMarca());
                                                    categoria.setIdSubCategoria(categoriaSubCategoria.getIdSubCategoria());
                                                    categoria.setIdTipoDivulgacaoProduto(null);
                                                    categoria.setCategoria(categoriaSubCategoria.getCategoria());
                                                    categoria.setSubCategoria(subCategoriaMarca.getSubCategoria());
                                                    categoria.setMarca(subCategoriaMarca.getMarca());
                                                    categoria.setDivulgacaoProduto(divulgacaoProduto.getNome());
                                                    categoria.setTipoDivulgacaoProduto(null);                                                      

                                                    // The three setters run before permissionCamera, so
                                                    // by the time that call starts, getCategotia and the
                                                    // promotion getters already return this pick; the
                                                    // null type clears any type left from an earlier
                                                    // pick.
                                                    setCategoria(categoria);
                                                    setDivulgacaoProduto(divulgacaoProduto);
                                                    setDivulgacaoProdutoTipoDivulgacao(null);

                                                    // getPresenterCam is null unless presenters was
                                                    // called, which would make this throw
                                                    // NullPointerException.
                                                    getPresenterCam().permissionCamera();

                                                } else {

                                                    List<Object> arrayList = new ArrayList<>();
                                                    arrayList.addAll(divulgacaoProdutoTipoDivulgacaos);

                                                    final StatusItemRecyclerAdapter statusItemRecyclerAdapter =
                                                            new StatusItemRecyclerAdapter(arrayList);

                                                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                                                            .title("Tipo da Ação")                                            
                                                            .adapter(statusItemRecyclerAdapter, null);

                                                    statusItemRecyclerAdapter.setMaterialDialog(builder.show());

                                                    statusItemRecyclerAdapter.setCallbacks(new StatusItemRecyclerAdapter.Callback() {
                                                        @Override
                                                        public void onCallback(final MaterialDialog dialog, View itemView, int position, CharSequence text, Object objectPb) {

                                                            // A tapped DivulgacaoProduto ends the pick with no
                                                            // type, the same as the no-type case; only a
                                                            // DivulgacaoProduto or a
                                                            // DivulgacaoProdutoTipoDivulgacao leads to any
                                                            // action.
                                                            if(objectPb instanceof DivulgacaoProduto){

                                                                // This local shadows the promotion captured one step
                                                                // earlier, so the ids and name below come from the
                                                                // tapped object.
                                                                DivulgacaoProduto divulgacaoProduto = (DivulgacaoProduto) objectPb;  
                                                                
                                                                Categoria categoria = new Categoria();
            
                                                                categoria.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                                                                categoria.setIdSubCategoria(subCategoriaMarca.getIdSubCategoria());
                                                                categoria.setIdMarca(subCategoriaMarca.getIdMarca());
                                                                categoria.setIdDivulgacaoProduto(divulgacaoProduto.getIdDivulgacaoProduto());
                                                                categoria.setIdTipoDivulgacaoProduto(null);
                                                                categoria.setCategoria(categoriaSubCategoria.getCategoria());
                                                                categoria.setSubCategoria(subCategoriaMarca.getSubCategoria());
                                                                categoria.setMarca(subCategoriaMarca.getMarca());
                                                                categoria.setDivulgacaoProduto(divulgacaoProduto.getNome());
                                                                categoria.setTipoDivulgacaoProduto(null);
                                                                
                                                                setCategoria(categoria);
                                                                setDivulgacaoProduto(divulgacaoProduto);
                                                                setDivulgacaoProdutoTipoDivulgacao(null);
                                                                getPresenterCam().permissionCamera();                                                                

                                                            }else{
                                                                // A type pick fills both the type id and the type
                                                                // name. The promotion id and name still come from
                                                                // the promotion picked one step earlier, since the
                                                                // local in the branch above is out of scope here.
                                                                if(objectPb instanceof DivulgacaoProdutoTipoDivulgacao){
                                                                    DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao = (DivulgacaoProdutoTipoDivulgacao) objectPb;

                                                                    Categoria categoria = new Categoria();

                                                                    categoria.setIdCategoria(categoriaSubCategoria.getIdCategoria());
                                                                    categoria.setIdSubCategoria(subCategoriaMarca.getIdSubCategoria());
                                                                    categoria.setIdMarca(subCategoriaMarca.getIdMarca());
                                                                    categoria.setIdDivulgacaoProduto(divulgacaoProduto.getIdDivulgacaoProduto());
                                                                    categoria.setIdTipoDivulgacaoProduto(divulgacaoProdutoTipoDivulgacao.getIdDivulgacaoProdutoTipoDivulgacao());
                                                                    // Also records the type's own tipo id, which neither
                                                                    // of the other finishing branches sets.
                                                                    categoria.setTipoDivulgacao(divulgacaoProdutoTipoDivulgacao.getIdTipoDivulgacao());
                                                                    categoria.setCategoria(categoriaSubCategoria.getCategoria());
                                                                    categoria.setSubCategoria(subCategoriaMarca.getSubCategoria());
                                                                    categoria.setMarca(subCategoriaMarca.getMarca());
                                                                    categoria.setDivulgacaoProduto(divulgacaoProduto.getNome());
                                                                    categoria.setTipoDivulgacaoProduto(divulgacaoProdutoTipoDivulgacao.getTipoDivulgacao());
                                                                    
                                                                    setCategoria(categoria);
                                                                    setDivulgacaoProduto(divulgacaoProduto);
                                                                    // Unlike the other finishing branches, this one
                                                                    // stores the chosen type instead of clearing it.
                                                                    setDivulgacaoProdutoTipoDivulgacao(divulgacaoProdutoTipoDivulgacao);
                                                                    getPresenterCam().permissionCamera();                                                                    
                                                                }    

                                                            }
                                                        }
                                                    });
                                                }
                                            }else{
                                                // At the action step, a tapped object that is not a
                                                // DivulgacaoProduto ends the chain without storing
                                                // anything or asking for the camera.
                                                if(objectPb instanceof DivulgacaoProdutoTipoDivulgacao){
                                                    DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao = (DivulgacaoProdutoTipoDivulgacao) objectPb;
                                                }
                                            }
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else{                    
                    // For a generic sub-category no further dialog opens and no Categoria is
                    // stored; only this lookup runs.
                    SubCategoriaMarca.getByIdSubCategoriaMarca(categoriaSubCategoria.getIdSubCategoria());
                }                                       

                // Runs after any tap on the first dialog, generic or not, and after the next
                // dialog, if any, has been shown, so only the category dialog is dismissed.
                dialog.dismiss();
            }
        });      
    }

    @Override
    public void itemList(List<CategoriaSubCategoria> categoriaSubCategorias) {
        // Keeps the reference without copying it, so later changes to the caller's list show up
        // the next time dialogFlow opens or handles a tap.
        this.categoriaSubCategorias = categoriaSubCategorias;
    }

    /**
     * Uses the util presenter, so presenters must have been called first.
     */
    @Override
    public void legend() {
        presenterUtil.addLegenda(EnumItemLegenda.DELETE,
                EnumItemLegenda.INFO_LEGENDA);
    }

    /**
     * Passes the functional area type id, the client code and the form type id. Each getter may
     * fall back to the intent, and a missing extra leaves it null, so the chained call throws
     * NullPointerException.
     */
    @Override
    public boolean delete() {                
        return AvaliacaoClienteQuestionario.deleteEmpty(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
            getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario());
    }    

    @Override
    public Categoria getCategotia() {        
        return this.categoria;
    }

    @Override
    public void setDivulgacaoProdutoTipoDivulgacao(DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao) {
        this.divulgacaoProdutoTipoDivulgacao = divulgacaoProdutoTipoDivulgacao;
    }

    @Override
    public void setDivulgacaoProduto(DivulgacaoProduto divulgacaoProduto) {
        this.divulgacaoProduto = divulgacaoProduto;
    }
    
    /**
     * Not declared on the interface, so reading the stored promotion needs this concrete type.
     */
    public DivulgacaoProduto getDivulgacaoProduto(){
        return this.divulgacaoProduto;
    }

    public DivulgacaoProdutoTipoDivulgacao getDivulgacaoProdutoTipoDivulgacao() {
        return divulgacaoProdutoTipoDivulgacao;
    }        

    /**
     * Reads the intent only while the field is null. A missing extra leaves it null, so each later
     * call tries the intent again; getAvaliacao, getFormulario and getCliente follow the same rule
     * under their own keys.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if(this.areaFuncionalidade == null)
            this.areaFuncionalidade =_activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        return this.areaFuncionalidade;
    }

    @Override
    public Avaliacao getAvaliacao() {
        if(this.avaliacao == null)
            this.avaliacao = _activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        return this.avaliacao;
    }

    @Override
    public Formulario getFormulario() {
        if(this.formulario == null)
            this.formulario =  _activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        return this.formulario;
    }

    @Override
    public Cliente getCliente() {
        if(this.cliente == null)
            this.cliente = _activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        return this.cliente;
    }

    @Override
    public ObjetoProduto getObjetoProduto() {
        // Always returns null in this implementation.
        return null;
    }    

    @Override
    public void objs(AreaFuncionalidade areaFuncionalidade, Avaliacao avaliacao, Formulario formulario, Cliente cliente) {
        // Replaces any values already read from the intent; a null passed here makes the matching
        // getter fall back to the intent on its next call.
        this.areaFuncionalidade = areaFuncionalidade;
        this.avaliacao = avaliacao;
        this.formulario = formulario;
        this.cliente = cliente;
    }

    @Override
    public void presenters(UtilPresenter presenterUtil, CameraPresenter presenterCam) {
        // Must run before getDimension, getDimensionDisplayMetrics, legend or the final camera
        // step of dialogFlow, all of which dereference these fields.
        this.presenterUtil = presenterUtil;
        this.presenterCam = presenterCam;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }
    
    @Override
    public void adapter(AcaoPDVActivity activity, List<AvaliacaoClienteQuestionarioItem> list) {
        RecyclerView recyclerView = activity.getRecyclerView();

        // Wiring is done only while no adapter exists. A later setAdapter(null) would make the
        // next call wire the same view again, adding another divider decoration and another touch
        // helper.
        if(getAdapter() == null){
            // The adapter receives this presenter, so it reaches the screen's state and helpers
            // through the same instance.
            setAdapter(new RecyclerViewAdapterAcao(this, list));
            
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
            
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(getAdapter());
            
            // Allows swiping to the left only, with drag directions 0, and passes the activity to
            // the helper.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, activity);
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(recyclerView);
       } else {
            // The whole list is swapped, so notifyDataSetChanged redraws every row rather than
            // animating single changes.
            getAdapter().setItemList(list);
            getAdapter().notifyDataSetChanged();
        }       
    }

    @Override
    public void setAdapter(RecyclerViewAdapterAcao adapter) {
        this.adapter = adapter;
    }
}
