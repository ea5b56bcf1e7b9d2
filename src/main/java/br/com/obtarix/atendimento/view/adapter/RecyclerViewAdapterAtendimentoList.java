/*
 * Binds Atendimento records to cards in a RecyclerView and filters them by a search text. Each
 * card shows up to six label/value pairs from the record's getAtendimentoDetalheGroup list, plus a
 * status icon and an "Exibir" info area. Taps are routed to the presenter, which opens the edit
 * form or the detail view. Two list fields drive the data: objectsList is the unfiltered source
 * the filter scans, and objectsCopy is what gets bound, counted and returned by getItemList. Both
 * start as the list passed to the constructor; ValueFilter later points objectsCopy at a filtered
 * list or back at objectsList.
 */
package br.com.obtarix.atendimento.view.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.atendimento.presenter.AtendimentoListPresenter;
import br.com.obtarix.db.Atendimento;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.util.enums.EnumStatusAlteracao;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterAtendimentoList extends RecyclerView.Adapter<ViewHolder>
        implements Filterable, View.OnClickListener {

    /**
     * Labels whose length is endIndex (10) or more are cut to characters beginIndex..endIndex and
     * followed by two suffix string resources. For example, "Observacoes" (11 chars) shows as
     * "Observacao" plus the suffixes, while "Cliente" (7 chars) shows unchanged and without
     * suffixes. A label of exactly 10 characters keeps all its text but still gets the suffixes.
     */
    private int beginIndex = 0;
    private int endIndex   = 10;

    /**
     * Text size in pixels, read once from R.dimen.sp_16. getDimension already scales to pixels, so
     * onBindViewHolder applies it with COMPLEX_UNIT_PX.
     */
    private float dimension;

    private Context      _context;
    /**
     * Created lazily by getFilter; the constructor calls getFilter, so it exists from the start.
     */
    private ValueFilter  valueFilter;
    private List<Atendimento> atendimentos;
    /**
     * Unfiltered source that performFiltering scans; filtering never changes it.
     */
    private List<Atendimento> objectsList;
    /**
     * The list currently on screen. Binding, getItemCount and getItemList all read this one, so a
     * filter result takes effect everywhere at once.
     */
    private List<Atendimento> objectsCopy;
    private AtendimentoListPresenter presenter;

    public RecyclerViewAdapterAtendimentoList(AtendimentoListPresenter presenter, List<Atendimento> atendimentos) {

        this.presenter   = presenter;
        this.dimension   = presenter.getContext().getResources().getDimension(R.dimen.sp_16);
        this.atendimentos = atendimentos;
        // These are plain reference assignments: all three fields point at the caller's list and
        // nothing is copied. Changes to that list are therefore seen until a filter result
        // replaces objectsCopy.
        this.objectsList = this.atendimentos;
        this.objectsCopy = this.objectsList;

        this.getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_list_default_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // position indexes objectsCopy, the filtered list, not the original one.
        Atendimento atendimento = objectsCopy.get(position);

        try {

            // Each KeyGroup supplies one card row: getKey as the bold label, getValue as the text
            // below it. The twelve text views are blanked before any is filled, because holders
            // are recycled. Without that, a record with fewer groups would show text left over
            // from an earlier record.
            List<KeyGroup> keyGroups = atendimento.getAtendimentoDetalheGroup();

            /** Limpa TextView **/
            holder._txt_item_one.setText("");
            holder._txt_item_two.setText("");
            holder._txt_item_three.setText("");
            holder._txt_item_for.setText("");
            holder._txt_item_five.setText("");
            holder._txt_item_six.setText("");

            /** Limpa TextView **/
            holder._item_one.setText("");
            holder._item_two.setText("");
            holder._item_three.setText("");
            holder._item_for.setText("");
            holder._item_five.setText("");
            holder._item_six.setText("");

            /**  Pega atributos do objeto pelo nome do atributo e valor  **/

            if (keyGroups.get(0).getKey().length() >= this.endIndex) {

                // Long label: the first 10 characters plus the two suffix strings. A shorter label
                // is shown as is.
                holder._txt_item_one.setText(keyGroups.get(0).getKey()
                        .substring(this.beginIndex, this.endIndex)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));

            } else holder._txt_item_one.setText(keyGroups.get(0).getKey());

            // Labels are bold, black, single-line and ellipsized at the end. Values use the same
            // size in black_alpha73 and the same single-line ellipsis.
            holder._txt_item_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._txt_item_one.setTypeface(Typeface.DEFAULT_BOLD);
            holder._txt_item_one.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._txt_item_one.setSingleLine(true);
            holder._txt_item_one.setEllipsize(TextUtils.TruncateAt.END);

            holder._item_one.setText(keyGroups.get(0).getValue());
            holder._item_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._item_one.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            holder._item_one.setSingleLine(true);
            holder._item_one.setEllipsize(TextUtils.TruncateAt.END);

            // The second to sixth groups repeat the same pattern with the next index. Each get(n)
            // throws IndexOutOfBoundsException when the record has n or fewer groups.
            if (keyGroups.get(1).getKey().length() >= this.endIndex) {

                holder._txt_item_two.setText(keyGroups.get(1).getKey()
                        .substring(this.beginIndex, this.endIndex)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));

            } else holder._txt_item_two.setText(keyGroups.get(1).getKey());

            holder._txt_item_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._txt_item_two.setTypeface(Typeface.DEFAULT_BOLD);
            holder._txt_item_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._txt_item_two.setSingleLine(true);
            holder._txt_item_two.setEllipsize(TextUtils.TruncateAt.END);

            holder._item_two.setText(keyGroups.get(1).getValue());
            holder._item_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._item_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            holder._item_two.setSingleLine(true);
            holder._item_two.setEllipsize(TextUtils.TruncateAt.END);

            if (keyGroups.get(2).getKey().length() >= this.endIndex) {

                holder._txt_item_three.setText(keyGroups.get(2).getKey()
                        .substring(this.beginIndex, this.endIndex)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));

            } else holder._txt_item_three.setText(keyGroups.get(2).getKey());

            holder._txt_item_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._txt_item_three.setTypeface(Typeface.DEFAULT_BOLD);
            holder._txt_item_three.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._txt_item_three.setSingleLine(true);
            holder._txt_item_three.setEllipsize(TextUtils.TruncateAt.END);

            holder._item_three.setText(keyGroups.get(2).getValue());
            holder._item_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._item_three.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            holder._item_three.setSingleLine(true);
            holder._item_three.setEllipsize(TextUtils.TruncateAt.END);

            if (keyGroups.get(3).getKey().length() >= this.endIndex) {

                holder._txt_item_for.setText(keyGroups.get(3).getKey()
                        .substring(this.beginIndex, this.endIndex)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));

            } else holder._txt_item_for.setText(keyGroups.get(3).getKey());

            holder._txt_item_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._txt_item_for.setTypeface(Typeface.DEFAULT_BOLD);
            holder._txt_item_for.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._txt_item_for.setSingleLine(true);
            holder._txt_item_for.setEllipsize(TextUtils.TruncateAt.END);

            holder._item_for.setText(keyGroups.get(3).getValue());
            holder._item_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._item_for.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            holder._item_for.setSingleLine(true);
            holder._item_for.setEllipsize(TextUtils.TruncateAt.END);

            // Example: with 4 groups, rows one to four are filled, get(4) throws here, and the
            // catch leaves rows five and six blank. A null group list or null key throws
            // NullPointerException, which the general catch swallows, leaving the rows not yet
            // reached blank.
            if (keyGroups.get(4).getKey().length() >= this.endIndex) {

                holder._txt_item_five.setText(keyGroups.get(4).getKey()
                        .substring(this.beginIndex, this.endIndex)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));

            } else holder._txt_item_five.setText(keyGroups.get(4).getKey());

            holder._txt_item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._txt_item_five.setTypeface(Typeface.DEFAULT_BOLD);
            holder._txt_item_five.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._txt_item_five.setSingleLine(true);
            holder._txt_item_five.setEllipsize(TextUtils.TruncateAt.END);

            holder._item_five.setText(keyGroups.get(4).getValue());
            holder._item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._item_five.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            holder._item_five.setSingleLine(true);
            holder._item_five.setEllipsize(TextUtils.TruncateAt.END);

            if (keyGroups.get(5).getKey().length() >= this.endIndex) {

                holder._txt_item_six.setText(keyGroups.get(5).getKey()
                        .substring(this.beginIndex, this.endIndex)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos)
                        + presenter.getContext()
                        .getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));

            } else holder._txt_item_six.setText(keyGroups.get(5).getKey());

            holder._txt_item_six.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._txt_item_six.setTypeface(Typeface.DEFAULT_BOLD);
            holder._txt_item_six.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            holder._txt_item_six.setSingleLine(true);
            holder._txt_item_six.setEllipsize(TextUtils.TruncateAt.END);

            holder._item_six.setText(keyGroups.get(5).getValue());
            holder._item_six.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension);
            holder._item_six.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            holder._item_six.setSingleLine(true);
            holder._item_six.setEllipsize(TextUtils.TruncateAt.END);

        } catch (IndexOutOfBoundsException e) {

        } catch (Exception e) {

        }

        // The code after the try runs even when the catch stopped the rows early, so icons, status
        // and click handlers are set for every card.
        holder._image_item.setVisibility(View.GONE);

        holder._txt_image_item.setVisibility(View.GONE);

        holder._txt_item_seven.setVisibility(View.GONE);

        holder._item_seven.setVisibility(View.GONE);

        // Status slot one is INVISIBLE, keeping its space in the layout, while slots two to six
        // are GONE and take no space.
        holder._txt_status_one.setVisibility(View.INVISIBLE);
        holder._txt_status_two.setVisibility(View.GONE);
        holder._txt_status_three.setVisibility(View.GONE);
        holder._txt_status_for.setVisibility(View.GONE);
        holder._txt_status_five.setVisibility(View.GONE);
        holder._txt_status_six.setVisibility(View.GONE);

        holder._status_imagem_one.setVisibility(View.INVISIBLE);
        holder._status_imagem_two.setVisibility(View.GONE);
        holder._status_imagem_three.setVisibility(View.GONE);
        holder._status_imagem_for.setVisibility(View.GONE);
        holder._status_imagem_five.setVisibility(View.GONE);
        holder._status_imagem_six.setVisibility(View.GONE);

        // The info area is always shown with the label "Exibir". Tapping it reaches onClick, which
        // passes the record to presenter.exibir.
        holder._status_ll_info.setVisibility(View.VISIBLE);
        holder._status_info.setVisibility(View.VISIBLE);
        holder._status_info.setImageDrawable(presenter
                .getPresenterUtil()
                .getDrawable(R.drawable.ic_visibility_black_24dp));

        holder._status_txt_info.setVisibility(View.VISIBLE);
        holder._status_txt_info.setText("Exibir");

        holder._background.setVisibility(View.VISIBLE);
        // The arrow is the default icon. ENVIADO replaces it with the send icon, NAO_ENVIADO with
        // the done icon, and any other status keeps the arrow. getStatus() is called outside the
        // try, so it must be non-null here.
        holder._status_card_view.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        if (atendimento.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
            holder._status_card_view.setImageResource(R.drawable.ic_send_green_24dp);
        } else if (atendimento.getStatus().equals(EnumStatusAlteracao.NAO_ENVIADO.getType())) {
            holder._status_card_view.setImageResource(R.drawable.ic_done_red_24dp);
        }

        // The record is stored as each clickable view's tag, so the single onClick gets it back
        // without a position lookup.
        holder._item_descrition_ll.setTag(atendimento);
        holder._item_descrition_ll.setOnClickListener(this);
        holder._status_card_view_ll.setTag(atendimento);
        holder._status_card_view_ll.setOnClickListener(this);
        holder._status_ll_info.setTag(atendimento);
        holder._status_ll_info.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Counts objectsCopy, so the item count follows the current filter.
        return objectsCopy.size();
    }

    public void setItemList(List<Atendimento> atendimentos) {
        // Replaces only the displayed list. objectsList stays as it was, so the next filter pass
        // starts from the original source again. The adapter is not notified here; the caller must
        // do it.
        this.objectsCopy = atendimentos;
    }

    public List<Atendimento> getItemList() {
        // Returns the displayed, possibly filtered list. The activity's swipe handler indexes it
        // by adapter position.
        return this.objectsCopy;
    }

    @Override
    public void onClick(View v) {

        // Every clickable view received its record as a tag in onBindViewHolder.
        Atendimento atendimento = (Atendimento) v.getTag();

        switch (v.getId()) {

            case R.id._item_list_defautl_descrition_ll:
            case R.id._status_card_view_ll:

                // A tap on the description or the status card opens the form in edit mode for a
                // record not yet ENVIADO: the record is set on the presenter and editor becomes
                // TRUE. ENVIADO records only get the warning toast.
                if (!atendimento.getStatus().equals(EnumStatusAlteracao.ENVIADO.getType())) {
                    presenter.setAtendimento((Atendimento) v.getTag());
                    presenter.setEditor(EnumTrueFalse.TRUE);
                    presenter.cadastro();

                } else {
                    presenter.toast("Edição não permitida!", TastyToast.WARNING);
                }
                break;

            case R.id._status_ll_info:
                // The info area passes the record to presenter.exibir whatever its status.
                presenter.exibir(atendimento);
                break;
        }
    }

    @Override
    public Filter getFilter() {
        // Built on first use; later calls return the same instance.
        if(valueFilter == null) valueFilter = new ValueFilter();
        return valueFilter;
    }

    private class ValueFilter extends Filter {

        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // A null or empty constraint skips matching and returns objectsList itself, which
            // restores the full list.
            if (constraint != null && constraint.length() > 0) {

                ArrayList<Atendimento> temp = new ArrayList<>();

                Atendimento atendimento;

                for(int i = 0; i < objectsList.size(); i++) {

                    atendimento = objectsList.get(i);

                    // A record matches when its nome or documento contains the constraint,
                    // case-insensitively, since both sides are upper-cased. A null field simply
                    // does not match. For example, "ana" matches nome "Mariana" because "MARIANA"
                    // contains "ANA". Since && binds tighter than ||, each null check guards only
                    // its own contains call.
                    if ((atendimento.getNome() != null && atendimento.getNome().toUpperCase().contains(constraint.toString().toUpperCase()))
                            || atendimento.getDocumento() != null && atendimento.getDocumento().toUpperCase().contains(constraint.toString().toUpperCase()))
                        temp.add(atendimento);
                }

                results.count = temp.size();
                results.values = temp;

            } else {

                results.count  = objectsList.size();
                results.values = objectsList;
            }

            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Pointing objectsCopy at the result and notifying makes binding and getItemCount use
            // it. objectsList is left unchanged, so later searches still scan every record.
            objectsCopy = (ArrayList<Atendimento>) results.values;

            notifyDataSetChanged();
        }
    }
}
