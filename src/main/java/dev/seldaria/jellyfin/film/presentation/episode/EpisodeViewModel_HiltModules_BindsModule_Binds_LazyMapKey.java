/*
 * Stores EpisodeViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.episode;

public final class EpisodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel";
}
