package br.com.obtarix.pesquisa.view.promo.model;

/**
 * A question and its answer text, shown as one line of a grouped answer list.
 */
public class KeyGroup {

    private String key;
    private String value;

    public KeyGroup() {
    }

    public KeyGroup(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
