/*
 * Stores MediaViewModel's full class name as text; moves must update it.
 */
package dev.seldaria.jellyfin.film.presentation.media;

public final class MediaViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.media.MediaViewModel";
}
