package dev.seldaria.jellyfin.film.presentation.home;

public final class HomeViewModel_HiltModules$KeyModule {
    /** HomeViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
