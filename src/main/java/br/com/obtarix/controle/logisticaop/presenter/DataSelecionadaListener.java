/*
 * Handles a date picked in a DatePickerDialog for one Questionario. It builds a Calendar from the
 * chosen day and passes it, formatted by getTimeBR, in the text-answer slot of the save call,
 * together with the presenter's other current answer values.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import br.com.obtarix.db.Questionario;

import java.util.Calendar;

class DataSelecionadaListener implements DatePickerDialog.OnDateSetListener {
    final QuestionarioListener outer;
    final Questionario questionario;
    DataSelecionadaListener(final QuestionarioListener outer, final Questionario questionario) {
        this.outer = outer;
        this.questionario = questionario;
    }

    @Override
    public void onDateSet(DatePicker datepicker, int ano, int mes, int diaDoMes) {
        // getInstance starts from the current moment, so set keeps the current time of day. mes is
        // zero-based as DatePicker delivers it, so 5 March arrives as mes 2.
        Calendar selecionado = Calendar.getInstance();
        selecionado.set(ano,mes,diaDoMes);
        selecionado.getTime();
        questionario.saveProcessoAtividadeQuestionarioControlador(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getDoubleResposta(), outer.presenter.getPresenterUtil().getTimeBR(selecionado.getTime()), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), outer.presenter.getQuestionarioCriterio());
    }
}
