/*
 * Declares the presenter contract for the screen showing one signature document. It exposes the
 * document, functional area and month/year pair taken from the launching intent, and it opens the
 * signing dialog and downloads the document file. It also shows info dialogs and stores the
 * logged-in user and a helper presenter passed in through setters.
 */
package br.com.obtarix.documento.presenter;

import android.app.Activity;
import android.content.Context;

import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.UsuarioLogado;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.documento.view.ViewDocumentSignatureActivity;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

public interface ViewDocumentSignaturePresenter {

    void setClass(ViewDocumentSignatureActivity viewDocumentSignatureActivity);

    void dialogInfo(String title, String message);

    Context getContext();

    Activity getActivity();

    AreaFuncionalidade getAreaFuncionalidade();

    DocumentoAssinatura getDocumentoAssinatura();

    KeyValuePair<String, String> getMonthYear();

    ViewDocumentSignatureActivity getViewDocumentSignatureActivity();

    void dialogSign();

    void download();

    void setUtilPresenter(UtilPresenter utilPresenter);

    UtilPresenter getUtilPresenter();

    void setUsuarioLogado(UsuarioLogado usuarioLogado);

    UsuarioLogado getUsuarioLogado();
}
