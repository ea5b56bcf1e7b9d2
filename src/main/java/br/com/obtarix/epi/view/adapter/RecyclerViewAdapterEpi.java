/*
 * Shows stock items in a RecyclerView and lets the user narrow them by material text. Each row is
 * a card with a formatted date, a status colour and icon, the material, the quantity and an image.
 * The constructor stores one list as both the full source (objectsList) and the displayed list
 * (objectsCopy), and getItemCount and onBindViewHolder read only the displayed list. ValueFilter
 * builds a subset from the full list, and publishResults swaps that subset in as the displayed
 * list before redrawing. Taps go to an OnItemSelection listener, which has to be set through
 * setOnItemSelection before the user taps.
 */
package br.com.obtarix.epi.view.adapter;

import android.graphics.Typeface;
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
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.EstoqueEpi;
import br.com.obtarix.epi.presenter.EpiPresenter;
import br.com.obtarix.util.enums.EnumTipoStatusEstoqueEPI;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterEpi extends RecyclerView.Adapter<RecyclerViewAdapterEpi.ViewHolder> implements Filterable {

    /**
     * Callbacks for row taps: onData and onSelection come from the arrow area depending on status,
     * and onViewImage comes from the material image.
     */
    public interface OnItemSelection {
        void onData(Object t);
        void onSelection(Object t);
        void onViewImage(EstoqueEpi t);
    }


    private ValueFilter valueFilter;
    /**
     * Holds the constructor's list reference and is not read anywhere else in this class.
     */
    private List<EstoqueEpi> estoqueEpis;
    /**
     * Full source list for filtering; only the constructor sets it, so setItemList does not change
     * what the filter searches.
     */
    private List<EstoqueEpi> objectsList;
    /**
     * List actually displayed; getItemCount, binding, setItemList and publishResults all work on
     * this reference.
     */
    private List<EstoqueEpi> objectsCopy;
    private OnItemSelection onItemSelection;
    private EpiPresenter presenter;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RecyclerViewAdapterEpi(EpiPresenter presenter, List<EstoqueEpi> estoqueEpis) {
        this.presenter = presenter;
        this.estoqueEpis = estoqueEpis;
        this.objectsList = estoqueEpis;
        this.objectsCopy = this.objectsList;
        // Creates the shared ValueFilter up front; the returned value is not needed here.
        getFilter();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_layout_adapter_epi, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final EstoqueEpi estoqueEpi = objectsCopy.get(position);
        try {
            if (estoqueEpi.getData() != null && !estoqueEpi.getData().isEmpty()) {
                // The pattern has no time zone, so the text is read in the device's default zone;
                // a malformed string throws and falls into the catch below, which shows the hyphen
                // placeholder.
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(estoqueEpi.getData());
                Calendar calendar = Calendar.getInstance(Locale.getDefault());
                calendar.setTime(date);
                // The day is not zero-padded but the month is, so day 5 of month 3 becomes "5/03".
                // Calendar months start at 0, hence the +1.
                String dia = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
                String mes = String.format("%02d", calendar.get(Calendar.MONTH) + 1);
                String ano = String.valueOf(calendar.get(Calendar.YEAR));
                // Builds the label from the day/month in dark grey at full size and the year in
                // light grey at 0.8 size, passed to contact with UtilPresenter.LINE between them.
                CharSequence dados = presenter.getUtilPresenter().contact(
                        presenter.getUtilPresenter().messageStyle(dia + "/" + mes,
                                presenter.getUtilPresenter().getColor(R.color.grey_dark_secondary),
                                Typeface.NORMAL, 1.0f), UtilPresenter.LINE
                        , presenter.getUtilPresenter().messageStyle(ano, presenter.getUtilPresenter().getColor(R.color.grey_light_secondary),
                                Typeface.NORMAL, 0.8f));

                holder._titulo_arrow.setVisibility(View.VISIBLE);
                holder._titulo_arrow.setText(dados);
            } else {
                holder._titulo_arrow.setText(presenter.getContext().getString(R.string.default_hifen));
            }
        } catch (Exception ex) {
            holder._titulo_arrow.setText(presenter.getContext().getString(R.string.default_hifen));
        }

        // Rows are recycled, so every bind sets visibility, text, image and colour again instead
        // of relying on earlier state.
        holder._next_arrow_ll.setVisibility(View.VISIBLE);
        // Status
        if (estoqueEpi.getIdTipoStatusEstoqueEPI().equals(EnumTipoStatusEstoqueEPI.RECEBIDO.getType())) {
            holder._image_arrow.setImageResource(R.drawable.ic_date_range_black_24dp);
            holder._status_cor.setBackgroundColor(presenter.getUtilPresenter().getColor(R.color.green_800));
        } else if (estoqueEpi.getIdTipoStatusEstoqueEPI().equals(EnumTipoStatusEstoqueEPI.DISPONIVEL.getType())) {
            holder._image_arrow.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
            holder._status_cor.setBackgroundColor(presenter.getUtilPresenter().getColor(R.color.gray_light));
        }
        // Material
        holder._material_txt.setText("Material");
        holder._material.setText(estoqueEpi.getMaterial());
        // Quantidade
        holder._quantidade_txt.setText("Quantidade");
        // getQuantidade returns an object, and toString turns it into the displayed text.
        holder._quantidade.setText(estoqueEpi.getQuantidade().toString());
        //Events
        holder._next_arrow_ll.setTag(estoqueEpi);
        holder._next_arrow_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EstoqueEpi estoqueEpi = (EstoqueEpi) view.getTag();
                // The same status check as in binding picks the callback: RECEBIDO calls onData,
                // DISPONIVEL calls onSelection, and any other status does nothing.
                if (estoqueEpi.getIdTipoStatusEstoqueEPI().equals(EnumTipoStatusEstoqueEPI.RECEBIDO.getType())) {
                    onItemSelection.onData(view.getTag());
                } else if (estoqueEpi.getIdTipoStatusEstoqueEPI().equals(EnumTipoStatusEstoqueEPI.DISPONIVEL.getType())) {
                    onItemSelection.onSelection(view.getTag());
                }
            }
        });
        holder._material_imagem.setTag(estoqueEpi);
        holder._material_imagem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EstoqueEpi estoqueEpi = (EstoqueEpi) view.getTag();
                onItemSelection.onViewImage(estoqueEpi);
            }
        });

        // Picasso loads the image URL or path into the image view in the background.
        Picasso.get().load(estoqueEpi.getImagem()).into(holder._material_imagem);
    }

    /**
     * Caches the row's child views once per inflated layout, so binding does not repeat
     * findViewById lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView _material_imagem;
        AppCompatTextView _material_txt;
        AppCompatTextView _material;
        AppCompatTextView _quantidade_txt;
        AppCompatTextView _quantidade;
        LinearLayout _next_arrow_ll;
        AppCompatTextView _titulo_arrow;
        AppCompatImageView _image_arrow;
        CardView _status_cor;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            _material_imagem = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_imagem_view_material_imagem);
            _material_txt = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_text_view_material_txt);
            _material = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_text_view_material);
            _quantidade_txt = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_text_view_quantidade_txt);
            _quantidade = itemView.findViewById(R.id.item_recycler_adapter_efetividade_app_compat_text_view_quantidade);
            _next_arrow_ll = itemView.findViewById(R.id.item_recycler_adapter_epi_next_arrow_ll);
            _titulo_arrow = itemView.findViewById(R.id.item_recycler_adapter_epi_app_compat_text_view_titulo_arrow);
            _image_arrow = itemView.findViewById(R.id.item_recycler_adapter_epi_next_arrow);
            _status_cor = itemView.findViewById(R.id.item_recyler_adapter_epi_status_cor);
        }
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list and does not notify, so the caller has to call a notify
     * method for the RecyclerView to redraw.
     */
    public void setItemList(List<EstoqueEpi> estoqueEpis) {
        objectsCopy = estoqueEpis;
    }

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
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    EstoqueEpi estoqueEpi = objectsList.get(i);
                    // Both sides are upper-cased with the default locale before the substring
                    // test.
                    if (estoqueEpi.getMaterial().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(estoqueEpi);
                }
                results.count = temp.size();
                results.values = temp;
            }
            else
            {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Runs on the UI thread: the filtered list becomes the displayed list and the whole
            // RecyclerView is redrawn.
            objectsCopy= (ArrayList<EstoqueEpi>) results.values;
            notifyDataSetChanged();
        }
    }
}
