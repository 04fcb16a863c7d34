/*
 * Hands each delegate to DoubleCheck.provider, so these bindings cache exactly as DoubleCheck's
 * do.
 */
package unnamed;

/** Caching for bindings that need no lock of their own: the same one instance as DoubleCheck. */
public final class ProviderWrapper {
    private ProviderWrapper() {
    }

    public static Provider create(Provider delegate) {
        return DoubleCheck.provider(delegate);
    }
}
