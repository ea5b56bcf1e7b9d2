/*
 * Shows the subordinates of one functional area as cards with an avatar, name, role and evaluation
 * status icon, plus tappable areas to run a coaching, open the next level of subordinates, and
 * open observation or coaching history. Every tap is forwarded with the row's Subordinado to an
 * OnItemSelection callback set from outside. Two lists drive the data: objectsList keeps the list
 * given to the constructor, and objectsCopy holds what is displayed. The name/code search filter
 * reads objectsList and publishes its matches into objectsCopy, while setItemList replaces
 * objectsCopy directly. The first row is styled differently and never shows the subordinates
 * button.
 */
package br.com.obtarix.coaching.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AreaFuncionalidade;
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Subordinado;
import br.com.obtarix.model.StatusItem;
import br.com.obtarix.util.enums.EnumTipoHistorico;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.CircleTransform;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterNivelCoaching extends RecyclerView.Adapter<RecyclerViewAdapterNivelCoaching.ViewHolder> implements Filterable {
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;

    private UtilPresenter presenter;
    private AreaFuncionalidade areaFuncionalidade;
    private List<Subordinado> subordinados;
    private List<Subordinado> objectsList;
    private List<Subordinado> objectsCopy;

    /**
     * All three list fields start as the same list object, and the filter is created up front
     * through getFilter, whose return value is not needed here.
     */
    public RecyclerViewAdapterNivelCoaching(UtilPresenter presenter, AreaFuncionalidade areaFuncionalidade, List<Subordinado> subordinados) {
        this.presenter = presenter;
        this.areaFuncionalidade = areaFuncionalidade;
        this.subordinados = subordinados;
        objectsList = this.subordinados;
        objectsCopy = objectsList;
        getFilter();
    }

    /**
     * Binding reaches colors through this getter, which returns the same presenter passed to the
     * constructor.
     */
    public UtilPresenter getPresenterUtil() {
        return this.presenter;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterNivelCoaching.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_nivel_coaching, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Subordinado subordinado = objectsCopy.get(position);

        holder._app_compat_text_view_nome.setText(subordinado.getNome());
        holder._app_compat_text_view_cargo.setText(subordinado.getCargo());

        // The two status labels are fixed text, while the descriptions handed to the callbacks
        // come from string resources.
        holder._txt_status_one.setText("H. Observações");
        holder._txt_status_two.setText("H. Coaching");

        holder._status_imagem_one.setImageResource(R.drawable.ic_library_books_black_24dp);
        holder._status_imagem_two.setImageResource(R.drawable.ic_trending_up_black_24dp);

        // The StatusItem pairs a resource string with the Subordinado. It is tagged on the image,
        // the text and the layout, but only the layout gets a click listener, which reads the pair
        // back from the tag of the view that was tapped.
        StatusItem statusItemOne = new StatusItem(presenter.getContext().getString(R.string.recycler_view_adapter_local_visit_h_observacao), subordinado);
        holder._status_imagem_one.setTag(statusItemOne);
        holder._txt_status_one.setTag(statusItemOne);
        holder._status_ll_one.setTag(statusItemOne);
        holder._status_ll_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusItem statusItem = (StatusItem) v.getTag();
                Subordinado subordinado = (Subordinado) statusItem.getObject();
                // Opens user observation history for this Subordinado, passing the resource
                // description along with the history type.
                onItemSelection.onHload(statusItem.getDescription(), EnumTipoHistorico.OBSERVACAO_USUARIO, subordinado);
            }
        });

        StatusItem statusItemTwo = new StatusItem(presenter.getContext().getString(R.string.recycler_view_adapter_coaching_subordinado_historico_coaching), subordinado);
        holder._status_imagem_two.setTag(statusItemTwo);
        holder._txt_status_two.setTag(statusItemTwo);
        holder._status_ll_two.setTag(statusItemTwo);
        holder._status_ll_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatusItem statusItem = (StatusItem) v.getTag();
                Subordinado subordinado = (Subordinado) statusItem.getObject();
                // The description stored in statusItemTwo is not passed on; only the Subordinado
                // reaches the callback.
                onItemSelection.onHloadUltimoCoaching(subordinado);
            }
        });

        // The subordinates card is hidden when getNivelEmpty is true and shown otherwise, so a
        // recycled row always gets an explicit state.
        if (subordinado.getNivelEmpty()) {
            holder._card_view_subordinados.setVisibility(View.GONE);
        } else {
            holder._card_view_subordinados.setVisibility(View.VISIBLE);
        }

        // Runs after the visibility step so that position 0 always hides the subordinates card,
        // whatever getNivelEmpty says. The first card gets blue_grey_300 and its run button
        // blue_800, while other rows get white and green_800. Both branches set both colors, so a
        // recycled row never keeps the first row's colors.
        if (position == 0) {
            holder._cardView.setCardBackgroundColor(getPresenterUtil().getColor(R.color.blue_grey_300));
            holder._card_view_subordinados.setVisibility(View.GONE);
            holder._card_view_realizar.setCardBackgroundColor(getPresenterUtil().getColor(R.color.blue_800));
        } else {
            holder._cardView.setCardBackgroundColor(Color.WHITE);
            holder._card_view_realizar.setCardBackgroundColor(getPresenterUtil().getColor(R.color.green_800));
        }

        // The evaluation is looked up by the area's type id. The checks run send, then finalized,
        // then incomplete, so an evaluation flagged as both sent and finalized shows the send
        // icon.
        final Avaliacao avaliacao = subordinado.getAvaliacao(areaFuncionalidade.getIdTipoAreaFuncionalidade());
        if(avaliacao != null){
            if(avaliacao.isSend()){
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_send_green_24dp);
            }else if(avaliacao.isFinalized()){
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_done_all_green_24dp);
            }else if(avaliacao.isIncomplete()){
                holder._app_compat_image_view_status.setImageResource(R.drawable.ic_done_red_24dp);
            }
        }else{
            // Clears the icon when there is no evaluation, so a recycled view does not keep a
            // previous row's status.
            holder._app_compat_image_view_status.setImageDrawable(null);
        }

        // Both action cards carry the Subordinado as their tag, and the callbacks receive it typed
        // as Object.
        holder._card_view_realizar.setTag(subordinado);
        holder._card_view_realizar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onRealizar(v.getTag());
            }
        });

        holder._card_view_subordinados.setTag(subordinado);
        holder._card_view_subordinados.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onSubordinados(v.getTag());
            }
        });

        // Picasso loads the subordinate's image asynchronously, applies CircleTransform and sets
        // the result on the avatar view.
        Picasso.get()
                .load(subordinado.getImagem())
                .transform(new CircleTransform())
                .into(holder._app_compat_image_view_avatar);
    }

    @Override
    public int getItemCount() {
        return objectsCopy.size();
    }

    /**
     * Replaces the displayed list without touching objectsList, so a later filter searches the
     * constructor's list, not this one. It does not notify the adapter.
     */
    public void setItemList(List<Subordinado> subordinados) {
        objectsCopy = subordinados;
    }

    /**
     * Lazily creates one ValueFilter and returns that same instance on every call.
     */
    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Caches every view that onBindViewHolder touches, looked up once when the row is inflated.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView _cardView;
        private AppCompatImageView _app_compat_image_view_avatar;
        private AppCompatImageView _app_compat_image_view_status;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatTextView _app_compat_text_view_cargo;
        private CardView _card_view_realizar;
        private CardView _card_view_subordinados;
        private LinearLayout _status_ll_one;
        private AppCompatImageView _status_imagem_one;
        private AppCompatTextView _txt_status_one;
        private LinearLayout _status_ll_two;
        private AppCompatImageView _status_imagem_two;
        private AppCompatTextView _txt_status_two;

        public ViewHolder(View itemView) {
            super(itemView);
            _cardView = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_card_view);
            _app_compat_image_view_avatar = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_app_compat_image_view_avatar);
            _app_compat_image_view_status = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_app_compat_image_view_status);
            _app_compat_text_view_nome = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_app_compat_text_view_nome);
            _app_compat_text_view_cargo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_app_compat_text_view_cargo);
            _card_view_realizar = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_card_view_realizar);
            _card_view_subordinados = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_nivel_coaching_card_view_subordinados);

            _status_ll_one = (LinearLayout) itemView.findViewById(R.id._status_ll_one);
            _status_imagem_one = (AppCompatImageView) itemView.findViewById(R.id._status_imagem_one);
            _txt_status_one = (AppCompatTextView) itemView.findViewById(R.id._txt_status_one);

            _status_ll_two = (LinearLayout) itemView.findViewById(R.id._status_ll_two);
            _status_imagem_two = (AppCompatImageView) itemView.findViewById(R.id._status_imagem_two);
            _txt_status_two = (AppCompatTextView) itemView.findViewById(R.id._txt_status_two);
        }
    }

    /**
     * Callbacks for the four tappable areas of a row. Each listener calls them without a null
     * check, so setOnItemSelection must be called before any row is tapped.
     */
    public interface OnItemSelection {
        public abstract void onRealizar(Object object);

        public abstract void onSubordinados(Object object);

        public abstract void onHload(String description, EnumTipoHistorico tipoHistorico, Subordinado subordinado);

        public abstract void onHloadUltimoCoaching(Subordinado subordinado);
    }

    /**
     * Matches a case-insensitive substring of the name or the code against the full objectsList.
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint restores the whole list. For example, the constraint
            // "ana" is upper-cased to "ANA" and matches the name "Mariana", because "MARIANA"
            // contains it; the code field is checked the same way.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Subordinado> temp = new ArrayList<Subordinado>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Subordinado subordinado = objectsList.get(i);
                    if (subordinado.getNome().toUpperCase().contains(constraint.toString().toUpperCase()) ||
                            subordinado.getCodigo().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(subordinado);
                    }
                }

                // The matches keep the order they had in objectsList.
                results.count = temp.size();
                results.values = temp;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Swaps the displayed list for the result and redraws every row. With an empty
            // constraint this is objectsList itself, not a copy.
            objectsCopy = (ArrayList<Subordinado>) results.values;
            notifyDataSetChanged();
        }
    }
}
