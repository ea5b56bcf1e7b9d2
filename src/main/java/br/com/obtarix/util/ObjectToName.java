package br.com.obtarix.util;

import java.util.List;

/**
 * A list of objects together with the names shown for them, index by index.
 */
public class ObjectToName {

    private List<?> objects;
    private List<String> strings;

    public ObjectToName() {
    }

    public List<?> getObjects() {
        return objects;
    }

    public void setObjects(List<?> objects) {
        this.objects = objects;
    }

    public List<String> getStrings() {
        return strings;
    }

    public void setStrings(List<String> strings) {
        this.strings = strings;
    }
}
