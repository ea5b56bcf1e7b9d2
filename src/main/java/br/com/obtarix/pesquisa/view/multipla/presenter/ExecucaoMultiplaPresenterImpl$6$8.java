/*
 * Opens a numeric input dialog titled with the clicked questionnaire's name and prefilled with the
 * label's current text. The dialog hands the result to a callback that writes it back into that
 * same label.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;

import com.afollestad.materialdialogs.MaterialDialog;

    class ExecucaoMultiplaPresenterImpl$6$8 implements View.OnClickListener {
        final ExecucaoMultiplaPresenterImpl$6 outer;
         final AppCompatTextView valorView;

        ExecucaoMultiplaPresenterImpl$6$8(final ExecucaoMultiplaPresenterImpl$6 $outer, final AppCompatTextView valorView) {
            super();
            this.outer = $outer;
            this.valorView = valorView;
        }

        @Override
        public void onClick(final View view) {
            // The clicked view's tag must be a Questionario: a tag of another type fails at the
            // cast, and a null tag fails at getNome.
            Questionario questionario = (Questionario) view.getTag();
            new MaterialDialog.Builder(this.outer.presenter.getContext())
                    .tag(questionario)
                    .title(questionario.getNome())
                    .inputType(InputType.TYPE_CLASS_NUMBER)
                    .inputRange(1, 0)
                    .input("Quantidade", this.valorView.getText(), new ExecucaoMultiplaPresenterImpl$6$8$1(this))
                     .build().show();
        }
    }
