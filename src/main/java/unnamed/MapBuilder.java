/*
 * Collects entries in insertion order for build to copy into a ReadOnlyMap. put returns the
 * builder, so calls chain.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Builds a read-only map; a key put twice is an error. */
public final class MapBuilder {
    private final Map<Object, Object> entries;

    public MapBuilder(int expectedSize) {
        entries = new LinkedHashMap<>(expectedSize);
    }

    public MapBuilder put(Object key, Object value) {
        CollectionChecks.checkEntryNotNull(key, value);
        if (entries.put(key, value) != null) {
            throw new IllegalArgumentException("duplicate key: " + key);
        }
        return this;
    }

    @SuppressWarnings("rawtypes")
    public ReadOnlyMap build(boolean unused) {
        return new ReadOnlyMap<>(entries);
    }
}
