/*
 * Binds MetaApuracao records to rows of eight text columns, each filled from the matching
 * MetaApuracao getter. Binding and the item count use objectsCopy, which setItemList can replace.
 * The other two list fields keep the list given to the constructor.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaApuracao;
import br.com.obtarix.resultados.presenter.ApuracaoPresenter;

import java.util.List;

public class RecyclerViewAdapterMetaApuracaoDetalhado extends RecyclerView.Adapter<RecyclerViewAdapterMetaApuracaoDetalhado.ViewHolder> {

    private ApuracaoPresenter presenter;
    private List<MetaApuracao> objects;
    private List<MetaApuracao> objectsList;
    /**
     * Starts as the constructor's list and is the only list read when binding or counting rows.
     */
    private List<MetaApuracao> objectsCopy;

    public RecyclerViewAdapterMetaApuracaoDetalhado(ApuracaoPresenter presenter, List<MetaApuracao> metaApuracao) {
        this.presenter = presenter;
        this.objects = metaApuracao;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_meta_apuracao_detalhado, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Display row i maps straight to element i of objectsCopy, with no sorting or filtering in
        // between.
        MetaApuracao metaApuracao = this.objectsCopy.get(i);
        viewHolder._cod_fil.setText(metaApuracao.getFilial());
        viewHolder._agente_comercial.setText(metaApuracao.getUsuario());
        viewHolder._obj_rs.setText(metaApuracao.getObjetivo());
        viewHolder._fat_rs.setText(metaApuracao.getFaturamento());
        viewHolder._cob_fat.setText(metaApuracao.getCobrancaFaturamento());
        viewHolder._troca_ponderado.setText(metaApuracao.getTrocaPonderado());
        viewHolder._troca_real.setText(metaApuracao.getTrocaReal());
        viewHolder._cob_troca.setText(metaApuracao.getCobrancaTroca());
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Only the displayed list changes, and nothing is notified here. The caller must call
     * notifyDataSetChanged or a similar method afterwards for the rows to redraw. objects and
     * objectsList keep the earlier list.
     */
    public void setItemList(List<MetaApuracao> metaApuracaos) {
        this.objectsCopy = metaApuracaos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * The eight columns are looked up once when the row view is created and are reused on
         * every rebind of that holder.
         */
        private AppCompatTextView _cod_fil, _agente_comercial, _obj_rs, _fat_rs, _cob_fat, _troca_ponderado, _troca_real, _cob_troca;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each lookup must resolve to an AppCompatTextView in the item layout, or the explicit
            // cast fails while the holder is being built.
            this._cod_fil = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_cod_fil);
            this._agente_comercial = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_agente_comercial);
            this._obj_rs = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_obj_rs);
            this._fat_rs = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_fat_rs);
            this._cob_fat = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_cob_fat);
            this._troca_ponderado = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_troca_ponderado);
            this._troca_real = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_troca_real);
            this._cob_troca = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_meta_apuracao_detalhado_cob_troca);
        }
    }
}
