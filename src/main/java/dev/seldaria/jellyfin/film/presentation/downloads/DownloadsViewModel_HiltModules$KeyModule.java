/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.downloads;

public final class DownloadsViewModel_HiltModules$KeyModule {
    /** DownloadsViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
