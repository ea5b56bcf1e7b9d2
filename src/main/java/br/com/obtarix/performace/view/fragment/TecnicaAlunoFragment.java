/*
 * Runs the technique tab of a student's performance evaluation. It binds the chart and edit views,
 * builds a TecnicaAlunoPresenter and hands it an answer callback, then starts background requests
 * whose results come back through taskCompleted. The presenter is the shared state, and each
 * callback reads the client, class, student and utility helper from it. Answers from the callback
 * take one of two paths: resposta and timePicker replace the indicator's entry in the presenter's
 * in-memory set, while mask validates dialog input and writes the record straight to storage with
 * insert or update. init must run before load, because load passes on the chart layout that init
 * looks up.
 */
package br.com.obtarix.performace.view.fragment;

import android.content.DialogInterface;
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
import br.com.obtarix.performace.presenter.OnAnswerAvaliacaoPerformance;
import br.com.obtarix.performace.presenter.TecnicaAlunoPresenter;
import br.com.obtarix.performace.presenter.TecnicaAlunoPresenterImpl;
import br.com.obtarix.task.IAsyncTaskRunner;
import br.com.obtarix.task.ProgressBarAsyncNotifier;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenterImpl;
import br.com.obtarix.util.view.MaskEditText;
import br.com.obtarix.util.view.time.RadialPickerLayout;
import br.com.obtarix.util.view.time.TimePickerDialog;

import com.afollestad.materialdialogs.MaterialDialog;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Acts as its own task runner, so each PerformanceTask made by getTask reports back to
 * taskCompleted. It is also the click listener for the edit and history rows bound in init. The
 * presenter field is assigned only in load, so callbacks, clicks and task results rely on load
 * having run first.
 */
public class TecnicaAlunoFragment extends AppBaseObtarixFragment implements IAsyncTaskRunner, View.OnClickListener {

    /**
     * presenter.
     */
    private TecnicaAlunoPresenter presenter;

