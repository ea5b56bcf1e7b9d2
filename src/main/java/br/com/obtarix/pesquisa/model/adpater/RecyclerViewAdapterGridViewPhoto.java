/*
 * Shows a grid of AvaliacaoImagem photos, one card per list entry, with four actions on each card.
 * Tapping the image opens it enlarged in a dialog, the info icon shows id, inclusion date and byte
 * size, the description icon edits the observation text and calls update() on the record, and the
 * delete icon asks for confirmation before passing the item to the OnItemSelection listener. Every
 * bind stores the item as the tag of all four clickable views, and every dialog carries it as its
 * own tag, so the handlers read the item from the view or dialog rather than from the bound
 * position. The adapter never removes items itself; deletion is left to the listener.
 */
package br.com.obtarix.pesquisa.model.adpater;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class RecyclerViewAdapterGridViewPhoto extends RecyclerView.Adapter<RecyclerViewAdapterGridViewPhoto.ViewHolder>{

    private Context _context;
    /**
     * Read on every bind and by getItemCount, and replaced wholesale by setItemList.
     */
    private List<AvaliacaoImagem> avaliacaoImagems;
    private UtilPresenter presenterUtil;
    /**
     * Receives confirmed deletions; it stays null until setOnItemSelection is called.
     */
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterGridViewPhoto(Context _context, List<AvaliacaoImagem> avaliacaoImagems, UtilPresenter presenterUtil) {
        this._context = _context;
        this.avaliacaoImagems = avaliacaoImagems;
        this.presenterUtil = presenterUtil;
    }

    /**
     * Must be called before a user can confirm a deletion, because the confirm handler calls
     * onSelection without a null check.
     */
    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public Context getContext()
    {
        return _context;
    }

    public UtilPresenter getPresenterUtil()
    {
        return presenterUtil;
    }
    public List<AvaliacaoImagem> getAvaliacaoImagems()
    {
        return avaliacaoImagems;
    }

    @Override
    public RecyclerViewAdapterGridViewPhoto.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        // attachToRoot is false so RecyclerView can add the view itself, while layout params are
        // still taken from parent.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_view_adapter_grid_view_photo, parent, false);
        return new RecyclerViewAdapterGridViewPhoto.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewAdapterGridViewPhoto.ViewHolder holder, int position)
    {
        // position is assumed to be valid for the list currently held.
        final  AvaliacaoImagem avaliacaoImagem = getAvaliacaoImagems().get(position);

        {
            // The thumbnail is decoded from the stored bytes on every bind, and decoded again
            // separately when the enlarged dialog opens.
            Drawable drawable = getPresenterUtil().imageDrawable(getContext(), avaliacaoImagem.getBytes());
            holder._photo_image.setImageDrawable(drawable);
            // Tags are reset on each bind, so the listeners of a recycled holder always act on the
            // item now shown, not on the one it showed before.
            holder._photo_image.setTag(avaliacaoImagem);
            holder._photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    AvaliacaoImagem avi = (AvaliacaoImagem) view.getTag();

                    MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                    materialDialogBuilder.customView(R.layout.image_view_dialog_layout, false);
                    materialDialogBuilder.positiveText("Ok");
                    materialDialogBuilder.tag(avi);

                    MaterialDialog dialog = materialDialogBuilder.build();
                    // A 1 dp padding on every side, converted to pixels through dpToPx, keeps the
                    // enlarged image almost edge to edge.
                    dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1),getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1));

                    // The image view is found inside the built dialog's custom view, which is the
                    // image_view_dialog_layout given to the builder.
                    AppCompatImageView appCompatImageView = dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                    Drawable drawable = getPresenterUtil().imageDrawable(getContext(), avi.getBytes());
                    appCompatImageView.setImageDrawable(drawable);
                    dialog.show();
                }
            });
        }

        {
            holder._photo_info.setTag(avaliacaoImagem);
            holder._photo_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    AvaliacaoImagem avi = (AvaliacaoImagem) view.getTag();

                    // Content is three label/value pairs separated by UtilPresenter.LINE and
                    // passed to contact; getId() must not be null since toString() is called on
                    // it, and the size line formats avi.getBytes().length, so a 2048-byte image
                    // shows whatever bytesIntoHumanReadable returns for 2048.
                    CharSequence charSequence = getPresenterUtil().contact(
                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                            getPresenterUtil().messageStyle(avi.getId().toString(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                            getPresenterUtil().messageStyle(avi.getDataInclusao(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Tamanho: ", null, null, null),
                            getPresenterUtil().messageStyle(getPresenterUtil().bytesIntoHumanReadable(avi.getBytes().length), null, null, null)
                    );

                    MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                    materialDialogBuilder.title("Detalhe");
                    materialDialogBuilder.positiveText("Ok");
                    materialDialogBuilder.tag(avi);
                    materialDialogBuilder.content(charSequence);
                    materialDialogBuilder.show();
                }
            });
        }

        {
            holder._photo_description.setTag(avaliacaoImagem);
            holder._photo_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    AvaliacaoImagem avi = (AvaliacaoImagem) view.getTag();

                    MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                    materialDialogBuilder.title("Observação");
                    materialDialogBuilder.tag(avi);
                    // The input field starts with the current observacao, and onInput reads the
                    // image back from the dialog tag, not from the click's local variable.
                    materialDialogBuilder.input("Observação", avi.getObservacao(),
                        new MaterialDialog.InputCallback() {
                            @Override
                            public void onInput(
                                @NonNull MaterialDialog dialog, CharSequence input
                            ) {
                                AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) dialog.getTag();
                                // When the tag is present, the new text replaces the observation
                                // and update() is called on the same instance held in the
                                // adapter's list.
                                if (avaliacaoImagem != null) {
                                    avaliacaoImagem.setObservacao(input.toString());
                                    avaliacaoImagem.update();
                                }
                            }
                        }
                    );
                    materialDialogBuilder.show();
                }
            });
        }

        {
            holder._photo_delete.setTag(avaliacaoImagem);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {
                    AvaliacaoImagem avi = (AvaliacaoImagem) view.getTag();

                    MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                    materialDialogBuilder.title("Deletar");
                    materialDialogBuilder.content("Deseja deletar a imagem?");
                    materialDialogBuilder.positiveText("Ok");
                    materialDialogBuilder.tag(avi);
                    // Only the positive button reaches the listener, and the item stays in the
                    // list here; for the card to disappear, the listener has to change the list
                    // and notify the adapter.
                    materialDialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) dialog.getTag();
                            if (avaliacaoImagem != null) {
                                onItemSelection.onSelection(avaliacaoImagem);
                            }
                        }
                    });
                    materialDialogBuilder.negativeText("Sair");
                    // Sair only closes the dialog and changes nothing.
                    materialDialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    materialDialogBuilder.show();
                }
            });
        }
    }

    @Override
    public int getItemCount()
    {
        // Throws if the list is null; an empty list yields an empty grid.
        return getAvaliacaoImagems().size();
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter, for example with
     * notifyDataSetChanged, so RecyclerView rebinds against the new list.
     */
    public void setItemList(List<AvaliacaoImagem> avaliacaoImagems) {
        this.avaliacaoImagems = avaliacaoImagems;
    }

    /**
     * Caches the card's views once per inflation so each bind reuses them instead of searching the
     * layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder
    {
        AppCompatImageView _photo_info;
        AppCompatImageView _photo_description;
        AppCompatImageView _photo_delete;
        ImageView _photo_image;
        CardView _photo_square_card_view;

        ViewHolder(View itemView)
        {
            super(itemView);
            _photo_info = itemView.findViewById(R.id.item_action_grid_view_photo_info);
            _photo_description = itemView.findViewById(R.id.item_action_grid_view_photo_description);
            _photo_delete = itemView.findViewById(R.id.item_action_grid_view_photo_delete);

            _photo_image = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_image);
            _photo_square_card_view = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_square_card_view);
        }
    }

    /**
     * Callback for a confirmed deletion, given the image that was tagged on that card.
     */
    public interface OnItemSelection
    {
        void onSelection(AvaliacaoImagem avaliacaoImagem);
    }
}
