package br.com.obtarix.util.view.holder;

/**
 * Payload of the tree's nodes: IconTreeItem carries the node's object (o), which the node
 * view holders (HeaderHolder, ItemHolder, SubHolder) cast to their type.
 */
public class IconTreeItemHolder {

    public static class IconTreeItem {
        public Object o;

        public IconTreeItem(Object o) {
            this.o = o;
        }
    }
}
