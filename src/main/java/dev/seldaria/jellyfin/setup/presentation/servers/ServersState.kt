package dev.seldaria.jellyfin.setup.presentation.servers

import dev.seldaria.jellyfin.models.ServerWithAddresses

/** What the servers screen shows: the saved servers with their addresses. */
data class ServersState(
    val servers: List<ServerWithAddresses> = emptyList(),
)
