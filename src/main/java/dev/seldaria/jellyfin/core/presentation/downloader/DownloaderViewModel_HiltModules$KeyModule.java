/*
 * A constant marker: provide takes no input and always returns true.
 */
package dev.seldaria.jellyfin.core.presentation.downloader;

public final class DownloaderViewModel_HiltModules$KeyModule {
    /** DownloaderViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
