/*
 * Empty presenter contract for the agenda screen; it declares no methods.
 */
package br.com.obtarix.compromisso.presenter;

public interface AgendaCompromissoPresenter {









}
