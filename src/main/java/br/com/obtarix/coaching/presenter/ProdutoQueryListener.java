/*
 * Filters a product search list as the user types by passing each changed query text to the search
 * adapter's filter; submitting the query does nothing extra.
 */
package br.com.obtarix.coaching.presenter;

import androidx.appcompat.widget.SearchView;

import br.com.obtarix.util.adapter.RecyclerViewAdapterSearch;

class ProdutoQueryListener implements SearchView.OnQueryTextListener  {

    private final QuestionarioCriterioHandler handler;
    private final RecyclerViewAdapterSearch adapterSearch;

    ProdutoQueryListener(final QuestionarioCriterioHandler handler,
                         final RecyclerViewAdapterSearch adapterSearch) {
        this.handler = handler;
        this.adapterSearch = adapterSearch;
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        adapterSearch.getFilter().filter(s);
        return false;
    }
}
