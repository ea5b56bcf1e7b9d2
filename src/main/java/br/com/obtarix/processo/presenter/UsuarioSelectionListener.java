/*
 * Receives the list of users picked in the user multi-choice adapter and stores it on the
 * questionnaire fixed at construction. The save uses the presenter's current criterion and context
 * objects. Afterwards the user list adapter is redrawn, and so is the questionnaire adapter when
 * it exists. The listener also resolves drawables for the adapter through the presenter's utility.
 */
package br.com.obtarix.processo.presenter;

import android.graphics.drawable.Drawable;

import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.db.UsuarioMultiplaEscolha;

import java.util.List;

class UsuarioSelectionListener implements RecyclerViewAdapterMultiplaEscolhaUsuario.OnItemSelection {
    final ProcessoPresenterImplListeners callbacks;
    final Questionario questionario;
    final RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario;

    UsuarioSelectionListener(ProcessoPresenterImplListeners callbacks, Questionario questionario,
                             RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario) {
        this.callbacks = callbacks;
        this.questionario = questionario;
        this.recyclerViewAdapterMultiplaEscolhaUsuario = recyclerViewAdapterMultiplaEscolhaUsuario;
    }

    @Override
    public void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
        // The whole current list of picked users is passed in a single call rather than one user
        // at a time.
        questionario.setUsuarioMultiplaEscolhaProcessoAtividadeQuestionarioItem(
                callbacks.presenter.getPresenterUtil(), callbacks.presenter.getPresenterLoadObject(),
                callbacks.presenter.getGoogleApiHelper(), callbacks.presenter.getAreaFuncionalidade(),
                callbacks.presenter.getFormulario(), callbacks.presenter.getDoubleResposta(),
                callbacks.presenter.getRespostaNULL(), callbacks.presenter.getRespostaAcaoNULL(),
                callbacks.presenter.getControlador(), callbacks.presenter.getAtividade(),
                callbacks.presenter.getProcesso(), callbacks.presenter.getQuestionarioCriterio(),
                usuarioMultiplaEscolhas);

        recyclerViewAdapterMultiplaEscolhaUsuario.notifyDataSetChanged();
        // The null check lets this listener run before a questionnaire adapter has been created.
        // The input listeners, by contrast, call that adapter without a check.
        if (callbacks.presenter.getAdapterQuestionario() != null)
            callbacks.presenter.getAdapterQuestionario().notifyDataSetChanged();
    }

    /**
     * Resolves the given resource id through the presenter utility on the adapter's behalf.
     */
    @Override public Drawable getDrawable(int resource) {
        return callbacks.presenter.getPresenterUtil().getDrawable(resource);
    }
}
