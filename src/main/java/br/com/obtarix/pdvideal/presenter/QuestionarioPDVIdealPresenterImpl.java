/*
 * Drives a questionnaire screen. It binds a Questionario list to a RecyclerView, opens a
 * MaterialDialog input for each question type, and writes each answer through the
 * AreaFuncionalidade together with the Cliente, Subordinado, chosen Formulario and the client's
 * AvaliacaoCliente. The Cliente, Subordinado, AreaFuncionalidade and Questionario are read lazily
 * from the launching intent's extras and then kept in fields. The login, UtilPresenter,
 * coordinate, photo and camera presenters and the owning activity are injected through setters
 * before the flows that use them run. A separate Formulario dialog lets the user either pick a
 * Formulario, which runs the activity's PdvIdealTask to load it, or press send, which checks
 * mandatory-form rules and fill status before handing check-out to the CoordenadasPresenter.
 * Further dialogs show the evaluation result and a photo grid, and photo saving also goes through
 * the activity's task.
 */
package br.com.obtarix.pdvideal.presenter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.check.presenter.CoordenadasPresenter;
import br.com.obtarix.check.presenter.OnReturnCoordenadas;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.AvaliacaoCliente;
import br.com.obtarix.db.AvaliacaoClienteQuestionario;
import br.com.obtarix.db.AvaliacaoIdealRetorno;
import br.com.obtarix.db.AvaliacaoIdealRetornoDescricao;
import br.com.obtarix.db.AvaliacaoIdealRetornoIndicador;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.QuestionarioCriterio;
import br.com.obtarix.db.QuestionarioItem;
import br.com.obtarix.db.Regra;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.pdvideal.model.PdvIdealTask;
import br.com.obtarix.pdvideal.view.QuestionarioPDVIdealActivty;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterAvalicaoIdealRetornoDescricao;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterAvalicaoIdealRetornoIndicador;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterPDVIdealFormulario;
import br.com.obtarix.pdvideal.view.RecyclerViewAdapterPDVIdealQuestionario;
import br.com.obtarix.pesquisa.view.execucao.model.EnumStatusExecucao;
import br.com.obtarix.presenter.SavePhotoPresenter;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.adapter.RecyclerViewAdapterGridViewPhotoObject;
import br.com.obtarix.util.enums.EnumItemLegenda;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoCriterio;
import br.com.obtarix.util.enums.EnumTipoIndicador;
import br.com.obtarix.util.enums.EnumTipoRegra;
import br.com.obtarix.util.enums.EnumTypeCheck;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.ArcView;
import br.com.obtarix.util.view.BottomPaddingDecoration;
import br.com.obtarix.util.view.MaskDecimal;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.MaskMetragem;
import br.com.obtarix.util.view.MaskMoney;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * None of the getters for injected collaborators creates a default. Call view before adapter, and
 * set the activity (objs or setQuestionarioPDVIdealactivity), UtilPresenter, Login,
 * SavePhotoPresenter, CoordenadasPresenter and OnReturnCoordenadas before the paths that
 * dereference them. Otherwise those paths fail on null.
 */
public class QuestionarioPDVIdealPresenterImpl implements QuestionarioPDVIdealPresenter {

    private Context _context;
    private Activity _activity;
    private Login login;
    private Cliente cliente;
    /**
     * Holds the Formulario dialog built in dialogFormularios through setDialogJustificativa.
     * getDialogFormulario returns it, so dialogRetornoAvaliacao can close it; it stays null until
     * dialogFormularios has run.
     */
    private MaterialDialog _dialog;
    private SearchView _searchView;
    private AreaFuncionalidade areaFuncionalidade;
    private Subordinado subordinado;
    private UtilPresenter presenterUtil;
    /**
     * Cached questionnaire. getQuestionario fills it from the intent when null, and
     * setQuestionario also writes non-null values back into the intent.
     */
    private Questionario questionario;
    private Formulario formulario;
    /**
     * The questionnaire list passed to view. dialogFormularios uses a local of the same name for
     * its own list, so this field is untouched there.
     */
    private RecyclerView _recyclerView;
    private OnReturnCoordenadas onReturnCoordenadas;
    private CoordenadasPresenter coordenadasPresenter;
    private SavePhotoPresenter savePhotoPresenter;
    private QuestionarioPDVIdealActivty questionarioPDVIdealActivty;
    private CameraPresenter cameraPresenter;
    /**
     * Created on the first adapter call and reused afterwards. Several dialog callbacks check it
     * for null before refreshing because they can run before it exists.
     */
    private RecyclerViewAdapterPDVIdealQuestionario adapter;

    public QuestionarioPDVIdealPresenterImpl(Context context, Activity activity) {
        _context = context;
        _activity = activity;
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
    public RecyclerView getRecyclerView() {
        return _recyclerView;
    }

    @Override
    public AreaFuncionalidade getAreaFuncionalidade() {
        // Read from the intent once and then cached. If the extra is absent the field stays null
        // and the intent is read again on every later call.
        if (areaFuncionalidade == null) {
            areaFuncionalidade = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues());
        }
        return areaFuncionalidade;
    }

