package dev.seldaria.jellyfin.film.presentation.home;

public final class HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.home.HomeViewModel";
}
