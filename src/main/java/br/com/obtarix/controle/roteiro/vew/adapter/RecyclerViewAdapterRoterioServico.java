/*
 * Shows a user's routes as cards and drives the second list of clients on the shared presenter. A
 * tap on a card records that route's idCodigo as the only entry in listSelected, which makes bind
 * draw that card white on black. The tap then stores the route on the presenter and attaches a
 * fresh client adapter for that route. It also registers the client adapter's callbacks: choosing
 * a client copies the RotaCliente into a Cliente and calls presenter.onCheckIn, and the maps
 * action opens a chooser for a geo: URI. The presenter owns the current route, both adapters and
 * the second RecyclerView, so this adapter only works with a presenter that has them set up.
 */
package br.com.obtarix.controle.roteiro.vew.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.controle.roteiro.presenter.RoteiroServicoPresenter;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.RotaCliente;
import br.com.obtarix.db.RotaUsuario;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RecyclerViewAdapterRoterioServico extends RecyclerView.Adapter<RecyclerViewAdapterRoterioServico.ViewHolder> {

    private List<RotaUsuario> rotasUsuarios;
    /**
     * Ids (idCodigo) of the highlighted routes, compared in onBindViewHolder; the tap handler and
     * setSelected both clear it first.
     */
    private List<Integer> listSelected;
    private OnItemSelection onItemSelection;

    private RoteiroServicoPresenter presenter;

    public RecyclerViewAdapterRoterioServico(RoteiroServicoPresenter presenter, List<RotaUsuario> rotasUsuarios) {
        this.listSelected = new ArrayList<>();
        this.rotasUsuarios = rotasUsuarios;
        this.presenter = presenter;
    }

    public void setOnItemSelection(OnItemSelection onSelection) {
        this.onItemSelection = onSelection;
    }

    public List<Integer> getListSelected() {
        return listSelected;
    }

    /**
     * Leaves exactly one id in the list; callers still need notifyDataSetChanged for the highlight
     * to move.
     */
    public void setSelected(Integer selected){
        getListSelected().clear();
        getListSelected().add(selected);
    }

    @Override
    public RecyclerViewAdapterRoterioServico.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_card_roteiro_servico, parent, false);
        return new RecyclerViewAdapterRoterioServico.ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_status;
        private AppCompatTextView _tipo;
        private AppCompatTextView _status;
        private CardView _card_view;
        private AppCompatTextView _app_compat_text_view_titulo;

        public ViewHolder(View itemView) {
            super(itemView);
            _card_view = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_card_roteiro_servico_card_view);
            _app_compat_text_view_titulo = itemView.findViewById(R.id.item_recycler_view_adapter_card_roterio_servico_titulo);
            _app_compat_image_view_status = itemView.findViewById(R.id.item_recycler_adapter_view_adapter_card_roteiro_servico_app_compat_image_view_status);
        }
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // Position indexes rotasUsuarios directly, so the list must not shrink between
        // getItemCount and bind.
        final RotaUsuario rotaUsuario = this.rotasUsuarios.get(position);

        holder._app_compat_text_view_titulo.setText(rotaUsuario.getRota());

        // Selected card: white title on a black card; any other card gets black text on white,
        // which also resets recycled views.
        if (this.getListSelected().contains(rotaUsuario.getIdCodigo())) {
            holder._app_compat_text_view_titulo.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));
            holder._card_view.setCardBackgroundColor(Color.BLACK);
        } else {
            holder._app_compat_text_view_titulo.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._card_view.setCardBackgroundColor(Color.WHITE);
        }

        // A new oval is built on each bind, with a 6-pixel white stroke and filled with the route
        // colour that getColorToHex converts.
        GradientDrawable bgShape = new GradientDrawable();
        bgShape.setShape(GradientDrawable.OVAL);
        bgShape.setStroke(6, Color.WHITE);
        bgShape.setColor(presenter.getPresenterUtil().getColorToHex(rotaUsuario.getCor()));
        holder._app_compat_image_view_status.setImageDrawable(bgShape);

        holder._app_compat_text_view_titulo.setText(rotaUsuario.getRota());

        // The click handler reads the route back from the tag, so it acts on whatever route was
        // last bound to this view.
        holder.itemView.setTag(rotaUsuario);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single selection is replaced before anything is redrawn, so the highlight
                // follows the tapped route.
                RotaUsuario rotaUsuario = (RotaUsuario) view.getTag();
                getListSelected().clear();
                getListSelected().add(rotaUsuario.getIdCodigo());
                // The route's client list is reset before getRotaClienteList feeds the new client
                // adapter below.
                rotaUsuario.resetRotaClienteList();
                rotaUsuario.getRotaClienteList();
                presenter.getTitulo().setText(rotaUsuario.getRota());
                // The route must be on the presenter before the adapter is attached: the client
                // adapter's bind reads presenter.getRotaUsuario() to pick each status.
                presenter.setRotaUsuario(rotaUsuario);
                presenter.setAdapterRC(new RecyclerViewAdapterRoterioServicoCliente(presenter.getPresenter(), rotaUsuario, rotaUsuario.getRotaClienteList()));

                presenter.getRecyclerViewTwo().setHasFixedSize(true);
                presenter.getRecyclerViewTwo().setLayoutManager(new LinearLayoutManager(presenter.getContext()));
                presenter.getRecyclerViewTwo().setAdapter(presenter.getAdapterRC());
                // The presenter's route adapter gets the same id and is redrawn so that only the
                // tapped card is highlighted.
                presenter.getAdapterRS().setSelected(rotaUsuario.getIdCodigo());
                presenter.getAdapterRS().notifyDataSetChanged();
                presenter.getAdapterRC().setOnItemSelection(new RecyclerViewAdapterRoterioServicoCliente.OnItemSelection() {
                    @Override
                    public void onSelection(RotaUsuario rotaUsuario, RotaCliente rotaCliente) {
                        // The Cliente is filled from the chosen RotaCliente; fields with no
                        // RotaCliente counterpart are set to null explicitly, and the order comes
                        // from the route.
                        Cliente cliente = new Cliente();
                        cliente.setId(rotaCliente.getId());
                        cliente.setNome(rotaCliente.getNomeCliente());
                        cliente.setCnpj(rotaCliente.getCNPJ());
                        cliente.setLatitude(rotaCliente.getLatitude());
                        cliente.setLongitude(rotaCliente.getLongitude());
                        cliente.setCodigo(rotaCliente.getCodCliente());
                        cliente.setLogradouro(rotaCliente.getLogradouro());
                        cliente.setNumero(rotaCliente.getNumero());
                        cliente.setComplemento(rotaCliente.getComplemento());
                        cliente.setBairro(rotaCliente.getBairro());
                        cliente.setCep(rotaCliente.getCEP());
                        cliente.setCidade(rotaCliente.getCidade());
                        cliente.setUf(rotaCliente.getUF());
                        cliente.setIdCodigo(rotaCliente.getIdCliente());
                        cliente.setImagem(rotaCliente.getImagem());

                        cliente.setCorFarol(null);
                        cliente.setRazaoSocial(null);
                        cliente.setInscricaoMunicipal(null);
                        cliente.setInscricaoEstadual(null);
                        cliente.setIdTipologia(null);
                        cliente.setTipologia(null);
                        cliente.setResponsavel(null);
                        cliente.setRede(null);
                        cliente.setBandeira(null);
                        cliente.setDistancia(null);
                        cliente.setOrdem(rotaCliente.getOrdem());

                        // The RotaCliente id is used both as the client id and as the status-JSON
                        // client id.
                        cliente.setDataStatusJsonClienteId(rotaCliente.getId());

                        // onCheckIn runs after setCliente, so it sees the client built here.
                        presenter.setCliente(cliente);
                        presenter.onCheckIn();
                    }

                    @Override
                    public void onMaps(RotaUsuario rotasUsuario, RotaCliente rotaCliente) {
                        // Locale.ENGLISH keeps a decimal point rather than a comma: latitude -23.5
                        // and longitude -46.6 give "geo:-23.500000,-46.600000".
                        String uri = String.format(Locale.ENGLISH, "geo:%f,%f", rotaCliente.getLatitude(), rotaCliente.getLongitude());
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(uri));
                        presenter.getActivity().startActivity(Intent.createChooser(intent, "Select your maps app"));
                    }


                });
            }
        });


    }

    @Override
    public int getItemCount() {
        return this.rotasUsuarios.size();
    }

    public void setItemList(List<RotaUsuario> items) {
        this.rotasUsuarios = items;
    }

    /**
     * Callback type stored by setOnItemSelection.
     */
    public interface OnItemSelection {
        public void onSelection(RotaUsuario rotaUsuario);
    }
}
