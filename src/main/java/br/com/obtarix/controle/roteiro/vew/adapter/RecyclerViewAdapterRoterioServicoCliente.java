/*
 * Lists the clients of one route, each with name, code, address, a strip in the route's colour and
 * a status label and icon. The status comes from the client's response for the presenter's current
 * route. Filterable narrows the rows by client name: objectsList keeps the full list, objectsCopy
 * holds the rows on screen, and both start as the list passed in. Two click targets forward to the
 * OnItemSelection callback and the presenter: the maps icon, and the status area, which runs the
 * check-in decision. setOnItemSelection must be called before the user can tap.
 */
package br.com.obtarix.controle.roteiro.vew.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.roteiro.presenter.RoteiroServicoPresenter;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaClienteResposta;
import br.com.obtarix.db.RotaResposta;
import br.com.obtarix.db.RotaUsuario;
import br.com.obtarix.util.enums.EnumStatusRoteiro;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterRoterioServicoCliente extends RecyclerView.Adapter<RecyclerViewAdapterRoterioServicoCliente.ViewHolder> implements Filterable {
    /**
     * Held as given; binding and filtering read objectsList and objectsCopy instead.
     */
    private List<RotaCliente> rotaClientes;
    private RotaUsuario rotasUsuario;
    /**
     * Source list that the filter searches.
     */
    private List<RotaCliente> objectsList;
    /**
     * Rows currently shown; publishResults replaces it and both getItemCount and bind read it.
     */
    private List<RotaCliente> objectsCopy;
    private ValueFilter valueFilter;

    private OnItemSelection onItemSelection;

    private RoteiroServicoPresenter presenter;

    public RecyclerViewAdapterRoterioServicoCliente(RoteiroServicoPresenter presenter, RotaUsuario rotasUsuario, List<RotaCliente> rotaClientes) {
        this.rotaClientes = rotaClientes;
        this.presenter = presenter;
        this.rotasUsuario = rotasUsuario;
        this.objectsList = this.rotaClientes;
        this.objectsCopy = this.objectsList;
        // Builds the filter straight away so that later getFilter calls reuse the same instance.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public RotaUsuario getRotasUsuario() {
        return this.rotasUsuario;
    }

    public RecyclerViewAdapterRoterioServicoCliente.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_roteiro_servico_cliente, parent, false);
        return new RecyclerViewAdapterRoterioServicoCliente.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_cliente;
        private AppCompatTextView _app_compat_text_view_codigo;
        private AppCompatTextView _app_compat_text_view_endereco;
        private AppCompatImageView _app_compat_text_view_maps;

        private CardView _card_view_status_cor;

        private LinearLayout _cliente_status_ll;
        private AppCompatImageView _app_compat_image_view_status;
        private AppCompatTextView _app_compat_text_view_status_nome;

        public ViewHolder(View itemView) {
            super(itemView);
            _app_compat_text_view_cliente = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_app_compat_text_view_data);
            _app_compat_text_view_codigo = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_app_compat_text_view_nome);
            _app_compat_text_view_endereco = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_app_compat_text_view_endereco);

            _app_compat_text_view_maps = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_app_compat_text_view_maps);

            _card_view_status_cor = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_card_view_status_color);
            _cliente_status_ll = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_status_ll);

            _app_compat_image_view_status = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_app_compat_image_view_status);
            _app_compat_text_view_status_nome = itemView.findViewById(R.id.item_recycler_view_adapter_roteiro_service_cliente_app_compat_text_view_status_nome);

        }
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Positions refer to the filtered list in objectsCopy, not to rotaClientes.
        final RotaCliente rotaCliente = this.objectsCopy.get(position);

        holder._app_compat_text_view_cliente.setText(rotaCliente.getNomeCliente());
        holder._app_compat_text_view_codigo.setText(rotaCliente.getCodCliente());
        holder._app_compat_text_view_endereco.setText(rotaCliente.getEnderecoCompleto());

        // Every row gets the colour of the adapter's route, not of the client.
        holder._card_view_status_cor.setCardBackgroundColor(presenter.getPresenterUtil().getColorToHex(getRotasUsuario().getCor()));

        holder._app_compat_text_view_maps.setTag(rotaCliente);
        holder._app_compat_text_view_maps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RotaCliente rotaCliente = (RotaCliente) v.getTag();
                onItemSelection.onMaps(getRotasUsuario(), rotaCliente);
            }
        });

        // Status is looked up against the presenter's current route; the route adapter sets it
        // before attaching this adapter.
        RotaResposta rotaResposta = rotaCliente.getRotaResposta(presenter.getRotaUsuario());

        if (rotaResposta != null) {
            RotaClienteResposta rotaClienteResposta = rotaResposta.getRotaClienteResposta();
            if (rotaClienteResposta != null) {
                // Check-out is tested after check-in, so a client with both shows "Finalizado".
                if (rotaClienteResposta.getIsCheckIn()) {
                    holder._app_compat_text_view_status_nome.setText("Pendente");
                    holder._app_compat_image_view_status.setImageResource(R.drawable.ic_done_red_24dp);
                }

                if (rotaClienteResposta.getIsCheckOut()) {
                    holder._app_compat_text_view_status_nome.setText("Finalizado");
                    holder._app_compat_image_view_status.setImageResource(R.drawable.ic_done_all_green_24dp);
                }
            }

            // A status that matches one of these three types overrides the check-in or check-out
            // label above; for example, a checked-out response with status ENVIADO shows
            // "Enviado". Any other status leaves that label in place.
            if (rotaResposta.getStatus().equals(EnumStatusRoteiro.ENVIADO.getType())) {
                holder._app_compat_text_view_status_nome.setText("Enviado");
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_send_green_24dp);
            } else if (rotaResposta.getStatus().equals(EnumStatusRoteiro.NAO_ENVIADO.getType())) {

                holder._app_compat_text_view_status_nome.setText("Não Enviado");
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_warnig_send_black);
            } else if (rotaResposta.getStatus().equals(EnumStatusRoteiro.PENDENTE.getType())) {
                holder._app_compat_text_view_status_nome.setText("Pendente");
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_mode_edit_pen);
            }
        } else {
            // No response for this route yet, so the row offers to start.
            holder._app_compat_text_view_status_nome.setText("Iniciar");
            holder._app_compat_image_view_status.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        }

        holder._cliente_status_ll.setTag(rotaCliente);
        holder._cliente_status_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final RotaCliente rotaCliente = (RotaCliente) v.getTag();

                // The presenter's current client is set before any branch, including the branches
                // that only show a toast.
                presenter.setRotaCliente(rotaCliente);

                RotaResposta rotaResposta = rotaCliente.getRotaResposta(presenter.getRotaUsuario());

                // When this returns false the tap only shows the "Rota Justificada." toast; the
                // Boolean is unboxed in the test below.
                Boolean isRotaJustificativa = rotaCliente.getRotaJustificativa(presenter.getRotaUsuario());

                if (isRotaJustificativa) {

                    if (rotaResposta != null) {
                        // An existing response that was already sent only shows a toast; any other
                        // status reopens the activity.
                        if (rotaResposta.getStatus().equals(EnumStatusRoteiro.ENVIADO.getType())) {
                            presenter.toast("Rota já enviada.", 4);
                        } else {
                            presenter.getRotaUsuario().getAtivo().booleanValue();
                            presenter.startActivity();
                        }
                    } else {
                        // With no response yet, the callback runs first (in the route adapter it
                        // builds the Cliente and checks in), even when the route is not active.
                        // startActivity follows only for an active route whose client has
                        // getIsMaps set.
                        onItemSelection.onSelection(getRotasUsuario(), rotaCliente);
                        if (presenter.getRotaUsuario().getAtivo()) {

                            if (rotaCliente.getIsMaps()) {
                                presenter.startActivity();
                            }
                        } else {
                            presenter.toast("Rota não está ativa.", 2);
                        }
                    }

                } else {
                    presenter.toast("Rota Justificada.", 2);
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return this.objectsCopy.size();
    }

    /**
     * Replaces rotaClientes only; the shown rows come from objectsCopy and the filter searches
     * objectsList.
     */
    public void setItemList(List<RotaCliente> items) {
        this.rotaClientes = items;
    }

    public interface OnItemSelection {
        public void onSelection(RotaUsuario rotaUsuario, RotaCliente rotaCliente);

        public void onMaps(RotaUsuario rotasUsuario, RotaCliente rotaCliente);
    }

    @Override
    public Filter getFilter() {
        // Created lazily and reused, so every caller gets the same filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    RotaCliente rotaCliente = objectsList.get(i);
                    if (rotaCliente.getNomeCliente() != null && rotaCliente.getNomeCliente().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(rotaCliente);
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
            // Following the Filter contract, this runs on the main thread after performFiltering,
            // then redraws every row from the new objectsCopy.
            objectsCopy = (ArrayList<RotaCliente>) results.values;
            notifyDataSetChanged();
        }
    }
}
