/*
 * Implements the agenda presenter contract with a constructor that takes the agenda activity but
 * stores nothing from it.
 */
package br.com.obtarix.compromisso.presenter;

import br.com.obtarix.compromisso.view.AgendaCompromissoActivity;

public class AgendaCompromissoPresenterImpl implements AgendaCompromissoPresenter{

    public AgendaCompromissoPresenterImpl(AgendaCompromissoActivity agendaCompromissoActivity) {
    }






}
