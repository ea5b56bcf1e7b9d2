/*
 * Declares what the network-status screen's presenter offers: accessors to attach the
 * VerificacaoStatusRedeActivity and a UtilPresenter, startTest and measureVelocity actions, and
 * adapter, which receives a list of Boolean/String pairs.
 */
package br.com.obtarix.login.presenter;

import br.com.obtarix.login.view.VerificacaoStatusRedeActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface VerificacaoStatusRedePresenter {

    void setClass(VerificacaoStatusRedeActivity verificacaoStatusRedeActivity);
    VerificacaoStatusRedeActivity getVerificacaoStatusRedeActivity();
    void setPresenterUtil(UtilPresenter presenterUtil);
    UtilPresenter getUtilPresenter();

    void startTest();
    void measureVelocity();
    void adapter(List<KeyValuePair<Boolean, String>> list);
}
