/*
 * Shows a list of key/value pairs, one per row, as a single styled line. Each line has the key and
 * a colon in bold black, a space, then the value in gray, with a dash in place of an empty value.
 * The pairs come from the constructor or setItemList, and onBindViewHolder formats them through
 * the UtilPresenter given at construction.
 */
package br.com.obtarix.pesquisa.view.questionnaire.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.obtarix.R;
import br.com.obtarix.util.model.KeyValuePair;
import br.com.obtarix.util.presenter.UtilPresenter;

import java.util.List;

public class RecyclerViewAdapterResultadoBuscaCEP extends RecyclerView.Adapter<RecyclerViewAdapterResultadoBuscaCEP.ViewHolder> {

    /**
     * Exposed through getContext; inflation instead takes its inflater from the parent view's
     * context.
     */
    private Context context;
    private UtilPresenter presenter;
    private List<KeyValuePair> keyValuePairs;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterResultadoBuscaCEP(Context context, UtilPresenter presenter, List<KeyValuePair> keyValuePairs) {
        this.context = context;
        this.presenter = presenter;
        this.keyValuePairs = keyValuePairs;
    }

    public UtilPresenter getPresenterUtil() {
        return presenter;
    }

    public Context getContext() {
        return context;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    /**
     * The position parameter is in fact the view type and is unused; all rows share one layout,
     * inflated unattached.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_recycler_adapter_resultado_busca_cep, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        KeyValuePair keyValuePair = keyValuePairs.get(position);

        // Joins three pieces through contact: key plus colon in black bold, UtilPresenter.SPACE,
        // and the value in gray normal, both at the 1.3f factor. For example, key CEP with an
        // empty value gives a bold CEP: followed by a gray dash.
        CharSequence campos = getPresenterUtil().contact(new CharSequence[]{
                getPresenterUtil().messageStyle(keyValuePair.getKey().toString() + ":", Color.BLACK, Typeface.BOLD, 1.3f),
                UtilPresenter.SPACE,
                getPresenterUtil().messageStyle(!keyValuePair.getValue().toString().isEmpty() ? keyValuePair.getValue().toString() : " - ", Color.GRAY, Typeface.NORMAL, 1.3f)
        });

        viewHolder._app_compat_text_view_dados.setText(campos);
    }

    @Override
    public int getItemCount() {
        // One row per pair in the current list.
        return keyValuePairs.size();
    }

    /**
     * Swaps the list reference that getItemCount and onBindViewHolder read.
     */
    public void setItemList(List<KeyValuePair> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    public interface OnItemSelection {
        void onSelection(Object item);
    }

    /**
     * Looks up the row's views once at inflation, so binding only sets text on the dados view.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout _agenda_search_ll;
        private LinearLayout _add_ll;
        private AppCompatImageView _add_icon;
        private AppCompatTextView _app_compat_text_view_dados;

        public  ViewHolder (View view) {
            super(view);

            _agenda_search_ll = (LinearLayout) view.findViewById(R.id.item_recycler_adapter_agenda_search_ll);
            _add_ll = (LinearLayout) view.findViewById(R.id.item_recycler_adapter_agenda_search_view_add_ll);
            _add_icon = (AppCompatImageView) view.findViewById(R.id.item_recycler_adapter_agenda_search_view_add_icon);
            _app_compat_text_view_dados = (AppCompatTextView) view.findViewById(R.id.item_recycler_adapter_agenda_search_view_dados);
        }
    }
}
