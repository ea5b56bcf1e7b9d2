/*
 * Lists the reasons for a missed visit as single-choice rows of a ListView, each showing the
 * reason's name. Rows are recycled through convertView, and each bind attaches a fresh click
 * listener that checks the row in the ListView and hands the reason to the listener set with
 * setOnItemSelection, when there is one.
 */
package br.com.obtarix.business.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import java.util.List;

import br.com.obtarix.db.TipoAgendaJustificativa;
import br.com.obtarix.util.presenter.UtilPresenter;

/**
 * Reasons for a missed visit, shown in a single-choice ListView. A tap reports the reason through
 * OnItemSelection.
 */
public class RecyclerViewAdapterMotivoItem extends BaseAdapter {

    /**
     * Called with the tapped TipoAgendaJustificativa; the receiver casts the Object itself.
     */
    public interface OnItemSelection {
        void onSelection(Object object);
    }

    private final Context context;
    private final UtilPresenter presenterUtil;
    private final List<TipoAgendaJustificativa> tipoAgendaJustificativas;
    private OnItemSelection onItemSelection;

    public RecyclerViewAdapterMotivoItem(Context context, UtilPresenter presenterUtil, List<TipoAgendaJustificativa> tipoAgendaJustificativas) {
        this.context = context;
        this.presenterUtil = presenterUtil;
        this.tipoAgendaJustificativas = tipoAgendaJustificativas;
    }

    public void setOnItemSelection(OnItemSelection onItemSelection) {
        this.onItemSelection = onItemSelection;
    }

    @Override
    public int getCount() {
        // The list must not be null; it is read directly at every count and getItem call.
        return tipoAgendaJustificativas.size();
    }

    @Override
    public TipoAgendaJustificativa getItem(int position) {
        return tipoAgendaJustificativas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the row, not the reason, if the list
        // changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // The platform single-choice layout holds a CheckedTextView with id text1, which the
            // cast below relies on.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        }
        CheckedTextView textView = (CheckedTextView) convertView.findViewById(android.R.id.text1);
        final TipoAgendaJustificativa tipoAgendaJustificativa = getItem(position);
        textView.setText(tipoAgendaJustificativa.getNome());
        // Set again on every bind so a recycled row reports its current position and reason, not
        // those of the row it first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ListView keeps the single choice; the tap is reported to the caller.
                if (parent instanceof android.widget.ListView) {
                    android.widget.ListView listView = (android.widget.ListView) parent;
                    // ListView positions count header views, so the adapter position is shifted by
                    // them; with two headers, row 0 is checked at position 2.
                    int headers = listView.getHeaderViewsCount();
                    listView.setItemChecked(position + headers, true);
                }
                if (onItemSelection != null) {
                    onItemSelection.onSelection(tipoAgendaJustificativa);
                }
            }
        });
        return convertView;
    }
}
