/*
 * Lists Formulario records as cards in the same item_card_view_obrigatorio layout that the
 * mandatory-questionnaire adapter uses, showing each form's name as an orange title with its
 * description below. Nothing here handles clicks, and the list is read by position exactly as it
 * was passed to the constructor.
 */
package br.com.obtarix.pesquisa.model.adpater;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Formulario;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterStatusActionButton extends RecyclerView.Adapter<RecyclerViewAdapterStatusActionButton.ViewHolder>{

    private UtilPresenter presenter;
    /**
     * Held as given; getItemCount reads its size, so it must not be null.
     */
    private List<Formulario> formularios;

    public RecyclerViewAdapterStatusActionButton(UtilPresenter presenter, List<Formulario> formularios) {
        this.presenter = presenter;
        this.formularios = formularios;
    }

    @Override
    public RecyclerViewAdapterStatusActionButton.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_card_view_obrigatorio, parent, false);
        return new RecyclerViewAdapterStatusActionButton.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterStatusActionButton.ViewHolder holder, int position) {

        Formulario formulario = formularios.get(position);

        holder._title.setText(formulario.getNome());
        // Passing null sets the default typeface again; style and color are set on each bind
        // because holders are recycled.
        holder._title.setTypeface(null);
        holder._title.setTextColor(presenter.getColor(R.color.orange_800));

        // Description text goes straight from getDescricao with no formatting.
        holder._description.setText(formulario.getDescricao());
    }

    @Override
    public int getItemCount() {
        return formularios.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _title;
        AppCompatTextView _description;

        ViewHolder(View itemView)
        {
            super(itemView);
            _title = itemView.findViewById(R.id.item_card_view_obrigatorio_title);
            _description = itemView.findViewById(R.id.item_card_view_obrigatorio_description);
        }
    }
}
