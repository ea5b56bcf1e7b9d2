/*
 * Shows the indicator results of an ideal evaluation in a RecyclerView, using two kinds of row. An
 * indicator whose id equals the photo indicator enum value gets a row with its description and an
 * add-photo area. Every other indicator gets a bordered card holding a nested three-column grid of
 * its values, filled by RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor.
 * getItemViewType returns 0 or 1 for each position, onCreateViewHolder inflates the layout for
 * that number, and onBindViewHolder casts the holder by the same number, so all three must agree.
 * Taps on the photo area hand the row's object to the listener registered through
 * setOnItemSelection.
 */
package br.com.obtarix.pdvideal.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoIdealRetornoIndicador;
import br.com.obtarix.util.enums.EnumTipoIndicador;

import java.util.List;

public class RecyclerViewAdapterAvalicaoIdealRetornoIndicador extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference. Counts, view types and binding all read this same list, and
     * setItemList swaps it for another.
     */
    private List<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetornoIndicadorList;
    private Context context;
    /**
     * Stays null until setOnItemSelection is called. It is only used by the click handler of photo
     * rows.
     */
    private OnItemSelection onItemSelection;

    // Constructor
    public RecyclerViewAdapterAvalicaoIdealRetornoIndicador(Context context, List<AvaliacaoIdealRetornoIndicador> avaliacaoIdealRetornoIndicadors) {
        this.avaliacaoIdealRetornoIndicadorList = avaliacaoIdealRetornoIndicadors;
        this.context = context;
    }

    /**
     * The callback receives the AvaliacaoIdealRetornoIndicador stored as the view's tag, typed as
     * Object, so the receiver must cast it back.
     */
    public interface OnItemSelection {
        public void onSelection(Object o);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemViewType(int position) {
        AvaliacaoIdealRetornoIndicador avaliacaoIdealRetornoIndicador = avaliacaoIdealRetornoIndicadorList.get(position);
        // Type 1 marks the photo indicator and every other id gives 0. getIdIndicador() must not
        // return null, because equals is called on it directly.
        if (avaliacaoIdealRetornoIndicador.getIdIndicador().equals(EnumTipoIndicador.TIRAR_FOTO_RESULTADO_PDV_IDEAL.getValue())) {
            return 1;
        }
        return 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The number comes from getItemViewType. Only 1 selects the photo layout, and any other
        // value falls through to the list-of-values layout.
        if (viewType == 1) {
            /* -------------------------------------------------------
                Infla o layout do item para o Recyclerview
            --------------------------------------------------------*/
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_foto, parent, false);
            /* -------------------------------------------------------
                Passa o layout do item para o ViewHolder.
            --------------------------------------------------------*/
            return new ViewHolderIndicadorFoto(itemView);
        } else {
            /* -------------------------------------------------------
                Infla o layout do item para o Recyclerview
            --------------------------------------------------------*/
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador, parent, false);
            /* -------------------------------------------------------
                Passa o layout do item para o ViewHolder.
            --------------------------------------------------------*/
            return new ViewHolder(itemView);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        /* ---------------------------------------------------------------
            Cria um bind na qual pegamos da lista o objeto conforme a
            posição atual faz a atribuição dos valores.
        ---------------------------------------------------------------*/
        AvaliacaoIdealRetornoIndicador avaliacaoIdealRetornoIndicador = avaliacaoIdealRetornoIndicadorList.get(position);

        // The holder's own type is read here instead of being recomputed from the item. This makes
        // the cast below match the holder class that onCreateViewHolder built for that type.
        if (viewHolder.getItemViewType() == 1) {

            ViewHolderIndicadorFoto viewHolderIndicadorFoto = (ViewHolderIndicadorFoto) viewHolder;
            /* -------------------------------------------------------
               Cria um bind para o texto do nome do Indicador.
            --------------------------------------------------------*/
            viewHolderIndicadorFoto._app_compat_text_view_descricao.setText(avaliacaoIdealRetornoIndicador.getDescricao());

            // The tag carries the item bound most recently. A recycled holder is retagged on each
            // bind, so a later tap reports the current item rather than an old captured position.
            viewHolderIndicadorFoto._linear_layout_add_foto.setTag(avaliacaoIdealRetornoIndicador);

            // Each bind sets a new listener, which replaces the one from the holder's previous
            // use.
            viewHolderIndicadorFoto._linear_layout_add_foto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onItemSelection is called directly, so it must be registered before a photo
                    // row is tapped or the tap throws a NullPointerException.
                    onItemSelection.onSelection(v.getTag());
                }
            });

        } else {

            // Each bind of this row builds a new inner adapter and GridLayoutManager with 3
            // columns. For example, an indicator with 7 values fills rows of 3, 3 and 1.
            ViewHolder _holderList = (ViewHolder) viewHolder;

            /* -------------------------------------------------------
               Cria um bind para o texto do nome do Indicador.
            --------------------------------------------------------*/
            _holderList._descricao.setText(avaliacaoIdealRetornoIndicador.getDescricao());

            /* -------------------------------------------------------
               Adiciona uma borda cinza em volta do item.
            --------------------------------------------------------*/
            GradientDrawable drawable = new GradientDrawable();
            // A new drawable is created on every bind: a white rectangle with corner radius 10 and
            // a 1-pixel light-gray stroke, which then becomes the card's background.
            drawable.setShape(GradientDrawable.RECTANGLE);
            drawable.setCornerRadius(10);
            drawable.setColor(Color.WHITE);
            drawable.setStroke(1, Color.LTGRAY);
            _holderList._avaliacao_ideal_ll.setBackground(drawable);


            /* -------------------------------------------------------
                Cria uma instancia do RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor
                responsavel por trabalhar a lista interna.
            --------------------------------------------------------*/
            RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor adapter =
                    new RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor(getContext(), avaliacaoIdealRetornoIndicador.getAvaliacaoIdealRetornoValorList());

            /* -------------------------------------------------------
                Define que a lista interna tem tamanho fixo.
            --------------------------------------------------------*/
            _holderList._indicador_list.setHasFixedSize(true);

            /* -------------------------------------------------------
                Define o layout Grid da lista interna.
            --------------------------------------------------------*/
            _holderList._indicador_list.setLayoutManager(new GridLayoutManager(getContext(), 3));

            /* -------------------------------------------------------
                Define o Adapter da lista interna.
            --------------------------------------------------------*/
            _holderList._indicador_list.setAdapter(adapter);

        }
    }

    @Override
    public int getItemCount() {
        // The count is read from whichever list is currently stored, so it follows setItemList.
        return avaliacaoIdealRetornoIndicadorList.size();
    }

    /* ---------------------------------------------------------------
        Método criado para atualizar a lista do Recyclerview.
    ---------------------------------------------------------------*/
    public void setItemList(List<AvaliacaoIdealRetornoIndicador> retornoIndicador) {
        // Only the reference is replaced and the RecyclerView is not notified. The caller has to
        // trigger a refresh, for example notifyDataSetChanged, before the new list appears.
        avaliacaoIdealRetornoIndicadorList = retornoIndicador;
    }

    /* ---------------------------------------------------------------
        Cria a instancia do ViewHolder dos indicadores com lista de
        valores, atribuindo o elementos do layout para trabalhar com
        o código Java.
    ---------------------------------------------------------------*/
    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are looked up in the list-of-values layout. _indicador_list hosts the nested
         * grid, and _avaliacao_ideal_ll receives the bordered background.
         */
        AppCompatTextView _descricao;
        RecyclerView _indicador_list;
        LinearLayout _avaliacao_ideal_ll;

        ViewHolder(View view) {
            super(view);

            _descricao = view.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_descricao);
            _indicador_list = view.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_list);
            _avaliacao_ideal_ll = view.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_ll);


        }
    }

    /* ---------------------------------------------------------------
        Cria a instancia do ViewHolder do indicador de foto,
        atribuindo o elementos do layout para trabalhar com o
        código Java.
    ---------------------------------------------------------------*/
    class ViewHolderIndicadorFoto extends RecyclerView.ViewHolder {

        /**
         * These views belong to the photo layout. _linear_layout_add_foto is the tap target that
         * carries the item tag.
         */
        AppCompatTextView _app_compat_text_view_descricao;
        LinearLayout _linear_layout_add_foto;

        ViewHolderIndicadorFoto(@NonNull View itemView) {
            super(itemView);

            _app_compat_text_view_descricao = itemView.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_foto_descricao);
            _linear_layout_add_foto = itemView.findViewById(R.id.item_recycler_view_adapter_linear_layout_avaliacao_ideal_retorno_indicador_add_foto);
        }
    }
}
