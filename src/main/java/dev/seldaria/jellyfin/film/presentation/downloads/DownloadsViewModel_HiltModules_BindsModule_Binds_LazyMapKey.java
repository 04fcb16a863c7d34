/*
 * Stores DownloadsViewModel's full class name as text; a rename must update it.
 */
package dev.seldaria.jellyfin.film.presentation.downloads;

public final class DownloadsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.downloads.DownloadsViewModel";
}
