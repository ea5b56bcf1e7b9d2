/*
 * Lists label and time pairs, one row per KeyValuePair, with the key shown in bold and the value
 * shown as the time. An empty value text is shown as "-". Rows are read straight from the list by
 * position, so the list must not change without a refresh.
 */
package br.com.obtarix.relogioponto.view;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterRelogioPontoRegistro extends RecyclerView.Adapter<RecyclerViewAdapterRelogioPontoRegistro.ViewHolder> {

    private List<KeyValuePair> keyValuePairs;
    private UtilPresenter presenter;

    public RecyclerViewAdapterRelogioPontoRegistro(UtilPresenter presenter, List<KeyValuePair> keyValuePairs) {
        this.presenter = presenter;
        this.keyValuePairs = keyValuePairs;
    }

    @Override
    public RecyclerViewAdapterRelogioPontoRegistro.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_relogio_ponto_registro, viewGroup, false);
        return new RecyclerViewAdapterRelogioPontoRegistro.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterRelogioPontoRegistro.ViewHolder viewHolder, int i) {
        KeyValuePair keyValuePair = keyValuePairs.get(i);

        viewHolder._appCompatTextView_nome.setText(keyValuePair.getKey().toString());
        // Set on every bind, so recycled rows stay bold.
        viewHolder._appCompatTextView_nome.setTypeface(Typeface.DEFAULT_BOLD);

        // Emptiness is checked on the toString text, so an empty string value shows "-" and any
        // other text is shown as it is.
        viewHolder._appCompatTextView_hora.setText(keyValuePair.getValue().toString().isEmpty() ? "-" : keyValuePair.getValue().toString());
    }

    @Override
    public int getItemCount() {
        return keyValuePairs.size();
    }

    public void setItem(List<KeyValuePair> keyValuePairs) {
        // Replaces the list without notifying the RecyclerView, so the caller must request a
        // refresh for the new rows to appear.
        this.keyValuePairs = keyValuePairs;
    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView _appCompatTextView_nome;
        private AppCompatTextView _appCompatTextView_hora;

        public ViewHolder(View itemView) {
            super(itemView);

            _appCompatTextView_nome =
                    itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_registro_app_compat_text_view_nome);
            _appCompatTextView_hora =
                    itemView.findViewById(R.id.item_recycler_adapter_relogio_ponto_registro_app_compat_text_view_hora);
        }
    }

}
