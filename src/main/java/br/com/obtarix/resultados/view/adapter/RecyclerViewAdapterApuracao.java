/*
 * Displays a list of DataStatusMetaApuracao groups, with each row holding its own nested vertical
 * RecyclerView. That nested list shows the group's metaApuracaoList through
 * RecyclerViewAdapterMetaApuracaoDetalhado. The presenter is passed down to the nested adapter and
 * supplies the context for its layout manager. Only objectsCopy is read for binding and counting.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.DataStatusMetaApuracao;
import br.com.obtarix.resultados.presenter.ApuracaoPresenter;

import java.util.List;

public class RecyclerViewAdapterApuracao extends RecyclerView.Adapter<RecyclerViewAdapterApuracao.ViewHolder> {

    private ApuracaoPresenter presenter;

    private List<DataStatusMetaApuracao> objects;

    private List<DataStatusMetaApuracao> objectsList;

    private List<DataStatusMetaApuracao> objectsCopy;

    public RecyclerViewAdapterApuracao(final ApuracaoPresenter presenter, final List<DataStatusMetaApuracao> dataStatusMetaApuracaos) {

        this.presenter = presenter;

        this.objects = dataStatusMetaApuracaos;

        this.objectsList = objects;

        this.objectsCopy = objectsList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_apuracao, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int i) {
        DataStatusMetaApuracao dataStatusMetaApuracao = objectsCopy.get(i);
        // A new nested adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous group's items.
        holder._recyclerView.setAdapter(new RecyclerViewAdapterMetaApuracaoDetalhado(presenter, dataStatusMetaApuracao.metaApuracaoList));
        holder._recyclerView.setHasFixedSize(true);
        holder._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext(), LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView _recyclerView;

        public ViewHolder(View api) {
            super(api);

            this._recyclerView = (RecyclerView) api.findViewById(R.id.item_recycler_view_adapter_apuracao_recycler);
        }
    }

    public void setItemList(final List<DataStatusMetaApuracao> dataStatusMetaApuracao) {
        // Only the displayed list is swapped and no notify call is made here, so the caller has to
        // refresh the adapter for the change to appear.
        this.objectsCopy = dataStatusMetaApuracao;
    }
}
