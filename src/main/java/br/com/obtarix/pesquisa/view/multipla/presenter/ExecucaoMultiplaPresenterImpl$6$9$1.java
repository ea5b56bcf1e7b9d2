/*
 * Formats the date chosen in the picker opened by the ExecucaoMultiplaPresenterImpl$6$9 click
 * listener and shows it in that listener's label, without saving it anywhere.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

    class ExecucaoMultiplaPresenterImpl$6$9$1
            implements DatePickerDialog.OnDateSetListener {
        final ExecucaoMultiplaPresenterImpl$6$9 outer;


        ExecucaoMultiplaPresenterImpl$6$9$1(final ExecucaoMultiplaPresenterImpl$6$9 $outer) {
            super();
            this.outer = $outer;
        }

        @Override
        public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
            // Only year, month and day are replaced, so the time part stays at the moment the date
            // was chosen.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, month, day);
            Date data = calendar.getTime();
            this.outer.tipoView.setText(this.outer.outer.presenter.getPresenterUtil().getTimeBR(data));
        }
    }
