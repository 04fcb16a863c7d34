/*
 * Stores SeasonViewModel's full class name as text; moves must update it.
 */
package dev.seldaria.jellyfin.film.presentation.season;

public final class SeasonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.season.SeasonViewModel";
}
