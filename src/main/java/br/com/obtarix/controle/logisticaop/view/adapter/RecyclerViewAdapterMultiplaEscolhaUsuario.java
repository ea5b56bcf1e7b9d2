/*
 * Lists the users offered by a multiple-choice question and keeps the current selection apart from
 * the rows shown. objectList holds the full list and objectListCopy the rows on screen, which the
 * name filter replaces with a matching subset. Selection is matched by idCodigo, not by object
 * identity. A row tap toggles its user and passes the whole selection to OnItemSelection, which
 * also supplies the checkbox drawables; with no listener, the rows are redrawn here and no check
 * image is set.
 */
package br.com.obtarix.controle.logisticaop.view.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import br.com.obtarix.R;
import br.com.obtarix.db.UsuarioMultiplaEscolha;

/**
 * Users offered by a "multiple choice of users" question. A tap adds or removes the user from the
 * selection and hands the whole selection to OnItemSelection; the search box filters by name.
 */
public class RecyclerViewAdapterMultiplaEscolhaUsuario extends RecyclerView.Adapter<RecyclerViewAdapterMultiplaEscolhaUsuario.ViewHolder>
        implements Filterable {

    /**
     * Full list as passed in; every filter query searches this list, never the filtered one.
     */
    private List<UsuarioMultiplaEscolha> objectList;
    /**
     * Rows on screen. It starts as the same list object as objectList, and publishResults swaps it
     * for a filtered list or back to objectList.
     */
    private List<UsuarioMultiplaEscolha> objectListCopy;
    /**
     * Starts empty so indexOf and tapping work before setUsuarioMultiplaEscolhas is called.
     */
    private List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas = new ArrayList<>();
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    public interface OnItemSelection {
        void onUsuarioMultiplaEscolha(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas);

        Drawable getDrawable(int resource);
    }

    public RecyclerViewAdapterMultiplaEscolhaUsuario(List<UsuarioMultiplaEscolha> objectList) {
        this.objectList = objectList;
        this.objectListCopy = objectList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The users already chosen for the question; they show as checked.
     */
    public void setUsuarioMultiplaEscolhas(List<UsuarioMultiplaEscolha> usuarioMultiplaEscolhas) {
        // The selection is a new ArrayList, so taps in onClick add to and remove from this copy,
        // not the caller's list. Null becomes an empty selection.
        this.usuarioMultiplaEscolhas = usuarioMultiplaEscolhas != null ? new ArrayList<>(usuarioMultiplaEscolhas) : new ArrayList<UsuarioMultiplaEscolha>();
        notifyDataSetChanged();
    }

    /**
     * Returns the position in the selection of the first entry with the same idCodigo, or -1.
     * Entries whose idCodigo is null never match.
     */
    private int indexOf(UsuarioMultiplaEscolha usuario) {
        for (int i = 0; i < usuarioMultiplaEscolhas.size(); i++) {
            Integer idCodigo = usuarioMultiplaEscolhas.get(i).getIdCodigo();
            if (idCodigo != null && idCodigo.equals(usuario.getIdCodigo())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_multipla_escolha_usuario, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes the filtered rows, not the full list.
        final UsuarioMultiplaEscolha usuario = objectListCopy.get(position);
        holder._app_compat_text_view_nome.setText(usuario.getNome());
        // Checked if any selected entry has the same idCodigo, so a different object for the same
        // user still shows checked.
        boolean selecionado = indexOf(usuario) >= 0;
        if (onItemSelection != null) {
            holder._app_compat_image_view_check.setImageDrawable(onItemSelection.getDrawable(
                    selecionado ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup runs again at tap time instead of reusing the bind-time flag, because
                // the selection may have changed since binding. Example: tapping a user with
                // idCodigo 5 that is selected removes it; a second tap adds this row's object
                // back.
                int index = indexOf(usuario);
                if (index >= 0) {
                    usuarioMultiplaEscolhas.remove(index);
                } else {
                    usuarioMultiplaEscolhas.add(usuario);
                }
                if (onItemSelection != null) {
                    // The listener receives the adapter's own selection list, so later taps keep
                    // changing the list it was given.
                    onItemSelection.onUsuarioMultiplaEscolha(usuarioMultiplaEscolhas);
                } else {
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectListCopy == null ? 0 : objectListCopy.size();
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for every later query.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_check;
        private AppCompatTextView _app_compat_text_view_nome;

        ViewHolder(View itemView) {
            super(itemView);
            _app_compat_image_view_check = itemView.findViewById(R.id.item_recycler_view_adapter_multipla_escolha_usuario_app_compat_image_view_check);
            _app_compat_text_view_nome = itemView.findViewById(R.id.item_recycler_view_adapter_multipla_escolha_usuario_app_compat_text_view_nome);
        }
    }

    // Filters the users by name, case-insensitively
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty query restores the full list. Example: "ana" is compared as "ANA"
            // and matches "Mariana" and "ANA PAULA"; users with a null name are left out while a
            // query is active.
            if (constraint != null && constraint.length() > 0) {
                List<UsuarioMultiplaEscolha> temp = new ArrayList<>();
                for (UsuarioMultiplaEscolha usuario : objectList) {
                    if (usuario.getNome() != null && usuario.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(usuario);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectList.size();
                results.values = objectList;
            }
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Only the displayed rows change. The selection is untouched, so users hidden by the
            // filter stay selected.
            objectListCopy = (List<UsuarioMultiplaEscolha>) results.values;
            notifyDataSetChanged();
        }
    }
}
