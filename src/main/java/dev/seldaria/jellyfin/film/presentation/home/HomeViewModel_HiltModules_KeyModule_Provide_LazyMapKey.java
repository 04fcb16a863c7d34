package dev.seldaria.jellyfin.film.presentation.home;

public final class HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.home.HomeViewModel";
}
