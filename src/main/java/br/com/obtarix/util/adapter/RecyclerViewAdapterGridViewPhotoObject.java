/*
 * Shows a grid of photo entities of five unrelated types, all held in one List<Object>, and binds
 * each cell by checking the element's runtime type in onBindViewHolder. Each branch stores the
 * entity as the tag of every clickable view, and as the tag of any dialog it opens, so click
 * handlers and dialog callbacks read the entity back from the view or dialog they receive. The
 * thumbnail opens an enlarged preview, info shows id and inclusion date, and description edits the
 * observação text and calls the entity's update(). Delete asks for confirmation and then hands the
 * entity to the OnItemSelection callback. The adapter never removes items itself, and
 * UtilPresenter supplies image decoding, dp conversion and the styled detail text for every
 * branch.
 */
package br.com.obtarix.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.AtividadeImagem;
import br.com.obtarix.db.AvaliacaoFacilitiesQuestionarioImagem;
import br.com.obtarix.db.AvaliacaoImagem;
import br.com.obtarix.db.ImagemFuncionalidadeIndicador;
import br.com.obtarix.db.RotaImagemResposta;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * Adapter over heterogeneous photo entities; only elements of the five types tested in
 * onBindViewHolder get a bound cell. All types share a single layout and a single view type.
 */
public class RecyclerViewAdapterGridViewPhotoObject extends RecyclerView.Adapter<RecyclerViewAdapterGridViewPhotoObject.ViewHolder>{

    /**
     * Backing list, shared by reference with the caller. The constructor, setItemList and
     * getAvaliacaoImagems store or return this same instance, so changes made through any one of
     * them are seen by the others. Elements are typed Object and dispatched with instanceof at
     * bind time.
     */
    private List<Object> objects;

    /**
     * Context used both to inflate item layouts and to build every MaterialDialog. It must be able
     * to host dialogs, because each click handler shows one with it.
     */
    private Context _context;

    /**
     * Helper that every branch goes through to turn stored image data into something an ImageView
     * can show, to compute dialog padding, and to compose the info text.
     */
    private UtilPresenter presenterUtil;

    /**
     * Receiver of confirmed deletions. It stays null until setOnItemSelection is called, and each
     * delete dialog's positive callback calls it with no null check, so it must be set before a
     * user can confirm a delete.
     */
    private RecyclerViewAdapterGridViewPhotoObject.OnItemSelection onItemSelection;

    /**
     * Implemented by the host to act on an item the user confirmed for deletion. The item arrives
     * as the same instance that was taken from the list, typed Object, so the host has to handle
     * every entity type it may have placed in the list.
     */
    public interface OnItemSelection{
        void onSelection(Object item);
    }

    /**
     * Can be called at any time. The delete dialogs read this field when their Ok callback fires,
     * not when the cell is bound, so the next confirmation uses whichever listener is stored at
     * that moment.
     */
    public void setOnItemSelection(RecyclerViewAdapterGridViewPhotoObject.OnItemSelection onItemSelection){
        this.onItemSelection = onItemSelection;
    }

    /**
     * None of the arguments is checked. A null list fails at the first getItemCount, and a null
     * presenter fails at the first bind of a supported element.
     */
    public RecyclerViewAdapterGridViewPhotoObject(Context context, List<Object> objects, UtilPresenter presenterUtil){
        this._context = context;
        this.objects = objects;
        this.presenterUtil = presenterUtil;
    }

    public Context getContext(){ return _context; }

    public UtilPresenter getPresenterUtil(){ return this.presenterUtil; }

    /**
     * Returns the live backing list itself, not a copy, holding elements of any of the supported
     * types.
     */
    public List<Object> getAvaliacaoImagems() {
        return objects;
    }

    /**
     * Holds the five views of one grid cell so onBindViewHolder can reach them without repeated
     * lookups. The casts assume the inflated layout declares these ids with these view classes.
     */
    class ViewHolder extends RecyclerView.ViewHolder{

        AppCompatImageView _photo_info;
        AppCompatImageView _photo_description;
        AppCompatImageView _photo_delete;
        ImageView _photo_image;
        CardView _photo_square_card_view;

