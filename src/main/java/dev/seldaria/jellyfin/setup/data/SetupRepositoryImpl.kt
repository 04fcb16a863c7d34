/*
 * Backs server and user setup with the database, the preferences and the API client. Adding a
 * server asks the address for its public system info, saves the server and the address, and makes
 * that server current. Choosing a server or a user stores the choice, then calls
 * jellyfinApi.useServer. Both logins save the returned user and token under the current server, so
 * a current server must be set first.
 */
package dev.seldaria.jellyfin.setup.data

import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddresses
import dev.seldaria.jellyfin.models.User
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.setup.domain.SetupRepository
import dev.seldaria.jellyfin.setup.domain.serverBaseUrl
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import org.jellyfin.sdk.model.api.AuthenticateUserByName
import org.jellyfin.sdk.model.api.AuthenticationResult
import org.jellyfin.sdk.model.api.QuickConnectDto
import org.jellyfin.sdk.model.api.QuickConnectResult
import org.jellyfin.sdk.model.api.ServerDiscoveryInfo
import org.jellyfin.sdk.api.operations.UserApi
import unnamed.ApiClient
import unnamed.SystemInfoApi

class SetupRepositoryImpl(
    private val jellyfinApi: JellyfinApi,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : SetupRepository {
    override suspend fun getServers(): List<ServerWithAddresses> = database.getServersWithAddresses()

    /**
     * Deleting the current server also clears the preference, so getCurrentServer then returns
     * null.
     */
    override suspend fun deleteServer(serverId: String) {
        database.deleteServer(serverId)
        if (appPreferences.currentServer == serverId) appPreferences.currentServer = null
    }

    override suspend fun setCurrentServer(serverId: String) {
        appPreferences.currentServer = serverId
        jellyfinApi.useServer(serverId)
    }

    override suspend fun addServer(address: String) {
        val baseUrl = serverBaseUrl(address)
        val client = jellyfinApi.api
        // Queried through a separate client at baseUrl with no token, reusing the shared client's
        // client and device info.
        val info = SystemInfoApi(ApiClient(baseUrl, null, client.clientInfo, client.deviceInfo)).getPublicSystemInfo().data
        val serverId = requireNotNull(info.id) { "The server sent no id" }
        val existing = database.getServerWithAddresses(serverId)
        // A URL the server already has keeps its address row and id; a new URL gets a random id.
        // The server row is rewritten to point at that address and keeps its current user.
        val serverAddress = existing?.addresses?.firstOrNull { it.address == baseUrl }
            ?: ServerAddress(UUID.randomUUID(), serverId, baseUrl)
        database.insertServer(
            Server(serverId, info.serverName ?: baseUrl, serverAddress.id, existing?.server?.currentUserId),
        )
        database.insertServerAddress(serverAddress)
        setCurrentServer(serverId)
    }

    override fun discoverServers(): Flow<ServerDiscoveryInfo> = discoverLocalServers(appPreferences.serverDiscoveryAddress)

    override suspend fun getCurrentServer(): Server? = appPreferences.currentServer?.let { database.getServer(it) }

    /**
     * Empty when no server is picked, whereas getPublicUsers and the logins throw
     * IllegalArgumentException.
     */
    override suspend fun getUsers(): List<User> = appPreferences.currentServer?.let { database.getUsers(it) }.orEmpty()

    override suspend fun getPublicUsers(): List<User> {
        val serverId = requireNotNull(appPreferences.currentServer)
        // Users come from the server jellyfinApi.api points at and carry no token; a missing name
        // becomes empty.
        return UserApi(jellyfinApi.api).getPublicUsers().content.map { User(it.id, it.name.orEmpty(), serverId) }
    }

    override suspend fun deleteUser(userId: UUID) = database.deleteUser(userId)

    /**
     * useServer runs after the current user is stored, so it sees that user already recorded.
     */
    override suspend fun setCurrentUser(userId: UUID) {
        val serverId = requireNotNull(appPreferences.currentServer)
        database.updateServerCurrentUser(serverId, userId)
        jellyfinApi.useServer(serverId)
    }

    override suspend fun login(username: String, password: String) {
        saveUser(jellyfinApi.authenticationApi.authenticateByName(AuthenticateUserByName(username = username, pw = password)).data)
    }

    override suspend fun isQuickConnectEnabled(): Boolean = jellyfinApi.authenticationApi.isQuickConnectEnabled().data

    override suspend fun initiateQuickConnect(): QuickConnectResult = jellyfinApi.authenticationApi.initiateQuickConnect().data

    override suspend fun getQuickConnectState(secret: String): QuickConnectResult = jellyfinApi.authenticationApi.connect(secret).data

    override suspend fun loginWithSecret(secret: String) {
        saveUser(jellyfinApi.authenticationApi.authenticateWithQuickConnect(QuickConnectDto(secret = secret)).data)
    }

    /**
     * Shared by both logins: it requires a current server and a user in the result, then stores
     * the user with the access token and makes that user current.
     */
    private suspend fun saveUser(result: AuthenticationResult) {
        val serverId = requireNotNull(appPreferences.currentServer)
        val user = requireNotNull(result.user) { "The server sent no user" }
        database.insertUser(User(user.id, user.name ?: "", serverId, result.accessToken))
        setCurrentUser(user.id)
    }
}
