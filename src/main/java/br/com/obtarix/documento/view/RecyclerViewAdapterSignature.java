/*
 * Lists signature documents as cards, each coloured and given an icon by its status id, and
 * forwards a tap to OnItemSelection through the method for that status. Three list fields start as
 * one shared list: objectsList is the source that the filter searches, and objectsCopy is the list
 * that is bound and counted. objectsCopy is replaced by filter results or by setItemList.
 * ValueFilter builds the matches in performFiltering, and publishResults swaps them in and
 * refreshes the whole list.
 */
package br.com.obtarix.documento.view;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.documento.model.DocumentoAssinatura;
import br.com.obtarix.documento.presenter.SignatureDocumentPresenter;
import br.com.obtarix.util.enums.EnumStatusDocumentoAssinatura;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterSignature extends RecyclerView.Adapter<RecyclerViewAdapterSignature.ViewHolder> implements Filterable {

    private ValueFilter valueFilter;
    /**
     * Kept only as the list given to the constructor; no method here reads it.
     */
    private List<DocumentoAssinatura> objects;
    private List<DocumentoAssinatura> objectsList;
    /**
     * The list currently shown; onBindViewHolder and getItemCount both index it, so they always
     * agree.
     */
    private List<DocumentoAssinatura> objectsCopy;
    private SignatureDocumentPresenter presenter;

    /**
     * Must be set before any item is tapped, because the click listener calls it without a null
     * check.
     */
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterSignature(SignatureDocumentPresenter presenter, List<DocumentoAssinatura> documentoAssinaturas)
    {
        this.presenter = presenter;
        this.objects = documentoAssinaturas;
        // All three fields alias the caller's list, so the caller's later changes to it appear in
        // each until objectsCopy is reassigned.
        this.objectsList = objects;
        this.objectsCopy = objectsList;
        // Creates the ValueFilter up front; the returned value is not needed here.
        getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection)
    {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recycler_adapter_document_signature, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position)
    {
        final DocumentoAssinatura documentoAssinatura = objectsCopy.get(position);
        final UtilPresenter presenterUtil = presenter.getPresenterUtil();
        // Joins three styled pieces with UtilPresenter.LINE: the status in black at full size,
        // then "Mês: " plus the month and "Ano: " plus the year in grey at 0.9 size.
        final CharSequence charSequence = presenterUtil.contact(presenter.getPresenterUtil().messageStyle(documentoAssinatura.getStatus(), Color.BLACK, Typeface.NORMAL, 1f), UtilPresenter.LINE, presenter.getPresenterUtil().messageStyle("M\u00eas: " + documentoAssinatura.getMesReferencia(), Color.GRAY, Typeface.NORMAL, 0.9f), UtilPresenter.LINE, presenter.getPresenterUtil().messageStyle("Ano: " + documentoAssinatura.getAnoReferencia(), Color.GRAY, Typeface.NORMAL, 0.9f));
        holder._app_compat_text_view_nome.setText(charSequence);
        // The status id must not be null. An id other than PENDENTE or ASSINADO sets neither the
        // icon nor the colour, so the recycled view keeps those from its previous binding.
        if(documentoAssinatura.getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.PENDENTE.getValue()))
        {
            holder._app_compat_image_view_status.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_edit_black_24dp));
            holder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.yellow_500));
        }
        else if(documentoAssinatura.getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.ASSINADO.getValue()))
        {
            holder._app_compat_image_view_status.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_visibility_black_24dp));
            holder._card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColor(R.color.green_500));
        }
        // The document is placed in the view tag, and the click listener reads it back from the
        // clicked view.
        holder.itemView.setTag(documentoAssinatura);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(documentoAssinatura.getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.PENDENTE.getValue()))
                {
                    onItemSelection.onDocumentPendente((DocumentoAssinatura)v.getTag());
                }
                else if(documentoAssinatura.getIdStatusDocumentoAssinatura().equals(EnumStatusDocumentoAssinatura.ASSINADO.getValue()))
                {
                    onItemSelection.onDocumentAssinado((DocumentoAssinatura)v.getTag());
                }
            }
        });
    }

    @Override
    public int getItemCount()
    {
        return objectsCopy.size();
    }

    /**
     * Replaces only the displayed list, so a later filter still searches objectsList. It does not
     * notify, so the caller must refresh the adapter.
     */
    public void setItemList(List<DocumentoAssinatura> historicoLeadAgendados)
    {
        this.objectsCopy = historicoLeadAgendados;
    }

    @Override
    public Filter getFilter()
    {
        if (valueFilter == null)
        {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter
    {
        @Override
        protected FilterResults performFiltering(CharSequence constraint)
        {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns the whole objectsList unchanged as the result.
            if (constraint != null && constraint.length() > 0)
            {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++)
                {
                    DocumentoAssinatura documentoAssinatura = objectsList.get(i);
                    // The match is a case-insensitive substring test on name, month or year, so
                    // each of these must be non-null. For example, "mar" becomes "MAR", which is
                    // contained in the month "MARÇO".
                    if
                    (
                            ((documentoAssinatura.getNome()).toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            ((documentoAssinatura.getMesReferencia()).toUpperCase().contains(constraint.toString().toUpperCase())) ||
                            ((documentoAssinatura.getAnoReferencia()).toUpperCase().contains(constraint.toString().toUpperCase()))
                    )
                    {
                        temp.add(documentoAssinatura);
                    }
                }
                results.count = temp.size();
                results.values = temp;
            }
            else
            {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results)
        {
            // The values are cast to ArrayList. For an empty constraint they are objectsList
            // itself, so the list given to the constructor must be an ArrayList for that cast to
            // succeed.
            objectsCopy = (ArrayList) results.values;
            notifyDataSetChanged();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        private CardView _card_view;
        private AppCompatTextView _app_compat_text_view_nome;
        private AppCompatImageView _app_compat_image_view_status;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // The three views are looked up once per inflated row and reused on every rebind.
            _card_view =  itemView.findViewById(R.id.item_recycler_adapter_document_signature_status_cor);
            _app_compat_text_view_nome =  itemView.findViewById(R.id.item_recycler_adapter_document_signature_app_compat_text_view_nome);
            _app_compat_image_view_status = itemView.findViewById(R.id.item_recycler_adapter_document_signature_app_compat_image_view_status);
        }
    }

    public interface OnItemSelection
    {
        public void onDocumentPendente(DocumentoAssinatura documentoAssinatura);
        public void onDocumentAssinado(DocumentoAssinatura documentoAssinatura);
    }
}
