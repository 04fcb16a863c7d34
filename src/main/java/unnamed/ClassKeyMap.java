/*
 * Wraps a map keyed by class-name strings and answers get and containsKey by looking up a Class
 * object's getName.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** A map keyed by class name that answers lookups by the class itself. */
public final class ClassKeyMap<V> extends AbstractMap<Class<?>, V> {
    private final Map<String, V> byName;

    public ClassKeyMap(Map<String, V> byName) {
        this.byName = byName;
    }

    @Override
    public V get(Object key) {
        // A non-Class key, null included, gives null. A nested class is looked up by its binary
        // name with $, such as java.util.Map$Entry.
        return key instanceof Class ? byName.get(((Class<?>) key).getName()) : null;
    }

    @Override
    public boolean containsKey(Object key) {
        return key instanceof Class && byName.containsKey(((Class<?>) key).getName());
    }

    @Override
    public Set<Entry<Class<?>, V>> entrySet() {
        // AbstractMap builds size, iteration, containsValue, equals, hashCode and toString on
        // entrySet, so those throw here too.
        throw new UnsupportedOperationException("entries are looked up by class only");
    }
}
