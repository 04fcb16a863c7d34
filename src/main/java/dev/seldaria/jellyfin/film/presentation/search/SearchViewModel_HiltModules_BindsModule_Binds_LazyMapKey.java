/*
 * Stores SearchViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.search;

public final class SearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.search.SearchViewModel";
}
