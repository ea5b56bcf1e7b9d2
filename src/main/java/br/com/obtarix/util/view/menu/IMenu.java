/*
 * Contract for a menu bound to a FilterMenuLayout that expands, collapses or toggles, optionally
 * animated.
 */
package br.com.obtarix.util.view.menu;

public interface IMenu {

    void setMenuLayout(FilterMenuLayout menuLayout);

    void expand(boolean animate);

    void collapse(boolean animate);

    void toggle(boolean animate);
}
