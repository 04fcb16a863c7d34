package unnamed;

/**
 * Adds and removes listeners for trim-memory callbacks.
 */
public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(TrimMemoryListener trimMemoryListener);

    void removeOnTrimMemoryListener(TrimMemoryListener trimMemoryListener);
}
