/*
 * Shows Controlador records in a RecyclerView, one card per record with up to six key/value lines
 * from its questionnaire, a status icon and an info button, and narrows the list by a
 * case-insensitive GUID search. Two list references are kept: objectsList is the unfiltered source
 * the ValueFilter searches, and objectsCopy is what getItemCount and onBindViewHolder read.
 * Filtering and setItemList replace only objectsCopy. The adapter itself is the click listener for
 * three views in each card, and each view carries its Controlador as a tag so onClick knows which
 * record was touched. Taps go to the DizAiPresenter, which also supplies the context, colors,
 * drawables and toasts used while binding.
 */
package br.com.obtarix.dizai.view;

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
import br.com.obtarix.db.Avaliacao;
import br.com.obtarix.db.Controlador;
import br.com.obtarix.dizai.presenter.DizAiPresenter;
import br.com.obtarix.envio.model.EnumStatusAvaliacao;
import br.com.obtarix.pesquisa.view.promo.model.KeyGroup;
import br.com.obtarix.util.enums.EnumTrueFalse;
import br.com.obtarix.util.view.holder.ViewHolder;

import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapterListDizAi extends RecyclerView.Adapter<ViewHolder> implements Filterable, View.OnClickListener {
    /**
     * Unfiltered source list; the filter searches this one, so clearing the search brings it back.
     */
    private List<Controlador> objectsList;
    /**
     * List currently shown. It starts as the same reference as objectsList and is later replaced
     * by filter results or by setItemList.
     */
    private List<Controlador> objectsCopy;
    private DizAiPresenter presenter;
    /**
     * Created once by getFilter and reused afterwards.
     */
    private ValueFilter valueFilter;
    /**
     * Bounds for cutting long keys in onBindViewHolder: a key of 20 or more characters is cut to
     * its first 20.
     */
    private int beginIndex = 0;
    private int endIndex = 20;

    /**
     * Both list fields start out pointing at the same list, so until a filter runs, changes to the
     * passed list show both in the adapter and in the filter's source. getFilter is called here
     * only to create the filter ahead of use.
     */
    public RecyclerViewAdapterListDizAi(DizAiPresenter presenter, List<Controlador> controladors) {
        this.presenter = presenter;
        this.objectsList = controladors;
        this.objectsCopy = objectsList;
        getFilter();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses the same generic item layout; attachToRoot is false because RecyclerView
        // adds the view itself.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(br.com.obtarix.R.layout.layout_item_list_default_item, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The position indexes objectsCopy, the filtered list, not objectsList.
        final Controlador controlador = objectsCopy.get(i);

        // A record with fewer than six KeyGroups makes get(n) throw IndexOutOfBoundsException at
        // the first missing index, which ends this block. Pairs before that index are filled and
        // styled, and later ones stay empty. Any other exception is also swallowed, so the rest of
        // the row below still binds.
        try {
            // The first six KeyGroups of the questionnaire fill the six label/value pairs; any
            // beyond the sixth are not shown.
            List<KeyGroup> keyGroups = controlador.getAvaliacaoQuestionario();
            float textSize = presenter.getContext().getResources().getDimension(R.dimen.sp_16);
            // All twelve text views are cleared first because holders are recycled. When this
            // record has fewer pairs, the binding stops early, and the cleared fields keep a
            // previous row's text from showing.
            viewHolder._txt_item_one.setText("");
            viewHolder._txt_item_two.setText("");
            viewHolder._txt_item_three.setText("");
            viewHolder._txt_item_for.setText("");
            viewHolder._txt_item_five.setText("");
            viewHolder._txt_item_six.setText("");
            viewHolder._item_one.setText("");
            viewHolder._item_two.setText("");
            viewHolder._item_three.setText("");
            viewHolder._item_for.setText("");
            viewHolder._item_five.setText("");
            viewHolder._item_six.setText("");

            // A key of endIndex (20) characters or more is cut to characters 0 to 19 and followed
            // by two string resources; a shorter key is shown whole. For a 25-character key only
            // its first 20 characters appear. A key of exactly 20 characters still gets both
            // suffixes even though nothing was removed.
            if (keyGroups.get(0).getKey().length() >= endIndex)
                viewHolder._txt_item_one.setText(keyGroups.get(0).getKey().substring(beginIndex, endIndex) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));
            else
                viewHolder._txt_item_one.setText(keyGroups.get(0).getKey());
            // textSize came from getDimension, which is already in pixels, so the unit here is PX
            // to avoid scaling it a second time.
            viewHolder._txt_item_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._txt_item_one.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder._txt_item_one.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            // A single line with an end ellipsis also trims keys that are under 20 characters but
            // wider than the view.
            viewHolder._txt_item_one.setSingleLine(true);
            viewHolder._txt_item_one.setEllipsize(TextUtils.TruncateAt.END);

            // Values are not cut by length; only the single line and the ellipsis limit them.
            viewHolder._item_one.setText(keyGroups.get(0).getValue());
            viewHolder._item_one.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._item_one.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            viewHolder._item_one.setSingleLine(true);
            viewHolder._item_one.setEllipsize(TextUtils.TruncateAt.END);


            // The second to sixth pairs repeat the first pair's steps with KeyGroup indexes 1 to
            // 5.
            if (keyGroups.get(1).getKey().length() >= endIndex)
                viewHolder._txt_item_two.setText(keyGroups.get(1).getKey().substring(beginIndex, endIndex) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));
            else
                viewHolder._txt_item_two.setText(keyGroups.get(1).getKey());
            viewHolder._txt_item_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._txt_item_two.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder._txt_item_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._txt_item_two.setSingleLine(true);
            viewHolder._txt_item_two.setEllipsize(TextUtils.TruncateAt.END);

            viewHolder._item_two.setText(keyGroups.get(1).getValue());
            viewHolder._item_two.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._item_two.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            viewHolder._item_two.setSingleLine(true);
            viewHolder._item_two.setEllipsize(TextUtils.TruncateAt.END);


            if (keyGroups.get(2).getKey().length() >= endIndex)
                viewHolder._txt_item_three.setText(keyGroups.get(2).getKey().substring(beginIndex, endIndex) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));
            else
                viewHolder._txt_item_three.setText(keyGroups.get(2).getKey());
            viewHolder._txt_item_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._txt_item_three.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder._txt_item_three.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._txt_item_three.setSingleLine(true);
            viewHolder._txt_item_three.setEllipsize(TextUtils.TruncateAt.END);

            viewHolder._item_three.setText(keyGroups.get(2).getValue());
            viewHolder._item_three.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._item_three.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            viewHolder._item_three.setSingleLine(true);
            viewHolder._item_three.setEllipsize(TextUtils.TruncateAt.END);


            if (keyGroups.get(3).getKey().length() >= endIndex)
                viewHolder._txt_item_for.setText(keyGroups.get(3).getKey().substring(beginIndex, endIndex) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));
            else
                viewHolder._txt_item_for.setText(keyGroups.get(3).getKey());
            viewHolder._txt_item_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._txt_item_for.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder._txt_item_for.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._txt_item_for.setSingleLine(true);
            viewHolder._txt_item_for.setEllipsize(TextUtils.TruncateAt.END);

            viewHolder._item_for.setText(keyGroups.get(3).getValue());
            viewHolder._item_for.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._item_for.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            viewHolder._item_for.setSingleLine(true);
            viewHolder._item_for.setEllipsize(TextUtils.TruncateAt.END);


            if (keyGroups.get(4).getKey().length() >= endIndex)
                viewHolder._txt_item_five.setText(keyGroups.get(4).getKey().substring(beginIndex, endIndex) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));
            else
                viewHolder._txt_item_five.setText(keyGroups.get(4).getKey());
            viewHolder._txt_item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._txt_item_five.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder._txt_item_five.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._txt_item_five.setSingleLine(true);
            viewHolder._txt_item_five.setEllipsize(TextUtils.TruncateAt.END);

            viewHolder._item_five.setText(keyGroups.get(4).getValue());
            viewHolder._item_five.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._item_five.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            viewHolder._item_five.setSingleLine(true);
            viewHolder._item_five.setEllipsize(TextUtils.TruncateAt.END);


            // The sixth pair is the last one bound; the seventh item views are hidden below
            // whatever the record holds.
            if (keyGroups.get(5).getKey().length() >= endIndex)
                viewHolder._txt_item_six.setText(keyGroups.get(5).getKey().substring(beginIndex, endIndex) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_tres_pontos) + presenter.getContext().getString(R.string.recycler_view_adapter_list_diz_ai_dois_pontos));
            else
                viewHolder._txt_item_six.setText(keyGroups.get(5).getKey());
            viewHolder._txt_item_six.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._txt_item_six.setTypeface(Typeface.DEFAULT_BOLD);
            viewHolder._txt_item_six.setTextColor(presenter.getPresenterUtil().getColor(R.color.black));
            viewHolder._txt_item_six.setSingleLine(true);
            viewHolder._txt_item_six.setEllipsize(TextUtils.TruncateAt.END);

            viewHolder._item_six.setText(keyGroups.get(5).getValue());
            viewHolder._item_six.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            viewHolder._item_six.setTextColor(presenter.getPresenterUtil().getColor(R.color.black_alpha73));
            viewHolder._item_six.setSingleLine(true);
            viewHolder._item_six.setEllipsize(TextUtils.TruncateAt.END);


        } catch (IndexOutOfBoundsException e) {


        } catch (Exception e) {

        }

        // These views are hidden on every bind, because this list uses neither the seventh pair
        // nor the per-item status texts and images.
        viewHolder._txt_item_seven.setVisibility(View.GONE);
        viewHolder._item_seven.setVisibility(View.GONE);
        viewHolder._txt_status_one.setVisibility(View.GONE);
        viewHolder._txt_status_two.setVisibility(View.GONE);
        viewHolder._txt_status_three.setVisibility(View.GONE);
        viewHolder._txt_status_for.setVisibility(View.GONE);
        viewHolder._txt_status_five.setVisibility(View.GONE);
        viewHolder._txt_status_six.setVisibility(View.GONE);
        viewHolder._status_imagem_one.setVisibility(View.GONE);
        viewHolder._status_imagem_two.setVisibility(View.GONE);
        viewHolder._status_imagem_three.setVisibility(View.GONE);
        viewHolder._status_imagem_for.setVisibility(View.GONE);
        viewHolder._status_imagem_five.setVisibility(View.GONE);
        viewHolder._status_imagem_six.setVisibility(View.GONE);

        // The info area is made visible on every bind with the visibility drawable and the label
        // Exibir; tapping it leads to presenter.exibir in onClick.
        viewHolder._status_ll_info.setVisibility(View.VISIBLE);
        viewHolder._status_info.setVisibility(View.VISIBLE);
        viewHolder._status_info.setImageDrawable(presenter.getPresenterUtil().getDrawable(R.drawable.ic_visibility_black_24dp));
        viewHolder._status_txt_info.setVisibility(View.VISIBLE);
        viewHolder._status_txt_info.setText("Exibir");

        // The arrow is set first as the default so a recycled holder never keeps another record's
        // status icon. The status checks then override it for INICIADO, ENVIADO and FINALIZADO,
        // and any other status keeps the arrow.
        viewHolder._status_card_view.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        Avaliacao avaliacao = controlador.getAvaliacao();
        if (avaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue()))
            viewHolder._status_card_view.setImageResource(R.drawable.ic_done_red_24dp);
        else if (avaliacao.getStatus().equals(EnumStatusAvaliacao.ENVIADO.getValue()))
            viewHolder._status_card_view.setImageResource(R.drawable.ic_send_green_24dp);
        else if (avaliacao.getStatus().equals(EnumStatusAvaliacao.FINALIZADO.getValue()))
            viewHolder._status_card_view.setImageResource(R.drawable.ic_done_all_green_24dp);

        viewHolder._image_item.setVisibility(View.GONE);
        viewHolder._background.setVisibility(View.VISIBLE);

        // Each clickable view carries its Controlador as tag and the adapter as listener. onClick
        // gets the record from the tag rather than from an adapter position, so it receives the
        // record bound to that view even after filtering has changed the positions.
        viewHolder._item_descrition_ll.setTag(controlador);
        viewHolder._item_descrition_ll.setOnClickListener(this);
        viewHolder._status_card_view_ll.setTag(controlador);
        viewHolder._status_card_view_ll.setOnClickListener(this);
        viewHolder._status_ll_info.setTag(controlador);
        viewHolder._status_ll_info.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Counts objectsCopy, so the visible count follows the current filter result.
        return objectsCopy.size();
    }

    /**
     * Replaces only the shown list and does not notify the RecyclerView, so the caller has to call
     * a notify method for the change to appear. objectsList is left untouched, so the next filter
     * run searches the original list again.
     */
    public void setItemList(List<Controlador> controladorList) {
        this.objectsCopy = controladorList;
    }

    /**
     * Returns the shown list itself, which after filtering holds only the matching records.
     */
    public List<Controlador> getObjectsCopy() {
        return objectsCopy;
    }

    @Override
    public Filter getFilter() {
        // Created lazily so that repeated calls, including the one in the constructor, share one
        // filter instance.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    @Override
    public void onClick(View v) {
        // The tag is the Controlador set in onBindViewHolder on each of the three clickable views.
        Controlador controlador = (Controlador) v.getTag();
        switch (v.getId()) {
            // The description area and the status icon area both lead to the same edit path.
            case br.com.obtarix.R.id._item_list_defautl_descrition_ll:
            case br.com.obtarix.R.id._status_card_view_ll:
                Avaliacao avaliacao = controlador.getAvaliacao();
                // Only evaluations still in progress can be edited
                if (avaliacao.getStatus().equals(EnumStatusAvaliacao.INICIADO.getValue())) {
                    // The presenter receives the record and its form before dialogQ is called with
                    // the FALSE value of EnumTrueFalse.
                    presenter.setControlador(controlador);
                    presenter.setFormulario(avaliacao.getFormulario());
                    presenter.dialogQ(EnumTrueFalse.FALSE.isValue());
                } else
                    presenter.toast("Edição não permitida!", TastyToast.INFO);

                break;
            // The info area opens the record through exibir whatever its status is.
            case br.com.obtarix.R.id._status_ll_info:
                presenter.exibir(controlador);
                break;
        }
    }

    /**
     * Android's Filter runs performFiltering on a worker thread and publishResults on the UI
     * thread, so the list swap and notifyDataSetChanged happen on the thread RecyclerView needs.
     */
    private class ValueFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // A null or empty constraint returns objectsList itself, which undoes any earlier
            // filter.
            if (constraint != null && constraint.length() > 0) {
                ArrayList<Controlador> tempList = new ArrayList<>();
                for (int i = 0; i < objectsList.size(); i++) {
                    Controlador controlador = objectsList.get(i);
                    // The match is a case-insensitive substring test on the GUID. For example, the
                    // constraint "ab" matches the GUID "12AB34" because both sides are upper-cased
                    // before contains runs.
                    if (controlador.getGUID().toUpperCase().contains(constraint.toString().toUpperCase())) {
                        tempList.add(controlador);
                    }
                }
                // A new list is built for the matches, so searching never modifies objectsList.
                results.count = tempList.size();
                results.values = tempList;
            } else {
                results.count = objectsList.size();
                results.values = objectsList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The result replaces objectsCopy, and notifyDataSetChanged redraws every row because
            // no per-item change information is kept.
            objectsCopy = (ArrayList<Controlador>) results.values;
            notifyDataSetChanged();
        }
    }
}
