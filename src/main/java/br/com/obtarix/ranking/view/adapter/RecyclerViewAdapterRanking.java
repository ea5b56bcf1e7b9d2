/*
 * Lists ranking entries as cards showing a circular avatar, name, role, points, position and a
 * league icon. A tapped entry is passed to presenter.detalheRanking. The logged-in user's card is
 * found by comparing presenter.getUsuarioLogado().getIdUsuario() with each entry's id. That card
 * gets higher elevation, a light green background and black text. As in the other adapters, three
 * fields alias one list, only objectsCopy is read, and setItemList replaces it.
 */
package br.com.obtarix.ranking.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Ranking;
import br.com.obtarix.ranking.presenter.RankingPresenter;
import br.com.obtarix.util.enums.EnumTipoNivelGame;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapterRanking extends RecyclerView.Adapter<RecyclerViewAdapterRanking.ViewHolder>{

    private RankingPresenter presenter;
    private List<Ranking> objects;
    private List<Ranking> objectsList;
    /**
     * The list that is actually indexed and counted; setItemList reassigns it while objects and
     * objectsList keep the first list.
     */
    private List<Ranking> objectsCopy;

    public RecyclerViewAdapterRanking(RankingPresenter presenter,
                                      List<Ranking> rankings){
        this.presenter = presenter;
        this.objects = rankings;
        this.objectsList = objects;
        this.objectsCopy = objectsList;
    }

    /**
     * Caches the seven views of one card once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        private ImageView _ranking_img_usuario;
        private TextView _ranking_nome_usuario;
        private TextView _ranking_cargo_usuario;
        private ImageView _ranking_liga_usuario;
        private TextView  _ranking_pontuacao_usuario;
        private TextView _ranking_pocisao;
        private CardView _card_view_list_ranking;

        public ViewHolder(View itemView) {
            super(itemView);

            _ranking_img_usuario = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_img_usuario);
            _ranking_nome_usuario = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_nome_usuario);
            _ranking_cargo_usuario = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_cargo_usuario);
            _ranking_liga_usuario = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_liga);
            _ranking_pontuacao_usuario = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_pontuacao);
            _ranking_pocisao = itemView.findViewById(R.id.item_recycler_view_adapter_ranking_pocisao);
            _card_view_list_ranking = itemView.findViewById(R.id.item_card_view_list_ranking);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_ranking_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Ranking ranking = objectsCopy.get(position);

        // Picasso loads the image off the main thread and applies CircleTransform before placing
        // it in the view; the text below is set without waiting for the image.
        Picasso.get().load(ranking.getImagem())
                .transform(new CircleTransform())
                .into(viewHolder._ranking_img_usuario);

        viewHolder._ranking_nome_usuario.setText(ranking.getUsuario());
        viewHolder._ranking_cargo_usuario.setText(ranking.getCargo());
        // getPontos() and getPosicao() are turned into text with toString, so either being null
        // throws.
        viewHolder._ranking_pontuacao_usuario.setText(ranking.getPontos().toString());
        viewHolder._ranking_pocisao.setText(ranking.getPosicao().toString());

        // The logged-in user's own entry is highlighted
        if (presenter.getUsuarioLogado().getIdUsuario().equals(ranking.getIdUsuario())){
            // Both branches set elevation, background and both text colors, because a recycled
            // card may have been highlighted for the logged-in user before. A null id on the
            // logged-in user makes the equals call above throw.
            viewHolder._card_view_list_ranking.setCardElevation(15);
            viewHolder._card_view_list_ranking.setBackground(presenter.getUtilPresenter().gradientDrawable(0,
                    presenter.getUtilPresenter().getColor(R.color.light_green_100),
                    10, 4, presenter.getUtilPresenter().getColor(R.color.light_green_300)));
            viewHolder._ranking_nome_usuario.setTextColor(Color.BLACK);
            viewHolder._ranking_cargo_usuario.setTextColor(Color.BLACK);
        }else {
            viewHolder._card_view_list_ranking.setCardElevation(5);
            viewHolder._card_view_list_ranking.setBackground(presenter.getUtilPresenter().gradientDrawable(0,
                    presenter.getUtilPresenter().getColor(R.color.white),
                    10, 4, presenter.getUtilPresenter().getColor(R.color.white)));
            viewHolder._ranking_nome_usuario.setTextColor(presenter.getUtilPresenter().getColor(R.color.title_ranking));
            viewHolder._ranking_cargo_usuario.setTextColor(presenter.getUtilPresenter().getColor(R.color.title_ranking));
        }

        // The league icon is chosen by matching getIdTipoNivel() against the four
        // EnumTipoNivelGame types; a type that matches none of them sets no bitmap in this bind.
        if(ranking.getIdTipoNivel().equals(EnumTipoNivelGame.OURO.getType())){
            viewHolder._ranking_liga_usuario.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_28));
        }else if(ranking.getIdTipoNivel().equals(EnumTipoNivelGame.ALUMINIO.getType())){
            viewHolder._ranking_liga_usuario.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_26));
        }else if(ranking.getIdTipoNivel().equals(EnumTipoNivelGame.BRONZE.getType())){
            viewHolder._ranking_liga_usuario.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_24));
        }else if(ranking.getIdTipoNivel().equals(EnumTipoNivelGame.PRATA.getType())){
            viewHolder._ranking_liga_usuario.setImageBitmap(
                    presenter.getUtilPresenter().getBitmap(R.mipmap.r_game_30));
        }

        // The entry is stored as the view's tag so the listener reads whichever Ranking was bound
        // last to this view. Each bind also installs a new listener, replacing the old one.
        viewHolder.itemView.setTag(ranking);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cast from the tag set just above, which is a Ranking for every view this adapter
                // binds.
                Ranking ranking = ((Ranking)v.getTag());
                presenter.detalheRanking(ranking);
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Swaps the list reference without copying it or notifying the RecyclerView.
     */
    public void setItemList(List<Ranking> rankings){
        objectsCopy = rankings;
    }
}
