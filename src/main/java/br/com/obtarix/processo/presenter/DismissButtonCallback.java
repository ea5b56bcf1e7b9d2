/*
 * Button callback for a MaterialDialog whose only effect is to dismiss the dialog it belongs to,
 * with no save and no refresh.
 */
package br.com.obtarix.processo.presenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class DismissButtonCallback implements MaterialDialog.SingleButtonCallback {
    final ProcessoPresenterImplListeners callbacks;
    DismissButtonCallback(ProcessoPresenterImplListeners callbacks) { this.callbacks = callbacks; }

    @Override public void onClick(MaterialDialog dialog, DialogAction which) { dialog.dismiss(); }
}
