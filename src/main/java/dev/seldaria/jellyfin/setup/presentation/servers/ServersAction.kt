/*
 * The servers screen's actions; ServersViewModel acts only on OnServerClick and DeleteServer,
 * while the other actions just reload the list and call onDone.
 */
package dev.seldaria.jellyfin.setup.presentation.servers

/** What the servers screen asks for. */
sealed interface ServersAction {
    data class OnServerClick(val serverId: String) : ServersAction
    data class DeleteServer(val serverId: String) : ServersAction
    data class OnAddressesClick(val serverId: String) : ServersAction
    data object OnAddClick : ServersAction
    data object OnBackClick : ServersAction
}