    @Override
    public Subordinado getSubordinado() {
        if (subordinado == null) {
            // Same lazy read as the area: a missing extra keeps null, and callers such as
            // getAvaliacao dereference the result directly.
            subordinado = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.SUBORDINADO.getValues());
        }
        return subordinado;
    }

    @Override
    public Login getLogin() {
        return login;
    }

    @Override
    public Cliente getCliente() {
        if (cliente == null) {
            cliente = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.CLIENTE.getValues());
        }
        return cliente;
    }

    @Override
    public void objs(QuestionarioPDVIdealActivty questionarioPDVIdealActivty) {
        // Sets the same field as setQuestionarioPDVIdealactivity; both exist for callers, and
        // either one must run before any path calls getTask.
        this.questionarioPDVIdealActivty = questionarioPDVIdealActivty;
    }

    @Override
    public QuestionarioPDVIdealActivty getQuestionarioPDVIdealActivty() {
        return questionarioPDVIdealActivty;
    }

    @Override
    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    @Override
    public RecyclerViewAdapterPDVIdealQuestionario getAdapter() {
        return adapter;
    }

    @Override
    public Formulario getFormulario() {
        return formulario;
    }

    @Override
    public void setFormulario(Formulario formulario) {
        this.formulario = formulario;
    }

    @Override
    public void setAdapter(RecyclerViewAdapterPDVIdealQuestionario adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setPresenterUtil(UtilPresenter utilPresenter) {
        this.presenterUtil = utilPresenter;
    }

    @Override
    public void setPresenterCoord(CoordenadasPresenter presenterCoord) {
        coordenadasPresenter = presenterCoord;
    }

    @Override
    public void setOnCoordenadas(OnReturnCoordenadas onCoordenadas) {
        onReturnCoordenadas = onCoordenadas;
    }

    @Override
    public CoordenadasPresenter getPresenterCoord() {
        return coordenadasPresenter;
    }

    @Override
    public OnReturnCoordenadas getOnCoordenadas() {
        return onReturnCoordenadas;
    }

    @Override
    public SavePhotoPresenter getSavePhotoPresenter() {
        return savePhotoPresenter;
    }

    @Override
    public CameraPresenter getCameraPresenter() {
        return cameraPresenter;
    }

    @Override
    public void setQuestionarioPDVIdealactivity(QuestionarioPDVIdealActivty questionarioPDVIdealactivity) {
        this.questionarioPDVIdealActivty = questionarioPDVIdealactivity;
    }

    @Override
    public void view(RecyclerView recyclerView) {
        _recyclerView = recyclerView;
    }

    @Override
    public void adapter(List<Questionario> questionarios) {

        // The first call builds the adapter and configures the RecyclerView once, so the layout
        // manager and bottom padding decoration are not added again on later refreshes.
        if (getAdapter() == null) {

            setAdapter(new RecyclerViewAdapterPDVIdealQuestionario(this, questionarios));

            // getRecyclerView must already have been set through view, otherwise this first call
            // fails.
            getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
            getRecyclerView().addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
            getRecyclerView().setAdapter(getAdapter());
        } else {
            // Later calls reuse the adapter with the new list, reattach it and force a full redraw
            // rather than building a new adapter.
            getAdapter().setItemList(questionarios);
            getRecyclerView().setAdapter(getAdapter());
            getAdapter().notifyDataSetChanged();

        }

        // The selection listener is installed on every call and replaces the previous one; all
        // answer callbacks below close over this presenter's current getters.
        getAdapter().setOnItemSelection(new RecyclerViewAdapterPDVIdealQuestionario.OnItemSelection() {
            @Override
            public void onPadrao(final Questionario questionario) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
                // The Questionario is kept as the dialog tag and read back in the callback, so the
                // selection handler works on the question this dialog was opened for.
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.items(questionario.getCriteriosName());
                builder.itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        // The list position maps directly to the criterion index, which assumes
                        // getCriteriosName lists names in the same order as
                        // getQuestionarioCriterios.
                        QuestionarioCriterio criterio = questionario.getQuestionarioCriterios().get(position);
                        Boolean isDemaisQuestionario = criterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType());

                        // A PADRAO criterion saves the question with a null numeric answer, empty
                        // text fields and the chosen criterion itself as the answer.
                        if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.PADRAO.getType())) {
                            getAreaFuncionalidade().insertQuestionario(getPresenterUtil(), getAvaliacaoCliente(), getFormulario(), getCliente(), getSubordinado(), getDoubleResposta(), getEmptyResposta(), getEmptyResposta(), questionario, criterio);
                        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.OBSERVACAO.getType())) {

                        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.FOTO.getType())) {

                        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM.getType())) {

                        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.ITEM_PRODUTO.getType())) {

                        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.DEMAIS_QUESTIONARIOS.getType())) {

                        } else if (criterio.getIdTipoCriterio().equals(EnumTipoCriterio.RETORNA_MENSAGEM.getType())) {

                        }
                        // The list is refreshed after any choice so the row shows its new state.
                        getAdapter().notifyDataSetChanged();
                    }
                });
                builder.show();
            }

            @Override
            public void onMultiplaEscolha(Questionario questionario) {

            }

            @Override
            public void onTexto(Questionario questionario, String resposta) {
                // Stores the typed text as the answer with a null numeric value and a null
                // criterion, since getQuestionarioCriterio returns null. This callback does not
                // refresh the adapter.
                getAreaFuncionalidade().insertQuestionario(getPresenterUtil(), getAvaliacaoCliente(), getFormulario(), getCliente(), getSubordinado(), getDoubleResposta(), resposta, getEmptyResposta(), questionario, getQuestionarioCriterio());
            }

            @Override
            public void onNumerico(final Questionario questionario, final String resposta) {

                final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.inputType(InputType.TYPE_CLASS_NUMBER);
                builder.inputRange(1, 0);
                // The current answer is passed as prefill, so reopening a question shows what was
                // saved before.
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        // Empty input saves nothing, but the list is still refreshed below.
                        if (!input.toString().isEmpty()) {
                            Double numerico;
                            // Monetary answers are unmasked by UtilPresenter into a Double.
                            // Example: a masked money string becomes its plain numeric value
                            // before being stored as the numeric answer.
                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                                numerico = getPresenterUtil().removeMaskMoney(input.toString());
                            } else {
                                // Other numeric answers have their mask stripped and are then
                                // parsed with Double.valueOf, which throws NumberFormatException
                                // if what remains is not a number.
                                numerico = Double.valueOf(getPresenterUtil().maskRemove(input.toString()));
                            }

                            // The numeric value goes in the numeric slot, and both text slots are
                            // stored empty.
                            getAreaFuncionalidade().insertQuestionario(getPresenterUtil(), getAvaliacaoCliente(), getFormulario(), getCliente(), getSubordinado(), numerico, String.valueOf(""), String.valueOf(""), questionario, getQuestionarioCriterio());
                        }
                        if (getAdapter() != null) {
                            getAdapter().notifyDataSetChanged();
                        }
                    }
                });
                // The dialog is built rather than shown directly so the money mask can be attached
                // to its input field before it appears.
                MaterialDialog dialog = builder.build();
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.MONETARIO.getValue())) {
                    if (dialog.getInputEditText() != null) {
                        MaskMoney money = new MaskMoney(dialog.getInputEditText());
                        dialog.getInputEditText().addTextChangedListener(money);
                        // The watcher is added before setText, so the masked prefill also passes
                        // through it; an empty previous answer is set unchanged.
                        dialog.getInputEditText().setText(((!resposta.isEmpty()) ? money.maskMoney(resposta) : resposta));
                    }
                }
                dialog.show();
            }

            @Override
            public void onFoto(Questionario questionario) {
                getSavePhotoPresenter().setUtilPresenter(getPresenterUtil());
                getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getSavePhotoPresenter().setFormulario(getFormulario());
                getSavePhotoPresenter().setQuestionario(questionario);
                getSavePhotoPresenter().setAvaliacao(getAvaliacao());
                getSavePhotoPresenter().setSubordinado(getSubordinado());
                getSavePhotoPresenter().setCliente(getCliente());
                PdvIdealTask task = getQuestionarioPDVIdealActivty().getTask();
                task.execute(96, getSavePhotoPresenter());
            }

            @Override
            public void onData(Questionario questionario, String resposta) {

            }

            @Override
            public void onMask(final Questionario questionario, String resposta) {

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                // Defaults to plain text. Phone, email and decimal questions override it; any
                // other type routed here keeps TYPE_CLASS_TEXT.
                int inputType = InputType.TYPE_CLASS_TEXT;
                TextWatcher mask = null;
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    inputType = InputType.TYPE_CLASS_PHONE;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                    inputType = InputType.TYPE_CLASS_TEXT;
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER;
                }
                builder.tag(questionario);
                builder.title(questionario.getNome());
                // With autoDismiss off, pressing the positive button does not close the dialog,
                // which lets an invalid entry stay on screen. The callback dismisses explicitly
                // only after a successful save.
                builder.autoDismiss(false);
                builder.inputType(inputType);
                builder.inputRange(1, 0);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        if (!input.toString().isEmpty()) {
                            // Carries the validation result: getIsReturn true means the input was
                            // accepted and getMensagem holds the error to show otherwise.
                            TreatmentObtarix obtarix = new TreatmentObtarix();
                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                obtarix = getPresenterUtil().isTEL(input.toString());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                obtarix = getPresenterUtil().isValidateEmail(input.toString().trim());
                            } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                                // Decimal input is accepted without further checks once it is
                                // non-empty; the MaskDecimal watcher shapes it while typing.
                                obtarix.setIsReturn(true);
                                obtarix.setMensagem("");
                            }
                            // On acceptance the raw input string is saved as the text answer and
                            // the dialog closes. On rejection an error toast shows the validator's
                            // message and the dialog stays open for correction.
                            if (obtarix.getIsReturn()) {
                                getAreaFuncionalidade().insertQuestionario(getPresenterUtil(), getAvaliacaoCliente(), getFormulario(), getCliente(), getSubordinado(), getDoubleResposta(), input.toString(), String.valueOf(""), questionario, getQuestionarioCriterio());
                                dialog.dismiss();
                            } else {
                                toast(obtarix.getMensagem(), TastyToast.ERROR);
                            }
                            // The refresh runs after both acceptance and rejection, as long as the
                            // input was non-empty.
                            if (getAdapter() != null) {
                                getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                });
                MaterialDialog dialog = builder.build();
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                    // Phone questions get a pattern mask on the input field after the dialog is
                    // built.
                    mask = MaskEditText.mask(dialog.getInputEditText(), "(##)#####-####");
                    if (dialog.getInputEditText() != null) {
                        // Removing before adding ensures the same watcher is attached at most once
                        // to this field.
                        dialog.getInputEditText().removeTextChangedListener(mask);
                        dialog.getInputEditText().addTextChangedListener(mask);
                    }
                } else if (questionario.getIdTipo().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                    dialog.getInputEditText().addTextChangedListener(new MaskDecimal(dialog.getInputEditText()));
                }
                dialog.show();
            }

            @Override
            public void onGeolocalizacao(Questionario questionario, String resposta) {

            }

            @Override
            public void onSimOuNao(Questionario questionario, Object resposta) {

            }

            @Override
            public void onQuestionarioItem(Questionario questionario, QuestionarioItem questionarioItem, QuestionarioCriterio questionarioCriterio) {
                // Item answers are saved with the criterion and item the adapter supplies, a null
                // numeric value and empty text. Unlike the dialog paths, no list refresh happens
                // here.
                getAreaFuncionalidade().insertQuestionarioItem(getPresenterUtil(), getAvaliacaoCliente(), getFormulario(), getCliente(), getSubordinado(), getDoubleResposta(), String.valueOf(""), String.valueOf(""), questionario, questionarioCriterio, questionarioItem);
            }

            @Override
            public void onMetragem(final Questionario questionario, String resposta) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                int inputType = InputType.TYPE_CLASS_TEXT;
                if (questionario.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                    inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
                    // For METRAGEM the stored answer is reformatted with the meter mask before
                    // being used as prefill.
                    resposta = getPresenterUtil().maskMeter(resposta);
                }
                builder.tag(questionario);
                builder.title(questionario.getNome());
                builder.autoDismiss(false);
                builder.inputType(inputType);
                // The input length is checked against a range of 1 to 8 characters.
                builder.inputRange(1, 8);
                builder.input(getActivity().getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        Questionario questionario = (Questionario) dialog.getTag();
                        if (!input.toString().isEmpty()) {
                            // Stays null unless the question is METRAGEM, and that null is what
                            // reaches both getShareTotalXFrente and insertQuestionario.
                            Double metragem = null;
                            if (questionario.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                                metragem = getPresenterUtil().removeMaskMeter(input.toString());
                            }
                            TreatmentObtarix obtarix = questionario.getShareTotalXFrente(getAreaFuncionalidade(), getSubordinado(), getCliente(), getFormulario(), metragem);
                            // The two TreatmentObtarix results mean different things. From
                            // getShareTotalXFrente, true rejects the value: a warning is shown and
                            // the dialog stays open with nothing saved. From insertQuestionario,
                            // true only shows an error toast, and the dialog still closes.
                            if (obtarix.getIsReturn()) {
                                toast(obtarix.getMensagem(), TastyToast.WARNING);
                            } else {
                                obtarix = getAreaFuncionalidade().insertQuestionario(getPresenterUtil(), getAvaliacaoCliente(), getFormulario(), getCliente(), getSubordinado(), metragem, getEmptyResposta(), getEmptyRespostaAcao(), questionario, getQuestionarioCriterio());
                                if (obtarix.getIsReturn()) {
                                    toast(obtarix.getMensagem(), TastyToast.ERROR);
                                }
                                if (getAdapter() != null) {
                                    getAdapter().notifyDataSetChanged();
                                }
                                dialog.dismiss();
                            }
                        }
                    }
                });
                MaterialDialog dialog = builder.build();

                if (questionario.getIdTipo().equals(EnumTipoQuestionario.METRAGEM.getValue())) {
                    // The meter mask watcher is attached after build so it formats input as the
                    // user types, matching the maskMeter prefill above.
                    MaskMetragem nonesMetragem = new MaskMetragem(dialog.getInputEditText());
                    if (dialog.getInputEditText() != null) {
                        dialog.getInputEditText().addTextChangedListener(nonesMetragem);
                    }
                }
                dialog.show();
            }
        });
    }

    @Override
    public String getEmptyResposta() {
        // Supplies the empty string used for unused text slots when saving answers.
        return "";
    }

    @Override
    public String getEmptyRespostaAcao() {
        return "";
    }

    @Override
    public QuestionarioCriterio getQuestionarioCriterio() {
        // Returns null, so every answer saved with it (text, numeric, mask, metragem) carries no
        // criterion.
        return null;
    }

    @Override
    public Avaliacao getAvaliacao() {
        // Not cached here; each call asks the area again using the client code and the
        // subordinate's user id, so both must be non-null.
        return getAreaFuncionalidade().getAvaliacao(getCliente().getIdCodigo(), getSubordinado().getIdUsuario());
    }

    @Override
    public AvaliacaoCliente getAvaliacaoCliente() {
        // The same lookup as getAvaliacao, but for AvaliacaoCliente and with the arguments in
        // subordinate-then-client order. It is also queried fresh on every answer save.
        return getAreaFuncionalidade().getAvaliacaoCliente(getSubordinado().getIdUsuario(), getCliente().getIdCodigo());
    }

    @Override
    public Double getDoubleResposta() {
        // Returns null, which the save paths pass as the numeric answer whenever the question has
        // no number.
        return null;
    }

    @Override
    public SearchView getSearchView() {
        return _searchView;
    }

    @Override
    public void setSearchView(SearchView searchView) {
        this._searchView = searchView;
    }

    @Override
    public boolean isSize(int size) {
        // True only for two or more: 0 and 1 give false, 2 gives true.
        return size > 1;
    }

    @Override
    public void dialogFormularios(final List<Formulario> formularios) {

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_recycler_view_formulario_pdv_ideal, false);
        builder.cancelable(false);
        // The built dialog is stored in the shared field first, because every findViewById below
        // and the later show and dismiss calls go through that field.
        setDialogJustificativa(builder.build());
        // These locals shadow the presenter's RecyclerView and SearchView fields, so this dialog's
        // list and search never replace the question list's.
        final RecyclerView _recyclerView = (RecyclerView) _dialog.findViewById(R.id.item_recycler_view_formulario_pdv_ideal_recycler);
        AppCompatTextView _toolbar = (AppCompatTextView) _dialog.findViewById(R.id.app_bar_default_toolbar_title);
        ArcView _toolbar_act = (ArcView) _dialog.findViewById(R.id.app_bar_default_arc_view);
        ImageView _status_for = (ImageView) _dialog.findViewById(R.id.activity_default_search_status_for);
        TextView _status_legend_for = (TextView) _dialog.findViewById(R.id.activity_default_search_status_legend_for);
        SearchView _searchView = (SearchView) _dialog.findViewById(R.id.app_base_default_layout_search_view);
        CardView _cardView = (CardView) _dialog.findViewById(R.id.activity_layout_card_view);
        AppCompatTextView _titleCardView = (AppCompatTextView) _dialog.findViewById(R.id.activity_layout_app_compat_text_view_titulo);

        _status_for.setImageResource(R.drawable.ic_info_green_24dp);
        _status_legend_for.setText("Info");
        _status_for.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                legend();
            }
        });
        _toolbar.setText("Formulários");
        _toolbar_act.setTag(_dialog);
        _toolbar_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arc view carries the dialog as its tag. Tapping it closes the dialog and
                // finishes the whole activity, leaving the screen.
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
                getActivity().finish();
            }
        });

        _cardView.setVisibility(View.VISIBLE);
        // Requires setLogin to have run; the card is tinted with the login's primary color.
        _cardView.setCardBackgroundColor(getLogin().primary());

        _titleCardView.setText(
                getPresenterUtil().insertImageInText(
                        true,
                        " Enviar ",
                        R.drawable.ic_send_white_24dp
                ));
        // The Formulario list travels as the card's tag and is read back in the click handler.
        _cardView.setTag(formularios);
        _cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<Formulario> formularios = (List<Formulario>) v.getTag();
                // Mandatory Formulario rules come first. If any required one is still unanswered,
                // only the rule dialog is shown and no status check or check-out happens.
                List<Formulario> formulariosRegra = getRegraTipoFormulario(formularios);
                if (!formulariosRegra.isEmpty()) {
                    dialogFormulariosObrigatorio(formulariosRegra);
                } else {
                    List<EnumStatusExecucao> statusCompleto = new ArrayList<>();
                    List<EnumStatusExecucao> statusIncompleto = new ArrayList<>();
                    // Each Formulario reports its fill status for this area type, client and
                    // subordinate. Only complete and incomplete results are collected, and any
                    // other status is ignored.
                    for (Formulario formulario : formularios) {
                        EnumStatusExecucao enumStatusExecucao = formulario.getAvaliacaoClienteQuestionario(getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getCliente().getIdCodigo(), getSubordinado().getIdUsuario());
                        if (enumStatusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_COMPLETO)) {
                            statusCompleto.add(enumStatusExecucao);
                        } else if (enumStatusExecucao.equals(EnumStatusExecucao.PREENCHIMENTO_INCOMPLETO)) {
                            statusIncompleto.add(enumStatusExecucao);
                        }
                    }
                    // Example: three entries, two complete and one incomplete, show "Existem 1
                    // questionario(s)..."; three complete go to checkOut; none complete, even with
                    // incomplete ones present, show the request to fill the forms.
                    if (!statusCompleto.isEmpty()) {
                        if (!statusIncompleto.isEmpty()) {
                            dialog("Alerta!", "Existem " + statusIncompleto.size() + " questionario(s) não finalizado(s).");
                        } else {
                            checkOut();
                        }
                    } else {
                        dialog("Alerta!", "Favor preencher os formulários!");
                    }
                }
            }
        });

        // This adapter is local to the dialog, and its filter is driven by the search box below.
        final RecyclerViewAdapterPDVIdealFormulario adapter = new RecyclerViewAdapterPDVIdealFormulario(this, formularios);
        _recyclerView.setHasFixedSize(true);
        _recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        _recyclerView.addItemDecoration(new BottomPaddingDecoration(getActivity(), 80));
        _recyclerView.setAdapter(adapter);
        adapter.setOnItemSelection(new RecyclerViewAdapterPDVIdealFormulario.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                Formulario formulario = (Formulario) object;
                // The picked Formulario becomes current before the task runs with code 18, the
                // area and the Formulario id, so the later answer saves use it. The dialog then
                // closes.
                setFormulario(formulario);
                PdvIdealTask task = getQuestionarioPDVIdealActivty().getTask();
                task.execute(18, getAreaFuncionalidade(), formulario.getIdCodigo());
                _dialog.dismiss();
            }

            @Override
            public void onDismiss() {
                _dialog.dismiss();
            }
        });
        _searchView.setVisibility(View.VISIBLE);
        _searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke filters the adapter. Returning false leaves the SearchView's
                // default handling in place.
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        _dialog.show();
    }

    @Override
    public void dialogFormulariosObrigatorio(List<Formulario> formularios) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        // Picks singular wording when exactly one Formulario is listed, otherwise the plural form.
        String condicao = formularios.size() == 1 ? "do Formulário" : "do(s) Formulário(s)";
        builder.title("Regra");
        builder.content("Para realizar check-out, será necessário o preenchimento " + condicao + " abaixo.");
        builder.items(itens(formularios));
        builder.positiveText("Ok");
        builder.show();
    }

    /**
     * Maps each Formulario to its name in list order for the rule dialog's item list.
     */
    private List<String> itens(List<Formulario> formularios) {
        List<String> itens = new ArrayList<>();
        for (Formulario formulario : formularios) {
            itens.add(formulario.getNome());
        }
        return itens;
    }

    @Override
    public List<Formulario> getRegraTipoFormulario(List<Formulario> formularios) {
        List<Formulario> formulariosRegra = new ArrayList<>();
        List<Integer> tipoFormularios = new ArrayList<>();
        Map<Integer, AvaliacaoClienteQuestionario> avaliacaoClientesQuestionarios = new HashMap<>();
        AvaliacaoCliente avaliacaoCliente = getAvaliacaoCliente();
        // Without an AvaliacaoCliente no rule is checked and an empty list is returned, so the
        // send button moves straight on to the status check.
        if (avaliacaoCliente != null) {
            avaliacaoCliente.resetAvaliacaoClienteQuestionarioList();
            // The entries are keyed by Formulario id, so if two share an id the later one replaces
            // the earlier and only one is compared against the rules.
            for (AvaliacaoClienteQuestionario avaliacaoClienteQuestionario : avaliacaoCliente.getAvaliacaoClienteQuestionarioList()) {
                avaliacaoClientesQuestionarios.put(avaliacaoClienteQuestionario.getIdFormulario(), avaliacaoClienteQuestionario);
            }
            // Fetches FORMULARIO_OBRIGATORIO rules for this area type, narrowed by the type ids
            // and ids of the Formulario entries passed in.
            List<Regra> listRegras = avaliacaoCliente.getTipoFormulario(EnumTipoRegra.FORMULARIO_OBRIGATORIO.getType(), getAreaFuncionalidade().getIdTipoAreaFuncionalidade(), getIdTipoFormularios(formularios), getIdFormularios(formularios));
            if (!listRegras.isEmpty()) {
                for (Regra regra : listRegras) {
                    // Inactive rules are skipped entirely.
                    if (regra.getAtivo()) {
                        for (Map.Entry<Integer, AvaliacaoClienteQuestionario> avaliacaoCliente2 : avaliacaoClientesQuestionarios.entrySet()) {
                            AvaliacaoClienteQuestionario avaliacaoCliente1 = avaliacaoCliente2.getValue();
                            // A rule counts as satisfied only when a saved entry matches both its
                            // Formulario type and its Formulario id.
                            if (avaliacaoCliente1.getIdTipoFormulario().equals(regra.getIdTipoFormulario()) && avaliacaoCliente1.getIdFormulario().equals(regra.getIdFormulario())) {
                                tipoFormularios.add(avaliacaoCliente1.getIdTipoFormulario());
                            }
                        }
                        // Example: an active rule for type 2 and id 5, with saved entries for ids
                        // 5 (type 2) and 7, finds a match and adds nothing. With only id 7 saved
                        // it adds the rule's Formulario list for the subordinate's getIdCargo;
                        // duplicates across rules are not removed.
                        if (tipoFormularios.isEmpty()) {
                            formulariosRegra.addAll(regra.getListFormularios(getSubordinado().getIdCargo()));
                        }
                        // Cleared per rule so a match for one rule cannot hide a missing answer
                        // for the next.
                        tipoFormularios.clear();
                    }
                }
            }
        }
        return formulariosRegra;
    }

    @Override
    public List<Integer> getIdTipoFormularios(List<Formulario> formularios) {
        List<Integer> listIdTipoFormulario = new ArrayList<>();
        // A null list gives an empty result rather than failing; getIdFormularios below follows
        // the same rule.
        if (formularios != null) {
            for (Formulario formulario : formularios) {
                listIdTipoFormulario.add(formulario.getIdTipoFormulario());
            }
        }
        return listIdTipoFormulario;
    }

    @Override
    public List<Integer> getIdFormularios(List<Formulario> formularios) {
        List<Integer> listIdFormulario = new ArrayList<>();
        if (formularios != null) {
            for (Formulario formulario : formularios) {
                listIdFormulario.add(formulario.getIdCodigo());
            }
        }
        return listIdFormulario;
    }

    @Override
    public void setPresenterSavePhoto(SavePhotoPresenter savePhotoPresenter) {
        this.savePhotoPresenter = savePhotoPresenter;
    }

    @Override
    public void dialogGridPhoto(final List<ImagemFuncionalidadeIndicador> photos) {

        // The adapter gets its own ArrayList copy, so removals inside it do not change the
        // caller's list, though the photo objects themselves are shared.
        final RecyclerViewAdapterGridViewPhotoObject gridViewPhoto = new RecyclerViewAdapterGridViewPhotoObject(getContext(), new ArrayList<>(photos), getPresenterUtil());

        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_foto));
        builder.negativeText(getActivity().getString(R.string.questionario_pesquisa_presenter_impl_sair));
        // The neutral button is used only as the camera action, tinted white so its placeholder
        // text does not show.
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
                // Camera permission is requested only when a CameraPresenter was set; the dialog
                // closes either way.
                if (getCameraPresenter() != null) {
                    getCameraPresenter().permissionCamera();
                }
                dialog.dismiss();
            }
        });
        // autoDismiss is off, so each button handler and the photo selection must dismiss the
        // dialog themselves.
        builder.autoDismiss(false);
        final MaterialDialog dialog = builder.show();
        // The neutral button shows a camera icon instead of its placeholder text
        MDButton button = dialog.getActionButton(DialogAction.NEUTRAL);
        button.setCompoundDrawablesWithIntrinsicBounds
                (
                        getPresenterUtil().getDrawable(R.drawable.ic_add_a_photo_black_24dp),
                        getDrawable(),
                        getDrawable(),
                        getDrawable()
                );

        gridViewPhoto.setOnItemSelection(new RecyclerViewAdapterGridViewPhotoObject.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                ImagemFuncionalidadeIndicador imagemFuncionalidadeIndicador = (ImagemFuncionalidadeIndicador) object;
                // Tapping a photo deletes it at once, with no confirmation, then refreshes the
                // question list and closes the grid.
                imagemFuncionalidadeIndicador.delete();
                if (getAdapter() != null) {
                    getAdapter().notifyDataSetChanged();
                }
                dialog.dismiss();
            }
        });
    }

    @Override
    public void setCameraPresenter(CameraPresenter cameraPresenter) {
        this.cameraPresenter = cameraPresenter;
    }

    private void dialog(String title, String mensage) {
        // A plain alert whose button only closes it through MaterialDialog's default auto-dismiss;
        // the empty callback adds nothing.
        new MaterialDialog.Builder(getActivity())
                .title(title)
                .content(mensage)
                .positiveText("Sair")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    @Override
    public void checkOut() {

        // The coordinate presenter is filled for a check-out flow with no sub-feature.
        // getPresenterCoord and getOnCoordenadas must have been set beforehand.
        getPresenterCoord().setOnReturnCoordenadas(getOnCoordenadas());
        getPresenterCoord().setAreaFuncionalidade(getAreaFuncionalidade());
        getPresenterCoord().setSubFuncionalidade(null);
        getPresenterCoord().setCliente(getCliente());
        getPresenterCoord().setTypeFlow(EnumTypeCheck.CHECK_OUT.getType());

        // When the in/out rule applies, the check-out is saved directly; otherwise the coordinate
        // dialog is shown and lets the user finish it.
        if (getPresenterCoord().isRegraInOut()) {
            getPresenterCoord().onSave();
        } else {
            getPresenterCoord().dialogShow();
        }
    }

    @Override
    public void toast(String mensagem, int tipo) {
        // Uses the context given to the constructor and always shows the long duration; tipo
        // selects the TastyToast style such as ERROR or WARNING.
        TastyToast.makeText(_context, mensagem, TastyToast.LENGTH_LONG, tipo).show();
    }

    @Override
    public void dialogRetornoAvaliacao(String title, String mensage) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.title(title);
        builder.content(mensage);
        builder.negativeText("Sair");
        builder.onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Only when the Formulario dialog exists does leaving close it, report RESULT_OK
                // and finish the activity; otherwise just this message closes.
                if (getDialogFormulario() != null) {
                    getDialogFormulario().dismiss();
                    getQuestionarioPDVIdealActivty().setResult(Activity.RESULT_OK);
                    getQuestionarioPDVIdealActivty().finish();
                    dialog.dismiss();
                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    @Override
    public void dialogPDVIdealResult(final AvaliacaoIdealRetorno avaliacaoIdealRetorno) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.customView(R.layout.dialog_pdv_ideal_result, false);
        builder.autoDismiss(false);
        builder.cancelable(false);
        // A local dialog that shadows the field, so the stored Formulario dialog is left as it
        // was.
        MaterialDialog _dialog = builder.build();
        RecyclerView _list_one = (RecyclerView) _dialog.findViewById(R.id.item_recycler_view_adapter_list_one);
        RecyclerView _list_two = (RecyclerView) _dialog.findViewById(R.id.item_recycler_view_adapter_list_two);
        AppCompatTextView _toolbar = (AppCompatTextView) _dialog.findViewById(R.id.app_bar_default_toolbar_title);
        ArcView _toolbar_act = (ArcView) _dialog.findViewById(R.id.app_bar_default_arc_view);

        _toolbar.setText("Resultado ideal");
        _toolbar_act.setTag(_dialog);
        _toolbar_act.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaterialDialog dialog = (MaterialDialog) v.getTag();
                dialog.dismiss();
                getQuestionarioPDVIdealActivty().setResult(Activity.RESULT_OK);
                getQuestionarioPDVIdealActivty().finish();
            }
        });

        List<AvaliacaoIdealRetornoDescricao> list = avaliacaoIdealRetorno.getAvaliacaoIdealRetornoDescricaoList();
        // Sorts the list returned by the evaluation in place by ascending ordem before display.
        Collections.sort(list, new Comparator<AvaliacaoIdealRetornoDescricao>() {
            @Override
            public int compare(AvaliacaoIdealRetornoDescricao o1, AvaliacaoIdealRetornoDescricao o2) {
                return o1.getOrdem().compareTo(o2.getOrdem());
            }
        });
        RecyclerViewAdapterAvalicaoIdealRetornoDescricao descricao = new RecyclerViewAdapterAvalicaoIdealRetornoDescricao(getContext(), getPresenterUtil(), list);
        _list_one.setHasFixedSize(true);
        _list_one.setLayoutManager(new LinearLayoutManager(getContext()));
        _list_one.setAdapter(descricao);

        // Keeps only photo-result indicators whose value is "1" and then orders them by ordem.
        List<AvaliacaoIdealRetornoIndicador> listIndicador = avaliacaoIdealRetorno.getAvaliacaoIdealRetornoEqualsIndicadorValorList(EnumTipoIndicador.TIRAR_FOTO_RESULTADO_PDV_IDEAL, "1");
        Collections.sort(listIndicador, new Comparator<AvaliacaoIdealRetornoIndicador>() {
            @Override
            public int compare(AvaliacaoIdealRetornoIndicador o1, AvaliacaoIdealRetornoIndicador o2) {
                return o1.getOrdem().compareTo(o2.getOrdem());
            }
        });
        RecyclerViewAdapterAvalicaoIdealRetornoIndicador indicador = new RecyclerViewAdapterAvalicaoIdealRetornoIndicador(getContext(), listIndicador);
        _list_two.setHasFixedSize(true);
        _list_two.setLayoutManager(new LinearLayoutManager(getContext()));
        _list_two.setAdapter(indicador);

        indicador.setOnItemSelection(new RecyclerViewAdapterAvalicaoIdealRetornoIndicador.OnItemSelection() {
            @Override
            public void onSelection(Object object) {
                final AvaliacaoIdealRetornoIndicador retornoIndicador = (AvaliacaoIdealRetornoIndicador) object;
                getSavePhotoPresenter().setAreaFuncionalidade(getAreaFuncionalidade());
                getSavePhotoPresenter().setUtilPresenter(getPresenterUtil());
                getSavePhotoPresenter().setSubordinado(getSubordinado());
                getSavePhotoPresenter().setTipoIndicador(retornoIndicador.getIdIndicador());
                getSavePhotoPresenter().setGUID(avaliacaoIdealRetorno.getGUID());
                getSavePhotoPresenter().setAvaliacaoIdealRetorno(avaliacaoIdealRetorno);
                // An id code of -1 is set before the task runs with code 131. This path passes the
                // indicator type, GUID and returned evaluation instead of the Formulario and
                // Questionario that onFoto sets.
                getSavePhotoPresenter().setIdCodigo(-1);
                PdvIdealTask task = getQuestionarioPDVIdealActivty().getTask();
                task.execute(131, getSavePhotoPresenter());
            }
        });
        _dialog.show();
    }

    @Override
    public MaterialDialog getDialogFormulario() {
        return _dialog;
    }

    @Override
    public void setQuestionario(Questionario questionario) {
        // A non-null Questionario is also written to the intent so later lazy reads find it.
        // Passing null clears only the field, so the next getQuestionario reloads the last one
        // stored in the intent.
        if(questionario != null){
            getActivity().getIntent().putExtra(EnumKeyExtra.QUESTIONARIO.getValues(), questionario);
        }
        this.questionario = questionario;
    }

    @Override
    public Questionario getQuestionario() {
        // Lazily restores the Questionario from the intent extra when the field is empty.
        if(questionario == null){
            questionario = getActivity().getIntent().getParcelableExtra(EnumKeyExtra.QUESTIONARIO.getValues());
        }
        return questionario;
    }

    @Override
    public void setLogin(Login login) {
        this.login = login;
    }

    @Override
    public void setDialogJustificativa(MaterialDialog _dialog) {
        // Despite its name, this is what dialogFormularios uses to store its Formulario dialog,
        // and getDialogFormulario returns the same field.
        this._dialog = _dialog;
    }

    @Override
    public Drawable getDrawable() {
        // Returns null, which the photo grid passes for the right, top and bottom button drawables
        // so only the left icon is drawn.
        return null;
    }

    @Override
    public void legend() {
        // Uses the field directly rather than the getter; setPresenterUtil must have run before
        // the info icon is tapped.
        presenterUtil.addLegenda(EnumItemLegenda.INFO_LEGENDA, EnumItemLegenda.LUPA);
    }
}
