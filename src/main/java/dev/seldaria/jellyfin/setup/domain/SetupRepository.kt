package dev.seldaria.jellyfin.setup.domain

import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerWithAddresses
import dev.seldaria.jellyfin.models.User
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import org.jellyfin.sdk.model.api.QuickConnectResult
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo

/** What the setup screens do with servers, addresses and users. */
interface SetupRepository {
    suspend fun getServers(): List<ServerWithAddresses>

    suspend fun deleteServer(serverId: String)

    /** Makes the server current; its users come next. */
    suspend fun setCurrentServer(serverId: String)

    /** Connects to the address, saves the server and the address and makes the server current. */
    suspend fun addServer(address: String)

    /** The servers on the local network that answer the discovery message, as they answer. */
    fun discoverServers(): Flow<ServerDiscoveryInfo>

    /** The current server, as adding it saved it. */
    suspend fun getCurrentServer(): Server?

    suspend fun getUsers(): List<User>

    /** The users the current server lists publicly. */
    suspend fun getPublicUsers(): List<User>

    suspend fun deleteUser(userId: UUID)

    suspend fun setCurrentUser(userId: UUID)

    /** Signs in on the current server and makes the user current. */
    suspend fun login(username: String, password: String)

    /**
     * LoginViewModel treats a failure here as Quick Connect being off.
     */
    suspend fun isQuickConnectEnabled(): Boolean

    /**
     * The result's code is shown to the user, and its secret is what getQuickConnectState and
     * loginWithSecret take.
     */
    suspend fun initiateQuickConnect(): QuickConnectResult

    suspend fun getQuickConnectState(secret: String): QuickConnectResult

    /** Signs in with an authorized Quick Connect secret and makes the user current. */
    suspend fun loginWithSecret(secret: String)
}

/** The base URL a typed server address stands for: http unless it names a scheme, no trailing slash. */
fun serverBaseUrl(address: String): String = address.trim().trimEnd('/').let { if ("://" in it) it else "http://$it" }
