/*
 * Receives the date picked in a DatePickerDialog and stores it as the answer to one questionnaire
 * item. The item comes from the constructor. Every other save argument is read from the presenter
 * held by the shared AtividadeQuestionarioListener.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import br.com.obtarix.db.Questionario;

import java.util.Calendar;

class AtividadeDataSelecionadaListener implements DatePickerDialog.OnDateSetListener {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeDataSelecionadaListener(final AtividadeQuestionarioListener questionarioListener,
            Questionario questionario) {
        this.questionarioListener = questionarioListener;
        this.questionario = questionario;
    }

    final Questionario questionario;

    /**
     * Grava a data selecionada.
     * @param view        DatePicker
     * @param year        ano
     * @param monthOfYear mes
     * @param dayOfMonth  dias
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

        Calendar c = Calendar.getInstance();
        // DatePicker and Calendar both count months from zero, so monthOfYear is passed straight
        // through; picking 5 March gives monthOfYear 2, which is Calendar.MARCH. Hour, minute and
        // second keep the current time taken by getInstance.
        c.set(year, monthOfYear, dayOfMonth);
        c.getTime();
        // getTimeBR turns the Date into text, which is passed as the answer value in the same slot
        // where the input callback passes typed text.
        questionario.saveProcessoAtividadeQuestionarioControlador(
                questionarioListener.presenter.getPresenterUtil(),
                questionarioListener.presenter.getPresenterLoadObject(),
                questionarioListener.presenter.getGoogleApiHelper(),
                questionarioListener.presenter.getAreaFuncionalidade(),
                questionarioListener.presenter.getFormulario(),
                questionarioListener.presenter.getDoubleResposta(),
                questionarioListener.presenter.getPresenterUtil().getTimeBR(c.getTime()),
                questionarioListener.presenter.getRespostaAcaoNULL(),
                questionarioListener.presenter.getControlador(),
                questionarioListener.presenter.getAtividade(),
                questionarioListener.presenter.getProcesso(),
                questionarioListener.presenter.getQuestionarioCriterio());
    }
}
