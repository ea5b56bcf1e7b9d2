/*
 * Lists scheduled tasks as vertical cards and narrows them with a text search. Three list fields
 * start out pointing at the same list: dashboardCronogramaTarefas holds what was passed in,
 * objectsList is the source the filter searches, and objectsCopy is what rows are bound and
 * counted from. Running the filter replaces objectsCopy with the matches and redraws, leaving
 * objectsList intact, so a later empty query brings back the full list. Colours, status icons and
 * detail navigation come from the host through OnItemSelection, which binding calls without a null
 * check, so it must be set before the first bind.
 */
package br.com.obtarix.dashboardtarefa.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.DashboardCronogramaTarefa;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterAcompanhamentoTarefa extends RecyclerView.Adapter<RecyclerViewAdapterAcompanhamentoTarefa.ViewHolderVertical> implements Filterable {

    private List<DashboardCronogramaTarefa> dashboardCronogramaTarefas;
    private OnItemSelection onItemSelection;

    /**
     * Created lazily by getFilter and then reused, so every search goes through one instance.
     */
    private ValueFilter valueFilter;
    /**
     * Unfiltered source that each query searches; setItemList and setObjectsList change it.
     */
    private List<DashboardCronogramaTarefa> objectsList;
    /**
     * Rows currently displayed; publishResults swaps this for the filter's result list.
     */
    private List<DashboardCronogramaTarefa> objectsCopy;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterAcompanhamentoTarefa(List<DashboardCronogramaTarefa> dashboardCronogramaTarefas) {
        this.dashboardCronogramaTarefas = dashboardCronogramaTarefas;
        // All three fields alias one list object, so before any filtering the displayed rows are
        // exactly the input list.
        this.objectsList = this.dashboardCronogramaTarefas;
        this.objectsCopy = this.objectsList;
        // The return value is dropped; the call only creates the filter instance ahead of the
        // first search.
        this.getFilter();
    }

    @NonNull
    @Override
    public ViewHolderVertical onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.layout_item_list_default_vertical, parent, false);
        return new ViewHolderVertical(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderVertical viewHolder, int position) {
        DashboardCronogramaTarefa dashboardCronogramaTarefa = objectsCopy.get(position);

        // The generic row layout is configured for a task here. The first caption is hidden, the
        // second and third read task and date, and status slots two and three are suppressed
        // below.
        viewHolder._item_descrition_ll.setVisibility(View.VISIBLE);

        viewHolder._txt_item_one.setVisibility(View.GONE);
        viewHolder._txt_item_two.setText("Tarefa:");
        viewHolder._txt_item_three.setText("Data Tarefa:");

        viewHolder._item_three_ll.setVisibility(View.VISIBLE);
        viewHolder._item_one.setVisibility(View.VISIBLE);
        viewHolder._item_one.setText(dashboardCronogramaTarefa.getUsuario());
        // Long user names stay on one line and end in an ellipsis instead of wrapping.
        viewHolder._item_one.setSingleLine(true);
        viewHolder._item_one.setEllipsize(TextUtils.TruncateAt.END);

        viewHolder._item_two.setVisibility(View.VISIBLE);
        viewHolder._item_two.setText(dashboardCronogramaTarefa.getTarefa());

        viewHolder._item_three.setVisibility(View.VISIBLE);
        viewHolder._item_three.setText(dashboardCronogramaTarefa.getDataTarefa());

        viewHolder._status_imagem_one.setVisibility(View.VISIBLE);
        viewHolder._status_imagem_one.setImageResource(R.drawable.ic_flag_user);
        viewHolder._status_imagem_two.setVisibility(View.GONE);
        viewHolder._status_imagem_three.setVisibility(View.GONE);
        // The choice of status icon is left to the host, which receives the whole task to decide
        // from.
        viewHolder._status_imagem_for.setImageDrawable(onItemSelection.getStatusIcon(dashboardCronogramaTarefa));

        // INVISIBLE rather than GONE keeps the two unused status slots taking up space, so the
        // remaining status items keep their positions.
        viewHolder._status_ll_two.setVisibility(View.INVISIBLE);
        viewHolder._status_ll_three.setVisibility(View.INVISIBLE);

        viewHolder._txt_status_one.setTextSize(10);
        viewHolder._txt_status_one.setText(dashboardCronogramaTarefa.getHorarioTarefa());


        viewHolder._txt_status_for.setText("Status");
        viewHolder._txt_status_for.setTextSize(10);

        // Avatar ring: a transparent oval with a 6-pixel stroke, drawn behind the circular photo.
        // The stroke colour is whatever the host maps from the task's cor value.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setStroke(6, onItemSelection.getColor(dashboardCronogramaTarefa.getCor()));
        gradientDrawable.setColor(Color.TRANSPARENT);
        viewHolder._image_radius_ll.setBackground(gradientDrawable);

        Picasso.get()
                .load(dashboardCronogramaTarefa.url())
                .transform(new CircleTransform())
                .into(viewHolder._image);

        // The tag carries the bound task, so the click handler passes the row's current item to
        // onClickActionDetalhe.
        viewHolder.itemView.setTag(dashboardCronogramaTarefa);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final DashboardCronogramaTarefa dashboardCronogramaTarefa = (DashboardCronogramaTarefa) v.getTag();
                onItemSelection.onClickActionDetalhe(dashboardCronogramaTarefa);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, which matches the positions onBindViewHolder reads from.
        return objectsCopy.size();
    }

    /**
     * Points all three lists at the new one, dropping any active filter result. No notification is
     * sent here, so the caller must refresh the view.
     */
    public void setItemList(List<DashboardCronogramaTarefa> dashboardCronogramaTarefas) {
        this.dashboardCronogramaTarefas = dashboardCronogramaTarefas;
        this.objectsList = this.dashboardCronogramaTarefas;
        this.objectsCopy = this.objectsList;
    }

    /**
     * Changes only the search source; displayed rows stay as they are until the filter runs again.
     */
    public void setObjectsList(List<DashboardCronogramaTarefa> objectsList) {
        this.objectsList = objectsList;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    public static class ViewHolderVertical extends RecyclerView.ViewHolder {
        public LinearLayout _item_one_ll;
        public LinearLayout _item_two_ll;
        public LinearLayout _item_three_ll;

        public AppCompatTextView _txt_item_one;
        public AppCompatTextView _txt_item_two;
        public AppCompatTextView _txt_item_three;

        public AppCompatTextView _item_one;
        public AppCompatTextView _item_two;
        public AppCompatTextView _item_three;
        public LinearLayout _item_descrition_ll;

        public AppCompatTextView _txt_status_one;
        public AppCompatTextView _txt_status_two;
        public AppCompatTextView _txt_status_three;
        public AppCompatTextView _txt_status_for;

        public AppCompatImageView _status_imagem_one;
        public AppCompatImageView _status_imagem_two;
        public AppCompatImageView _status_imagem_three;
        public AppCompatImageView _status_imagem_for;

        public LinearLayout _status_ll_one;
        public LinearLayout _status_ll_two;
        public LinearLayout _status_ll_three;
        public LinearLayout _status_ll_for;

        public AppCompatImageView _image;
        public RelativeLayout _image_radius_ll;

        public ViewHolderVertical(View itemView) {
            super(itemView);

            _item_one_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_one_ll);
            _item_two_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_two_ll);
            _item_three_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_three_ll);

            _txt_item_one = itemView.findViewById(R.id.layout_item_list_defautl_vertical_one_txt);
            _txt_item_two = itemView.findViewById(R.id.layout_item_list_defautl_vertical_two_txt);
            _txt_item_three = itemView.findViewById(R.id.layout_item_list_defautl_vertical_three_txt);

            _item_one = itemView.findViewById(R.id.layout_item_list_defautl_vertical_one);
            _item_two = itemView.findViewById(R.id.layout_item_list_defautl_vertical_two);
            _item_three = itemView.findViewById(R.id.layout_item_list_defautl_vertical_three);
            _item_descrition_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_descrition_ll);

            _txt_status_one = itemView.findViewById(R.id._txt_status_one);
            _txt_status_two = itemView.findViewById(R.id._txt_status_two);
            _txt_status_three = itemView.findViewById(R.id._txt_status_three);
            _txt_status_for = itemView.findViewById(R.id._txt_status_for);

            _status_imagem_one = itemView.findViewById(R.id._status_imagem_one);
            _status_imagem_two = itemView.findViewById(R.id._status_imagem_two);
            _status_imagem_three = itemView.findViewById(R.id._status_imagem_three);
            _status_imagem_for = itemView.findViewById(R.id._status_imagem_for);

            _status_ll_one = itemView.findViewById(R.id._status_ll_one);
            _status_ll_two = itemView.findViewById(R.id._status_ll_two);
            _status_ll_three = itemView.findViewById(R.id._status_ll_three);
            _status_ll_for = itemView.findViewById(R.id._status_ll_for);

            _image = itemView.findViewById(R.id.layout_item_list_defautl_vertical_image);
            _image_radius_ll = itemView.findViewById(R.id.layout_item_list_defautl_vertical_image_radius_ll);
        }
    }

    public interface OnItemSelection {
        Drawable getIcon(Integer icon);
        int getColor(Object cor);
        Drawable getStatusIcon(DashboardCronogramaTarefa dashboardCronogramaTarefa);
        void onClickActionDetalhe(DashboardCronogramaTarefa dashboardCronogramaTarefa);
    }

    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query skips matching and returns the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList();
                for (int i = 0; i < objectsList.size(); i++) {
                    DashboardCronogramaTarefa dashboardCronogramaTarefa = objectsList.get(i);
                    // Case-insensitive substring match over task, user, date and start and end
                    // times. Only the two time fields are null-checked, so task, user and date
                    // must be non-null. For example, query "ana" keeps a task whose user is
                    // "Mariana", because "MARIANA" contains "ANA".
                    if (dashboardCronogramaTarefa.getTarefa().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            dashboardCronogramaTarefa.getUsuario().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            dashboardCronogramaTarefa.getDataTarefa().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            (dashboardCronogramaTarefa.getHorarioTarefa() != null && dashboardCronogramaTarefa.getHorarioTarefa().toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            (dashboardCronogramaTarefa.getHorarioTermino() != null && dashboardCronogramaTarefa.getHorarioTermino().toUpperCase().contains(constraint.toString().toUpperCase()))) {
                        temp.add(dashboardCronogramaTarefa);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                // The source list object itself is returned, so after publishing, objectsCopy
                // aliases objectsList again.
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the main thread after performFiltering. Swapping the displayed list and then
            // calling notifyDataSetChanged redraws every row without per-item animations.
            objectsCopy = (ArrayList<DashboardCronogramaTarefa>) results.values;
            notifyDataSetChanged();
        }
    }
}
