/*
 * Stores EpisodeViewModel's full class name as text; moves must update it.
 */
package dev.seldaria.jellyfin.film.presentation.episode;

public final class EpisodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.episode.EpisodeViewModel";
}
