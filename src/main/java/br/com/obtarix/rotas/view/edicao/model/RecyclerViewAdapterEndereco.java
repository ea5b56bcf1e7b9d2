/*
 * Lists a client's addresses for editing, colouring each address type label and handing a tapped
 * address to the presenter. As in the client adapter, the three list fields start as one shared
 * list, and only objectsCopy is bound and counted. A MaterialDialog registered through onDismiss
 * is closed after each row tap. This lets the list sit inside a dialog that goes away once an
 * address is chosen.
 */
package br.com.obtarix.rotas.view.edicao.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Endereco;
import br.com.obtarix.rotas.view.edicao.presenter.EditorClientePresenter;
import br.com.obtarix.util.enums.EnumTipoEndereco;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterEndereco extends RecyclerView.Adapter<RecyclerViewAdapterEndereco.ViewHolder> implements View.OnClickListener {

    private EditorClientePresenter presenter;
    private List<Endereco> enderecos;
    private List<Endereco> objectsList;
    private List<Endereco> objectsCopy;
    private Context _context;
    /**
     * Dialog to close after a row tap; it stays null until onDismiss is called.
     */
    private MaterialDialog dialog;

    public RecyclerViewAdapterEndereco(EditorClientePresenter presenter, List<Endereco> enderecos) {
        this.presenter = presenter;
        this.enderecos = enderecos;
        this.objectsList = enderecos;
        this.objectsCopy = objectsList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cliente_edicao_endereco, parent, false);
        return new RecyclerViewAdapterEndereco.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Endereco endereco = objectsCopy.get(position);
        // Type ids are compared with equals, so getIdTipoEndereco must be non-null; principal is
        // blue, cobrança green, entrega deep orange and faturamento yellow, and any other id
        // leaves the colour as it was.
        if (endereco.getIdTipoEndereco().equals(EnumTipoEndereco.PRINCIPAL.getType())) {
            holder._endereco_tipo.setTextColor(presenter.getPresenterUtil().getColor(R.color.blue_600));
        } else if (endereco.getIdTipoEndereco().equals(EnumTipoEndereco.COBRANCA.getType())) {
            holder._endereco_tipo.setTextColor(presenter.getPresenterUtil().getColor(R.color.green_600));

        } else if (endereco.getIdTipoEndereco().equals(EnumTipoEndereco.ENTREGA.getType())) {
            holder._endereco_tipo.setTextColor(presenter.getPresenterUtil().getColor(R.color.deep_orange_600));

        } else if (endereco.getIdTipoEndereco().equals(EnumTipoEndereco.FATURAMENTO.getType())) {
            holder._endereco_tipo.setTextColor(presenter.getPresenterUtil().getColor(R.color.yellow_600));

        }
        holder._endereco_tipo.setText(endereco.getTipoEndereco());
        // The address line is whatever Endereco.toString returns.
        holder._endereco.setText(endereco.toString());
        holder.itemView.setTag(endereco);
        // Taps are handled by this per-row listener, not by the adapter's own onClick; the tag
        // carries the bound address.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter receives the address before the dialog is dismissed.
                presenter.editorEndereco((Endereco) v.getTag());
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    public void setItemList(List<Endereco> enderecos) {
        // Replaces the displayed list without notifying the RecyclerView, so the caller must
        // refresh it.
        objectsCopy = enderecos;
    }

    @Override
    public void onClick(View v) {
        Endereco endereco = (Endereco) v.getTag();
        switch (v.getId()) {
        }
    }

    /**
     * Stores the dialog that later row taps will dismiss; calling this closes nothing.
     */
    public void onDismiss(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Looks up the type and address text views once per inflated row, so binding does no view
     * searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _endereco_tipo, _endereco;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this._endereco_tipo = itemView.findViewById(R.id.item_cliente_edicao_endereco_tipo);
            this._endereco = itemView.findViewById(R.id.item_cliente_edicao_endereco_endereco);
        }
    }

}
