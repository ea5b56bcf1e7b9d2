package br.com.obtarix.processo.presenter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.android.gms.maps.model.LatLng;

// Saves the address of the current device location as the answer to the geolocation question.
class ProcessoPresenterImpl$4$9 implements View.OnClickListener {
    final ProcessoPresenterImpl$4 selectionListener;
    final AppCompatTextView descricao;
    final Dialog dialog;

    ProcessoPresenterImpl$4$9(final ProcessoPresenterImpl$4 selectionListener, final AppCompatTextView descricao, final Dialog dialog) {
        this.selectionListener = selectionListener;
        this.descricao = descricao;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        // geolocalizacao stores the question in this button's tag.
        Questionario _questionario = (Questionario) view.getTag();
        String resposta = "";
        // Without a location fix, nothing is saved and only the location message is shown.
        if (selectionListener.this$0.getGoogleApiHelper().getNLocation().getIsLocation()) {
            // The current coordinates are turned into an address text, and that text becomes the
            // answer.
            resposta = selectionListener.this$0.getPresenterUtil().getEndereco(new LatLng(selectionListener.this$0.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), selectionListener.this$0.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem();
            descricao.setText(resposta);
            TreatmentObtarix treatmentReturn = _questionario.saveProcessoAtividadeQuestionarioControlador(selectionListener.this$0.getPresenterUtil(), selectionListener.this$0.getPresenterLoadObject(), selectionListener.this$0.getGoogleApiHelper(), selectionListener.this$0.getAreaFuncionalidade(), selectionListener.this$0.getFormulario(), selectionListener.this$0.getDoubleResposta(), resposta, selectionListener.this$0.getRespostaAcaoNULL(), selectionListener.this$0.getControlador(), selectionListener.this$0.getAtividade(), selectionListener.this$0.getProcesso(), selectionListener.this$0.getQuestionarioCriterio());
            if (treatmentReturn.getIsReturn()) {
                selectionListener.this$0.toast(treatmentReturn.getMensagem(), 3);
            }
            // The list adapter may not exist yet. When it does, it is refreshed so the new answer
            // shows.
            if (selectionListener.this$0.getAdapterQuestionario() != null) {
                selectionListener.this$0.getAdapterQuestionario().notifyDataSetChanged();
            }
        } else {
            selectionListener.this$0.toast(selectionListener.this$0.getGoogleApiHelper().getNLocation().getMensagem(), 2);
        }
        // Closes the dialog whether or not the answer was saved.
        dialog.dismiss();
    }
}
