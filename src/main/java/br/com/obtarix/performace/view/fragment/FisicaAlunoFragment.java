/*
 * Shows a student's physical performance evaluation as a chart and lets the user record indicator
 * answers for it. The lifecycle hooks build a presenter in load, hand it the chart container and
 * an answer callback, and then task starts two PerformanceTask runs whose results come back
 * through taskCompleted, keyed by task id. The anonymous callback writes answers in two ways:
 * resposta keeps at most one pending entry per indicator in the presenter's set, and mask opens an
 * input dialog that validates the text and inserts or updates the stored record directly. load
 * hands the presenter _chart_ll, so init must have run before it for the chart to have a
 * container.
 */
package br.com.obtarix.performace.view.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import br.com.obtarix.performace.presenter.FisicaAlunoPresenter;
import br.com.obtarix.performace.presenter.FisicaAlunoPresenterImpl;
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
 * The fragment is its own task runner and click listener: PerformanceTask results come back to
 * taskCompleted, and the edit panel's clicks come to onClick.
 */
public class FisicaAlunoFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner, View.OnClickListener {

    private LinearLayout _chart_ll;
    private FisicaAlunoPresenter presenter;

    /**
     * Only resposta, mask and getAvaliacaoPerformanceAlunoIndicadors do any work; every other
     * callback is an empty no-op, so the presenter can call them without effect.
     */
    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance = new OnAnswerAvaliacaoPerformance() {
        @Override
        public void padrao(Object item) {

        }

        @Override
        public void texto(Object item, String resposta) {

        }

        @Override
        public void textoCriterio(Object item, String resposta) {

        }

        @Override
        public void multiplaEscolha(Object item) {

        }

        @Override
        public void numerico(Object item, String resposta) {

        }

        @Override
        public void itemProduto(Object item) {

        }

        @Override
        public void itens(Object item) {

        }

        @Override
        public void foto(Object item) {

        }

        @Override
        public void data(Object item, String resposta) {

        }

        @Override
        public void timePicker(Object itemContainer, Object item2) {

        }

        @Override
        public void simOuNao(Object item) {

        }

        @Override
        public void resposta(Object item, String valor) {

             // In this callback the item must be an AlunoIndicador, or the cast throws
             // ClassCastException.
             AlunoIndicador alunoIndicador = (AlunoIndicador) item;

             // A fresh record is built on every call, with both dates set from the current
             // formatted time and a new GUID; unlike the dialog path it gets no evaluation id and
             // is not inserted here, it is only kept in the presenter's set.
             AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
             avaliacaoPerformanceAlunoIndicador.setAtivo(true);
             avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
             avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
             avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());

             // Time answers are stored as a long; short values lack the hour part
             if(alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())){

                 // For example "05:30" has length 5, so it becomes "00:05:30" before conversion,
                 // while "01:05:30" has length 8 and is converted as it is.
                 if(valor.length() <= 6){
                     valor = presenter.getPresenterUtil().getStringTimeToLong("00:" + valor).toString();
                 }
                 else{
                     valor = presenter.getPresenterUtil().getStringTimeToLong(valor).toString();
                 }
             }

