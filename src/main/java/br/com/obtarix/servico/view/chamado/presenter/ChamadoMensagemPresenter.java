/*
 * Defines the contract for the ticket-message screen's presenter. It has accessors for the
 * activity, the ticket, the logged-in user and the helper presenters, setters that wire those
 * helpers in, and actions to pick files, send a ticket or a message, and show toasts and dialogs.
 * The helpers must be set through the setters before the accessors and actions that depend on them
 * run.
 */
package br.com.obtarix.servico.view.chamado.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.presenter.FilePresenter;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.view.ChamadoMensagemActivity;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface ChamadoMensagemPresenter {

    /**
     * Interface fields are implicitly public static final. These three are the keys of the JSON
     * body that envio builds when replying to an existing ticket.
     */
    static final String ID_CHAMADO = "IdChamado";

    static final String DESCRICAO = "Descricao";

    static final String ID_USUARIO = "IdUsuario";

    Activity getActivity();

    Context getContext();

    AreaFuncionalidade getAreaFuncionalidade();

    Boolean getIsNewCalled();

    Chamado getChamado();

    ChamadoMensagemActivity getSuper();

    UtilPresenter getPresenterUtil();

    UsuarioLogado getUsuarioLogado();

    CameraPresenter getCameraPresenter();

    FilePresenter getFilePresenter();

    List<ChamadoAnexo> getListAnexos();

    void removeRepeat();

    void setClass(ChamadoMensagemActivity chamadoMensagemActivity);

    void setPresenterUtil(UtilPresenter utilPresenter);

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    void setPresenterCam(CameraPresenter cameraPresenter);

    void folder();

    void setPresenterFile(FilePresenter filePresenter);

    void envio();

    void toast(String description, int status);

    void dialogInfo(TreatmentObtarix treatmentObtarix);

    void dialogAnexos(List<ChamadoAnexo> chamadoAnexos, EnumTipoEvidenciaChamado evidenciaChamado);

}
