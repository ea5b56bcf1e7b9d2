/*
 * Drives a student performance-evaluation screen: it finds its layouts, builds a presenter, runs
 * background PerformanceTask jobs tagged with integer codes, and turns each job's result into a
 * chart, a history view, a help view or an alert. The anonymous answer callback is handed to the
 * presenter, which reports the student's answers back through it. Slider, satisfaction and free
 * answers replace that indicator's entry in the presenter's in-memory set. Masked answers open an
 * input dialog, are checked by question type and are written to the database at once. The
 * presenter is created in load(), so task(), the click handler and the callbacks all need load()
 * to have run first.
 */
package br.com.obtarix.performace.view.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import br.com.obtarix.AppBaseObtarixFragment;
import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoPerformanceAlunoIndicador;
import br.com.obtarix.db.IndicadorPerformanceAjuda;
import br.com.obtarix.db.PerfilAluno;
import br.com.obtarix.performace.model.AlunoIndicador;
import br.com.obtarix.performace.model.PerformanceTask;
import br.com.obtarix.performace.presenter.OnAnswerAvaliacaoPerformance;
import br.com.obtarix.performace.presenter.PerformancePresenter;
import br.com.obtarix.performace.presenter.PerformancePresenterImpl;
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
 * Acts as the click listener for the history and edit layouts and as the runner that receives
 * PerformanceTask results.
 */
public class PerformanceFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner<Object>, View.OnClickListener {

    /**
     * _chart_ll is the container handed to the presenter for the chart; _hist_ll and _edit_ll are
     * only tap targets.
     */
    private LinearLayout _chart_ll, _hist_ll, _edit_ll;
    /**
     * Null until load() runs; every callback and task launch dereferences it.
     */
    private PerformancePresenter presenter;

    /**
     * Only a few answer kinds have bodies here; the rest are accepted and ignored by this screen.
     */
    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance = new OnAnswerAvaliacaoPerformance() {

        @Override
        public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
            // The replace logic below calls this getter several times and mutates what it returns,
            // so it relies on each call giving back the presenter's same live set.
            return presenter.getAvaliacaoPerformanceAlunoIndicadors();
        }

        @Override
        public void padrao(Object objectWrapped) {

        }

        @Override
        public void texto(Object objectWrapped, String resposta) {

        }

        @Override
        public void textoCriterio(Object objectWrapped, String resposta) {

        }

        @Override
        public void multiplaEscolha(Object objectWrapped) {

        }

        @Override
        public void numerico(Object objectWrapped, String resposta) {

        }

        @Override
        public void itemProduto(Object objectWrapped) {

        }

        @Override
        public void foto(Object objectWrapped) {

        }

        @Override
        public void data(Object objectWrapped, String resposta) {

        }

        @Override
        public void simOuNao(Object objectWrapped) {

        }

        @Override
        public void itens(Object objectWrapped) {

        }

        @Override
        public void resposta(Object objectWrapped, String resposta) {
            // objectWrapped must be an AlunoIndicador, or this cast throws ClassCastException.
            AlunoIndicador alunoIndicador = (AlunoIndicador) objectWrapped;
            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
            avaliacaoPerformanceAlunoIndicador.setAtivo(true);
            avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            // A fresh GUID is made for every answer, so each replacement entry carries a new GUID
            // rather than the old one's.
            avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
            avaliacaoPerformanceAlunoIndicador.setValor(resposta);
            avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
            avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());

