/*
 * Lists a client's commercial references, with one row per ReferenciaComercialHunter showing its
 * name, CNPJ and phone. A tap on a row hands that reference to the OnItemSelection listener's
 * onExclude, so the listener decides what removal means. The list is kept by reference and
 * replaced through setItemList.
 */
package br.com.obtarix.hunter.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ReferenciaComercialHunter;
import br.com.obtarix.hunter.presenter.HunterCadastroPresenter;

import java.util.List;

public class RecyclerViewAdapterReferenciaComercial
    extends RecyclerView.Adapter<RecyclerViewAdapterReferenciaComercial.ViewHolder> {

    private OnItemSelection onItemSelection;
    private HunterCadastroPresenter presenter;
    private List<ReferenciaComercialHunter> referenciaComercials;

    public RecyclerViewAdapterReferenciaComercial(HunterCadastroPresenter presenter,
                                                  List<ReferenciaComercialHunter> referenciaComercials) {
        this.presenter = presenter;
        this.referenciaComercials = referenciaComercials;
    }

    /**
     * Returns this adapter; inside an anonymous listener, plain this would mean the listener
     * instead.
     */
    public RecyclerViewAdapterReferenciaComercial getAdapter(){
        return this;
    }

    /**
     * Must be called before any row is tapped, because onClick calls the listener with no null
     * check.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterReferenciaComercial.ViewHolder
    onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View rootView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_view_adapter_referencia_comercial, viewGroup, false);
        return new ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterReferenciaComercial.ViewHolder viewHolder, int position) {

        // All three fields go into plain text views, so a null getter result shows as empty text.
        ReferenciaComercialHunter referenciaComercialHunter = referenciaComercials.get(position);

        viewHolder._nome.setText(referenciaComercialHunter.getNome());
        viewHolder._cnpj.setText(referenciaComercialHunter.getCNPJ());
        viewHolder._tel.setText(referenciaComercialHunter.getTelefone());

        // The tag carries the bound reference, so the click acts on the row's current item even
        // after the holder is recycled.
        viewHolder.itemView.setTag(referenciaComercialHunter);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onExclude((ReferenciaComercialHunter) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return referenciaComercials.size();
    }

    /**
     * Only swaps the list reference; the caller has to notify the adapter for the rows to change.
     */
    public void setItemList(List<ReferenciaComercialHunter> referenciaComercials) {
        this.referenciaComercials = referenciaComercials;
    }

    public interface OnItemSelection {
        void onExclude(ReferenciaComercialHunter referenciaComercialHunter);
    }

    /**
     * Caches the three text views of one row, found once by id when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _nome;
        private AppCompatTextView _cnpj;
        private AppCompatTextView _tel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _nome = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_view_referencia_comercial_app_compat_text_view_nome);
            _cnpj = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_view_referencia_comercial_app_compat_text_view_cnpj);
            _tel = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_view_referencia_comercial_app_compat_text_view_telefone);
        }
    }
}
