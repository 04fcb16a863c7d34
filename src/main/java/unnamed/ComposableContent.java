/*
 * Provides two null checks. checkNotNull returns its argument for chaining.
 * checkBuilderRequirement names the type, so a null String requirement reports "java.lang.String
 * must be set".
 */
package unnamed;

/** Checks the generated component makes on what it is handed. */
public final class ComposableContent {
    private ComposableContent() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> void checkBuilderRequirement(T requirement, Class<T> type) {
        if (requirement == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
