/*
 * Renders one row per KeyValuePair. The key becomes the row's title, and the value, a list of
 * AreaFuncionalidade, fills a nested four-column grid inside the row. The presenter supplies the
 * context for each grid's layout manager and is passed down to the inner adapter.
 */
package br.com.obtarix.perfil.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.perfil.presenter.ContaPerfilPresenter;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterContaPerfil extends RecyclerView.Adapter<RecyclerViewAdapterContaPerfil.ViewHolder> {

    private ContaPerfilPresenter presenter;
    /**
     * Holds raw KeyValuePair entries. Binding casts each value to List<AreaFuncionalidade>, so
     * every entry must hold that list type.
     */
    private List<KeyValuePair> keyValuePairs;

    public RecyclerViewAdapterContaPerfil(ContaPerfilPresenter presenter, List<KeyValuePair> keyValuePairs) {
        this.presenter = presenter;
        this.keyValuePairs = keyValuePairs;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_adapter_conta_perfil, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        KeyValuePair keyValuePair = keyValuePairs.get(i);
        viewHolder._title.setText(keyValuePair.getKey().toString());
        viewHolder._recyclerView.setHasFixedSize(true);
        // Each bind installs a fresh GridLayoutManager with 4 spans and a new inner adapter. This
        // keeps a recycled row from showing the previous group's items.
        viewHolder._recyclerView.setLayoutManager(new GridLayoutManager(presenter.getContext(), 4));
        viewHolder._recyclerView.setAdapter(new RecylcerViewAdapterAreaFuncionalidadePerfil(presenter, (List<AreaFuncionalidade>) keyValuePair.getValue()));
    }

    @Override
    public int getItemCount() {
        return keyValuePairs.size();
    }

    /**
     * Replaces only the list reference. The caller must then call notifyDataSetChanged, as
     * ContaPerfilPresenterImpl.adapter() does.
     */
    public void setItem(List<KeyValuePair> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _title;
        private RecyclerView _recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this._title = (AppCompatTextView) itemView.findViewById(R.id.item_adapter_conta_perfil_title);
            this._recyclerView = (RecyclerView) itemView.findViewById(R.id.item_adapter_conta_perfil_recycler_view);
        }
    }
}
