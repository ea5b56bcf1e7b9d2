/*
 * Shows a read-only list of HistoricoUltimoPdvIdeal entries, with each row filling three text
 * views from the entry's client, inclusion date and user. Rows have no click handling. The list is
 * read by position on every bind, so a list swapped in through setItemList appears only after the
 * caller notifies the adapter.
 */
package br.com.obtarix.pdvideal.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.HistoricoUltimoPdvIdeal;
import br.com.obtarix.pdvideal.presenter.IdealPresenter;

import java.util.List;

public class RecyclerViewAdapterHistoricoUltimoPdvIdeal extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoUltimoPdvIdeal.ViewHolder> {

    private IdealPresenter presenter;

    private List<HistoricoUltimoPdvIdeal> historicoUltimoPdvIdeals;

    public RecyclerViewAdapterHistoricoUltimoPdvIdeal(IdealPresenter presenter, List<HistoricoUltimoPdvIdeal> historicoUltimoPdvIdeals) {
        this.presenter = presenter;
        this.historicoUltimoPdvIdeals = historicoUltimoPdvIdeals;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)  {
        // Inflated without attaching because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_pdv_ideal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
  
       // Each bind overwrites all three texts, so a recycled row keeps nothing from its previous
       // entry.
       HistoricoUltimoPdvIdeal historicoUltimoPdvIdeal = this.historicoUltimoPdvIdeals.get(position);

       holder._pdv_ideal_cliente.setText(historicoUltimoPdvIdeal.getCliente());
       holder._pdv_ideal_data.setText(historicoUltimoPdvIdeal.getDataInclusao());
       holder._pdv_ideal_usuario.setText(historicoUltimoPdvIdeal.getUsuario());

    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list shows no rows.
        return this.historicoUltimoPdvIdeals.size();
    }

    // Coloca os itens no vetor
    public void setItemList(List<HistoricoUltimoPdvIdeal> historicoUltimoPdvIdeals) {
        // Swaps the reference only and makes no notify call here.
        this.historicoUltimoPdvIdeals = historicoUltimoPdvIdeals;
    }

    // Classe do view holder
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _pdv_ideal_cliente;
        private AppCompatTextView _pdv_ideal_data;
        private AppCompatTextView _pdv_ideal_usuario;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each text view is resolved once per inflated row, and these ids must exist in the
            // history item layout.
            _pdv_ideal_cliente = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_pdv_ideal_titulo_cliente);
            _pdv_ideal_data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_pdv_ideal_data);
            _pdv_ideal_usuario = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_pdv_ideal_usuario);
        }

    }

    // Declaro uma interface com metodo abstrato para tratar o click na tela principal
    public interface OnItemSelection {
        void onStart(Object object);
    }

}
