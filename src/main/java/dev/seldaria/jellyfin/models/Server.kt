/*
 * Plain data models of known servers, their addresses and users, plus three groupings of a server
 * with the records loaded alongside it. A server points at its current address and user by id
 * only, while the groupings carry the matching records themselves.
 */
package dev.seldaria.jellyfin.models

import java.util.UUID

/**
 * A media server the app knows, with the address and the user it currently uses.
 */
data class Server(
    val id: String,
    val name: String,
    val currentServerAddressId: UUID?,
    val currentUserId: UUID?,
)

/**
 * One of the addresses a server can be reached at.
 */
data class ServerAddress(
    val id: UUID,
    val serverId: String,
    val address: String,
)

/**
 * A user signed in on a server; the access token is null until the user has logged in.
 */
data class User(
    val id: UUID,
    val name: String,
    val serverId: String,
    val accessToken: String? = null,
) {
    /** The form compiled callers use for the default argument: bit 8 of mask takes accessToken's default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(id: UUID, name: String, serverId: String, accessToken: String?, mask: Int, marker: Nothing?) :
        this(id, name, serverId, if (mask and 8 != 0) null else accessToken)
}

/**
 * A server with its addresses and, where it is loaded, its current user.
 */
data class ServerWithAddresses(
    val server: Server,
    val addresses: List<ServerAddress>,
    val user: User? = null,
)

/**
 * A server with all of its addresses and all of its users, not only the current one.
 */
data class ServerWithAddressesAndUsers(
    val server: Server,
    val addresses: List<ServerAddress>,
    val users: List<User>,
)

/**
 * A server paired with a single address and a single user, either of which may be null.
 */
data class ServerWithAddressAndUser(
    val server: Server,
    val address: ServerAddress?,
    val user: User?,
)
