/*
 * Lists the answers saved for one questionnaire, one row per AvaliacaoClienteQuestionarioItem,
 * with labels chosen by the questionnaire type and a delete control on each row. Deleting removes
 * the item through its own delete method and then notifies the OnItemSelection listener with the
 * questionnaire. The adapter changes neither its list nor its rows itself, so the listener has to
 * supply a new list with setItemList and refresh. setOnItemSelection must therefore be called
 * before any delete is tapped.
 */
package br.com.obtarix.pesquisa.view.execucao.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoQuestionario;
import br.com.obtarix.db.AvaliacaoClienteQuestionarioItem;
import br.com.obtarix.db.Questionario;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterRespostaAcao extends RecyclerView.Adapter<RecyclerViewAdapterRespostaAcao.ViewHolder> {
    private Context                                context;
    private List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems;
    private Questionario                           questionario;
    /**
     * Receives the questionnaire after one of its answers is deleted.
     */
    private OnItemSelection                        onItemSelection;

    public RecyclerViewAdapterRespostaAcao(Context context, Questionario questionario, List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems) {
        setContext(context);
        this.questionario = questionario;
        this.avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionarioItems;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerViewAdapterRespostaAcao.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_adapter_resposta_acao, parent, false);
        return new RecyclerViewAdapterRespostaAcao.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = avaliacaoClienteQuestionarioItems.get(position);
        holder._title.setText(avaliacaoClienteQuestionarioItem.getResposta());
        // The title defaults to the answer, and the description starts hidden. The description is
        // shown only for a criterion action or when the item has a quantity.
        holder._description.setVisibility(View.GONE);

        // Date and lot actions keep the answer as the title; for example, a date answer with
        // quantity 5 reads "Data: " with the answer and "Quantidade: " with 5. A criterion action
        // shows the criterion name as the title, or "-" when there is none, and moves the answer
        // to the description under "Valor: ".
        if (questionario.getIdTipo().equals(EnumTipoQuestionario.DATA_ACAO.getValue())){
            holder._title_txt.setText("Data: ");
            holder._description_txt.setText("Quantidade: ");
        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.LOTE_ACAO.getValue())){
            holder._title_txt.setText("Lote: ");
            holder._description_txt.setText("Quantidade: ");
        }else if (questionario.getIdTipo().equals(EnumTipoQuestionario.CRITERIO_ACAO.getValue())){
            holder._title.setText(avaliacaoClienteQuestionarioItem.getCriterio() != null ? avaliacaoClienteQuestionarioItem.getCriterio().getCriterio() : "-");
            holder._title_txt.setText("Tipo: ");
            holder._description.setVisibility(View.VISIBLE);
            holder._description.setText(avaliacaoClienteQuestionarioItem.getResposta());
            holder._description_txt.setText("Valor: ");
        }

        // A non-null quantity replaces the description text for every type, including the
        // criterion value set just above.
        if (avaliacaoClienteQuestionarioItem.getQuantidade() != null){
            holder._description.setVisibility(View.VISIBLE);
            holder._description.setText(avaliacaoClienteQuestionarioItem.getQuantidade().toString());
        }

        // The key is the questionnaire and the value is the answer row, so the click handler can
        // delete the item and report which questionnaire it belonged to.
        holder._icon_delete_ll.setTag(new KeyValuePair(questionario, avaliacaoClienteQuestionarioItem));
        holder._icon_delete_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyValuePair keyValuePair = (KeyValuePair)v.getTag();
                AvaliacaoClienteQuestionarioItem avaliacaoClienteQuestionarioItem = (AvaliacaoClienteQuestionarioItem) keyValuePair.getValue();

                // The row stays in this adapter's list after deletion. The listener's reaction is
                // what refreshes the list.
                avaliacaoClienteQuestionarioItem.delete();
                onItemSelection.onSelection(keyValuePair.getKey());
            }
        });
    }

    @Override
    public int getItemCount() {
        return avaliacaoClienteQuestionarioItems.size();
    }

    /**
     * Swaps the list without notifying the adapter, so the caller must trigger the redraw.
     */
    public void setItemList(List<AvaliacaoClienteQuestionarioItem> avaliacaoClienteQuestionarioItems) {
        this.avaliacaoClienteQuestionarioItems = avaliacaoClienteQuestionarioItems;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _title_txt;
        AppCompatTextView _title;
        AppCompatTextView _description_txt;
        AppCompatTextView _description;
        LinearLayout _icon_delete_ll;
        AppCompatImageView _icon_delete;

        ViewHolder(View view) {
            super(view);
            _title_txt = view.findViewById(R.id.item_recycler_adapter_resposta_acao_title_txt);
            _title = view.findViewById(R.id.item_recycler_adapter_resposta_acao_title);
            _description_txt = view.findViewById(R.id.item_recycler_adapter_resposta_acao_description_txt);
            _description = view.findViewById(R.id.item_recycler_adapter_resposta_acao_description);
            _icon_delete_ll = view.findViewById(R.id.item_recycler_adapter_resposta_acao_icon_delete_ll);
            _icon_delete = view.findViewById(R.id.item_recycler_adapter_resposta_acao_icon_delete);
        }
    }

    /**
     * Called with the questionnaire, typed as Object, whose answer was just deleted.
     */
    public interface OnItemSelection {
        void onSelection(Object item);
    }
}
