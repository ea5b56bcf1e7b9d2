package br.com.obtarix.estrutura.presenter;

import br.com.obtarix.db.MetodoEstrutura;
import br.com.obtarix.db.UsuarioLogado;

/**
 * What EstruturaTask needs while it refreshes the structure: the logged-in user, and a place to
 * report the method being downloaded.
 */
public interface EstruturaPresenter {

    UsuarioLogado getUsuarioLogado();

    /** Called with each method before its request. */
    void setMetodoEstrutura(MetodoEstrutura metodoEstrutura);

    /** Reads the agenda-only rule for the current method. */
    void getRegra();

}
