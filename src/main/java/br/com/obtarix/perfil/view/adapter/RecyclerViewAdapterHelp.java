/*
 * Shows FaqHelp entries as expandable cards in one of two layouts, chosen per item: a position
 * equal to LEFT gets the left layout, and any other value gets the right one. Each card binds a
 * title, an HTML description, an arrow icon and a screenshot. Tapping the icon row flips the
 * item's ativo flag and shows or hides its detail panel. Drawables come from an OnItemSelection
 * callback, and the two bind branches mirror each other, differing only in holder and view ids.
 */
package br.com.obtarix.perfil.view.adapter;

import static br.com.obtarix.perfil.presenter.HelpPresenter.LEFT;
import static br.com.obtarix.perfil.presenter.HelpPresenter.RIGTH;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.perfil.model.FaqHelp;

import java.util.List;

public class RecyclerViewAdapterHelp extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter keeps the caller's list and flips its items' ativo flags on tap. Expansion state
     * therefore lives in the FaqHelp objects and survives scrolling and rebinding.
     */
    private List<FaqHelp> faqHelps;
    /**
     * Null until setOnItemSelection runs. onBindViewHolder dereferences it for every item, so it
     * must be set before any row is bound.
     */
    private OnItemSelection onItemSelection;

    /**
     * Supplies drawables so the adapter needs no Context of its own. getDrawable receives a
     * drawable resource id, and getScreen receives the item's getImagem value.
     */
    public interface OnItemSelection {

        Drawable getDrawable(int box);

        Drawable getScreen(Integer imagem);
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public int getItemViewType(int position) {
        FaqHelp faqHelp = this.faqHelps.get(position);
        if (faqHelp.getPosicao().equals(LEFT))
            return LEFT;
        else
            return RIGTH;
    }

    public RecyclerViewAdapterHelp(List<FaqHelp> faqHelps) {
        this.faqHelps = faqHelps;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // viewType is whatever getItemViewType returned, so only LEFT and RIGTH arrive here and
        // the else branch handles RIGTH.
        if (viewType == LEFT) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_recycler_view_adapter_faq_help_left, viewGroup, false);
            return new ViewHolderLeft(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_recycler_view_adapter_faq_help_rigth, viewGroup, false);
            return new ViewHolderRigth(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final FaqHelp faqHelp = this.faqHelps.get(i);
        if (viewHolder.getItemViewType() == LEFT) {
            final ViewHolderLeft viewHolderLeft = (ViewHolderLeft) viewHolder;
            viewHolderLeft._app_compat_text_view_titulo.setText(faqHelp.getTitulo());
            // Html.fromHtml with a flags argument exists from API 24 (N). Older devices use the
            // single-argument form, which parses like FROM_HTML_MODE_LEGACY.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                viewHolderLeft._app_compat_text_view_descricao.setText(Html.fromHtml(faqHelp.getDescricao(), Html.FROM_HTML_MODE_LEGACY));
            else
                viewHolderLeft._app_compat_text_view_descricao.setText(Html.fromHtml(faqHelp.getDescricao()));

            // The arrow is chosen at bind time from the flag: down while the item is ativo, up
            // otherwise.
            if (faqHelp.getAtivo())
                viewHolderLeft._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
            else
                viewHolderLeft._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
            // Visibility is set on every bind because holders are recycled. Without it, a row
            // would keep the expanded or collapsed state of the item it showed before.
            viewHolderLeft._faq_help_left_ll.setVisibility(faqHelp.getAtivo() ? View.VISIBLE : View.GONE);

            // The item travels in the view's tag, so the listener always toggles whichever item
            // was bound to this holder most recently.
            viewHolderLeft._left_icon_ll.setTag(faqHelp);
            viewHolderLeft._left_icon_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For example, an item bound collapsed (ativo false) becomes ativo true on the
                    // first tap and its panel turns VISIBLE; a second tap sets it back to false
                    // and GONE.
                    FaqHelp faqHelp1 = (FaqHelp) v.getTag();
                    if (faqHelp1.getAtivo())
                        faqHelp1.setAtivo(false);
                    else
                        faqHelp1.setAtivo(true);
                    // Shows the detail panel for an active item and hides it otherwise. Bind
                    // sets the same visibility from the item flag.
                    viewHolderLeft._faq_help_left_ll.setVisibility(faqHelp1.getAtivo() ? View.VISIBLE : View.GONE);
                }
            });

            // carrega imagem
            viewHolderLeft._app_compat_image_view_screen.setImageDrawable(this.onItemSelection.getScreen(faqHelp.getImagem()));

        } else {
            // Mirrors the left branch with the right holder. The right holder's panel field keeps
            // the name _faq_help_left_ll but is looked up with the rigth layout's id.
            final ViewHolderRigth viewHolderRigth = (ViewHolderRigth) viewHolder;
            viewHolderRigth._app_compat_text_view_titulo.setText(faqHelp.getTitulo());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                viewHolderRigth._app_compat_text_view_descricao.setText(Html.fromHtml(faqHelp.getDescricao(), Html.FROM_HTML_MODE_LEGACY));
            else
                viewHolderRigth._app_compat_text_view_descricao.setText(Html.fromHtml(faqHelp.getDescricao()));

            if (faqHelp.getAtivo())
                viewHolderRigth._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getDrawable(R.drawable.ic_keyboard_arrow_down_black_24dp));
            else
                viewHolderRigth._app_compat_text_view_icon.setImageDrawable(this.onItemSelection.getDrawable(R.drawable.ic_keyboard_arrow_up_black_24dp));
            viewHolderRigth._faq_help_left_ll.setVisibility(faqHelp.getAtivo() ? View.VISIBLE : View.GONE);

            // Same tag-based toggle as the left branch, applied to the right layout's icon row.
            viewHolderRigth._rigth_icon_ll.setTag(faqHelp);
            viewHolderRigth._rigth_icon_ll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FaqHelp faqHelp1 = (FaqHelp) v.getTag();
                    if (faqHelp1.getAtivo())
                        faqHelp1.setAtivo(false);
                    else
                        faqHelp1.setAtivo(true);
                    viewHolderRigth._faq_help_left_ll.setVisibility(faqHelp1.getAtivo() ? View.VISIBLE : View.GONE);
                }
            });

            // carrega imagem
            viewHolderRigth._app_compat_image_view_screen.setImageDrawable(this.onItemSelection.getScreen(faqHelp.getImagem()));
        }
    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so the count always follows the caller's list. Changes to that
        // list appear on screen only after the caller notifies the adapter.
        return this.faqHelps.size();
    }

    /**
     * Holds the left layout's views, looked up once per inflated row so that binding avoids
     * repeated findViewById calls.
     */
    public static class ViewHolderLeft extends RecyclerView.ViewHolder {

        private LinearLayout _faq_help_left_ll;
        private LinearLayout _left_icon_ll;

        private AppCompatImageView _app_compat_text_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        private AppCompatImageView _app_compat_image_view_screen;

        public ViewHolderLeft(@NonNull View itemView) {
            super(itemView);
            this._faq_help_left_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_left_ll);
            this._left_icon_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_left_icon_ll);
            this._app_compat_text_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_left_app_compat_image_view_icon);
            this._app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_left_app_compat_text_view_titulo);
            this._app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_left_app_compat_image_text_descricao);
            this._app_compat_image_view_screen = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_left_app_compat_image_view_screen);
        }
    }

    /**
     * Holds the right layout's views. Its fields match ViewHolderLeft one for one, so both bind
     * branches use the same field names.
     */
    public static class ViewHolderRigth extends RecyclerView.ViewHolder {

        private LinearLayout _faq_help_left_ll;
        private LinearLayout _rigth_icon_ll;

        private AppCompatImageView _app_compat_text_view_icon;
        private AppCompatTextView _app_compat_text_view_titulo;
        private AppCompatTextView _app_compat_text_view_descricao;

        private AppCompatImageView _app_compat_image_view_screen;

        public ViewHolderRigth(@NonNull View itemView) {
            super(itemView);
            this._faq_help_left_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_rigth_ll);
            this._rigth_icon_ll = (LinearLayout) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_rigth_icon_ll);
            this._app_compat_text_view_icon = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_rigth_app_compat_image_view_icon);
            this._app_compat_text_view_titulo = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_rigth_app_compat_text_view_titulo);
            this._app_compat_text_view_descricao = (AppCompatTextView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_rigth_app_compat_image_text_descricao);
            this._app_compat_image_view_screen = (AppCompatImageView) itemView.findViewById(R.id.item_recycler_view_adapter_faq_help_rigth_app_compat_image_view_screen);
        }
    }
}
