/*
 * Value key whose only state is one fixed string, the simple class name plus a constant suffix, so
 * all instances compare equal and share one hash.
 */
package unnamed;

public final class CacheKey {

    public final String cacheKey = ClassReflection.kClass(CacheKey.class).simpleName() + "-10.0,10.0,10.0,10.0";

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Objects of other classes never match, even when they hold an identical string.
        return (obj instanceof CacheKey) && this.cacheKey.equals(((CacheKey) obj).cacheKey);
    }

    @Override
    public final int hashCode() {
        return this.cacheKey.hashCode();
    }

    @Override
    public final String toString() {
        return ClassReflection.kClass(CacheKey.class).qualifiedName() + "(cacheKey=" + this.cacheKey + ")";
    }
}
