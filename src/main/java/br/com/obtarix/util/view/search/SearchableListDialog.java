/*
 * newInstance creates it with the item list, the setters configure it, and the caller shows it.
 * onCreateDialog then builds a search box over a list bound to an ArrayAdapter on those items.
 * Each text change goes through onQueryTextChange, which filters the adapter and passes the text
 * on to the optional listener. A tap looks the item up in the adapter, reports it and closes the
 * dialog.
 */
package br.com.obtarix.util.view.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import java.util.List;

/**
 * Dialog listing the spinner's items with a search box that filters them; a tap reports the item.
 */
public class SearchableListDialog extends DialogFragment implements SearchView.OnQueryTextListener {

    /**
     * A raw List, so any element type can be shown; the adapter displays each element's toString.
     */
    private List items;
    private ArrayAdapter<Object> listAdapter;
    private SearchableItem searchableItem;
    private OnSearchTextChanged onSearchTextChanged;
    private String strTitle;
    private String strPositiveButtonText;
    private DialogInterface.OnClickListener onClickListener;

    public SearchableListDialog() {
    }

    public static SearchableListDialog newInstance(List items) {
        SearchableListDialog dialog = new SearchableListDialog();
        // Kept by reference only and never put in the fragment's arguments, which is why a
        // recreated instance finds it null.
        dialog.items = items;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (rotation, restored process) it has neither the spinner's items
        // nor its listener, so it closes; a tap on the spinner opens the spinner's own dialog again.
        if (items == null) dismiss();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        SearchView searchView = new SearchView(getActivity());
        searchView.setIconifiedByDefault(false);
        searchView.setOnQueryTextListener(this);
        root.addView(searchView);
        ListView listView = new ListView(getActivity());
        // Built from the current items field on each dialog creation; the listener below reads the
        // adapter, not the list.
        listAdapter = new ArrayAdapter<Object>(getActivity(), android.R.layout.simple_list_item_1, items);
        listView.setAdapter(listAdapter);
        listView.setTextFilterEnabled(true);
        // position counts within the currently filtered list: if a filter leaves two items,
        // tapping the second gives that item and position 1, not its place in the full list.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The raw SearchableItem type lets the adapter's Object item be passed in for any T.
            if (searchableItem != null) searchableItem.onSearchableItemClicked(listAdapter.getItem(position), position);
            dismiss();
        });
        root.addView(listView);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(root);
        // Defaults apply when the setter was not called; setters called after the dialog is
        // created do not change it.
        builder.setTitle(strTitle == null ? "Selecione" : strTitle);
        // With a null listener the button only closes the dialog.
        builder.setPositiveButton(strPositiveButtonText == null ? "Fechar" : strPositiveButtonText, onClickListener);
        return builder.create();
    }

    public void setTitle(String strTitle) {
        this.strTitle = strTitle;
    }

    public void setPositiveButton(String strPositiveButtonText) {
        this.strPositiveButtonText = strPositiveButtonText;
    }

    public void setPositiveButton(String strPositiveButtonText, DialogInterface.OnClickListener onClickListener) {
        this.strPositiveButtonText = strPositiveButtonText;
        this.onClickListener = onClickListener;
    }

    public void setOnSearchableItemClickListener(SearchableItem searchableItem) {
        this.searchableItem = searchableItem;
    }

    public void setOnSearchTextChangedListener(OnSearchTextChanged onSearchTextChanged) {
        this.onSearchTextChanged = onSearchTextChanged;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // false leaves a submit to SearchView's default handling, since filtering already runs on
        // every change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The filter runs off the main thread and updates the list when it finishes.
        if (listAdapter != null) listAdapter.getFilter().filter(newText);
        if (onSearchTextChanged != null) onSearchTextChanged.onSearchTextChanged(newText);
        // true marks the text change as handled.
        return true;
    }

    public interface SearchableItem<T> {
        void onSearchableItemClicked(T item, int position);
    }

    public interface OnSearchTextChanged {
        void onSearchTextChanged(String strText);
    }
}
