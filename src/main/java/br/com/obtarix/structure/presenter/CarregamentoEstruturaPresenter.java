/*
 * Contract for the presenter of the structure loading screen. It holds the screen's context,
 * activity and loading view, builds request URLs by filling ID placeholders from the login, and
 * reports the loading task's outcome. Depending on a list of TreatmentObtarix results, it either
 * shows an error dialog or moves on to the next activity.
 */
package br.com.obtarix.structure.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.Operation;
import br.com.obtarix.login.view.LoadingView;
import br.com.obtarix.structure.CarregamentoEstruturaActivity;
import br.com.obtarix.util.TreatmentObtarix;

import java.util.List;

public interface CarregamentoEstruturaPresenter {
    String TAG = CarregamentoEstruturaPresenter.class.getSimpleName();

    /**
     * String.replace is case-sensitive, so each spelling of a placeholder that may appear in a
     * method name needs its own constant.
     */
    String ID_USUARIO = "{IDUSUARIO}";
    String ID_USUARIO_IGONORE_CASE = "{IdUsuario}";
    String ID_USUARIO_INDEX_ID_IGONORE_CASE = "{idUsuario}";
    /**
     * Same text as ID_USUARIO_INDEX_ID_IGONORE_CASE.
     */
    String ID_USUARIO_LOWER_CASE_ = "{idUsuario}";

    String ID_SUPERIOR = "{IDSUPERIOR}";
    String ID_SUPERIOR_IGONORE_CASE = "{IdSuperior}";
    String ID_SUPERIOR_INDEX_ID_IGONORE_CASE = "{idSuperior}";
    /**
     * All lower case, unlike the other superior spellings.
     */
    String ID_SUPERIOR_LOWER_CASE_ = "{idsuperior}";

    String ID_EMPRESA = "{IDEMPRESA}";
    String ID_EMPRESA_IGONORE_CASE = "{IdEmpresa}";
    String ID_EMPRESA_INDEX_ID_IGONORE_CASE = "{idEmpresa}";
    String ID_EMPRESA_LOWER_CASE_ = "{idEmpresa}";

    /**
     * Date tokens; the url method in the implementation does not replace them.
     */
    String DATA_INDEX_START = "{Data}";
    String DATA_INDEX_LOWER = "{data}";
    String DATA_INDEX_UPPER = "{DATA}";

    CarregamentoEstruturaPresenter getCarregamentoEstruturaPresenter();

    Context getContext();

    Activity getActivity();

    void view(LoadingView loadingView);

    LoadingView getLoadingView();

    void setStatusViewAnimation();

    Login getLogin();

    String url(Operation operation);

    void objs(CarregamentoEstruturaActivity structure);

    CarregamentoEstruturaActivity getActivitty();

    void dialog(String string, String description);

    void dialogErro(String string, String description);

    void toast(String message, int type);

    void setIsCallBack(Boolean isCallBack);

    Boolean getIsCallBack();

    void dialogErros(List<TreatmentObtarix> treatmentNonios);

    void startActivity();

    void validation(List<TreatmentObtarix> treatmentNonios);

    List<TreatmentObtarix> treatments(List<TreatmentObtarix> treatmentNonios);

    boolean isError(List<TreatmentObtarix> treatmentNonios);

    void setStatusTextLoading(String description);

    List<TreatmentObtarix> erros();
}
