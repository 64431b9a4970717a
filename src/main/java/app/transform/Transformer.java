/*
 * Takes a Supplier and returns an object the implementation derives from it.
 */
package app.transform;

public interface Transformer {
    Object transform(Supplier supplier);

    interface Supplier {
        Object get();
    }
}
