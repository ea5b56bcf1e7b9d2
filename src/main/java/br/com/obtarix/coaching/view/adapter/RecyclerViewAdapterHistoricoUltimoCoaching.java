/*
 * Lists a user's recent coaching sessions, each row showing the name, grade, inclusion date and
 * two icons for whether the superior and the subordinate have signed. Rows are read from
 * objectsCopy, which setItemList can swap for another list while the other two list fields keep
 * the original. Tapping a row forwards its HistoricoUltimoCoaching object, stored as the row
 * view's tag, to the OnItemSelection callback, which has to be set through setOnItemSelection
 * before any row is tapped.
 */
package br.com.obtarix.coaching.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.coaching.presenter.CoachingPresenter;
import br.com.obtarix.db.HistoricoUltimoCoaching;

import java.util.List;

public class RecyclerViewAdapterHistoricoUltimoCoaching extends RecyclerView.Adapter<RecyclerViewAdapterHistoricoUltimoCoaching.ViewHolder> {
    private OnItemSelection onItemSelection;
    private CoachingPresenter presenter;
    private List<HistoricoUltimoCoaching> historicoUltimoCoachings;
    private List<HistoricoUltimoCoaching> objectsList;
    private List<HistoricoUltimoCoaching> objectsCopy;

    /**
     * All three list fields start as the same list object; nothing is copied.
     */
    public RecyclerViewAdapterHistoricoUltimoCoaching(CoachingPresenter presenter, List<HistoricoUltimoCoaching> historicoUltimoCoachings) {
        this.presenter = presenter;
        this.historicoUltimoCoachings = historicoUltimoCoachings;
        objectsList = historicoUltimoCoachings;
        objectsCopy = objectsList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterHistoricoUltimoCoaching.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_historico_coaching, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HistoricoUltimoCoaching historicoUltimoCoaching = objectsCopy.get(position);

        holder._coaching_titulo_nome.setText(historicoUltimoCoaching.getNome());
        holder._coaching_nota.setText(historicoUltimoCoaching.getNota());
        holder._coaching_data.setText(historicoUltimoCoaching.getDataInclusao());
        // Each signature flag picks a drawable from the presenter util: the green check when true
        // and the red close when false. Because both branches set an image, a recycled row never
        // keeps a previous row's icon.
        if (historicoUltimoCoaching.getAssinaturaSuperior()) {
            holder._ic_assinatura_superior.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_green_24dp));
        } else {
            holder._ic_assinatura_superior.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_close_red_24dp));
        }
        if (historicoUltimoCoaching.getAssinaturaSubordinado()) {
            holder._ic_assinatura_sub.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_check_circle_green_24dp));
        } else {
            holder._ic_assinatura_sub.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_close_red_24dp));
        }

        // The item travels on the view tag, so the click handler reads whatever entry the view
        // holds at its latest bind, not one captured for a fixed position.
        holder.itemView.setTag(historicoUltimoCoaching);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is used without a null check, so setOnItemSelection must have
                // been called before the first tap.
                onItemSelection.onStart(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces only the list that binding and counting read. It does not notify the adapter, so
     * the caller must trigger a refresh for the change to appear.
     */
    public void setItemList(List<HistoricoUltimoCoaching> historicoUltimoCoachings) {
        objectsCopy = historicoUltimoCoachings;
    }

    /**
     * Caches the row's views once at creation; binding reads only the text views and the two
     * signature icons.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView _coaching_titulo_nome;
        private TextView _coaching_data;
        private TextView _coaching_nota;
        private LinearLayout _coaching_arrow_item;
        private AppCompatImageView _ic_assinatura_sub;
        private AppCompatImageView _ic_assinatura_superior;

        public ViewHolder(View itemView) {
            super(itemView);
            _coaching_titulo_nome = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_coaching_titulo_nome);
            _coaching_data = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_coaching_data);
            _coaching_nota = (TextView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_coaching_nota);
            _coaching_arrow_item = (LinearLayout) itemView.findViewById(R.id.item_recylcer_adapter_historico_coaching_arrow_item);
            _ic_assinatura_sub = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_coaching_ic_assinatura_sub);
            _ic_assinatura_superior = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_historico_coaching_ic_assinatura_superior);
        }
    }

    /**
     * Callback for row taps; onStart receives the tapped row's HistoricoUltimoCoaching typed as
     * Object.
     */
    public interface OnItemSelection {
        public abstract void onStart(Object object);
    }
}
