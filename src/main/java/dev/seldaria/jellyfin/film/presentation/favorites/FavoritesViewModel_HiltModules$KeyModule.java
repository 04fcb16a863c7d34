/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.favorites;

public final class FavoritesViewModel_HiltModules$KeyModule {
    /** FavoritesViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
