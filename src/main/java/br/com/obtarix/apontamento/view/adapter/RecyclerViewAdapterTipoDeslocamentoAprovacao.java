/*
 * Shows a list of TipoDeslocamentoAprovacao entries, one row each with its name and description,
 * and reports the tapped row's item to an OnItemSelection callback. The callback is registered
 * through setOnItemSelection and is read only at click time, so it must be set before any row is
 * tapped. setItemList swaps the list reference, and getItemCount treats a null list as zero rows.
 */
package br.com.obtarix.apontamento.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.apontamento.presenter.ApontamentoSubordinadoDetalhePresenter;
import br.com.obtarix.db.TipoDeslocamentoAprovacao;

import java.util.List;

public class RecyclerViewAdapterTipoDeslocamentoAprovacao  extends RecyclerView.Adapter<RecyclerViewAdapterTipoDeslocamentoAprovacao.ViewHolder> implements Filterable {
    private OnItemSelection onItemSelection;
    private ApontamentoSubordinadoDetalhePresenter presenter;
    private List<TipoDeslocamentoAprovacao> tipoDeslocamentoAprovacaos;

    /**
     * Only the reference is replaced; no notify call is made here, so visible rows change at the
     * next notify call or rebind.
     */
    public void setItemList(List<TipoDeslocamentoAprovacao> tipoDeslocamentoAprovacaos) {
        this.tipoDeslocamentoAprovacaos = tipoDeslocamentoAprovacaos;
    }

    /**
     * Receives the item of the row that was tapped.
     */
    public interface OnItemSelection {
        public void onSelection(final TipoDeslocamentoAprovacao tipoDeslocamentoAprovacao);
    }

    /**
     * The callback can be set after binding because each row's listener reads this field when
     * clicked, not when created.
     */
    public void setOnItemSelection(final OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterTipoDeslocamentoAprovacao(final ApontamentoSubordinadoDetalhePresenter presenter, final List<TipoDeslocamentoAprovacao> tipoDeslocamentoAprovacaos) {
        this.presenter = presenter;
        this.tipoDeslocamentoAprovacaos = tipoDeslocamentoAprovacaos;
    }

    @Override
    public RecyclerViewAdapterTipoDeslocamentoAprovacao.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_tipo_deslocamento_aprovado, parent, false);
        return new RecyclerViewAdapterTipoDeslocamentoAprovacao.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterTipoDeslocamentoAprovacao.ViewHolder holder, int position) {
        // The position must lie within the current list, which getItemCount bounds by the list
        // size.
        final TipoDeslocamentoAprovacao tipoDeslocamentoAprovacao = tipoDeslocamentoAprovacaos.get(position);

        holder._app_compat_text_view_title.setText(tipoDeslocamentoAprovacao.getNome());
        holder._app_compat_text_view_description.setText(tipoDeslocamentoAprovacao.getDescricao());

        // The item is stored in the row's tag and read back in onClick, so the callback receives
        // whichever item this recycled row showed last.
        holder.itemView.setTag(tipoDeslocamentoAprovacao);
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final TipoDeslocamentoAprovacao tipoDeslocamentoAprovacao = (TipoDeslocamentoAprovacao) v.getTag();

                onItemSelection.onSelection(tipoDeslocamentoAprovacao);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields 0, so the RecyclerView shows no rows instead of calling size() on
        // null.
        return this.tipoDeslocamentoAprovacaos != null ? this.tipoDeslocamentoAprovacaos.size() : 0;
    }

    @Override
    public Filter getFilter() {
        return null;
    }

    /**
     * Caches the title and description views once per inflated row so that binds skip repeated
     * lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_title;
        private AppCompatTextView _app_compat_text_view_description;

        public ViewHolder(View itemView) {
            super(itemView);
            this._app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_view_adapter_tipo_deslocamento_aprovado_app_compat_text_view_title);
            this._app_compat_text_view_description = itemView.findViewById(R.id.item_recycler_view_adapter_tipo_deslocamento_aprovado_app_compat_text_view_description);
        }
    }
}
