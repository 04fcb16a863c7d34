/*
 * Stores MediaViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.media;

public final class MediaViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.media.MediaViewModel";
}
