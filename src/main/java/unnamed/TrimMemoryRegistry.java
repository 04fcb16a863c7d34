/*
 * Adds and removes trim-memory listeners, each a Consumer that receives an Integer.
 */
package unnamed;

import androidx.core.util.Consumer;

public interface TrimMemoryRegistry {
    void addOnTrimMemoryListener(Consumer<Integer> trimMemoryListener);

    void removeOnTrimMemoryListener(Consumer<Integer> trimMemoryListener);
}
