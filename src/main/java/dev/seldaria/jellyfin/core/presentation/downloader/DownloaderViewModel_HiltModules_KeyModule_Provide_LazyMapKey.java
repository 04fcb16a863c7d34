/*
 * Holds the same class name as the Binds key, as text; renaming the class means updating both.
 */
package dev.seldaria.jellyfin.core.presentation.downloader;

public final class DownloaderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.core.presentation.downloader.DownloaderViewModel";
}
