/*
 * Drives a student's anthropometric assessment screen. init binds the views, load builds the
 * presenter and gives it the chart container and the answer callback, and task starts background
 * requests 246 (student profile) and 281 (chart indicators). Each finished request lands in
 * taskCompleted, which hands its payload to the presenter according to the request id. Answers
 * come in through the callback field: dialog answers are checked by questionnaire type, and both
 * dialog and progress answers are inserted or updated for the presenter's current client, class,
 * student and indicator. The calls need the order init, load, then task, because each uses state
 * the one before it sets.
 */
package br.com.obtarix.performace.view.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AntopometricaAlunoIndicador;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;
import br.com.obtarix.db.IndicadorPerformanceAjuda;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.AntropometricaPresenter;
import br.com.obtarix.performace.presenter.AntropometricaPresenterImpl;
import br.com.obtarix.performace.presenter.OnAnswerAvaliacaoPerformance;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.MaskEditText;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as the runner for its own PerformanceTasks, so results come back through taskCompleted. It
 * also handles clicks on the history and edit areas registered in init.
 */
public class AntropometricaFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner,
        View.OnClickListener {

    /**
     * Found in init and passed to the presenter in load, so it must be set before load runs or the
     * presenter receives null.
     */
    private LinearLayout chartLl;
    /**
     * Created in load. Every callback method, task and click handler below dereferences it, so
     * none of them may run before load.
     */
    private AntropometricaPresenter presenter;
    /**
     * Answer callback registered with the presenter in load. Only
     * getAvaliacaoPerformanceAlunoIndicadors, resposta, mask and onProgressChanged do any work;
     * every other answer type is accepted and ignored.
     */
    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance =
            new OnAnswerAvaliacaoPerformance() {
                @Override
                public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
                    // Delegates to the presenter on each call, so resposta below reads and edits
                    // whatever set the presenter returns.
                    return presenter.getAvaliacaoPerformanceAlunoIndicadors();
                }

                @Override
                public void padrao(Object object) {

                }

                @Override
                public void texto(Object object, String answer) {

                }

                @Override
                public void textoCriterio(Object object, String answer) {

                }

                @Override
                public void multiplaEscolha(Object object) {

                }

                @Override
                public void numerico(Object object, String answer) {

                }

                @Override
                public void itemProduto(Object object) {

                }

                @Override
                public void foto(Object object) {

                }

                @Override
                public void data(Object object, String date) {

                }

                @Override
                public void simOuNao(Object object) {

                }

                @Override
                public void itens(Object object) {

                }

                @Override
                public void resposta(Object object, String value) {

                    // Throws ClassCastException if the presenter passes anything other than an
                    // AlunoIndicador.
                    AlunoIndicador alunoIndicador = (AlunoIndicador) object;

                    // Builds the answer in memory only. Unlike mask and onProgressChanged, this
                    // path never inserts or updates a database record.
                    AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador =
                            new AvaliacaoPerformanceAlunoIndicador();
                    avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                    avaliacaoPerformanceAlunoIndicador
                            .setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                    avaliacaoPerformanceAlunoIndicador
                            .setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                    avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
                    avaliacaoPerformanceAlunoIndicador.setValor(value);
                    avaliacaoPerformanceAlunoIndicador
                            .setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
                    avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
                    avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
                    avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());

                    // Matches are collected first and removed afterwards, because removing from a
                    // LinkedHashSet while a for-each loop iterates it throws
                    // ConcurrentModificationException. Example: with entries for indicators 7 and
                    // 9, an answer for 7 removes every entry for 7 and then adds the new one,
                    // leaving exactly one entry for 7 and the 9 entry untouched.
                    List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors =
                            new ArrayList<>();
                    for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1
                            : getAvaliacaoPerformanceAlunoIndicadors()) {
                        // Calls equals on the stored id, so an entry whose indicator id is null
                        // throws NullPointerException here.
                        if (avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance()
                                .equals(alunoIndicador.getIdIndicador())) {
                            avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);
                        }
                    }
                    getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
                    getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
                }

                @Override
                public void presente(Object object, Boolean presente) {

                }

                @Override
                public void respostaToAcao(Object object) {

                }

                @Override
                public void smille(Object object) {

                }

                @Override
                public void mask(Object object, String dValue) {

                    // Casts to AntopometricaAlunoIndicador, unlike the AlunoIndicador casts in
                    // resposta and onProgressChanged. dValue becomes the text prefilled in the
                    // dialog.
                    final AntopometricaAlunoIndicador antopometricaAlunoIndicador =
                            (AntopometricaAlunoIndicador) object;

                    MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

                    // Picks the keyboard by questionnaire type: phone pad for TELEFONE, digits for
                    // CPF and CNPJ, signed decimal digits for DECIMAL, and plain text for EMAIL
                    // and any other type.
                    int i = InputType.TYPE_CLASS_TEXT;
                    if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                        i = InputType.TYPE_CLASS_PHONE;
                    } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.EMAIL.getValue())) {
                        i = InputType.TYPE_CLASS_TEXT;
                    } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.CPF.getValue())
                            || antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.CNPJ.getValue())) {
                        i = InputType.TYPE_CLASS_NUMBER;
                    } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                        i = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL
                                | InputType.TYPE_NUMBER_FLAG_SIGNED;
                    }

                    // Stores the indicator as the dialog tag so onInput can read it back from the
                    // dialog it receives.
                    builder.tag(antopometricaAlunoIndicador);
                    builder.title(antopometricaAlunoIndicador.getIndicador());
                    // With auto-dismiss off, pressing the positive button does not close the
                    // dialog. Only a non-empty answer that passes validation reaches
                    // dialog.dismiss() below, so empty or rejected input leaves the dialog open
                    // for another try.
                    builder.autoDismiss(false);
                    builder.inputType(i);
                    builder.inputRange(1, 0);
                    builder.input(getString(R.string.questionario_pesquisa_activity_resposta), dValue,
                            new MaterialDialog.InputCallback() {
                                @Override
                                public void onInput(MaterialDialog dialog, CharSequence input) {

                                    // Reads the same object that builder.tag stored, taken back
                                    // from the dialog instead of the enclosing variable.
                                    AntopometricaAlunoIndicador antopometricaAlunoIndicador =
                                            (AntopometricaAlunoIndicador) dialog.getTag();

                                    // Empty input is dropped without saving, and the dialog stays
                                    // open.
                                    if (!input.toString().isEmpty()) {

                                        // A type not listed below keeps this fresh TreatmentObtarix.
                                        // Whether such an answer is saved then depends on that
                                        // class's default return flag.
                                        TreatmentObtarix isValidation = new TreatmentObtarix();

                                        // Validation inputs differ by type. TELEFONE goes in as
                                        // typed, EMAIL and CPF are trimmed, and CNPJ is trimmed
                                        // and then passed through maskRemove before isCNPJ.
                                        if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                                                .equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                                            isValidation = presenter.getPresenterUtil().isTEL(input.toString());
                                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                                                .equals(EnumTipoQuestionario.EMAIL.getValue())) {
                                            isValidation = presenter.getPresenterUtil()
                                                    .isValidateEmail(input.toString().trim());
                                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                                                .equals(EnumTipoQuestionario.CPF.getValue())) {
                                            isValidation = presenter.getPresenterUtil()
                                                    .isCPF(input.toString().trim());
                                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                                                .equals(EnumTipoQuestionario.CNPJ.getValue())) {
                                            isValidation = presenter.getPresenterUtil()
                                                    .isCNPJ(presenter.getPresenterUtil()
                                                            .maskRemove(input.toString().trim()));
                                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                                                .equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                                            // DECIMAL has no validator here, so any non-empty text
                                            // is accepted, with an empty message.
                                            isValidation.setIsReturn(true);
                                            isValidation.setMensagem("");
                                        }

                                        // Only getIsReturn decides whether the answer is saved. A
                                        // rejection message carried by the result is not displayed
                                        // by this code.
                                        if (isValidation.getIsReturn()) {

                                            // Looks up the stored answer for this client, class,
                                            // student and indicator. A null result means no answer
                                            // exists yet.
                                            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador =
                                                    presenter.getAreaFuncionalidade()
                                                            .getAvaliacaoPerformanceAlunoIndicador(
                                                                    presenter.getCliente().getIdCodigo(),
                                                                    presenter.getTurma().getIdCodigo(),
                                                                    presenter.getAluno().getIdCodigo(),
                                                                    antopometricaAlunoIndicador.getIdIndicador());

                                            // First answer: creates an active record with both
                                            // date fields from getSimpleDateTimeFormat, a new
                                            // GUID, and a link to the presenter's current
                                            // assessment id.
                                            if (avaliacaoPerformanceAlunoIndicador == null) {

                                                avaliacaoPerformanceAlunoIndicador =
                                                        new AvaliacaoPerformanceAlunoIndicador();
                                                avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setDataAtualizacao(presenter.getPresenterUtil()
                                                                .getSimpleDateTimeFormat());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setDataInclusao(presenter.getPresenterUtil()
                                                                .getSimpleDateTimeFormat());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setGUID(presenter.getPresenterUtil().getGUID());
                                                // Saves the raw input text, not the trimmed or
                                                // unmasked form used for validation.
                                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setIdIndicadorPerformance(antopometricaAlunoIndicador
                                                                .getIdIndicador());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setAvaliacaoPerformanceAlunoId(presenter.getAvaliacaoPerformanceAluno()
                                                                .getId());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setIdCliente(presenter.getCliente().getIdCodigo());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setIdTurma(presenter.getTurma().getIdCodigo());
                                                avaliacaoPerformanceAlunoIndicador
                                                        .setIdAluno(presenter.getAluno().getIdCodigo());
                                                avaliacaoPerformanceAlunoIndicador.insert();
                                            } else {
                                                // Existing answer: only the value changes before
                                                // update, so the GUID and both date fields keep
                                                // their stored values.
                                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                                avaliacaoPerformanceAlunoIndicador.update();
                                            }
                                            // Closes the dialog only after a successful insert or
                                            // update.
                                            dialog.dismiss();
                                        }
                                    }
                                }
                            });

                    // The masks are attached after build() because the input field is read from
                    // the built dialog. The phone, CNPJ and CPF patterns have 11, 14 and 11 #
                    // slots.
                    MaterialDialog materialDialog = builder.build();
                    if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.TELEFONE.getValue())) {

                        TextWatcher textWatcher = MaskEditText
                                .mask(materialDialog.getInputEditText(), "(##)#####-####");

                        // Removing and then adding leaves this watcher registered once on the
                        // field, even if mask already attached it.
                        if (materialDialog.getInputEditText() != null) {
                            materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                            materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                        }
                    } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.CNPJ.getValue())) {

                        TextWatcher textWatcher = MaskEditText
                                .mask(materialDialog.getInputEditText(), "##.###.###/####-##");

                        if (materialDialog.getInputEditText() != null) {
                            materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                            materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                        }
                    } else if (antopometricaAlunoIndicador.getIdTipoQuestionario()
                            .equals(EnumTipoQuestionario.CPF.getValue())) {

                        TextWatcher textWatcher = MaskEditText
                                .mask(materialDialog.getInputEditText(), "###.###.###-##");

                        if (materialDialog.getInputEditText() != null) {
                            materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                            materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                        }
                    }

                    materialDialog.show();
                }

                @Override
                public void geolocalizacao(Object object, String answer) {

                }

                @Override
                public void qrCode(String answer) {

                }

                @Override
                public void openQR() {

                }

                // Uses the same insert-or-update as the dialog path, but with no dialog and no
                // validation. The value is progress.toString(), so progress 42 is stored as "42",
                // and a null progress throws NullPointerException in either branch.
                @Override
                public void onProgressChanged(Integer progress, Object object) {

                    // Throws ClassCastException if the object is not an AlunoIndicador.
                    AlunoIndicador alunoIndicador = (AlunoIndicador) object;

                    AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador =
                            presenter.getAreaFuncionalidade()
                                    .getAvaliacaoPerformanceAlunoIndicador(presenter.getCliente().getIdCodigo(),
                                            presenter.getTurma().getIdCodigo(),
                                            presenter.getAluno().getIdCodigo(),
                                            alunoIndicador.getIdIndicador());

                    if (avaliacaoPerformanceAlunoIndicador == null) {

                        avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
                        avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                        avaliacaoPerformanceAlunoIndicador
                                .setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                        avaliacaoPerformanceAlunoIndicador
                                .setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                        avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
                        avaliacaoPerformanceAlunoIndicador.setValor(progress.toString());
                        avaliacaoPerformanceAlunoIndicador
                                .setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
                        avaliacaoPerformanceAlunoIndicador
                                .setAvaliacaoPerformanceAlunoId(presenter.getAvaliacaoPerformanceAluno()
                                        .getId());
                        avaliacaoPerformanceAlunoIndicador
                                .setIdCliente(presenter.getCliente().getIdCodigo());
                        avaliacaoPerformanceAlunoIndicador
                                .setIdTurma(presenter.getTurma().getIdCodigo());
                        avaliacaoPerformanceAlunoIndicador
                                .setIdAluno(presenter.getAluno().getIdCodigo());
                        avaliacaoPerformanceAlunoIndicador.insert();
                    } else {
                        avaliacaoPerformanceAlunoIndicador.setValor(progress.toString());
                        avaliacaoPerformanceAlunoIndicador.update();
                    }
                }

                @Override
                public void satisfaction(Object object, Double nota) {

                }

                @Override
                public void timePicker(Object object1, Object object2) {

                }
            };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        return R.layout.fragment_avaliacao_performance_antropometrica;
    }

    @Override
    public void init() {
        // getView() returns the fragment's root view only after onCreateView has returned one, so
        // init must run after that or these lookups throw NullPointerException.
        this.chartLl = (LinearLayout) super.getView()
                .findViewById(R.id.fragment_avaliacao_performance_antropometrica_chart_ll);

        CardView cardView = (CardView) super.getView()
                .findViewById(R.id.fragment_avaliacao_performance_antropometrica_card_view);
        cardView.setBackgroundResource(R.drawable.card_view_radius);

        LinearLayout historicoLl = (LinearLayout) super.getView()
                .findViewById(R.id.fragment_avaliacao_performance_antropometrica_historico_ll);
        // The history area starts hidden, and a GONE view receives no clicks. Its listener, which
        // sends request 280, can fire only once the area is made visible.
        historicoLl.setVisibility(View.GONE);
        historicoLl.setOnClickListener(this);

        LinearLayout editLl = (LinearLayout) super.getView()
                .findViewById(R.id.fragment_avaliacao_performance_antropometrica_editar_ll);
        // A click on the edit area reaches onClick, which calls presenter.avaliar().
        editLl.setOnClickListener(this);
    }

    @Override
    public void load() {
        // A new presenter is created on each load call. The callback, caller, chart container,
        // util, user and login must all be set on it before task() sends requests through it.
        this.presenter = new AntropometricaPresenterImpl(super.getContext(), super.getActivity());

        this.presenter
                .setPresenterUtil(new UtilPresenterImpl(super.getContext(), super.getActivity()));

        // The callback reads the presenter field, which is already assigned at this point, so
        // answers arriving after this line find a ready presenter.
        this.presenter.onAnswer(this.onAnswerAvaliacaoPerformance);
        this.presenter.setClass(this);
        this.presenter.view(chartLl);

        this.presenter.getAluno();
        this.presenter.getCliente();
        this.presenter.getAreaFuncionalidade();
        this.presenter.getTurma();

        // The logged-in user set here is read back by task() and onClick and sent with every
        // request.
        this.presenter.setUsuarioLogado(super.getUsuarioLogado());
        this.presenter.setLogin(super.getLogin());
    }

    /**
     * Each request gets its own task from getTask. taskCompleted tells the two results apart by
     * their id, not by the order they arrive in. taskCompleted calls this method again after a 247
     * result.
     */
    @Override
    public void task() {

        // 246: student profile
        PerformanceTask performanceTask = getTask();
        performanceTask.execute(246,
                this.presenter.getAreaFuncionalidade(),
                this.presenter.getUsuarioLogado(),
                this.presenter.getAluno());

        // 281: indicators shown in the chart
        performanceTask = getTask();
        // Unlike 246, this request also sends the presenter's tab type.
        performanceTask.execute(281,
                this.presenter.getAreaFuncionalidade(),
                this.presenter.getUsuarioLogado(),
                this.presenter.getAluno(),
                this.presenter.getTipoTabAvaliacaoPerformance());
    }

    @Override
    public void taskStarting() {

    }

    /**
     * Each case reads fixed list indexes, so a shorter result list throws
     * IndexOutOfBoundsException. An id with no case falls into default and is ignored.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void taskCompleted(Object object) {

        // Results arrive as a list. Index 0 is the request id, index 1 is the TreatmentObtarix
        // status where one is used, and index 2 is the payload.
        List<Object> objects = (List<Object>) object;

        Integer id = (Integer) objects.get(0);

        switch (id) {
            case 246: {

                this.presenter.setPerfilAluno((PerfilAluno) objects.get(2));
            }
            break;
            case 281: {

                // The payload is passed as a raw List with no element check. The presenter
                // received chartLl in load.
                this.presenter.chart((List) objects.get(2));

            }
            break;
            // Shows the returned message, then calls task() again so the profile (246) and chart
            // (281) are requested anew.
            case 247: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) objects.get(1);
                this.presenter.dialog(getString(R.string.antropometrica_fragment_alerta),
                        treatmentObtarix.getMensagem(), false);

                task();
            }
            break;
            case 280: {

                // The history list answers the 280 request sent from the history click.
                this.presenter.historic((List) objects.get(2));
            }
            break;
            case 282: {

                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) objects.get(1);
                // The help payload is shown only when getIsReturn is false and the payload is
                // non-null. If the payload is null, or getIsReturn is true, the status message is
                // shown instead.
                if (!treatmentObtarix.getIsReturn()) {

                    IndicadorPerformanceAjuda indicadorPerformanceAjuda =
                            (IndicadorPerformanceAjuda) objects.get(2);
                    if (indicadorPerformanceAjuda != null) {

                        this.presenter.ajuda(indicadorPerformanceAjuda);
                    } else {
                        this.presenter.dialog(getString(R.string.antropometrica_fragment_alerta),
                                treatmentObtarix.getMensagem(), false);
                    }
                } else {
                    this.presenter.dialog(getString(R.string.antropometrica_fragment_alerta),
                            treatmentObtarix.getMensagem(), false);
                }
            }
            break;
            default: {

            }
            break;
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    /**
     * Builds a new task for each request, because task() and onClick never reuse one. Its progress
     * notifier reports back to this fragment, shows the two loading strings and is flagged not
     * cancelable.
     */
    public PerformanceTask getTask() {

        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this,
                getString(R.string.avaliacao_activity_aluno_aguarde),
                getString(R.string.avaliacao_activity_aluno_carregamento));

        progressBarAsyncNotifier.setCancelable(false);

        return new PerformanceTask(progressBarAsyncNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onClick(View v) {

        // Dispatches on view id. The history and edit areas are the two views that init registers
        // with this fragment as listener.
        switch (v.getId()) {
            case R.id.fragment_avaliacao_performance_antropometrica_historico_ll: {

                // Sends request 280 with the same arguments as 281 in task(), including the tab
                // type. The result arrives in taskCompleted.
                PerformanceTask performanceTask = getTask();

                // 280: history of the indicators
                performanceTask.execute(280,
                        this.presenter.getAreaFuncionalidade(),
                        this.presenter.getUsuarioLogado(),
                        this.presenter.getAluno(),
                        this.presenter.getTipoTabAvaliacaoPerformance());
            }
            break;
            case R.id.fragment_avaliacao_performance_antropometrica_editar_ll: {

                this.presenter.avaliar();
            }
            break;
            default: {

            }
            break;
        }
    }
}
