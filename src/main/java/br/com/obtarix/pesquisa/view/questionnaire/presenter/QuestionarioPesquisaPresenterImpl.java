/*
 * Drives the questionnaire screen. The activity first supplies itself, the utility, camera and
 * save-photo presenters, and the login through setters. Then view and adapter wire the question
 * list to onClickAction. Each row tap calls the callback for its question kind. The callback opens
 * a dialog or picker and ends in resposta, acao, a multiple-choice or item save, or the photo
 * path. Redraws follow saves through resposta, acao and refresh, though not every failure path
 * redraws. Area, client, form and visit are read lazily from the intent extras. save walks the
 * list given to adapter and keeps the required questions still unanswered in pendentes.
 */
package br.com.obtarix.pesquisa.view.questionnaire.presenter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.InputType;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sdsmdg.tastytoast.TastyToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.cronograma.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.ContatoEscola;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.Status;
import br.com.obtarix.db.UsuarioMultiplaEscolha;
import br.com.obtarix.pesquisa.view.questionnaire.view.QuestionarioPesquisaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.view.RecyclerViewAdapterQuestionarioPesquisaActivity;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.enums.EnumStatus;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

/**
 * Answers are stored at once, one row per question (saveAvaliacaoClienteQuestionario, keyed by
 * area type, client, form and question; one per checked criterion of a multiple choice), so leaving the screen keeps what was answered. Photos
 * (the camera) and the signature (drawn in the signature dialog) are stored as AvaliacaoImagem of
 * the question through the SavePhotoPresenter (task 49); a product, a contact of the client or a
 * criterion of a standard question is picked from a list and stored as the answer. Saving the form
 * writes one status per question, which the visit's check-out reads.
 */
public class QuestionarioPesquisaPresenterImpl implements QuestionarioPesquisaPresenter {

    private final Context context;
    private final Activity activity;
    private UtilPresenter presenterUtil;
    /**
     * The activity, read for its task (signature save) and for its logged-in user (users question,
     * new statuses). It must be set before those paths run.
     */
    private QuestionarioPesquisaActivity questionarioPesquisaActivity;
    private RecyclerView recyclerView;
    private Login login;
    private AreaFuncionalidade areaFuncionalidade;
    private Cliente cliente;
    private Formulario formulario;
    private AvaliacaoCliente avaliacaoCliente;
    /**
     * Question whose photo or signature is in progress, set by imagem.
     */
    private Questionario questionario;
    /**
     * The list the adapter shows and that save walks. It is empty until adapter runs, so an
     * earlier save records nothing.
     */
    private List<Questionario> questionarios = new ArrayList<>();
    /**
     * Required questions found unanswered by the last save, replaced whole on each save.
     */
    private List<Questionario> pendentes = new ArrayList<>();
    /**
     * Null until adapter runs; resposta and refresh check for that.
     */
    private RecyclerViewAdapterQuestionarioPesquisaActivity adapter;
    private CameraPresenter presenterCam;
    private SavePhotoPresenter presenterSavePhoto;

