package dev.seldaria.jellyfin.core.presentation.dummy

import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import java.util.UUID

/** A server address for previews. */
val dummyServerAddress = ServerAddress(
    id = UUID.fromString("2b3c4d5e-0000-4000-8000-000000000002"),
    serverId = "0a1b2c3d4e5f",
    address = "http://server.example:8096",
)

/** A server for previews, reached at dummyServerAddress. */
val dummyServer = Server(
    id = "0a1b2c3d4e5f",
    name = "Living room",
    currentServerAddressId = dummyServerAddress.id,
    currentUserId = null,
)
