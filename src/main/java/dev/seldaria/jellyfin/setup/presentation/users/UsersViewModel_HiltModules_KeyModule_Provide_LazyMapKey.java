/*
 * The same class name keys the KeyModule's flag in the lazy map.
 */
package dev.seldaria.jellyfin.setup.presentation.users;

public final class UsersViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName = "dev.seldaria.jellyfin.setup.presentation.users.UsersViewModel";
}
