/*
 * Copies the source map, so later changes to it don't show here. AbstractMap builds the remaining
 * methods on that view.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/** A map that can't be changed once built, in the order its entries were put. */
public class ReadOnlyMap<K, V> extends AbstractMap<K, V> {
    private final Map<K, V> entries;

    ReadOnlyMap(Map<K, V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<>(entries));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }

    @Override
    public V get(Object key) {
        // Uses the hash lookup instead of AbstractMap's scan over entrySet.
        return entries.get(key);
    }
}
