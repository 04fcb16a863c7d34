/*
 * Stores MovieViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.movie;

public final class MovieViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.movie.MovieViewModel";
}
