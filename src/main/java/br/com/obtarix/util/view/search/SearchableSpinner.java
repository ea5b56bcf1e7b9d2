/*
 * A spinner that opens a searchable list dialog when tapped, instead of its own dropdown. On
 * touch-up it refills _items with the display names of the adapter's Estado and Cidade entries and
 * shows the dialog. The dialog reports the chosen name back through onSearchableItemClicked, which
 * selects that name's index. _items is created once in init and passed to the dialog at creation,
 * and afterwards it is only cleared and refilled in place.
 */
package br.com.obtarix.util.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import br.com.obtarix.db.Cidade;
import br.com.obtarix.db.Estado;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends AppCompatSpinner implements View.OnTouchListener, SearchableListDialog.SearchableItem {
    public static final int NO_ITEM_SELECTED = -1;
    private SearchableListDialog _dialog;
    private Context _context;
    private List _items;

    public SearchableSpinner(Context context) {
        super(context);
        _context = context;
        init();
    }

    /**
     * The contents are replaced in place, so the list object passed to the dialog in init stays
     * the same.
     */
    public void setListObject(List<Object> _objects){
        _items.clear();
        _items.addAll(_objects);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        init();
    }

    public SearchableSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _context = context;
        init();
    }

    public Context getCContext() {
        return _context;
    }

    /**
     * Every constructor calls this, so the dialog and list exist before any touch arrives.
     */
    private void init() {
        _items = new ArrayList();
        _dialog = SearchableListDialog.newInstance(_items);
        _dialog.setOnSearchableItemClickListener(this);
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (_dialog.isAdded()) {
            // dialog already added (in a previous touch event most possibly)
            return true;
        }
        // Only touch-up with an adapter set opens the dialog; down and move events are consumed
        // without action, which also keeps the default dropdown from opening.
        if (event.getAction() == MotionEvent.ACTION_UP && getAdapter() != null) {
            _items.clear();

            // Adapter entries that are neither Estado nor Cidade are skipped. In that case an
            // index in _items can differ from the adapter position: for adapter [Estado A, other,
            // Estado B], "B" sits at index 1 but at position 2.
            for (int i = 0; i < getAdapter().getCount(); i++) {
                Object o = getAdapter().getItem(i);
                if (o instanceof Estado) {
                    Estado estado = (Estado) o;
                    _items.add(estado.getNome());
                } else if (o instanceof Cidade) {
                    Cidade cidade = (Cidade) o;
                    _items.add(cidade.getNome());
                }
            }
            // The fragment manager comes from the Activity found by unwrapping the view's context.
            _dialog.show(scanForActivity(getCContext()).getFragmentManager(), "TAG");
        }
        return true;
    }

    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        super.setAdapter(adapter);
    }

    @Override
    public void onSearchableItemClicked(Object item, int position) {
        // indexOf matches the first equal name, so duplicate names select the earliest one, and a
        // name not in the list gives -1.
        setSelection(_items.indexOf(item));
        setAdapter(getAdapter());
        setSelection(_items.indexOf(item));
    }

    public void setTitle(String strTitle) {
        _dialog.setTitle(strTitle);
    }

    public void setPositiveButton(String strPositiveButtonText) {
        _dialog.setPositiveButton(strPositiveButtonText);
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        _dialog.setPositiveButton(strPositiveButtonText, onClickListener);
    }

    public void setOnSearchTextChangedListener(SearchableListDialog.OnSearchTextChanged onSearchTextChangedListener) {
        _dialog.setOnSearchTextChangedListener(onSearchTextChangedListener);
    }

    /**
     * Walks down through ContextWrapper base contexts until it reaches an Activity, returning null
     * if the chain ends without one.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    @Override
    public int getSelectedItemPosition() {
        return super.getSelectedItemPosition();
    }

    @Override
    public Object getSelectedItem() {
        return super.getSelectedItem();
    }
}
