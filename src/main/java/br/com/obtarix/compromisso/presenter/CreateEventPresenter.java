/*
 * Contract exposing the subordinate that the event-creation screen works with.
 */
package br.com.obtarix.compromisso.presenter;

import br.com.obtarix.db.Subordinado;

public interface CreateEventPresenter {
    Subordinado getSuboridnado();
}
