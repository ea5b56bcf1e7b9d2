/*
 * Drives a checklist screen: it lists Controlador records in the activity's RecyclerView with a
 * search filter, and opens dialogs where the user picks a Formulario and answers each of its
 * Questionario entries. Collaborators are injected through setters after construction and read
 * back through getters, so they must be set before any dialog opens: the utility, photo, camera,
 * location and object-loading presenters, the logged user and the login. dialogF stores the chosen
 * form and calls dialogQ. dialogQ creates or reuses the current Controlador, builds the question
 * adapter and routes each answer type to a save call on Questionario, keyed by area, form and
 * controlador. The send card checks status() over the stored answers and, when complete, marks the
 * Avaliacao finished and starts an EnvioTask.
 */
package br.com.obtarix.dizai.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.LoadObjectPresenter;
import br.com.obtarix.business.LoadObjectPresenterImpl;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.AvaliacaoQuestionario;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.dizai.model.DizAiTask;
import br.com.obtarix.dizai.view.DialogFragmentCheckListImagem;
import br.com.obtarix.dizai.view.DizAiActivity;
import br.com.obtarix.dizai.view.RecyclerViewAdapterListDizAi;
import br.com.obtarix.dizai.view.RecyclerViewAdapterQuestionarioDizAi;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.envio.model.task.EnvioTask;
import br.com.obtarix.pesquisa.model.adpater.RecyclerViewAdapterGridViewPhoto;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.RecyclerViewAdapterKeyGroup;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoBarCode;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.gps.presenter.GoogleApiHelper;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.AnimatedTextView;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.DividerItemDecorationMargin;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.MaskQuilometragem;
import br.com.obtarix.util.view.RecyclerItemTouchHelper;
import br.com.obtarix.util.view.barcode.QRActivity;
import br.com.obtarix.util.view.camera.model.EnumRequestCode;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * State kept here is the current area, form, questionario, controlador and adapters; answers
 * themselves are written through Questionario, Avaliacao and Controlador calls, never stored in
 * fields of this class.
 */
public class DizAiPresenterImpl implements DizAiPresenter {

    //checklist
    private DizAiActivity dizAiActivity;
    /**
     * Read lazily from the activity intent by getAreaFuncionalidade and then cached; every save
     * call passes it as the first part of the area, form and controlador key.
     */
    private AreaFuncionalidade areaFuncionalidade;
    /**
     * Adapter for the main Controlador list; it stays null until the first adapter() call, and
     * that null is how adapter() tells a first build from a refresh.
     */
    private RecyclerViewAdapterListDizAi adapterDizAi;
    /**
     * Adapter of the question dialog that is open at the moment; each dialogQ call replaces it,
     * and the answer callbacks refresh it after saving.
     */
    private RecyclerViewAdapterQuestionarioDizAi adapterQuestionario;
    /**
     * Both views are set by view(); adapter() uses them without a null check, so view() has to run
     * first.
     */
    private SearchView _searchView;
    private RecyclerView _recyclerView;
    //geral
    private Activity _activity;
    private Context _context;
    //controller - db
    private Controlador controlador;
    //presenter
    private UtilPresenter presenterUtil;
    /**
     * Photo presenter injected by the activity; foto() loads it with the current area, form,
     * question, controlador and avaliacao before handing it to the task.
     */
    private SavePhotoPresenter presenterSavePhoto;
    private LoadObjectPresenter presenterObject;
    private UsuarioLogado usuarioLogado;
    private Formulario formulario;
    /**
     * Question used by qrCode(), because a scan result arrives without a question attached; set
     * through setQuestionario.
     */
    private Questionario questionario;
    /**
     * Asked for camera permission when the add button of the photo grid is pressed.
     */
    private CameraPresenter permissionCamera;
    /**
     * Source of the current location used by geolocalizacao, and also passed into every save call.
     */
    private GoogleApiHelper googleApiHelper;
    /**
     * Supplies primary(), the colour used for the send card and the map dialog's OK button;
     * dialogQ dereferences it, so it must be set first.
     */
    private Login login;

    /**
     * Only stores the two references. Every collaborator is injected later through setters, so the
     * getters return null until then.
     */
    public DizAiPresenterImpl(Context context, Activity activity) {
        this._context = context;
        this._activity = activity;
    }

    @Override
    public Context getContext() {
        return this._context;
    }

    @Override
    public Activity getActivity() {
        return this._activity;
    }

    /**
     * Cached after the first non-null read. If the intent carries no extra under this key, the
     * method returns null and reads the intent again on the next call.
     */
    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        if (this.areaFuncionalidade == null) {
            this.areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return this.areaFuncionalidade;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return this.presenterSavePhoto;
    }

    @Override
    public Cliente getCliente() {
        return null;
    }

