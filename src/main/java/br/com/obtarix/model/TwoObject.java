package br.com.obtarix.model;

/**
 * A pair of objects, e.g. a view holder and its Questionario, or a Questionario and its criterion.
 */
public class TwoObject<V1, V2> {

    private final V1 object1;
    private final V2 object2;

    public TwoObject(V1 object1, V2 object2) {
        this.object1 = object1;
        this.object2 = object2;
    }

    public V1 getObject1() {
        return object1;
    }

    public V2 getObject2() {
        return object2;
    }

    public V1 getV1() {
        return object1;
    }

    public V2 getV2() {
        return object2;
    }
}
