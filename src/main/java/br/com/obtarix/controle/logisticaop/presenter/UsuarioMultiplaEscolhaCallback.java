/*
 * Links the user multiple-choice adapter to the presenter. When the adapter reports the chosen
 * users, they are set on the Questionario along with the presenter's current answer values and
 * criterion. The user list and the questionnaire list are then refreshed. Drawable resource ids
 * requested by the adapter are resolved through the presenter's utility.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import android.graphics.drawable.Drawable;

import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.UsuarioMultiplaEscolha;

import java.util.List;

class UsuarioMultiplaEscolhaCallback implements RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection {
    final QuestionarioListener outer;
    final Questionario questionario;
    final RecyclerViewAdapterMultiplaEscolhaUsuario adapter;
    UsuarioMultiplaEscolhaCallback(final QuestionarioListener outer, final Questionario questionario, final RecyclerViewAdapterMultiplaEscolhaUsuario adapter) {
        this.outer = outer;
        this.questionario = questionario;
        this.adapter = adapter;
    }

    @Override
    public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
        questionario.setUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(outer.presenter.getPresenterUtil(), outer.presenter.getPresenterLoadObject(), outer.presenter.getGoogleApiHelper(), outer.presenter.getAreaFuncionalidade(), outer.presenter.getFormulario(), outer.presenter.getDoubleResposta(), outer.presenter.getRespostaNULL(), outer.presenter.getRespostaAcaoNULL(), outer.presenter.getControlador(), outer.presenter.getAtividade(), outer.presenter.getProcesso(), outer.presenter.getQuestionarioCriterio(), usuarioMultiplaEscolhas);
        // The user adapter is refreshed first, so its rows update even when there is no
        // questionnaire adapter.
        adapter.notifyDataSetChanged();
        // The null check lets this callback run when the presenter holds no questionnaire adapter.
        if(outer.presenter.getAdapterQuestionario() != null){
            outer.presenter.getAdapterQuestionario().notifyDataSetChanged();
        }
    }

    @Override
    public Drawable getDrawable(int drawable) {
        return outer.presenter.getPresenterUtil().getDrawable(drawable);
    }
}
