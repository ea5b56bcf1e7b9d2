/*
 * Lists attendance detail records, each showing its criterion after a bold "Nome: " label and its
 * response action after a bold "Quantidade: " label, with a delete control on every row. A delete
 * tap removes the record through its own delete method and then calls the owner's no-argument
 * callback. The owner can then pass a fresh list to setItemList and trigger a redraw. No filtering
 * is kept: binding and count read the single list.
 */
package br.com.obtarix.atendimento.view.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AtendimentoDetalhe;

import java.util.List;

public class RecyclerViewAdapterCriterioRespostaAcao extends RecyclerView.Adapter<RecyclerViewAdapterCriterioRespostaAcao.ViewHolder> {

    private List<AtendimentoDetalhe> atendimentoDetalhes;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterCriterioRespostaAcao(List<AtendimentoDetalhe> atendimentoDetalhes) {
        this.atendimentoDetalhes = atendimentoDetalhes;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_resposta_acao, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AtendimentoDetalhe atendimentoDetalhe  = atendimentoDetalhes.get(position);
        // Label texts and bold style are set on every bind along with the values, so a recycled
        // row always shows the same labels.
        holder._title_txt.setText("Nome: ");
        holder._title_txt.setTypeface(Typeface.DEFAULT_BOLD);
        holder._description_txt.setText("Quantidade: ");
        holder._description_txt.setTypeface(Typeface.DEFAULT_BOLD);
        holder._title.setText(atendimentoDetalhe.getCriterio());
        holder._description.setText(atendimentoDetalhe.getRespostaAcao());

        // The tag carries the record to the click, so the listener deletes the record now bound to
        // this recycled row.
        holder._icon_delete_ll.setTag(atendimentoDetalhe);
        holder._icon_delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtendimentoDetalhe atendimentoDetalhe = (AtendimentoDetalhe) v.getTag();
                // Deletion runs before the callback, so the owner already sees the record gone
                // when it reloads.
                atendimentoDetalhe.delete();
                // onItemSelection must be set before any delete tap, since it is called without a
                // null check.
                onItemSelection.onSelection();
            }
        });
    }

    @Override
    public int getItemCount() {
        return atendimentoDetalhes.size();
    }

    /**
     * Replaces the list only and does not call notifyDataSetChanged, so the caller has to trigger
     * the redraw.
     */
    public void setItemList(List<AtendimentoDetalhe> atendimentoDetalhes) {
        this.atendimentoDetalhes = atendimentoDetalhes;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView _title_txt;
        AppCompatTextView _title;
        AppCompatTextView _description_txt;
        AppCompatTextView _description;
        /**
         * Clicks are wired to this wrapping layout; the icon inside it has no listener of its own.
         */
        LinearLayout _icon_delete_ll;
        AppCompatImageView _icon_delete;

        ViewHolder(View view) {
            super(view);
            _title_txt = view.findViewById(R.id.item_recycler_adapter_resposta_acao_title_txt);
            _title = view.findViewById(R.id.item_recycler_adapter_resposta_acao_title);
            _description_txt = view.findViewById(R.id.item_recycler_adapter_resposta_acao_description_txt);
            _description = view.findViewById(R.id.item_recycler_adapter_resposta_acao_description);
            _icon_delete_ll = view.findViewById(R.id.item_recycler_adapter_resposta_acao_icon_delete_ll);
            _icon_delete = view.findViewById(R.id.item_recycler_adapter_resposta_acao_icon_delete);

        }
    }

    public interface OnItemSelection {
        void onSelection();
    }

}
