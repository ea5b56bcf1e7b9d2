/*
 * Shows a list of AgendaCalendario entries as rows with the client name, function, code, address
 * and a client-type icon, and opens MapsBaseActivity when a row is tapped. The presenter supplies
 * the Context for strings and navigation, drawables through its util presenter, and the device's
 * current position through its Google API helper. The list is held by reference and can be swapped
 * with setItemList. Each row stores its entry as the view tag, so the click handler reads back the
 * entry bound to that row.
 */
package br.com.obtarix.servico.view.agenda.view;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.check.view.MapsBaseActivity;
import br.com.obtarix.db.AgendaCalendario;
import br.com.obtarix.servico.view.agenda.presenter.AgendaPresenterImpl;
import br.com.obtarix.util.enums.EnumKeyExtra;
import br.com.obtarix.util.enums.EnumTipoCliente;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RecyclerViewAdapterAgenda extends RecyclerView.Adapter<RecyclerViewAdapterAgenda.ViewHolder> {

    /**
     * Every bind and click goes through this presenter: it supplies the Context, drawables through
     * getPresenterUtil, and the current location through getGoogleApiHelper.
     */
    private AgendaPresenterImpl presenter;

    /**
     * This is the backing list, held by reference. getItemCount and onBindViewHolder read it
     * directly, so positions always index into whatever list was set last.
     */
    private List<AgendaCalendario> agendaCalendarios;

    public RecyclerViewAdapterAgenda(AgendaPresenterImpl presenter, List<AgendaCalendario> agendaCalendarios) {
        this.presenter = presenter;
        this.agendaCalendarios = agendaCalendarios;
    }

    @Override
    public RecyclerViewAdapterAgenda.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false lets the RecyclerView, not the inflater, add the row
        // to its parent.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_agenda, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterAgenda.ViewHolder holder, int i) {
        AgendaCalendario agendaCalendario = agendaCalendarios.get(i);

        holder._agenda_nome.setText(agendaCalendario.getCliente());
        holder._agenda_tipo.setText(agendaCalendario.getFuncionalidade());
        // A null code or address falls back to the default_hifen string, so these fields never
        // show empty text. Name and function are set as given.
        holder._agenda_cod.setText(agendaCalendario.getCodigo() != null ? agendaCalendario.getCodigo() : presenter.getContext().getString(R.string.default_hifen));
        holder._agenda_end.setText(agendaCalendario.getEndereco() != null ? agendaCalendario.getEndereco() : presenter.getContext().getString(R.string.default_hifen));

        // The client-type id picks the icon colour: CLIENTE is orange, DISTRIBUIDOR blue and
        // PROSPECCAO yellow, each shown with the entry's type label. An id matching none of the
        // three leaves the icon and label untouched. A null id shows the neutral icon and a
        // hyphen.
        if (agendaCalendario.getIdTipoCliente() != null) {

            if (agendaCalendario.getIdTipoCliente().equals(EnumTipoCliente.CLIENTE.getType())){
                holder._agenda_tipo_cliente_icon.setBackgroundResource(R.drawable.ic_verified_icon_orange);
                holder._agenda_tipo_cliente.setText(agendaCalendario.getTipoCliente());
            }
            else if (agendaCalendario.getIdTipoCliente().equals(EnumTipoCliente.DISTRIBUIDOR.getType())){
                holder._agenda_tipo_cliente_icon.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_verified_icon_blue));
                holder._agenda_tipo_cliente.setText(agendaCalendario.getTipoCliente());
            }
            else if (agendaCalendario.getIdTipoCliente().equals(EnumTipoCliente.PROSPECCAO.getType())){
                holder._agenda_tipo_cliente_icon.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_verified_icon_yellow));
                holder._agenda_tipo_cliente.setText(agendaCalendario.getTipoCliente());
            }

        }
        else {
            holder._agenda_tipo_cliente_icon.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_verified_icon));
            holder._agenda_tipo_cliente.setText("-");
        }

        // Every row gets the maps icon whatever its data, since a tap on any row opens a map.
        holder._agenda_arrow.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_google_maps));

        // Storing the entry as the tag lets the listener recover the row's item from the clicked
        // view rather than from an adapter position.
        holder.itemView.setTag(agendaCalendario);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MapsBaseActivity with two points. LAT_LONG_ONE is the presenter's current
                // position and LAT_LONG_TWO is built from the entry, so an entry at latitude -23.5
                // and longitude -46.6 yields LatLng(-23.5, -46.6).
                AgendaCalendario calendario = (AgendaCalendario) v.getTag();
                Intent intent = new Intent(presenter.getContext(), MapsBaseActivity.class);
                intent.putExtra(EnumKeyExtra.LAT_LONG_ONE.getValues(), presenter.getGoogleApiHelper().getLatLong());
                intent.putExtra(EnumKeyExtra.LAT_LONG_TWO.getValues(), new LatLng(calendario.getLatitude(), calendario.getLongitude()));
                presenter.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return agendaCalendarios.size();
    }

    /**
     * Only the list reference is replaced; the adapter is not notified, so the caller must trigger
     * a refresh such as notifyDataSetChanged before the rows change.
     */
    public void setItemList(List<AgendaCalendario> agendaCalendarios){
        this.agendaCalendarios = agendaCalendarios;
    }

    /**
     * Looks up the row's child views once per inflated row, so binding reuses them without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _static_map_ll;
        private AppCompatImageView _static_map;

        private LinearLayout _agenda_arrow_ll;
        private AppCompatImageView _agenda_arrow;

        private AppCompatTextView _agenda_nome;

        private AppCompatTextView _agenda_tipo;

        private AppCompatTextView _agenda_cod;

        private AppCompatTextView _agenda_end;

        private AppCompatImageView _agenda_tipo_cliente_icon;

        private AppCompatTextView _agenda_tipo_cliente;

        public ViewHolder(View itemView) {
            super(itemView);
            _static_map_ll   = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_map_static_ll);
            _static_map   = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_agenda_map_static);
            _agenda_arrow_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_adapter_agenda_arrow_ll);
            _agenda_arrow = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_agenda_app_compat_image_view_arrow);
            _agenda_nome  = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_agenda_nome);
            _agenda_tipo  = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_agenda_tipo);
            _agenda_cod   = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_agenda_cod);
            _agenda_end   = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_agenda_end);
            _agenda_tipo_cliente_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_adapter_agenda_tipo_cliente_icon);
            _agenda_tipo_cliente      = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_agenda_tipo_cliente);
        }

    }

}
