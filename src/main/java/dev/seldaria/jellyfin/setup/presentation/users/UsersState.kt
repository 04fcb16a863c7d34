package dev.seldaria.jellyfin.setup.presentation.users

import dev.seldaria.jellyfin.models.User

/**
 * What the users screen shows: the users saved for the current server, the users the server lists
 * publicly, and the server's name.
 */
data class UsersState(
    val users: List<User> = emptyList(),
    val publicUsers: List<User> = emptyList(),
    val serverName: String? = null,
) {
    /** The form compiled callers use for default arguments: a set bit of mask takes that parameter's default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(users: List<User>, publicUsers: List<User>, serverName: String?, mask: Int, marker: Nothing?) : this(
        if (mask and 1 != 0) emptyList() else users,
        if (mask and 2 != 0) emptyList() else publicUsers,
        if (mask and 4 != 0) null else serverName,
    )
}
