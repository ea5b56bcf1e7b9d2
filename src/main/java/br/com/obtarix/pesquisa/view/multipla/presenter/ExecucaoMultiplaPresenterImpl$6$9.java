/*
 * Shows a date picker when its view is clicked and lets the nested listener write the chosen date
 * into tipoView.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Calendar;

    class ExecucaoMultiplaPresenterImpl$6$9 implements View.OnClickListener {
        final ExecucaoMultiplaPresenterImpl$6 outer;
        final AppCompatTextView tipoView;

        ExecucaoMultiplaPresenterImpl$6$9(final ExecucaoMultiplaPresenterImpl$6 $outer, final AppCompatTextView tipoView) {
            super();
            this.outer = $outer;
            this.tipoView = tipoView;
        }

        @Override
        public void onClick(final View view) {
            Calendar mcurrentDate = Calendar.getInstance();
            // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH, so the picker opens on
            // today's date with the zero-based month it expects.
            final int mYear = mcurrentDate.get(1);
            final int mMonth = mcurrentDate.get(2);
            final int mDay = mcurrentDate.get(5);
            DatePickerDialog mDatePicker = new DatePickerDialog(outer.presenter.getContext(), new ExecucaoMultiplaPresenterImpl$6$9$1(this), mYear, mMonth, mDay);
            mDatePicker.show();
        }
    }
