/*
 * Binds a list of Turma objects to card rows, each with text fields, two icons and a nested
 * two-column grid menu. onBindViewHolder styles a row black with start and end icons when isDate()
 * is true, and light gray with lock icons otherwise. It then builds a RecyclerViewAdapterMenuTurma
 * from the sub-functionality list that OnItemSelection supplies, and routes that menu's color,
 * context, area and client lookups to TurmaPresenter. Filtering reads objectsList and publishes
 * into objectsCopy, which binding and getItemCount both read, so positions refer to the filtered
 * list. setOnItemSelection must be called before the first bind, since binding and card taps use
 * it without a null check.
 */
package br.com.obtarix.performace.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.performace.presenter.TurmaPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterTurma extends RecyclerView.Adapter<RecyclerViewAdapterTurma.ViewHolder> implements Filterable {

    /**
     * Holds the constructor list; the other two list fields start as this same reference, not as
     * copies.
     */
    private List<br.com.obtarix.db.Turma> objects;

    /**
     * Source list that ValueFilter searches; setItemList replaces it.
     */
    private List<br.com.obtarix.db.Turma> objectsList;

    /**
     * List currently shown and counted; publishResults swaps in the filter output.
     */
    private List<br.com.obtarix.db.Turma> objectsCopy;

    private ValueFilter valueFilter;

    private OnItemSelection onItemSelection;

    private TurmaPresenter presenter;

    /**
     * Supplied by the screen: onSelection receives the tapped Turma, and getSubFuncionalidadesList
     * feeds the nested menu of every row.
     */
    public interface OnItemSelection {
        void onSelection(Object object);

        List<SubFuncionalidade> getSubFuncionalidadesList();
    }

    public RecyclerViewAdapterTurma(TurmaPresenter turmaPresenter, List<br.com.obtarix.db.Turma> objects) {
        this.presenter = turmaPresenter;
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        // Creates the single ValueFilter now; the return value is not needed because getFilter
        // stores it in valueFilter.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecyclerViewAdapterTurma.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent so it gets its layout params, but not attached, since
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_turma, parent, false);
        return new RecyclerViewAdapterTurma.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterTurma.ViewHolder holder, int position) {
        // Position indexes objectsCopy, so after a filter it points into the filtered results
        // rather than objectsList.
        final br.com.obtarix.db.Turma turma = objectsCopy.get(position);
        // Both branches set the color of all six text views and both icons, so a recycled holder
        // never keeps the previous row's look; only professor info uses a color resource instead
        // of black.
        if (turma.isDate()) {
            holder._app_compat_text_view_titulo.setTextColor(Color.BLACK);
            holder._app_compat_text_view_dia_semanda.setTextColor(Color.BLACK);
            holder._app_compat_text_view_dia_hora_inicio.setTextColor(Color.BLACK);
            holder._app_compat_text_view_dia_hora_termino.setTextColor(Color.BLACK);
            holder._app_compat_text_view_professor.setTextColor(Color.BLACK);
            holder._app_compat_text_view_professor_info.setTextColor(
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.color_maps_button));
            holder._app_compat_image_view_hora_inicio_icon.setImageResource(R.drawable.ic_inicio_turma);
            holder._app_compat_image_view_hora_termino_icon.setImageResource(R.drawable.ic_termino_turma);
        } else {
            holder._app_compat_text_view_titulo.setTextColor(Color.LTGRAY);
            holder._app_compat_text_view_dia_semanda.setTextColor(Color.LTGRAY);
            holder._app_compat_text_view_dia_hora_inicio.setTextColor(Color.LTGRAY);
            holder._app_compat_text_view_dia_hora_termino.setTextColor(Color.LTGRAY);
            holder._app_compat_text_view_professor.setTextColor(Color.LTGRAY);
            holder._app_compat_text_view_professor_info.setTextColor(Color.LTGRAY);
            holder._app_compat_image_view_hora_inicio_icon.setImageResource(R.drawable.ic_lock_light_gray_24dp);
            holder._app_compat_image_view_hora_termino_icon.setImageResource(R.drawable.ic_lock_light_gray_24dp);
        }
        // A null nome falls back to the professor, so for such a row the title and the professor
        // line show the same text.
        holder._app_compat_text_view_titulo.setText(turma.getNome() != null ? turma.getNome() : turma.getProfessor());
        holder._app_compat_text_view_dia_semanda.setText(turma.getDiaSemana());
        holder._app_compat_text_view_dia_hora_inicio.setText(turma.getHoraInicio());
        holder._app_compat_text_view_dia_hora_termino.setText(turma.getHoraTermino());
        holder._app_compat_text_view_professor.setText(turma.getProfessor());
        holder._app_compat_text_view_professor_info.setText(turma.getProfessorInfo());

        // A new nested adapter is built on every bind, so it reflects this row's Turma and the
        // current sub-functionality list.
        RecyclerViewAdapterMenuTurma adapterMenuTurma = getRecyclerViewAdapterMenuTurma(turma);
        holder._recycler_view_sub_menu.setHasFixedSize(true);
        // A fresh two-column GridLayoutManager is set on each bind, using the presenter's context
        // rather than the row view's.
        holder._recycler_view_sub_menu.setLayoutManager(new GridLayoutManager(presenter.getContext(), 2));
        holder._recycler_view_sub_menu.setAdapter(adapterMenuTurma);
        // A tap on the card hands the class to the presenter, which opens the class's full menu.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the Turma captured when this holder was last bound, so a recycled holder
                // reports its current item.
                onItemSelection.onSelection(turma);
            }
        });
    }

    /**
     * Wraps one Turma in a menu adapter whose callbacks delegate to the presenter, except
     * getTurma, which returns the captured row item so each nested menu answers for its own row.
     */
    private RecyclerViewAdapterMenuTurma getRecyclerViewAdapterMenuTurma(final Turma turma) {
        RecyclerViewAdapterMenuTurma adapterMenuTurma = new RecyclerViewAdapterMenuTurma(turma, onItemSelection.getSubFuncionalidadesList());
        adapterMenuTurma.setOnItemSelection(new RecyclerViewAdapterMenuTurma.OnItemSelection() {
            @Override
            public void onSelection(Object object) {

            }

            @Override
            public int getColor(int resId) {
                return presenter.getUtilPresenter().getColor(resId);
            }

            @Override
            public Context getContext() {
                return presenter.getContext();
            }

            @Override
            public AreaFuncionalidade getAreaFuncionalidade() {
                return presenter.getAreaFuncionalidade();
            }

            @Override
            public Cliente getCliente() {
                return presenter.getCliente();
            }

            @Override
            public Turma getTurma() {
                return turma;
            }
        });
        return adapterMenuTurma;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, matching the positions used in onBindViewHolder.
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list and objectsList, which filtering searches, and no change
     * notification is sent here.
     */
    public void setItemList(List<Turma> turmaList) {
        this.objectsList = turmaList;
        this.objectsCopy = turmaList;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so repeated getFilter calls share one filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text skips matching and returns the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> tempList = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Object itemObject = objectsList.get(i);
                    Turma itemTurma = (Turma) itemObject;
                    // Case-insensitive substring match on nome; rows with a null nome never match.
                    // Example: text "fut" against nome "Futebol" compares "FUTEBOL" with "FUT" and
                    // keeps the row.
                    if (itemTurma.getNome() != null
                            && itemTurma.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(itemObject);
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = objectsList.size();
                // Hands back objectsList itself, so clearing the filter shows the source list
                // again.
                results.values = objectsList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Android runs this on the UI thread after performFiltering; a full redraw follows
            // because the whole list reference changes.
            objectsCopy = (ArrayList<br.com.obtarix.db.Turma>) results.values;
            notifyDataSetChanged();
        }
    }

    /**
     * Looks up all child views once per inflated row, so binding only sets their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_titulo;

        private AppCompatTextView _app_compat_text_view_professor;

        private AppCompatTextView _app_compat_text_view_professor_info;

        private AppCompatTextView _app_compat_text_view_dia_semanda;

        private AppCompatTextView _app_compat_text_view_dia_hora_inicio;

        private AppCompatTextView _app_compat_text_view_dia_hora_termino;

        private AppCompatTextView _app_compat_text_view_dia_hora_categoria;

        private AppCompatTextView _app_compat_text_view_dia_quadra;

        private LinearLayout _inicio_ll;

        private LinearLayout _termino_ll;

        private LinearLayout _semanda_ll;

        private AppCompatImageView _app_compat_image_view_hora_inicio_icon;

        private AppCompatImageView _app_compat_image_view_hora_termino_icon;

        private CardView _card_view_semana_ll;

        private RecyclerView _recycler_view_sub_menu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_titulo);
            _app_compat_text_view_professor = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_professor);
            _app_compat_text_view_professor_info = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_professor_info);
            _app_compat_text_view_dia_semanda = itemView.findViewById(R.id.item_recycler_adapter_turma_status_app_compat_text_view_dia);
            _app_compat_text_view_dia_hora_inicio = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_hora_inicio);
            _app_compat_text_view_dia_hora_termino = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_hora_termino);
            _app_compat_text_view_dia_hora_categoria = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_categoria);
            _app_compat_text_view_dia_quadra = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_quadra);
            _inicio_ll = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_hora_inicio_ll);
            _termino_ll = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_text_view_hora_termino_ll);
            _semanda_ll = itemView.findViewById(R.id.item_recycler_adapter_turma_status_app_compat_text_view_dia_ll);
            _app_compat_image_view_hora_inicio_icon = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_image_view_hora_inicio_icon);
            _app_compat_image_view_hora_termino_icon = itemView.findViewById(R.id.item_recycler_adapter_turma_app_compat_image_view_hora_termino_icon);
            _card_view_semana_ll = itemView.findViewById(R.id.item_recycler_adapter_turma_status_card_view_semana_ll);
            _recycler_view_sub_menu = itemView.findViewById(R.id.item_recycler_adapter_turma_recycler_view_sub_menu);
        }
    }
}
