/*
 * Binds a list of Atividade objects into a vertical timeline with one row per activity, and lets
 * the user filter it by name. Each row's status picks its marker icon, background tint, status
 * icon and what a tap does. Every tap first gives the tapped activity to the presenter, which then
 * runs the task, loads the process or shows a toast. ValueFilter replaces the list that
 * onBindViewHolder and getItemCount read. Each row's timeline type comes from its position and the
 * current item count.
 */
package br.com.obtarix.controle.logisticaop.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.logisticaop.presenter.ControleOperacionalAtividadePresenter;
import br.com.obtarix.db.Atividade;
import br.com.obtarix.util.enums.EnumStatusAtividade;

import com.github.vipulasri.timelineview.TimelineView;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Timeline of activities. objectsList is the base list from the constructor or setItemList, and filtering always
 * starts from it. objectsCopy is the list on screen and is replaced by each filter result.
 * atividades, objectsList and objectsCopy all start as the same list reference.
 */
public class RecyclerViewAdapterControleOperacionalAtividade extends RecyclerView.Adapter<RecyclerViewAdapterControleOperacionalAtividade.ViewHolder> implements Filterable {

    /**
     * Assigned only in the constructor; binding, counting and filtering read objectsList and
     * objectsCopy instead.
     */
    private List<Atividade> atividades;
    private List<Atividade> objectsList;
    private List<Atividade> objectsCopy;
    /**
     * Created once, through the getFilter call in the constructor, and reused for every filter
     * call after that.
     */
    private ValueFilter valueFilter;

    /**
     * Supplies the drawables and colors used while binding, and receives the selected activity on
     * every tap.
     */
    private ControleOperacionalAtividadePresenter presenter;

    public RecyclerViewAdapterControleOperacionalAtividade(ControleOperacionalAtividadePresenter presenter, List<Atividade> atividades) {
        super();
        this.presenter = presenter;
        this.atividades = atividades;
        this.objectsList = atividades;
        this.objectsCopy = objectsList;
        // Called only so that valueFilter is created; the returned Filter is ignored.
        getFilter();

    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so after a filter the same id can refer to a different activity.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the position relative to getItemCount, which is the filtered size,
        // so a filter can change a row's type. The same value reaches ViewHolder as viewType.
        return TimelineView.getTimeLineViewType(position, getItemCount());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time_line_logistica_op, parent, false);
        return new ViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Reads objectsCopy, the list getItemCount measures, so position is always within its
        // range.
        final Atividade atividade = objectsCopy.get(position);

        holder._timelineView.setLinePadding(5);
        holder._timelineView.setMarkerSize(80);

        holder._titulo.setText(atividade.getNome());
        holder._descricao.setText(atividade.getDescricao());

