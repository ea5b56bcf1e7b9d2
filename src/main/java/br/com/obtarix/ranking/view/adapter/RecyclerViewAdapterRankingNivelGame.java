/*
 * Builds a two-level list of game levels. Each outer row shows one NivelGame, with an icon chosen
 * by level type, a name and points. Each row also holds a three-column grid of the NivelGame list
 * paired with that level. The grid gets a fresh RecyclerViewAdapterRankingNivelGameOrdem on every
 * bind, with the same presenter, which also supplies the icons and the Context for the grid
 * layout. The list of pairs is taken once in the constructor and there is no setter, so changing
 * what is shown means a new adapter or changing that list in place.
 */
package br.com.obtarix.ranking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.NivelGame;
import br.com.obtarix.ranking.presenter.RankingPresenter;
import br.com.obtarix.util.enums.EnumTipoNivelGame;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterRankingNivelGame
        extends RecyclerView.Adapter<RecyclerViewAdapterRankingNivelGame.ViewHolder>{

    private RankingPresenter presenter;
    /**
     * Each pair's key is the level shown in the outer row and its value holds the levels shown in
     * that row's grid; the list is held by reference, not copied.
     */
    private List<KeyValuePair<NivelGame, List<NivelGame>>> keyValuePairs;

    public RecyclerViewAdapterRankingNivelGame(RankingPresenter presenter,
                                               List<KeyValuePair<NivelGame, List<NivelGame>>> keyValuePairs){
        this.presenter = presenter;
        this.keyValuePairs = keyValuePairs;
    }

    /**
     * Caches the icon, the two text views and the nested RecyclerView of one outer row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_image_view_nivel;
        private AppCompatTextView _app_compat_image_view_pontuacao;
        private RecyclerView _recycler_view;

        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_image_view_icon = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_app_compat_image_view_icon_nivel);
            _app_compat_image_view_nivel = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_app_compat_text_view_nome);
            _app_compat_image_view_pontuacao = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_app_compat_text_view_nome_pontuacao);
            _recycler_view = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_recycler_view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_ranking_nivel_game, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // i stays below getItemCount, which is the size of this same list.
        KeyValuePair<NivelGame, List<NivelGame>> nivelGame = keyValuePairs.get(i);

        // The key's type is matched against OURO, PRATA, BRONZE and ALUMINIO with equals, so a
        // null key or null type throws, and an unmatched type sets none of the three views.
        if (nivelGame.getKey().getIdTipoNivel().equals(EnumTipoNivelGame.OURO.getType())){
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_28));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getKey().getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getKey().getPontuacao());
        }else if (nivelGame.getKey().getIdTipoNivel().equals(EnumTipoNivelGame.PRATA.getType())) {
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_30));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getKey().getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getKey().getPontuacao());
        }else if (nivelGame.getKey().getIdTipoNivel().equals(EnumTipoNivelGame.BRONZE.getType())){
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_24));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getKey().getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getKey().getPontuacao());
        }else if (nivelGame.getKey().getIdTipoNivel().equals(EnumTipoNivelGame.ALUMINIO.getType())){
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_26));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getKey().getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getKey().getPontuacao());

        }

        // Sub-levels of this level shown in a three-column grid
        viewHolder._recycler_view.setLayoutManager(new GridLayoutManager(
                presenter.getContext(), 3));
        // A new layout manager and a new inner adapter replace any from an earlier bind of this
        // recycled row, so the grid shows the current pair's value list. A null value list fails
        // only when the inner adapter counts it.
        viewHolder._recycler_view.setAdapter(
                new RecyclerViewAdapterRankingNivelGameOrdem(
                        presenter, nivelGame.getValue()));
    }

    @Override
    public int getItemCount() {
        // One outer row per pair; an empty list shows nothing.
        return keyValuePairs.size();
    }


}
