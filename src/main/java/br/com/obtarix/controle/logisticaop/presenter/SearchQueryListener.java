/*
 * Filters a multiple-choice user list as the search text changes, by passing each new query to the
 * adapter's Filter.
 */
package br.com.obtarix.controle.logisticaop.presenter;

import androidx.appcompat.widget.SearchView;

import br.com.obtarix.controle.logisticaop.view.adapter.RecyclerViewAdapterMultiplaEscolhaUsuario;

class SearchQueryListener implements SearchView.OnQueryTextListener {
    final QuestionarioListener outer;

    final RecyclerViewAdapterMultiplaEscolhaUsuario adapter;

    SearchQueryListener(final QuestionarioListener outer, final RecyclerViewAdapterMultiplaEscolhaUsuario adapter) {
        this.outer = outer;
        this.adapter = adapter;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false on submit leaves the SearchView's default handling in place; filtering
        // has already happened while typing.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        adapter.getFilter().filter(query);
        return false;
    }
}
