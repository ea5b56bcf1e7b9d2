/*
 * Binds MetaIndicadorSinteticoUsuarioDetalhado records to rows of indicator and value text. It is
 * built from a Context instead of a presenter. The Context is only stored and exposed through
 * getContext, while inflation uses the parent view's own context.
 */
package br.com.obtarix.resultados.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioDetalhado;

import java.util.List;

public class RecyclerViewAdapterMetaIndicadorSinteticoUsuarioDetalhado extends RecyclerView.Adapter<RecyclerViewAdapterMetaIndicadorSinteticoUsuarioDetalhado.ViewHolder> {

    /**
     * Kept for callers through getContext. Nothing in this adapter reads it for inflation or
     * binding.
     */
    private Context context;
    private List<MetaIndicadorSinteticoUsuarioDetalhado> objects;
    private List<MetaIndicadorSinteticoUsuarioDetalhado> objectsList;
    private List<MetaIndicadorSinteticoUsuarioDetalhado> objectsCopy;

    public RecyclerViewAdapterMetaIndicadorSinteticoUsuarioDetalhado(Context context, List<MetaIndicadorSinteticoUsuarioDetalhado> metaIndicadorSinteticoUsuarioDetalhados) {
        this.context = context;
        this.objects = metaIndicadorSinteticoUsuarioDetalhados;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    public Context getContext() {
        return this.context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_meta_indicador_sintetico_usuario_detalhado, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Reads from objectsCopy, which always holds the constructor's list because no method here
        // reassigns it.
        MetaIndicadorSinteticoUsuarioDetalhado metaIndicadorSinteticoUsuarioDetalhado = this.objectsCopy.get(i);

        viewHolder._app_compat_text_view_indicador.setText(metaIndicadorSinteticoUsuarioDetalhado.getIndicador());
        viewHolder._app_compat_text_view_valor.setText(metaIndicadorSinteticoUsuarioDetalhado.getValor());
    }

    /**
     * The count comes from the same list used for binding, so positions 0 to size minus 1 map to
     * elements that exist.
     */
    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_indicador;
        private AppCompatTextView _app_compat_text_view_valor;

        /**
         * Resolves both text views once per created row, so onBindViewHolder only updates their
         * text.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            this._app_compat_text_view_indicador = itemView.findViewById(R.id.item_recycler_view_adapter_meta_indicador_sintetico_usuario_detalhado_indicador);
            this._app_compat_text_view_valor = itemView.findViewById(R.id.item_recycler_view_adapter_meta_indicador_sintetico_usuario_detalhado_valor);
        }
    }

}
