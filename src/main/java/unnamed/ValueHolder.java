/*
 * Holds one KeyedComposable, fixed at construction.
 */
package unnamed;

public final class ValueHolder {

    public final KeyedComposable content;

    public ValueHolder(KeyedComposable value) {
        this.content = value;
    }
}
