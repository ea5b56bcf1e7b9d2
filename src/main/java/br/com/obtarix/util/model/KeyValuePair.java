package br.com.obtarix.util.model;

import java.util.Objects;

public class KeyValuePair<T1, T2> {

    /**
     * KeyValuePair.
     *
     * @param key
     * @param value
     */
    public KeyValuePair(T1 key, T2 value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Replace both key and value.
     *
     * @param key
     * @param value
     */
    public void add(T1 key, T2 value) {
        this.key = key;
        this.value = value;
    }

    private T1 key;
    private T2 value;

    /**
     * Get Key.
     *
     * @return Object
     */
    public T1 getKey() {
        return key;
    }

    /**
     * Set Key.
     *
     * @param key
     */
    public void setKey(T1 key) {
        this.key = key;
    }

    /**
     * Get value.
     *
     * @return Object
     */
    public T2 getValue() {
        return value;
    }

    /**
     * Set value.
     *
     * @param value
     */
    public void setValue(T2 value) {
        this.value = value;
    }

    /**
     * Equality uses both key and value. Changing either through add, setKey or setValue after
     * storing the pair in a hash-based collection breaks lookups there.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance never equals a plain KeyValuePair with the
        // same contents.
        if (o == null || getClass() != o.getClass()) return false;
        KeyValuePair<?, ?> that = (KeyValuePair<?, ?>) o;
        return Objects.equals(key, that.key) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, value);
    }

    @Override
    public String toString() {
        // Only the value is rendered, not the key. A null value throws NullPointerException here.
        return this.value.toString();
    }
}
