/*
 * Shows a list of PlanoAcao records in a RecyclerView, one inflated row per record with its name,
 * deadline and description in three text views. RecyclerView calls onCreateViewHolder to build a
 * row and its ViewHolder, which looks up the three views once. It then calls onBindViewHolder to
 * fill that holder for a position, and getItemCount sets how many positions there are.
 */
package br.com.obtarix.resultados.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.PlanoAcao;

import java.util.List;

public class RecyclerViewAdapterPlanoAcao extends RecyclerView.Adapter<RecyclerViewAdapterPlanoAcao.ViewHolder> {

    private Context context;

    /**
     * Kept by reference as passed in, so the caller's later edits to this list change what is
     * shown once RecyclerView rebinds.
     */
    private List<PlanoAcao> planoAcaos;

    public RecyclerViewAdapterPlanoAcao(Context context, List<PlanoAcao> planoAcaos) {
        this.context = context;
        this.planoAcaos = planoAcaos;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passes parent so the row gets its layout params, but attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_action_plan, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PlanoAcao planoAcao = this.planoAcaos.get(position);

        holder._app_compat_text_view_nome.setText(planoAcao.getNome());
        holder._app_compat_text_view_data_limite.setText(planoAcao.getDataLimite());
        holder._app_compat_text_view_observacao.setText(planoAcao.getDescricao());
    }

    @Override
    public int getItemCount() {
        return planoAcaos.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_data_limite;
        private AppCompatTextView _app_compat_text_view_observacao;

        public ViewHolder(View itemView) {
            super(itemView);

            // Each view is cast to AppCompatTextView although its id says image_view, so the
            // layout must hold text views under these ids or the cast fails.
            this._app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_action_plan_app_compat_image_view_nome);
            this._app_compat_text_view_data_limite = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_action_plan_app_compat_image_view_data_limite);
            this._app_compat_text_view_observacao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_adapter_action_plan_app_compat_image_view_observacao);
        }
    }
}
