/*
 * Each get returns the binding's instance; implementations decide whether it is shared.
 */
package unnamed;

/** Supplies one binding of the dependency graph. */
public interface Provider {
    Object get();
}
