/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.episode;

public final class EpisodeViewModel_HiltModules$KeyModule {
    /** EpisodeViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
