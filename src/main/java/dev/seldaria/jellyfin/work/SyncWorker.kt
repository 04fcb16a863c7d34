package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.operations.PlayStateApi
import org.jellyfin.sdk.api.operations.UserLibraryApi
import org.jellyfin.sdk.model.api.PlaybackStopInfo

/**
 * Sends the user data changed offline to the server: for each item the current server's user keeps
 * for offline use whose data is marked to be synced, its position, played and favorite state (for a
 * show or season, which has no position, only played and favorite), then clears the mark. An
 * unreachable server leaves the rest for a retry.
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val serverId = appPreferences.currentServer ?: return Result.success()
        val jellyfinApi = JellyfinApi(applicationContext, appPreferences, database).apply { useServer(serverId) }
        val userId = jellyfinApi.userId ?: return Result.success()
        val playState = PlayStateApi(jellyfinApi.api)
        val userLibrary = UserLibraryApi(jellyfinApi.api)
        val itemIds = database.getMoviesByServerId(serverId).map { it.id } + database.getEpisodesByServerId(serverId).map { it.id }
        val showIds = database.getShowsByServerId(serverId).map { it.id }
        val showAndSeasonIds = showIds + showIds.flatMap { database.getSeasonsByShowId(it) }.map { it.id }
        try {
            for (userData in (itemIds + showAndSeasonIds).flatMap { database.getUserDataToBeSynced(userId, it) }) {
                if (userData.itemId in itemIds) {
                    playState.reportPlaybackStopped(
                        PlaybackStopInfo(itemId = userData.itemId, positionTicks = userData.playbackPositionTicks, failed = false),
                    )
                }
                if (userData.played) playState.markPlayedItem(userData.itemId, userId) else playState.markUnplayedItem(userData.itemId, userId)
                if (userData.favorite) userLibrary.markFavoriteItem(userData.itemId, userId) else userLibrary.unmarkFavoriteItem(userData.itemId, userId)
                database.setUserDataToBeSynced(userId, userData.itemId, false)
            }
        } catch (e: ApiClientException) {
            return Result.retry()
        }
        return Result.success()
    }
}
