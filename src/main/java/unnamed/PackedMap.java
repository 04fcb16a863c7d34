/*
 * Builds read-only, insertion-ordered maps from a flat array of alternating keys and values.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Read-only maps built from alternating keys and values. */
public final class PackedMap {
    @SuppressWarnings("rawtypes")
    public static final ReadOnlyMap EMPTY = new ReadOnlyMap<>(Map.of());

    private PackedMap() {
    }

    /** The first size pairs of entries, key then value. */
    @SuppressWarnings("rawtypes")
    public static ReadOnlyMap create(int size, Object[] entries, Object unused) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < size; i++) {
            // Pair i sits at 2i and 2i+1: size 2 over [a, 1, b, 2, c] gives {a=1, b=2}. A repeated
            // key keeps the later value.
            map.put(entries[2 * i], entries[2 * i + 1]);
        }
        return new ReadOnlyMap<>(map);
    }
}
