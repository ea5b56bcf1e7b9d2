/*
 * Contract between the structure-loading screen and its presenter. It covers the context and
 * loading-view accessors, user feedback through toasts and dialogs, checks on a list of
 * TreatmentObtarix results, building request URLs from an Operation, and moving on to the next
 * screen. The constants are the placeholder tokens that the URL builder looks for in an
 * operation's method name. Implementations hold the activity, the presenter handed to background
 * tasks and the loading view as state. That state is set through presenters, objs and view, which
 * must run before the methods that read it.
 */
package br.com.obtarix.structure.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.Operation;
import br.com.obtarix.login.view.LoadingView;
import br.com.obtarix.structure.StructureActivity;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.List;

public interface StructureViewPresenter
{
    String TAG = StructureViewPresenter.class.getSimpleName();
    /**
     * Tokens are matched literally and case-sensitively, so each accepted spelling needs its own
     * constant. The ID_ tokens are the ones the implementation's url() substitutes.
     */
    String DATA_INDEX_UPPER = "{DATA}";
    String DATA_INDEX_START = "{Data}";
    String DATA_INDEX_LOWER = "{data}";
    String ID_USUARIO = "{IDUSUARIO}";
    String ID_USUARIO_IGONORE_CASE = "{IdUsuario}";
    String ID_USUARIO_INDEX_ID_IGONORE_CASE = "{idUsuario}";
    String ID_USUARIO_LOWER_CASE_ = "{idUsuario}";
    String ID_EMPRESA = "{IDEMPRESA}";
    String ID_EMPRESA_IGONORE_CASE = "{IdEmpresa}";
    String ID_EMPRESA_INDEX_ID_IGONORE_CASE = "{idEmpresa}";
    String ID_EMPRESA_LOWER_CASE_ = "{idEmpresa}";
    String ID_SUPERIOR = "{IDSUPERIOR}";
    String ID_SUPERIOR_IGONORE_CASE = "{IdSuperior}";
    String ID_SUPERIOR_INDEX_ID_IGONORE_CASE = "{idSuperior}";
    String ID_SUPERIOR_LOWER_CASE_ = "{idsuperior}";


    Context getContext();
    Activity getActivity();
    LoadingView getLoadingView();

    void setStatusViewAnimation();
    void setStatusTextLoading(String description);


    void toast(String title, int status);
    void dialog(String title, String description);
    void dialogErro(String title, String message);
    void dialogErros(List<TreatmentObtarix> treatmentObtarixList);


    List<TreatmentObtarix> treatments(List<TreatmentObtarix> treatmentObtarixList);
    List<TreatmentObtarix> erros();

    boolean isError(List<TreatmentObtarix> treatmentObtarixList);

    void validation(List<TreatmentObtarix> treatmentObtarixList);

    void startActivity();

    String url(Operation operation);
    Login getLogin();

    /**
     * presenters, objs and view only store collaborators; getters such as
     * getStructureViewPresenter and getActivitty return whatever was last stored, or null if
     * nothing was.
     */
    void presenters(StructureViewPresenter structureViewPresenter);

    StructureViewPresenter getStructureViewPresenter();

    void objs(StructureActivity activity);
    StructureActivity getActivitty();

    void view(LoadingView loginView);

    void setIsCallBack(Boolean isCallBack);
    Boolean getIsCallBack();

}
