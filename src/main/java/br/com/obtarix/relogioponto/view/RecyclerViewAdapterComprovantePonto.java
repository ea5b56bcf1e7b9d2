/*
 * Adapts a list of daily punch details to the platform's two-line list row. The first line shows
 * the date and the second shows the day's entry, break, exit and worked times, with a placeholder
 * for any missing time. A row tap calls the optional OnItemSelection listener.
 */
package br.com.obtarix.relogioponto.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import br.com.obtarix.db.ApontamentoSubordinadosDetalhe;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Receipt of the punches of a month: one row per day with its entry, break and exit times.
 */
public class RecyclerViewAdapterComprovantePonto extends RecyclerView.Adapter<RecyclerViewAdapterComprovantePonto.ViewHolder> {

    private UtilPresenter utilPresenter;
    private List<ApontamentoSubordinadosDetalhe> itemList;
    private OnItemSelection onItemSelection;

    public interface OnItemSelection {
        void onSelection();
    }

    public RecyclerViewAdapterComprovantePonto(UtilPresenter utilPresenter, List<ApontamentoSubordinadosDetalhe> itemList) {
        this.utilPresenter = utilPresenter;
        this.itemList = itemList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The built-in two-line item layout supplies the text1 and text2 views that the ViewHolder
        // looks up.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ApontamentoSubordinadosDetalhe detalhe = itemList.get(position);
        holder.text1.setText(detalhe.getData());
        // For example, entry 08:00, no break start, break return 13:00, exit 17:00 and 08:00
        // worked gives "Entrada 08:00  Intervalo --:---13:00  Saída 17:00  Trabalhadas 08:00".
        holder.text2.setText("Entrada " + texto(detalhe.getHoraChegada())
                + "  Intervalo " + texto(detalhe.getHoraSaidaAlmoco()) + "-" + texto(detalhe.getHoraVoltaAlmoco())
                + "  Saída " + texto(detalhe.getHoraSaida())
                + "  Trabalhadas " + texto(detalhe.getHorasTrabalhadas()));
        // A listener is set on every bind; it passes neither the item nor the position, and it
        // does nothing while no OnItemSelection is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelection != null) {
                    onItemSelection.onSelection();
                }
            }
        });
    }

    private String texto(String hora) {
        return hora != null ? hora : "--:--";
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return itemList == null ? 0 : itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView text1;
        private TextView text2;

        ViewHolder(View itemView) {
            super(itemView);
            text1 = itemView.findViewById(android.R.id.text1);
            text2 = itemView.findViewById(android.R.id.text2);
        }
    }
}
