package br.com.obtarix.business;

import br.com.obtarix.business.model.Estrutura;

/**
 * Gives the saving code the user's structure and supervisor.
 */
public interface LoadObjectPresenter {

    Estrutura getEstrutura();

    Integer getIdSupervisor();
}
