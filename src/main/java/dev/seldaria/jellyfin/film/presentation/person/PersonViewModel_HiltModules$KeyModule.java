/*
 * A stateless holder whose one static method returns true every time.
 */
package dev.seldaria.jellyfin.film.presentation.person;

public final class PersonViewModel_HiltModules$KeyModule {
    /** PersonViewModel is built by the dependency graph. */
    public static boolean provide() {
        return true;
    }
}
