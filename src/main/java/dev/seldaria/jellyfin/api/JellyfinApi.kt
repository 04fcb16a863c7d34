/*
 * The init block follows the preferences' current server id and switches to watching that server's
 * database row. On every emission it calls useServer, which rereads the server, its current user
 * and its current address and writes them into the one client. The three endpoint wrappers all use
 * that client, so they see each change without being rebuilt. Until the first emission is handled,
 * the client has no address and no token.
 */
package dev.seldaria.jellyfin.api

import android.content.Context
import android.provider.Settings
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.jellyfin.sdk.model.ClientInfo
import org.jellyfin.sdk.model.DeviceInfo
import unnamed.ApiClient
import unnamed.AuthenticationApi
import unnamed.ItemsApi
import unnamed.SystemInfoApi

/**
 * The media server's API as the app uses it: one client pointed at the current server's current
 * address, signed in as its current user. It follows the current server in the preferences and
 * that server's row in the database, so a change of server, address or user reaches every call.
 */
class JellyfinApi(
    context: Context,
    private val appPreferences: AppPreferences,
    private val database: ServerDatabaseDao,
) {
    /**
     * The device id falls back to the package name when ANDROID_ID is null, and the device name
     * falls back to the app's name when MODEL is null.
     */
    val api = ApiClient(
        baseUrl = null,
        accessToken = null,
        clientInfo = ClientInfo(name = context.getString(R.string.app_name), version = CLIENT_VERSION),
        deviceInfo = DeviceInfo(
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: context.packageName,
            name = android.os.Build.MODEL ?: context.getString(R.string.app_name),
        ),
    )
    val authenticationApi = AuthenticationApi(api)
    val systemInfoApi = SystemInfoApi(api)
    val itemsApi = ItemsApi(api)

    /** The signed-in user, null while none is. */
    var userId: UUID? = null
        private set

    /**
     * Runs the following of the current server; held here because the preferences hold their
     * change listener only weakly, and nothing else would keep it alive.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // flatMapLatest drops the previous server's watch as soon as the id changes; a null id
        // becomes a single null, which clears the address, token and user.
        appPreferences.currentServerFlow
            .flatMapLatest { serverId -> if (serverId == null) flowOf(null) else database.observeServer(serverId) }
            .onEach { server -> useServer(server?.id) }
            .launchIn(scope)
    }

    /** Points the client at the server's current address and user as the database holds them now. */
    suspend fun useServer(serverId: String?) {
        // A missing server, current user or address leaves only the values that depend on it null;
        // for example, a server without a current user keeps its address but sends no token.
        val server = serverId?.let { database.getServer(it) }
        val user = server?.currentUserId?.let { database.getUser(it) }
        api.baseUrl = server?.let { database.getServerCurrentAddress(it.id) }?.address
        api.accessToken = user?.accessToken
        userId = user?.id
    }

    private companion object {
        const val CLIENT_VERSION = "1.0"
    }
}