    public QuestionarioPesquisaPresenterImpl(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public void setPresenterUtil(UtilPresenter presenterUtil) {
        this.presenterUtil = presenterUtil;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public void setClass(QuestionarioPesquisaActivity questionarioPesquisaActivity) {
        this.questionarioPesquisaActivity = questionarioPesquisaActivity;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Lazy read from the intent. The field stays null, and the read repeats, while the extra
        // is missing. The other context getters follow the same rule.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = activity.getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public Formulario getFormulario() {
        if (formulario == null) {
            formulario = activity.getIntent().getParcelableExtra(EnumKeyExtra.FORMULARIO.getValues());
        }
        return formulario;
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        if (avaliacaoCliente == null) {
            avaliacaoCliente = activity.getIntent().getParcelableExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues());
        }
        return avaliacaoCliente;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        return questionario;
    }

    @Override
    public Drawable getDrawable() {
        return null;
    }

    @Override
    public CharSequence getTextRespostaImage(Questionario questionario) {
        // Counts the images stored for this question under the form type, area type and client id.
        // The form, area and client extras must be present, since each is dereferenced.
        List<AvaliacaoImagem> imagens = AvaliacaoImagem.getAvaliacaoImagem(getFormulario().getIdTipoFormulario(),
                getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(), questionario.getIdCodigo());
        // Three images give "3 foto(s)"; a null or empty list gives an empty text.
        return imagens == null || imagens.isEmpty() ? "" : imagens.size() + " foto(s)";
    }

    @Override
    public void adapter(List<Questionario> questionarios) {
        // Kept so that save walks the same questions the screen shows.
        this.questionarios = questionarios;
        adapter = new RecyclerViewAdapterQuestionarioPesquisaActivity(this, questionarios);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        // Every row tap is routed through onClickAction.
        adapter.setOnClickAction(onClickAction);
    }

    /** Stores one answer and redraws the list; a failed save is shown as a toast. */
    private void resposta(Questionario questionario, Double valor, String texto, String observacao, QuestionarioCriterio questionarioCriterio) {
        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionario(getPresenterUtil(),
                getAvaliacaoCliente(), getAreaFuncionalidade(), getFormulario(), getCliente(),
                valor, texto, observacao, questionarioCriterio);
        // For this save, a true getIsReturn marks a failure. In cep, the validator's true means
        // the CEP is valid instead.
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        // Redraws even after a failed save, so each row shows what is actually stored.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Asks for a typed answer; an empty answer is not stored. */
    private void input(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String resposta, int inputType, final boolean numerico) {
        // The dialog is prefilled with the current answer, passed in as resposta.
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .inputType(inputType)
                .input(questionario.getNome(), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The input is trimmed, so a whitespace-only entry counts as empty and the
                        // stored answer stays as it was.
                        String texto = input.toString().trim();
                        if (texto.isEmpty()) {
                            return;
                        }
                        Double valor = null;
                        if (numerico) {
                            try {
                                // A comma becomes a dot before parsing. "12,5" is stored with
                                // value 12.5 and the text "12,5" as typed.
                                valor = Double.valueOf(texto.replace(",", "."));
                            } catch (NumberFormatException e) {
                                // Unparsable numeric input stores nothing.
                                toast("Valor inválido.", TastyToast.WARNING);
                                return;
                            }
                        }
                        resposta(questionario, valor, texto, null, questionarioCriterio);
                    }
                })
                .show();
    }

    /** Loads the photo presenter with the visit, the form and the question the image belongs to. */
    private SavePhotoPresenter imagem(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        // Every piece of context is copied into the save-photo presenter. It must be loaded before
        // the camera flow or the signature task reads it, and it must be set through
        // setPresenterSavePhoto first.
        setQuestionario(questionario);
        presenterSavePhoto.setUtilPresenter(getPresenterUtil());
        presenterSavePhoto.setAreaFuncionalidade(getAreaFuncionalidade());
        presenterSavePhoto.setFormulario(getFormulario());
        presenterSavePhoto.setCliente(getCliente());
        presenterSavePhoto.setAvaliacaoCliente(getAvaliacaoCliente());
        presenterSavePhoto.setQuestionario(questionario);
        // Null for a plain photo or a signature; set when the image belongs to one criterion.
        presenterSavePhoto.setQuestionarioCriterio(questionarioCriterio);
        return presenterSavePhoto;
    }

    /** Opens the camera; the picture comes back to the activity (task 14, then 49). */
    private void foto(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
        imagem(questionario, questionarioCriterio);
        presenterCam.setImageDocuments(false);
        // Starts the camera flow through its permission request. The picture is handled by the
        // activity, not by this class.
        presenterCam.permissionCamera();
    }