            // Matches are gathered into a separate list first because removing from the set while
            // iterating it would throw ConcurrentModificationException.
            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();
            for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1 : getAvaliacaoPerformanceAlunoIndicadors()) {
                if (avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())) {
                    avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);
                }
            }
            // Removing every match and then adding one leaves a single entry for this indicator,
            // the new answer; since the set is a LinkedHashSet, that entry moves to the end of its
            // order.
            getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
            getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
        }

        @Override
        public void presente(Object objectWrapped, Boolean checked) {

        }

        @Override
        public void respostaToAcao(Object objectWrapped) {

        }

        @Override
        public void smille(Object objectWrapped) {

        }

        @Override
        public void mask(Object objectWrapped, String resposta) {
            // Unlike the other answer methods, this one does not touch the in-memory set: it looks
            // up or creates a database row and saves it as soon as the input passes validation.
            final AlunoIndicador alunoIndicador = (AlunoIndicador) objectWrapped;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            // EMAIL and any type without a branch keep the plain text keyboard; CPF and CNPJ get a
            // numeric keypad, and DECIMAL also allows a decimal point and a sign.
            int inputType = InputType.TYPE_CLASS_TEXT;
            if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                inputType = InputType.TYPE_CLASS_PHONE;
            } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                inputType = InputType.TYPE_CLASS_TEXT;
            } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())
                    || alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                inputType = InputType.TYPE_CLASS_NUMBER;
            } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            }

            // The indicator rides on the dialog as its tag, so the input callback reads it back
            // from the dialog rather than from this method's variable.
            builder.tag(alunoIndicador);
            builder.title(alunoIndicador.getIndicador());
            // With auto-dismiss off, a failed validation leaves the dialog open for correction;
            // only a successful save closes it.
            builder.autoDismiss(false);
            builder.inputType(inputType);
            // The minimum length is one character, so an empty answer cannot be submitted.
            builder.inputRange(1, 0);
            // The current answer, resposta, is prefilled as the initial text of the input field.
            builder.input(getString(R.string.questionario_pesquisa_activity_resposta), resposta, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                    AlunoIndicador alunoIndicador = (AlunoIndicador) dialog.getTag();
                    // Empty input does nothing and leaves the dialog open.
                    if (!input.toString().isEmpty()) {
                        // Types with no branch below keep this fresh TreatmentObtarix, so whether
                        // they save depends on its default getIsReturn().
                        TreatmentObtarix isValidation = new TreatmentObtarix();
                        if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            isValidation = presenter.getPresenterUtil().isTEL(input.toString());
                        } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            isValidation = presenter.getPresenterUtil().isValidateEmail(input.toString().trim());
                        } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())) {
                            isValidation = presenter.getPresenterUtil().isCPF(input.toString().trim());
                        } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            // Only CNPJ is checked after maskRemove; phone and CPF values are
                            // passed to their checks as typed, with CPF and email trimmed first.
                            isValidation = presenter.getPresenterUtil().isCNPJ(presenter.getPresenterUtil().maskRemove(input.toString().trim()));
                        } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            // DECIMAL has no content check here; any non-empty input the numeric
                            // keyboard allows is accepted.
                            isValidation.setIsReturn(true);
                            isValidation.setMensagem("");
                        }
                        if (isValidation.getIsReturn()) {
                            // Looks for an existing row for this client, class, student and
                            // indicator, so repeated answers update one row instead of inserting
                            // duplicates.
                            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = presenter.getAreaFuncionalidade().getAvaliacaoPerformanceAlunoIndicador(
                                    presenter.getCliente().getIdCodigo(),
                                    presenter.getTurma().getIdCodigo(),
                                    presenter.getAluno().getIdCodigo(),
                                    alunoIndicador.getIdIndicador()
                            );
                            if (avaliacaoPerformanceAlunoIndicador == null) {

                                // A new row is also linked to the presenter's current
                                // AvaliacaoPerformanceAluno by its id, a field the in-memory
                                // answers do not set.
                                avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
                                avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                                avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                                avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                                avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
                                // The value is stored as typed, including any mask characters the
                                // watcher inserted.
                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
                                avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(presenter.getAvaliacaoPerformanceAluno().getId());
                                avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.insert();

                            } else {
                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                // For an existing row only the value changes; its GUID and
                                // timestamps stay as they were.
                                avaliacaoPerformanceAlunoIndicador.update();
                            }
                            dialog.dismiss();
                        }
                    }
                }
            });
            // The dialog is built before it is shown so that its input EditText exists and a mask
            // watcher can be attached to it.
            MaterialDialog dialog = builder.build();
            if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                // Phone, CNPJ and CPF each get a formatting watcher built from their own pattern;
                // other types get no mask.
                final TextWatcher mask = MaskEditText.mask(dialog.getInputEditText(), "(##)#####-####");
                if (dialog.getInputEditText() != null) {
                    // Removing the watcher before adding it keeps that watcher instance from being
                    // attached twice.
                    dialog.getInputEditText().removeTextChangedListener(mask);
                    dialog.getInputEditText().addTextChangedListener(mask);
                }
            } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                final TextWatcher mask = MaskEditText.mask(dialog.getInputEditText(), "##.###.###/####-##");
                if (dialog.getInputEditText() != null) {
                    dialog.getInputEditText().removeTextChangedListener(mask);
                    dialog.getInputEditText().addTextChangedListener(mask);
                }
            } else if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())) {
                final TextWatcher mask = MaskEditText.mask(dialog.getInputEditText(), "###.###.###-##");
                if (dialog.getInputEditText() != null) {
                    dialog.getInputEditText().removeTextChangedListener(mask);
                    dialog.getInputEditText().addTextChangedListener(mask);
                }
            }
            dialog.show();
        }

        @Override
        public void geolocalizacao(Object objectWrapped, String resposta) {

        }

        @Override
        public void qrCode(String resposta) {

        }

        @Override
        public void openQR() {

        }

        @Override
        public void onProgressChanged(Integer progress, Object objectWrapped) {
            // Same replace-by-indicator steps as resposta, with the integer progress stored as
            // text; a progress of 40 on indicator 7 drops the old entry for 7 and appends one
            // whose value is "40".
            AlunoIndicador alunoIndicador = (AlunoIndicador) objectWrapped;
            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
            avaliacaoPerformanceAlunoIndicador.setAtivo(true);
            avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
            avaliacaoPerformanceAlunoIndicador.setValor(progress.toString());
            avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
            avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());
            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();
            for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1 : getAvaliacaoPerformanceAlunoIndicadors()) {
                if (avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())) {
                    avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);
                }
            }
            getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
            getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
        }

        @Override
        public void satisfaction(Object objectWrapped, Double progress) {
            AlunoIndicador alunoIndicador = (AlunoIndicador) objectWrapped;
            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
            avaliacaoPerformanceAlunoIndicador.setAtivo(true);
            avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
            // A Double is stored through toString, so a rating of 4 is saved as "4.0" and 3.5 as
            // "3.5", unlike the integer slider's "40".
            avaliacaoPerformanceAlunoIndicador.setValor(progress.toString());
            avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
            avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());
            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();
            for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1 : getAvaliacaoPerformanceAlunoIndicadors()) {
                if (avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())) {
                    avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);
                }
            }
            getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
            getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
        }

        @Override
        public void timePicker(Object objectWrapped, Object objectWrapped2) {

        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds nothing beyond the base class.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        // Layout resource for this screen; init() looks up its three LinearLayouts.
        return R.layout.fragment_avaliacao_performance_habilidade;
    }

    @Override
    public void init() {
        // getView() must be non-null here, so this can only work once the view has been created.
        _chart_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_habilidade_chart_ll);
        _hist_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_habilidade_historico_ll);
        // Both the history and edit layouts report clicks to onClick in this fragment.
        _hist_ll.setOnClickListener(this);
        _edit_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_habilidade_editar_ll);
        _edit_ll.setOnClickListener(this);
    }

    @Override
    public void load() {
        // A new presenter replaces any earlier one, together with the in-memory answer set that
        // presenter holds.
        presenter = new PerformancePresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        // Registers the answer callback, which is how the presenter's widgets report answers back
        // to this fragment.
        presenter.setOnAnswer(onAnswerAvaliacaoPerformance);
        presenter.setClass(this);
        // Reads _chart_ll, so init() must have run before load() or a null container is passed.
        presenter.view(_chart_ll);
        presenter.getAluno();
        presenter.getCliente();
        presenter.getAreaFuncionalidade();
        presenter.getTurma();
        // The logged-in user set here is read back in task() and onClick as a task argument.
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
    }

    @Override
    public void task() {
        // A fresh task is built on each call because an AsyncTask instance can only be executed
        // once.
        PerformanceTask performanceTask = getTask();
        // 281: loads the indicators shown in the chart
        performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                281,
                presenter.getAreaFuncionalidade(),
                presenter.getUsuarioLogado(),
                presenter.getAluno(),
                presenter.getTipoTabAvaliacaoPerformance()
        );
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // Result layout: index 0 is the task id, index 1 a TreatmentObtarix and index 2 the payload.
        // Ids with no case are ignored.
        List<Object> resultTask = (List<Object>) result;
        // The task id chooses the branch; an unknown id falls through the switch and does nothing.
        final Integer taskId = (Integer) resultTask.get(0);
        switch (taskId) {
            case 246:
                // Stores the student profile; the edit button checks for it before starting an
                // evaluation.
                presenter.setPerfilAluno((PerfilAluno) resultTask.get(2));
                break;
            case 247:
                // Shows the returned message, then calls task() again, which starts a fresh chart
                // load (281).
                presenter.dialog(getString(R.string.performance_fragment_alerta), ((TreatmentObtarix) resultTask.get(1)).getMensagem(), false);
                task();
                break;
            case 280:
                presenter.historic((List) resultTask.get(2));
                break;
            case 281:
                // Hides the base class's progress view before drawing the chart from the returned
                // list.
                getCircleProgressView().setVisibility(View.GONE);
                presenter.chart((List) resultTask.get(2));
                break;
            case 282:
                TreatmentObtarix treatmentObtarix = (TreatmentObtarix) resultTask.get(1);
                // A false getIsReturn here is the path that may carry help content; a null payload
                // or a true flag shows the message instead.
                if (!treatmentObtarix.getIsReturn()) {
                    IndicadorPerformanceAjuda indicadorPerformanceAjuda = (IndicadorPerformanceAjuda) resultTask.get(2);
                    if (indicadorPerformanceAjuda != null) {
                        presenter.ajuda(indicadorPerformanceAjuda);
                    } else {
                        presenter.dialog(getString(R.string.performance_fragment_alerta), treatmentObtarix.getMensagem(), false);
                    }
                } else {
                    presenter.dialog(getString(R.string.performance_fragment_alerta), treatmentObtarix.getMensagem(), false);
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

    public PerformanceTask getTask() {
        // The notifier gets this fragment plus wait and loading texts; it is the object handed to
        // each PerformanceTask.
        ProgressBarAsyncNotifier<Object> progressBarAsyncNotifier =
                new ProgressBarAsyncNotifier<Object>(this, getString(R.string.avaliacao_activity_aluno_aguarde), getString(R.string.avaliacao_activity_aluno_carregamento));
        // The progress notifier cannot be cancelled by the user, so the task runs to completion.
        progressBarAsyncNotifier.setCancelable(false);
        return new PerformanceTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_avaliacao_performance_habilidade_historico_ll:
                // The history load runs on the thread pool with the same arguments as the chart
                // load and differs only in its code.
                PerformanceTask performanceTask = getTask();
                // 280: loads the evaluation history
                performanceTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                        280,
                        presenter.getAreaFuncionalidade(),
                        presenter.getUsuarioLogado(),
                        presenter.getAluno(),
                        presenter.getTipoTabAvaliacaoPerformance()
                );
                break;
            case R.id.fragment_avaliacao_performance_habilidade_editar_ll:
                // The profile stays null until a 246 result has stored it, so editing before then
                // only shows the alert.
                if (presenter.getPerfilAluno() == null) {
                    presenter.dialog("Alerta!",
                            "⚠️ Não foi possível carregar o perfil do aluno. Verifique sua conexão e tente novamente.", true);
                } else {
                    presenter.avaliar();
                }
        }
    }

}
