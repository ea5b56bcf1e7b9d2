/*
 * On a button tap, shows the address of the device's current position in a text view, without
 * saving it anywhere.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

class AtividadeEnderecoClickListener implements View.OnClickListener {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeEnderecoClickListener(final AtividadeQuestionarioListener questionarioListener,
            AppCompatTextView _descricao) {
        this.questionarioListener = questionarioListener;
        this._descricao = _descricao;
    }

    final AppCompatTextView _descricao;

    /**
     * Quando o botão da posição atual estiver pressionado,
     * exibe o endereço da localização atual.
     * @param v visualização
     */
    @Override
    public void onClick(View v) {
        // With a location fix, its latitude and longitude go through getEndereco and the returned
        // message fills the text view. Without one, the location's own message is shown as a
        // warning toast and the text is left as it was.
        if (questionarioListener.presenter.getGoogleApiHelper().getNLocation().getIsLocation()){
            _descricao.setText(questionarioListener.presenter.getPresenterUtil().getEndereco(new LatLng(questionarioListener.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), questionarioListener.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
        }else
            questionarioListener.presenter.toast(questionarioListener.presenter.getGoogleApiHelper().getNLocation().getMensagem(),TastyToast.WARNING);
    }
}