             avaliacaoPerformanceAlunoIndicador.setValor(valor);
             avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
             avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
             avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
             avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());

            // Matching entries are gathered first and removed afterwards, because removing from
            // the set while the loop is iterating over it would throw
            // ConcurrentModificationException.
            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<AvaliacaoPerformanceAlunoIndicador>();

            for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador1: getAvaliacaoPerformanceAlunoIndicadors()) {
                if(avaliacaoPerformanceAlunoIndicador1.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())){
                    avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador1);
                }
             }

            // Dropping every earlier answer for the same indicator means the set holds at most one
            // answer per indicator after each call.
            getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
            // The set is a LinkedHashSet, so the newest answer moves to the end of its iteration
            // order.
            getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
        }

        @Override
        public void presente(Object item, Boolean isPresente) {

        }

        @Override
        public void respostaToAcao(Object item) {

        }

        @Override
        public void smille(Object item) {

        }

        @Override
        public void mask(Object item, String answer) {

            // Here the item must be an AntopometricaAlunoIndicador, a different type from the one
            // resposta expects.
            final AntopometricaAlunoIndicador antopometricaAlunoIndicador = (AntopometricaAlunoIndicador) item;

            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());

            // Text is the default keyboard; the EMAIL branch sets that same value, and DECIMAL
            // combines the number class with the signed and decimal flags.
            int inputType = InputType.TYPE_CLASS_TEXT;

            if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                inputType = InputType.TYPE_CLASS_PHONE;
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                inputType = InputType.TYPE_CLASS_TEXT;
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue()) || antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                inputType = InputType.TYPE_CLASS_NUMBER;
            }else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER;
            }

            builder.tag(antopometricaAlunoIndicador);
            builder.title(antopometricaAlunoIndicador.getIndicador());
            // With auto-dismiss off, the dialog stays open on empty or invalid input; it closes
            // only after a successful save in the input callback.
            builder.autoDismiss(false);
            builder.inputType(inputType);
            builder.inputRange(1, 0);
            builder.input(getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {

                    // The indicator is read back from the dialog tag set above, not from the outer
                    // variable, so the callback always works on the dialog's own indicator.
                    AntopometricaAlunoIndicador antopometricaAlunoIndicador = (AntopometricaAlunoIndicador) dialog.getTag();

                    // Empty input does nothing and leaves the dialog open.
                    if (!input.toString().isEmpty()) {

                        // Only CNPJ has its mask stripped before validation; phone input is
                        // checked untrimmed, while email and CPF are trimmed. DECIMAL always
                        // passes, with an empty message.
                        TreatmentObtarix isValidation = new TreatmentObtarix();

                        if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                            isValidation = presenter.getPresenterUtil().isTEL(input.toString());
                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                            isValidation = presenter.getPresenterUtil().isValidateEmail(input.toString().trim());
                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())) {
                            isValidation = presenter.getPresenterUtil().isCPF(input.toString().trim());
                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                            isValidation = presenter.getPresenterUtil().isCNPJ(presenter.getPresenterUtil().maskRemove(input.toString().trim()));
                        } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                            isValidation.setIsReturn(true);
                            isValidation.setMensagem("");
                        }

                        if (isValidation.getIsReturn()) {

                            // The stored answer is looked up by client, class, student and
                            // indicator, so each of these keys maps to at most one record that
                            // this dialog inserts or updates.
                            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = presenter.getAreaFuncionalidade().getAvaliacaoPerformanceAlunoIndicador(presenter.getCliente().getIdCodigo(), presenter.getTurma().getIdCodigo(), presenter.getAluno().getIdCodigo(), antopometricaAlunoIndicador.getIdIndicador());

                            if (avaliacaoPerformanceAlunoIndicador == null) {

                                // A new record is tied to the presenter's current evaluation
                                // through its id and saved with insert.
                                avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();

                                avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                                avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                                avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                                avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
                                // The raw input is saved, so masked types such as CPF keep their
                                // mask characters in the stored value.
                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(antopometricaAlunoIndicador.getIdIndicador());
                                avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(presenter.getAvaliacaoPerformanceAluno().getId());
                                avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());

                                avaliacaoPerformanceAlunoIndicador.insert();
                            } else {
                                // On an existing record only the value changes; its dates and GUID
                                // keep their earlier values.
                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                avaliacaoPerformanceAlunoIndicador.update();
                            }

                            dialog.dismiss();
                        }
                    }
                }
            });

            MaterialDialog materialDialog = builder.build();

            if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                // Masks are attached after build because the dialog's input field only exists once
                // the dialog is built; removing the watcher before adding it keeps the same
                // instance from being registered twice.
                TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                    materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                }
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                    materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                }
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())) {
                TextWatcher textWatcher = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(textWatcher);
                    materialDialog.getInputEditText().addTextChangedListener(textWatcher);
                }
            }

            // Showing the dialog is the last step, so every mask is already attached before the
            // user can type.
            materialDialog.show();
        }

        @Override
        public void geolocalizacao(Object item, String answer) {

        }

        @Override
        public void qrCode(String data) {

        }

        @Override
        public void openQR() {

        }

        @Override
        public void onProgressChanged(Integer progress, Object alunoIndicador) {

        }

        @Override
        public void satisfaction(Object item, Double valor) {

        }

        @Override
        public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
            // The set is the presenter's own, so changes made by resposta are visible to the
            // presenter at once.
            return presenter.getAvaliacaoPerformanceAlunoIndicadors();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation is left entirely to the base class, which takes the layout from onView.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public int onView() {
        // The base class inflates this layout resource for the fragment.
        return R.layout.fragment_avaliacao_performance_fisica;
    }

    @Override
    public void init() {

        // The chart container is kept in a field because load later passes it to the presenter for
        // drawing.
        _chart_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_fisica_chart_ll);

        ((CardView) getView().findViewById(R.id.fragment_avaliacao_performance_fisica_card_view)).setBackgroundResource(R.drawable.card_view_radius);

        LinearLayout _historico_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_fisica_historico_ll);
        // The history panel is hidden, and onClick has no case for its id, so its listener does
        // nothing.
        _historico_ll.setVisibility(View.GONE);
        _historico_ll.setOnClickListener(this);

        LinearLayout _edit_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_fisica_editar_ll);
        // Clicks on the edit panel reach onClick, which starts an evaluation through the
        // presenter.
        _edit_ll.setOnClickListener(this);
    }

    @Override
    public void load() {

        // The presenter receives its helper, the answer callback, this fragment and the chart
        // container before any task runs, since both the callback and taskCompleted depend on
        // them.
        presenter = new FisicaAlunoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.onAnswer(onAnswerAvaliacaoPerformance);
        presenter.setClass(this);
        presenter.view(_chart_ll);
        presenter.getAluno();
        presenter.getCliente();
        presenter.getAreaFuncionalidade();
        presenter.getTurma();
        // The logged-in user and login come from the base fragment and are passed on to the
        // presenter.
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
    }

    @Override
    public void task() {

        PerformanceTask performanceTask;

        // Each run gets its own PerformanceTask from getTask, with its own progress notifier; both
        // results return through taskCompleted in whatever order they finish.
        performanceTask = getTask();
        // Task 246 loads the student's profile, and 281 also sends the evaluation tab type to load
        // the chart data.
        performanceTask.execute(Integer.valueOf(246), presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(), presenter.getAluno());

        performanceTask = getTask();
        performanceTask.execute(Integer.valueOf(281), presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(), presenter.getAluno(), presenter.getTipoTabAvaliacaoPerformance());
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {

        // Result layout: element 0 is the task id, element 1 a TreatmentObtarix, and element 2 the
        // payload.
        List<Object> resultTask = (List<Object>) result;

        // The task id in element 0 picks the branch; any id not listed below is ignored.
        Integer taskId = (Integer) resultTask.get(0);

        switch (taskId) {

            case 246: {
                // The profile payload is stored on the presenter as it arrives.
                presenter.setPerfilAluno((PerfilAluno) resultTask.get(2));
                break;
            }

            case 247: {
                // For 247 the message comes from the TreatmentObtarix in element 1, and task()
                // then starts both loads again so the profile and chart refresh.
                presenter.dialog(getString(R.string.fisica_aluno_fragment_alerta), ((TreatmentObtarix) resultTask.get(1)).getMensagem(), false);
                task();
                break;
            }

            case 281: {
                // The 281 payload is a raw list passed straight to the presenter's chart.
                List antopometricaAlunoIndicadors = (List) resultTask.get(2);
                presenter.chart(antopometricaAlunoIndicadors);
                break;
            }

            case 282: {

                IndicadorPerformanceAjuda indicadorPerformanceAjuda = (IndicadorPerformanceAjuda) resultTask.get(2);

                // A null help payload leads to a "no material" alert instead of the help view.
                if (indicadorPerformanceAjuda != null) {
                    presenter.ajuda(indicadorPerformanceAjuda);
                }
                else
                {
                    presenter.dialog(getString(R.string.fisica_aluno_fragment_alerta), getString(R.string.fisica_aluno_fragment_nao_ha_material), false);
                }

                break;
            }
        }
    }

    @Override
    public void taskProgressUpdate(Integer... values) {

    }

    @Override
    public void onCancelled() {

    }

    public PerformanceTask getTask() {
        // The notifier is built with this fragment as its runner, so task callbacks come back
        // here, and it cannot be cancelled while the wait message shows.
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(this, getString(R.string.avaliacao_activity_aluno_aguarde), getString(R.string.avaliacao_activity_aluno_carregamento));
        progressBarAsyncNotifier.setCancelable(false);
        return new PerformanceTask(progressBarAsyncNotifier);
    }

    @Override
    public void onClick(View view) {
        // Only the edit panel has a case; a click on any other view does nothing.
        switch (view.getId()) {
            case R.id.fragment_avaliacao_performance_fisica_editar_ll: {
                presenter.avaliar();
                break;
            }
        }
    }
}
