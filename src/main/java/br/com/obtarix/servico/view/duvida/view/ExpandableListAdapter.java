/*
 * Supplies an ExpandableListView from a list of group titles and a map from each title to its
 * DuvidaFrequente entries. Each group position is resolved by taking the title at that position
 * and looking it up in the map. Group order follows expandableListTitle; the map's own order plays
 * no part. Rows use the platform's simple_expandable_list_item layouts and reuse convertView when
 * one is given.
 */
package br.com.obtarix.servico.view.duvida.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import br.com.obtarix.db.DuvidaFrequente;

import java.util.HashMap;
import java.util.List;

/**
 * Subjects as groups and their questions as children; a child shows the question title and its
 * answer.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final List<String> expandableListTitle;
    /**
     * The map keys must equal the strings in expandableListTitle. A title with no entry shows as a
     * group with no children.
     */
    private final HashMap<String, List<DuvidaFrequente>> expandableListDetail;

    public ExpandableListAdapter(Context context, List<String> expandableListTitle,
                                 HashMap<String, List<DuvidaFrequente>> expandableListDetail) {
        this.context = context;
        this.expandableListTitle = expandableListTitle;
        this.expandableListDetail = expandableListDetail;
    }

    /**
     * Example: titles ["A","B"] with a map holding only "A" make children(1) the empty list, so
     * getChildrenCount(1) is 0 instead of a NullPointerException.
     */
    private List<DuvidaFrequente> children(int groupPosition) {
        List<DuvidaFrequente> list = expandableListDetail.get(expandableListTitle.get(groupPosition));
        return list == null ? java.util.Collections.<DuvidaFrequente>emptyList() : list;
    }

    @Override
    public int getGroupCount() {
        return expandableListTitle.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return children(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return expandableListTitle.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return children(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so child ids repeat across groups; hasStableIds returning false
        // tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A row is inflated only when none is recycled, but its text is set on every call so that
        // reused rows show the current group.
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText((String) getGroup(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
        // The cast holds because getChild returns elements of the map's List<DuvidaFrequente>.
        DuvidaFrequente duvidaFrequente = (DuvidaFrequente) getChild(groupPosition, childPosition);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(duvidaFrequente.getTitulo());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(duvidaFrequente.getDescricao());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child click listeners on the list receive taps.
        return true;
    }
}
