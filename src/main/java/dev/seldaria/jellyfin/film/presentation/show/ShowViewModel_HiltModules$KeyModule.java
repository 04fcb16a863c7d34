/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.show;

public final class ShowViewModel_HiltModules$KeyModule {
    /** ShowViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