        // Each known status below tints this background and sets a marker. A status that matches
        // none of them only gets the presenter's status image.
        Drawable drawable = presenter.getPresenterUtil().getDrawable(R.drawable.bg_time_line_logistica_operacional_grey);
        int enable = presenter.getPresenterUtil().getColor(R.color.black);
        int desable = presenter.getPresenterUtil().getColor(R.color.gray_light);
        //status
        if (atividade.getStatusAtividade().equals(EnumStatusAtividade.LIBERADA.getType())) {

            drawable.setColorFilter(new PorterDuffColorFilter(enable, PorterDuff.Mode.SRC_IN));
            holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_liberado));

            holder._status_image.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_keyboard_arrow_right_black_24dp));
            holder._status_ll.setVisibility(View.VISIBLE);

        } else if (atividade.getStatusAtividade().equals(EnumStatusAtividade.FINALIZADO.getType())) {

            drawable.setColorFilter(new PorterDuffColorFilter(desable, PorterDuff.Mode.SRC_IN));
            holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_finalizado));
            holder._status_image.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_visibility_black_24dp));
            holder._status_ll.setVisibility(View.GONE);


        } else if (atividade.getStatusAtividade().equals(EnumStatusAtividade.NAO_LIBERADA.getType())) {

            drawable.setColorFilter(new PorterDuffColorFilter(desable, PorterDuff.Mode.SRC_IN));
            holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_nao_liberado));
            holder._status_image.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_block_black_24dp));
            holder._status_ll.setVisibility(View.GONE);

        } else if (atividade.getStatusAtividade().equals(EnumStatusAtividade.AGUARDANDO.getType())) {

            drawable.setColorFilter(new PorterDuffColorFilter(desable, PorterDuff.Mode.SRC_IN));
            holder._timelineView.setMarker(presenter.getPresenterUtil().getDrawable(R.drawable.ic_nao_liberado));
            holder._status_image.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_hourglass_empty_black_24dp));
            holder._status_ll.setVisibility(View.GONE);

        } else {
            holder._status_image.setImageDrawable(presenter.getDrawable());
        }

        holder._item_ll.setBackground(drawable);

        //status_ll_one
        holder._status_imagem_one.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_people_black_24dp));
        holder._txt_status_one.setText("Equipes");
        // Hidden on every bind; the tag and listener below still tie it to this row's activity.
        holder._status_ll_one.setVisibility(View.GONE);
        holder._status_ll_one.setTag(atividade);
        holder._status_ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity comes from the tag set on this bind. setAtividade runs before
                // dismiss and dialogHU, so the presenter already holds the selection when those
                // run.
                Atividade myAtividade = (Atividade) v.getTag();
                presenter.setAtividade(myAtividade);
                presenter.dismiss();
                presenter.dialogHU();
            }
        });

        holder._status_item_ll.setTag(atividade);
        holder._status_item_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Atividade myAtividade = (Atividade) v.getTag();
                // The selection is stored for every status, even when the branch below only shows
                // a toast or no branch matches.
                presenter.setAtividade(myAtividade);

                //Atividade liberada
                if (myAtividade.getStatusAtividade().equals(EnumStatusAtividade.LIBERADA.getType())) {

                    presenter.task();
                    //Atividade finalizada
                } else if (myAtividade.getStatusAtividade().equals(EnumStatusAtividade.FINALIZADO.getType())) {

                    presenter.getGetProcessoAtividade();
                    //Atividade não liberada
                } else if (myAtividade.getStatusAtividade().equals(EnumStatusAtividade.NAO_LIBERADA.getType())) {

                    presenter.toast(myAtividade.getNome() + " não está liberado!", TastyToast.WARNING);
                    //Atividade aguardando conclusão
                } else if (myAtividade.getStatusAtividade().equals(EnumStatusAtividade.AGUARDANDO.getType())) {

                    presenter.toast(myAtividade.getNome() + " está aguardando conclusão!", TastyToast.INFO);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, for example when null was passed to the constructor or
        // to setItemList.
        return (objectsCopy != null) ? objectsCopy.size() : 0;
    }

    /**
     * Both fields get the same reference and there is no notify call. Any earlier filter result is
     * dropped, and the next filter starts from this list.
     */
    public void setItemList(List<Atividade> processoList) {
        this.objectsList = processoList;
        this.objectsCopy = processoList;
    }

    @Override
    public Filter getFilter() {
        // Created lazily, so repeated getFilter calls return the same instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Looks up the row's views once per inflation, so onBindViewHolder only sets values.
     */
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
            // viewType is the timeline type from getItemViewType; initLine sets up this row's line
            // for that type.
            _timelineView.initLine(viewType);
        }
    }

    /**
     * As with any android.widget.Filter, performFiltering runs on a worker thread and
     * publishResults on the UI thread. Only publishResults writes objectsCopy.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty constraint returns objectsList itself, which restores the full list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();

                for (int i = 0; i < objectsList.size(); i++) {

                    Atividade atividade = objectsList.get(i);

                    // Case-insensitive substring match on the name. For example, the constraint
                    // "car" matches "Descarga" because "DESCARGA" contains "CAR".
                    if (atividade.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(atividade);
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
            objectsCopy = (ArrayList<Atividade>) results.values;
            // Rebinds every row, which also recomputes each row's timeline type from the new
            // count.
            notifyDataSetChanged();
        }
    }

}
