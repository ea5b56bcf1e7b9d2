/*
 * Receives the date picked in a date dialog, saves it through the questionnaire's generic
 * multiple-execution save, and shows the same formatted text in a label. The questionnaire and
 * label are fixed when the listener is built. Every other argument to the save is read from the
 * presenter, reached through outer, at the moment the date is set, so it reflects the presenter's
 * state then and not at construction.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;

import java.util.Calendar;
import java.util.Date;

    class ExecucaoMultiplaPresenterImpl$6$6
            implements DatePickerDialog.OnDateSetListener {
        final ExecucaoMultiplaPresenterImpl$6 outer;
        private final Questionario questionario;
        private final AppCompatTextView textView;

        ExecucaoMultiplaPresenterImpl$6$6(final ExecucaoMultiplaPresenterImpl$6 $outer, final Questionario questionario, final AppCompatTextView textView) {
            super();
            this.outer = $outer;
            this.questionario = questionario;
            this.textView = textView;
        }

        @Override
        public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
            // getInstance starts from now, and set replaces only year, month and day, so the
            // resulting time keeps the current hour and minute. The picker's month is zero-based,
            // which Calendar.set takes as is.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            Date data = calendar.getTime();
            this.questionario.saveMultiplaExecucaoGenerica(this.outer.presenter.getPresenterUtil()
                    , this.outer.presenter.getAvaliacaoCliente()
                    , this.outer.presenter.getAreaFuncionalidade()
                    , this.outer.presenter.getFormularioCategoria()
                    , this.outer.presenter.getCliente()
                    , this.outer.presenter.getQuestionarioCriterio()
                    , this.outer.presenter.getObjetoProduto()
                    , this.outer.presenter.getCategoriaSubCategoria()
                    , this.outer.presenter.getSubCategoriaMarca()
                    , this.outer.presenter.getControlador()
                    , this.outer.presenter.getEnumTipoItemPesquisa()
                    , this.outer.presenter.getPresenterUtil().getTimeBR(data)
                    , this.outer.presenter.getRespostaAcaoNULL()
                    , this.outer.presenter.isPresenteTrue());
            this.textView.setText(this.outer.presenter.getPresenterUtil().getTimeBR(data));
        }
    }
