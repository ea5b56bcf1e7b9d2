/*
 * Shows a list of mixed objects in rows from item_recycler_status_adapter and reports a tap on a
 * row through Callback. onBindViewHolder picks a branch by the item's runtime type, fills the
 * title and icon, stores the item as the row's tag and installs a click listener that reads it
 * back. An item of any other type matches no branch, so its row keeps whatever the recycled holder
 * showed. The setters are read at bind or click time, so setCallbacks must run before any row is
 * tapped.
 */
package br.com.obtarix.util.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.CategoriaSubCategoria;
import br.com.obtarix.db.DivulgacaoProduto;
import br.com.obtarix.db.DivulgacaoProdutoTipoDivulgacao;
import br.com.obtarix.db.ObjetoProduto;
import br.com.obtarix.db.SubCategoriaMarca;
import br.com.obtarix.pesquisa.model.Categoria;
import br.com.obtarix.pesquisa.view.acao.presenter.AcaoPDVActivityPresenter;
import br.com.obtarix.pesquisa.view.share.presenter.ShareGondulaPresenter;
import br.com.obtarix.util.TreatmentObtarix;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.List;

public class StatusItemRecyclerAdapter extends RecyclerView.Adapter<StatusItemRecyclerAdapter.ButtonVH> {

    /**
     * Held by reference, not copied; changes need a notify call to show.
     */
    private List<Object> objects;
    private Callback callbacks;
    private ShareGondulaPresenter presenterShare;
    private AcaoPDVActivityPresenter presenterAcao;
    /**
     * Chooses which name a CategoriaSubCategoria row shows; the default true shows the category.
     */
    private boolean isTwoTitle = true;
    /**
     * Passed unchanged to every callback; null unless setMaterialDialog was called.
     */
    private MaterialDialog materialDialog;
    /**
     * Read only when presenterShare is set, as the second argument of its status call for
     * ObjetoProduto rows.
     */
    private Categoria categoria;


    public StatusItemRecyclerAdapter(List<Object> objects) {
        this.objects = objects;
    }

    public void categoria(Categoria categoria) {
        this.categoria = categoria;
    }

    public void setMaterialDialog(MaterialDialog materialDialog) {
        this.materialDialog = materialDialog;
    }


    /**
     * Takes effect at the next bind, so rows already shown need a notify call to switch titles.
     */
    public void setIsTwoTitle(boolean isTitle) {
        isTwoTitle = isTitle;
    }

    public void setCallbacks(Callback callbacks) {
        this.callbacks = callbacks;
    }

    public void presenterShare(ShareGondulaPresenter presenterShare) {
        this.presenterShare = presenterShare;
    }

    public void presenterAcao(AcaoPDVActivityPresenter presenterAcao) {
        this.presenterAcao = presenterAcao;
    }

