/*
 * Fills the grid cells nested inside each row of RecyclerViewAdapterRankingNivelGame, one cell per
 * NivelGame. Each cell shows an icon picked by level type, the level name and its points. The
 * outer adapter creates one instance per bind, with that row's value list and its own presenter,
 * and replaces it on the next bind of that row.
 */
package br.com.obtarix.ranking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.NivelGame;
import br.com.obtarix.ranking.presenter.RankingPresenter;
import br.com.obtarix.util.enums.EnumTipoNivelGame;

import java.util.List;

public class RecyclerViewAdapterRankingNivelGameOrdem
        extends RecyclerView.Adapter<RecyclerViewAdapterRankingNivelGameOrdem.ViewHolder>{

    /**
     * Used only to load the level icons through getUtilPresenter().
     */
    private RankingPresenter presenter;
    /**
     * The sub-level list of one outer pair, held by reference; there is no setter, so what an
     * instance shows changes only if this list is changed in place.
     */
    private List<NivelGame> nivelGames;

    public RecyclerViewAdapterRankingNivelGameOrdem(RankingPresenter presenter,
                                               List<NivelGame> nivelGames){
        this.presenter = presenter;
        this.nivelGames = nivelGames;
    }

    /**
     * Caches the icon and the two text views of one grid cell; its ids differ from the outer
     * row's.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_image_view_nivel;
        private AppCompatTextView _app_compat_image_view_pontuacao;

        public ViewHolder(View itemView) {
            super(itemView);

            _app_compat_image_view_icon = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_ordem_app_compat_image_view_icon_nivel);
            _app_compat_image_view_nivel = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_ordem_app_compat_text_view_nivel_nome);
            _app_compat_image_view_pontuacao = itemView.findViewById(
                    R.id.item_recycler_view_adapter_ranking_nivel_game_ordem_ordem_app_compat_text_view_pontuacao);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates the cell layout with the grid as parent but attachToRoot false, leaving the
        // attaching to RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_ranking_nivel_game_ordem, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // i is bounded by getItemCount, the size of this same list.
        NivelGame nivelGame = nivelGames.get(i);

        // Same four-way match as the outer rows, with the same icon for each type. A null type
        // throws, and a type outside the four leaves the cell's views untouched by this bind.
        if (nivelGame.getIdTipoNivel().equals(EnumTipoNivelGame.OURO.getType())){
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_28));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getPontuacao());
        }else if (nivelGame.getIdTipoNivel().equals(EnumTipoNivelGame.PRATA.getType())) {
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_30));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getPontuacao());
        }else if (nivelGame.getIdTipoNivel().equals(EnumTipoNivelGame.BRONZE.getType())){
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_24));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getPontuacao());
        }else if (nivelGame.getIdTipoNivel().equals(EnumTipoNivelGame.ALUMINIO.getType())){
            viewHolder._app_compat_image_view_icon.setImageDrawable(
                    presenter.getUtilPresenter().getDrawable(R.mipmap.r_game_26));
            viewHolder._app_compat_image_view_nivel.setText(nivelGame.getNome());
            viewHolder._app_compat_image_view_pontuacao.setText(nivelGame.getPontuacao());
            
        }
    }

    @Override
    public int getItemCount() {
        // An empty sub-level list gives an empty grid; a null list throws here.
        return nivelGames.size();
    }
}
