/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.search;

public final class SearchViewModel_HiltModules$KeyModule {
    /** SearchViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
