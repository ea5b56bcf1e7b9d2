/*
 * Builds the menu cards for one class's sub-features. Whether cards are active depends on the
 * class's isDate flag. Active cards get a colour and icon per type code, and a tap opens the
 * matching screen. Inactive cards are drawn grey with a clock icon and get no click listener in
 * this bind. Colours, the launch context and the intent extras all come from the OnItemSelection
 * callback, so it must be set before the first bind. Name filtering works as a search list
 * (objectsList) plus a displayed list (objectsCopy) that the filter result replaces.
 */
package br.com.obtarix.performace.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.db.Turma;
import br.com.obtarix.performace.view.AvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.ChamadaListActivity;
import br.com.obtarix.planoaula.view.PlanoAulaActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMenuTurma extends RecyclerView.Adapter<RecyclerViewAdapterMenuTurma.ViewHolder> implements Filterable {

    private List<SubFuncionalidade> objects;
    private List<SubFuncionalidade> objectsList;
    private List<SubFuncionalidade> objectsCopy;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;
    /**
     * Its isDate result decides, for every row, whether the card is styled as enabled and
     * clickable.
     */
    private Turma turma;

    /**
     * Acts as the adapter's host: beyond the selection hook, it resolves colour resources and
     * supplies the context and the area, client and class passed to launched screens.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
        int getColor(int color);
        Context getContext();
        AreaFuncionalidade getAreaFuncionalidade();
        Cliente getCliente();
        Turma getTurma();
    }

    /**
     * All three list fields start as the same list, so an empty query shows it unchanged.
     */
    public RecyclerViewAdapterMenuTurma(Turma turma, List<SubFuncionalidade> subFuncionalidades) {
        this.objects = subFuncionalidades;
        this.objectsList = objects;
        this.objectsCopy = this.objectsList;
        this.turma = turma;
        // Creates the single filter instance eagerly.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_turma_menu_performance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        SubFuncionalidade subFuncionalidade = objectsCopy.get(i);
        // Text colour and arrow icon are reset before the branches. Only some branches below
        // override them, so a reused holder would otherwise keep white text or another icon from
        // its previous row.
        vh._app_compat_text_view_menu.setTextColor(Color.BLACK);
        vh._app_compat_text_view_menu.setText(subFuncionalidade.getNome());
        vh._app_compat_image_view_menu.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        // When isDate is false, the else branch below draws every row as inactive, whatever its
        // type.
        if (turma.isDate()) {
            if (subFuncionalidade.getIdTipoSubFuncionalidade().equals(EnumTipoSubFuncionalidade.CHAMADA.getType())) {
                // getColor is called on onItemSelection in every branch, including the inactive
                // one, so binding needs the callback set first.
                vh._card_view_menu.setCardBackgroundColor(onItemSelection.getColor(R.color.chamada));
                vh._app_compat_image_view_menu.setImageResource(R.drawable.ic_people_white_24dp);
                vh._app_compat_text_view_menu.setTextColor(Color.WHITE);
            } else if (subFuncionalidade.getIdTipoSubFuncionalidade().equals(EnumTipoSubFuncionalidade.AVALIACAO.getType())) {
                // AVALIACAO changes only the background and keeps the black text and arrow set
                // above.
                vh._card_view_menu.setCardBackgroundColor(onItemSelection.getColor(R.color.deep_orange_600));
            } else if (subFuncionalidade.getIdTipoSubFuncionalidade().equals(EnumTipoSubFuncionalidade.PLANO_AULA.getType())) {
                vh._card_view_menu.setCardBackgroundColor(onItemSelection.getColor(R.color.plano_aula));
                vh._app_compat_image_view_menu.setImageResource(R.drawable.ic_action_plan_white_24dp);
                vh._app_compat_text_view_menu.setTextColor(Color.WHITE);
            } else {
                // Any type code other than the three known ones gets a black card with white text.
                vh._card_view_menu.setCardBackgroundColor(onItemSelection.getColor(R.color.black));
                vh._app_compat_text_view_menu.setTextColor(Color.WHITE);
            }
            // The tag stores the bound item so the click handler reads the current one, not a
            // captured reference.
            vh.itemView.setTag(subFuncionalidade);
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SubFuncionalidade subFuncionalidade = (SubFuncionalidade) v.getTag();
                    // A null enum (unknown type code) falls through with no action and no message.
                    EnumTipoSubFuncionalidade enumTipoSubFuncionalidade = EnumTipoSubFuncionalidade.types(subFuncionalidade.getIdTipoSubFuncionalidade());
                    if (enumTipoSubFuncionalidade != null) {
                        Intent intent;
                        switch (enumTipoSubFuncionalidade) {
                            case CHAMADA:
                                // Each case attaches the same four extras from the callback: area,
                                // the tapped sub-feature, client and class. Only the target
                                // activity changes.
                                intent = new Intent(onItemSelection.getContext(), ChamadaListActivity.class);
                                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), onItemSelection.getAreaFuncionalidade());
                                intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), onItemSelection.getCliente());
                                intent.putExtra(EnumKeyExtra.TURMA.getValues(), onItemSelection.getTurma());
                                onItemSelection.getContext().startActivity(intent);
                                break;
                            case AVALIACAO:
                                intent = new Intent(onItemSelection.getContext(), AvaliacaoPerformanceActivity.class);
                                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), onItemSelection.getAreaFuncionalidade());
                                intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), onItemSelection.getCliente());
                                intent.putExtra(EnumKeyExtra.TURMA.getValues(), onItemSelection.getTurma());
                                onItemSelection.getContext().startActivity(intent);
                                break;
                            case PLANO_AULA:
                                intent = new Intent(onItemSelection.getContext(), PlanoAulaActivity.class);
                                intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), onItemSelection.getAreaFuncionalidade());
                                intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                                intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), onItemSelection.getCliente());
                                intent.putExtra(EnumKeyExtra.TURMA.getValues(), onItemSelection.getTurma());
                                onItemSelection.getContext().startActivity(intent);
                                break;
                        }
                    }
                }
            });
        } else {
            // Inactive style: light grey card, clock icon and light grey text.
            vh._card_view_menu.setCardBackgroundColor(onItemSelection.getColor(R.color.grey_50));
            vh._app_compat_image_view_menu.setImageResource(R.drawable.ic_access_time_black_opacity_24dp);
            vh._app_compat_text_view_menu.setTextColor(Color.LTGRAY);
        }
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Only the displayed list changes. The filter still searches objectsList from the constructor,
     * and the caller must notify the adapter.
     */
    public void setItemList(List<SubFuncionalidade> objects) {
        this.objectsCopy = objects;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _card_view_menu;
        private AppCompatTextView _app_compat_text_view_menu;
        private AppCompatImageView _app_compat_image_view_menu;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _card_view_menu = itemView.findViewById(R.id.item_recycler_adapter_menu_turma_status_card_view_menu);
            _app_compat_text_view_menu = itemView.findViewById(R.id.item_recycler_adapter_turma_status_app_compat_text_view_menu);
            _app_compat_image_view_menu = itemView.findViewById(R.id.item_recycler_adapter_turma_status_app_compat_image_view_menu);
        }
    }

    @Override
    public Filter getFilter() {
        // Lazily creates one filter and reuses it on every call.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query returns objectsList unchanged; otherwise names are matched as
            // case-insensitive substrings. For example, "plano" upper-cases to "PLANO" and matches
            // "Plano de Aula".
            if (constraint != null && constraint.length() > 0) {
                List<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Object object = objectsList.get(i);
                    SubFuncionalidade subFuncionalidade = (SubFuncionalidade) object;
                    String text = subFuncionalidade.getNome();
                    if (text.toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(object);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The published result becomes the displayed list, and notifyDataSetChanged rebinds
            // every visible row, reapplying the isDate styling.
            objectsCopy = (ArrayList<SubFuncionalidade>) results.values;
            notifyDataSetChanged();
        }
    }
}
