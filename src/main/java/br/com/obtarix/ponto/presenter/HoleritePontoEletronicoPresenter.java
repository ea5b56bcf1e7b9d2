/*
 * Contract the payslip activity relies on: context, activity, the util helper and logged user it
 * is given, the signature dialog, and the month/year pair, functional area and document read from
 * the launching intent.
 */
package br.com.obtarix.ponto.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface HoleritePontoEletronicoPresenter{

    Context getContext();
    Activity getActivity();
    void setUtilPresenter(UtilPresenter utilPresenter);
    UtilPresenter getUtilPresenter();
    UsuarioLogado getUsuarioLogado();
    void setUsuarioLogado(UsuarioLogado usuarioLogado);
    void dialogSign();
    /**
     * The key is the month and the value is the year.
     */
    KeyValuePair<String,String> getMonthYear();
    AreaFuncionalidade getAreaFuncionalidade();
    DocumentoAssinatura getDocumentoAssinatura();

}
