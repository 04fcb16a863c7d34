package dev.seldaria.jellyfin.setup.presentation.addserver

import org.jellyfin.sdk.model.api.ServerDiscoveryInfo

/** What the add-server screen shows: the servers found on the network, a connection under way, the last error. */
data class AddServerState(
    val discoveredServers: List<ServerDiscoveryInfo> = emptyList(),
    val isLoading: Boolean = false,
    val error: Int? = null,
)