    /**
     * resposta.
     */
    private OnAnswerAvaliacaoPerformance onAnswerAvaliacaoPerformance = new OnAnswerAvaliacaoPerformance() {
        // Only this getter, resposta, mask and timePicker have bodies among these callbacks. The
        // getter returns the presenter's set, and resposta and timePicker add to and remove from
        // whatever set it returns.
        @Override
        public LinkedHashSet<AvaliacaoPerformanceAlunoIndicador> getAvaliacaoPerformanceAlunoIndicadors() {
            return presenter.getAvaliacaoPerformanceAlunoIndicadors();
        }

        @Override
        public void padrao(Object o) {

        }

        @Override
        public void texto(Object o, String answer) {

        }

        @Override
        public void textoCriterio(Object object, String answer) {

        }

        @Override
        public void multiplaEscolha(Object o) {

        }

        @Override
        public void numerico(Object o, String answer) {

        }

        @Override
        public void itemProduto(Object o) {

        }

        @Override
        public void foto(Object o) {

        }

        @Override
        public void data(Object o, String answer) {

        }

        @Override
        public void simOuNao(Object o) {

        }

        @Override
        public void itens(Object o) {

        }

        // Builds a fresh active record for the answered indicator, stamped with inclusion and
        // update times and a new GUID, and tags it with the client, class and student the
        // presenter holds. Nothing is persisted here; the record only replaces the indicator's
        // entry in the presenter's set.
        @Override
        public void resposta(Object object, String answer) {
            AlunoIndicador alunoIndicador = (AlunoIndicador) object;
            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
            avaliacaoPerformanceAlunoIndicador.setAtivo(true);
            avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
            avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
            // For TEMPO indicators, the answer text is turned into a number by getStringTimeToLong
            // and stored as that number's text. Answers of at most six characters get "00:" in
            // front, so "12:34" becomes "00:12:34" and is read as minutes and seconds. Longer text
            // such as "01:12:34" is passed on as it is.
            if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                if (answer.length() <= 6) {
                    answer =  presenter.getPresenterUtil().getStringTimeToLong("00:" + answer).toString();
                } else {
                    answer =  presenter.getPresenterUtil().getStringTimeToLong(answer).toString();
                }
            }
            avaliacaoPerformanceAlunoIndicador.setValor(answer);
            avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
            avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
            avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());
            // Matches are gathered into a separate list and removed afterwards. Removing from the
            // set while the for-each loop walks it would throw ConcurrentModificationException.
            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<>();
            for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador2
                    : getAvaliacaoPerformanceAlunoIndicadors()) {
                if (avaliacaoPerformanceAlunoIndicador2.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())) {
                    avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador2);
                }
            }
            // Removing every entry with the same indicator id before adding leaves the set with
            // only the new entry for that indicator. The new entry goes to the end, because a
            // LinkedHashSet keeps insertion order.
            getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
            getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
        }

        @Override
        public void presente(Object o, Boolean aBoolean) {

        }

        @Override
        public void respostaToAcao(Object o) {

        }

        @Override
        public void smille(Object o) {

        }

        // Opens an input dialog for an anthropometric indicator and picks the keyboard from the
        // questionnaire type: phone keys for TELEFONE, digits for CPF and CNPJ, signed decimals
        // for DECIMAL, and plain text otherwise. The indicator is stored as the dialog tag so the
        // input callback can read it back.
        @Override
        public void mask(Object object, String answer) {
            final AntopometricaAlunoIndicador antopometricaAlunoIndicador = (AntopometricaAlunoIndicador) object;
            MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
            int inputType = InputType.TYPE_CLASS_TEXT;
            if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                inputType = InputType.TYPE_CLASS_PHONE;
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.EMAIL.getValue())) {
                inputType = InputType.TYPE_CLASS_TEXT;
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())
                    || antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                inputType = InputType.TYPE_CLASS_NUMBER;
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.DECIMAL.getValue())) {
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED;
            }
            builder.tag(antopometricaAlunoIndicador);
            builder.title(antopometricaAlunoIndicador.getIndicador());
            // With autoDismiss off, the dialog stays open after its action button is pressed. It
            // closes only through the dismiss call once the input passes validation, so empty or
            // rejected input leaves it open for another try.
            builder.autoDismiss(false);
            builder.inputType(inputType);
            builder.inputRange(1, 0);
            builder.input(getString(R.string.questionario_pesquisa_activity_resposta), answer, new MaterialDialog.InputCallback() {
                @Override
                public void onInput(MaterialDialog dialog, CharSequence input) {
                    AntopometricaAlunoIndicador antopometricaAlunoIndicador = (AntopometricaAlunoIndicador) dialog.getTag();
                    // Empty input is skipped entirely, so nothing is validated or saved.
                    if (!input.toString().isEmpty()) {
                        // Each type gets its own check from the presenter's helper. CNPJ has its
                        // mask stripped before the check, while DECIMAL is accepted by setting the
                        // return flag to true with an empty message.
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

                            // Looks up an existing record for this client, class, student and
                            // indicator. If none exists, a new one is built, linked to the
                            // presenter's current evaluation id and inserted; otherwise only its
                            // value is replaced and updated. The raw input text is stored in both
                            // cases, mask characters included.
                            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = presenter
                                    .getAreaFuncionalidade().getAvaliacaoPerformanceAlunoIndicador(presenter.getCliente().getIdCodigo()
                                            , presenter.getTurma().getIdCodigo()
                                            , presenter.getAluno().getIdCodigo()
                                            , antopometricaAlunoIndicador.getIdIndicador());
                            if (avaliacaoPerformanceAlunoIndicador == null) {
                                avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
                                avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                                avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                                avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                                avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(antopometricaAlunoIndicador.getIdIndicador());
                                avaliacaoPerformanceAlunoIndicador.setAvaliacaoPerformanceAlunoId(presenter.getAvaliacaoPerformanceAluno().getId());
                                avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());
                                avaliacaoPerformanceAlunoIndicador.insert();
                            } else {
                                avaliacaoPerformanceAlunoIndicador.setValor(input.toString());
                                avaliacaoPerformanceAlunoIndicador.update();
                            }
                            dialog.dismiss();
                        }
                    }
                }
            });
            // The dialog must be built before masking, because the mask watchers attach to the
            // input field that the built dialog exposes.
            MaterialDialog materialDialog = builder.build();

            // Phone, CNPJ and CPF inputs each get a formatting watcher with their own pattern;
            // other types stay unmasked.
            if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TELEFONE.getValue())) {
                TextWatcher mTextMask = MaskEditText.mask(materialDialog.getInputEditText(), "(##)#####-####");
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(mTextMask);
                    materialDialog.getInputEditText().addTextChangedListener(mTextMask);
                }
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CNPJ.getValue())) {
                TextWatcher mTextMask = MaskEditText.mask(materialDialog.getInputEditText(), "##.###.###/####-##");
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(mTextMask);
                    materialDialog.getInputEditText().addTextChangedListener(mTextMask);
                }
            } else if (antopometricaAlunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.CPF.getValue())) {
                TextWatcher mTextMask = MaskEditText.mask(materialDialog.getInputEditText(), "###.###.###-##");
                if (materialDialog.getInputEditText() != null) {
                    materialDialog.getInputEditText().removeTextChangedListener(mTextMask);
                    materialDialog.getInputEditText().addTextChangedListener(mTextMask);
                }
            }
            materialDialog.show();
        }

        @Override
        public void geolocalizacao(Object o, String answer) {

        }

        @Override
        public void qrCode(String data) {

        }

        @Override
        public void openQR() {

        }

        @Override
        public void onProgressChanged(Integer progres, Object alunoIndicador) {

        }

        @Override
        public void satisfaction(Object o, Double aDouble) {

        }

        // Opens a time picker with seconds for the indicator passed as tag, starting from the
        // value stored in aData when there is one. The chosen time is handled in onTimeSet below.
        @Override
        public void timePicker(Object tag, Object aData) {
            Calendar now = Calendar.getInstance();
            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador =
                    (AvaliacaoPerformanceAlunoIndicador) aData;
            int hour;
            int minute;
            int second;
            // A stored value that is missing, empty or "0" falls back to the current time of day.
            // Otherwise, getValorF is turned back into text by getLongToStringTime and parsed with
            // Time.valueOf, which accepts only hh:mm:ss text and throws IllegalArgumentException
            // on anything else.
            if (avaliacaoPerformanceAlunoIndicador != null && !avaliacaoPerformanceAlunoIndicador.getValor().isEmpty()
                    && !avaliacaoPerformanceAlunoIndicador.getValor().equals("0")) {
                String avaliacaoPerformanceAlunoIndicadorValor = presenter.getPresenterUtil().getLongToStringTime(avaliacaoPerformanceAlunoIndicador.getValorF());
                Time time = Time.valueOf(avaliacaoPerformanceAlunoIndicadorValor);
                hour = time.getHours();
                minute = time.getMinutes();
                second = time.getSeconds();
            } else {
                hour = now.get(Calendar.HOUR_OF_DAY);
                minute = now.get(Calendar.MINUTE);
                second = now.get(Calendar.SECOND);
            }
            TimePickerDialog timepickerdialog = TimePickerDialog.newInstance(
                    new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
                            // Each part is zero-padded to two digits, so 7 h, 5 min and 9 s give
                            // "07:05:09".
                            String hourString = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                            String minuteString = minute < 10 ? "0" + minute : "" + minute;
                            String secondString = second < 10 ? "0" + second : "" + second;
                            String time = hourString + ":" + minuteString + ":" + secondString;
                            // The answered indicator is read back from the picker view's tag, and
                            // a new active record is built for it with fresh timestamps and GUID.
                            AlunoIndicador alunoIndicador = (AlunoIndicador) view.getTag();
                            AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador = new AvaliacaoPerformanceAlunoIndicador();
                            avaliacaoPerformanceAlunoIndicador.setAtivo(true);
                            avaliacaoPerformanceAlunoIndicador.setDataAtualizacao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                            avaliacaoPerformanceAlunoIndicador.setDataInclusao(presenter.getPresenterUtil().getSimpleDateTimeFormat());
                            avaliacaoPerformanceAlunoIndicador.setGUID(presenter.getPresenterUtil().getGUID());
                            // Only TEMPO indicators store the time as the number from
                            // getStringTimeToLong; any other type keeps the hh:mm:ss text.
                            if (alunoIndicador.getIdTipoQuestionario().equals(EnumTipoQuestionario.TEMPO.getValue())) {
                                time = presenter.getPresenterUtil().getStringTimeToLong(time).toString();
                            }
                            avaliacaoPerformanceAlunoIndicador.setValor(time);
                            avaliacaoPerformanceAlunoIndicador.setIdIndicadorPerformance(alunoIndicador.getIdIndicador());
                            avaliacaoPerformanceAlunoIndicador.setIdCliente(presenter.getCliente().getIdCodigo());
                            avaliacaoPerformanceAlunoIndicador.setIdTurma(presenter.getTurma().getIdCodigo());
                            avaliacaoPerformanceAlunoIndicador.setIdAluno(presenter.getAluno().getIdCodigo());
                            // Same replacement as in resposta: matches are collected first and
                            // then removed, and the new record is added last, so the indicator
                            // ends with a single entry.
                            List<AvaliacaoPerformanceAlunoIndicador> avaliacaoPerformanceAlunoIndicadors = new ArrayList<AvaliacaoPerformanceAlunoIndicador>();
                            for (AvaliacaoPerformanceAlunoIndicador avaliacaoPerformanceAlunoIndicador2
                                    : getAvaliacaoPerformanceAlunoIndicadors()) {
                                if (avaliacaoPerformanceAlunoIndicador2.getIdIndicadorPerformance().equals(alunoIndicador.getIdIndicador())) {
                                    avaliacaoPerformanceAlunoIndicadors.add(avaliacaoPerformanceAlunoIndicador2);
                                }
                            }
                            getAvaliacaoPerformanceAlunoIndicadors().removeAll(avaliacaoPerformanceAlunoIndicadors);
                            getAvaliacaoPerformanceAlunoIndicadors().add(avaliacaoPerformanceAlunoIndicador);
                            // The anthropometric adapter is refreshed only when the presenter has
                            // one, so a visible list shows the new time.
                            if (presenter.getAdapterAntopometricaIndicador() != null) {
                                presenter.getAdapterAntopometricaIndicador().notifyDataSetChanged();
                            }
                        }
                    }, hour, minute, second, true);
            timepickerdialog.setObject(tag);
            timepickerdialog.setThemeDark(false);
            timepickerdialog.vibrate(false);
            timepickerdialog.dismissOnPause(false);
            timepickerdialog.enableSeconds(true);
            // Cancelling does nothing, so the earlier value and the set stay untouched.
            timepickerdialog.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialogInterface) {
                        }
                    }
            );
            timepickerdialog.show(getActivity().getFragmentManager(), "TimePickerDialog");
        }
    };
    /**
     * chart linear layout.
     */
    private LinearLayout _chart_ll;

    /**
     * Adds nothing to the base class's view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Returns the layout for the technique screen; init looks up its chart, card, history and edit
     * views.
     */
    @Override
    public int onView() {
        return R.layout.fragment_avaliacao_performance_tecnica;
    }

    /**
     * Reads views through getView(), so it needs the fragment's view to exist already. The history
     * row is hidden but still gets the click listener, and the card gets a rounded background
     * drawable.
     */
    @Override
    public void init() {
        _chart_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_tecnica_chart_ll);
        CardView _card_view = (CardView) getView().findViewById(R.id.fragment_avaliacao_performance_tecnica_card_view);
        _card_view.setBackgroundResource(R.drawable.card_view_radius);
        LinearLayout _historico_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_tecnica_historico_ll);
        _historico_ll.setVisibility(View.GONE);
        _historico_ll.setOnClickListener(this);
        LinearLayout _edit_ll = (LinearLayout) getView().findViewById(R.id.fragment_avaliacao_performance_tecnica_editar_ll);
        _edit_ll.setOnClickListener(this);
    }

    /**
     * Builds the presenter with its helper and the answer callback, registers this fragment, hands
     * over the chart layout found in init, and copies the logged user and login from the base
     * fragment. The getter calls for student, client, area and class discard their results.
     */
    @Override
    public void load() {
        // Must come first, since every following call goes through the new presenter.
        presenter = new TecnicaAlunoPresenterImpl(getContext(), getActivity());
        presenter.setPresenterUtil(new UtilPresenterImpl(getContext(), getActivity()));
        presenter.onAnswer(onAnswerAvaliacaoPerformance);
        presenter.setClass(this);
        presenter.view(_chart_ll);
        presenter.getAluno();
        presenter.getCliente();
        presenter.getAreaFuncionalidade();
        presenter.getTurma();
        presenter.setUsuarioLogado(super.getUsuarioLogado());
        presenter.setLogin(super.getLogin());
    }

    /**
     * Starts two requests, each through a fresh task from getTask: code 246 with the area, logged
     * user and student, then code 281 with the same plus the evaluation tab type. taskCompleted
     * tells their results apart by the code passed first.
     */
    @Override
    public void task() {
        PerformanceTask performanceTask = getTask();
        performanceTask.execute(246, presenter.getAreaFuncionalidade()
                , presenter.getUsuarioLogado(), presenter.getAluno());
        // A new task is taken for the second request instead of running the first task object
        // again.
        performanceTask = getTask();
        performanceTask.execute(281, presenter.getAreaFuncionalidade(), presenter.getUsuarioLogado(),
                presenter.getAluno(), presenter.getTipoTabAvaliacaoPerformance());
    }

    @Override
    public void taskStarting() {

    }

    @Override
    public void taskCompleted(Object result) {
        // The first element of the result is the request code. For 246, 281 and 282 the payload is
        // at index 2, and for 247 a TreatmentObtarix is at index 1. Codes not listed are ignored.
        List<Object> resultTask = (List<Object>) result;
        // Code 246 stores the payload as the student's profile, 281 draws the payload list into
        // the chart, 247 shows the returned message, and 282 opens help material.
        Integer tipoTarefa = (Integer) resultTask.get(0);
        switch (tipoTarefa) {
            case 246:
                presenter.setPerfilAluno((PerfilAluno) resultTask.get(2));
                break;
            // After the alert, task() runs again, so both requests 246 and 281 are started anew
            // and the profile and chart are reloaded.
            case 247:
                presenter.dialog(getString(R.string.tecnica_aluno_fragment_alerta)
                        , (((TreatmentObtarix) resultTask.get(1)).getMensagem()), false);
                task();
                break;
            case 281:
                presenter.chart((List) resultTask.get(2));
                break;
            case 282:
                // A null payload means there is no help material, so an alert with a fixed message
                // is shown instead of presenter.ajuda.
                IndicadorPerformanceAjuda indicadorPerformanceAjuda = (IndicadorPerformanceAjuda) resultTask.get(2);
                if (indicadorPerformanceAjuda != null) {
                    presenter.ajuda(indicadorPerformanceAjuda);
                } else {
                    presenter.dialog(getString(R.string.tecnica_aluno_fragment_alerta)
                            , getString(R.string.tecnica_aluno_fragment_material_ajuda), false);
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
     * Each call builds a new non-cancelable progress notifier with the wait and loading texts and
     * this fragment as runner, then wraps it in a new PerformanceTask. This lets task() start
     * several requests that each have their own notifier.
     */
    public PerformanceTask getTask() {
        ProgressBarAsyncNotifier progressBarAsyncNotifier = new ProgressBarAsyncNotifier<>(
                this, getString(R.string.tecnica_aluno_fragment_aguarde)
                , getString(R.string.tecnica_aluno_fragment_carregando));
        progressBarAsyncNotifier.setCancelable(false);
        return new PerformanceTask(progressBarAsyncNotifier);
    }

    /**
     * Only the edit row starts presenter.avaliar. Clicks from the history row match no case and do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fragment_avaliacao_performance_tecnica_editar_ll:
                presenter.avaliar();
                break;
        }
    }

}
