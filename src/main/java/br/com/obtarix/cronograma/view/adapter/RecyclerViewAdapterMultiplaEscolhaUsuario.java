package br.com.obtarix.cronograma.view.adapter;

import java.util.List;

import br.com.obtarix.db.UsuarioMultiplaEscolha;

/**
 * The "multiple choice of users" list under the name the checklist imports: the same adapter as
 * controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario (selection, OnItemSelection,
 * search filter).
 */
public class RecyclerViewAdapterMultiplaEscolhaUsuario
        extends br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario {

    public RecyclerViewAdapterMultiplaEscolhaUsuario(List<UsuarioMultiplaEscolha> objectList) {
        super(objectList);
    }
}
