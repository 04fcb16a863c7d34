/*
 * Runs as background work for the current server only. It builds its own JellyfinApi and the SDK's
 * play-state, user-library and items operations on it. It gathers the ids of the stored movies and
 * episodes, then of the shows and their seasons, and asks the database for each one's rows still
 * marked for syncing. It then sends each row's state through those operations in turn. Each mark
 * is cleared right after its row's calls return, so a retry resends only rows not yet finished.
 */
package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import org.jellyfin.sdk.api.client.exception.ApiClientException
import org.jellyfin.sdk.api.operations.ItemsApi
import org.jellyfin.sdk.api.operations.PlayStateApi
import org.jellyfin.sdk.api.operations.UserLibraryApi
import org.jellyfin.sdk.model.api.PlaybackStopInfo

/**
 * Sends the user data changed offline to the server: for each item the current server's user keeps
 * for offline use whose data is marked to be synced, its played and favorite state, then its position
 * (a played mark clears it), then clears the mark. A show or season has no position, and its played
 * mark, which the server carries to its episodes, is sent only where it differs from the server's. An
 * unreachable server leaves the rest for a retry.
 */
class SyncWorker(
    context: Context,
    params: WorkerParameters,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        // Without a current server there is nothing to sync, so the work succeeds instead of
        // retrying.
        val serverId = appPreferences.currentServer ?: return Result.success()
        val jellyfinApi = JellyfinApi(applicationContext, appPreferences, database).apply { useServer(serverId) }
        // The same holds when that server has no signed-in user.
        val userId = jellyfinApi.userId ?: return Result.success()
        val playState = PlayStateApi(jellyfinApi.api)
        val userLibrary = UserLibraryApi(jellyfinApi.api)
        val items = ItemsApi(jellyfinApi.api)
        val itemIds = database.getMoviesByServerId(serverId).map { it.id } + database.getEpisodesByServerId(serverId).map { it.id }
        val showIds = database.getShowsByServerId(serverId).map { it.id }
        val showAndSeasonIds = showIds + showIds.flatMap { database.getSeasonsByShowId(it) }.map { it.id }
        try {
            for (userData in (itemIds + showAndSeasonIds).flatMap { database.getUserDataToBeSynced(userId, it) }) {
                // Movies and episodes count as videos; every other id here is a show or a season.
                val video = userData.itemId in itemIds
                // Read only for shows and seasons. A null answer differs from either local value,
                // so the mark is then sent.
                val serverPlayed = if (video) null else items.getItems(userId = userId, ids = listOf(userData.itemId)).content.items?.firstOrNull()?.userData?.played
                if (video || userData.played != serverPlayed) {
                    if (userData.played) playState.markPlayedItem(userData.itemId, userId) else playState.markUnplayedItem(userData.itemId, userId)
                }
                if (userData.favorite) userLibrary.markFavoriteItem(userData.itemId, userId) else userLibrary.unmarkFavoriteItem(userData.itemId, userId)
                if (video) {
                    // Sent after the played mark, so that mark cannot clear the stored position.
                    playState.reportPlaybackStopped(
                        PlaybackStopInfo(itemId = userData.itemId, positionTicks = userData.playbackPositionTicks, failed = false),
                    )
                }
                // Cleared only after every call for this row has returned.
                database.setUserDataToBeSynced(userId, userData.itemId, false)
            }
        } catch (e: ApiClientException) {
            // Rows already cleared stay cleared, and the rest keep their marks for the retry;
            // other exception types are not caught here.
            return Result.retry()
        }
        return Result.success()
    }
}
