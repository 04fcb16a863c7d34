/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.library;

public final class LibraryViewModel_HiltModules$KeyModule {
    /** LibraryViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
