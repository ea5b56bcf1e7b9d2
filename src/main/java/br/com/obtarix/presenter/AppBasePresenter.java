/*
 * Contract exposing the current login and logged-in user, plus a reloaded user.
 */
package br.com.obtarix.presenter;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;

public interface AppBasePresenter {
    Login getLogin();
    UsuarioLogado getUsuarioLogado();
    UsuarioLogado getUpdateUsuarioLogado();
}
