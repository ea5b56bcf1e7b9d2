/*
 * Shows received leads as cards in a RecyclerView and lets the list be narrowed by name. The
 * adapter keeps two list references: objectsList is what the filter searches, and objectsCopy is
 * what rows are bound from and counted. Both start as the constructor's list, and the filter's
 * publishResults swaps objectsCopy for the list of matches. Each bind fills the texts, using a
 * hyphen string for missing values, and colors the card and the days badge from the lead's color.
 * It also wires icons and panels to either the OnItemSelection listener or the presenter, passing
 * the lead through the view's tag.
 */
package br.com.obtarix.lead.view.adapter;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.db.Lead;
import br.com.obtarix.lead.presenter.LeadReceivedPresenter;
import br.com.obtarix.util.presenter.UtilPresenter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterReceivedLead extends RecyclerView.Adapter<RecyclerViewAdapterReceivedLead.ViewHolder> implements Filterable {

    /**
     * Supplies the Context for string resources and the color and drawable helpers, and receives
     * timeLead calls from both the info panel and the card panel.
     */
    private LeadReceivedPresenter presenter;
    private List<Lead> leads;
    /**
     * Receives the phone, WhatsApp, interaction, phase and mail clicks; it is read at click time,
     * so it must be set before any of those icons is tapped.
     */
    private OnItemSelection onItemSelection;
    private ValueFilter valueFilter;
    /**
     * Source list for filtering; the filter only reads it and never changes it.
     */
    private List<Lead> objectsList;
    /**
     * List currently displayed; getItemCount and onBindViewHolder read it, so positions refer to
     * the filtered result, not to objectsList.
     */
    private List<Lead> objectsCopy;

    public RecyclerViewAdapterReceivedLead(LeadReceivedPresenter presenter, List<Lead> leads) {
        this.presenter = presenter;
        this.leads = leads;
        this.objectsList = leads;
        this.objectsCopy = objectsList;
        // Creates the single ValueFilter up front; the returned value is not needed here.
        this.getFilter();
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_recycler_adapter_receiver_lead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes the filtered list, so after a search position 0 is the first match, not
        // the first lead overall.
        Lead lead = objectsCopy.get(position);
        holder._data.setText(lead.getDataReferencia() != null
                ? lead.getDataReferencia()
                : presenter.getContext().getString(R.string.default_hifen));
        holder._nome.setText(lead.getNome() != null
                ? lead.getNome()
                : presenter.getContext().getString(R.string.default_hifen));
        // Only the phone also treats an empty string as missing; the other text fields show an
        // empty string as blank.
        holder._telefone.setText((lead.getTelefone() != null) && !lead.getTelefone().isEmpty()
                ? lead.getTelefone()
                : presenter.getContext().getString(R.string.default_hifen));
        holder._email.setText(lead.getEmail() != null
                ? lead.getEmail()
                : presenter.getContext().getString(R.string.default_hifen));
        if (lead.getMensagem() != null) {
            // From API 24 the two-argument fromHtml is used and its plain-text result goes through
            // handleHTML; any exception there falls back to showing the raw, unparsed message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    Spanned spanned = Html.fromHtml(lead.getMensagem(), Html.FROM_HTML_MODE_LEGACY);
                    // For a message such as 'Olá&lt;br&gt;tudo', parsing yields the text
                    // 'Olá<br>tudo', and handleHTML turns that into two lines.
                    String newLine = handleHTML(spanned);
                    holder._descricao.setText(newLine);
                } catch (Exception ex) {
                    holder._descricao.setText(lead.getMensagem());
                }
            } else {
                // Older versions keep the styled Spanned returned by fromHtml, without the <br>
                // replacement.
                holder._descricao.setText(Html.fromHtml(lead.getMensagem()));
            }
        } else {
            holder._descricao.setText(presenter.getContext().getString(R.string.default_hifen));
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);

        // The eight values are the x and y radii of the corners in the order top-left, top-right,
        // bottom-right, bottom-left, so only the top two corners get radius 8.
        gradientDrawable.setCornerRadii(new float[]{8, 8, 8, 8, 0, 0, 0, 0});

        // When the lead has no color, a fixed fallback color string is used instead.
        gradientDrawable.setColor(presenter.getPresenterUtil().getColorToHex((lead.getCor() != null) ? lead.getCor() : "#9E9E9E")); // Changes this drawbale to use a single color instead of a gradient

        // Draws a 1-pixel opaque black outline around the badge.
        gradientDrawable.setStroke(1, 0xFF000000);
        holder._dia_sem_interacao.setBackground(gradientDrawable);
        // The badge shows the day count as its decimal string, so 12 becomes '12'.
        holder._dia_sem_interacao.setText(lead.getDiasSemInteracao() != null
                ? (lead.getDiasSemInteracao().toString() )
                : presenter.getContext().getString(R.string.default_hifen));
        // Both the star icon and its label are hidden in the else branch, because a recycled row
        // may still show them from an earlier lead.
        if (lead.getAgenda()) {
            holder._icon_agendado.setVisibility(View.VISIBLE);
            holder._icon_agendado.setBackground(presenter.getPresenterUtil().getDrawable(R.drawable.ic_stars_yellow_24dp));
            holder._agendado.setVisibility(View.VISIBLE);
        } else {
            holder._icon_agendado.setVisibility(View.GONE);
            holder._agendado.setVisibility(View.GONE);
        }
        // The card takes the same color as the badge, with the same fallback string when the lead
        // has none.
        holder._cor_status_card_view.setCardBackgroundColor(presenter.getPresenterUtil().getColorToHex((lead.getCor() != null) ? lead.getCor() : "#9E9E9E"));
        holder._tipo_lead.setText(lead.getTipoOrigemLead() != null
                ? (lead.getTipoOrigemLead())
                : presenter.getContext().getString(R.string.default_hifen));
        if(  lead.getIconeTipoOrigemLead() != null){
            RequestCreator requestCreator = Picasso.get().load(lead.getIconeTipoOrigemLead());
            requestCreator.into(holder._imagem_tipo_lead);
        } else {
            // Cancelling any pending load for this view and clearing the image keeps a recycled
            // row from showing, or later receiving, the previous lead's icon.
            Picasso.get().cancelRequest(holder._imagem_tipo_lead);
            holder._imagem_tipo_lead.setImageDrawable(null);
        }
        // Listeners are set again on every bind and read the lead back from the tag, so a click
        // always refers to the lead currently bound to this row.
        holder._icon_telefone.setTag(lead);
        holder._icon_telefone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onTelefone(v.getTag());
            }
        });
        holder._icon_whatsapp.setTag(lead);
        holder._icon_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onWhatsapp(v.getTag());
            }
        });
        holder._icon_interacao.setTag(lead);
        holder._icon_interacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onInteration(v.getTag());
            }
        });
        // Both the info panel and the card panel open the lead's timeline through the presenter
        // rather than through the listener.
        holder._info_ll.setTag(lead);
        holder._info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.timeLead((Lead) v.getTag());
            }
        });
        holder._card_view_ll.setTag(lead);
        holder._card_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.timeLead((Lead) v.getTag());
            }
        });
        holder._troca_fase_icon.setTag(lead);
        holder._troca_fase_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onFase(v.getTag());
            }
        });
        // The mail row and the email text both route to onMail, so tapping either one acts the
        // same.
        holder._email_ll.setTag(lead);
        holder._email_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onMail(v.getTag());
            }
        });
        holder._email.setTag(lead);
        holder._email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelection.onMail(v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, which is objectsList itself when no filter text is set.
        return objectsCopy.size();
    }

    /**
     * Replaces the visible list and the list the filter searches. No change notification is sent
     * here.
     */
    public void setItemList(List<Lead> list) {
        objectsList = list;
        objectsCopy = list;
    }

    /**
     * Looks up every child view once per inflated row, so binding only sets values on the stored
     * references.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView _data, _nome, _descricao, _telefone, _email;
        LinearLayout _email_ll;
        AppCompatImageView _imagem_tipo_lead;
        AppCompatTextView _tipo_lead, _status_interacao;
        AppCompatImageView _icon_telefone, _icon_whatsapp, _icon_interacao;
        CardView _cor_status_card_view;
        LinearLayout _card_view_ll;
        LinearLayout _info_ll;
        AppCompatImageView _icon_agendado;
        AppCompatTextView _agendado;
        AppCompatTextView _dia_sem_interacao;
        AppCompatImageView _troca_fase_icon;

        ViewHolder(View view) {
            super(view);
            _data = (AppCompatTextView) view.findViewById(R.id.item_recyler_adapter_receiver_lead_app_compat_text_view_data);
            _nome = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_lead_app_compat_text_view_nome);
            _descricao = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_chamado_app_compat_text_view_data_registro);
            _telefone = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_lead_app_compat_text_view_telefone);
            _email = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_lead_app_compat_text_view_email);
            _email_ll = (LinearLayout) view.findViewById(R.id.item_recycler_adapter_lead_app_compat_text_view_email_ll);
            _imagem_tipo_lead = (AppCompatImageView) view.findViewById(R.id._status_imagem_tipo_lead);
            _tipo_lead = (AppCompatTextView) view.findViewById(R.id._txt_status_tipo_lead);
            _status_interacao = (AppCompatTextView) view.findViewById(R.id._txt_status_interacao);
            _icon_telefone = (AppCompatImageView) view.findViewById(R.id._status_imagem_telefone);
            _icon_whatsapp = (AppCompatImageView) view.findViewById(R.id._status_imagem_whatsapp);
            _icon_interacao = (AppCompatImageView) view.findViewById(R.id._status_imagem_interacao);
            _cor_status_card_view = (CardView) view.findViewById(R.id.item_recyler_adapter_receiver_lead_status_cor);
            _card_view_ll = (LinearLayout) view.findViewById(R.id.item_recycler_adapter_lead_status_card_view_ll);
            _info_ll = (LinearLayout) view.findViewById(R.id.item_recyler_adapter_receiver_lead_info_ll);
            _icon_agendado = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_lead_status_card_view_app_compat_image_view_agendado_icon);
            _agendado = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_lead_status_card_view_app_compat_text_view_agendado);
            _dia_sem_interacao = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_receiver_lead_app_compat_text_view_dia_sem_interacao);
            _troca_fase_icon = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_receiver_lead_app_compat_image_view_troca_fase_icon);
        }
    }

    @Override
    public Filter getFilter() {
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    private class ValueFilter extends Filter {
        @Override
        protected Filter.FilterResults performFiltering(CharSequence constraint) {
            Filter.FilterResults results = new Filter.FilterResults();
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Object> temp = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Lead lead = objectsList.get(i);
                    if (lead.getNome() != null && lead.getNome().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        temp.add(lead);
                    }
                }

                results.count = temp.size();
                results.values = temp;
            } else {
                // A null or empty constraint returns objectsList itself, not a copy, so clearing
                // the search shows every lead again.
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence contraint, Filter.FilterResults results) {
            // Runs on the main thread, swaps in the result list and redraws all rows; the count
            // field is not used.
            objectsCopy = (ArrayList<Lead>) results.values;
            RecyclerViewAdapterReceivedLead.this.notifyDataSetChanged();
        }
    }

    // Turns leftover <br> tags in the parsed HTML text into line separators
    private String handleHTML(Spanned spanned) {
        String text = spanned.toString();
        // Uses the platform line separator, falling back to UtilPresenter.LINE when the property
        // is absent.
        String newLine = System.getProperty("line.separator");
        if (newLine == null) {
            newLine = UtilPresenter.LINE.toString();
        }
        // Three spellings of the tag are replaced, case-sensitively; variants such as '<BR>' or
        // '<br/>' stay as text.
        text = text.replaceAll("<br>", newLine);
        text = text.replaceAll("<br >", newLine);
        text = text.replaceAll("<br />", newLine);
        return text;
    }

    /**
     * Callbacks for row actions. Each receives the lead as an Object taken from the clicked view's
     * tag, so implementers must cast it to Lead.
     */
    public interface OnItemSelection {
        void onTelefone(Object object);
        void onWhatsapp(Object object);
        void onMail(Object object);
        void onInteration(Object object);
        void onFase(Object object);
        void onSelection(Object object);
    }

}
