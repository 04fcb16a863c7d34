/*
 * Casts owner to GeneratedComponent and its component to entryPoint, so either mismatch throws
 * ClassCastException.
 */
package unnamed;

public final class EntryPoints {
    private EntryPoints() {
    }

    /** The owner's generated component, seen through one of the entry-point interfaces it implements. */
    public static <T> T get(Object owner, Class<T> entryPoint) {
        return entryPoint.cast(((GeneratedComponent) owner).generatedComponent());
    }
}
