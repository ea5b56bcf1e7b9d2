/*
 * Takes the text confirmed in the quantity input dialog and copies it into the value label held by
 * the click listener that opened the dialog; nothing is saved here.
 */
package br.com.obtarix.pesquisa.view.multipla.presenter;

import com.afollestad.materialdialogs.MaterialDialog;

    class ExecucaoMultiplaPresenterImpl$6$8$1
            implements MaterialDialog.InputCallback {
        final ExecucaoMultiplaPresenterImpl$6$8 outer;

        ExecucaoMultiplaPresenterImpl$6$8$1(final ExecucaoMultiplaPresenterImpl$6$8 $outer) {
            super();
            this.outer = $outer;
         }

        @Override
        public void onInput(final MaterialDialog dialog, final CharSequence input) {
            this.outer.valorView.setText(input);
        }
    }
