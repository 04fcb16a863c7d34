/*
 * Memoizes a delegate Provider with double-checked locking, so after one successful call the
 * delegate is never run again.
 */
package unnamed;

/** A provider that asks its delegate once and then returns that instance to every caller. */
public final class DoubleCheck implements Provider {
    /**
     * A private sentinel rather than null, so a delegate that returns null is still cached.
     */
    private static final Object UNSET = new Object();

    private Provider delegate;
    private volatile Object instance = UNSET;

    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    public static Provider provider(Provider delegate) {
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNSET) {
            synchronized (this) {
                result = instance;
                if (result == UNSET) {
                    // If delegate.get throws, nothing is stored and the next call retries.
                    result = delegate.get();
                    instance = result;
                    delegate = null;
                }
            }
        }
        return result;
    }
}