    @NonNull
    @Override
    public StatusItemRecyclerAdapter.ButtonVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_status_adapter, parent, false);
        return new ButtonVH(view, this);
    }

    @Override
    public void onBindViewHolder(@NonNull StatusItemRecyclerAdapter.ButtonVH holder, int position) {

        Object o = objects.get(position);

        if (o instanceof DivulgacaoProduto) {

            DivulgacaoProduto divulgacaoProduto = (DivulgacaoProduto) o;

            holder._title.setText(divulgacaoProduto.getNome());

            List<DivulgacaoProdutoTipoDivulgacao> divulgacaoProdutoTipoDivulgacaos =
                    DivulgacaoProdutoTipoDivulgacao.getByIdTipoDivulgacao(divulgacaoProduto.getIdDivulgacaoProduto());

            if (divulgacaoProdutoTipoDivulgacaos.isEmpty()) {
                holder._statusIcon.setImageResource(R.drawable.ic_add_a_photo_black_24dp);
            } else {
                holder._statusIcon.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
            }

            // The listener reads the item from the tag, which each bind overwrites, so a recycled
            // row reports the item it shows now.
            holder.itemView.setTag(divulgacaoProduto);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DivulgacaoProduto divulgacaoProduto = (DivulgacaoProduto) v.getTag();

                    // getAdapterPosition is read at tap time, so it follows moves since binding
                    // and is RecyclerView.NO_POSITION while the row's position is pending.
                    callbacks.onCallback(materialDialog,
                            holder.itemView, holder.getAdapterPosition(),
                            divulgacaoProduto.getNome(), divulgacaoProduto);

                }
            });

        } else if (o instanceof DivulgacaoProdutoTipoDivulgacao) {

            DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao = (DivulgacaoProdutoTipoDivulgacao) o;

            holder._title.setText(divulgacaoProdutoTipoDivulgacao.getTipoDivulgacao());

            // Rows of this type always show the add-photo icon.
            holder._statusIcon.setImageResource(R.drawable.ic_add_a_photo_black_24dp);

            holder.itemView.setTag(divulgacaoProdutoTipoDivulgacao);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DivulgacaoProdutoTipoDivulgacao divulgacaoProdutoTipoDivulgacao = (DivulgacaoProdutoTipoDivulgacao) v.getTag();

                    callbacks.onCallback(materialDialog,
                            holder.itemView, holder.getAdapterPosition(),
                            divulgacaoProdutoTipoDivulgacao.getTipoDivulgacao(), divulgacaoProdutoTipoDivulgacao);

                }
            });

        } else if (o instanceof CategoriaSubCategoria) {

            CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) o;

            if (isTwoTitle) {
                holder._title.setText(categoriaSubCategoria.getCategoria());
            } else {
                holder._title.setText(categoriaSubCategoria.getSubCategoria());
            }

            holder.itemView.setTag(categoriaSubCategoria);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    CategoriaSubCategoria categoriaSubCategoria = (CategoriaSubCategoria) v.getTag();

                    // The callback text is always the category, even when isTwoTitle is false and
                    // the row shows the subcategory.
                    callbacks.onCallback(materialDialog,
                            holder.itemView, holder.getAdapterPosition(),
                            categoriaSubCategoria.getCategoria(), categoriaSubCategoria);

                }
            });

        } else if (o instanceof SubCategoriaMarca) {

            SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) o;

            // Like CategoriaSubCategoria rows, these set no icon, so the icon is whatever the
            // recycled holder last had.
            holder._title.setText(subCategoriaMarca.getMarca());

            holder.itemView.setTag(subCategoriaMarca);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    SubCategoriaMarca subCategoriaMarca = (SubCategoriaMarca) v.getTag();

                    callbacks.onCallback(materialDialog,
                            holder.itemView, holder.getAdapterPosition(),
                            subCategoriaMarca.getMarca(), subCategoriaMarca);

                }
            });

        } else if (o instanceof ObjetoProduto) {

            ObjetoProduto objetoProduto = (ObjetoProduto) o;

            holder._title.setText(objetoProduto.getProduto());

            // The edit icon is the default; with presenterShare set, a false getIsReturn swaps it
            // for the status message and a true one shows the icon again.
            holder._statusIcon.setImageResource(R.drawable.ic_edit_black_24dp);

            // Without presenterShare, visibility stays as the recycled holder left it, and the
            // other branches never reset it either.
            if (presenterShare != null) {
                TreatmentObtarix treatmentObtarix = presenterShare.status(objetoProduto, categoria);
                if (!treatmentObtarix.getIsReturn()) {
                    holder._statusIcon.setVisibility(View.GONE);
                    holder._statusValue.setVisibility(View.VISIBLE);
                    holder._statusValue.setText(treatmentObtarix.getMensagem());
                } else {
                    holder._statusIcon.setVisibility(View.VISIBLE);
                    holder._statusValue.setVisibility(View.GONE);
                }
            }

            holder.itemView.setTag(objetoProduto);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ObjetoProduto objetoProduto = (ObjetoProduto) v.getTag();

                    callbacks.onCallback(materialDialog,
                            holder.itemView, holder.getAdapterPosition(),
                            objetoProduto.getProduto(), objetoProduto);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }


    /**
     * Static, so the adapter is passed in explicitly; the three views are found once per holder.
     */
    static class ButtonVH extends RecyclerView.ViewHolder {

        TextView _title, _statusValue;
        ImageView _statusIcon;
        final StatusItemRecyclerAdapter adapter;

        ButtonVH(View itemView, StatusItemRecyclerAdapter adapter) {
            super(itemView);
            _title = itemView.findViewById(R.id.md_title);
            _statusIcon = itemView.findViewById(R.id.item_recycler_status_adapter_status_array);
            _statusValue = itemView.findViewById(R.id.item_recycler_status_adapter_status_value);
            this.adapter = adapter;
        }

    }

    /**
     * Receives the stored dialog, the tapped row, its current adapter position, the row's label
     * text and the bound object.
     */
    public interface Callback {
        void onCallback(MaterialDialog dialog, View view, int position, CharSequence text, Object resource);
    }
}
