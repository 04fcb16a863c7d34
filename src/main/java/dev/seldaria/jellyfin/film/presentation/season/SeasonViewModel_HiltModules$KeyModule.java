/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.season;

public final class SeasonViewModel_HiltModules$KeyModule {
    /** SeasonViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
