/*
 * Shows one row per BonusVendas entry, with the indicator text followed by a colon and the value
 * beside it. Rows read objectsCopy, which here refers to the same list passed in, and there is no
 * filtering or click handling. RecyclerViewAdapterTabRemuneracaoVariavel creates one of these for
 * each card as the nested list.
 */
package br.com.obtarix.pedido.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.BonusVendas;

import java.util.List;

public class RecyclerViewAdapterTabRemuneracaoIndicador extends RecyclerView.Adapter<RecyclerViewAdapterTabRemuneracaoIndicador.ViewHolder>  {

    private List<BonusVendas> objects;
    private List<BonusVendas> objectsList;
    private List<BonusVendas> objectsCopy;

    public RecyclerViewAdapterTabRemuneracaoIndicador(List<BonusVendas> bonusVendas) {
        this.objects = bonusVendas;
        this.objectsList = this.objects;
        // All three fields point at the constructor's list, so a change to that list shows after
        // the next notify.
        this.objectsCopy = this.objectsList;
    }

    public RecyclerViewAdapterTabRemuneracaoIndicador.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int i) {
        return new RecyclerViewAdapterTabRemuneracaoIndicador.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_renumeracao_indicador, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position indexes the list directly, one row per element.
        BonusVendas bonusVendas = this.objectsCopy.get(position);
        // A colon is appended to form a label, so an indicator "X" is shown as "X:".
        holder._app_compat_text_view_indicador.setText(bonusVendas.getIndicador() + ":");
        holder._app_compat_text_view_valor.setText(bonusVendas.getValor());
    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_indicador;
        private AppCompatTextView _app_compat_text_view_valor;

        public ViewHolder(View view) {
            super(view);

            this._app_compat_text_view_indicador = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_tab_remuneracao_indicador_variavel_app_compat_text_view_indicador);
            this._app_compat_text_view_valor = (AppCompatTextView) view.findViewById(R.id.item_recycler_view_adapter_tab_remuneracao_indicador_variavel_app_compat_text_view_valor);
        }
    }
}
