/*
 * Lists PerformanceAlunoIndicador items as editable rows, each with the indicator text, its value
 * and a 0 to 100 seek bar. Binding sets the bar from getValor and colors it red at 15 or below,
 * green at 80 or above, and blue between. Moving the bar writes the new progress back into the
 * same item with setValor, recolors the bar and reports the change to
 * OnItemSelection.onProgressChanged. The item reaches the listener through the bar's tag.
 * Filtering matches indicador text and publishes into objectsCopy, the list that binding and
 * counting read.
 */
package br.com.obtarix.performace.view.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PerformanceAlunoIndicador;
import br.com.obtarix.performace.presenter.PerformancePresenter;

import java.util.ArrayList;
import java.util.List;

public class RecylcerViewAdapterHabilidade extends RecyclerView.Adapter<RecylcerViewAdapterHabilidade.ViewHolder> implements Filterable {

    private ValueFilter valueFilter;

    private PerformancePresenter presenter;

    private List<PerformanceAlunoIndicador> objects;

    /**
     * Source list the filter searches; starts as the same reference as objects.
     */
    private List<PerformanceAlunoIndicador> objectsList;

    /**
     * List shown and counted; the filter and setItemList replace it.
     */
    private List<PerformanceAlunoIndicador> objectsCopy;

    private OnItemSelection onItemSelection;

    public RecylcerViewAdapterHabilidade(PerformancePresenter presenter, List<PerformanceAlunoIndicador> objects) {
        this.presenter = presenter;
        this.objects = objects;
        this.objectsList = this.objects;
        this.objectsCopy = this.objectsList;
        this.getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public RecylcerViewAdapterHabilidade.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_habilidade, parent, false);
        return new RecylcerViewAdapterHabilidade.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecylcerViewAdapterHabilidade.ViewHolder holder, int position) {
        final PerformanceAlunoIndicador performanceAlunoIndicador = objectsCopy.get(position);

        holder._app_compat_text_view_habilidade.setText(performanceAlunoIndicador.getIndicador());
        // The text uses getValor's toString while the bar uses intValue, so any fractional part
        // shows only in the text.
        holder._app_compat_text_view_valor.setText(performanceAlunoIndicador.getValor().toString());
        // A recycled holder still carries the listener of the previous item
        holder._app_compat_seek_bar.setOnSeekBarChangeListener(null);
        holder._app_compat_seek_bar.setMax(100);
        // Runs with no listener attached, so setting this row's value neither writes into the
        // previously bound item nor calls onProgressChanged. The bar clamps values outside 0 to
        // 100.
        holder._app_compat_seek_bar.setProgress(performanceAlunoIndicador.getValor().intValue());

        LayerDrawable layerDrawable = (LayerDrawable) holder._app_compat_seek_bar.getProgressDrawable();
        layerDrawable.getDrawable(0);
        layerDrawable.getDrawable(1);
        // Tints only the thumb gray; the progress color is set below.
        holder._app_compat_seek_bar.getThumb().setColorFilter(
                presenter.getPresenterUtil().getColor(R.color.gray_light),
                PorterDuff.Mode.SRC_IN
        );

        // Thresholds: 15 gives red, 16 through 79 give blue, and 80 or more gives green.
        if (performanceAlunoIndicador.getValor().intValue() <= 15) {
            holder._app_compat_seek_bar.getProgressDrawable().setColorFilter(
                    presenter.getPresenterUtil().getColor(R.color.red_600),
                    PorterDuff.Mode.SRC_IN
            );
        } else {
            if (performanceAlunoIndicador.getValor().intValue() >= 80) {
                holder._app_compat_seek_bar.getProgressDrawable().setColorFilter(
                        presenter.getPresenterUtil().getColor(R.color.green_600),
                        PorterDuff.Mode.SRC_IN
                );
            } else {
                holder._app_compat_seek_bar.getProgressDrawable().setColorFilter(
                        presenter.getPresenterUtil().getColor(R.color.blue_600),
                        PorterDuff.Mode.SRC_IN
                );
            }
        }

        // The listener reads its item from this tag, which ties each callback to the item last
        // bound to this bar.
        holder._app_compat_seek_bar.setTag(performanceAlunoIndicador);
        holder._app_compat_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // fromUser is not checked, so any later progress change, whether a drag or not,
                // updates the item and notifies the callback.
                PerformanceAlunoIndicador indicador = (PerformanceAlunoIndicador) seekBar.getTag();
                // Changes the list item directly, so a rebind after scrolling shows the dragged
                // value.
                indicador.setValor(progress);
                holder._app_compat_text_view_valor.setText(indicador.getValor().toString());

                // Uses the same thresholds as binding, so the color follows the bar while it is
                // dragged.
                if (progress <= 15) {
                    seekBar.getProgressDrawable().setColorFilter(
                            presenter.getPresenterUtil().getColor(R.color.red_600),
                            PorterDuff.Mode.SRC_IN
                    );
                } else {
                    if (progress >= 80) {
                        seekBar.getProgressDrawable().setColorFilter(
                                presenter.getPresenterUtil().getColor(R.color.green_600),
                                PorterDuff.Mode.SRC_IN
                        );
                    } else {
                        seekBar.getProgressDrawable().setColorFilter(
                                presenter.getPresenterUtil().getColor(R.color.blue_600),
                                PorterDuff.Mode.SRC_IN
                        );
                    }
                }

                // onItemSelection must be set before the user moves a bar; it receives the new
                // progress and the changed item.
                onItemSelection.onProgressChanged(progress, indicador);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list; the filter still searches objectsList, and no change
     * notification is sent here.
     */
    public void setItemList(List<PerformanceAlunoIndicador> objects) {
        this.objectsCopy = objects;
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * onProgressChanged receives each bar change together with its item.
     */
    public interface OnItemSelection {

        void onSelection(Object object);

        void onProgressChanged(int progress, Object object);
    }

    /**
     * Looks up the bar and both text views once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Valor normaliado de 0 a 100 para indicador
         */
        private AppCompatSeekBar _app_compat_seek_bar;

        /**
         * Descrição do indicador.
         */
        private AppCompatTextView _app_compat_text_view_habilidade;

        /**
         * Valor do indicador.
         */
        private AppCompatTextView _app_compat_text_view_valor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _app_compat_seek_bar = itemView.findViewById(R.id.item_recycler_adapter_habilidade_app_compat_seek_bar);
            _app_compat_text_view_habilidade = itemView.findViewById(R.id.item_recycler_adapter_habilidade_app_compat_text_view_habilidade);
            _app_compat_text_view_valor = itemView.findViewById(R.id.item_recycler_adapter_habilidade_app_compat_text_view_valor);
        }
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty text returns the whole source list.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> tempList = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Object itemObject = objectsList.get(i);
                    PerformanceAlunoIndicador performanceAlunoIndicador = (PerformanceAlunoIndicador) itemObject;
                    // Case-insensitive substring match on indicador. Example: text "spe" against
                    // "Speed" compares "SPEED" with "SPE" and keeps the item.
                    if (performanceAlunoIndicador.getIndicador().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(itemObject);
                    }
                }

                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;

        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps in the result and redraws every row on the UI thread.
            objectsCopy = (ArrayList<PerformanceAlunoIndicador>) results.values;
            notifyDataSetChanged();
        }
    }
}
