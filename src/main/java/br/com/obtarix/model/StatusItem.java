/*
 * Immutable pair of a display text and an arbitrary object, both set once in the constructor;
 * either may be null.
 */
package br.com.obtarix.model;

/**
 * A description with the object it belongs to.
 */
public class StatusItem {

    private final String description;
    private final Object object;

    public StatusItem(String description, Object object) {
        this.description = description;
        this.object = object;
    }

    public String getDescription() {
        return description;
    }

    public Object getObject() {
        return object;
    }
}
