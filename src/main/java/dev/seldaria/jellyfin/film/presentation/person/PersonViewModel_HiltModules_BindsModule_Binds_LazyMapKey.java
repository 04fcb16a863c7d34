/*
 * Stores PersonViewModel's full class name as text; renames must update it.
 */
package dev.seldaria.jellyfin.film.presentation.person;

public final class PersonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.film.presentation.person.PersonViewModel";
}
