/*
 * Lists the forms open to one student. The constructor splits a student and form-list pair into
 * two fields. Each row shows a form's name and description, and a click sends the student paired
 * with that row's form to onClickFormulario through the view tag. The listener must be set before
 * the first click.
 */
package br.com.obtarix.checklist.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Aluno;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.util.model.KeyValuePair;

import java.util.List;

public class RecyclerViewAdapterFormularioList extends RecyclerView.Adapter<RecyclerViewAdapterFormularioList.ViewHolder> {

    public interface OnItemSelection {
        void onClickFormulario(KeyValuePair<Aluno, Formulario> keyValuePairFormulario);
    }

    private OnItemSelection onItemSelection;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    private Aluno aluno;
    private List<Formulario> formularioList;

    /**
     * Both halves are kept as given. A null form list makes getItemCount throw, and a null student
     * simply travels into every click pair.
     */
    public RecyclerViewAdapterFormularioList(KeyValuePair<Aluno, List<Formulario>> keyValuePair) {
        this.aluno = keyValuePair.getKey();
        this.formularioList = keyValuePair.getValue();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_recycler_view_adapter_dialog_aluno_formulario_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Formulario formulario = formularioList.get(position);
        holder._nome_formulario.setText(formulario.getNome());
        holder._descricao_formulario.setText(formulario.getDescricao());

        // A new pair on every bind, with the same student in every row and only the form changing.
        // The click below depends on this tag being present.
        holder.itemView.setTag(new KeyValuePair<>(aluno, formulario));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cast matches the tag set just above, which is the only place this adapter
                // sets it.
                onItemSelection.onClickFormulario((KeyValuePair<Aluno, Formulario>) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return formularioList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        androidx.appcompat.widget.AppCompatTextView _nome_formulario;
        androidx.appcompat.widget.AppCompatTextView _descricao_formulario;

        public ViewHolder(View itemView) {
            super(itemView);
            _nome_formulario = itemView.findViewById(R.id.textNomeFormulario);
            _descricao_formulario = itemView.findViewById(R.id.textDescricaoFormulario);
        }
    }
}
