package dev.seldaria.jellyfin.setup.presentation.addresses

import dev.seldaria.jellyfin.models.ServerAddress
import java.util.UUID

/** What the server-addresses screen shows: the server's addresses and which one is current. */
data class ServerAddressesState(
    val addresses: List<ServerAddress> = emptyList(),
    val currentAddressId: UUID? = null,
)
