/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.movie;

public final class MovieViewModel_HiltModules$KeyModule {
    /** MovieViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
