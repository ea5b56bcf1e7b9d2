package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.android.gms.maps.model.LatLng;

/**
 * Click listener that shows the current address and saves it as the answer.
 */
class ControleOperacionalAtividadePresenterImpl$11$9
        implements View.OnClickListener {
    final ControleOperacionalAtividadePresenterImpl$11 parent;

    ControleOperacionalAtividadePresenterImpl$11$9(final ControleOperacionalAtividadePresenterImpl$11 parent,
            AppCompatTextView _descricao, Dialog dialog) {
        this.parent = parent;
        this._descricao = _descricao;
        this.dialog = dialog;
    }

    final AppCompatTextView _descricao;
    final Dialog dialog;

    /**
     * Quando o botão da posição atual estiver pressionado,
     * exibe o endereço da localização atual e o grava como resposta.
     * @param v parâmetro mostrando item.
     */
    @Override
    public void onClick(View v) {
        // The clicked view's tag must be the Questionario being answered.
        Questionario questionario = (Questionario) v.getTag();

        if (parent.presenter.getGoogleApiHelper().getNLocation().getIsLocation()){
            // The text returned by getEndereco is both displayed and saved, so the answer holds
            // exactly that message.
            String resposta = parent.presenter.getPresenterUtil()
                    .getEndereco(new LatLng(parent.presenter.getGoogleApiHelper().getNLocation()
                            .getLocation().getLatitude(), parent.presenter.getGoogleApiHelper()
                            .getNLocation().getLocation().getLongitude())).getMensagem();

            _descricao.setText(resposta);

            TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                    parent.presenter.getPresenterUtil(),
                    parent.presenter.getPresenterLoadObject(),
                    parent.presenter.getGoogleApiHelper(),
                    parent.presenter.getAreaFuncionalidade(),
                    parent.presenter.getFormulario(),
                    parent.presenter.getDoubleResposta(),
                    resposta,
                    parent.presenter.getRespostaAcaoNULL(),
                    parent.presenter.getControlador(),
                    parent.presenter.getAtividade(),
                    parent.presenter.getProcesso(),
                    parent.presenter.getQuestionarioCriterio());

            if (treatmentObtarix.getIsReturn())
                parent.presenter.toast(treatmentObtarix.getMensagem(),3);

            // Only this callback checks the adapter for null before refreshing.
            if (parent.presenter.getAdapterQuestionario() != null)
                parent.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }else
            parent.presenter.toast(parent.presenter.getGoogleApiHelper().getNLocation().getMensagem(),2);

        // Runs in both branches. Without a location the dialog closes with only a toast and
        // nothing saved.
        dialog.dismiss();
    }
}
