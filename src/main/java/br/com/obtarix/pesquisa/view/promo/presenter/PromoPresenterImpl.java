/*
 * Drives the promo screen. It lazily reads the formulario, avaliacao, cliente, area and
 * avaliacao-cliente objects from the hosting activity's intent. It lists controladores in a
 * filterable, swipeable RecyclerView and opens MaterialDialogs in which each questionnaire of the
 * formulario is answered, with every answer written through Questionario save methods tied to the
 * current Controlador, whose GUID also scopes the direct greenDAO queries. dialog() starts a new
 * fill by inserting a fresh Controlador, while dialogEditor() reuses the cached or looked-up one,
 * and both finish in save(), which turns stored answers into Status rows and reports by toast. The
 * activity must pass its views through view() and itself through classe(), and set the util and
 * camera presenters, before the list or dialogs are used; the logged user must be set before
 * save() creates any Status.
 */
package br.com.obtarix.pesquisa.view.promo.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.application.ObtarixApplication;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioDao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.DaoSession;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.model.PesquisaTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.promo.view.PromoActivity;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterListPromo;
import br.com.obtarix.pesquisa.view.promo.view.RecyclerViewAdapterQuestionarioAcaoPromo;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The promo presenter.
 */
public class PromoPresenterImpl implements PromoPresenter {

    /**
     * Used by getContext() for the text-input dialogs, the date picker, the photo grid adapter and
     * every toast.
     */
    private Context _context;
    /**
     * Activity whose intent supplies every lazily read extra and which hosts the list-style
     * dialogs and their string resources.
     */
    private Activity _activity;
    /**
     * Set only through classe(); it receives swipe events from the list and hands out the
     * PesquisaTask started by the photo actions, so it must be set before adapter() or any photo
     * action.
     */
    private PromoActivity promoActivity;
    /**
     * Cached on first access by getFormulario(); when the intent lacks the extra the field stays
     * null and the read is repeated on every later call.
     */
    private Formulario formulario;
    /**
     * Read from the intent on demand; getStatus(Controlador) dereferences it first, so the extra
     * must be present before that call.
     */
    private Avaliacao avaliacao;
    private Cliente cliente;
    private AreaFuncionalidade areaFuncionalidade;
    private CameraPresenter presenterCamera;
    private SavePhotoPresenter presenterSavePhoto;
    private UtilPresenter presenterUtil;
    /**
     * Supplied by view(); adapter() attaches the list adapter, layout manager, decoration and
     * swipe helper to this view.
     */
    private RecyclerView _recyclerView;
    /**
     * Supplied by view(); adapter() installs the query listener that filters the list adapter.
     */
    private SearchView _searchView;
    /**
     * Current questionnaire for photo and multiple-choice work: taskPhoto, the neutral photo
     * button and both greenDAO queries read this field, and getCameraStatus() fills it when empty.
     */
    private Questionario questionario;
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * Passed to Formulario.getControlador when the controlador is resolved lazily; dialog() clears
     * it to null before inserting a new controlador.
     */
    private AvaliacaoClienteQuestionario avaliacaoClienteQuestionario;
    /**
     * Replaced every time dialog() or dialogEditor() builds its questionnaire list; each answer
     * callback refreshes whichever adapter is current after saving.
     */
    private RecyclerViewAdapterQuestionarioAcaoPromo adapterQuestionario;
    /**
     * Current fill. Its GUID goes with every saved answer, photo task and query; getControlador()
     * resolves it lazily and dialog() replaces it with a freshly inserted one.
     */
    private Controlador controlador;
    /**
     * Author of the Status rows that save() inserts; it must be set before save() needs to create
     * one, because its id and name are copied.
     */
    private UsuarioLogado usuarioLogado;

    /**
     * Created by the first adapter() call and reused afterwards; it stays null until then, which
     * the Ok handler of dialogEditor() checks.
     */
    private RecyclerViewAdapterListPromo adapterList;


