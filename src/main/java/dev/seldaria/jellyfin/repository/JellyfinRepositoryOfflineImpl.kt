/*
 * Serves the repository interface from the local database alone, for the server id held in the
 * preferences and the user the API reports as signed in. The private to* converters turn each
 * stored row into a display model and join it with that user's played, favorite and position data
 * and the local image file. Movies and episodes also get their stored sources and streams.
 * Libraries, latest items and people come back empty. Played, favorite and position changes all go
 * through changeUserData, which writes them locally and marks them to be synced.
 */
package dev.seldaria.jellyfin.repository

import android.app.Application
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import dev.seldaria.jellyfin.models.FindroidImages
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidMediaStream
import dev.seldaria.jellyfin.models.FindroidMovie
import dev.seldaria.jellyfin.models.FindroidMovieDto
import dev.seldaria.jellyfin.models.FindroidPerson
import dev.seldaria.jellyfin.models.FindroidSeason
import dev.seldaria.jellyfin.models.FindroidSeasonDto
import dev.seldaria.jellyfin.models.FindroidSegment
import dev.seldaria.jellyfin.models.FindroidShow
import dev.seldaria.jellyfin.models.FindroidShowDto
import dev.seldaria.jellyfin.models.FindroidSource
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import dev.seldaria.jellyfin.models.toFindroidSegment
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.utils.Downloader
import dev.seldaria.jellyfin.work.ImagesDownloaderWorker
import java.util.UUID

/**
 * The repository that reads what the database keeps for offline use: the current server's movies,
 * shows, seasons and episodes with the current user's data. It keeps no libraries or collections.
 */
