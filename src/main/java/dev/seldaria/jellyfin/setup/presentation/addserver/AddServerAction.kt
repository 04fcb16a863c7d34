/*
 * The add-server screen's actions; only OnConnectClick does any work in AddServerViewModel.
 */
package dev.seldaria.jellyfin.setup.presentation.addserver

/** What the add-server screen asks for. */
sealed interface AddServerAction {
    data class OnConnectClick(val address: String) : AddServerAction
    data object OnBackClick : AddServerAction
}