    /**
     * Instantiates a new promo presenter.
     *
     * @param context the context
     * @param activity the activity
     */
    public PromoPresenterImpl (Context context, Activity activity) {
        // Only the context and activity are set here; every other collaborator arrives through a
        // setter or is read lazily from the intent.
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext () {
        return _context;
    }

    @Override
    public Activity getActivity(){
        return _activity;
    }

    @Override
    public CameraPresenter getCameraPresenter(){
        return presenterCamera;
    }

    @Override
    public UtilPresenter getPresenterUtil(){
        return presenterUtil;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return presenterSavePhoto;
    }

    @Override
    public Formulario getFormulario(){
        if ( formulario == null ) {
            // The extra is read only while the field is null; callers that dereference the result,
            // such as dialog() reading the name, need the extra to be in the intent.
            formulario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public Avaliacao getAvaliacao(){
        if ( avaliacao == null ) {
            // Same lazy read as getFormulario(), keyed by AVALIACAO.
            avaliacao = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO.getValues());
        }
        return avaliacao;
    }

    @Override
    public Cliente getCliente(){
        if ( cliente == null ) {
            // Same lazy read, keyed by CLIENTE; its id scopes nearly every save, status lookup and
            // query in this class.
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade(){
        if ( areaFuncionalidade == null ) {
            // Same lazy read, keyed by AREA_FUNCIONALIDADE; its type id is part of every answer,
            // status and query filter.
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter){
        this.presenterCamera = cameraPresenter;
    }

    @Override
    public void setUtilPresenter(UtilPresenter utilPresenter){
        // Almost every dialog calls into this util presenter for padding, masks, validation, dates
        // and GUIDs, so it must be set before any of them opens.
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter savePhotoPresenter){
        this.presenterSavePhoto = savePhotoPresenter;
    }

    @Override
    public void view (RecyclerView recyclerView, SearchView searchView) {
        // The views are only stored here; nothing is configured on them until adapter() runs.
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    @Override
    public RecyclerView getRecyclerView () {
        return this._recyclerView;
    }

    @Override
    public SearchView getSearchView () {
        return this._searchView;
    }

    @Override
    public PromoActivity getPromoActivity () {
        // Null until classe() is called.
        return promoActivity;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente(){
        if ( avaliacaoCliente == null ) {
            // Same lazy read, keyed by AVALIACAO_CLIENTE; save() and getStatus() load the answer
            // rows through this object.
            avaliacaoCliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public void adapter (List<Controlador> controladors) {
        // The adapter is created only once, so the layout manager, animator, bottom padding
        // decoration and swipe helper are attached once; adding the decoration again on every
        // refresh would accumulate padding, since RecyclerView keeps every decoration it is given.
        if (this.getAdapterList() == null) {
            setAdapter(new RecyclerViewAdapterListPromo(this, controladors));
            this.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            this.getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            this.getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(),80));
            this.getRecyclerView().setAdapter(getAdapterList());

            // Swiping is enabled to the left only and dragging not at all; swipe events go to the
            // PromoActivity, which must already be set through classe().
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, getPromoActivity());
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(this.getRecyclerView());

        } else {
            // Later calls swap in the new list and redraw all rows, keeping the RecyclerView setup
            // from the first call.
            this.getAdapterList().setItemList(controladors);
            this.getAdapterList().notifyDataSetChanged();
        }

        // The listener is reinstalled on every call, replacing the previous one. Each text change
        // runs the adapter's filter; returning false leaves the SearchView's default handling in
        // place, and a submit triggers nothing extra.
        this.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                getAdapterList().getFilter().filter(newText);
                return false;
            }
        });
    }

    /**
     * Two-step flow: a Sim/Não confirmation titled with the formulario's name, then, on Sim, a
     * non-cancelable list of the formulario's questionnaires answered against a newly inserted
     * Controlador. Não only dismisses. The second dialog has only an Ok button and cannot be
     * cancelled, so it always closes through save() followed by getPromoActivity().task().
     */
    @Override
    public void dialog () {
        MaterialDialog.Builder builderC = new MaterialDialog.Builder(getActivity());
        // With autoDismiss off neither button closes the dialog by itself; each callback below
        // dismisses explicitly.
        builderC.cancelable(false);
        builderC.autoDismiss(false);
        builderC.title(getFormulario().getNome());
        builderC.content(getPresenterUtil().contact("Desejá realizar " + getFormulario().getNome() + "?"));
        builderC.negativeText("Não");
        builderC.positiveText("Sim");
        builderC.positiveColor(Color.WHITE);
        builderC.negativeColor(Color.BLACK);
        // Only the positive button gets the green selector; its text is white and the Não text
        // black.
        builderC.btnSelector(R.drawable.selector_shape_green, DialogAction.POSITIVE);
        builderC.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // The answer reference is cleared and a new Controlador is inserted and cached
                // before any callback runs, so every answer saved from the following dialog
                // carries the new GUID.
                setAvaliacaoClienteQuestionario(null);
                setControlador(newControlador());
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.title(getFormulario().getNome());
                builder.cancelable(false);
                builder.autoDismiss(false);
                builder.positiveText("Ok");
                builder.tag(getFormulario());
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Ok writes the Status rows for this controlador, closes the dialog and
                        // then asks the activity to reload through task().
                        save();
                        dialog.dismiss();
                        getPromoActivity().task();
                    }
                });
                // getPromoPresenter() is passed because a plain this here would be the click
                // callback, not the presenter.
                setAdapterQuestionario(new RecyclerViewAdapterQuestionarioAcaoPromo(getPromoPresenter(), getFormulario().getQuestionario()));
                // Calls such as textoCriterio(...), foto(...) or itens(...) made inside this
                // listener resolve to the listener's own methods below, not to presenter methods.
                getAdapterQuestionario().setOnItemSelection(
                        new RecyclerViewAdapterQuestionarioAcaoPromo.OnItemSelection() {
                    @Override
                    public void presente(Questionario questionario, Boolean isPresente) {

                    }

                    // Single-choice list of criteria: the names come from getCriteriosName() and
                    // the tapped position indexes getQuestionarioCriterios(), so both lists must
                    // be in the same order.
                    @Override
                    public void padrao(Questionario questionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                // The questionnaire is taken back from the dialog tag set above;
                                // it is the same object as the outer parameter.
                                Questionario questionario = (Questionario) dialog.getTag();
                                List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
                                QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);
                                // The hierarchy is updated before any save, with the last argument
                                // true only for a DEMAIS_QUESTIONARIOS criterion; it runs even
                                // when the criterion type matches none of the branches below.
                                questionario.updateQHierarquia(getCliente().getIdCodigo(),
                                        getFormulario().getIdTipoFormulario(),
                                        getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                        questionarioCriterio, questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()));

                                // Dispatch by criterion type: PADRAO, DEMAIS_QUESTIONARIOS and
                                // RETORNA_MENSAGEM store the criterion at once with every other
                                // answer slot null; OBSERVACAO opens a text prompt with an empty
                                // default; FOTO starts the photo task; ITEM and ITEM_PRODUTO go to
                                // itens and itemProduto. Tapping the second row picks
                                // criterios.get(1), and if its type is OBSERVACAO the typed text
                                // is later saved as that criterion's action answer.
                                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                                    questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
                                    textoCriterio(questionario, questionarioCriterio, "");
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
                                    foto(questionario);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
                                    itens(questionario, questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {
                                    itemProduto(questionario);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                                    questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                                    questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                }
                                // The list is redrawn right after dispatch; for OBSERVACAO the
                                // answer is saved later in its own prompt, which redraws again.
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void padraoQuestionarioItem (Questionario questionario, QuestionarioItem questionarioItem) {

                    }

                    // Saves the tapped criterion at once with no text or number; unlike the
                    // dialog-based answers, it does not redraw the list here.
                    @Override
                    public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                    }

                    // Free-text answer: the typed text fills the text-answer slot with no
                    // criterion, because getQuestionarioCriterio() returns null. When the save
                    // result reports getIsReturn() true its message appears as an error toast; the
                    // list is redrawn in either case. The previous answer is prefilled for
                    // editing.
                    @Override
                    public void texto (Questionario questionario, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    // Unlike texto, the prompt is titled with the criterion's message and the
                    // typed text is stored in the action-answer slot together with that criterion,
                    // while the text-answer slot stays null.
                    @Override
                    public void textoCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionarioCriterio.getValor().getMensagem());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), input.toString(), getControlador(), questionarioCriterio);
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    // Multiple choice: the preselection and the delete inside the callback both
                    // query by the presenter's questionario field, not by this parameter, so
                    // setQuestionario must already point at this questionnaire.
                    @Override
                    public void multiplaEscolha (Questionario questionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        Integer[] selected = indicesSelectedAvaliacaoClienteQuestionario();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                // Existing rows are deleted before the chosen criteria are saved
                                // again, so the stored set follows the new selection; confirming
                                // with nothing checked leaves no rows and shows no toast.
                                deleteSelectionAvaliacaoClienteQuestionario();
                                List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                treatmentObtarix.setIsReturn(false);
                                // Only the last save's result survives the loop: with three
                                // choices where the first save reports a message and the last does
                                // not, no toast appears.
                                for ( Integer i : which ) {
                                    QuestionarioCriterio questionarioCriterio = criterios.get(i);
                                    treatmentObtarix = questionario.saveQuestionarioMultiplaEscolhaControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio );
                                }
                                if ( treatmentObtarix.getIsReturn() ) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                                // Returning true lets the dialog accept the selection.
                                return true;
                            }
                        });
                        builder.positiveText("Ok");
                        builder.show();
                    }

                    // Numeric answer: MONETARIO questionnaires get a money mask and are unmasked
                    // through removeMaskMoney, other types go through maskRemove and
                    // Double.valueOf, which throws NumberFormatException if the stripped text is
                    // not a number. Empty input saves nothing and does not redraw the list. The
                    // number fills the numeric slot with no criterion.
                    @Override
                    public void numerico (Questionario questionario, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_NUMBER);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                if ( !input.toString().isEmpty() ) {
                                    Double number;
                                    if ( questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()) ) {
                                        number = getPresenterUtil().removeMaskMoney(input.toString());
                                    } else{
                                        number = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                                    }
                                    TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), number, getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                    if (treatmentObtarix.getIsReturn()) {
                                        toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                    }
                                    getAdapterQuestionario().notifyDataSetChanged();
                                }
                            }
                        });
                        // The dialog is built before showing so the money watcher can be attached
                        // to its input field. resposta must be non-null because isEmpty() is
                        // called on it; a non-empty previous value is shown already masked.
                        MaterialDialog materialDialog  = builder.build();
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            if (materialDialog.getInputEditText() != null) {
                                MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
                                materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                                materialDialog.getInputEditText().setText( (!resposta.isEmpty() ? maskMoney.maskMoney(resposta) : resposta ) );
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void multiplaEscolhaCriterioImagem (Questionario questionario) {

                    }

                    @Override
                    public void multiplaEscolhaContato (Questionario questionario) {

                    }

                    @Override
                    public void itemProduto (Questionario questionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                    }

                    @Override
                    public void criterioAcao (Questionario questionario) {

                    }

                    // Starts the activity's PesquisaTask on AsyncTask's shared thread pool with
                    // the area type, cliente, form type, questionnaire id and controlador GUID as
                    // arguments. An AsyncTask runs only once per instance, so getTask() must hand
                    // out a task that has not been executed yet.
                    @Override
                    public void foto (Questionario questionario) {
                        PesquisaTask pesquisaTask = getPromoActivity().getTask();
                        pesquisaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                                , getCliente().getIdCodigo()
                                , getFormulario().getIdTipoFormulario()
                                , questionario.getIdCodigo()
                                , getControlador().getGUID());
                    }

                    @Override
                    public void fotoCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                    }

                    @Override
                    public void fotoMultiplaEscolhaCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                    }

                    // Date answer: the picker opens on today's date whatever resposta holds, and
                    // the chosen day is formatted by getTimeBR and stored as the text answer with
                    // no criterion. DatePicker months are zero-based like Calendar's, so picking 5
                    // March arrives as month 2 and sets Calendar's March.
                    @Override
                    public void data (Questionario questionario, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), (datepicker, year, month, day) -> {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, day);
                            calendar.getTime();
                            questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getPresenterUtil().getTimeBR(calendar.getTime()) , getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                            getAdapterQuestionario().notifyDataSetChanged();
                        }, mYear, mMonth, mDay);
                        mDatePicker.show();
                    }

                    @Override
                    public void dataAcaoSimples (Questionario questionario) {
                    }

                    // Yes/no answers save the tapped criterion directly, with no text or number
                    // and no redraw here.
                    @Override
                    public void simOuNao (Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                    }

                    @Override
                    public void simOuNaoResposta (Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                    }

                    @Override
                    public void itens (Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                    }

                    @Override
                    public void questionarioItem (Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                    }

                    // Masked text: TELEFONE uses the phone keyboard and a (##)#####-#### mask,
                    // EMAIL and every other type a plain text keyboard. autoDismiss is off, so the
                    // dialog stays open after invalid input for correction and is closed only
                    // after validation passes and the save has run.
                    @Override
                    public void mask (Questionario questionario, String currentQuestionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        int inputType;
                        if ( questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()) )  {
                            inputType = InputType.TYPE_CLASS_PHONE;
                        } else if ( questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()) ) {
                            inputType = InputType.TYPE_CLASS_TEXT;
                        } else {
                            inputType = InputType.TYPE_CLASS_TEXT;
                        }
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.autoDismiss(false);
                        builder.inputType(inputType);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), currentQuestionario, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                // Empty input is ignored entirely: no validation, no toast, no
                                // redraw, and the dialog stays open.
                                if ( !input.toString().isEmpty() ) {
                                    TreatmentObtarix isValidation = new TreatmentObtarix();
                                    // TELEFONE text is checked by isTEL; for EMAIL the trimmed
                                    // text is validated, but the untrimmed input is what gets
                                    // saved below.
                                    if ( questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()) ) {
                                        isValidation = getPresenterUtil().isTEL(input.toString());
                                    } else if ( questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()) ) {
                                        isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());
                                    }
                                    // For types other than TELEFONE and EMAIL the outcome depends
                                    // solely on the fresh TreatmentObtarix created above.
                                    if ( isValidation.getIsReturn() ) {
                                        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                        if (treatmentObtarix.getIsReturn()) {
                                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                        }
                                        dialog.dismiss();
                                    }  else {
                                        toast(isValidation.getMensagem(), TastyToast.ERROR);
                                    }
                                    getAdapterQuestionario().notifyDataSetChanged();
                                }
                            }
                        });
                        MaterialDialog materialDialog = builder.build();
                        if ( questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()) )  {
                            // Removing the watcher before adding it leaves exactly one
                            // registration of it on the input field.
                            TextWatcher tw = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                            if ( materialDialog.getInputEditText() != null ) {
                                materialDialog.getInputEditText().removeTextChangedListener(tw);
                                materialDialog.getInputEditText().addTextChangedListener(tw);
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void maskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String currentQuestionario) {

                    }

                    @Override
                    public void respostaToAcao (Questionario questionario) {

                    }

                    // Saves a text answer handed in by the adapter, with no dialog and no list
                    // redraw.
                    @Override
                    public void resposta (Questionario questionario, String resposta) {
                        questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                    }

                    @Override
                    public void contato (Questionario questionario) {

                    }

                    @Override
                    public void buscaCEP (Questionario questionario) {
                    }

                });
                // The questionnaire adapter is shown inside the dialog's own RecyclerView with a
                // vertical layout.
                builder.adapter(getAdapterQuestionario(), new LinearLayoutManager(getActivity()));
                MaterialDialog dialogS = builder.build();
                // Left, top and right padding of 15 dp is applied to the dialog's list while the
                // dialog view's bottom padding is kept; the list is checked for null before
                // padding is set.
                if ( dialogS.getRecyclerView() != null ) {
                    dialogS.getRecyclerView().setPadding(
                            getPresenterUtil().dpToPx(15),
                            getPresenterUtil().dpToPx(15),
                            getPresenterUtil().dpToPx(15),
                            dialogS.getView().getPaddingBottom()
                    );
                }
                dialogS.show();
                dialog.dismiss();
            }
        });
        // Não closes the confirmation without inserting any controlador.
        builderC.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builderC.show();
    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    /**
     * Creates and inserts a Controlador right away with ativo false, tied to the area, cliente and
     * formulario and given a fresh GUID from the util presenter; the row exists even if no answer
     * is ever saved. The caller decides whether to cache it through setControlador().
     */
    @Override
    public Controlador newControlador() {
        Controlador c = new Controlador();
        c.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        c.setIdCliente(getCliente().getIdCodigo());
        c.setIdFormulario(getFormulario().getIdCodigo());
        c.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
        c.setGUID(getPresenterUtil().getGUID());
        c.setAtivo(false);
        c.insert();
        return c;
    }

    /**
     * Shows the given photos in a two-column grid with a Sair button to close and a neutral
     * add-photo button. The list is also stored as the dialog tag and read back in the neutral
     * callback, so the limit check counts the same list the grid shows.
     */
    @Override
    public void dialogGridPhoto (List<AvaliacaoImagem> avaliacaoImagems) {
        RecyclerViewAdapterGridViewPhoto gridViewPhoto = new RecyclerViewAdapterGridViewPhoto(getContext(), avaliacaoImagems, getPresenterUtil());
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(avaliacaoImagems);
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral button carries only a dot in white text; its visible content is the camera
        // icon set after show().
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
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
                List<AvaliacaoImagem> avaliacaoImagems = (List<AvaliacaoImagem>) dialog.getTag();
                // With an active QUANTIDADE_IMAGEM_POR_OPCAO rule the camera opens only while the
                // photo count is below the rule's maximum: with a maximum of 3, two photos allow a
                // third and three photos give the warning toast. Without the rule, or with it
                // inactive, there is no limit.
                Regra regra = getAvaliacaoCliente().getRegra(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                if (regra != null && regra.getAtivo()) {
                    if (avaliacaoImagems.size() < regra.getMaximo()) {
                        // The save-photo presenter, when set, is told the current questionnaire
                        // before camera permission is requested.
                        if (getSavePhotoPresenter() != null) {
                            getSavePhotoPresenter().cameraStatus(getQuestionario());
                        }
                        getCameraPresenter().permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }
                } else {
                    if (getSavePhotoPresenter() != null) {
                        getSavePhotoPresenter().cameraStatus(getQuestionario());
                    }
                    getCameraPresenter().permissionCamera();
                }
                // Dismissed in every branch because autoDismiss is off for this dialog.
                dialog.dismiss();
            }
        });
        builder.autoDismiss(false);
        MaterialDialog dialog = builder.show();
        MDButton mdButton = dialog.getActionButton(DialogAction.NEUTRAL);
        // Only the left drawable is set; getDrawable() returns null for top, right and bottom,
        // which leaves those sides empty.
        mdButton.setCompoundDrawablesWithIntrinsicBounds(getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp), getDrawable(), getDrawable(), getDrawable());
        // Tapping a photo deletes it immediately, without confirmation, closes the grid and runs
        // taskPhoto() for the current questionnaire.
        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection (AvaliacaoImagem avaliacaoImagem) {
                avaliacaoImagem.delete();
                dialog.dismiss();
                taskPhoto();
            }
        });
    }

    /**
     * Always null in this presenter.
     */
    @Override
    public Categoria getCategotia() {
        return null;
    }

    /**
     * Same arguments as the foto callback, but the questionnaire comes from the questionario field
     * and the task runs through execute(); setQuestionario or getCameraStatus must already have
     * filled that field, and the task instance must not have run before.
     */
    @Override
    public void taskPhoto() {
        getPromoActivity().getTask().execute(149, getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                , getCliente().getIdCodigo()
                , getFormulario().getIdTipoFormulario()
                , getQuestionario().getIdCodigo()
                , getControlador().getGUID());
    }

    /**
     * Returns this, so anonymous callbacks can reach the presenter instead of themselves.
     */
    @Override
    public PromoPresenter getPromoPresenter() {
        return this;
    }

    /**
     * This getter and the next three always return null; they fill the slots a given answer type
     * leaves empty, so a yes/no answer, for example, is stored with no product, number, text or
     * action text.
     */
    @Override
    public ObjetoProduto getObjetoProduto() {
        return null;
    }

    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    /**
     * Turns the stored answers of the current controlador into Status rows, one pass per
     * questionnaire of the formulario, and reports the outcome by toast. A null questionnaire list
     * or no answer rows at all gives only the warning toast and writes nothing. getUsuarioLogado()
     * must be set, because any new Status copies its id and name.
     */
    @Override
    public void save() {
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = getAvaliacaoCliente().getAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getCliente(), getFormulario(), getControlador());
        List<Questionario> questionarios = getFormulario().getQuestionario();
        if (questionarios != null) {
            if (!avaliacaoClienteQuestionarios.isEmpty()) {
                List<Status> sts;
                Status status;
                // Worked case: answers r1 (Q1, criterio 5) and r2 (Q2, criterio 7), with Q1 and Q3
                // mandatory and Q2 optional. For Q1, r1 creates or updates the (Q1, 5) status as
                // REALIZADO and r2 only upgrades an already existing (Q1, 7) status. For Q3, both
                // rows create OBRIGATORIO statuses for criteria 5 and 7 where none exist. For Q2,
                // one status without criterio is created or set REALIZADO.
                for (Questionario questionario : questionarios) {
                    // Each mandatory questionnaire is checked against every answer row of this
                    // controlador, not only against its own rows. A row that matches marks the
                    // status REALIZADO. A row belonging to another questionnaire creates an
                    // OBRIGATORIO status only when none exists yet for that criterio and
                    // controlador and this questionnaire has no answer of its own.
                    if (questionario.getObrigatorio()) {
                        // This first pass only decides whether the questionnaire has any answer
                        // row; the second pass needs that result when it meets rows of other
                        // questionnaires.
                        boolean respondido = false;
                        for (AvaliacaoClienteQuestionario a : avaliacaoClienteQuestionarios) {
                            if (questionario.getIdCodigo().equals(a.getIdQuestionario())) {
                                respondido = true;
                            }
                        }
                        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                            if (questionario.getIdCodigo().equals(avaliacaoClienteQuestionario.getIdQuestionario())) {
                                // The status lookup is keyed by questionnaire, criterion and
                                // controlador, so one mandatory questionnaire can own several
                                // status rows, one per distinct criterion among the answer rows.
                                status = questionario.getStatusControlador(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                        getCliente().getIdCodigo(),
                                        getFormulario().getIdCodigo(),
                                        getFormulario().getIdTipoFormulario(),
                                        questionario.getIdCodigo(),
                                        avaliacaoClienteQuestionario.getIdCriterio(),
                                        avaliacaoClienteQuestionario.getControlador());
                                // A new REALIZADO status copies the user, cliente, area,
                                // formulario, questionnaire and the answer's controlador and
                                // criterion; an existing one keeps its criterion and has only
                                // questionnaire, controlador and status rewritten.
                                if (status == null) {
                                    status = new Status();
                                    status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                    status.setNomeUsuario(getUsuarioLogado().getNome());
                                    status.setIdCliente(getCliente().getIdCodigo());
                                    status.setCliente(getCliente().getNome());
                                    status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                    status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                    status.setIdFormulario(getFormulario().getIdCodigo());
                                    status.setFormulario(getFormulario().getNome());
                                    status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                    status.setIdQuestionario(questionario.getIdCodigo());
                                    status.setQuestionario(questionario.getNome());
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    status.setControlador(avaliacaoClienteQuestionario.getControlador());
                                    status.setIdCriterio(avaliacaoClienteQuestionario.getIdCriterio());
                                    status.setCriterio(avaliacaoClienteQuestionario.getCriterio());
                                    status.setAtivo(true);
                                    status.insert();
                                } else {
                                    status.setIdQuestionario(questionario.getIdCodigo());
                                    status.setQuestionario(questionario.getNome());
                                    status.setControlador(avaliacaoClienteQuestionario.getControlador());
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    status.update();
                                }
                            } else {
                                status = questionario.getStatusControlador(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                        getCliente().getIdCodigo(),
                                        getFormulario().getIdCodigo(),
                                        getFormulario().getIdTipoFormulario(),
                                        questionario.getIdCodigo(),
                                        avaliacaoClienteQuestionario.getIdCriterio(),
                                        avaliacaoClienteQuestionario.getControlador());
                                // An existing status found here is marked REALIZADO once this
                                // questionnaire is answered, and is never downgraded to OBRIGATORIO.
                                if (status == null && !respondido) {
                                    status = new Status();
                                    status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                                    status.setNomeUsuario(getUsuarioLogado().getNome());
                                    status.setIdCliente(getCliente().getIdCodigo());
                                    status.setCliente(getCliente().getNome());
                                    status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                                    status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                                    status.setIdFormulario(getFormulario().getIdCodigo());
                                    status.setFormulario(getFormulario().getNome());
                                    status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                                    status.setIdQuestionario(questionario.getIdCodigo());
                                    status.setQuestionario(questionario.getNome());
                                    status.setControlador(avaliacaoClienteQuestionario.getControlador());
                                    status.setIdCriterio(avaliacaoClienteQuestionario.getIdCriterio());
                                    status.setCriterio(avaliacaoClienteQuestionario.getCriterio());
                                    status.setStatus(EnumStatus.OBRIGATORIO.getStatus());
                                    status.setAtivo(true);
                                    status.insert();
                                } else if (status != null && respondido) {
                                    status.setStatus(EnumStatus.REALIZADO.getStatus());
                                    status.update();
                                }
                            }
                        }
                    } else {
                        // Optional questionnaires are marked REALIZADO whether or not they were
                        // answered, through a lookup without criterio or controlador; a newly
                        // created row sets neither of those either.
                        status = questionario.getStatus(getCliente().getIdCodigo(),
                                getFormulario().getIdCodigo(),
                                questionario.getIdCodigo(),
                                getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                        if (status == null) {
                            status = new Status();
                            status.setIdUsuario(getUsuarioLogado().getIdUsuario());
                            status.setNomeUsuario(getUsuarioLogado().getNome());
                            status.setIdCliente(getCliente().getIdCodigo());
                            status.setCliente(getCliente().getNome());
                            status.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                            status.setTipoAreaFuncionalidade(getAreaFuncionalidade().getFuncionalidade());
                            status.setIdFormulario(getFormulario().getIdCodigo());
                            status.setFormulario(getFormulario().getNome());
                            status.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
                            status.setIdQuestionario(questionario.getIdCodigo());
                            status.setQuestionario(questionario.getNome());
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
                // The final result re-reads statuses for the cliente, form type, formulario and
                // area: the success toast shows only when that query returns an empty list,
                // otherwise the warning.
                sts = getAvaliacaoCliente().getStatus(getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(), getFormulario().getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if ( sts.isEmpty()) {
                    toast("Preenchimento realizado.", TastyToast.SUCCESS);
                } else  {
                    toast("Favor preencher o(s) item(s) obrigatório.", TastyToast.WARNING);
                }
            } else {
                // No answer rows for this controlador: nothing is written, not even for optional
                // questionnaires.
                toast("Favor preencher o(s) item(s) obrigatório.", TastyToast.WARNING);
            }
        } else {
            toast("Favor preencher o(s) item(s) obrigatório.", TastyToast.WARNING);
        }
    }

    /**
     * Gives the presenter its PromoActivity, which adapter(), the photo callbacks and the Ok
     * handler of dialog() use.
     */
    @Override
    public void classe (PromoActivity promoActivity) {
        this.promoActivity = promoActivity;
    }

    @Override
    public void setQuestionario (Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    /** No criterion: the answers typed in a dialog are stored without one. */
    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return null;
    }

    @Override
    public void setAdapterQuestionario (RecyclerViewAdapterQuestionarioAcaoPromo adapterQuestionario) {
        this.adapterQuestionario = adapterQuestionario;
    }

    @Override
    public void setAvaliacaoClienteQuestionario (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario) {
        this.avaliacaoClienteQuestionario = avaliacaoClienteQuestionario;
    }

    @Override
    public AvaliacaoClienteQuestionario getAvaliacaoClienteQuestionario () {
        return avaliacaoClienteQuestionario;
    }

    /**
     * Edit flow for an existing fill: the same questionnaire list and answer callbacks as
     * dialog(), but without the confirmation step and without inserting a Controlador, so answers
     * go to whatever getControlador() already holds or resolves. Ok saves, redraws the controlador
     * list and closes.
     */
    @Override
    public void dialogEditor() {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // A new adapter is built on every call, replacing the field that every answer callback
        // redraws.
        setAdapterQuestionario(new RecyclerViewAdapterQuestionarioAcaoPromo(getPromoPresenter(), getFormulario().getQuestionario()));
        getAdapterQuestionario().setOnItemSelection(
                new RecyclerViewAdapterQuestionarioAcaoPromo.OnItemSelection() {
                    @Override
                    public void presente(Questionario questionario, Boolean isPresente) {

                    }

                    @Override
                    public void padrao(Questionario questionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                List<QuestionarioCriterio> questionarioCriterios = questionario.getQuestionarioCriterios();
                                QuestionarioCriterio questionarioCriterio = questionarioCriterios.get(which);
                                // As in the new-fill flow, the hierarchy is updated before the
                                // type dispatch, and for any unmatched type.
                                questionario.updateQHierarquia(getCliente().getIdCodigo(),
                                        getFormulario().getIdTipoFormulario(),
                                        getAreaFuncionalidade().getIdTipoAreaFuncionalidade(),
                                        questionarioCriterio, questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType()));

                                if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                                    questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
                                    textoCriterio(questionario, questionarioCriterio, "");
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
                                    foto(questionario);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
                                    itens(questionario, questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {
                                    itemProduto(questionario);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                                    questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                                    questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void padraoQuestionarioItem (Questionario questionario, QuestionarioItem questionarioItem) {

                    }

                    @Override
                    public void smille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                    }

                    @Override
                    public void texto (Questionario questionario, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void textoCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionarioCriterio.getValor().getMensagem());
                        builder.inputType(InputType.TYPE_CLASS_TEXT);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), input.toString(), getControlador(), questionarioCriterio);
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        });
                        builder.show();
                    }

                    @Override
                    public void multiplaEscolha (Questionario questionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        Integer[] selected = indicesSelectedAvaliacaoClienteQuestionario();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.items(questionario.getCriteriosName());
                        builder.itemsCallbackMultiChoice(selected, new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                deleteSelectionAvaliacaoClienteQuestionario();
                                List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
                                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                                treatmentObtarix.setIsReturn(false);
                                // Only the last save in this loop decides the toast, and an empty
                                // selection leaves the questionnaire with no stored choices.
                                for ( Integer i : which ) {
                                    QuestionarioCriterio questionarioCriterio = criterios.get(i);
                                    treatmentObtarix = questionario.saveQuestionarioMultiplaEscolhaControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio );
                                }
                                if ( treatmentObtarix.getIsReturn() ) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                getAdapterQuestionario().notifyDataSetChanged();
                                return true;
                            }
                        });
                        builder.positiveText("Ok");
                        builder.show();
                    }

                    @Override
                    public void numerico (Questionario questionario, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        builder.inputType(InputType.TYPE_CLASS_NUMBER);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                // Empty input saves nothing; for non-monetary questionnaires the
                                // text left by maskRemove must parse as a Double.
                                if ( !input.toString().isEmpty() ) {
                                    Double number;
                                    if ( questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue()) ) {
                                        number = getPresenterUtil().removeMaskMoney(input.toString());
                                    } else{
                                        number = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                                    }
                                    TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), number, getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                    if (treatmentObtarix.getIsReturn()) {
                                        toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                    }
                                    getAdapterQuestionario().notifyDataSetChanged();
                                }
                            }
                        });
                        MaterialDialog materialDialog  = builder.build();
                        if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                            if (materialDialog.getInputEditText() != null) {
                                MaskMoney maskMoney = new MaskMoney(materialDialog.getInputEditText());
                                materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                                materialDialog.getInputEditText().setText( (!resposta.isEmpty() ? maskMoney.maskMoney(resposta) : resposta ) );
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void multiplaEscolhaCriterioImagem (Questionario questionario) {

                    }

                    @Override
                    public void multiplaEscolhaContato (Questionario questionario) {

                    }

                    @Override
                    public void itemProduto (Questionario questionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                    }

                    @Override
                    public void criterioAcao (Questionario questionario) {

                    }

                    @Override
                    public void foto (Questionario questionario) {
                        PesquisaTask pesquisaTask = getPromoActivity().getTask();
                        // The controlador GUID is the last task argument, so getControlador() must
                        // resolve; in this flow it may come from Formulario.getControlador rather
                        // than a fresh insert.
                        pesquisaTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getAreaFuncionalidade().getIdTipoAreaFuncionalidade()
                                , getCliente().getIdCodigo()
                                , getFormulario().getIdTipoFormulario()
                                , questionario.getIdCodigo()
                                , getControlador().getGUID());
                    }

                    @Override
                    public void fotoCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                    }

                    @Override
                    public void fotoMultiplaEscolhaCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio) {

                    }

                    @Override
                    public void data (Questionario questionario, String resposta) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        Calendar mcurrentDate = Calendar.getInstance();
                        int mYear = mcurrentDate.get(Calendar.YEAR);
                        int mMonth = mcurrentDate.get(Calendar.MONTH);
                        int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                        // The picker starts on today; the month it reports is zero-based, as
                        // Calendar.set expects.
                        DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), (datepicker, year, month, day) -> {
                            Calendar calendar = Calendar.getInstance();
                            calendar.set(year, month, day);
                            calendar.getTime();
                            questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getPresenterUtil().getTimeBR(calendar.getTime()) , getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                            getAdapterQuestionario().notifyDataSetChanged();
                        }, mYear, mMonth, mDay);
                        mDatePicker.show();
                    }

                    @Override
                    public void dataAcaoSimples (Questionario questionario) {
                    }

                    @Override
                    public void simOuNao (Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), getRespostaNULL(), getRespostaAcaoNULL(), getControlador(), questionarioCriterio);
                    }

                    @Override
                    public void simOuNaoResposta (Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
                    }

                    @Override
                    public void itens (Questionario questionario, QuestionarioCriterio questionarioCriterio) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                    }

                    @Override
                    public void questionarioItem (Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                    }

                    @Override
                    public void mask (Questionario questionario, String currentQuestionario) {
                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();
                        MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                        int inputType;
                        if ( questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()) )  {
                            inputType = InputType.TYPE_CLASS_PHONE;
                        } else if ( questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()) ) {
                            inputType = InputType.TYPE_CLASS_TEXT;
                        } else {
                            inputType = InputType.TYPE_CLASS_TEXT;
                        }
                        builder.tag(questionario);
                        builder.title(questionario.getNome());
                        // Stays open on invalid or empty input; only a validated save closes it.
                        builder.autoDismiss(false);
                        builder.inputType(inputType);
                        builder.inputRange(1, 0);
                        builder.input(getActivity()
                                .getString(R.string.questionario_pesquisa_activity_resposta), currentQuestionario, new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(MaterialDialog dialog, CharSequence input) {
                                Questionario questionario = (Questionario) dialog.getTag();
                                if ( !input.toString().isEmpty() ) {
                                    TreatmentObtarix isValidation = new TreatmentObtarix();
                                    if ( questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()) ) {
                                        isValidation = getPresenterUtil().isTEL(input.toString());
                                    } else if ( questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue()) ) {
                                        isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());
                                    }
                                    if ( isValidation.getIsReturn() ) {
                                        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), input.toString(), getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                                        if (treatmentObtarix.getIsReturn()) {
                                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                        }
                                        dialog.dismiss();
                                    }  else {
                                        toast(isValidation.getMensagem(), TastyToast.ERROR);
                                    }
                                    getAdapterQuestionario().notifyDataSetChanged();
                                }
                            }
                        });
                        MaterialDialog materialDialog = builder.build();
                        if ( questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue()) )  {
                            TextWatcher tw = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                            if ( materialDialog.getInputEditText() != null ) {
                                materialDialog.getInputEditText().removeTextChangedListener(tw);
                                materialDialog.getInputEditText().addTextChangedListener(tw);
                            }
                        }
                        materialDialog.show();
                    }

                    @Override
                    public void maskQuestionarioCriterio (Questionario questionario, QuestionarioCriterio questionarioCriterio, String currentQuestionario) {

                    }

                    @Override
                    public void respostaToAcao (Questionario questionario) {

                    }

                    @Override
                    public void resposta (Questionario questionario, String resposta) {
                        questionario.saveAvaliacaoClienteQuestionarioControlador(getPresenterUtil(), getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(), getObjetoProduto(), getDoubleResposta(), resposta, getRespostaAcaoNULL(), getControlador(), getQuestionarioCriterio());
                    }

                    @Override
                    public void contato (Questionario questionario) {

                    }

                    @Override
                    public void buscaCEP (Questionario questionario) {
                    }

                });
        builder.adapter(getAdapterQuestionario(), new LinearLayoutManager(getActivity()));
        builder.title(getFormulario().getNome());
        builder.cancelable(false);
        builder.autoDismiss(false);
        builder.positiveText("Ok");
        builder.tag(getFormulario());
        // Ok writes the Status rows, redraws the controlador list if adapter() has created it, and
        // closes the dialog.
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                save();
                if (getAdapterList() != null) {
                    getAdapterList().notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
        MaterialDialog dialog  = builder.build();
        // Same 15 dp side and top padding as in dialog(), applied only when the dialog has a list.
        if ( dialog.getRecyclerView() != null ) {
            dialog.getRecyclerView().setPadding(
                    getPresenterUtil().dpToPx(15),
                    getPresenterUtil().dpToPx(15),
                    getPresenterUtil().dpToPx(15),
                    dialog.getView().getPaddingBottom()
            );
        }
        dialog.show();
    }

    @Override
    public RecyclerViewAdapterQuestionarioAcaoPromo getAdapterQuestionario () {
        return adapterQuestionario;
    }

    /**
     * Resolved once from the formulario using the area, cliente and current answer reference, then
     * cached until setControlador() replaces it. A null result is looked up again on the next
     * call; callers that read getGUID() need a non-null one.
     */
    @Override
    public Controlador getControlador () {
        if ( controlador == null ) {
            controlador = getFormulario().getControlador(getAreaFuncionalidade(), getCliente(), getAvaliacaoClienteQuestionario());
        }
        return controlador;
    }

    @Override
    public UsuarioLogado getUsuarioLogado () {
        return usuarioLogado;
    }

    /**
     * Always null; dialogGridPhoto passes it for the button's top, right and bottom drawables.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public RecyclerViewAdapterListPromo getAdapterList() {
        return adapterList;
    }

    /**
     * Private: only adapter() installs the list adapter.
     */
    private void setAdapter(RecyclerViewAdapterListPromo adapterList) {
        this.adapterList = adapterList;
    }

    /**
     * Long-duration TastyToast; status picks the style, such as ERROR, WARNING or SUCCESS as used
     * in this class.
     */
    @Override
    public void toast(String message, int status) {
        TastyToast.makeText(getContext(), message, TastyToast.LENGTH_LONG, status).show();
    }

    /**
     * Registers the navigate, search and legend-info items through the util presenter.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegendaAction(EnumItemLegenda.NAVEGAR, EnumItemLegenda.LUPA, EnumItemLegenda.INFO_LEGENDA);
    }

    /**
     * Fills the questionario field from the area's camera-status questionnaire only when it is
     * empty, then runs deleteCameraStatus() on that questionnaire on every call that finds one, so
     * a later call returns the same questionnaire and deletes again.
     */
    @Override
    public Questionario getCameraStatus() {
        if (getQuestionario() == null) {
            setQuestionario(getAreaFuncionalidade().getQuestionarioCameraStatus());
        }
        if (getQuestionario() != null) {
            getQuestionario().deleteCameraStatus();
        }
        return getQuestionario();
    }

    /**
     * Returns the positions in the current questionnaire's criterion list whose criterio already
     * has an answer row for this area, cliente, formulario, form type, questionnaire and
     * controlador GUID. Positions come out in list order: criteria with ids 10, 20 and 30 and
     * stored answers for 30 and 10 give [0, 2]. Two rows with the same criterio add the same
     * position twice.
     */
    @Override
    public Integer[] indicesSelectedAvaliacaoClienteQuestionario() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        List<Integer> indices = new ArrayList<>();
        List<QuestionarioCriterio> questionarioCriterios = getQuestionario().getQuestionarioCriterios();

        // Each where() call on a greenDAO QueryBuilder adds a condition joined with AND, so all
        // six filters must match.
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        // isEmpty is true only when both lists have entries; otherwise the returned array is empty
        // and nothing is preselected.
        boolean isEmpty = !avaliacaoClienteQuestionarios.isEmpty() && !questionarioCriterios.isEmpty();
        if (isEmpty) {
            for (int i = 0; i < questionarioCriterios.size(); i++) {
                for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                    if (avaliacaoClienteQuestionario.getIdCriterio().equals(questionarioCriterios.get(i).getIdCriterio())) {
                        indices.add(i);
                    }
                }
            }
        }
        return indices.toArray(new Integer[0]);
    }

    /**
     * Classifies a controlador's fill: mandatory questionnaires are counted only when at least one
     * answer exists, and preenchido holds each answered mandatory questionnaire id once. Both
     * counts zero give NAO_PREENCHIMENTO, equal counts PREENCHIMENTO_COMPLETO, anything else
     * PREENCHIMENTO_INCOMPLETO. Three mandatory questionnaires with answers on two give 3 against
     * 2, so incomplete; answers only on optional questionnaires leave both at zero.
     */
    @Override
    public EnumStatusExecucao getStatus(Controlador controlador) {
        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();
        EnumStatusExecucao status;
        // getAvaliacao() must resolve from the intent here, since it is dereferenced before the
        // answers are loaded.
        getAvaliacao().resetAvaliacaoQuestionarioList();
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = getAvaliacaoCliente().getAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getCliente(), getFormulario(), controlador);
        List<Questionario> questionarios = getFormulario().getQuestionario();
        if (!avaliacaoClienteQuestionarios.isEmpty())  {
            for (Questionario questionario : questionarios) {
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());
                    for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
                        if (questionario.getIdCodigo().equals(avaliacaoClienteQuestionario.getIdQuestionario())) {
                            if (!preenchido.contains(questionario.getIdCodigo())) {
                                preenchido.add(questionario.getIdCodigo());
                            }
                        }
                    }
                }
            }
        }
        if (obrigatorios.size() == 0 && preenchido.size() == 0) {
            status = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (obrigatorios.size() == preenchido.size()) {
            status = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else {
            status = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        }
        return status;
    }

    /**
     * Deletes every answer row of the current questionnaire for this area, cliente, formulario,
     * form type and controlador GUID, one entity at a time; multiple choice relies on it to clear
     * old choices before saving the new ones. Nothing happens when no row matches.
     */
    @Override
    public void deleteSelectionAvaliacaoClienteQuestionario() {
        DaoSession daoSession = ObtarixApplication.getDaoSession();
        QueryBuilder<AvaliacaoClienteQuestionario> queryBuilder = daoSession.getAvaliacaoClienteQuestionarioDao().queryBuilder();
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoAreaFuncionalidade.eq(getAreaFuncionalidade().getIdTipoAreaFuncionalidade()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdCliente.eq(getCliente().getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdFormulario.eq(getFormulario().getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdTipoFormulario.eq(getFormulario().getIdTipoFormulario()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.IdQuestionario.eq(getQuestionario().getIdCodigo()));
        queryBuilder.where(AvaliacaoClienteQuestionarioDao.Properties.Controlador.eq(getControlador().getGUID()));
        List<AvaliacaoClienteQuestionario> avaliacaoClienteQuestionarios = queryBuilder.list();
        for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoClienteQuestionarios) {
            avaliacaoClienteQuestionario.delete();
        }

    }

}
