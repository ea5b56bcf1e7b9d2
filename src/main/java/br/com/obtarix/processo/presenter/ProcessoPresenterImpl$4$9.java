package br.com.obtarix.processo.presenter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.android.gms.maps.model.LatLng;

// Saves the address of the current device location as the answer to the geolocation question.
class ProcessoPresenterImpl$4$9 implements View.OnClickListener {
    final ProcessoPresenterImplListeners selectionListener;
    final AppCompatTextView descricao;
    final Dialog dialog;

    ProcessoPresenterImpl$4$9(final ProcessoPresenterImplListeners selectionListener, final AppCompatTextView descricao, final Dialog dialog) {
        this.selectionListener = selectionListener;
        this.descricao = descricao;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // geolocalizacao stores the question in this button's tag.
        Questionario _questionario = (Questionario) view.getTag();
        String resposta = "";
        // Without a location fix, nothing is saved and only the location message is shown.
        if (selectionListener.presenter.getGoogleApiHelper().getNLocation().getIsLocation()) {
            // The current coordinates are turned into an address text, and that text becomes the
            // answer.
            resposta = selectionListener.presenter.getPresenterUtil().getEndereco(new LatLng(selectionListener.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), selectionListener.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
            descricao.setText(resposta);
            TreatmentObtarix treatmentReturn = _questionario.saveProcessoAtividadeQuestionarioControlador(selectionListener.presenter.getPresenterUtil(), selectionListener.presenter.getPresenterLoadObject(), selectionListener.presenter.getGoogleApiHelper(), selectionListener.presenter.getAreaFuncionalidade(), selectionListener.presenter.getFormulario(), selectionListener.presenter.getDoubleResposta(), resposta, selectionListener.presenter.getRespostaAcaoNULL(), selectionListener.presenter.getControlador(), selectionListener.presenter.getAtividade(), selectionListener.presenter.getProcesso(), selectionListener.presenter.getQuestionarioCriterio());
            if (treatmentReturn.getIsReturn()) {
                selectionListener.presenter.toast(treatmentReturn.getMensagem(), 3);
            }
            // The list adapter may not exist yet. When it does, it is refreshed so the new answer
            // shows.
            if (selectionListener.presenter.getAdapterQuestionario() != null) {
                selectionListener.presenter.getAdapterQuestionario().notifyDataSetChanged();
            }
        } else {
            selectionListener.presenter.toast(selectionListener.presenter.getGoogleApiHelper().getNLocation().getMensagem(), 2);
        }
        // Closes the dialog whether or not the answer was saved.
        dialog.dismiss();
    }
}
