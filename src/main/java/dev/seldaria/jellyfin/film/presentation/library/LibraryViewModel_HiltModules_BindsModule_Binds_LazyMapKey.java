/*
 * Stores LibraryViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.library;

public final class LibraryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.library.LibraryViewModel";
}
