/*
 * Stores SeasonViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.season;

public final class SeasonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel";
}
