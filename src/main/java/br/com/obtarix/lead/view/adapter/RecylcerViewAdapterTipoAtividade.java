/*
 * Lists TipoAtividadeLead entries as cards with a name and a remote icon, and lets one of them be
 * chosen. The chosen entry is tracked by its getIdAtividadeLead value in hashSet. Each bind paints
 * the card orange with white text when its id is in the set, and white with black text otherwise.
 * A click swaps the set's content for the tapped entry's id and passes the entry to the
 * OnItemSelection listener, which has to be set before any card is clicked.
 */
package br.com.obtarix.lead.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.TipoAtividadeLead;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;

import com.squareup.picasso.Picasso;

import java.util.LinkedHashSet;
import java.util.List;

public class RecylcerViewAdapterTipoAtividade extends RecyclerView.Adapter<RecylcerViewAdapterTipoAtividade.ViewHolder> {

    private TimeLeadPresenter presenter;
    private OnItemSelection onItemSelection;
    private List<TipoAtividadeLead> tipoAtividades;
    /**
     * Ids of chosen entries. Every click clears it first, so it never holds more than one id, and
     * entries sharing an id are highlighted together.
     */
    private LinkedHashSet<Integer> hashSet = new LinkedHashSet<>();

    public RecylcerViewAdapterTipoAtividade(TimeLeadPresenter presenter, List<TipoAtividadeLead> tipoAtividades) {
        this.presenter = presenter;
        this.tipoAtividades = tipoAtividades;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public interface OnItemSelection {
        void onSelection(TipoAtividadeLead tipoAtividadeLead);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_view_adapter_tipo_atividade, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TipoAtividadeLead tipoAtividadeLead = tipoAtividades.get(i);
        viewHolder._app_compat_text_view_title.setText(tipoAtividadeLead.getNome());
        // Picasso loads the icon asynchronously on every bind, and a new into() on a reused image
        // view replaces any earlier request for it.
        Picasso.get().load(tipoAtividadeLead.getIcone()).into(viewHolder._app_compat_image_view_icon);
        if (hashSet.contains(tipoAtividadeLead.getIdAtividadeLead())) {
            viewHolder._card_view_ll.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.orange_800));
            viewHolder._app_compat_text_view_title.setTextColor(presenter.getPresenterUtil().getColor(R.color.white));
        } else {
            viewHolder._card_view_ll.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.white));
            viewHolder._app_compat_text_view_title.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
        }
        // Stored so the listener can read back the entry this view was last bound to, instead of
        // relying on a captured position.
        viewHolder.itemView.setTag(tipoAtividadeLead);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TipoAtividadeLead tipoAtividadeLead = (TipoAtividadeLead) view.getTag();
                // Only the set changes here; the cards keep their colors until the adapter rebinds
                // them.
                hashSet.clear();
                hashSet.add(tipoAtividadeLead.getIdAtividadeLead());
                onItemSelection.onSelection(tipoAtividadeLead);
            }
        });
    }

    @Override
    public int getItemCount() {
        return tipoAtividades.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private CardView _card_view_ll;
        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_title;

        ViewHolder(View itemView) {
            super(itemView);
            _card_view_ll = itemView.findViewById(R.id.item_recycler_adapter_app_compat_text_view_tipo_atividade_ll);
            _app_compat_image_view_icon = itemView.findViewById(R.id.item_recycler_adapter_app_compat_image_view_tipo_atividade_icon);
            _app_compat_text_view_title = itemView.findViewById(R.id.item_recycler_adapter_app_compat_text_view_tipo_atividade);
        }
    }
}
