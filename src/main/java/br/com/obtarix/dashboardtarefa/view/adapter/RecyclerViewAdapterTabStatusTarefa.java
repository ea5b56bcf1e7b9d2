/*
 * Shows one card per TabStatusTarefa, with an icon chosen by its EnumTipoStatusTarefa type and a
 * title from its name, and highlights the selected type. The host supplies colors, icons and click
 * handling through OnItemSelection, which must be set before any row binds. The selection lives in
 * tabStatusTarefaListIds. A tap or addIdTabStatusTarefaList replaces it with one type id and calls
 * notifyDataSetChanged, so every visible card is rebound and only the matching one shows its own
 * color. Taps on the TOTAL card go to onClickActionTarefaTotal, and all others go to
 * onClickActionTarefa.
 */
package br.com.obtarix.dashboardtarefa.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.TabStatusTarefa;
import br.com.obtarix.util.enums.EnumTipoStatusTarefa;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RecyclerViewAdapterTabStatusTarefa extends RecyclerView.Adapter<RecyclerViewAdapterTabStatusTarefa.ViewHolder> {

    /**
     * The caller's list is kept as given, not copied, so the row count and contents follow it once
     * the caller notifies the adapter.
     */
    private List<TabStatusTarefa> objects;
    private OnItemSelection onItemSelection;
    /**
     * Holds the type ids of the selected cards and is empty at start, so every card binds light
     * gray until a tap or addIdTabStatusTarefaList adds an id. Both of those clear it first, so it
     * never holds more than one id.
     */
    private List<Integer> tabStatusTarefaListIds = new ArrayList<>();

    /**
     * The adapter resolves colors and icons only through getColor and getIcon, so the host decides
     * how resource ids and item colors become drawable values.
     */
    public interface OnItemSelection {
        abstract void onClickActionTarefa(TabStatusTarefa tabStatusTarefa);

        void onClickActionTarefaTotal(TabStatusTarefa tabStatusTarefa);

        /**
         * Receives either the item's getCor() value or the R.color.light_gray resource id, and
         * must return a color int usable by setCardBackgroundColor.
         */
        int getColor(Object object);

        Drawable getIcon(Integer icon);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView _app_compat_text_view_descricao;
        private AppCompatImageView _app_compat_text_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;
        private CardView _card_view;

        public ViewHolder(View itemView) {
            super(itemView);
            _card_view = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_status_dash_tarefa_card_view);
            _app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_status_dash_tarefa_app_compat_image_text_titulo);
            _app_compat_text_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_tab_status_dash_tarefa_app_compat_image_view_icon);
        }
    }

    public RecyclerViewAdapterTabStatusTarefa(@NonNull List<TabStatusTarefa> tabStatusTarefaList) {
        objects = tabStatusTarefaList;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterTabStatusTarefa.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the item layout's params are applied.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_view_adapter_tab_status_dash_tarefa, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterTabStatusTarefa.ViewHolder holder, int position) {
        TabStatusTarefa tabStatusTarefa = objects.get(position);
        // Maps the stored type id to its enum. requireNonNull throws a NullPointerException for an
        // id the lookup does not know, before any view is touched.
        EnumTipoStatusTarefa enumTipoStatusTarefa = EnumTipoStatusTarefa.getEnumTipoStatusTarefa(tabStatusTarefa.getIdTipoStatusTarefa());
        switch (Objects.requireNonNull(enumTipoStatusTarefa)) {
            case TOTAL:
                // The cases follow the same pattern: when this item's type id is the selected one,
                // the card takes the item's own color, otherwise light gray, and the icon is fixed
                // per case. For example, with the list holding the REALIZADO id, the REALIZADO
                // card gets getColor(getCor()) and white text, while the TOTAL card turns light
                // gray with black text.
                if (tabStatusTarefaListIds.contains(tabStatusTarefa.getIdTipoStatusTarefa())) {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(tabStatusTarefa.getCor()));
                    holder._app_compat_text_view_titulo.setTextColor(Color.WHITE);
                } else {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.light_gray));
                    holder._app_compat_text_view_titulo.setTextColor(Color.BLACK);
                }
                holder._app_compat_text_view_icon.setImageDrawable(onItemSelection.getIcon(R.drawable.ic_status_tarefa_total));
                break;
            case PENDENTE:
                if (tabStatusTarefaListIds.contains(tabStatusTarefa.getIdTipoStatusTarefa())) {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(tabStatusTarefa.getCor()));
                } else {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.light_gray));
                }
                holder._app_compat_text_view_icon.setImageDrawable(onItemSelection.getIcon(R.drawable.ic_status_tarefa_pendente));
                break;
            case REALIZADO:
                if (tabStatusTarefaListIds.contains(tabStatusTarefa.getIdTipoStatusTarefa())) {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(tabStatusTarefa.getCor()));
                    holder._app_compat_text_view_titulo.setTextColor(Color.WHITE);
                } else {
                    holder._app_compat_text_view_titulo.setTextColor(Color.BLACK);
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.light_gray));
                }
                holder._app_compat_text_view_icon.setImageDrawable(onItemSelection.getIcon(R.drawable.ic_status_tarefa_realizado));
                break;
            case REALIZADO_COM_ATRASO:
                if (tabStatusTarefaListIds.contains(tabStatusTarefa.getIdTipoStatusTarefa())) {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(tabStatusTarefa.getCor()));
                } else {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.light_gray));
                }
                holder._app_compat_text_view_icon.setImageDrawable(onItemSelection.getIcon(R.drawable.ic_status_tarefa_realizado_atraso));
                break;
            case NAO_REALIZADO:
                if (tabStatusTarefaListIds.contains(tabStatusTarefa.getIdTipoStatusTarefa())) {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(tabStatusTarefa.getCor()));
                    holder._app_compat_text_view_titulo.setTextColor(Color.WHITE);
                } else {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.light_gray));
                    holder._app_compat_text_view_titulo.setTextColor(Color.BLACK);
                }
                holder._app_compat_text_view_icon.setImageDrawable(onItemSelection.getIcon(R.drawable.ic_status_tarefa_nao_realizado));
                break;
            case REALIZADO_COM_DESVIO:
                if (tabStatusTarefaListIds.contains(tabStatusTarefa.getIdTipoStatusTarefa())) {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(tabStatusTarefa.getCor()));
                    holder._app_compat_text_view_titulo.setTextColor(Color.WHITE);
                } else {
                    holder._card_view.setCardBackgroundColor(onItemSelection.getColor(R.color.light_gray));
                    holder._app_compat_text_view_titulo.setTextColor(Color.BLACK);
                }
                holder._app_compat_text_view_icon.setImageDrawable(onItemSelection.getIcon(R.drawable.ic_status_tarefa_realizado_desvio));
                break;
            // An enum value with no case here gets no color or icon change, but it still gets its
            // title and click handling below.
            default:
        }
        holder._app_compat_text_view_titulo.setText(tabStatusTarefa.getNome());
        // The tag carries the bound item to the click listener, which reads it back from the view
        // it was given.
        holder.itemView.setTag(tabStatusTarefa);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                TabStatusTarefa tabStatusTarefa = (TabStatusTarefa) view.getTag();
                // Replaces the selection with the tapped type id, then redraws every row so the
                // previous card returns to light gray before the host is called.
                tabStatusTarefaListIds.clear();
                tabStatusTarefaListIds.add(tabStatusTarefa.getIdTipoStatusTarefa());
                notifyDataSetChanged();
                // The TOTAL type has its own callback; equals compares the id values, not object
                // identity.
                if (tabStatusTarefa.getIdTipoStatusTarefa().equals(EnumTipoStatusTarefa.TOTAL.getType())) {
                    onItemSelection.onClickActionTarefaTotal(tabStatusTarefa);
                } else {
                    onItemSelection.onClickActionTarefa(tabStatusTarefa);
                }
            }
        });
    }

    /**
     * Selects a type without a tap and without calling any callback, and redraws all rows the same
     * way a tap does.
     */
    public void addIdTabStatusTarefaList(Integer idTipoStatusTarefa) {
        tabStatusTarefaListIds.clear();
        tabStatusTarefaListIds.add(idTipoStatusTarefa);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }
}
