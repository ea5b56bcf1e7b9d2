/*
 * Binds a list of LeadArquivo records to rows. Each row shows two icons picked from the file
 * extension through the presenter's util, the file name, and a rounded white background with a
 * gray border. A tap hands that row's record to the OnItemSelection callback. The adapter also
 * keeps a MaterialDialog so getRefreshView can switch that dialog between the recycler view and
 * its empty-state layout. setItemList only swaps the backing list, so the caller must notify the
 * adapter before the rows change.
 */
package br.com.obtarix.lead.view.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.LeadArquivo;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterLeadArquivo extends RecyclerView.Adapter<RecyclerViewAdapterLeadArquivo.ViewHolder> {

    /**
     * Dialog whose views getRefreshView toggles; it stays null until setDialog is called.
     */
    private MaterialDialog dialog;
    private TimeLeadPresenter presenter;
    /**
     * The row click listener calls this directly, so it has to be set before the first tap on any
     * row.
     */
    private OnItemSelection onItemSelection;
    /**
     * Held by reference, not copied: the position given to onBindViewHolder indexes straight into
     * this list, and its size is the item count.
     */
    private List<LeadArquivo> leadArquivos;

    public RecyclerViewAdapterLeadArquivo(TimeLeadPresenter presenter, List<LeadArquivo> leadArquivos) {
        this.presenter = presenter;
        this.leadArquivos = leadArquivos;
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    /**
     * Needs setDialog first, since every branch reads getDialog(). The list and the empty-state
     * layout replace each other: the list is shown when isVisible, the empty state otherwise.
     */
    public void getRefreshView(boolean isVisible) {
        if (isVisible) {
            getDialog().findViewById(R.id.dialog_lead_arquivo_recycler_view).setVisibility(View.VISIBLE);
            getDialog().findViewById(R.id.dialog_lead_arquivo_layout_empty_ll).setVisibility(View.GONE);
        } else {
            getDialog().findViewById(R.id.dialog_lead_arquivo_recycler_view).setVisibility(View.GONE);
            getDialog().findViewById(R.id.dialog_lead_arquivo_layout_empty_ll).setVisibility(View.VISIBLE);
        }
    }

    public void setOnItemSelection(RecyclerViewAdapterLeadArquivo.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public RecyclerViewAdapterLeadArquivo.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recycler_adapter_lead_arquivo, viewGroup, false);
        return new RecyclerViewAdapterLeadArquivo.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterLeadArquivo.ViewHolder holder, int position) {
        LeadArquivo leadArquivo = this.leadArquivos.get(position);

        // Both icons get the same image: the extension string is mapped to a type by getExtension,
        // and that type is mapped to a drawable by getDrawable.
        holder._app_compat_image_view_icon_all.setBackgroundDrawable(
                this.presenter.getPresenterUtil().getDrawable(
                        this.presenter.getPresenterUtil().getExtension(leadArquivo.getExtensao()))
        );

        holder._app_compat_image_view_icon_item.setBackgroundDrawable(
                this.presenter.getPresenterUtil().getDrawable(
                        this.presenter.getPresenterUtil().getExtension(leadArquivo.getExtensao()))
        );

        holder._app_compat_text_view_nome.setText(leadArquivo.getNome());

        // A new drawable is built on each bind, so no two rows share one background instance: a
        // rectangle with a 10 px corner radius, white fill and a 1 px light-gray stroke.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(10);
        gradientDrawable.setColor(Color.WHITE);
        gradientDrawable.setStroke(1, Color.LTGRAY);
        holder._lead_arquivo_ll.setBackground(gradientDrawable);

        // The record goes into the view's tag so the listener reads whatever record the holder was
        // last bound to, not a position captured when the listener was made.
        holder.itemView.setTag(leadArquivo);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LeadArquivo leadArquivo = (LeadArquivo) v.getTag();
                onItemSelection.onSelection(leadArquivo);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.leadArquivos.size();
    }

    /**
     * Replaces the list reference without any notify call, so RecyclerView keeps showing the old
     * rows until the caller notifies it.
     */
    public void setItemList(List<LeadArquivo> leadArquivos) {
        this.leadArquivos = leadArquivos;
    }

    /**
     * Interface de delegacia para permitir a resposta quando o usuario interagir com o item da lista.
     */
    public interface OnItemSelection {
        /**
         * Receives the tapped LeadArquivo typed as Object, so implementations cast it back.
         */
        void onSelection(Object item);
    }

    /**
     * Looks up the row's layout, two icons and name text once per inflated view, so binding does
     * not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _lead_arquivo_ll;
        private AppCompatImageView _app_compat_image_view_icon_all, _app_compat_image_view_icon_item;
        private AppCompatTextView _app_compat_text_view_nome;

        ViewHolder(View view) {
            super(view);

            this._lead_arquivo_ll = (LinearLayout) view.findViewById(R.id.item_recycler_adapter_lead_arquivo_ll);
            this._app_compat_image_view_icon_all = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_lead_arquivo_app_compat_image_view_icon_all);
            this._app_compat_image_view_icon_item = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_lead_arquivo_app_compat_image_view_icon_item);
            this._app_compat_text_view_nome = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_lead_arquivo_app_compat_text_view_nome);

        }
    }
}
