/*
 * Lists items that were not sent, each a KeyValuePair whose key is a Cliente and whose value is
 * either a Tracker or an Avaliacao. A Tracker row shows a check-in or check-out heading and one
 * message line naming the tracker's client. An Avaliacao row shows the key client's name, legal
 * name, code and address. The list can be swapped through setItemList, after which the caller must
 * notify the RecyclerView.
 */
package br.com.obtarix.pesquisa.view.visit.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Cliente;
import br.com.obtarix.db.Tracker;
import br.com.obtarix.util.enums.EnumTipoLocalizacao;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterStatusEnvio extends RecyclerView.Adapter<RecyclerViewAdapterStatusEnvio.ViewHolder> {

    private UtilPresenter presenter;

    /**
     * Each pair must have a Cliente key, since bind casts the key before looking at the value
     * type.
     */
    private List<KeyValuePair> keyValuePairs;

    public RecyclerViewAdapterStatusEnvio(UtilPresenter presenter, List<KeyValuePair> keyValuePairs) {
        this.presenter = presenter;
        this.keyValuePairs = keyValuePairs;
    }

    public UtilPresenter getPresenter() {
        return presenter;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_status_envio, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        KeyValuePair obj = keyValuePairs.get(position);
        // The cast runs for both branches, so a key of another type throws ClassCastException here
        // even for Tracker rows, which take the client name from the tracker instead.
        Cliente cliente = (Cliente) obj.getKey();

        if (obj.getValue() instanceof Tracker) {
            Tracker tracker = (Tracker) obj.getValue();
            // The location type is stored as text, so it is compared to the enum type converted
            // with String.valueOf; any value other than the check-in one is shown as check-out.
            if (tracker.getIdTipoLocalizacao().equals(String.valueOf(EnumTipoLocalizacao.CHECK_IN.getType()))) {
                holder._app_compat_text_view_titulo.setText("Check-in");
                holder._app_compat_text_view_descricao_one.setText("Seu check-in no " + tracker.getCliente().getNome() + " não foi enviado! ");
            } else {
                holder._app_compat_text_view_titulo.setText("Check-out");
                holder._app_compat_text_view_descricao_one.setText("Seu check-out no " + tracker.getCliente().getNome() + " não foi enviado! ");
            }
            // Tracker rows use only the first description line and hide the other two, which an
            // Avaliacao bind may have shown on this recycled holder.
            holder._app_compat_text_view_descricao_one.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_descricao_two.setVisibility(View.GONE);
            holder._app_compat_text_view_descricao_three.setVisibility(View.GONE);
        } else if (obj.getValue() instanceof Avaliacao) {
            Avaliacao avaliacao = (Avaliacao) obj.getValue();
            holder._app_compat_text_view_titulo.setText(cliente.getNome());
            // An empty legal name hides the first line; otherwise the line is shown with a "Razão
            // Social: " label.
            if (cliente.getRazaoSocial().isEmpty()) {
                holder._app_compat_text_view_descricao_one.setVisibility(View.GONE);
                holder._app_compat_text_view_descricao_one.setText(cliente.getRazaoSocial());
            } else {
                holder._app_compat_text_view_descricao_one.setVisibility(View.VISIBLE);
                holder._app_compat_text_view_descricao_one.setText("Razão Social: " + cliente.getRazaoSocial());
            }
            // Code and address are always shown for Avaliacao rows, restoring visibility that a
            // Tracker bind may have removed.
            holder._app_compat_text_view_descricao_two.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_descricao_two.setText("Código: " + cliente.getCodigo());
            holder._app_compat_text_view_descricao_three.setVisibility(View.VISIBLE);
            holder._app_compat_text_view_descricao_three.setText("Endereço: " + cliente.getEndreco());
        }
    }

    @Override
    public int getItemCount() {
        return keyValuePairs.size();
    }

    /**
     * Replaces the list read by bind and count without notifying the RecyclerView.
     */
    public void setItemList(List<KeyValuePair> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    /**
     * Holds the title and three description lines, looked up once per inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao_one;
        private AppCompatTextView _app_compat_text_view_descricao_two;
        private AppCompatTextView _app_compat_text_view_descricao_three;

        ViewHolder(View view) {
            super(view);

            this._app_compat_text_view_titulo = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_status_app_compat_text_view_nome);
            this._app_compat_text_view_descricao_one = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_status_app_compat_text_view_one);
            this._app_compat_text_view_descricao_two = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_status_app_compat_text_view_two);
            this._app_compat_text_view_descricao_three = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_status_app_compat_text_view_three);
        }
    }
}
