/*
 * Shows one card per RelatorioCalculoMeta, each with its tipo-indicador title, a tab strip and a
 * nested RecyclerView that lists that item's rows. onBindViewHolder fills the nested list with the
 * detail rows and stores the bound item on the TabLayout's tag. The tab listener set up in the
 * ViewHolder reads that tag back to pick which list to show. A tab tagged 1 shows the detail rows
 * through RecyclerViewAdapterCalculoMetaIndicador. Any other tag shows the synthetic rows through
 * RecyclerViewAdapterCalculoMetaIndicadorSintetico and switches the two topic layouts to match.
 */
package br.com.obtarix.resultados.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.RelatorioCalculoMeta;
import br.com.obtarix.resultados.presenter.MetaPresenter;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class RecyclerViewAdapterCalculoMeta extends RecyclerView.Adapter<RecyclerViewAdapterCalculoMeta.ViewHolder> {

    /**
     * Backing list read by position in onBindViewHolder and sized by getItemCount.
     */
    private List<RelatorioCalculoMeta> relatorioCalculoMetas;
    /**
     * Gives the Context for the nested layout managers and the login colour for the tab indicator.
     */
    private MetaPresenter presenter;

    public RecyclerViewAdapterCalculoMeta(MetaPresenter presenter, List<RelatorioCalculoMeta> relatorioCalculoMetas) {
        this.presenter = presenter;
        this.relatorioCalculoMetas = relatorioCalculoMetas;
    }

    @Override
    public RecyclerViewAdapterCalculoMeta.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_calculo_meta_tipo_indicador, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        // Indexes straight into the list, so position must be below getItemCount().
        final RelatorioCalculoMeta relatorioCalculoMeta = relatorioCalculoMetas.get(position);

        holder._titulo.setText(relatorioCalculoMeta.getTipoIndicador());

        // Called before the detail list is read, so the nested adapter gets the list as it stands
        // after the reset.
        relatorioCalculoMeta.resetRelatorioCalculoMetaDetalheList();

        // A fresh nested adapter is built on every bind, so a recycled holder never keeps rows
        // from the item it showed before.
        RecyclerViewAdapterCalculoMetaIndicador recyclerViewAdapterCalculoMetaIndicador = new RecyclerViewAdapterCalculoMetaIndicador(relatorioCalculoMeta.getRelatorioCalculoMetaDetalheList());

        // The tab listener is created once per ViewHolder, but the holder is reused for different
        // positions. Storing the current item here is how the listener finds the item it must read
        // when a tab is tapped.
        holder._tabLayout.setTag(relatorioCalculoMeta);

        holder._recyclerView.setHasFixedSize(true);
        // Each bind also installs a new LinearLayoutManager, so the nested list always lays out
        // vertically from the presenter's Context.
        holder._recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
        holder._recyclerView.setAdapter(recyclerViewAdapterCalculoMetaIndicador);
    }

    @Override
    public int getItemCount() {
        return relatorioCalculoMetas.size();
    }

    /**
     * Only swaps the list reference; the RecyclerView picks up the new size and rows once the
     * adapter is notified of the change.
     */
    public void setItemList(List<RelatorioCalculoMeta> relatorioCalculoMetas)
    {
        this.relatorioCalculoMetas = relatorioCalculoMetas;
    }


    /**
     * Inner (non-static) class so that it can reach the outer presenter for the colour and the
     * Context.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView _titulo;
        private RecyclerView _recyclerView;
        /**
         * The detail and synthetic topic layouts are toggled as a pair: one is VISIBLE and the
         * other GONE, decided by the tab tag.
         */
        private LinearLayout _topic_calculo_detalhado;
        private LinearLayout _topic_calculo_sintetico;
        private TabLayout _tabLayout;

        public ViewHolder(View itemView) {
            super(itemView);

            _titulo = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_tipo_indicador_app_compat_text_view_titulo);
            _recyclerView = itemView.findViewById(R.id.item_recycler_adapter_calculo_meta_indicador_recycler_view);

            _topic_calculo_detalhado = itemView.findViewById(R.id.item_recycler_view_adapter_topic_calculo_detalhado);
            _topic_calculo_sintetico = itemView.findViewById(R.id.item_recycler_view_adapter_topic_calculo_sintetico);

            _tabLayout = itemView.findViewById(R.id.activity_app_base_tabs);

            // The Integer tag 1 marks the detail tab; both listener callbacks branch on this tag
            // value.
            _tabLayout.addTab(_tabLayout.newTab().setTag(1).setText("Cálculo Detalhe"));

            _tabLayout.getTag();

            // The indicator colour comes from the logged-in user's primary colour, so the
            // presenter must already hold a login when holders are created.
            _tabLayout.setSelectedTabIndicatorColor(presenter.getLogin().primary());

            _tabLayout.setTabMode(TabLayout.MODE_FIXED);

            // The first tab is selected before the listener is attached, so this selection does
            // not reach the listener. The initial list comes from onBindViewHolder instead.
            TabLayout.Tab tab = _tabLayout.getTabAt(0);

            if (tab != null)
                tab.select();

            _tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    // Reads the item that the most recent onBindViewHolder stored on this holder's
                    // TabLayout.
                    RelatorioCalculoMeta relatorioCalculoMeta = (RelatorioCalculoMeta) _tabLayout.getTag();

                    // For example, the tab tagged 1 gives true here: the detail topic becomes
                    // VISIBLE, the synthetic topic GONE, and the nested list shows the detail
                    // rows.
                    if (((Integer)tab.getTag()).equals(1))
                    {
                        _topic_calculo_detalhado.setVisibility(View.VISIBLE);
                        _topic_calculo_sintetico.setVisibility(View.GONE);

                        RecyclerViewAdapterCalculoMetaIndicador recyclerViewAdapterCalculoMetaIndicador = new RecyclerViewAdapterCalculoMetaIndicador(relatorioCalculoMeta.getRelatorioCalculoMetaDetalheList());

                        _recyclerView.setHasFixedSize(true);
                        _recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                        _recyclerView.setAdapter(recyclerViewAdapterCalculoMetaIndicador);

                        recyclerViewAdapterCalculoMetaIndicador.notifyDataSetChanged();

                    } else {

                        _topic_calculo_sintetico.setVisibility(View.VISIBLE);
                        _topic_calculo_detalhado.setVisibility(View.GONE);

                        // The synthetic branch gives the nested list a different adapter type over
                        // getCalculoMetaSinteticoList(), replacing the detail adapter.
                        RecyclerViewAdapterCalculoMetaIndicadorSintetico recyclerViewAdapterCalculoMetaIndicadorSintetico = new RecyclerViewAdapterCalculoMetaIndicadorSintetico(relatorioCalculoMeta.getCalculoMetaSinteticoList());

                        _recyclerView.setHasFixedSize(true);
                        _recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                        _recyclerView.setAdapter(recyclerViewAdapterCalculoMetaIndicadorSintetico);

                        recyclerViewAdapterCalculoMetaIndicadorSintetico.notifyDataSetChanged();

                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                    AreaFuncionalidade areaFuncionalidade = (AreaFuncionalidade) tab.getTag();
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                    RelatorioCalculoMeta relatorioCalculoMeta = (RelatorioCalculoMeta) _tabLayout.getTag();

                    // Here the test is against 2, not 1. Reselecting the tab tagged 1 falls into
                    // the else branch, which shows the detail rows again. That matches what
                    // onTabSelected shows for the same tab.
                    if (((Integer)tab.getTag()).equals(2))
                    {
                        _topic_calculo_detalhado.setVisibility(View.GONE);
                        _topic_calculo_sintetico.setVisibility(View.VISIBLE);

                        RecyclerViewAdapterCalculoMetaIndicadorSintetico recyclerViewAdapterCalculoMetaIndicadorSintetico = new RecyclerViewAdapterCalculoMetaIndicadorSintetico(relatorioCalculoMeta.getCalculoMetaSinteticoList());

                        _recyclerView.setHasFixedSize(true);
                        _recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                        _recyclerView.setAdapter(recyclerViewAdapterCalculoMetaIndicadorSintetico);

                        recyclerViewAdapterCalculoMetaIndicadorSintetico.notifyDataSetChanged();

                    } else {

                        _topic_calculo_sintetico.setVisibility(View.GONE);
                        _topic_calculo_detalhado.setVisibility(View.VISIBLE);

                        // Rebuilds the detail adapter rather than reusing the one from bind, so
                        // the list reflects the item's current detail rows.
                        RecyclerViewAdapterCalculoMetaIndicador recyclerViewAdapterCalculoMetaIndicador = new RecyclerViewAdapterCalculoMetaIndicador(relatorioCalculoMeta.getRelatorioCalculoMetaDetalheList());

                        _recyclerView.setHasFixedSize(true);
                        _recyclerView.setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                        _recyclerView.setAdapter(recyclerViewAdapterCalculoMetaIndicador);

                        recyclerViewAdapterCalculoMetaIndicador.notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
