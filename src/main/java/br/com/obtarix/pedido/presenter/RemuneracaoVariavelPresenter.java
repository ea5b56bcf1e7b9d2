/*
 * Declares the contract a variable-pay screen uses to hand its activity, logged-in user and
 * utility presenter to a presenter, read them back, get the current month and year, and build the
 * tab list from bonus groups paired with their achieved results.
 */
package br.com.obtarix.pedido.presenter;

import br.com.obtarix.db.BonusVendas;
import br.com.obtarix.db.RealizadoBonusVendas;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.pedido.view.remuneracaovariavel.RemuneracaoVariavelActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public interface RemuneracaoVariavelPresenter {

    void setClass(RemuneracaoVariavelActivity remuneracaoVariavelActivity);
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void setPresenterUtil(UtilPresenter presenterUtil);

    UtilPresenter getPresenterUtil();
    UsuarioLogado getUsuarioLogado();
    RemuneracaoVariavelActivity getYouClass();
    KeyValuePair<String, String> getMonthYear();

    void adapter(List<KeyValuePair<KeyValuePair<BonusVendas, List<BonusVendas>>, List<RealizadoBonusVendas>>> items);
}
