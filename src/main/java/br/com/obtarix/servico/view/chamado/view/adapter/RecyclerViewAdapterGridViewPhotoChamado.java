/*
 * Shows a ticket's attachments as a grid and lets the user preview, annotate or delete them. Each
 * cell shows one of three things: a generic file icon for file-type attachments, a picture
 * downloaded with Picasso when the base64 field holds an image URL, or a picture decoded from the
 * attachment's byte array. Taps open MaterialDialog dialogs. These dialogs show a larger preview,
 * edit the attachment's observation text, or confirm a delete. The confirmed delete goes to the
 * OnItemSelection listener. Click handlers and dialogs do not use positions. They get the
 * attachment from view and dialog tags.
 */
package br.com.obtarix.servico.view.chamado.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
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
import br.com.obtarix.db.ChamadoAnexo;
import br.com.obtarix.servico.view.chamado.model.EnumTipoEvidenciaChamado;
import br.com.obtarix.util.presenter.UtilPresenter;
import br.com.obtarix.util.view.animation.TargetAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class RecyclerViewAdapterGridViewPhotoChamado extends RecyclerView.Adapter<RecyclerViewAdapterGridViewPhotoChamado.ViewHolder> {

    /**
     * Used to inflate cells and to build every dialog, so it must be a context that can show
     * dialogs.
     */
    private Context _context;

    /**
     * Held by reference and read by position on every bind. Replacing it through setItemList does
     * not notify the RecyclerView, so the caller must notify afterwards.
     */
    private List<ChamadoAnexo> chamadoAnexos;
    private UtilPresenter presenterUtil;

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * Called without a null check when a delete is confirmed, so it must be set before the user
     * can confirm one.
     */
    private OnItemSelection onItemSelection;

    public Context getContext() {
        return _context;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public RecyclerViewAdapterGridViewPhotoChamado(Context context, List<ChamadoAnexo> chamadoAnexos, UtilPresenter presenterUtil){
        _context = context;
        this.chamadoAnexos = chamadoAnexos;
        this.presenterUtil = presenterUtil;
    }

    /**
     * Caches the cell's views. _target is only assigned for URL images and is replaced on each
     * such bind, which ties the pending download to the holder's lifetime.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView _photo_info;
        AppCompatImageView _photo_description;
        AppCompatImageView _photo_delete;

        ImageView _photo_image;
        CardView _photo_square_card_view;
        TargetAdapter _target;

        ViewHolder(View itemView) {
            super(itemView);

            _photo_info = itemView.findViewById(R.id.item_action_grid_view_photo_info);
            _photo_description = itemView.findViewById(R.id.item_action_grid_view_photo_description);
            _photo_delete = itemView.findViewById(R.id.item_action_grid_view_photo_delete);

            _photo_image = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_image);
            _photo_square_card_view = itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_square_card_view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.item_recycler_view_adapter_grid_view_photo, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ChamadoAnexo chamadoAnexo = chamadoAnexos.get(position);

        // The tag is set before any load starts because the Target callbacks compare it to decide
        // whether the result still belongs to this cell. Clearing the drawable keeps a recycled
        // cell from showing the previous attachment's picture while the new one loads.
        holder._photo_image.setTag(chamadoAnexo);
        holder._photo_image.setImageDrawable(null);

        // The order decides the case. A file-type attachment gets the icon even if its base64
        // field is an image URL. An attachment that matches no branch is left blank.
        if (
                chamadoAnexo.getTipoArquivo() != null &&
                        chamadoAnexo.getTipoArquivo().equals(EnumTipoEvidenciaChamado.ARQUIVO.getTipo())
        ) {
            holder._photo_image.setImageDrawable(
                    getPresenterUtil().getDrawable(R.drawable.ic_insert_drive_file_black_24dp)
            );

        } else if (
                        chamadoAnexo.getBase64() != null &&
                        getPresenterUtil().isURL(chamadoAnexo.getBase64()) &&
                        getPresenterUtil().isImage(chamadoAnexo.getBase64())
        ) {

            // The base64 field is treated as a URL here, because the branch only runs when isURL
            // and isImage both accept it.
            RequestCreator requestCreator = Picasso.get().load(chamadoAnexo.getBase64());
            requestCreator.error(getPresenterUtil().getDrawable(R.drawable.ic_warning_24dp));

            // Picasso keeps only a weak reference to a Target, so the holder keeps this one.
            holder._target = new TargetAdapter() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Identity check against the tag drops stale results. For example, a cell
                    // bound to attachment A starts a download, is scrolled and rebound to B, and
                    // then A's bitmap arrives. The tag is now B, so A's bitmap is ignored.
                    if (holder._photo_image.getTag() == chamadoAnexo) {
                        holder._photo_image.setImageDrawable(getPresenterUtil().getBitmapDrawable(bitmap));
                    }
                }

                @Override
                public void onBitmapFailed(java.lang.Exception e, Drawable errorDrawable) {
                    if (holder._photo_image.getTag() == chamadoAnexo) {
                        holder._photo_image.setImageDrawable(errorDrawable);
                    }
                }
            };
            requestCreator.into(holder._target);

        } else if (chamadoAnexo.getByteArray() != null) {

            // Decoding happens synchronously during bind, on the UI thread.
            holder._photo_image.setImageDrawable(
                    getPresenterUtil().imageDrawable(getContext(), chamadoAnexo.getByteArray())
            );
        }

        holder._photo_image.setTag(chamadoAnexo);
        // The listener reads the attachment from the tag set just above, so it always previews the
        // item currently bound to this cell.
        holder._photo_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ChamadoAnexo chamadoAnexoClicked = (ChamadoAnexo) view.getTag();

                final MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                materialDialogBuilder.customView(R.layout.image_view_dialog_layout, false);
                materialDialogBuilder.positiveText("Ok");
                materialDialogBuilder.tag(chamadoAnexoClicked);

                MaterialDialog materialDialog = materialDialogBuilder.build();
                // Gives the dialog's custom view a 1dp padding on every side, converted to pixels
                // through the presenter.
                materialDialog.getCustomView().setPadding(
                        getPresenterUtil().dpToPx(1),
                        getPresenterUtil().dpToPx(1),
                        getPresenterUtil().dpToPx(1),
                        getPresenterUtil().dpToPx(1));

                AppCompatImageView appCompatImageView = materialDialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);

                // The preview only handles URL images and byte arrays. Other attachments,
                // including file-type ones without either, open a dialog with an empty image view.
                if (
                                chamadoAnexoClicked.getBase64() != null &&
                                getPresenterUtil().isURL(chamadoAnexoClicked.getBase64()) &&
                                getPresenterUtil().isImage(chamadoAnexoClicked.getBase64())
                ) {

                    RequestCreator requestCreator = Picasso.get().load(chamadoAnexoClicked.getBase64());
                    requestCreator.error(getPresenterUtil().getDrawable(R.drawable.ic_warning_24dp));

                    TargetAdapter target = new TargetAdapter() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            appCompatImageView.setImageDrawable(getPresenterUtil().getBitmapDrawable(bitmap));
                        }

                        @Override
                        public void onBitmapFailed(java.lang.Exception e, Drawable errorDrawable) {
                            appCompatImageView.setImageDrawable(errorDrawable);
                        }
                    };
                    // The preview's image view keeps the Target, since Picasso holds it weakly.
                    appCompatImageView.setTag(target);
                    requestCreator.into(target);

                } else if (chamadoAnexoClicked.getByteArray() != null) {

                    appCompatImageView.setImageDrawable(
                            getPresenterUtil().imageDrawable(getContext(), chamadoAnexoClicked.getByteArray())
                    );
                }
                materialDialog.show();
            }
        });

        // Hidden on every bind, and INVISIBLE rather than GONE, so it still takes its space in the
        // cell layout.
        holder._photo_info.setVisibility(View.INVISIBLE);

        holder._photo_description.setTag(chamadoAnexo);
        holder._photo_description.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                ChamadoAnexo chamadoAnexoClicked = (ChamadoAnexo) view.getTag();

                final MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                materialDialogBuilder.title("Observação");
                materialDialogBuilder.tag(chamadoAnexoClicked);

                // The input is prefilled with the current observation. The callback runs when the
                // user confirms the input.
                materialDialogBuilder.input("Observação", chamadoAnexoClicked.getObservacao(), new MaterialDialog.InputCallback() {

                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {

                        // The attachment is taken from the dialog tag set on the builder, not from
                        // the cell, which may have been rebound while the dialog was open.
                        ChamadoAnexo chamadoAnexo = (ChamadoAnexo) dialog.getTag();

                        if (chamadoAnexo != null) {

                            chamadoAnexo.setObservacao(input.toString());

                            // Only attachments that already have an id are persisted. Otherwise
                            // the new text stays on the in-memory object.
                            if (chamadoAnexo.getId() != null) {

                                chamadoAnexo.update();
                            }
                        }
                    }
                });
                materialDialogBuilder.show();
            }
        });

        // Delete is offered only when the base64 field holds non-URL data. Attachments loaded from
        // a URL, or with no base64, get no delete action.
        if (
                chamadoAnexo.getBase64() != null &&
                !getPresenterUtil().isURL(chamadoAnexo.getBase64())
        ) {

            holder._photo_delete.setTag(chamadoAnexo);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final ChamadoAnexo chamadoAnexo = (ChamadoAnexo) view.getTag();

                    final MaterialDialog.Builder materialDialogBuilder = new MaterialDialog.Builder(getContext());
                    materialDialogBuilder.title("Deletar");
                    materialDialogBuilder.content("Deseja deletar a imagem?");
                    materialDialogBuilder.positiveText("Ok");
                    materialDialogBuilder.tag(chamadoAnexo);

                    materialDialogBuilder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            ChamadoAnexo chamadoAnexo = (ChamadoAnexo) dialog.getTag();
                            if (chamadoAnexo != null) {

                                // The adapter does not remove the item itself. The listener
                                // decides what deleting means and must update the list and notify.
                                onItemSelection.onSelection(chamadoAnexo);
                            }
                        }
                    });

                    materialDialogBuilder.negativeText("Sair");
                    materialDialogBuilder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            dialog.dismiss();
                        }
                    });

                    materialDialogBuilder.show();
                }
            });

        } else {
            // Clearing both tag and listener stops a recycled cell from keeping the delete action
            // of an attachment it showed before.
            holder._photo_delete.setTag(null);
            holder._photo_delete.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {

        return chamadoAnexos.size();
    }

    public void setItemList(List<ChamadoAnexo> chamadoAnexos) {
        this.chamadoAnexos = chamadoAnexos;
    }

    public List<ChamadoAnexo> getChamadoAnexos() {

        return chamadoAnexos;
    }

    /**
     * Receives the attachment whose delete the user confirmed in the dialog.
     */
    public interface OnItemSelection {
        void onSelection(ChamadoAnexo chamadoAnexo);
    }
}
