/*
 * Handles a tap that answers a questionnaire item with the address of the current position. The
 * item comes from the tapped view's tag. The address text is shown and then saved as the answer
 * through the item's save method, using the presenter's shared state. The dialog closes afterwards
 * in either case.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.TreatmentObtarix;

import com.google.android.gms.maps.model.LatLng;
import com.sdsmdg.tastytoast.TastyToast;

class AtividadeEnderecoRespostaClickListener
        implements View.OnClickListener {
    final AtividadeQuestionarioListener questionarioListener;

    AtividadeEnderecoRespostaClickListener(final AtividadeQuestionarioListener questionarioListener,
            AppCompatTextView _descricao, Dialog dialog) {
        this.questionarioListener = questionarioListener;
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
        // The tapped view must carry its Questionario as its tag; any other tag makes this cast
        // throw.
        Questionario questionario = (Questionario) v.getTag();

        if (questionarioListener.presenter.getGoogleApiHelper().getNLocation().getIsLocation()){
            String resposta = questionarioListener.presenter.getPresenterUtil()
                    .getEndereco(new LatLng(questionarioListener.presenter.getGoogleApiHelper().getNLocation()
                            .getLocation().getLatitude(), questionarioListener.presenter.getGoogleApiHelper()
                            .getNLocation().getLocation().getLongitude())).getMensagem();

            _descricao.setText(resposta);

            // The address string is passed as the text answer, while the numeric answer, the
            // action and the criterion come from the presenter as they stand.
            TreatmentObtarix treatmentObtarix = questionario.saveProcessoAtividadeQuestionarioControlador(
                    questionarioListener.presenter.getPresenterUtil(),
                    questionarioListener.presenter.getPresenterLoadObject(),
                    questionarioListener.presenter.getGoogleApiHelper(),
                    questionarioListener.presenter.getAreaFuncionalidade(),
                    questionarioListener.presenter.getFormulario(),
                    questionarioListener.presenter.getDoubleResposta(),
                    resposta,
                    questionarioListener.presenter.getRespostaAcaoNULL(),
                    questionarioListener.presenter.getControlador(),
                    questionarioListener.presenter.getAtividade(),
                    questionarioListener.presenter.getProcesso(),
                    questionarioListener.presenter.getQuestionarioCriterio());

            // A true return flag marks a failed save, so its message is shown as an error toast;
            // the address stays in the text view either way.
            if (treatmentObtarix.getIsReturn())
                questionarioListener.presenter.toast(treatmentObtarix.getMensagem(),TastyToast.ERROR);

            // The refresh is skipped when the presenter holds no adapter yet.
            if (questionarioListener.presenter.getAdapterQuestionario() != null)
                questionarioListener.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }else
            questionarioListener.presenter.toast(questionarioListener.presenter.getGoogleApiHelper().getNLocation().getMensagem(),TastyToast.WARNING);

        // Runs after both branches, so the dialog closes even when no location was available and
        // nothing was saved.
        dialog.dismiss();
    }
}
