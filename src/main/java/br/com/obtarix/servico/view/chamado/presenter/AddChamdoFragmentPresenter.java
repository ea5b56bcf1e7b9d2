/*
 * Declares the contract between the new-ticket fragment and its presenter. The fragment hands over
 * itself, its list view and two helper presenters. It then asks the presenter to load attachments,
 * open pickers, send the ticket, and show dialogs and toasts. The getters expose the state the
 * implementation keeps, such as the ticket, the logged-in user and the current evidence type.
 */
package br.com.obtarix.servico.view.chamado.presenter;

import android.app.Activity;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Chamado;
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.servico.view.chamado.model.ViewChamado;
import br.com.obtarix.servico.view.chamado.view.adapter.RecyclerViewAdapterViewChamado;
import br.com.obtarix.servico.view.chamado.view.fragment.AddChamadoFragment;
import br.com.obtarix.util.TreatmentObtarix;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.camera.presenter.CameraPresenter;

import java.util.List;

public interface AddChamdoFragmentPresenter {

    /**
     * Supplies the helper presenters for styling, legends and camera access; they must be set
     * before any dialog or photo action runs.
     */
    void presenter(UtilPresenter util, CameraPresenter camera);

    CameraPresenter getPresenterCam();

    void dialogGridPhoto(List<ChamadoAnexo> chamadoAnexoList, EnumTipoEvidenciaChamado enumTipoEvidenciaChamado);

    void setEnumTipoEvidenciaChamado(EnumTipoEvidenciaChamado enumTipoQuestionarioPesquisa);

    /**
     * Stores the fragment; every getter that reads the fragment's arguments needs this call to
     * have happened first.
     */
    void thiss(AddChamadoFragment addChamadoFragment);

    RecyclerView getRecyclerView();

    RecyclerViewAdapterViewChamado getAdapter();

    AddChamadoFragment getAddChamadoFragment();

    Context getContext();

    Activity getActivity();

    UtilPresenter getPresenterUtil();

    Login getLogin();

    UsuarioLogado getUsuarioLogado();

    AreaFuncionalidade getAreaFuncionalidade();

    Chamado getChamado();

    EnumTipoEvidenciaChamado getEnumTipoEvidenciaChamado();

    void view(RecyclerView recyclerView);

    void setAdapter(RecyclerViewAdapterViewChamado adapterNaoRespondido);

    void taskPhoto();

    void document();

    void folder();

    void send();

    void toast(String msg, int type);

    void dialogInfo(TreatmentObtarix msg, List<TreatmentObtarix> encode);

    /**
     * Returns the message text of each entry, in input order.
     */
    List<String> name(List<TreatmentObtarix> treatmentNonios);

    void adapter(List<ViewChamado> chamadoList);

    void dialogC();

    void legend();

    boolean getIsChamado();
}
