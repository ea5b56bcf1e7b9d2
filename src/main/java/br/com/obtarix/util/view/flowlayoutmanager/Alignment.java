/*
 * Lists the two horizontal alignments, LEFT and RIGHT, for the flow layout.
 */
package br.com.obtarix.util.view.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT
}
