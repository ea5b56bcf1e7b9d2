/*
 * Button callback for MaterialDialog that closes the dialog it is attached to; onClick does not
 * use the stored QuestionarioListener.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissButtonCallback implements MaterialDialog.SingleButtonCallback {
    final QuestionarioListener outer;
    DismissButtonCallback(final QuestionarioListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
