/*
 * Answers a question with the address of the device's current location when a dialog view is
 * clicked. The click reads the Questionario from the view's tag and turns the current latitude and
 * longitude into address text through the presenter's UtilPresenter. It shows that text in
 * descricao and stores it with the presenter's current form, activity, process and criterion. It
 * then redraws the question list and closes the dialog.
 */
package br.com.obtarix.processo.presenter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

// Saves the address of the current device location as the answer to the geolocation question.
class EnderecoRespostaClickListener implements View.OnClickListener {
    final ProcessoPresenterImplListeners callbacks;
    final AppCompatTextView descricao;
    final Dialog dialog;

    EnderecoRespostaClickListener(final ProcessoPresenterImplListeners callbacks, final AppCompatTextView descricao, final Dialog dialog) {
        this.callbacks = callbacks;
        this.descricao = descricao;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // The clicked view must carry its Questionario as the tag; a null tag fails when the
        // answer is saved.
        Questionario _questionario = (Questionario) view.getTag();
        String resposta = "";
        // Without a location fix, nothing is stored and the location helper's own message is shown
        // as a warning.
        if (callbacks.presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
            resposta = callbacks.presenter.getPresenterUtil().getEndereco(new LatLng(callbacks.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), callbacks.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
            descricao.setText(resposta);
            TreatmentObtarix treatmentReturn = _questionario.saveProcessoAtividadeQuestionarioControlador(callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(), callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(), callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(), resposta, callbacks.presenter.getRespostaAcaoNULL(), callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(), callbacks.presenter.getProcesso(), callbacks.presenter.getQuestionarioCriterio());
            // isReturn true means the save failed; the list is still redrawn afterwards.
            if (treatmentReturn.getIsReturn()) {
                callbacks.presenter.toast(treatmentReturn.getMensagem(), TastyToast.ERROR);
            }
            if (callbacks.presenter.getAdapterQuestionario() != null) {
                callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
            }
        } else {
            callbacks.presenter.toast(callbacks.presenter.getGoogleApiHelper().getNLocation().getMensagem(), TastyToast.WARNING);
        }
        // Closed in both branches, whether or not an answer was stored.
        dialog.dismiss();
    }
}
