/*
 * Filters the user multi-choice adapter each time the search text changes; submitting the search
 * adds nothing beyond that.
 */
package br.com.obtarix.processo.presenter;

import androidx.appcompat.widget.SearchView;

import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;

class UsuarioSearchListener implements SearchView.OnQueryTextListener {
    final ProcessoPresenterImplListeners callbacks;
    final RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario;

    UsuarioSearchListener(ProcessoPresenterImplListeners callbacks,
                          RecyclerViewAdapterMultiplaEscolhaUsuario recyclerViewAdapterMultiplaEscolhaUsuario) {
        this.callbacks = callbacks;
        this.recyclerViewAdapterMultiplaEscolhaUsuario = recyclerViewAdapterMultiplaEscolhaUsuario;
    }

    /**
     * Returning false leaves the submit action to the SearchView's default handling.
     */
    @Override public boolean onQueryTextSubmit(String query) { return false; }

    @Override public boolean onQueryTextChange(String newText) {
        // The filter runs on every change, including an empty string when the field is cleared.
        // What an empty query shows depends on the adapter's filter.
        recyclerViewAdapterMultiplaEscolhaUsuario.getFilter().filter(newText);
        return false;
    }
}
