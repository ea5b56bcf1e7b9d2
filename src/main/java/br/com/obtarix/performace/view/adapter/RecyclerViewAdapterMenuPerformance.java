/*
 * Lists sub-features by name, colouring each row by its type code. A tap opens the matching screen
 * with extras taken from the presenter. Two list references take part in name filtering:
 * objectsList is what the filter searches, and objectsCopy is what the adapter shows and counts.
 * The filter's published result replaces objectsCopy and triggers a full refresh.
 */
package br.com.obtarix.performace.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.SubFuncionalidade;
import br.com.obtarix.performace.presenter.MenuPerformancePresenter;
import br.com.obtarix.performace.view.AvaliacaoPerformanceActivity;
import br.com.obtarix.performace.view.ChamadaListActivity;
import br.com.obtarix.planoaula.view.PlanoAulaActivity;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoSubFuncionalidade;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterMenuPerformance extends RecyclerView.Adapter<RecyclerViewAdapterMenuPerformance.ViewHolder> implements Filterable {

    private MenuPerformancePresenter presenter;
    /**
     * Kept only from the constructor; filtering and display use the two fields below.
     */
    private List<SubFuncionalidade> objects;
    /**
     * Source list the filter searches; an empty query publishes this list itself.
     */
    private List<SubFuncionalidade> objectsList;
    /**
     * Currently displayed list. getItemCount and onBindViewHolder both read it, so positions are
     * positions in the filtered result.
     */
    private List<SubFuncionalidade> objectsCopy;
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    public interface OnItemSelection {
        void onSelection(Object object);
    }

    public RecyclerViewAdapterMenuPerformance(MenuPerformancePresenter presenter, List<SubFuncionalidade> subFuncionalidades) {
        this.presenter = presenter;
        this.objects = subFuncionalidades;
        this.objectsList = objects;
        this.objectsCopy = this.objectsList;
        // Creates the single filter instance eagerly; getFilter reuses it afterwards.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_menu_performance, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder vh, int i) {
        // Indexing objectsCopy rather than objectsList keeps bind positions consistent with
        // getItemCount after a filter.
        SubFuncionalidade subFuncionalidade = objectsCopy.get(i);
        // Only the three known type codes set a background here; any other type gets no background
        // call at this point.
        if (subFuncionalidade.getIdTipoSubFuncionalidade().equals(EnumTipoSubFuncionalidade.CHAMADA.getType())) {
            vh._performance_title_ll.setBackgroundResource(R.color.green_200);
        } else if (subFuncionalidade.getIdTipoSubFuncionalidade().equals(EnumTipoSubFuncionalidade.AVALIACAO.getType())) {
            vh._performance_title_ll.setBackgroundResource(R.color.purple_200);
        } else if (subFuncionalidade.getIdTipoSubFuncionalidade().equals(EnumTipoSubFuncionalidade.PLANO_AULA.getType())) {
            vh._performance_title_ll.setBackgroundResource(R.color.orange_200);
        }
        vh._app_compat_text_view_title.setText(subFuncionalidade.getNome());
        vh.itemView.setTag(subFuncionalidade);
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read back from the tag rather than captured, so the value bound to
                // this view at click time is used.
                SubFuncionalidade subFuncionalidade = (SubFuncionalidade) v.getTag();
                // types maps the stored id to an enum constant; a null result means no known
                // screen, which leads to the warning toast below.
                EnumTipoSubFuncionalidade enumTipoSubFuncionalidade = EnumTipoSubFuncionalidade.types(subFuncionalidade.getIdTipoSubFuncionalidade());
                if (enumTipoSubFuncionalidade != null) {
                    Intent intent;
                    switch (enumTipoSubFuncionalidade) {
                        case CHAMADA:
                            // All three cases send the same four extras: the presenter's area,
                            // client and class, plus the tapped sub-feature. Only the target
                            // activity differs, and it is started from the presenter's context.
                            intent = new Intent(presenter.getContext(), ChamadaListActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent.putExtra(EnumKeyExtra.TURMA.getValues(), presenter.getTurma());
                            presenter.getContext().startActivity(intent);
                            break;
                        case AVALIACAO:
                            intent = new Intent(presenter.getContext(), AvaliacaoPerformanceActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent.putExtra(EnumKeyExtra.TURMA.getValues(), presenter.getTurma());
                            presenter.getContext().startActivity(intent);
                            break;
                        case PLANO_AULA:
                            intent = new Intent(presenter.getContext(), PlanoAulaActivity.class);
                            intent.putExtra(EnumKeyExtra.AREA_FUNCIONALIDADE.getValues(), presenter.getAreaFuncionalidade());
                            intent.putExtra(EnumKeyExtra.SUB_FUNCIONALIDADE.getValues(), subFuncionalidade);
                            intent.putExtra(EnumKeyExtra.CLIENTE.getValues(), presenter.getCliente());
                            intent.putExtra(EnumKeyExtra.TURMA.getValues(), presenter.getTurma());
                            presenter.getContext().startActivity(intent);
                            break;
                    }
                } else {
                    presenter.toast(presenter.getContext().getString(R.string.menu_performance_nao_ha_subfuncionalidade), TastyToast.WARNING);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the shown list and objectsList, which the filter searches, and the caller must
     * notify the adapter.
     */
    public void setItemList(List<SubFuncionalidade> objects) {
        this.objectsList = objects;
        this.objectsCopy = objects;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout _performance_title_ll;
        private AppCompatTextView _app_compat_text_view_title;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _performance_title_ll = itemView.findViewById(R.id.item_recycler_adapter_menu_performance_title_ll);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_menu_performance_app_compat_text_view_title);
        }
    }

    /**
     * Lazily creates one filter and returns that same instance on every call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query skips matching and returns the whole objectsList, which
            // restores the full list.
            if (constraint != null && constraint.length() > 0) {
                List<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Object object = objectsList.get(i);
                    SubFuncionalidade subFuncionalidade = (SubFuncionalidade) object;
                    String text = subFuncionalidade.getNome();
                    // Matching is case-insensitive substring on the name, because both sides are
                    // upper-cased. For example, the query "cha" becomes "CHA" and matches
                    // "Chamada".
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
            // Runs on the main thread after performFiltering; replacing objectsCopy and calling
            // notifyDataSetChanged redraws rows from the new result.
            objectsCopy = (ArrayList<SubFuncionalidade>) results.values;
            notifyDataSetChanged();
        }
    }
}
