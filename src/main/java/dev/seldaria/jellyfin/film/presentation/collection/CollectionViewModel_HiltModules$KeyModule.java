/*
 * A stateless holder whose one static method returns true on every call.
 */
package dev.seldaria.jellyfin.film.presentation.collection;

public final class CollectionViewModel_HiltModules$KeyModule {
    /** CollectionViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
