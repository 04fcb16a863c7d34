package dev.seldaria.jellyfin.api

import android.content.Context
import android.provider.Settings
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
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
    val api = ApiClient(
        baseUrl = null,
        accessToken = null,
        clientInfo = ClientInfo(name = CLIENT_NAME, version = CLIENT_VERSION),
        deviceInfo = DeviceInfo(
            id = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: context.packageName,
            name = android.os.Build.MODEL ?: CLIENT_NAME,
        ),
    )
    val authenticationApi = AuthenticationApi(api)
    val systemInfoApi = SystemInfoApi(api)
    val itemsApi = ItemsApi(api)

    /** The signed-in user, null while none is. */
    var userId: UUID? = null
        private set

    init {
        appPreferences.currentServerFlow
            .flatMapLatest { serverId -> if (serverId == null) emptyFlow() else database.observeServer(serverId) }
            .onEach { server ->
                val address = server?.let { database.getServerCurrentAddress(it.id) }
                val user = server?.currentUserId?.let { database.getUser(it) }
                api.baseUrl = address?.address
                api.accessToken = user?.accessToken
                userId = user?.id
            }
            .launchIn(CoroutineScope(SupervisorJob() + Dispatchers.IO))
    }

    private companion object {
        const val CLIENT_NAME = "Jellyfin Android"
        const val CLIENT_VERSION = "1.0"
    }
}
