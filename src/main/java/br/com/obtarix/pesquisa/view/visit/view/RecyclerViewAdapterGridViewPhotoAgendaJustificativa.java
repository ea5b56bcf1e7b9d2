/*
 * Shows the images attached to a schedule justification as a grid, with one inflated cell per
 * AgendaJustificativaImagem. Each bind decodes the image bytes, sets visibility from the image's
 * send status, and wires four click handlers: full-size preview, detail dialog, observation editor
 * and delete confirmation. Every handler stores the bound entity in the view's tag, copies it into
 * the dialog's tag and reads it back from there, so a callback acts on the item that was bound
 * when it fired. Observation edits are saved on the entity directly. Deletes are handed to the
 * OnItemSelection listener, which decides what removal means.
 */
package br.com.obtarix.pesquisa.view.visit.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AgendaJustificativaImagem;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * The list is kept by reference and read by position in onBindViewHolder and getItemCount, so it
 * must not change size without the RecyclerView being notified.
 */
public class RecyclerViewAdapterGridViewPhotoAgendaJustificativa extends RecyclerView.Adapter<RecyclerViewAdapterGridViewPhotoAgendaJustificativa.ViewHolder> {
    private List<AgendaJustificativaImagem> agendaJustificativaImagems;
    /**
     * Called from the delete confirmation without a null check, so setOnItemSelection must run
     * before any delete is confirmed.
     */
    private OnItemSelection onItemSelection;
    private Context _context;
    private UtilPresenter presenterUtil;