    /**
     * Always null. It is passed as the criterion for free-text, numeric, date, location, masked
     * and QR answers, so those are saved without a QuestionarioCriterio.
     */
    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        return null;
    }

    @Override
    public GoogleApiHelper getGoogleApiHelper() {
        return this.googleApiHelper;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return this.permissionCamera;
    }

    @Override
    public LoadObjectPresenter getLoadObjectPresenter() {
        return this.presenterObject;
    }

    @Override
    public void setSavePhotoPresenter(SavePhotoPresenter presenter) {
        this.presenterSavePhoto = presenter;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public Formulario getFormulario() {
        return this.formulario;
    }

    @Override
    public Questionario getQuestionario() {
        return this.questionario;
    }

    /**
     * Returns this instance, so the adapters built here receive the presenter itself as their
     * callback target.
     */
    @Override
    public DizAiPresenter getDizAiPresenter() {
        return this;
    }

    @Override
    public RecyclerViewAdapterQuestionarioDizAi getAdapterQuestionario() {
        return this.adapterQuestionario;
    }

    @Override
    public RecyclerViewAdapterListDizAi getAdapterList() {
        return this.adapterDizAi;
    }

    @Override
    public DizAiActivity getDizAiActivity() {
        return this.dizAiActivity;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        return this.usuarioLogado;
    }

    @Override
    public Login getLogin() {
        return this.login;
    }

    /**
     * Always null; dialogGridPhoto passes it for the top, right and bottom icon slots, so only the
     * left icon is drawn.
     */
    @Override
    public Drawable getDrawable() {
        return null;
    }

    /**
     * Must be called before adapter(), which dereferences both views without checking them.
     */
    @Override
    public void view(RecyclerView recyclerView, SearchView searchView) {
        this._recyclerView = recyclerView;
        this._searchView = searchView;
    }

    @Override
    public SearchView getSearchView() {
        return this._searchView;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public void setAdapterQuestionario(RecyclerViewAdapterQuestionarioDizAi adapter) {
        this.adapterQuestionario = adapter;
    }

    @Override
    public void setRecyclerViewAdapterListDizAi(RecyclerViewAdapterListDizAi adapter) {
        this.adapterDizAi = adapter;
    }

    @Override
    public void setDizAiActivity(DizAiActivity dizAiActivity) {
        this.dizAiActivity = dizAiActivity;
    }

    @Override
    public void setUsuarioLogado(UsuarioLogado usuarioLogado) {
        this.usuarioLogado = usuarioLogado;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    /**
     * status is one of TastyToast's type constants such as WARNING or ERROR; the duration is
     * always the long one.
     */
    @Override
    public void toast(String message, int status) {
        TastyToast.makeText(getActivity(), message, TastyToast.LENGTH_LONG, status).show();
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    /**
     * Shows the saved photos of one answer in a two-column grid. The neutral button adds a photo,
     * tapping a photo deletes it, and the negative button only closes the dialog.
     */
    @Override
    public void dialogGridPhoto(final List<AvaliacaoImagem> itemList) {
        final RecyclerViewAdapterGridViewPhoto adapter = new RecyclerViewAdapterGridViewPhoto(getContext(), itemList, getPresenterUtil());
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral label is a single dot drawn in white, so the button reads as an icon only;
        // the camera icon is attached after show().
        builder.neutralText(".");
        builder.neutralColor(getPresenterUtil().getColor(R.color.white));
        builder.adapter(adapter, new GridLayoutManager(getActivity(), 2));
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // When the per-option image rule is active, photos are capped at its maximum. With
                // a maximum of 3 and itemList holding 3 images, the camera stays closed and a
                // warning is shown; with 2 images the camera opens. An inactive rule leaves the
                // count unlimited.
                Regra r = Regra.getRegra(EnumTipoRegra.QUANTIDADE_IMAGEM_POR_OPCAO.getType());
                if (r.getAtivo()) {
                    if (itemList.size() < r.getMaximo()) {
                        getCameraPresenter().permissionCamera();
                    } else {
                        toast("Não é permitido adicionar mais fotos.", TastyToast.WARNING);
                    }
                } else {
                    getCameraPresenter().permissionCamera();
                }
                // The dialog closes in both branches, because autoDismiss(false) below stops
                // button presses from closing it on their own.
                dialog.dismiss();
            }
        });
        // With auto-dismiss off, each handler decides when to close, which is why the negative and
        // neutral handlers both call dismiss explicitly.
        builder.autoDismiss(false);
        final MaterialDialog dialog = builder.show();
        // The action button exists only once the dialog is shown, so the icon is set after show()
        // rather than on the builder.
        final MDButton positive = dialog.getActionButton(DialogAction.NEUTRAL);
        positive.setCompoundDrawablesWithIntrinsicBounds(
                getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                getDrawable(),
                getDrawable(),
                getDrawable());
        // Tapping a photo deletes its AvaliacaoImagem row at once, with no confirmation, and
        // closes the dialog instead of refreshing the grid.
        adapter.setOnItemSelection(new RecyclerViewAdapterGridViewPhoto.OnItemSelection() {
            @Override
            public void onSelection(AvaliacaoImagem grupo) {
                grupo.delete();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setGoogleHelper(GoogleApiHelper helper) {
        this.googleApiHelper = helper;
    }

    @Override
    public void setCameraPresenter(CameraPresenter permissionCamera) {
        this.permissionCamera = permissionCamera;
    }

    @Override
    public void setLoadObjectPresenter(LoadObjectPresenterImpl loadObjectPresenterImpl) {
        this.presenterObject = loadObjectPresenterImpl;
    }

    /**
     * Lists the controlador's answers as KeyGroup rows in a read-only dialog with a single Ok
     * button; nothing is saved from here.
     */
    @Override
    public void exibir(Controlador controlador) {
        List<KeyGroup> itemList = controlador.getAvaliacaoQuestionario();
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title("Detalhes");
        builder.adapter(new RecyclerViewAdapterKeyGroup(itemList), new LinearLayoutManager(getContext()));
        builder.positiveText("Ok");
        builder.show();
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return this.presenterUtil;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return this._recyclerView;
    }

    /**
     * The first call builds the adapter, layout manager, animator, divider and swipe helper. Later
     * calls only swap the list and notify, so decorations and touch helpers are not stacked a
     * second time on the same RecyclerView.
     */
    @Override
    public void adapter(List<Controlador> itemList) {
        if (getAdapterList() == null) {
            setRecyclerViewAdapterListDizAi(new RecyclerViewAdapterListDizAi(getDizAiPresenter(), itemList));
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().setItemAnimator(new DefaultItemAnimator());
            getRecyclerView().addItemDecoration(new DividerItemDecorationMargin(getActivity(), DividerItemDecoration.VERTICAL, 0, 0, 85, true));
            getRecyclerView().setAdapter(getAdapterList());
            // Swipe to the left only, with no drag directions; the activity is handed to the
            // helper, so swipe events are handled there.
            ItemTouchHelper.SimpleCallback itemTouchHelperCallback = new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, getDizAiActivity());
            new ItemTouchHelper(itemTouchHelperCallback).attachToRecyclerView(getRecyclerView());
        } else {
            getAdapterList().setItemList(itemList);
            getAdapterList().notifyDataSetChanged();
        }
        // Attached again on every call. A SearchView keeps a single query listener, so this
        // replaces the previous one rather than adding another. Each text change filters whatever
        // adapter the field holds at that moment.
        getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false leaves submit handling to the SearchView's default behaviour;
                // filtering already happens on every text change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapterList().getFilter().filter(s);
                return false;
            }
        });
    }

    /**
     * Shows the legend entries for the list: the info header, the search icon and the four item
     * statuses.
     */
    @Override
    public void legend() {
        getPresenterUtil().addLegenda(
                EnumItemLegenda.INFO_LEGENDA,
                EnumItemLegenda.LUPA,
                EnumItemLegenda.STATUS_ITEM_PEND,
                EnumItemLegenda.STATUS_ITEM_REALIZADO,
                EnumItemLegenda.STATUS_ITEM_ENVIADO,
                EnumItemLegenda.STATUS_ITEM_CLOUD);
    }

    /**
     * Names are collected in the same order as itemList, so the index the user taps maps straight
     * back to its Formulario. The list itself travels as the dialog tag.
     */
    @Override
    public void dialogF(List<Formulario> itemList) {
        final List<String> aux = new ArrayList<>();
        for (Formulario item : itemList) {
            aux.add(item.getNome());
        }

        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.tag(itemList);
        builder.title("Formulários");
        builder.items(aux);
        builder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, final int which,
                                    CharSequence text) {

                // The cast matches what builder.tag stored above. Choosing a form always starts a
                // new controlador, through dialogQ(true).
                List<Formulario> o = (List<Formulario>) dialog.getTag();
                setFormulario(o.get(which));
                dialogQ(EnumTrueFalse.TRUE.isValue());
            }
        });
        builder.show();
    }

    /**
     * Builds the question dialog for the current form. With isNewControlador true, a new
     * Controlador is inserted for getFormulario(), which must already be set. With false, the form
     * is taken from the existing controlador, which must already be set.
     */
    @Override
    public void dialogQ(final Boolean isNewControlador) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        final MaterialDialog dialog = builder.customView(R.layout.dialog_diz_ai, EnumTrueFalse.FALSE.isValue()).build();
        // Back presses and outside taps cannot close it; it closes through the arc view, a
        // successful send, or screens that dismiss it themselves.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        final SearchView _searchView = (SearchView) dialog.findViewById(R.id.app_base_default_layout_search_view);
        final RecyclerView _recyclerView = (RecyclerView) dialog.findViewById(R.id.dialog_diz_ai_recycler_view);
        final CardView _card_view = (CardView) dialog.findViewById(R.id.dialog_diz_ai_card_view);
        final ArcView _arcView = (ArcView) dialog.findViewById(R.id.app_bar_default_arc_view);
        final AnimatedTextView _animatedTextView = (AnimatedTextView) dialog.findViewById(R.id.app_bar_default_toolbar_title);

        final RelativeLayout _search_status_rl_for = (RelativeLayout) dialog.findViewById(R.id.activity_default_search_status_rl_for);
        final ImageView _search_status_for = (ImageView) dialog.findViewById(R.id.activity_default_search_status_for);
        final TextView _search_status_txt_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_txt_for);
        final TextView _search_status_legend_for = (TextView) dialog.findViewById(R.id.activity_default_search_status_legend_for);

        final AppCompatImageView _app_compat_image_view_icon = (AppCompatImageView) dialog.findViewById(R.id.dialog_diz_ai_app_compat_image_view_icon);
        final AppCompatTextView _app_compat_text_view_titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_diz_ai_app_compat_text_view_titulo);

        // This branch runs before the header text is set, because the false branch is what fills
        // getFormulario() for the lines below.
        if (isNewControlador) {
            setControlador(newControlador());
        } else {
            setFormulario(getControlador().getFormulario());
        }

        _animatedTextView.setText(getFormulario().getNome());
        // The card colour follows the login's primary colour; getLogin() must be set, or this line
        // throws a NullPointerException.
        _card_view.setCardBackgroundColor(getLogin().primary());
        _app_compat_text_view_titulo.setText("Enviar");
        _app_compat_image_view_icon.setImageDrawable(getPresenterUtil().getDrawable(R.drawable.ic_send_white_message));
        _search_status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _search_status_legend_for.setText("Info");
        _search_status_txt_for.setVisibility(View.GONE);

        // The adapter lists every Questionario of the form and calls back into the OnSelection
        // handlers below according to each question's type.
        RecyclerViewAdapterQuestionarioDizAi recyclerViewAdapterQuestionarioDizAi = new RecyclerViewAdapterQuestionarioDizAi(
                getDizAiPresenter(),
                getFormulario().getQuestionario());

        recyclerViewAdapterQuestionarioDizAi.setOnSelection(new RecyclerViewAdapterQuestionarioDizAi.OnSelection() {
            // Single-choice question: each criterion name becomes a list item, and the criterion
            // that is tapped decides what is saved or which follow-up dialog opens.
            @Override
            public void padrao(final Questionario o) {
                final TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.tag(o);
                builder.title(o.getNome());
                builder.items(o.getCriteriosName());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, final int which,
                                            CharSequence text) {

                        Questionario questionario2 = (Questionario) dialog.getTag();
                        // which indexes getQuestionarioCriterios, so this relies on
                        // getCriteriosName listing the same criteria in the same order.
                        List<QuestionarioCriterio> aux = questionario2.getQuestionarioCriterios();
                        QuestionarioCriterio questionarioCriterio = aux.get(which);

                        // Runs for every criterion type before the type switch, so the hierarchy
                        // is updated even for types that then only open another dialog.
                        questionario2.updateQuestionarioHierarquiaControlador(
                                getAreaFuncionalidade(),
                                getFormulario(),
                                getControlador(),
                                questionarioCriterio);

                        // PADRAO, DEMAIS_QUESTIONARIOS and RETORNA_MENSAGEM save the criterion
                        // with null number, text and action. The other listed types hand off to
                        // their own handlers, and a type not listed saves nothing beyond the
                        // hierarchy update.
                        if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                            questionario2.saveAvaliacaoQuestionarioControlador(
                                    getPresenterUtil(),
                                    getLoadObjectPresenter(),
                                    getGoogleApiHelper(),
                                    getAreaFuncionalidade(),
                                    getFormulario(),
                                    getDoubleResposta(),
                                    getRespostaNULL(),
                                    getRespostaAcaoNULL(),
                                    getControlador(),
                                    questionarioCriterio
                            );
                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {
                            // Observation criteria ask for text next, in a dialog with an empty
                            // prefill; that text is then saved in the action slot together with
                            // this criterion.
                            textoCriterio(questionario2, questionarioCriterio, "");
                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {
                            // Photo criteria start the photo task instead of saving a value here.
                            foto(questionario2);
                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {
                            itens(questionario2, questionarioCriterio);
                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {
                            itemProduto(questionario2);
                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {
                            questionario2.saveAvaliacaoQuestionarioControlador(
                                    getPresenterUtil(),
                                    getLoadObjectPresenter(),
                                    getGoogleApiHelper(),
                                    getAreaFuncionalidade(),
                                    getFormulario(),
                                    getDoubleResposta(),
                                    getRespostaNULL(),
                                    getRespostaAcaoNULL(),
                                    getControlador(),
                                    questionarioCriterio
                            );
                        } else if (questionarioCriterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {
                            questionario2.saveAvaliacaoQuestionarioControlador(
                                    getPresenterUtil(),
                                    getLoadObjectPresenter(),
                                    getGoogleApiHelper(),
                                    getAreaFuncionalidade(),
                                    getFormulario(),
                                    getDoubleResposta(),
                                    getRespostaNULL(),
                                    getRespostaAcaoNULL(),
                                    getControlador(),
                                    questionarioCriterio
                            );
                        }

                        // Refreshes the list even when the chosen branch only opened another
                        // dialog, so the list shows the hierarchy update straight away.
                        getAdapterQuestionario().notifyDataSetChanged();
                    }
                });
                builder.show();
            }

            // Free-text question, prefilled with the current answer; the typed text goes in the
            // text slot, with null number and action.
            @Override
            public void texto(final Questionario o, String answer) {
                new TreatmentObtarix();

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(o);
                builder.title(o.getNome());
                builder.inputType(InputType.TYPE_CLASS_TEXT);
                // At least one character is required before the dialog accepts the input.
                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario2 = (Questionario) dialog.getTag();
                        // Free text is saved with no criterion. A TreatmentObtarix whose
                        // getIsReturn() is true carries a message, which is shown as an error.
                        TreatmentObtarix treatmentObtarix = questionario2.saveAvaliacaoQuestionarioControlador(
                                getPresenterUtil(),
                                getLoadObjectPresenter(),
                                getGoogleApiHelper(),
                                getAreaFuncionalidade(),
                                getFormulario(),
                                getDoubleResposta(),
                                input.toString(),
                                getRespostaAcaoNULL(),
                                getControlador(),
                                getQuestionarioCriterio()
                        );
                        if (treatmentObtarix.getIsReturn()) {
                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                        }
                        getAdapterQuestionario().notifyDataSetChanged();
                    }

                });
                builder.show();
            }

            // Text tied to a criterion: the dialog title is the criterion's message, and the input
            // is saved in the action slot rather than the text slot, alongside qC.
            @Override
            public void textoCriterio(final Questionario o, final QuestionarioCriterio qC, String answer) {
                new TreatmentObtarix();

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(o);
                builder.title(qC.getValor().getMensagem());
                builder.inputType(InputType.TYPE_CLASS_TEXT);
                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario2 = (Questionario) dialog.getTag();
                        TreatmentObtarix treatmentObtarix = questionario2.saveAvaliacaoQuestionarioControlador(
                                getPresenterUtil(),
                                getLoadObjectPresenter(),
                                getGoogleApiHelper(),
                                getAreaFuncionalidade(),
                                getFormulario(),
                                getDoubleResposta(),
                                getRespostaNULL(),
                                input.toString(),
                                getControlador(),
                                qC
                        );
                        if (treatmentObtarix.getIsReturn()) {
                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                        }
                        getAdapterQuestionario().notifyDataSetChanged();
                    }

                });
                builder.show();
            }

            // Multiple-choice question: preSelected holds the indices of the criteria already
            // saved for this area, form and controlador, so the dialog reopens with them ticked.
            @Override
            public void multiplaEscolha(final Questionario o) {
                Integer[] preSelected = o.indicesSelected(
                        getAreaFuncionalidade(),
                        getFormulario(),
                        getControlador()
                );

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                builder.tag(o);
                builder.title(o.getNome());
                builder.items(o.getCriteriosName());
                builder.itemsCallbackMultiChoice(preSelected, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        Questionario questionario2 = (Questionario) dialog.getTag();
                        // Every earlier selection is deleted before the new ones are saved, so the
                        // stored set matches what is ticked. Ticking indices 0 and 2 after a
                        // previous 1 leaves rows for criteria 0 and 2 only, and ticking nothing
                        // clears the answer.
                        questionario2.deleteSelection(
                                getAreaFuncionalidade(),
                                getFormulario(),
                                getControlador()
                        );
                        List<QuestionarioCriterio> criterios = questionario2.getQuestionarioCriterios();

                        TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

                        treatmentObtarix.setIsReturn(false);
                        // Each ticked index maps to a criterion by position, relying on the same
                        // ordering as getCriteriosName.
                        for (Integer i : which) {
                            QuestionarioCriterio questionarioCriterio = criterios.get(i);
                            questionario2.saveQuestionarioMultiplaEscolhaControlador(
                                    getPresenterUtil(),
                                    getLoadObjectPresenter(),
                                    getGoogleApiHelper(),
                                    getAreaFuncionalidade(),
                                    getFormulario(),
                                    getDoubleResposta(),
                                    getRespostaNULL(),
                                    getRespostaAcaoNULL(),
                                    getControlador(),
                                    getUsuarioLogado(),
                                    questionarioCriterio);
                        }
                        if (treatmentObtarix.getIsReturn()) {
                            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                        }
                        getAdapterQuestionario().notifyDataSetChanged();
                        // Returning true lets the new selection stand in the dialog.
                        return true;
                    }
                });
                // The multi-choice callback runs when this Ok button is pressed, and that callback
                // is where the save happens.
                builder.positiveText("Ok");
                builder.show();
            }

            // Numeric question: the dialog is built rather than shown at once, so that monetary
            // questions can have their money mask attached first.
            @Override
            public void numerico(final Questionario o, String answer) {
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(o);
                builder.title(o.getNome());
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario2 = (Questionario) dialog.getTag();
                        Double resposta;
                        // Empty input saves nothing and leaves the list untouched.
                        if (!input.toString().isEmpty()) {
                            // Monetary answers are parsed by removeMaskMoney. Other numbers have
                            // their mask stripped and go through Double.valueOf, which throws
                            // NumberFormatException if what remains is not a number.
                            if (questionario2.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                                resposta = getPresenterUtil().removeMaskMoney(input.toString());
                            } else {
                                resposta = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                            }

                            // The number goes in the numeric slot, with null text, action and
                            // criterion.
                            TreatmentObtarix treatmentObtarix = questionario2.saveAvaliacaoQuestionarioControlador(
                                    getPresenterUtil(),
                                    getLoadObjectPresenter(),
                                    getGoogleApiHelper(),
                                    getAreaFuncionalidade(),
                                    getFormulario(),
                                    resposta,
                                    getRespostaNULL(),
                                    getRespostaAcaoNULL(),
                                    getControlador(),
                                    getQuestionarioCriterio()
                            );

                            if (treatmentObtarix.getIsReturn()) {
                                toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                            }

                            getAdapterQuestionario().notifyDataSetChanged();
                        }
                    }
                });
                MaterialDialog materialDialog = builder.build();
                // For monetary questions, the prefilled answer is formatted by maskMoney and then
                // written back with the watcher already attached, replacing the unformatted text
                // the builder placed in the field. An empty answer is written as it is.
                if (o.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    if (materialDialog.getInputEditText() != null) {
                        TextWatcher maskMoney = new MaskMoney(materialDialog.getInputEditText());
                        materialDialog.getInputEditText().addTextChangedListener(maskMoney);
                        if (!answer.isEmpty()) {
                            answer = ((MaskMoney) maskMoney).maskMoney(answer);
                        }
                        materialDialog.getInputEditText().setText(answer);
                    }
                }
                materialDialog.show();
            }

            // Saves a text answer straight away, with no dialog. The adapter is not refreshed
            // here.
            @Override
            public void resposta(Questionario o, String answer) {
                o.saveAvaliacaoQuestionarioControlador(
                        getPresenterUtil(),
                        getLoadObjectPresenter(),
                        getGoogleApiHelper(),
                        getAreaFuncionalidade(),
                        getFormulario(),
                        getDoubleResposta(),
                        answer,
                        getRespostaAcaoNULL(),
                        getControlador(),
                        getQuestionarioCriterio()
                );
            }

            // Saves the chosen criterion qC directly, with every value slot null; the adapter is
            // not refreshed here.
            @Override
            public void smille(Questionario o, QuestionarioCriterio qC) {
                o.saveAvaliacaoQuestionarioControlador(
                        getPresenterUtil(),
                        getLoadObjectPresenter(),
                        getGoogleApiHelper(),
                        getAreaFuncionalidade(),
                        getFormulario(),
                        getDoubleResposta(),
                        getRespostaNULL(),
                        getRespostaAcaoNULL(),
                        getControlador(),
                        qC
                );
            }

            // Same save path as smille: qC alone identifies the yes or no choice, and every value
            // slot stays null.
            @Override
            public void simOuNao(Questionario o, QuestionarioCriterio qC) {
                o.saveAvaliacaoQuestionarioControlador(
                        getPresenterUtil(),
                        getLoadObjectPresenter(),
                        getGoogleApiHelper(),
                        getAreaFuncionalidade(),
                        getFormulario(),
                        getDoubleResposta(),
                        getRespostaNULL(),
                        getRespostaAcaoNULL(),
                        getControlador(),
                        qC
                );
            }

            @Override
            public void itemProduto(Questionario o) {

                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

            }

            @Override
            public void itens(Questionario o, final QuestionarioCriterio qC) {

                TreatmentObtarix treatmentObtarix = new TreatmentObtarix();

            }

            @Override
            public void presente(Questionario o, Boolean isPresente) {

            }

            @Override
            public void respostaToAcao(final Questionario o) {

            }

            // Date question: the picker opens on today's date whatever the stored answer is, and
            // the picked date is saved as text formatted by getTimeBR.
            @Override
            public void data(final Questionario o, String answer) {
                Calendar mcurrentDate = Calendar.getInstance();
                int mYear = mcurrentDate.get(Calendar.YEAR);
                // Calendar months are zero-based and DatePickerDialog uses the same numbering, so
                // months pass between them without adjustment: picking March gives selectedmonth
                // 2, which calendar.set reads back as March.
                int mMonth = mcurrentDate.get(Calendar.MONTH);
                int mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);
                final DatePickerDialog mDatePicker = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datepicker, int selectedyear,
                                          int selectedmonth, int selectedday) {
                        Calendar calendar = Calendar.getInstance();
                        // Only year, month and day are set; the hour, minute and second keep the
                        // current time taken by getInstance().
                        calendar.set(selectedyear, selectedmonth, selectedday);
                        calendar.getTime();
                        o.saveAvaliacaoQuestionarioControlador(
                                getPresenterUtil(),
                                getLoadObjectPresenter(),
                                getGoogleApiHelper(),
                                getAreaFuncionalidade(),
                                getFormulario(),
                                getDoubleResposta(),
                                getPresenterUtil().getTimeBR(calendar.getTime()),
                                getRespostaAcaoNULL(),
                                getControlador(),
                                getQuestionarioCriterio()
                        );
                        // The adapter may be null if no question dialog has been opened yet, hence
                        // the check.
                        if (getAdapterQuestionario() != null) {
                            getAdapterQuestionario().notifyDataSetChanged();
                        }
                    }
                }, mYear, mMonth, mDay);
                mDatePicker.show();
            }

            // Location question: shows a map dialog centred on the helper's current location. The
            // my-location label only refreshes the address text. OK saves the address looked up
            // from the current coordinates, and closes the dialog whether or not a location was
            // available.
            @Override
            public void geolocalizacao(final Questionario o, final String answer) {
                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog undimmed.
                dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                dialog.setContentView(R.layout.dialog_map_view);
                final MapView _mMapView = (MapView) dialog.findViewById(R.id.dialog_map_view);
                final AppCompatTextView _titulo = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_titulo);
                final AppCompatTextView _descricao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_descricao);
                final AppCompatTextView _ok = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_ok);
                final AppCompatTextView _minha_localizacao = (AppCompatTextView) dialog.findViewById(R.id.dialog_motivo_app_compat_text_view_minha_localizacao);

                _minha_localizacao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getIsLocation() guards every coordinate read; when it is false, the
                        // helper's message is shown instead.
                        if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                            _descricao.setText(getPresenterUtil().getEndereco(new LatLng(
                                    getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
                                    getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
                        } else {
                            toast(getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                        }
                    }
                });

                // The question rides on the OK view's tag, so the click handler reads it back from
                // v.
                _ok.setTag(o);
                _ok.setBackgroundColor(getLogin().primary());
                _ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Questionario questionario2 = (Questionario) v.getTag();
                        if (getGoogleApiHelper().getNLocation().getIsLocation()) {

                            // The address is resolved again at click time rather than read from
                            // the text view, so a change of position since the dialog opened is
                            // picked up.
                            String resposta = getPresenterUtil().getEndereco(new LatLng(
                                    getGoogleApiHelper().getNLocation().getLocation().getLatitude(),
                                    getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
                            _descricao.setText(resposta);

                            TreatmentObtarix treatmentObtarix = questionario2.saveAvaliacaoQuestionarioControlador(
                                    getPresenterUtil(),
                                    getLoadObjectPresenter(),
                                    getGoogleApiHelper(),
                                    getAreaFuncionalidade(),
                                    getFormulario(),
                                    getDoubleResposta(),
                                    resposta,
                                    getRespostaAcaoNULL(),
                                    getControlador(),
                                    getQuestionarioCriterio()
                            );

                            if (treatmentObtarix.getIsReturn()) {
                                toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                            }

                            if (getAdapterQuestionario() != null) {
                                getAdapterQuestionario().notifyDataSetChanged();
                            }
                        } else {
                            toast(getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                        }
                        // Dismissed in both branches, so a missing location still closes the
                        // dialog after the warning.
                        dialog.dismiss();
                    }
                });

                // The Maps SDK must be initialized before the MapView is used.
                MapsInitializer.initialize(getActivity());

                // A MapView hosted in a plain dialog needs its lifecycle forwarded by hand; the
                // onCreate and onResume calls are what let it render. The bundle comes from the
                // dialog's own saved state.
                _mMapView.onCreate(dialog.onSaveInstanceState());
                _mMapView.onResume();

                _mMapView.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap mMap) {

                        try {
                            // Centres on the current position and marks it, then zooms to level 15
                            // over 2000 ms; both animation callbacks are left empty.
                            if (getGoogleApiHelper().getNLocation().getIsLocation()) {
                                LatLng sydney = new LatLng(getGoogleApiHelper().getNLocation().getLocation().getLatitude(), getGoogleApiHelper().getNLocation().getLocation().getLongitude());
                                _descricao.setText(getPresenterUtil().getEndereco(sydney).getMensagem());
                                mMap.addMarker(new MarkerOptions().position(sydney).title("Sua Localização"));
                                mMap.moveCamera(CameraUpdateFactory.newLatLng(sydney));
                                mMap.getUiSettings().setZoomControlsEnabled(true);
                                mMap.getUiSettings().setMapToolbarEnabled(false);
                                mMap.getUiSettings().setMyLocationButtonEnabled(true);
                                // setMyLocationEnabled throws SecurityException when location
                                // permission has not been granted; the catch below leaves the
                                // dialog showing without that layer.
                                mMap.setMyLocationEnabled(true);
                                mMap.animateCamera(CameraUpdateFactory.zoomTo(15), 2000, new GoogleMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            } else {
                                _titulo.setText(getGoogleApiHelper().getNLocation().getMensagem());
                                toast(getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
                            }
                        } catch (SecurityException se) {
                            se.getMessage();
                        }
                    }
                });

                dialog.show();
            }

            // Masked-input question: the input type, minimum length, mask and validator are all
            // chosen from the question's type id.
            @Override
            public void mask(final Questionario o, String answer) {
                // The default is plain text, which also covers EMAIL and any type not listed.
                int inputType = InputType.TYPE_CLASS_TEXT;
                if (o.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    inputType = InputType.TYPE_CLASS_PHONE;
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    inputType = InputType.TYPE_CLASS_TEXT;
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue()) ||
                        o.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue()) ||
                        o.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                    inputType = InputType.TYPE_CLASS_NUMBER;
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                    // Plates get capitalised text input; the AllCaps filter added below forces
                    // upper case as well.
                    inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS;
                }
                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(o);
                builder.title(o.getNome());
                // autoDismiss(false) keeps the dialog open on invalid or empty input; it closes
                // only after a valid entry.
                builder.autoDismiss(false);
                builder.inputType(inputType);
                // Plates need at least seven characters; every other type needs at least one.
                if (o.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                    builder.inputRange(7, 0);
                } else {
                    builder.inputRange(1, 0);
                }
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        Questionario questionario2 = (Questionario) dialog.getTag();
                        if (!input.toString().isEmpty()) {

                            // Starts as valid with an empty message, so the types with no
                            // validator here, PLACA and KM, go straight to saving.
                            TreatmentObtarix isValidation = new TreatmentObtarix();
                            isValidation.setIsReturn(true);
                            isValidation.setMensagem("");

                            if (questionario2.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                isValidation = getPresenterUtil().isTEL(input.toString());
                            } else if (questionario2.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                isValidation = getPresenterUtil().isValidateEmail(input.toString().trim());
                            } else if (questionario2.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                                isValidation = getPresenterUtil().isCPF(input.toString().trim());
                            } else if (questionario2.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                // CNPJ is validated on its digits after the mask is removed; CPF
                                // and e-mail are validated on the trimmed text as typed.
                                isValidation = getPresenterUtil().isCNPJ(getPresenterUtil().maskRemove(input.toString().trim()));
                            }

                            // The saved text is the raw input, mask characters included and
                            // untrimmed. The dialog closes after a valid entry even when the save
                            // reports an error; a failed validation keeps it open and shows the
                            // validator's message.
                            if (isValidation.getIsReturn()) {
                                TreatmentObtarix treatmentObtarix = questionario2.saveAvaliacaoQuestionarioControlador(
                                        getPresenterUtil(),
                                        getLoadObjectPresenter(),
                                        getGoogleApiHelper(),
                                        getAreaFuncionalidade(),
                                        getFormulario(),
                                        getDoubleResposta(),
                                        input.toString(),
                                        getRespostaAcaoNULL(),
                                        getControlador(),
                                        getQuestionarioCriterio()
                                );
                                if (treatmentObtarix.getIsReturn()) {
                                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                }
                                dialog.dismiss();
                            } else {
                                toast(isValidation.getMensagem(), TastyToast.ERROR);
                            }
                            getAdapterQuestionario().notifyDataSetChanged();
                        }
                    }
                });

                // Built, not shown, so the TextWatcher for the type can be attached to the input
                // field first.
                MaterialDialog materialDialog = builder.build();

                if (o.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    // Each branch removes and then adds its watcher on the input field; KM uses a
                    // MaskQuilometragem watcher instead of a pattern.
                    TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(mask);
                        materialDialog.getInputEditText().addTextChangedListener(mask);
                    }
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                    TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(mask);
                        materialDialog.getInputEditText().addTextChangedListener(mask);
                    }
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.CPF.getValue())) {
                    TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(mask);
                        materialDialog.getInputEditText().addTextChangedListener(mask);
                    }
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.PLACA.getValue())) {
                    TextWatcher mask = MaskEditText.mask(materialDialog.getInputEditText(), "###-####");
                    if (materialDialog.getInputEditText() != null) {
                        // Setting the filters replaces any input filters already on the field with
                        // AllCaps alone.
                        materialDialog.getInputEditText().setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                        materialDialog.getInputEditText().removeTextChangedListener(mask);
                        materialDialog.getInputEditText().addTextChangedListener(mask);
                    }
                } else if (o.getIdTipo().equals(EnumTipoQuestionario.KM.getValue())) {
                    TextWatcher mask = new MaskQuilometragem(materialDialog.getInputEditText());
                    if (materialDialog.getInputEditText() != null) {
                        materialDialog.getInputEditText().removeTextChangedListener(mask);
                        materialDialog.getInputEditText().addTextChangedListener(mask);
                    }
                }

                materialDialog.show();
            }

            // Loads the photo presenter with the current area, form, question, controlador and
            // avaliacao, then hands it to the activity's task.
            @Override
            public void foto(Questionario o) {
                getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getSavePhotoPresenter().setFormulario(getFormulario());
                getSavePhotoPresenter().setQuestionario(o);
                getSavePhotoPresenter().setControlador(getControlador());
                // getAvaliacao() may be null before the first answer is saved, and that null is
                // passed on as it is.
                getSavePhotoPresenter().setAvaliacao(getAvaliacao());

                DizAiTask dizAiTask = getDizAiActivity().getTask();
                // Runs on the thread pool with the value 149 and the photo presenter. An AsyncTask
                // instance can execute only once, so each call relies on getTask() returning one
                // that has not run.
                dizAiTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 149, getSavePhotoPresenter());
            }

            // Saves a scanned code as the text answer of the presenter's questionario field, which
            // must be set through setQuestionario before the scan result arrives.
            @Override
            public void qrCode(String answer) {
                getQuestionario().saveAvaliacaoQuestionarioControlador(
                        getPresenterUtil(),
                        getLoadObjectPresenter(),
                        getGoogleApiHelper(),
                        getAreaFuncionalidade(),
                        getFormulario(),
                        getDoubleResposta(),
                        answer,
                        getRespostaAcaoNULL(),
                        getControlador(),
                        getQuestionarioCriterio()
                );
                if (getAdapterQuestionario() != null) {
                    getAdapterQuestionario().notifyDataSetChanged();
                }
            }

            // Launches the scanner for a result. The result comes back through the activity's
            // onActivityResult under the QR_CODE request code, not to this presenter directly.
            @Override
            public void openQR() {
                Intent intent = new Intent(getActivity(), QRActivity.class);
                intent.putExtra(EnumTipoBarCode.BAR_CODE.getBarcode(), EnumTipoBarCode.BAR_CODE.getType());
                getActivity().startActivityForResult(intent, EnumRequestCode.QR_CODE.getValue());
            }

            // Opens the image checklist fragment over the question dialog and shows the question
            // dialog again once the fragment is dismissed; o and qC are not passed to the
            // fragment.
            @Override
            public void onCheckListImage(Questionario o, QuestionarioCriterio qC) {
                final DialogFragmentCheckListImagem dialogFragmentCheckListImagem = new DialogFragmentCheckListImagem();
                dialogFragmentCheckListImagem.setOnStatusCheckListImagem(new DialogFragmentCheckListImagem.OnStatusCheckListImagem() {
                    @Override
                    public void onRestoreInstanceState() {

                    }

                    @Override
                    public void onDismiss(DialogInterface dialogd) {
                        // dialog is the question dialog built at the top of dialogQ, captured by
                        // this callback.
                        dialog.show();
                    }
                });

                dialogFragmentCheckListImagem.show(getDizAiActivity().getSupportFragmentManager(), dialogFragmentCheckListImagem.getTag());
            }
        });

        // Stored in the field so that every handler above refreshes this adapter; a later dialogQ
        // call replaces it.
        getDizAiPresenter().setAdapterQuestionario(recyclerViewAdapterQuestionarioDizAi);

        _recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        _recyclerView.setAdapter(getAdapterQuestionario());
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        // The padding is given in dp and converted by dpToPx, so it scales with screen density.
        _recyclerView.setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(10));

        // The dialog's own search view filters the question adapter, separately from the list's
        // search view.
        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                getAdapterQuestionario().getFilter().filter(s);
                return false;
            }
        });

        // The dialog travels as the view's tag so the click handler can dismiss it. The arc view
        // closes the dialog without sending and asks the activity to run task().
        _arcView.setTag(dialog);
        _arcView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
                getDizAiActivity().task();
            }
        });

        _card_view.setTag(dialog);
        // Send button. An Avaliacao that exists and whose status() is PREENCHIMENTO_COMPLETO is
        // marked FINALIZADO, gets its location recorded and is handed to an EnvioTask. Otherwise a
        // warning says what is missing, and the dialog stays open.
        _card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();

                Avaliacao o = getAvaliacao();
                if (o != null) {
                    if (status().equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {

                        // The status and location are written before the task starts, so the
                        // record is already marked finished while sending runs in the background.
                        o.setUpdate(EnumStatusAvaliacao.FINALIZADO);

                        o.insertAvaliacaoLocalizacao(getPresenterUtil(), getLoadObjectPresenter(), getGoogleApiHelper(), getAreaFuncionalidade());

                        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                                getDizAiActivity(),
                                "Aguarde",
                                "Enviando...");
                        // The progress dialog cannot be cancelled while the send runs.
                        progressBarAsyncNotifier.setCancelable(false);
                        EnvioTask task = new EnvioTask(progressBarAsyncNotifier);
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 34, o);

                        dialog.dismiss();
                    } else {
                        toast("Preencha os questionários obrigatórios.", TastyToast.WARNING);
                    }
                } else {
                    toast("Preencha os \"Questionário\"!", TastyToast.WARNING);
                }
                // Runs after every press: when the send started, when it was refused, and when no
                // avaliacao exists.
                getDizAiActivity().task();
            }
        });

        // The info row of the dialog shows only the general info and search-icon legend entries.
        _search_status_rl_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenterUtil().addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
            }
        });

        dialog.show();
    }

    /**
     * Counts the mandatory questions and, among them, those with at least one stored answer
     * matched by questionnaire id. No stored answers gives NAO_PREENCHIMENTO, even when questions
     * are mandatory. Answers with no mandatory question give PREENCHIMENTO_COMPLETO. Three
     * mandatory with three answered gives complete; three mandatory with two answered gives
     * PREENCHIMENTO_INCOMPLETO. getAvaliacao() must be non-null.
     */
    @Override
    public EnumStatusExecucao status() {
        List<Boolean> obrigatorios = new ArrayList<>();
        List<Integer> preenchido = new ArrayList<>();

        getAvaliacao().resetAvaliacaoQuestionarioList();
        List<AvaliacaoQuestionario> avaliacaoQuestionarios = getAvaliacao().getAvaliacaoQuestionarioList();
        List<Questionario> questionarioList = getFormulario().getQuestionario();

        // With no stored answers the loop is skipped, leaving both lists empty.
        if (!avaliacaoQuestionarios.isEmpty()) {
            for (Questionario questionario : questionarioList) {
                if (questionario.getObrigatorio()) {
                    obrigatorios.add(questionario.getObrigatorio());
                    for (AvaliacaoQuestionario avaliacaoQuestionario : avaliacaoQuestionarios) {
                        if (questionario.getIdCodigo().equals(avaliacaoQuestionario.getIdQuestionario())) {
                            // preenchido holds ids, not answers, so a question with several stored
                            // rows, such as several multiple-choice criteria, counts once.
                            if (!preenchido.contains(questionario.getIdCodigo())) {
                                preenchido.add(questionario.getIdCodigo());
                            }
                        }
                    }
                }
            }
        }

        EnumStatusExecucao enumStatusExecucao;
        // The first matching branch wins; the size comparisons are reached only when there is at
        // least one mandatory question.
        if (obrigatorios.isEmpty() && !avaliacaoQuestionarios.isEmpty()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (obrigatorios.size() == 0 && preenchido.size() == 0) {
            enumStatusExecucao = EnumStatusExecucao.NAO_PREENCHIMENTO;
        } else if (obrigatorios.size() == preenchido.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else if (preenchido.size() >= obrigatorios.size()) {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_COMPLETO;
        } else {
            enumStatusExecucao = EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO;
        }

        return enumStatusExecucao;
    }

    /**
     * Looked up afresh on each call, from the area by the current controlador; it may be null,
     * which the send handler checks.
     */
    @Override
    public Avaliacao getAvaliacao() {
        return getAreaFuncionalidade().getAvaliacao(getControlador());
    }

    @Override
    public void setControlador(Controlador controlador) {
        this.controlador = controlador;
    }

    /**
     * This and the two getters below fill the unused slots of each save call, the text, action and
     * numeric values, with null.
     */
    @Override
    public String getRespostaNULL() {
        return null;
    }

    @Override
    public String getRespostaAcaoNULL() {
        return null;
    }

    @Override
    public Double getDoubleResposta() {
        return null;
    }

    @Override
    public Controlador getControlador() {
        return this.controlador;
    }

    /**
     * Creates an inactive Controlador for the current area and form, with a fresh GUID, and
     * inserts it at once; getAreaFuncionalidade() and getFormulario() must both be non-null.
     */
    @Override
    public Controlador newControlador() {
        Controlador controlador = new Controlador();
        controlador.setIdTipoAreaFuncionalidade(getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
        controlador.setIdFormulario(getFormulario().getIdCodigo());
        controlador.setIdTipoFormulario(getFormulario().getIdTipoFormulario());
        controlador.setGUID(getPresenterUtil().getGUID());
        controlador.setAtivo(false);
        // Inserted before any answer exists, so the record stays stored even if the dialog is
        // closed without answering.
        controlador.insert();
        return controlador;
    }

}
