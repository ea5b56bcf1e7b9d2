/*
 * Shows a list of Atividade items as a vertical timeline and lets the user narrow it by name. The
 * constructor points the full list and the displayed list at the same items. ValueFilter searches
 * the full list (objectsList) and publishes its matches into objectsCopy, which getItemCount and
 * onBindViewHolder read. Each row's look comes from the callback object, which finds the
 * ProcessoAtividade that decides whether the activity is shown as concluded and supplies drawables
 * and colours. The callback must be set before the first bind, because binding calls it without a
 * null check.
 */
package br.com.obtarix.processo.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.db.Processo;
import br.com.obtarix.db.ProcessoAtividade;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.github.vipulasri.timelineview.TimelineView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterAtividade extends RecyclerView.Adapter<RecyclerViewAdapterAtividade.ViewHolder> implements Filterable {

    private MaterialDialog materialDialog;
    /**
     * When non-null, a tap on a row's status area goes to onSelectionEdicao with this Processo
     * instead of onSelection.
     */
    private Processo processo;

    public RecyclerViewAdapterAtividade.onSelectionAtividade onSelectionAtividade;

    /**
     * Host callback that receives the two tap events and also answers per-row lookups while rows
     * are bound, so it is called on every bind.
     */
    public interface onSelectionAtividade {
        void onSelection(Atividade atividade);
        void onSelectionEdicao(Atividade atividade, Processo processo);
        /**
         * Returns the record that links the activity to the process, or null; a null result is
         * drawn the same way as a record that is not concluded.
         */
        ProcessoAtividade getProcessoAtividade(Atividade atividade);
        UtilPresenter getPresenterUtil();
    }

    public void setOnSelectionAtividade(RecyclerViewAdapterAtividade.onSelectionAtividade onSelectionAtividade) {
        this.onSelectionAtividade = onSelectionAtividade;
    }

    public void setProcesso(Processo processo) {
        this.processo = processo;
    }

    public Processo getProcesso() {
        return processo;
    }

    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }

    public MaterialDialog getMaterialDialog() {
        return materialDialog;
    }

    private List<Atividade> atividades;
    /**
     * objectsList is the source the filter searches, and objectsCopy is the list the RecyclerView
     * actually shows.
     */
    private List<Atividade> objectsList;
    private List<Atividade> objectsCopy;

    private ValueFilter valueFilter;

    /**
     * All three list fields start as the same reference, so the displayed list is the full list
     * until a filter runs; getFilter() here only creates the ValueFilter early.
     */
    public RecyclerViewAdapterAtividade(List<Atividade> atividades) {
        this.atividades = atividades;
        this.objectsList = atividades;
        this.objectsCopy = this.objectsList;
        getFilter();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_time_line_logistica_op, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewAdapterAtividade.ViewHolder holder, int position) {
        // Reads from objectsCopy, so position indexes the visible, filtered rows rather than the
        // full list.
        final Atividade atividade = objectsCopy.get(position);
        holder._timelineView.setLinePadding(5);
        holder._timelineView.setMarkerSize(80);
        holder._titulo.setText(atividade.getNome());
        holder._descricao.setText(atividade.getDescricao());
        // The tint is chosen below, and every branch sets the tint, marker, status icon and
        // status_ll visibility, so a recycled holder never keeps the previous row's state.
        final Drawable drawable = onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.bg_time_line_logistica_operacional_grey);

        @ColorInt int enable = onSelectionAtividade.getPresenterUtil().getColor(R.color.black);
        @ColorInt int desable = onSelectionAtividade.getPresenterUtil().getColor(R.color.gray_light);

        ProcessoAtividade processoAtividadeSelecionado = onSelectionAtividade.getProcessoAtividade(atividade);

        // A concluded activity is greyed out, marked finished, given an edit icon and has
        // status_ll hidden; a pending or unlinked activity gets a black tint, the released marker,
        // an arrow icon and a visible status_ll.
        if(processoAtividadeSelecionado != null) {
            if(processoAtividadeSelecionado.getProcessoAtividadeConcluidos()) {
                drawable.setColorFilter(new PorterDuffColorFilter(desable, PorterDuff.Mode.SRC_IN));
                holder._timelineView.setMarker(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_finalizado));
                holder._status_image.setImageDrawable(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_mode_edit_black_24dp));
                holder._status_ll.setVisibility(View.GONE);
            }else{
                drawable.setColorFilter(new PorterDuffColorFilter(enable, PorterDuff.Mode.SRC_IN));
                holder._timelineView.setMarker(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_liberado));
                holder._status_image.setImageDrawable(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
                holder._status_ll.setVisibility(View.VISIBLE);
            }
        }else{
            drawable.setColorFilter(new PorterDuffColorFilter(enable, PorterDuff.Mode.SRC_IN));
            holder._timelineView.setMarker(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_liberado));
            holder._status_image.setImageDrawable(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
            holder._status_ll.setVisibility(View.VISIBLE);
        }

        holder._item_ll.setBackground(drawable);
        holder._status_imagem_one.setImageDrawable(onSelectionAtividade.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp));
        holder._txt_status_one.setText("Equipes");


        holder._status_ll_one.setVisibility(View.GONE);
        holder._status_ll_one.setTag(atividade);
        holder._status_ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Atividade atividadeSelecionada = (Atividade)v.getTag();

            }
        });

        // The activity is stored as the view's tag and read back on click, so the listener acts on
        // whatever item the holder is bound to when it is tapped.
        holder._status_item_ll.setTag(atividade);
        holder._status_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Atividade atividadeSelecionada = (Atividade)v.getTag();
                // The Processo is read at click time, so a setProcesso call made after binding
                // still changes which callback fires.
                if(getProcesso() != null) {
                    onSelectionAtividade.onSelectionEdicao(atividadeSelecionada,getProcesso());
                }else {
                    onSelectionAtividade.onSelection(atividadeSelecionada);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return objectsCopy != null ? objectsCopy.size() : 0;
    }


    /**
     * Replaces only the displayed list; objectsList is untouched, so the next filter pass searches
     * the constructor's list and its result replaces these items.
     */
    public void setItemList(List<Atividade> atividades){
        this.objectsCopy = atividades;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout _info_ll;
        private LinearLayout _status_item_ll;
        private AppCompatImageView _status_image;
        private LinearLayout _item_ll;
        private AppCompatTextView _titulo;
        private AppCompatTextView _descricao;
        private TimelineView _timelineView;
        private LinearLayout _status_ll;
        private LinearLayout _status_ll_one;
        private AppCompatImageView _status_imagem_one;
        private AppCompatTextView _txt_status_one;

        private ViewHolder(View itemView, int viewType) {
            super(itemView);
            _info_ll = itemView.findViewById(R.id.item_time_line_logistica_op_item_info_ll);
            _status_item_ll = itemView.findViewById(R.id.item_time_line_logistica_op_item_status_ll);
            _status_image = itemView.findViewById(R.id.item_time_line_logistica_op_item_status_imagem_view);
            _item_ll = itemView.findViewById(R.id.item_time_line_logistica_op_item_ll);
            _titulo = itemView.findViewById(R.id.item_time_line_logistica_op_titulo);
            _descricao = itemView.findViewById(R.id.item_time_line_logistica_op_descricao);
            _timelineView = itemView.findViewById(R.id.item_time_line_logistica_op_time_line_view);
            _status_ll = itemView.findViewById(R.id.item_time_line_logistica_op_status_ll);
            _status_ll_one = itemView.findViewById(R.id.item_time_line_logistica_op_status_ll_one);
            _status_imagem_one = itemView.findViewById(R.id.item_time_line_logistica_op_status_imagem_one);
            _txt_status_one = itemView.findViewById(R.id.item_time_line_logistica_op_txt_status_one);
            // Sets up the line for the type from getItemViewType; RecyclerView only reuses a
            // holder for rows of the same view type.
            _timelineView.initLine(viewType);
        }
    }

    @Override
    public Filter getFilter() {
        if(valueFilter==null) {
            valueFilter=new RecyclerViewAdapterAtividade.ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results=new FilterResults();
            // A null or empty constraint yields the full objectsList, which restores every row.
            if(constraint!=null && constraint.length()>0){
                ArrayList<Object> temp = new ArrayList<>();
                for(int i = 0; i<objectsList.size(); i++){

                    final Atividade atividade = objectsList.get(i);

                    // The match is a case-insensitive substring test on the name, done by
                    // upper-casing both sides; for example, "ca" becomes "CA" and matches "Carga"
                    // as "CARGA".
                    if(atividade.getNome().toUpperCase().contains(constraint.toString().toUpperCase())){
                        temp.add(atividade);
                    }

                }
                results.count=temp.size();
                results.values=temp;
            }else{
                results.count=objectsList.size();
                results.values=objectsList;
            }
            return results;
        }
        /**
         * Invoked in the UI thread to publish the filtering results in the user interface.
         */
        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
            // Replaces the displayed list with the result and redraws every row, while objectsList
            // stays intact for the next search.
            objectsCopy =(ArrayList)results.values;
            notifyDataSetChanged();
        }
    }
}