    public RecyclerViewAdapterGridViewPhotoAgendaJustificativa(Context context, List<AgendaJustificativaImagem> agendaJustificativaImagems, UtilPresenter presenterUtil) {
        this._context = context;
        this.presenterUtil = presenterUtil;
        this.agendaJustificativaImagems = agendaJustificativaImagems;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    public Context getContext() {
        return _context;
    }

    public UtilPresenter getPresenterUtil() {
        return presenterUtil;
    }

    public List<AgendaJustificativaImagem> getAgendaJustificativaImagems() {
        return agendaJustificativaImagems;
    }

    @Override
    public RecyclerViewAdapterGridViewPhotoAgendaJustificativa.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the cell the parent's layout
        // params while leaving attachment to the RecyclerView.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_recycler_view_adapter_grid_view_photo, parent, false);
        return new RecyclerViewAdapterGridViewPhotoAgendaJustificativa.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapterGridViewPhotoAgendaJustificativa.ViewHolder holder, int i) {
        AgendaJustificativaImagem agendaJustificativaImagem = agendaJustificativaImagems.get(i);
        // Unsent images (NAO_ENVIADO) show the observation and delete buttons; sent ones (ENVIADO)
        // hide them but keep their space (INVISIBLE). Any other status leaves visibility as a
        // recycled holder last had it.
        if (agendaJustificativaImagem.getStatus().equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {
            holder._photo_description.setVisibility(View.VISIBLE);
            holder._photo_delete.setVisibility(View.VISIBLE);
        } else if (agendaJustificativaImagem.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())){
            holder._photo_description.setVisibility(View.INVISIBLE);
            holder._photo_delete.setVisibility(View.INVISIBLE);
        }
        // The thumbnail is rebuilt from the stored byte array on every bind; the preview dialog
        // below decodes the same bytes again at full size.
        holder._photo_image.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), agendaJustificativaImagem.getImagemByteArray()));
        // Storing the entity in the tag lets the shared listener below find its item from the
        // clicked view instead of capturing the bind-time position.
        holder._photo_image.setTag(agendaJustificativaImagem);
        holder._photo_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgendaJustificativaImagem agendaJustificativaImagem = (AgendaJustificativaImagem) v.getTag();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.customView(R.layout.image_view_dialog_layout, false);
                builder.positiveText("Ok");
                // The tag is set on the builder before build(); the preview reads its image from
                // the local variable, not from this tag.
                builder.tag(agendaJustificativaImagem);
                MaterialDialog dialog = builder.build();

                // Applies a uniform 1 dp inset on all four sides of the custom layout, converted
                // to pixels for the current density.
                dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1), getPresenterUtil().dpToPx(1));

                AppCompatImageView imageView = (AppCompatImageView) dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                imageView.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), agendaJustificativaImagem.getImagemByteArray()));
                dialog.show();
            }
        });

        holder._photo_info.setTag(agendaJustificativaImagem);
        holder._photo_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgendaJustificativaImagem agendaJustificativaImagem = (AgendaJustificativaImagem) v.getTag();
                // Builds the detail text from styled pieces: the "Codigo: " label and the id,
                // UtilPresenter.LINE as a separator, then the "Data Inclusão: " label and the
                // inclusion date. The four null arguments to messageStyle leave each piece's
                // styling options unset.
                CharSequence info = getPresenterUtil().contact(
                        getPresenterUtil().messageStyle("Codigo: "
                                , null, null, null),
                        getPresenterUtil().messageStyle(agendaJustificativaImagem.getId().toString(), null, null, null),
                        UtilPresenter.LINE,
                        getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                        getPresenterUtil().messageStyle(agendaJustificativaImagem.getDataInclusao(), null, null, null)
                );

                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title("Detalhe");
                builder.positiveText("Ok");
                builder.tag(agendaJustificativaImagem);
                builder.content(info);
                builder.show();
            }
        });

        holder._photo_description.setTag(agendaJustificativaImagem);
        holder._photo_description.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgendaJustificativaImagem agendaJustificativaImagem = (AgendaJustificativaImagem) v.getTag();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title("Observação");
                builder.tag(agendaJustificativaImagem);
                // The input is prefilled with the current observation, so confirming without
                // typing writes the same text back.
                builder.input("Observação", agendaJustificativaImagem.getObservacao(), new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(MaterialDialog dialog, CharSequence input) {
                        // The entity is taken from the dialog's tag rather than the outer
                        // variable, so the null check guards against a dialog built without a tag.
                        AgendaJustificativaImagem agendaJustificativaImagem = (AgendaJustificativaImagem) dialog.getTag();
                        if (agendaJustificativaImagem != null) {
                            agendaJustificativaImagem.setObservacao(input.toString());
                            // Saves immediately when the input is confirmed; there is no separate
                            // save step or undo in this adapter.
                            agendaJustificativaImagem.update();
                        }
                    }
                });
                builder.show();
            }
        });

        holder._photo_delete.setTag(agendaJustificativaImagem);
        holder._photo_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AgendaJustificativaImagem agendaJustificativaImagem = (AgendaJustificativaImagem) v.getTag();
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                builder.title("Deletar");
                builder.content("Deseja deletar a imagem?");
                builder.positiveText("Ok");
                builder.tag(agendaJustificativaImagem);
                builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        AgendaJustificativaImagem agendaJustificativaImagem = (AgendaJustificativaImagem) dialog.getTag();
                        if (agendaJustificativaImagem != null) {
                            // The adapter does not remove the item from its list; the listener
                            // must remove it, call setItemList and notify the RecyclerView so
                            // positions stay valid.
                            onItemSelection.onSelection(agendaJustificativaImagem);
                        }
                    }
                });
                builder.negativeText("Sair");
                builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // The negative button only closes the dialog; the entity is left
                        // untouched.
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Sizes the grid from whichever list was given last, through the constructor or
        // setItemList.
        return agendaJustificativaImagems.size();
    }

    /**
     * Looks up each child view once per inflated cell so that binds reuse the references; the card
     * view is looked up along with the buttons.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView _photo_info, _photo_description, _photo_delete;
        ImageView _photo_image;
        CardView _photo_square_card_view;

        ViewHolder(View v) {
            super(v);
            _photo_info = (AppCompatImageView) v.findViewById(R.id.item_action_grid_view_photo_info);
            _photo_description = (AppCompatImageView) v.findViewById(R.id.item_action_grid_view_photo_description);
            _photo_delete = (AppCompatImageView) v.findViewById(R.id.item_action_grid_view_photo_delete);
            _photo_image = (ImageView) v.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_image);
            _photo_square_card_view = (CardView) v.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_square_card_view);
        }
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller must trigger a
     * refresh before the grid shows the new items.
     */
    public void setItemList(List<AgendaJustificativaImagem> agendaJustificativaImagems) {
        this.agendaJustificativaImagems = agendaJustificativaImagems;
    }

    /**
     * Callback for a confirmed delete; it receives the entity that was taken from the confirmation
     * dialog's tag.
     */
    public interface OnItemSelection {
         void onSelection(AgendaJustificativaImagem agendaJustificativaImagem);
    }

}
