/*
 * Stores FavoritesViewModel's full class name as text; a move must update it.
 */
package dev.seldaria.jellyfin.film.presentation.favorites;

public final class FavoritesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel";
}
