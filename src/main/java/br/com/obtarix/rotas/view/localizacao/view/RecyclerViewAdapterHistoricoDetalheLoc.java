/*
 * RecyclerView adapter listing one member's location points, one row each, with the time formatted
 * by the UtilPresenter and a description made of the point kind and client.
 */
package br.com.obtarix.rotas.view.localizacao.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.LocalizacaoUsuarioDetalhe;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

/**
 * The location history of one team member: time, kind of point and client of each point.
 */
public class RecyclerViewAdapterHistoricoDetalheLoc extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoDetalheLoc.ViewHolder> {

    private final UtilPresenter presenterUtil;
    /**
     * Held as given, not copied, so changes the owner makes show after a notify.
     */
    private final List<LocalizacaoUsuarioDetalhe> detalhes;

    public RecyclerViewAdapterHistoricoDetalheLoc(UtilPresenter presenterUtil, List<LocalizacaoUsuarioDetalhe> detalhes) {
        this.presenterUtil = presenterUtil;
        this.detalhes = detalhes;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_detalhe_loc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalizacaoUsuarioDetalhe detalhe = detalhes.get(position);
        holder._hora.setText(presenterUtil.getSimpleTime(detalhe.getData()));
        StringBuilder descricao = new StringBuilder();
        // Each part is added only when present. Example: kind "Check-in" and client "Loja" give
        // "Check-in - Loja"; the client alone gives " - Loja"; neither gives empty text.
        if (detalhe.getTipoLocalizacao() != null) descricao.append(detalhe.getTipoLocalizacao());
        if (detalhe.getCliente() != null) descricao.append(" - ").append(detalhe.getCliente());
        // Text is set on every bind, empty included, so a reused holder keeps nothing from a
        // previous row.
        holder._descricao.setText(descricao.toString());
    }

    @Override
    public int getItemCount() {
        return detalhes.size();
    }

    /**
     * Caches the two text views so binding does no lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatTextView _hora;
        private final AppCompatTextView _descricao;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _hora = (AppCompatTextView) itemView.findViewById(R.id.item_historico_detalhe_loc_hora);
            _descricao = (AppCompatTextView) itemView.findViewById(R.id.item_historico_detalhe_loc_descricao);
        }
    }
}
