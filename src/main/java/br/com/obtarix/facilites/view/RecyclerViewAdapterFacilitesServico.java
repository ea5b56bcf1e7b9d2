/*
 * Shows the Controlador services of one facility as grid cells, and picks each cell's icon and
 * label from three known status values. The area adapter sets the host RecyclerView's tag to the
 * facility, and onAttachedToRecyclerView stores that view so the click handler can read the tag. A
 * tap on an in-progress cell forwards the facility and the Controlador through OnItemSelection.
 * Any other status opens an alert dialog.
 */
package br.com.obtarix.facilites.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.facilites.presenter.FacilitesAreaPresenter;

import java.util.List;

public class RecyclerViewAdapterFacilitesServico extends RecyclerView.Adapter<RecyclerViewAdapterFacilitesServico.ViewHolder> {

    private FacilitesAreaPresenter presenter;
    private List<Controlador> controladors;
    /**
     * Null until the adapter is attached to a RecyclerView.
     */
    private RecyclerView mRecyclerView;
    private RecyclerViewAdapterFacilitesServico.OnItemSelection onItemSelection;

    public RecyclerViewAdapterFacilitesServico(FacilitesAreaPresenter presenter, List<Controlador> controladors) {
        this.presenter = presenter;
        this.controladors = controladors;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Kept so that clicks can read the host's tag, which holds the facility.
        this.mRecyclerView = recyclerView;
    }

    public RecyclerView getRecyclerView() {
        return this.mRecyclerView;
    }

    @Override
    public RecyclerViewAdapterFacilitesServico.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_facilities_area_servico, parent, false);
        return new RecyclerViewAdapterFacilitesServico.ViewHolder(view);
    }

    public void setOnItemSelection(RecyclerViewAdapterFacilitesServico.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterFacilitesServico.ViewHolder holder, int position) {
        Controlador controlador = this.controladors.get(position);

        // A status outside these three leaves the icon and text that the recycled holder already
        // had.
        if(controlador.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
            holder._app_compat_image_view_status.setBackground(this.presenter.getUtilPresenter().getDrawable(R.drawable.ic_progress_80dp));
            holder._app_compat_text_view_nome.setText("Em Andamento");
        } else if(controlador.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue())) {
            holder._app_compat_image_view_status.setBackground(this.presenter.getUtilPresenter().getDrawable(R.drawable.ic_check_finalizado_80dp));
            holder._app_compat_text_view_nome.setText("Realizado");
        } else if(controlador.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue())) {
            holder._app_compat_image_view_status.setBackground(this.presenter.getUtilPresenter().getDrawable(R.drawable.ic_send_circle_80dp));
            holder._app_compat_text_view_nome.setText("Enviado");
        }

        // The click handler reads the Controlador back from the tag instead of capturing the list
        // position.
        holder.itemView.setTag(controlador);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Controlador controlador = (Controlador) v.getTag();

                // Only INICIADO continues. FINALIZADO, ENVIADO and any other value show the
                // "Serviço realizado!" alert instead.
                if(controlador.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
                    // onItemSelection must be set by now, because it is called without a null
                    // check.
                    onItemSelection.onSelection(getRecyclerView().getTag(), v.getTag());
                } else {
                    presenter.dialog("Alerta!", "Serviço realizado!", false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.controladors.size();
    }

    /**
     * Replaces the list without notifying, so the caller refreshes the view.
     */
    public void setItemList(List<Controlador> controladors) {
        this.controladors = controladors;
    }

    /**
     * Looks up the status image and label once per inflated cell.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_status;
        private AppCompatTextView _app_compat_text_view_nome;

        ViewHolder(View itemView) {
            super(itemView);
            this._app_compat_image_view_status = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_facilities_area_servico_app_compat_image_view_status);
            this._app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_facilities_area_servico_app_compat_text_view_nome);
        }
    }

    public interface OnItemSelection {
        void onSelection(Object recyclerTag, Object itemTag);
    }
}
