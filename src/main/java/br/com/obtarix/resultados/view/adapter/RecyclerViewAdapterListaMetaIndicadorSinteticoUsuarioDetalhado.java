/*
 * Binds MetaIndicadorSinteticoUsuarioDetalhado records to rows that show an indicator label and
 * its value. All three list fields keep the constructor's list, and both binding and the item
 * count read objectsCopy. No method here replaces the list after construction. The hierarchy
 * adapter creates one of these per row to fill that row's horizontal inner list.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.MetaIndicadorSinteticoUsuarioDetalhado;
import br.com.obtarix.resultados.presenter.MetaHierarquiaPresenter;

import java.util.List;

public class RecyclerViewAdapterListaMetaIndicadorSinteticoUsuarioDetalhado extends RecyclerView.Adapter<RecyclerViewAdapterListaMetaIndicadorSinteticoUsuarioDetalhado.ViewHolder> {

    private MetaHierarquiaPresenter presenter;
    private List<MetaIndicadorSinteticoUsuarioDetalhado> objects;
    private List<MetaIndicadorSinteticoUsuarioDetalhado> objectsList;
    /**
     * objects, objectsList and objectsCopy all hold the same list reference passed to the
     * constructor.
     */
    private List<MetaIndicadorSinteticoUsuarioDetalhado> objectsCopy;

    public RecyclerViewAdapterListaMetaIndicadorSinteticoUsuarioDetalhado(MetaHierarquiaPresenter presenter, List<MetaIndicadorSinteticoUsuarioDetalhado> metaIndicadorSinteticoUsuarioDetalhados) {
        this.presenter = presenter;
        this.objects = metaIndicadorSinteticoUsuarioDetalhados;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_list_meta_indicador_sintetico_usuario_detalhado, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Position i indexes objectsCopy directly. It stays valid because getItemCount reports the
        // size of that same list.
        MetaIndicadorSinteticoUsuarioDetalhado metaIndicadorSinteticoUsuarioDetalhado = this.objectsCopy.get(i);
        viewHolder._app_compat_text_view_indicador.setText(metaIndicadorSinteticoUsuarioDetalhado.getIndicador());
        viewHolder._app_compat_text_view_valor.setText(metaIndicadorSinteticoUsuarioDetalhado.getValor());
    }

    @Override
    public int getItemCount() {
        // An empty list gives a count of 0, so no rows are created and onBindViewHolder is never
        // called.
        return this.objectsCopy.size();
    }

    /**
     * Holds the two text views, looked up once per inflated row, so each bind only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_indicador;
        private AppCompatTextView _app_compat_text_view_valor;

        public ViewHolder(View itemView) {
            super(itemView);

            this._app_compat_text_view_indicador = itemView.findViewById(R.id.item_recycler_view_adapter_list_meta_indicador_sintetico_usuario_detalhado_indicador);
            this._app_compat_text_view_valor = itemView.findViewById(R.id.item_recycler_view_adapter_list_meta_indicador_sintetico_usuario_detalhado_valor);
        }

    }

}
