/*
 * Three events from the person screen: going back, going home, and opening one of the listed
 * items.
 */
package dev.seldaria.jellyfin.film.presentation.person

import dev.seldaria.jellyfin.models.FindroidItem

/** What the person screen does. */
sealed interface PersonAction {
    data object OnBackClick : PersonAction
    data object OnHomeClick : PersonAction
    data class OnItemClick(val item: FindroidItem) : PersonAction
}
