/*
 * Binds a compact list of PainelEquipeDetalhe rows showing date, time, the location type coloured
 * with the item's hex colour, and the client when one is present. All three list fields alias the
 * constructor's list. Rows and count are read from objectsCopy, which setItem replaces without
 * touching the other fields or notifying the view. Tapping a row passes the item to the
 * presenter's detalheTwo.
 */
package br.com.obtarix.rotas.view.painel.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PainelEquipeDetalhe;
import br.com.obtarix.rotas.view.painel.presenter.PainelEquipeDetalhePresenter;

import java.util.List;

public class RecyclerViewAdapterPainelEquipeDetalheOne extends RecyclerView.Adapter<RecyclerViewAdapterPainelEquipeDetalheOne.ViewHolder> {

    private PainelEquipeDetalhePresenter presenter;

    private List<PainelEquipeDetalhe> objects;
    private List<PainelEquipeDetalhe> objectsList;
    private List<PainelEquipeDetalhe> objectsCopy;

    public RecyclerViewAdapterPainelEquipeDetalheOne(PainelEquipeDetalhePresenter presenter, List<PainelEquipeDetalhe> painelEquipeDetalhes) {
        this.presenter = presenter;
        this.objects = painelEquipeDetalhes;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    /**
     * Holds the four text views of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _detalhe_one_data;
        private AppCompatTextView _detalhe_one_hora;
        private AppCompatTextView _detalhe_one_titulo;
        private AppCompatTextView _detalhe_one_descricao;

        public ViewHolder(View itemView) {
            super(itemView);
            this._detalhe_one_data = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_one_data);
            this._detalhe_one_hora = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_one_hora);
            this._detalhe_one_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_one_titulo);
            this._detalhe_one_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_painel_equipe_detalhe_one_descricao);
        }
    }

    @Override
    public RecyclerViewAdapterPainelEquipeDetalheOne.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_painel_equipe_detalhe_one, parent, false);
        return new RecyclerViewAdapterPainelEquipeDetalheOne.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes objectsCopy, the same list that getItemCount sizes.
        PainelEquipeDetalhe painelEquipeDetalhe = objectsCopy.get(position);

        holder._detalhe_one_data.setText(painelEquipeDetalhe.getDataInclusao());
        holder._detalhe_one_hora.setText(painelEquipeDetalhe.getHoras());
        holder._detalhe_one_titulo.setText(painelEquipeDetalhe.getTipoLocalizacao());

        // The title's text colour is the item's hex colour converted by getColorToHex.
        holder._detalhe_one_titulo.setTextColor(presenter.getUtilPresenter().getColorToHex(painelEquipeDetalhe.getCor()));

        // Text and visibility are set together. When the client is null or empty, the view is
        // hidden and any older text it keeps stays invisible.
        if (painelEquipeDetalhe.getCliente() != null && !painelEquipeDetalhe.getCliente().isEmpty()) {
            holder._detalhe_one_descricao.setText(painelEquipeDetalhe.getCliente());
            holder._detalhe_one_descricao.setVisibility(View.VISIBLE);
        } else {
            holder._detalhe_one_descricao.setVisibility(View.GONE);
        }
        // The tag lets the listener read the item of the row as currently bound, even after the
        // holder is recycled.
        holder.itemView.setTag(painelEquipeDetalhe);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PainelEquipeDetalhe painelEquipeDetalhe = (PainelEquipeDetalhe) view.getTag();
                presenter.detalheTwo(painelEquipeDetalhe);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Swaps only the displayed list; the caller must notify the adapter before the new rows
     * appear.
     */
    public void setItem(List<PainelEquipeDetalhe> painelEquipeDetalhes) {
        this.objectsCopy = painelEquipeDetalhes;
    }
}
