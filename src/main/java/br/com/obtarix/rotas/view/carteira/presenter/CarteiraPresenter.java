/*
 * Gives access to the functional area of the client-portfolio screen.
 */
package br.com.obtarix.rotas.view.carteira.presenter;

import br.com.obtarix.db.AreaFuncionalidade;

public interface CarteiraPresenter {

    AreaFuncionalidade getAreaFuncionalidade();
}