        ViewHolder(View itemView) {
            super(itemView);
            // Lookups run once per holder; when RecyclerView recycles a holder for a later
            // position, it keeps these references.
            _photo_info = (AppCompatImageView) itemView.findViewById(R.id.item_action_grid_view_photo_info);
            _photo_description = (AppCompatImageView) itemView.findViewById(R.id.item_action_grid_view_photo_description);
            _photo_delete = (AppCompatImageView) itemView.findViewById(R.id.item_action_grid_view_photo_delete);
            _photo_image = (ImageView) itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_image);
            _photo_square_card_view = (CardView) itemView.findViewById(R.id.item_recycler_view_adapter_grid_view_photo_square_card_view);
        }
    }

    @Override
    public RecyclerViewAdapterGridViewPhotoObject.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates from the adapter's context rather than parent.getContext(), so the cell takes
        // that context's theme.
        LayoutInflater inflateView = LayoutInflater.from(getContext());
        // Passing parent with attachToRoot false resolves the root's layout params against the
        // RecyclerView but leaves attaching the view to the RecyclerView itself.
        View view = inflateView.inflate(R.layout.item_recycler_view_adapter_grid_view_photo, parent, false);
        // viewType is ignored, so every entity type gets this same cell and the type switch
        // happens only at bind time.
        return new RecyclerViewAdapterGridViewPhotoObject.ViewHolder(view);
    }

    /**
     * Binds the element at position by testing its class in a fixed order and then setting image,
     * tags and four listeners for that type. Everything is set anew on each bind because holders
     * are recycled and would otherwise keep the previous item's entity in their tags. An element
     * matching none of the five types leaves the holder's image, tags and listeners as they were
     * from its previous bind.
     */
    @Override
    public void onBindViewHolder(RecyclerViewAdapterGridViewPhotoObject.ViewHolder holder, int position) {

        // position comes from RecyclerView and is expected to lie within objects. If the list was
        // replaced or shrunk without a notify call, get can throw IndexOutOfBoundsException.
        final Object object = objects.get(position);

        // AvaliacaoImagem
        if (object instanceof AvaliacaoImagem) {

            final AvaliacaoImagem avaliacaoImagem = (AvaliacaoImagem) object;

            // The thumbnail is built from the entity's byte array through imageDrawable on every
            // bind, on the UI thread where RecyclerView binds. Nothing is kept between binds in
            // this adapter.
            holder._photo_image.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), avaliacaoImagem.getBytes()));
            // Tagging the view with the entity lets the click handler below read the bound item
            // from v. Each click therefore acts on the entity the view was last bound to.
            holder._photo_image.setTag(avaliacaoImagem);

            holder._photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast assumes the tag was set by this same branch. That holds because
                    // this branch sets the tag and the listener together on the same bind.
                    AvaliacaoImagem avaliacaoImagemClick = (AvaliacaoImagem) v.getTag();
                    // Full-size preview: a custom-view dialog holding one AppCompatImageView, with
                    // an Ok button and no other action.
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    // false means the custom view is not wrapped in a ScrollView.
                    builder.customView(R.layout.image_view_dialog_layout, false);
                    builder.positiveText("Ok");
                    builder.tag(avaliacaoImagemClick);

                    // build() is used instead of show() because the custom view must be reached
                    // and filled before the dialog appears. show() is called last, once the image
                    // is set.
                    final MaterialDialog dialog = builder.build();

                    // Replaces the layout's own padding with dpToPx(1) on all four sides of the
                    // custom view.
                    dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1));

                    // The lookup runs inside the dialog's custom view, not the cell, because this
                    // id belongs to image_view_dialog_layout.
                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                    // Converts the entity's bytes again for the dialog rather than reusing the
                    // cell's drawable.
                    appCompatImageView.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), avaliacaoImagemClick.getBytes()));
                    dialog.show();
                }
            });

            // The info button shows read-only details for the same entity.
            holder._photo_info.setTag(avaliacaoImagem);
            holder._photo_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvaliacaoImagem avaliacaoImagemClick = (AvaliacaoImagem) v.getTag();

                    // Passes five pieces to contact in this order: the "Codigo: " label, the id as
                    // text, UtilPresenter.LINE, the "Data Inclusão: " label and the inclusion
                    // date. getId() must not return null, or toString throws before the dialog
                    // opens.
                    CharSequence message = getPresenterUtil().contact(
                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                            getPresenterUtil().messageStyle(avaliacaoImagemClick.getId().toString(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                            getPresenterUtil().messageStyle(avaliacaoImagemClick.getDataInclusao(), null, null, null)
                    );

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Detalhe");
                    builder.positiveText("Ok");
                    // This dialog has no callbacks, so its tag is never read back.
                    builder.tag(avaliacaoImagemClick);
                    builder.content(message);
                    builder.show();
                }
            });

            // The description button edits the entity's observação text.
            holder._photo_description.setTag(avaliacaoImagem);
            holder._photo_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvaliacaoImagem avaliacaoImagemClick = (AvaliacaoImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Observação");
                    builder.tag(avaliacaoImagemClick);
                    // Opens an input dialog with "Observação" as the hint, prefilled with the
                    // current value. The callback receives the text when the user submits it.
                    builder.input("Observação", avaliacaoImagemClick.getObservacao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Reads the entity from the dialog's tag set above, so the write goes
                            // to the object this dialog was opened for.
                            AvaliacaoImagem avaliacaoImagemClick = (AvaliacaoImagem) dialog.getTag();
                            // Skips the write when the dialog carries no tag.
                            if (avaliacaoImagemClick != null) {
                                // Stores the input as typed, including an empty string if the
                                // field was cleared, then calls the entity's own update(). The
                                // element in objects is the same instance, so it holds the new
                                // value as well.
                                avaliacaoImagemClick.setObservacao(input.toString());
                                avaliacaoImagemClick.update();
                            }
                        }
                    });
                    builder.show();
                }
            });

            // Delete only asks for confirmation; any removal is left to the listener.
            holder._photo_delete.setTag(avaliacaoImagem);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvaliacaoImagem avaliacaoImagemClick = (AvaliacaoImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Deletar");
                    builder.content("Deseja deletar a imagem?");
                    builder.positiveText("Ok");
                    builder.tag(avaliacaoImagemClick);
                    // On Ok, passes the tagged entity to onItemSelection. The adapter neither
                    // removes it from objects nor notifies RecyclerView, so the host must do both
                    // to keep the list and the displayed positions in step.
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            AvaliacaoImagem avaliacaoImagemClick = (AvaliacaoImagem) dialog.getTag();
                            if (avaliacaoImagemClick != null) {
                                onItemSelection.onSelection(avaliacaoImagemClick);
                            }
                        }
                    });
                    // The "Sair" button closes the dialog without passing anything on.
                    builder.negativeText("Sair");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // AtividadeImagem
        } else if (object instanceof AtividadeImagem) {

            // Repeats the AvaliacaoImagem bindings for AtividadeImagem: a byte-based thumbnail, a
            // preview, info, observação editing and a confirmed delete. A behaviour change in one
            // branch has to be copied into the other four to keep all types acting alike.
            final AtividadeImagem avaliacaoImagem = (AtividadeImagem) object;

            // Same per-bind conversion of getBytes() through imageDrawable as the first branch.
            holder._photo_image.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), avaliacaoImagem.getBytes()));
            holder._photo_image.setTag(avaliacaoImagem);

            holder._photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local shadows the outer final one. The outer variable is only used to
                    // set tags, and each handler takes its entity from its own view's tag.
                    AtividadeImagem avaliacaoImagem = (AtividadeImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.customView(R.layout.image_view_dialog_layout, false);
                    builder.positiveText("Ok");
                    builder.tag(avaliacaoImagem);

                    final MaterialDialog dialog = builder.build();

                    dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1));

                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                    // Converts the tag's bytes again for the enlarged copy.
                    appCompatImageView.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), avaliacaoImagem.getBytes()));
                    dialog.show();
                }
            });

            holder._photo_info.setTag(avaliacaoImagem);
            holder._photo_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getId() must be non-null here too, since toString is called on it directly.
                    AtividadeImagem avaliacaoImagem = (AtividadeImagem) v.getTag();
                    CharSequence message = getPresenterUtil().contact(
                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                            getPresenterUtil().messageStyle(avaliacaoImagem.getId().toString(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                            getPresenterUtil().messageStyle(avaliacaoImagem.getDataInclusao(), null, null, null)
                    );
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Detalhe");
                    builder.positiveText("Ok");
                    builder.tag(avaliacaoImagem);
                    builder.content(message);
                    builder.show();
                }
            });

            holder._photo_description.setTag(avaliacaoImagem);
            holder._photo_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AtividadeImagem avaliacaoImagem = (AtividadeImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Observação");
                    builder.tag(avaliacaoImagem);
                    builder.input("Observação", avaliacaoImagem.getObservacao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // Inside the input callback, the entity comes from the dialog's tag,
                            // not from the click handler's local of the same name.
                            AtividadeImagem avaliacaoImagem = (AtividadeImagem) dialog.getTag();
                            if (avaliacaoImagem != null) {
                                avaliacaoImagem.setObservacao(input.toString());
                                // update() is only reached when the dialog still carries its tag.
                                avaliacaoImagem.update();
                            }
                        }
                    });
                    builder.show();
                }
            });

            holder._photo_delete.setTag(avaliacaoImagem);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AtividadeImagem avaliacaoImagem = (AtividadeImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Deletar");
                    builder.content("Deseja deletar a imagem?");
                    builder.positiveText("Ok");
                    builder.tag(avaliacaoImagem);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            AtividadeImagem avaliacaoImagem = (AtividadeImagem) dialog.getTag();
                            if (avaliacaoImagem != null) {
                                // The host receives an AtividadeImagem typed as Object, so its
                                // listener must check the type before casting.
                                onItemSelection.onSelection(avaliacaoImagem);
                            }
                        }
                    });
                    builder.negativeText("Sair");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });

            // RotaImagemResposta
        } else if (object instanceof RotaImagemResposta) {

            // Same five-part binding for RotaImagemResposta, again taking the thumbnail from
            // getBytes().
            final RotaImagemResposta rotaImagemResposta = (RotaImagemResposta) object;

            holder._photo_image.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), rotaImagemResposta.getBytes()));
            holder._photo_image.setTag(rotaImagemResposta);

            holder._photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview takes its entity from the clicked view's tag, set on the same
                    // bind as this listener.
                    RotaImagemResposta rotaImagemRespostaClick = (RotaImagemResposta) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.customView(R.layout.image_view_dialog_layout, false);
                    builder.positiveText("Ok");
                    builder.tag(rotaImagemRespostaClick);

                    final MaterialDialog dialog = builder.build();

                    dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1));

                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                    // Converts the bytes afresh for the dialog image, independent of the cell's
                    // drawable.
                    appCompatImageView.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), rotaImagemRespostaClick.getBytes()));
                    dialog.show();
                }
            });

            holder._photo_info.setTag(rotaImagemResposta);
            holder._photo_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail text uses the same five fragments as the other branches, so
                    // getId() and getDataInclusao() must be available on this type with the same
                    // meaning.
                    RotaImagemResposta rotaImagemResposta = (RotaImagemResposta) v.getTag();
                    CharSequence message = getPresenterUtil().contact(
                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                            getPresenterUtil().messageStyle(rotaImagemResposta.getId().toString(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                            getPresenterUtil().messageStyle(rotaImagemResposta.getDataInclusao(), null, null, null)
                    );
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Detalhe");
                    builder.positiveText("Ok");
                    builder.tag(rotaImagemResposta);
                    builder.content(message);
                    builder.show();
                }
            });

            holder._photo_description.setTag(rotaImagemResposta);
            holder._photo_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RotaImagemResposta rotaImagemRespostaClick = (RotaImagemResposta) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Observação");
                    builder.tag(rotaImagemRespostaClick);
                    builder.input("Observação", rotaImagemRespostaClick.getObservacao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // The write goes to the instance carried by the dialog tag, which is
                            // also the element in the backing list.
                            RotaImagemResposta rotaImagemRespostaClick = (RotaImagemResposta) dialog.getTag();
                            if (rotaImagemRespostaClick != null) {
                                rotaImagemRespostaClick.setObservacao(input.toString());
                                // Saving happens only through the entity's update(); the adapter
                                // itself keeps no other copy to refresh.
                                rotaImagemRespostaClick.update();
                            }
                        }
                    });
                    builder.show();
                }
            });

            holder._photo_delete.setTag(rotaImagemResposta);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RotaImagemResposta rotaImagemRespostaClick = (RotaImagemResposta) v.getTag();

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Deletar");
                    builder.content("Deseja deletar a imagem?");
                    builder.positiveText("Ok");
                    builder.tag(rotaImagemRespostaClick);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            RotaImagemResposta rotaImagemRespostaClick = (RotaImagemResposta) dialog.getTag();
                            if (rotaImagemRespostaClick != null) {
                                // Confirmation hands the RotaImagemResposta to onItemSelection;
                                // the adapter keeps showing it until the host changes the list and
                                // notifies.
                                onItemSelection.onSelection(rotaImagemRespostaClick);
                            }
                        }
                    });
                    builder.negativeText("Sair");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // AvaliacaoFacilitiesQuestionarioImagem
        } else if (object instanceof AvaliacaoFacilitiesQuestionarioImagem) {

            // Same binding for AvaliacaoFacilitiesQuestionarioImagem, with a byte-based thumbnail
            // and the same four actions.
            final AvaliacaoFacilitiesQuestionarioImagem rotaImagemResposta = (AvaliacaoFacilitiesQuestionarioImagem) object;

            holder._photo_image.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), rotaImagemResposta.getBytes()));
            holder._photo_image.setTag(rotaImagemResposta);

            holder._photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast matches the tag set by this branch on the same bind.
                    AvaliacaoFacilitiesQuestionarioImagem rotaImagemRespostaClick = (AvaliacaoFacilitiesQuestionarioImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.customView(R.layout.image_view_dialog_layout, false);
                    builder.positiveText("Ok");
                    builder.tag(rotaImagemRespostaClick);

                    final MaterialDialog dialog = builder.build();

                    dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1));

                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                    // Converts getBytes() again for the enlarged view.
                    appCompatImageView.setImageDrawable(getPresenterUtil().imageDrawable(getContext(), rotaImagemRespostaClick.getBytes()));
                    dialog.show();
                }
            });

            holder._photo_info.setTag(rotaImagemResposta);
            holder._photo_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the entity for the detail dialog from the info view's tag; a null id
                    // fails at toString.
                    AvaliacaoFacilitiesQuestionarioImagem rotaImagemResposta = (AvaliacaoFacilitiesQuestionarioImagem) v.getTag();
                    CharSequence message = getPresenterUtil().contact(
                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                            getPresenterUtil().messageStyle(rotaImagemResposta.getId().toString(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                            getPresenterUtil().messageStyle(rotaImagemResposta.getDataInclusao(), null, null, null)
                    );

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Detalhe");
                    builder.positiveText("Ok");
                    builder.tag(rotaImagemResposta);
                    builder.content(message);
                    builder.show();
                }
            });

            holder._photo_description.setTag(rotaImagemResposta);
            holder._photo_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvaliacaoFacilitiesQuestionarioImagem rotaImagemRespostaClick = (AvaliacaoFacilitiesQuestionarioImagem) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Observação");
                    builder.tag(rotaImagemRespostaClick);
                    builder.input("Observação", rotaImagemRespostaClick.getObservacao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            // The dialog tag is the source for this write, and the null check
                            // keeps a tagless dialog from touching anything.
                            AvaliacaoFacilitiesQuestionarioImagem rotaImagemRespostaClick = (AvaliacaoFacilitiesQuestionarioImagem) dialog.getTag();
                            if (rotaImagemRespostaClick != null) {
                                rotaImagemRespostaClick.setObservacao(input.toString());
                                // Persists through the entity's own update() after the text is
                                // set, so update sees the new observação.
                                rotaImagemRespostaClick.update();
                            }
                        }
                    });
                    builder.show();
                }
            });

            holder._photo_delete.setTag(rotaImagemResposta);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AvaliacaoFacilitiesQuestionarioImagem rotaImagemRespostaClick = (AvaliacaoFacilitiesQuestionarioImagem) v.getTag();

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Deletar");
                    builder.content("Deseja deletar a imagem?");
                    builder.positiveText("Ok");
                    builder.tag(rotaImagemRespostaClick);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            AvaliacaoFacilitiesQuestionarioImagem rotaImagemRespostaClick = (AvaliacaoFacilitiesQuestionarioImagem) dialog.getTag();
                            if (rotaImagemRespostaClick != null) {
                                // Deletion is reported with the entity typed Object; the list
                                // element stays in place until the host removes it.
                                onItemSelection.onSelection(rotaImagemRespostaClick);
                            }
                        }
                    });
                    builder.negativeText("Sair");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
            // ImagemFuncionalidadeIndicador
        } else if (object instanceof ImagemFuncionalidadeIndicador) {

            // Differs from the other branches only in its image source: getImagem() is passed
            // through base64ToBitmap and shown with setImageBitmap instead of converting bytes
            // with imageDrawable.
            final ImagemFuncionalidadeIndicador itemEnvio = (ImagemFuncionalidadeIndicador) object;

            // The base64 text is converted on every bind, on the UI thread, with nothing cached by
            // the adapter.
            holder._photo_image.setImageBitmap(getPresenterUtil().base64ToBitmap(itemEnvio.getImagem()));
            holder._photo_image.setTag(itemEnvio);

            holder._photo_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Takes the entity from the tag set on the same bind, as the other branches
                    // do.
                    ImagemFuncionalidadeIndicador itemEnvioClick = (ImagemFuncionalidadeIndicador) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.customView(R.layout.image_view_dialog_layout, false);
                    builder.positiveText("Ok");
                    builder.tag(itemEnvioClick);

                    final MaterialDialog dialog = builder.build();

                    dialog.getCustomView().setPadding(getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1),
                            getPresenterUtil().dpToPx(1));

                    AppCompatImageView appCompatImageView =
                            (AppCompatImageView) dialog.getCustomView().findViewById(R.id.image_view_dialog_layout_app_compat_image_view);
                    // Converts the same base64 text again for the dialog, using setImageBitmap to
                    // match the cell.
                    appCompatImageView.setImageBitmap(getPresenterUtil().base64ToBitmap(itemEnvioClick.getImagem()));

                    dialog.show();
                }
            });

            holder._photo_info.setTag(itemEnvio);
            holder._photo_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail dialog shows the id and inclusion date through the same five-part
                    // message as every other type.
                    ImagemFuncionalidadeIndicador itemEnvio = (ImagemFuncionalidadeIndicador) v.getTag();
                    CharSequence message = getPresenterUtil().contact(
                            getPresenterUtil().messageStyle("Codigo: ", null, null, null),
                            getPresenterUtil().messageStyle(itemEnvio.getId().toString(), null, null, null),
                            UtilPresenter.LINE,
                            getPresenterUtil().messageStyle("Data Inclusão: ", null, null, null),
                            getPresenterUtil().messageStyle(itemEnvio.getDataInclusao(), null, null, null)
                    );
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Detalhe");
                    builder.positiveText("Ok");
                    builder.tag(itemEnvio);
                    builder.content(message);
                    builder.show();
                }
            });

            holder._photo_description.setTag(itemEnvio);
            holder._photo_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagemFuncionalidadeIndicador itemEnvioClick = (ImagemFuncionalidadeIndicador) v.getTag();
                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Observação");
                    builder.tag(itemEnvioClick);
                    builder.input("Observação", itemEnvioClick.getObservacao(), new MaterialDialog.InputCallback() {
                        @Override
                        public void onInput(MaterialDialog dialog, CharSequence input) {
                            ImagemFuncionalidadeIndicador itemEnvioClick = (ImagemFuncionalidadeIndicador) dialog.getTag();
                            if (itemEnvioClick != null) {
                                itemEnvioClick.setObservacao(input.toString());
                                // Calls update() on this type after setting the observação, like
                                // the other branches; only the image field differs here.
                                itemEnvioClick.update();
                            }
                        }
                    });
                    builder.show();
                }
            });

            holder._photo_delete.setTag(itemEnvio);
            holder._photo_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagemFuncionalidadeIndicador itemEnvioClick = (ImagemFuncionalidadeIndicador) v.getTag();

                    final MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
                    builder.title("Deletar");
                    builder.content("Deseja deletar a imagem?");
                    builder.positiveText("Ok");
                    builder.tag(itemEnvioClick);
                    builder.onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            ImagemFuncionalidadeIndicador itemEnvioClick = (ImagemFuncionalidadeIndicador) dialog.getTag();
                            if (itemEnvioClick != null) {
                                // Hands the ImagemFuncionalidadeIndicador to onItemSelection,
                                // which must already be set by this point.
                                onItemSelection.onSelection(itemEnvioClick);
                            }
                        }
                    });
                    builder.negativeText("Sair");
                    builder.onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                }
            });
        }
    }

    /**
     * Counts every element, including any of an unsupported type. Those still get a cell inflated,
     * but onBindViewHolder sets nothing on it.
     */
    @Override
    public int getItemCount() {
        return objects.size();
    }

    /**
     * Swaps in a new list reference without notifying RecyclerView. Callers must follow with a
     * notify call before the next layout, or bound positions may point past the new list's end.
     */
    public void setItemList(List<Object> objects){
        this.objects = objects;
    }
}
