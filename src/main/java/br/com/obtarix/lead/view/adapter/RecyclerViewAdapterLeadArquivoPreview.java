/*
 * Shows ProdutoLeadArquivo entries in three row layouts chosen by extension. Images are loaded
 * with Picasso, videos show their name, and every other file becomes a document row with name,
 * extension, observation and an icon. A tap on an image row reports the whole displayed list and
 * the tapped position; a tap on the other rows reports the tapped record. ValueFilter matches
 * names case-insensitively against a query over objectsList and makes the result the displayed
 * list. getItemViewType, onBindViewHolder and getItemCount all read produtoLeadArquivos, which
 * both the filter and setItemList replace.
 */
package br.com.obtarix.lead.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.ProdutoLeadArquivo;
import br.com.obtarix.lead.presenter.TimeLeadPresenter;
import br.com.obtarix.util.enums.EnumTipoExtensao;

import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterLeadArquivoPreview extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private OnItemSelection onItemSelection;
    private MaterialDialog dialog;
    private TimeLeadPresenter presenter;
    private ValueFilter valueFilter;
    /**
     * objectsList is the source the filter searches, and it is assigned only in the constructors.
     * objectsCopy holds the most recent filter result.
     */
    private List<ProdutoLeadArquivo> objectsList, objectsCopy;
    private List<Integer> checked = new ArrayList<>();
    /**
     * Stays true only until the first image row is bound after construction.
     */
    private boolean isNoCache = true;

    /**
     * The list currently shown; the filter and setItemList replace it.
     */
    private List<ProdutoLeadArquivo> produtoLeadArquivos;

    public RecyclerViewAdapterLeadArquivoPreview(TimeLeadPresenter presenter) {
        this.presenter = presenter;
        // Starts with an empty list, so getItemCount returns 0 until setItemList is called and the
        // adapter is notified.
        this.produtoLeadArquivos = new ArrayList<>();

        // All three references start as one list instance, so before any filtering the displayed
        // list and the searched list are the same object.
        this.objectsList = this.produtoLeadArquivos;
        this.objectsCopy = this.objectsList;

        // Creates the single ValueFilter up front; the returned instance is dropped here and
        // fetched again through getFilter when needed.
        getFilter();
    }

    public RecyclerViewAdapterLeadArquivoPreview(TimeLeadPresenter presenter, List<ProdutoLeadArquivo> produtoLeadArquivos) {
        this.presenter = presenter;
        this.produtoLeadArquivos = produtoLeadArquivos;

        this.objectsList = this.produtoLeadArquivos;
        this.objectsCopy = this.objectsList;

        getFilter();
    }

    public void setDialog(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    public MaterialDialog getDialog() {
        return dialog;
    }

    public void setOnItemSelection(RecyclerViewAdapterLeadArquivoPreview.OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps extension to view type: 1 for image, 2 for video, 3 for anything else. The match is
        // exact String.equals against each enum's extension string, so an extension equal to PNG's
        // string gives 1, and one matching no listed string, or differing only in case, gives 3.
        ProdutoLeadArquivo produtoLeadArquivo = this.produtoLeadArquivos.get(position);

        if (produtoLeadArquivo.getExtensao().equals(EnumTipoExtensao.JPG.getExtension())
                || produtoLeadArquivo.getExtensao().equals(EnumTipoExtensao.JPEG.getExtension())
                || produtoLeadArquivo.getExtensao().equals(EnumTipoExtensao.PNG.getExtension()))
            return 1;

        if (produtoLeadArquivo.getExtensao().equals(EnumTipoExtensao.MP4.getExtension())
                || produtoLeadArquivo.getExtensao().equals(EnumTipoExtensao.AVI.getExtension()))
            return 2;

        return 3;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type besides 1 and 2 gets the document layout, the same one as type 3.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case 1:
                viewHolder = new ViewHolderImagem(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_produto_lead_arquivo_preview_imagem, parent, false));
                break;
            case 2:
                viewHolder = new ViewHolderVideo(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_produto_lead_arquivo_preview_video, parent, false));
                break;
            case 3:
                viewHolder = new ViewHolderDocumento(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_produto_lead_arquivo_preview, parent, false));
                break;
            default:
                viewHolder = new ViewHolderDocumento(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recycler_adapter_produto_lead_arquivo_preview, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProdutoLeadArquivo produtoLeadArquivo = this.produtoLeadArquivos.get(position);

        // The holder's type is the value getItemViewType returned when the holder was created, so
        // each cast matches the holder class built for that type.
        switch (holder.getItemViewType()) {
            case 1:
                ViewHolderImagem viewHolderI = (ViewHolderImagem) holder;

                RequestCreator requestCreator = Picasso.get().load(produtoLeadArquivo.getArquivo());
                // Only the first image bound after construction skips Picasso's memory and network
                // caches. The flag is then cleared, so every later load, including a rebind of
                // that same row, may use the caches.
                if (this.isNoCache) {
                    requestCreator.memoryPolicy(MemoryPolicy.NO_CACHE);
                    requestCreator.networkPolicy(NetworkPolicy.NO_CACHE);
                    this.isNoCache = false;
                }
                // Decodes the image at 500 by 500 px before it is set into the view.
                requestCreator.resize(500, 500);
                requestCreator.into(viewHolderI._app_compat_image_view_imagem);


                // The tag is the holder itself, so the click reads getAdapterPosition at tap time
                // and gets the row's current position rather than the one it was bound at.
                viewHolderI.itemView.setTag(viewHolderI);
                viewHolderI.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the displayed list, which is the filtered one after a filter run,
                        // so the position indexes into that same list.
                        onItemSelection.onSelectionPosition(getProdutoLeadArquivos(), ((ViewHolderImagem) v.getTag()).getAdapterPosition());
                    }
                });
                break;
            case 2:
                ViewHolderVideo viewHolderV = (ViewHolderVideo) holder;
                viewHolderV._app_compat_text_view_nome.setText(produtoLeadArquivo.getNome());
                // Name and title both show getNome.
                viewHolderV._app_compat_text_view_titulo.setText(produtoLeadArquivo.getNome());

                // The record goes into the tag so the listener hands over the record the holder
                // was last bound to.
                viewHolderV.itemView.setTag(produtoLeadArquivo);
                viewHolderV.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemSelection.onSelection(v.getTag());
                    }
                });
                break;
            case 3:
                ViewHolderDocumento viewHolderD = (ViewHolderDocumento) holder;
                viewHolderD._app_compat_text_view_nome.setText(produtoLeadArquivo.getNome());
                viewHolderD._app_compat_text_view_extensao.setText(produtoLeadArquivo.getExtensao());
                viewHolderD._app_compat_text_view_observacao.setText(produtoLeadArquivo.getObservacao());

                // The icon is chosen by mapping the extension through getExtension and then
                // getDrawable.
                viewHolderD._app_compat_image_view_icon.setBackground(
                        this.presenter.getPresenterUtil().getDrawable(
                                this.presenter.getPresenterUtil().getExtension(produtoLeadArquivo.getExtensao())));

                viewHolderD.itemView.setTag(produtoLeadArquivo);
                viewHolderD.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemSelection.onSelection(v.getTag());
                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return this.produtoLeadArquivos.size();
    }

    /**
     * Replaces the displayed list but not objectsList, so the next filter run still searches the
     * list given at construction. No notify is called here.
     */
    public void setItemList(List<ProdutoLeadArquivo> produtoLeadArquivos) {
        this.produtoLeadArquivos = produtoLeadArquivos;
    }

    /**
     * Returns the displayed list by reference; image-row clicks pass this same list to
     * onSelectionPosition.
     */
    public List<ProdutoLeadArquivo> getProdutoLeadArquivos() {
        return this.produtoLeadArquivos;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every caller shares one filter.
        if (this.valueFilter == null) {
            this.valueFilter = new ValueFilter();
        }

        return this.valueFilter;
    }

    /**
     * Interface de delegacia para permitir a resposta quando o usuario interagir com o item da lista.
     */
    public interface OnItemSelection {
        void onSelection(Object item);

        /**
         * Receives the displayed list typed as Object and the tapped row's adapter position.
         */
        void onSelectionPosition(Object produtoLeadArquivos, Integer position);
    }

    class ViewHolderImagem extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_imagem;

        public ViewHolderImagem(View itemView) {
            super(itemView);

            this._app_compat_image_view_imagem = (AppCompatImageView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_imagem_app_compat_image_view_imagem);
        }
    }

    class ViewHolderVideo extends RecyclerView.ViewHolder {
        private AppCompatTextView _app_compat_text_view_nome, _app_compat_text_view_titulo;

        public ViewHolderVideo(View itemView) {
            super(itemView);

            this._app_compat_text_view_nome = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_video_app_compat_text_view_nome);
            this._app_compat_text_view_titulo = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_video_app_compat_text_view_titulo);
        }
    }

    class ViewHolderDocumento extends RecyclerView.ViewHolder {
        private AppCompatImageView _app_compat_image_view_icon;
        private AppCompatTextView _app_compat_text_view_nome, _app_compat_text_view_extensao, _app_compat_text_view_observacao;

        public ViewHolderDocumento(View itemView) {
            super(itemView);

            this._app_compat_text_view_nome = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_app_compat_text_view_nome);

            this._app_compat_text_view_extensao = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_app_compat_text_view_extensao);

            this._app_compat_text_view_observacao = (AppCompatTextView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_app_compat_text_view_observacao);

            this._app_compat_image_view_icon = (AppCompatImageView) itemView
                    .findViewById(R.id.item_recycler_adapter_produto_lead_arquivo_preview_app_compat_image_view_icon);
        }
    }

    private class ValueFilter extends Filter {

        /**
         * Android's Filter runs this method on a worker thread and then delivers its result to
         * publishResults on the UI thread.
         */
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();

            // With a non-empty query, each name and the query are upper-cased with the default
            // locale and checked for a substring. For example, the query "trato" matches "Contrato
            // Final" as "TRATO" inside "CONTRATO FINAL".
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<Object>();
                for (int i = 0; i < objectsList.size(); i++) {
                    ProdutoLeadArquivo produtoLeadArquivo = objectsList.get(i);
                    if (produtoLeadArquivo.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(produtoLeadArquivo);
                }
                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty query returns objectsList itself, not a copy, which restores the
                // full source list.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result goes to objectsCopy and becomes the list used for binding and counting.
            // An empty query puts the objectsList instance itself here.
            objectsCopy = (ArrayList<ProdutoLeadArquivo>) results.values;
            produtoLeadArquivos = objectsCopy;
            // The whole list may have changed, so every row is redrawn rather than working out
            // item-level changes.
            notifyDataSetChanged();
        }
    }
}
