package br.com.obtarix.controle.logisticaop.presenter;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.model.LatLng;

/**
 * Click listener that only shows the current address. Nothing is saved.
 */
class ControleOperacionalAtividadePresenterImpl$11$8 implements View.OnClickListener {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$8(final ControleOperacionalAtividadePresenterImpl$11 parent,
            AppCompatTextView _descricao) {
        this.parent = parent;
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
        // Without a location, the helper's message appears as a toast and the description is left
        // as it was.
        if (parent.presenter.getGoogleApiHelper().getNLocation().getIsLocation()){
            _descricao.setText(parent.presenter.getPresenterUtil().getEndereco(new LatLng(parent.presenter.getGoogleApiHelper().getNLocation().getLocation().getLatitude(), parent.presenter.getGoogleApiHelper().getNLocation().getLocation().getLongitude())).getMensagem());
        }else
            parent.presenter.toast(parent.presenter.getGoogleApiHelper().getNLocation().getMensagem(),2);
    }
}
