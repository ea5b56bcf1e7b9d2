/*
 * Saves the date picked in a DatePickerDialog as the text answer of the questionnaire fixed at
 * construction, under the presenter's current criterion. The picked date is put into a Calendar
 * and formatted by getTimeBR before being passed to the save.
 */
package br.com.obtarix.processo.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import br.com.obtarix.db.Questionario;

import java.util.Calendar;

class DateSetListener implements DatePickerDialog.OnDateSetListener {
    final ProcessoPresenterImplListeners callbacks;
    final Questionario questionario;

    DateSetListener(ProcessoPresenterImplListeners callbacks, Questionario questionario) {
        this.callbacks = callbacks;
        this.questionario = questionario;
    }

    @Override public void onDateSet(DatePicker datepicker, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.set takes a zero-based month, the same convention DatePickerDialog reports, so
        // month passes through unchanged (0 is January). Hour, minute and second keep the current
        // time from getInstance().
        calendar.set(year, month, day);
        calendar.getTime();

        // The formatted date takes the seventh argument, the slot where the text input listeners
        // put the typed text.
        questionario.saveProcessoAtividadeQuestionarioControlador(
                callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                callbacks.presenter.getPresenterUtil().getTimeBR(calendar.getTime()), callbacks.presenter.getRespostaAcaoNULL(),
                callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                callbacks.presenter.getProcesso(), callbacks.presenter.getQuestionarioCriterio());
    }
}
