/*
 * Menus are created only through Builder, whose build numbers the added views by order into Items,
 * copies the listener and, when a layout was attached, links menu and layout both ways through
 * setMenu. The layout then routes each item tap back through onItemClick to the listener. expand
 * and collapse here only forward to that layout and do nothing when none was attached.
 */
package br.com.obtarix.util.view.menu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a FilterMenuLayout and the listener told when one is tapped or the menu opens/closes.
 */
public class FilterMenu {

    private final List<Item> items = new ArrayList<>();
    private FilterMenuLayout menuLayout;
    private OnMenuChangeListener listener;

    /**
     * Private, so Builder is the only way to create a menu.
     */
    private FilterMenu() {
    }

    /**
     * Returns the live list; changes made after build do not reach the views already placed in the
     * layout.
     */
    public List<Item> getItems() {
        return items;
    }

    public OnMenuChangeListener getListener() {
        return listener;
    }

    public void expand(boolean animate) {
        if (menuLayout != null) menuLayout.expand(animate);
    }

    public void collapse(boolean animate) {
        if (menuLayout != null) menuLayout.collapse(animate);
    }

    void onItemClick(Item item) {
        // Reports the item's view and its zero-based build-order position, e.g. the third added
        // view reports 2.
        if (listener != null) listener.onMenuItemClick(item.getView(), item.getPosition());
    }

    public interface OnMenuChangeListener {
        void onMenuItemClick(View view, int position);

        void onMenuCollapse();

        void onMenuExpand();
    }

    /**
     * One menu entry: its view and position.
     */
    public static class Item {
        private final View view;
        private final int position;

        Item(View view, int position) {
            this.view = view;
            this.position = position;
        }

        public View getView() {
            return view;
        }

        public int getPosition() {
            return position;
        }
    }

    public static class Builder {
        private final Context context;
        private final List<View> views = new ArrayList<>();
        private FilterMenuLayout layout;
        private OnMenuChangeListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder addItem(View view) {
            views.add(view);
            return this;
        }

        public Builder attach(FilterMenuLayout layout) {
            this.layout = layout;
            return this;
        }

        public Builder withListener(OnMenuChangeListener listener) {
            this.listener = listener;
            return this;
        }

        public FilterMenu build() {
            FilterMenu menu = new FilterMenu();
            menu.listener = listener;
            // Positions follow the order of addItem calls, starting at 0.
            for (int i = 0; i < views.size(); i++) menu.items.add(new Item(views.get(i), i));
            if (layout != null) {
                menu.menuLayout = layout;
                // Runs after the items are filled in, since setMenu reads them at once to place
                // their views.
                layout.setMenu(menu);
            }
            return menu;
        }
    }
}
