/*
 * Shows the forms available for the current client as a searchable list, marks each row with a
 * status icon, and opens the matching execution screen when a row is tapped. The adapter keeps two
 * list references: objectsList is the full source that the filter searches, and objectsCopy is
 * what is displayed, counted and bound. The inner filter picks a subset of objectsList, publishes
 * it into objectsCopy, then refreshes the view. The client, area, evaluation and activity used for
 * status lookup and navigation are read from the presenter at bind or click time, not cached.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.business.model.EnumTipoFormulario;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.pesquisa.view.execucao.PesquisaExecucaoActivity;
import br.com.obtarix.pesquisa.view.generica.view.ExecucaoGenericaActivity;
import br.com.obtarix.pesquisa.view.questionnaire.presenter.FormularioPesquisaPresenter;
import br.com.obtarix.util.enums.EnumKeyExtra;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterPesquisaFormulario extends RecyclerView.Adapter<RecyclerViewAdapterPesquisaFormulario.ViewHolder> implements Filterable {

    /**
     * Source list that the filter searches; binding and counting never read it directly.
     */
    private List<Formulario>                    objectsList;
    /**
     * List currently displayed; it starts as the same reference as objectsList and is replaced by
     * filter results or by setItemList.
     */
    private List<Formulario>                    objectsCopy;
    private br.com.obtarix.pesquisa.view.questionnaire.view.RecyclerViewAdapterPesquisaFormulario.ValueFilter valueFilter;
    private FormularioPesquisaPresenter presenter;

    public RecyclerViewAdapterPesquisaFormulario(FormularioPesquisaPresenter  presenter, List<Formulario> formularios) {
        this.presenter       = presenter;
        this.objectsList     = formularios;
        this.objectsCopy     = objectsList;
        // Creates the filter eagerly so that later getFilter() calls from a search box reuse this
        // one instance.
        getFilter();
    }

    @NonNull
    @Override
    public RecyclerViewAdapterPesquisaFormulario.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_pesquisa_formulario, parent, false);
        return new RecyclerViewAdapterPesquisaFormulario.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterPesquisaFormulario.ViewHolder holder, int position) {

        final Formulario formulario = objectsCopy.get(position);
        holder._nome.setText(formulario.getNome());
        holder._descricao.setText(formulario.getDescricao());

        // The status lookup runs again on every bind, keyed by client id, the form's type id, the
        // form id and the area's type id.
        List<br.com.obtarix.db.Status> status = presenter.getAvaliacaoCliente().getStatusIsEmpty
                (presenter.getCliente().getIdCodigo(), formulario.getIdTipoFormulario(), formulario.getIdCodigo(),
                        presenter.getAreaFuncionalidade().getIdTipoAreaFuncionalidade());

        // Three icon states: a null list gives the arrow, an empty list gives the green double
        // check, and a list with entries gives the red check.
        if (status == null)
            holder._status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        else if (status.isEmpty())
            holder._status.setImageResource(R.drawable.ic_done_all_green_24dp);
        else
            holder._status.setImageResource(R.drawable.ic_done_red_24dp);

        // The form is stored as the view tag, so the click listener reads whichever form the
        // recycled view currently shows rather than a captured position.
        holder.itemView.setTag(formulario);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Formulario formulario = (Formulario) v.getTag();
                EnumTipoFormulario enumTipoFormulario = EnumTipoFormulario.type(formulario.getIdTipoFormulario());

                // A type id that EnumTipoFormulario.type maps to null makes the tap do nothing.
                if (enumTipoFormulario != null)
                    switch (enumTipoFormulario) {
                        case EXECUCAO_GENERICA :
                            Intent intent_execucao_generica = new Intent(presenter.getContext(), ExecucaoGenericaActivity.class);
                            intent_execucao_generica.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent_execucao_generica.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent_execucao_generica.putExtra(EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao());
                            intent_execucao_generica.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente());
                            intent_execucao_generica.putExtra(EnumKeyExtra.FORMULARIO.getValues(), formulario);
                            // Request code 299 is also used by the padrão and photo branches, so
                            // the host's onActivityResult receives the same code for all three
                            // screens.
                            presenter.getActivity().startActivityForResult(intent_execucao_generica, 299);
                            break;
                        // Unlike the other branches this one uses startActivity, so no result
                        // comes back to the host, and it passes no evaluation extra.
                        case EXECUCAO_POR_QUESTIONARIO :
                            Intent intent_questionario = new Intent(presenter.getContext(), QuestionarioPesquisaActivity.class);
                            intent_questionario.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent_questionario.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent_questionario.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente());
                            intent_questionario.putExtra(EnumKeyExtra.FORMULARIO.getValues(), formulario);
                            presenter.getActivity().startActivity(intent_questionario);

                            break;
                        case EXECUCAO_PADRAO :

                            Intent intent_pesquisa_execucao = new Intent(presenter.getContext(), PesquisaExecucaoActivity.class);
                            intent_pesquisa_execucao.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent_pesquisa_execucao.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent_pesquisa_execucao.putExtra(EnumKeyExtra.AVALIACAO.getValues(), presenter.getAvaliacao());
                            intent_pesquisa_execucao.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente());
                            // As in the other branches, the form extra here comes from the
                            // tapped row.
                            intent_pesquisa_execucao.putExtra(EnumKeyExtra.FORMULARIO.getValues(), formulario);
                            presenter.getActivity().startActivityForResult(intent_pesquisa_execucao, 299);

                            break;
                        // Before and after photo forms both open the questionnaire screen, this
                        // time for a result and still without the evaluation extra.
                        case FOTO_DEPOIS :
                        case FOTO_ANTES :
                            Intent intent_questionario_app = new Intent(presenter.getContext(), QuestionarioPesquisaActivity.class);
                            intent_questionario_app.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent_questionario_app.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent_questionario_app.putExtra(EnumKeyExtra.AVALIACAO_CLIENTE.getValues(), presenter.getAvaliacaoCliente());
                            intent_questionario_app.putExtra(EnumKeyExtra.FORMULARIO.getValues(), formulario);
                            presenter.getActivity().startActivityForResult(intent_questionario_app, 299);
                            break;
                        default:
                            Intent intent = new Intent();
                            break;
                    }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list, not the source that the filter searches, and does not
     * notify, so the caller must refresh the adapter; a later filter pass works from objectsList
     * again.
     */
    public void setItemList(List<br.com.obtarix.db.Formulario> formularios) {
        this.objectsCopy = formularios;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null)
            valueFilter = new br.com.obtarix.pesquisa.view.questionnaire.view.RecyclerViewAdapterPesquisaFormulario.ValueFilter();

        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // Null or empty text restores the whole source list.
            if(constraint != null && constraint.length() > 0){

                ArrayList<Object> temp = new ArrayList<Object>();

                for(int i = 0;i < objectsList.size();i++) {

                    Formulario formulario = objectsList.get(i);

                    // Case-insensitive substring match on the name: typing "lim" upper-cases to
                    // "LIM", which "LIMPEZA" contains, so a form named "Limpeza" is kept.
                    if (formulario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(formulario);
                    }
                }

                results.count  = temp.size();
                results.values = temp;

            } else {
                results.count  = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread after performFiltering has finished in the background;
            // swapping objectsCopy and then notifying redraws every row.
            objectsCopy = (ArrayList<Formulario>) results.values;
            notifyDataSetChanged();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatTextView _nome, _descricao;
        AppCompatImageView _status;

        ViewHolder(View itemView) {
            super(itemView);
            _nome        = itemView.findViewById(R.id.item_recycler_adapter_pesquisa_formulario_nome);
            _descricao   = itemView.findViewById(R.id.item_recycler_adapter_pesquisa_formulario_descricao);
            _status = itemView.findViewById(R.id.item_recycler_adapter_pesquisa_formulario_status_card_view);
        }
    }
}