    /** The signature is drawn in the signature dialog; Ok stores it as a PNG image of the question. */
    private void assinatura(final Questionario questionario) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
        builder.title("Assinatura");
        builder.customView(R.layout.dialog_signature, false);
        builder.neutralText("Sair");
        builder.positiveText("Ok");
        builder.negativeText("Limpar");
        // Without autoDismiss, Limpar and an empty Ok leave the dialog open; only Sair and a
        // stored Ok dismiss it. Without cancelable, back or an outside tap cannot close it.
        builder.autoDismiss(false);
        builder.cancelable(false);
        builder.onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                dialog.dismiss();
            }
        });
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                // The false argument clears the stroke without a fade animation.
                signaturePad(dialog).clear(false);
            }
        });
        builder.onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                GestureOverlayView gestureOverlayView = signaturePad(dialog);
                // No gesture, or a zero-length one, only warns and leaves the dialog open for
                // drawing.
                if (gestureOverlayView.getGesture() == null || gestureOverlayView.getGesture().getLength() <= 0) {
                    toast("Não há assinatura.", TastyToast.WARNING);
                    return;
                }
                gestureOverlayView.setDrawingCacheEnabled(true);
                // The bitmap is copied before the cache is disabled, because disabling the cache
                // destroys the cached bitmap.
                Bitmap bitmap = Bitmap.createBitmap(gestureOverlayView.getDrawingCache());
                gestureOverlayView.setDrawingCacheEnabled(false);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality value of 100 has no effect on it.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                // imagem loads the presenter with a null criterion, and the signature bytes are
                // set on it. The task then runs on the thread pool with 49 and this presenter.
                imagem(questionario, null).setbytes(stream.toByteArray());
                questionarioPesquisaActivity.getTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 49, presenterSavePhoto);
                // The dialog closes only after the save task has been started.
                dialog.dismiss();
            }
        });
        MaterialDialog dialog = builder.build();
        // Hides the dialog's image view so that only the signature pad shows.
        dialog.getCustomView().findViewById(R.id.dialog_signature_app_compat_image_view).setVisibility(android.view.View.GONE);
        // the stroke stays on the pad until Ok is pressed
        signaturePad(dialog).setFadeOffset(999999);
        dialog.show();
    }

    private static GestureOverlayView signaturePad(MaterialDialog dialog) {
        return (GestureOverlayView) dialog.getCustomView().findViewById(R.id.dialog_signature_gesture_overlay_view);
    }

    /** Picks one of the client's contacts; its name is the answer. */
    private void contato(final Questionario questionario) {
        // Keys are the display names and values the contacts, in the same order, so a picked
        // position maps straight to its contact.
        final KeyValuePair<List<String>, List<ContatoEscola>> contatos = questionario.getKeyValuePairContatoEscolaList(getCliente());
        // A client without contacts only gets an info toast.
        if (contatos.getKey().isEmpty()) {
            toast("Não há contato(s) para o cliente.", TastyToast.INFO);
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .items(contatos.getKey())
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // The contact's name is stored as the answer text, with no criterion.
                        resposta(questionario, null, contatos.getValue().get(position).getNome(), null, null);
                    }
                })
                .show();
    }

    /** The answer is one of the question's criteria; for a product of a product-list question it is stored under that product. */
    private void criterio(final Questionario questionario, final QuestionarioItem questionarioItem) {
        final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        if (criterios.isEmpty()) {
            // A question without criteria cannot be answered here, so an info toast names it.
            naoDisponivel(questionario);
            return;
        }
        List<String> nomes = new ArrayList<>();
        for (QuestionarioCriterio questionarioCriterio : criterios) {
            nomes.add(questionarioCriterio.getCriterio());
        }
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // With a product item, the pick goes to onQuestionarioItem, which stores
                        // it under that product. Otherwise the criterion's text and the criterion
                        // itself are the answer.
                        if (questionarioItem != null) {
                            onClickAction.onQuestionarioItem(questionario, questionarioItem, criterios.get(position));
                            return;
                        }
                        resposta(questionario, null, criterios.get(position).getCriterio(), null, criterios.get(position));
                    }
                })
                .show();
    }

    /** Picks one of the products; its name is the answer. */
    private void itemProduto(final Questionario questionario) {
        List<String> nomes = new ArrayList<>();
        // Product names in the order getObjetoProdutos returns them; escolheNome stores the picked
        // name.
        for (ObjetoProduto objetoProduto : ObjetoProduto.getObjetoProdutos()) {
            nomes.add(objetoProduto.getProduto());
        }
        escolheNome(questionario, nomes, "Não há produto(s).");
    }

    /** Picks one of the names; the picked name is the answer. With none, the message says so. */
    private void escolheNome(final Questionario questionario, final List<String> nomes, String nenhum) {
        // An empty list shows the caller's message instead of opening the dialog.
        if (nomes.isEmpty()) {
            toast(nenhum, TastyToast.INFO);
            return;
        }
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .items(nomes)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                        // The position indexes nomes, which the dialog shows in the same order.
                        resposta(questionario, null, nomes.get(position), null, null);
                    }
                })
                .show();
    }

    /** Several criteria may be checked; the checked ones replace the stored answer rows (as RelatorioAvaliacaoCadastroPresenterImpl). */
    private void multiplaEscolha(final Questionario questionario) {
        // The checked indices are applied to this list, so getCriteriosName must give names in the
        // same order as getQuestionarioCriterios.
        final List<QuestionarioCriterio> criterios = questionario.getQuestionarioCriterios();
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .items(questionario.getCriteriosName())
                .itemsCallbackMultiChoice(questionario.indicesSelectedAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getFormulario(), getCliente()),
                        new MaterialDialog.ListCallbackMultiChoice() {
                            @Override
                            public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                                // All stored rows are deleted before the checked ones are saved.
                                // Checking 0 and 2 leaves exactly two rows, and confirming with
                                // none checked clears the answer.
                                questionario.deleteSelectionAvaliacaoClienteQuestionario(getAreaFuncionalidade(), getFormulario(), getCliente());
                                for (Integer index : which) {
                                    TreatmentObtarix treatmentObtarix = questionario.saveQuestionarioMultiplaEscolha(getPresenterUtil(), getAvaliacaoCliente(),
                                            getAreaFuncionalidade(), getFormulario(), getCliente(), criterios.get(index).getCriterio(), "", criterios.get(index));
                                    if (treatmentObtarix.getIsReturn()) {
                                        // A failed save is toasted, and the loop goes on with the
                                        // remaining checked criteria.
                                        toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                                    }
                                }
                                // Redraws once, after all checked criteria have been handled.
                                refresh();
                                return true;
                            }
                        })
                .positiveText("Ok")
                .show();
    }

    /** Picks one of the question's criteria and hands it on (an image criterion opens the camera). */
    private void escolha(final Questionario questionario, final MaterialDialog.ListCallback listCallback) {
        // Positions follow getCriteriosName; both callers index getQuestionarioCriterios with
        // them.
        new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .items(questionario.getCriteriosName())
                .itemsCallback(listCallback)
                .show();
    }

    /** An action answer (date, lot, criterion value) is added as an item of the question; the items are the answer. */
    private void acao(Questionario questionario, QuestionarioCriterio questionarioCriterio, String respostaAcao) {
        // The text is the criterion's name when a criterion is given, otherwise the typed or
        // picked reply. The reply itself is passed as well. Criterion "Lote" with "12" typed
        // stores "Lote" and "12"; a date stores the formatted date in both.
        TreatmentObtarix treatmentObtarix = questionario.saveAvaliacaoClienteQuestionarioItemDataAcaoSimples(getPresenterUtil(), getAvaliacaoCliente(),
                getAreaFuncionalidade(), getFormulario(), getCliente(), null,
                questionarioCriterio != null ? questionarioCriterio.getCriterio() : respostaAcao, respostaAcao, questionarioCriterio);
        if (treatmentObtarix.getIsReturn()) {
            toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
        }
        // Redraws after a success or a failure alike.
        refresh();
    }

    /** Asks for the action's text; an empty text adds nothing. */
    private void inputAcao(final Questionario questionario, final QuestionarioCriterio questionarioCriterio, String titulo, int inputType) {
        new MaterialDialog.Builder(activity)
                .title(titulo)
                .inputType(inputType)
                .input(titulo, "", new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // A trimmed empty text adds nothing, so the dialog can be dismissed
                        // without creating an item.
                        if (!input.toString().trim().isEmpty()) {
                            acao(questionario, questionarioCriterio, input.toString().trim());
                        }
                    }
                })
                .show();
    }

    /** The date picked in the calendar is added as an action of the question. */
    private void dataAcao(final Questionario questionario) {
        // The picker opens on today's date.
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                Calendar data = Calendar.getInstance();
                // The picker's month is 0-based, like Calendar's, so it is passed on unchanged;
                // the time of day stays the current one.
                data.set(year, month, day);
                // The date is formatted by getTimeBR before it is stored as the action.
                acao(questionario, null, getPresenterUtil().getTimeBR(data.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** The CEP is typed with its mask and stored once it is valid. */
    private void cep(final Questionario questionario) {
        MaterialDialog dialog = new MaterialDialog.Builder(activity)
                .title(questionario.getNome())
                .inputType(InputType.TYPE_CLASS_NUMBER)
                .input("#####-###", questionario.answer(getAreaFuncionalidade(), getFormulario(), getCliente()), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // Here a true getIsReturn means the CEP is valid and is stored; otherwise
                        // the validator's message is shown and nothing is stored.
                        TreatmentObtarix isValidation = getPresenterUtil().isValidateCEP(input.toString().trim());
                        if (isValidation.getIsReturn()) {
                            resposta(questionario, null, input.toString().trim(), null, null);
                        } else {
                            toast(isValidation.getMensagem(), TastyToast.WARNING);
                        }
                    }
                }).build();
        // The input field exists only once the dialog is built, so the mask watcher is attached
        // between build and show.
        dialog.getInputEditText().addTextChangedListener(MaskEditText.mask(dialog.getInputEditText(), "#####-###"));
        dialog.show();
    }

    /** Picks one of the cities; its name is the answer. */
    private void cidade(final Questionario questionario) {
        List<String> nomes = new ArrayList<>();
        for (Cidade cidade : Cidade.getCidade()) {
            nomes.add(cidade.getNome());
        }
        escolheNome(questionario, nomes, "Não há cidade(s).");
    }

    /** Users are searched and checked; the checked users are the question's items (as ControleCheckListQuestionarioPresenterImpl). */
    private void usuarios(final Questionario questionario) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(activity)
                .title("Buscar Usuários")
                .customView(R.layout.dialog_multiple_choice, false)
                .positiveText("Sair")
                .build();
        final SearchView searchView = (SearchView) materialDialog.findViewById(R.id.dialog_multiple_choice_search_view);
        final RecyclerView recyclerViewUsuario = (RecyclerView) materialDialog.findViewById(R.id.dialog_multiple_choice_recycler_view);
        AppCompatTextView empty = (AppCompatTextView) materialDialog.findViewById(R.id.dialog_multiple_choice_app_compat_text_view_empty);
        // When the question has the USUARIO_LOGADO_MULTIPLA_ESCOLHA rule, the list comes from the
        // overload given the logged-in user's id. Without the rule, the full list is used.
        List<UsuarioMultiplaEscolha> usuarios = questionario.getRegra(EnumTipoRegra.USUARIO_LOGADO_MULTIPLA_ESCOLHA) == null
                ? getAreaFuncionalidade().getUsuarioMultiplaEscolhaList()
                : getAreaFuncionalidade().getUsuarioMultiplaEscolhaList(questionarioPesquisaActivity.getUsuarioLogado().getIdUsuario());
        empty.setText("Não há usuário(s).");
        // Exactly one of the empty text and the list is visible.
        empty.setVisibility(usuarios.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        recyclerViewUsuario.setVisibility(usuarios.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
        final RecyclerViewAdapterMultiplaEscolhaUsuario adapterUsuario = new RecyclerViewAdapterMultiplaEscolhaUsuario(usuarios);
        adapterUsuario.setOnItemSelection(new RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection() {
            @Override
            public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
                // Each change stores the whole set of checked users as the question's items, with
                // no separate confirm step.
                TreatmentObtarix treatmentObtarix = questionario.setUsuarioMultiplaEscolhaAvaliacaoClienteQuestionarioItem(getAreaFuncionalidade(),
                        getCliente(), getFormulario(), getPresenterUtil(), getAvaliacaoCliente(), null, usuarioMultiplaEscolhas);
                if (treatmentObtarix.getIsReturn()) {
                    toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
                }
                // Redraws both the dialog's list and the question list behind it.
                adapterUsuario.notifyDataSetChanged();
                refresh();
            }

            @Override
            public Drawable getDrawable(int idRes) {
                return getPresenterUtil().getDrawable(idRes);
            }
        });
        recyclerViewUsuario.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewUsuario.setAdapter(adapterUsuario);
        // Set after the adapter is attached, so the stored users show as checked when the dialog
        // opens.
        adapterUsuario.setUsuarioMultiplaEscolhas(questionario.getAvaliacaoClienteQuestionarioUsuarioMultiplaEscolha(getAreaFuncionalidade(), getCliente(), getFormulario()));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters on every keystroke. Returning false leaves the rest of the event to the
                // SearchView.
                adapterUsuario.getFilter().filter(newText);
                return false;
            }
        });
        materialDialog.show();
    }

    private void naoDisponivel(Questionario questionario) {
        toast(questionario.getNome() + ": resposta não disponível nesta tela.", TastyToast.INFO);
    }

    /**
     * Maps each row kind to its dialog. Typed kinds share input and differ only in keyboard type
     * and in whether the text must parse as a number. Items, smile and yes/no store the tapped
     * criterion directly, with no dialog.
     */
    private final RecyclerViewAdapterQuestionarioPesquisaActivity.OnClickAction onClickAction = new RecyclerViewAdapterQuestionarioPesquisaActivity.OnClickAction() {
        @Override
        public void onTexto(Questionario questionario, String resposta) {
            // Multi-line text keyboard; the text is stored as typed.
            input(questionario, null, resposta, InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE, false);
        }

        @Override
        public void onMultiplaEscolha(Questionario questionario) {
            multiplaEscolha(questionario);
        }

        @Override
        public void onNumerico(Questionario questionario, String resposta) {
            // Decimal keyboard. numerico makes input parse the value, and money below does the
            // same.
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        }

        @Override
        public void onItens(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            // The tapped criterion is stored at once, as both the text and the criterion.
            resposta(questionario, null, questionarioCriterio.getCriterio(), null, questionarioCriterio);
        }

        @Override
        public void onItemProduto(Questionario questionario) {
            itemProduto(questionario);
        }

        @Override
        public void onPadrao(Questionario questionario) {
            criterio(questionario, null);
        }

        @Override
        public void onBuscaCEP(Questionario questionario) {
            cep(questionario);
        }

        @Override
        public void onData(Questionario questionario, String resposta) {
            // Date keyboard, but the text is stored as typed, without parsing.
            input(questionario, null, resposta, InputType.TYPE_CLASS_DATETIME | InputType.TYPE_DATETIME_VARIATION_DATE, false);
        }

        @Override
        public void onFoto(Questionario questionario) {
            foto(questionario, null);
        }

        @Override
        public void onFotoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            foto(questionario, questionarioCriterio);
        }

        @Override
        public void onFotoMultiplaEscolhaCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            foto(questionario, questionarioCriterio);
        }

        @Override
        public void onMonetario(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, true);
        }

        @Override
        public void onResposta(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public void onSmille(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, null, questionarioCriterio.getCriterio(), null, questionarioCriterio);
        }

        @Override
        public void onMultiplaEscolhaCriterioImagem(final Questionario questionario) {
            escolha(questionario, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                    // The picked position indexes the criteria, and the photo is stored for that
                    // criterion.
                    foto(questionario, questionario.getQuestionarioCriterios().get(position));
                }
            });
        }

        @Override
        public void onMask(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public void onMaskQuestionarioCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
            input(questionario, questionarioCriterio, resposta, InputType.TYPE_CLASS_TEXT, false);
        }

        @Override
        public void onRespostaToAcao(Questionario questionario) {
            // DATA_ACAO opens the calendar; any other action kind asks for typed text titled with
            // the question's name.
            if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())) {
                dataAcao(questionario);
            } else {
                inputAcao(questionario, null, questionario.getNome(), InputType.TYPE_CLASS_TEXT);
            }
        }

        @Override
        public void onSimOuNao(Questionario questionario, QuestionarioCriterio questionarioCriterio) {
            resposta(questionario, null, questionarioCriterio.getCriterio(), null, questionarioCriterio);
        }

        @Override
        public void onSimOuNaoResposta(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
            // the switch stores the chosen criterion at once; an action reply already given is kept
            resposta(questionario, null, questionarioCriterio.getCriterio(),
                    resposta != null && !resposta.isEmpty() ? resposta : null, questionarioCriterio);
        }

        @Override
        public void onDataAcaoSimples(Questionario questionario) {
            dataAcao(questionario);
        }

        @Override
        public void onCriterioAcao(final Questionario questionario) {
            escolha(questionario, new MaterialDialog.ListCallback() {
                @Override
                public void onSelection(MaterialDialog dialog, android.view.View itemView, int position, CharSequence text) {
                    QuestionarioCriterio questionarioCriterio = questionario.getQuestionarioCriterios().get(position);
                    // The criterion is picked first, then a number is typed. acao stores the
                    // criterion's name with the typed value.
                    inputAcao(questionario, questionarioCriterio, questionarioCriterio.getCriterio(), InputType.TYPE_CLASS_NUMBER);
                }
            });
        }

        @Override
        public void onContato(Questionario questionario) {
            contato(questionario);
        }

        @Override
        public void onMultiplaEscolhaContato(Questionario questionario) {
            // Stores one contact's name, the same as a single-choice contact question.
            contato(questionario);
        }

        @Override
        public void onAssinatura(Questionario questionario) {
            assinatura(questionario);
        }

        @Override
        public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
            // product-item questions: the switch of each product stores its criterion under that product
            TreatmentObtarix treatmentObtarix = questionario.saveQuestionarioItem(getAreaFuncionalidade(), getPresenterUtil(), getAvaliacaoCliente(),
                    getFormulario(), getCliente(), null, "", "", questionario, questionarioCriterio, questionarioItem);
            if (treatmentObtarix.getIsReturn()) {
                toast(treatmentObtarix.getMensagem(), TastyToast.ERROR);
            }
            refresh();
        }

        @Override
        public void onPadraoQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem) {
            // Picks a criterion from a list for one product; criterio hands it to
            // onQuestionarioItem.
            criterio(questionario, questionarioItem);
        }

        @Override
        public void onCidade(Questionario questionario) {
            cidade(questionario);
        }

        @Override
        public void onQuantidadePorRegra(Questionario questionario, String resposta) {
            // Integer keyboard, but numerico still parses the text to a Double. This kind and the
            // one below take the same path.
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER, true);
        }

        @Override
        public void onDigitoMinimoMaximo(Questionario questionario, String resposta) {
            input(questionario, null, resposta, InputType.TYPE_CLASS_NUMBER, true);
        }

        @Override
        public void onPresente(Questionario questionario, Boolean aBoolean) {
            // True stores 1.0 with "true". False stores 0.0 with "false", and null stores 0.0 with
            // "null".
            resposta(questionario, aBoolean != null && aBoolean ? 1.0 : 0.0, String.valueOf(aBoolean), null, null);
        }

        @Override
        public void onMultiplaEscolhaUsuario(Questionario questionario) {
            usuarios(questionario);
        }

        @Override
        public void onTextoCriterio(Questionario questionario, QuestionarioCriterio questionarioCriterio, String resposta) {
            input(questionario, questionarioCriterio, resposta, InputType.TYPE_CLASS_TEXT, false);
        }
    };

    @Override
    public void dialogInfo(String title, String message) {
        new MaterialDialog.Builder(activity)
                .title(title)
                .content(message != null ? message : "")
                .positiveText("Ok")
                .show();
    }

    @Override
    public void toast(String message, int type) {
        // A short toast whose style comes from the TastyToast type.
        TastyToast.makeText(context, message, TastyToast.LENGTH_SHORT, type).show();
    }

    @Override
    public void save() {
        // Runs on the task's worker thread, as the interface states. It needs adapter to have run,
        // and the client, form and area extras to be present.
        List<Questionario> faltando = new ArrayList<>();
        for (Questionario questionario : questionarios) {
            // A null obligatory flag counts as optional.
            if (Boolean.TRUE.equals(questionario.getObrigatorio())) {
                // Same key as the stored-answer lookup: client id, form type id and area type id.
                // Any stored row counts as answered.
                AvaliacaoClienteQuestionario resposta = questionario.getAvaliacaoClienteQuestionario(
                        getCliente().getIdCodigo(), getFormulario().getIdTipoFormulario(),
                        getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
                if (resposta == null) {
                    faltando.add(questionario);
                }
            }
        }
        // The whole list is replaced; getPendentes returns the questions missing at this save.
        pendentes = faltando;
        // The check-out reads one status per question of the form: REALIZADO once saved (optional
        // questions too), OBRIGATORIO for a required question still unanswered (as PromoPresenterImpl).
        for (Questionario questionario : questionarios) {
            // The status is keyed by client id, form id (not the type id), question id and area
            // type id. An existing status is reused; otherwise newStatus builds one for the
            // logged-in user.
            Status status = questionario.getStatus(getCliente().getIdCodigo(), getFormulario().getIdCodigo(),
                    questionario.getIdCodigo(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade());
            if (status == null) {
                status = questionario.newStatus(questionarioPesquisaActivity.getUsuarioLogado(), getCliente(), getAreaFuncionalidade(), getFormulario());
            }
            // With 5 questions, 2 of them required and unanswered, those 2 get OBRIGATORIO and the
            // other 3 get REALIZADO.
            status.setStatus((faltando.contains(questionario) ? EnumStatus.OBRIGATORIO : EnumStatus.REALIZADO).getStatus());
            status.insert();
        }
    }

    @Override
    public List<Questionario> getPendentes() {
        return pendentes;
    }

    @Override
    public void setPresenterCam(CameraPresenter cameraPresenter) {
        this.presenterCam = cameraPresenter;
    }

    @Override
    public CameraPresenter getPresenterCam() {
        return presenterCam;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter) {
        this.presenterSavePhoto = savePhotoPresenter;
    }

    @Override
    public SavePhotoPresenter getPresenterSavePhoto() {
        return presenterSavePhoto;
    }

    @Override
    public void refresh() {
        // Before adapter has run there is nothing to redraw.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
