// Names under which the navigation entries use androidx.navigation3 where only Java may call it.
package unnamed;

import androidx.navigation3.runtime.NavEntryKt;

/**
 * navigation3's calls that Kotlin outside the library may not make.
 */
public final class NavigationNames {
    private NavigationNames() {
    }

    /** The content key navigation3 gives an entry of this key by default. */
    public static Object defaultContentKey(Object key) {
        // The Kotlin entryKey reaches navigation3 through this Java method. The key passes through
        // unchanged, and whatever the library derives comes back as Object.
        return NavEntryKt.defaultContentKey(key);
    }
}
