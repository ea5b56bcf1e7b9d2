/*
 * Binds each AvaliacaoIdealRetornoValor to a row that shows its name and its value, all rows using
 * a single view type. The indicator adapter creates one instance of this class for each non-photo
 * indicator and places it in a three-column grid. Rows are inflated with the stored context, and
 * binding reads the stored list by position.
 */
package br.com.obtarix.pdvideal.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoIdealRetornoValor;

import java.util.List;

public class RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor
        extends RecyclerView.Adapter<RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor.ViewHolder> {

    /**
     * The list is held by reference. getItemCount and onBindViewHolder both read it, so it must
     * not be null once the adapter is attached.
     */
    private List<AvaliacaoIdealRetornoValor> avaliacaoIdealRetornoValor;
    private Context context;

    public RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor(Context context, List<AvaliacaoIdealRetornoValor> avaliacaoIdealRetornoValors) {
        this.avaliacaoIdealRetornoValor = avaliacaoIdealRetornoValors;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * Only one layout exists, so viewType is ignored.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        /* -------------------------------------------------------
            Infla o layout do item para o Recyclerview
        --------------------------------------------------------*/
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_lista_valor, parent, false);
        /* -------------------------------------------------------
            Passa o layout do item para o ViewHolder.
        --------------------------------------------------------*/
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        /* -------------------------------------------------------
            Define o valor e a descrição para o texto no item.
        --------------------------------------------------------*/
        AvaliacaoIdealRetornoValor retornoValor = avaliacaoIdealRetornoValor.get(position);
        // The name goes into _descricao and the value into _valor, one pair for each position.
        holder._descricao.setText(retornoValor.getNome());
        holder._valor.setText(retornoValor.getValor());

    }

    @Override
    public int getItemCount() {
        return avaliacaoIdealRetornoValor.size();
    }

    /**
     * Only the reference is replaced and no notify call is made. The caller must refresh the
     * RecyclerView for the new values to be drawn.
     */
    public void setItemList(List<AvaliacaoIdealRetornoValor> avaliacaoIdealRetornoValors) {
        avaliacaoIdealRetornoValor = avaliacaoIdealRetornoValors;
    }

    /* ---------------------------------------------------------------
        Cria a instancia do ViewHolder da lista
        RecyclerViewAdapterAvalicaoIdealRetornoIndicadorListaValor, atribuindo
        o elementos do layout para trabalhar com o código Java.
    ---------------------------------------------------------------*/
    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView _descricao;
        AppCompatTextView _valor;

        ViewHolder(View view) {
            super(view);

            // The ids come from the list-value layout, one text view for the name and one for the
            // value.
            _descricao = view.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_lista_valor_descricao);
            _valor = view.findViewById(R.id.item_recycler_view_adapter_avaliacao_ideal_retorno_indicador_lista_valor_valor);
        }
    }

}
