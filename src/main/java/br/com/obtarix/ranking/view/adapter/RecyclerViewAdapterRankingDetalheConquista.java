/*
 * Shows the achievements of a ranking detail as rows, each with an icon and a name, and picks the
 * icon from the achievement type. Its presenter is a RankingDetalhePresenter. The three list
 * fields alias one list, and only objectsCopy, which setItemList can replace, is read.
 */
package br.com.obtarix.ranking.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ConquistaGame;
import br.com.obtarix.ranking.presenter.RankingDetalhePresenter;
import br.com.obtarix.util.enums.EnumTipoConquistaGame;

import java.util.List;

public class RecyclerViewAdapterRankingDetalheConquista
        extends RecyclerView.Adapter<RecyclerViewAdapterRankingDetalheConquista.ViewHolder>{

    /**
     * Only getUtilPresenter() is used, to load the four achievement bitmaps.
     */
    private RankingDetalhePresenter presenter;
    private List<ConquistaGame> objects;
    private List<ConquistaGame> objectsList;
    /**
     * Indexed in onBindViewHolder and counted in getItemCount; the other two list fields are not
     * read after construction.
     */
    private List<ConquistaGame> objectsCopy;

    public RecyclerViewAdapterRankingDetalheConquista(RankingDetalhePresenter presenter,
                                                      List<ConquistaGame> conquistaGames){
        this.presenter = presenter;
        this.objects = conquistaGames;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    /**
     * Caches the icon and name views of one row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView _ranking_detalhe_conquista;
        private TextView _ranking_detalhe_nome_conquista;

        public ViewHolder(View itemView) {
            super(itemView);

            _ranking_detalhe_conquista = itemView.findViewById(R.id.item_card_view_ranking_detalhe_conquista);
            _ranking_detalhe_nome_conquista = itemView.findViewById(R.id.item_card_view_ranking_detalhe_nome_conquista);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_ranking_detalhe_conquista, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position stays below getItemCount, which reads this same list.
        ConquistaGame conquistaGame = objectsCopy.get(position);

        // Four achievement types are matched in turn with equals on getIdTipoConquista(), so a
        // null type throws. The name is set only inside a matching branch, so a type outside these
        // four leaves both icon and name untouched by this bind.
        if (conquistaGame.getIdTipoConquista().equals(EnumTipoConquistaGame.PESQUISADOR.getType())) {
            viewHolder._ranking_detalhe_conquista.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_42));
            viewHolder._ranking_detalhe_nome_conquista.setText(conquistaGame.getNome());
        }else if (conquistaGame.getIdTipoConquista().equals(EnumTipoConquistaGame.HUNTER.getType())){
            viewHolder._ranking_detalhe_conquista.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_44));
            viewHolder._ranking_detalhe_nome_conquista.setText(conquistaGame.getNome());
        }else if (conquistaGame.getIdTipoConquista().equals(EnumTipoConquistaGame.COACHING.getType())){
            viewHolder._ranking_detalhe_conquista.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_46));
            viewHolder._ranking_detalhe_nome_conquista.setText(conquistaGame.getNome());
        }else if (conquistaGame.getIdTipoConquista().equals(EnumTipoConquistaGame.VENDEDOR.getType())){
            viewHolder._ranking_detalhe_conquista.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_48));
            viewHolder._ranking_detalhe_nome_conquista.setText(conquistaGame.getNome());
        }
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the list reference only; this method does not notify the RecyclerView of the
     * change.
     */
    public void setItemList(List<ConquistaGame> conquistaGames){
        objectsCopy = conquistaGames;
    }
}
