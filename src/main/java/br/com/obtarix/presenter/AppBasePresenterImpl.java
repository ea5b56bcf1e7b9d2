/*
 * Caches the login and logged-in user on first request, so later calls reuse the same objects.
 * getUpdateUsuarioLogado fetches the user again, but only once a user has been cached.
 */
package br.com.obtarix.presenter;

import android.content.Context;

import br.com.obtarix.db.Login;
import br.com.obtarix.db.UsuarioLogado;

public class AppBasePresenterImpl implements AppBasePresenter {

    private Context _context;
    private Login login;
    private UsuarioLogado usuarioLogado;

    public AppBasePresenterImpl(Context context){
        this._context = context;
    }


    @Override
    public Login getLogin() {
        if(login==null)
        {
            login = Login.getLogin();
        }
        return login;
    }

    @Override
    public UsuarioLogado getUsuarioLogado() {
        if(usuarioLogado==null)
        {
            usuarioLogado = UsuarioLogado.getUsuario();
        }
        return usuarioLogado;
    }

    @Override
    public UsuarioLogado getUpdateUsuarioLogado() {
        // When nothing is cached, the reload is skipped and null is returned, so call
        // getUsuarioLogado first.
        if(usuarioLogado!=null)
        {
            usuarioLogado = UsuarioLogado.getUsuario();
        }

        return usuarioLogado;
    }
}
