/*
 * Stores FavoritesViewModel's full class name as text; a rename must update it.
 */
package dev.seldaria.jellyfin.film.presentation.favorites;

public final class FavoritesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.favorites.FavoritesViewModel";
}
