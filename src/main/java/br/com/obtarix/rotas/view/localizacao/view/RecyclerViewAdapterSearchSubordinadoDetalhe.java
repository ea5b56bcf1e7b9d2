/*
 * RecyclerView adapter for the team member picker, with name search. localizacaoUsuarios holds
 * every member and filtrados the rows shown; getFilter replaces filtrados, and setItemList resets
 * both. Selection is kept by user id in selecionados, so it survives filtering, and each change
 * redraws the list and reports a copy of the ids through OnItemSelection.
 */
package br.com.obtarix.rotas.view.localizacao.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.LocalizacaoUsuario;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Team members of the locations screen. A tap toggles the member in the selection and hands the
 * selected user ids to onSelection; a long tap hands the member to onSelectionLong (history).
 */
public class RecyclerViewAdapterSearchSubordinadoDetalhe extends RecyclerView.Adapter<RecyclerViewAdapterSearchSubordinadoDetalhe.ViewHolder> implements Filterable {

    private final UtilPresenter presenterUtil;
    private List<LocalizacaoUsuario> localizacaoUsuarios;
    /**
     * Same list object as localizacaoUsuarios until a filter publishes a new one.
     */
    private List<LocalizacaoUsuario> filtrados;
    /**
     * User ids, not positions, so a selection stays valid when the visible rows change.
     */
    private final List<Integer> selecionados = new ArrayList<>();
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterSearchSubordinadoDetalhe(UtilPresenter presenterUtil, List<LocalizacaoUsuario> localizacaoUsuarios) {
        this.presenterUtil = presenterUtil;
        setItemList(localizacaoUsuarios);
    }

    /**
     * Does not notify; the caller does.
     */
    public void setItemList(List<LocalizacaoUsuario> localizacaoUsuarios) {
        // Pointing filtrados at the new list drops any active filter; selecionados is left as it
        // was.
        this.localizacaoUsuarios = localizacaoUsuarios;
        this.filtrados = localizacaoUsuarios;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_search_subordinado_detalhe, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final LocalizacaoUsuario localizacaoUsuario = filtrados.get(position);
        holder._nome.setText(localizacaoUsuario.getUsuario());
        // Alpha is set on every bind because holders are reused between members.
        holder.itemView.setAlpha(selecionados.contains(localizacaoUsuario.getIdUsuario()) ? 1f : 0.6f);
        if (localizacaoUsuario.getImagem() != null && !localizacaoUsuario.getImagem().isEmpty()) {
            Picasso.get().load(localizacaoUsuario.getImagem()).into(holder._imagem);
        } else {
            // Cancelling the pending load stops a late image of a previous member from landing on
            // this reused holder.
            Picasso.get().cancelRequest(holder._imagem);
            holder._imagem.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!selecionados.remove(localizacaoUsuario.getIdUsuario())) {
                    selecionados.add(localizacaoUsuario.getIdUsuario());
                }
                // Redraws every row, since alpha alone marks the selection.
                notifyDataSetChanged();
                if (onItemSelection != null) {
                    // The listener gets a copy, so keeping or changing it leaves the adapter's
                    // selection alone.
                    onItemSelection.onSelection(new ArrayList<>(selecionados));
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (onItemSelection != null) {
                    onItemSelection.onSelectionLong(localizacaoUsuario);
                }
                // Returning true consumes the long press, so the click listener does not also run.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return filtrados.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; performFiltering runs on a worker thread and
        // publishResults on the main thread, so filtrados changes only on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Case-insensitive substring match on the user name; a null or empty query keeps
                // everyone, and a member with a null name is kept only then.
                String busca = constraint == null ? "" : constraint.toString().toLowerCase();
                List<LocalizacaoUsuario> lista = new ArrayList<>();
                // Always filters the full list, so deleting typed characters brings rows back.
                for (LocalizacaoUsuario localizacaoUsuario : localizacaoUsuarios) {
                    if (busca.isEmpty() || (localizacaoUsuario.getUsuario() != null && localizacaoUsuario.getUsuario().toLowerCase().contains(busca))) {
                        lista.add(localizacaoUsuario);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = lista;
                results.count = lista.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Replaces the shown list instead of editing it, leaving localizacaoUsuarios
                // intact.
                filtrados = (List<LocalizacaoUsuario>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * onSelection receives a List<Integer> of selected ids; onSelectionLong receives the
     * LocalizacaoUsuario pressed.
     */
    public interface OnItemSelection {
        void onSelection(Object item);

        void onSelectionLong(Object item);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final AppCompatImageView _imagem;
        private final AppCompatTextView _nome;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            _imagem = (AppCompatImageView) itemView.findViewById(R.id.item_search_subordinado_detalhe_image);
            _nome = (AppCompatTextView) itemView.findViewById(R.id.item_search_subordinado_detalhe_nome);
        }
    }
}
