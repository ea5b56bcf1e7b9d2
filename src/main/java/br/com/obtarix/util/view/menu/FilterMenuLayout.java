/*
 * The constructor builds two children: a vertical column for the items, hidden at first, and a
 * 56dp oval button at the bottom-end that switches between expand and collapse. FilterMenu.Builder
 * hands the menu over through setMenu, which moves each item's view into the column and wires its
 * click back to the menu. expand and collapse set the flag, the column's visibility and the button
 * colour, then tell the menu's listener. The colour setters repaint the button only when the new
 * colour belongs to the current state.
 */
package br.com.obtarix.util.view.menu;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Expandable menu: a round button that shows or hides the FilterMenu's item views above it.
 */
public class FilterMenuLayout extends FrameLayout {

    private final LinearLayout itemsLayout;
    private final ImageView button;
    /**
     * One drawable kept as a field so expand, collapse and the colour setters can repaint the
     * button in place.
     */
    private final GradientDrawable buttonBackground = new GradientDrawable();
    private FilterMenu menu;
    private boolean expanded;
    private int primaryDarkColor = 0xFF303F9F;
    private int primaryColor = 0xFF3F51B5;

    public FilterMenuLayout(Context context) {
        this(context, null);
    }

    public FilterMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        itemsLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        itemsLayout.setVisibility(GONE);
        LayoutParams itemsParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        // 64dp keeps the column clear of the 56dp button, with 8dp between them.
        itemsParams.bottomMargin = (int) (64 * density);
        addView(itemsLayout, itemsParams);

        button = new ImageView(context);
        buttonBackground.setShape(GradientDrawable.OVAL);
        buttonBackground.setColor(primaryColor);
        button.setBackground(buttonBackground);
        button.setImageResource(android.R.drawable.ic_input_add);
        button.setScaleType(ImageView.ScaleType.CENTER);
        int size = (int) (56 * density);
        // Added after the column, so it draws on top where they overlap.
        addView(button, new LayoutParams(size, size, Gravity.BOTTOM | Gravity.END));
        button.setOnClickListener(v -> {
            if (expanded) collapse(true);
            else expand(true);
        });
    }

    void setMenu(FilterMenu menu) {
        this.menu = menu;
        // Clears earlier item views, so a second setMenu replaces the list instead of adding to
        // it.
        itemsLayout.removeAllViews();
        for (final FilterMenu.Item item : menu.getItems()) {
            View view = item.getView();
            // A view can have only one parent, and addView throws if it already has one, so it is
            // detached from any earlier parent first.
            if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
            // Reads this.menu at click time, which is the menu set by this call until another
            // setMenu.
            view.setOnClickListener(v -> this.menu.onItemClick(item));
            itemsLayout.addView(view);
        }
    }

    public FilterMenu getMenu() {
        return menu;
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Notifies the listener on every call, even when already expanded.
     */
    public void expand(boolean animate) {
        expanded = true;
        itemsLayout.setVisibility(VISIBLE);
        buttonBackground.setColor(primaryDarkColor);
        if (menu != null && menu.getListener() != null) menu.getListener().onMenuExpand();
    }

    public void collapse(boolean animate) {
        expanded = false;
        itemsLayout.setVisibility(GONE);
        buttonBackground.setColor(primaryColor);
        if (menu != null && menu.getListener() != null) menu.getListener().onMenuCollapse();
    }

    public void setPrimaryColor(int color) {
        this.primaryColor = color;
        // Applies at once only while collapsed, the state that shows this colour; otherwise the
        // next collapse uses it.
        if (!expanded) buttonBackground.setColor(color);
    }

    public void setPrimaryDarkColor(int color) {
        this.primaryDarkColor = color;
        if (expanded) buttonBackground.setColor(color);
    }
}
