/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.media;

public final class MediaViewModel_HiltModules$KeyModule {
    /** MediaViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