class JellyfinRepositoryOfflineImpl(
    private val context: Application,
    private val jellyfinApi: JellyfinApi,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : JellyfinRepository {
    /**
     * Read on every use, so a server switch in the preferences applies to the next query; orEmpty
     * keeps the queries non-null while no server is picked.
     */
    private val serverId get() = appPreferences.currentServer.orEmpty()

    /**
     * Null both when no user is signed in and when no row exists for the item and user; the
     * converters then show the item as unplayed, not favorite and at position 0.
     */
    private suspend fun userData(itemId: UUID): FindroidUserDataDto? =
        jellyfinApi.userId?.let { database.getUserData(itemId, it) }

    /** The item's images that ImagesDownloaderWorker stored. */
    private fun images(itemId: UUID) = FindroidImages(
        primary = ImagesDownloaderWorker.primaryImageFile(context, itemId).takeIf { it.exists() }?.toURI()?.toString(),
    )

    /**
     * Sources are looked up per movie through getMediaSources, so converting a list costs one
     * source query, plus one stream query per source, for each movie.
     */
    private suspend fun FindroidMovieDto.toFindroidMovie() = userData(id).let { data ->
        FindroidMovie(
            id, name, data?.played == true, data?.favorite == true, true, true, data?.playbackPositionTicks ?: 0L, runtimeTicks,
            images(id), overview, sources = getMediaSources(id),
        )
    }

    /**
     * Shows get no sources and a position of 0, whatever the stored user data holds.
     */
    private suspend fun FindroidShowDto.toFindroidShow() = userData(id).let { data ->
        FindroidShow(id, name, data?.played == true, data?.favorite == true, true, false, 0L, runtimeTicks, images(id), overview)
    }

    /**
     * Seasons take only played and favorite from the user data; its playback position is not
     * passed on.
     */
    private suspend fun FindroidSeasonDto.toFindroidSeason() = userData(id).let { data ->
        FindroidSeason(id, name, seriesId, seriesName, indexNumber, data?.played == true, data?.favorite == true, true, false, 0L, 0L, images(id))
    }

    /**
     * Built like a movie, with stored sources and the user's position, plus the row's series,
     * season and index fields.
     */
    private suspend fun FindroidEpisodeDto.toFindroidEpisode() = userData(id).let { data ->
        FindroidEpisode(
            id, name, seriesId, seriesName, seasonId, indexNumber, parentIndexNumber,
            data?.played == true, data?.favorite == true, true, true, data?.playbackPositionTicks ?: 0L, runtimeTicks, images(id), overview,
            sources = getMediaSources(id),
        )
    }

    /**
     * Movies, then shows, then episodes of the current server; seasons are left out, so they never
     * reach the resume or favorite lists built from this.
     */
    private suspend fun allItems(): List<FindroidItem> =
        database.getMoviesByServerId(serverId).map { it.toFindroidMovie() } +
            database.getShowsByServerId(serverId).map { it.toFindroidShow() } +
            database.getEpisodesByServerId(serverId).map { it.toFindroidEpisode() }

    /**
     * Tries the movie, show, season and episode tables in that order and returns the first match,
     * or null when no table has the id.
     */
    override suspend fun getItem(itemId: UUID): FindroidItem? =
        database.getMovie(itemId)?.toFindroidMovie() ?: database.getShow(itemId)?.toFindroidShow()
            ?: database.getSeason(itemId)?.toFindroidSeason() ?: database.getEpisode(itemId)?.toFindroidEpisode()

    /** A show's seasons or a season's episodes. */
    override suspend fun getItems(parentId: UUID, type: CollectionType?): List<FindroidItem> =
        database.getSeasonsByShowId(parentId).map { it.toFindroidSeason() } +
            database.getEpisodesBySeasonId(parentId).map { it.toFindroidEpisode() }

    /**
     * Keeps unplayed items with a position above 0: a movie stopped at 12_000_000 ticks is listed,
     * the same movie marked played is not, and shows never are, since their position is always 0.
     */
    override suspend fun getResumeItems(): List<FindroidItem> =
        allItems().filter { it.playbackPositionTicks > 0 && !it.played }

    /**
     * Always empty, like the user's views below, because neither is kept in the database.
     */
    override suspend fun getLatestItems(parentId: UUID): List<FindroidItem> = emptyList()

    override suspend fun getUserViews(): List<FindroidCollection> = emptyList()

    /**
     * A favorite season is not listed, since allItems leaves seasons out.
     */
    override suspend fun getFavoriteItems(): List<FindroidItem> = allItems().filter { it.favorite }

    /**
     * Only movies and episodes, each with its sources; shows and seasons are not listed.
     */
    override suspend fun getDownloads(): List<FindroidItem> =
        database.getMoviesByServerId(serverId).map { it.toFindroidMovie() } +
            database.getEpisodesByServerId(serverId).map { it.toFindroidEpisode() }

    /**
     * Grouped by kind, movies first, then shows, then episodes, each in the order its database
     * search returns.
     */
    override suspend fun search(query: String): List<FindroidItem> =
        database.searchMovies(serverId, query).map { it.toFindroidMovie() } +
            database.searchShows(serverId, query).map { it.toFindroidShow() } +
            database.searchEpisodes(serverId, query).map { it.toFindroidEpisode() }

    /** No person is kept for offline use. */
    override suspend fun getPerson(personId: UUID): FindroidPerson? = null

    override suspend fun getPersonItems(personId: UUID): List<FindroidItem> = emptyList()

    /** The change waits, marked to be synced, until the server can take it. */
    override suspend fun setPlayed(itemId: UUID, played: Boolean) = changeUserData(itemId) { userId ->
        database.setPlayed(userId, itemId, played)
    }

    /**
     * Same path as setPlayed: the row is prepared, updated and marked for sync.
     */
    override suspend fun setFavorite(itemId: UUID, favorite: Boolean) = changeUserData(itemId) { userId ->
        database.setFavorite(userId, itemId, favorite)
    }

    /**
     * Episodes come from the season's rows alone, each with its user data and sources.
     */
    override suspend fun getEpisodes(seriesId: UUID, seasonId: UUID): List<FindroidEpisode> =
        database.getEpisodesBySeasonId(seasonId).map { it.toFindroidEpisode() }

    /**
     * Each stored source comes with its stored streams, one stream query per source; an item with
     * no stored sources gives an empty list.
     */
    override suspend fun getMediaSources(itemId: UUID): List<FindroidSource> =
        database.getSources(itemId).map { source ->
            FindroidSource(
                source.id,
                source.name,
                source.type,
                database.getMediaStreamsBySourceId(source.id).map {
                    FindroidMediaStream(
                        it.title, it.displayTitle, it.language, it.type, it.codec, it.isExternal, it.path,
                        it.channelLayout, it.videoRangeType, it.height, it.width,
                    )
                },
            )
        }

    /** The downloaded file. */
    override suspend fun getStreamUrl(itemId: UUID, mediaSourceId: String): String =
        database.getSources(itemId).first { it.id == mediaSourceId }.path

    override suspend fun getSegments(itemId: UUID): List<FindroidSegment> = database.getSegments(itemId).map { it.toFindroidSegment() }

    /**
     * Looked up by source id alone.
     */
    override suspend fun getTrickplayInfo(itemId: UUID, sourceId: String): FindroidTrickplayInfoDto? = database.getTrickplayInfo(sourceId)

    /** The tile image the download kept beside the source's file. */
    override suspend fun getTrickplayTile(itemId: UUID, info: FindroidTrickplayInfoDto, index: Int): ByteArray? =
        database.getSources(itemId).firstOrNull { it.id == info.sourceId }
            ?.let { Downloader.trickplayTileFile(it.path, index) }?.takeIf { it.exists() }?.readBytes()

    /**
     * Nothing is stored when playback starts; only progress and stop write the position.
     */
    override suspend fun postPlaybackStart(itemId: UUID) {}

    /** The position waits, marked to be synced, like the other changes. */
    override suspend fun postPlaybackProgress(itemId: UUID, positionTicks: Long, isPaused: Boolean) =
        postPlaybackStop(itemId, positionTicks)

    /**
     * Stores the position through the same path as played and favorite changes, so whichever
     * progress or stop call runs last sets the stored position.
     */
    override suspend fun postPlaybackStop(itemId: UUID, positionTicks: Long) = changeUserData(itemId) { userId ->
        database.setPlaybackPositionTicks(itemId, userId, positionTicks)
    }

    /**
     * Shared write path. It throws IllegalStateException when no user is signed in; otherwise it
     * prepares the user's row for the item, applies change and then marks the row for sync.
     */
    private suspend fun changeUserData(itemId: UUID, change: suspend (UUID) -> Unit) {
        val userId = checkNotNull(jellyfinApi.userId) { "No user is signed in" }
        // The result is dropped; this runs first so the row it gets or creates exists before
        // change edits it.
        database.getUserDataOrCreateNew(userId, itemId)
        change(userId)
        // Runs only after change returns, so a change that throws leaves nothing marked for sync.
        database.setUserDataToBeSynced(userId, itemId, true)
    }
}
