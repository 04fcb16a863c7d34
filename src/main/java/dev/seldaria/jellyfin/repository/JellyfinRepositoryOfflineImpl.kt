package dev.seldaria.jellyfin.repository

import android.app.Application
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidMediaStream
import dev.seldaria.jellyfin.models.FindroidSource
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID

/** The repository that reads what the database keeps for offline use. */
class JellyfinRepositoryOfflineImpl(
    private val context: Application,
    private val jellyfinApi: JellyfinApi,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : JellyfinRepository {
    override suspend fun getItem(itemId: UUID): FindroidItem? = TODO()

    override suspend fun getEpisodes(seriesId: UUID, seasonId: UUID): List<FindroidEpisode> = TODO()

    override suspend fun getMediaSources(itemId: UUID): List<FindroidSource> =
        database.getSources(itemId).map { source ->
            FindroidSource(
                source.id,
                source.name,
                source.type,
                database.getMediaStreamsBySourceId(source.id).map {
                    FindroidMediaStream(it.title, it.displayTitle, it.language, it.type, it.codec, it.isExternal, it.path)
                },
            )
        }

    /** The downloaded file. */
    override suspend fun getStreamUrl(itemId: UUID, mediaSourceId: String): String =
        database.getSources(itemId).first { it.id == mediaSourceId }.path

    override suspend fun postPlaybackStart(itemId: UUID) {}

    override suspend fun postPlaybackProgress(itemId: UUID, positionTicks: Long, isPaused: Boolean) =
        savePosition(itemId, positionTicks)

    override suspend fun postPlaybackStop(itemId: UUID, positionTicks: Long) = savePosition(itemId, positionTicks)

    /** Keeps the position for the current user, marked to be synced to the server when back online. */
    private suspend fun savePosition(itemId: UUID, positionTicks: Long) {
        val userId = jellyfinApi.userId ?: return
        database.getUserDataOrCreateNew(userId, itemId)
        database.setPlaybackPositionTicks(itemId, userId, positionTicks)
        database.setUserDataToBeSynced(userId, itemId, true)
    }
}
