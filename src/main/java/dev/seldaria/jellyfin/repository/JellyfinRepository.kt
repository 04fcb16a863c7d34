/*
 * Declares, as suspend functions, every read and write the screens make against the media library:
 * browsing libraries and collections, resume and latest rows, search, people, episodes, played and
 * favourite marks, playback sources and stream addresses, segments, trickplay, and playback
 * reports. Lookups that can find nothing return a nullable value. Every list result is non-null,
 * so a caller only ever has to handle an empty list.
 */
package dev.seldaria.jellyfin.repository

import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidPerson
import dev.seldaria.jellyfin.models.FindroidSegment
import dev.seldaria.jellyfin.models.FindroidSource
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto
import java.util.UUID

/**
 * Where the app's screens get items from: the server (JellyfinRepositoryImpl) or what is kept for
 * offline use (JellyfinRepositoryOfflineImpl).
 */
interface JellyfinRepository {
    /**
     * Null where no item can be had. The server implementation returns null when the server's
     * answer cannot be turned into an app item.
     */
    suspend fun getItem(itemId: UUID): FindroidItem?

    /** The items of a library of this type (its movies, shows or collections), or those of a collection when type is null. */
    suspend fun getItems(parentId: UUID, type: CollectionType? = null): List<FindroidItem>

    /** What the user has started and not finished. */
    suspend fun getResumeItems(): List<FindroidItem>

    /** The newest items of a library. */
    suspend fun getLatestItems(parentId: UUID): List<FindroidItem>

    /** The user's libraries. */
    suspend fun getUserViews(): List<FindroidCollection>

    /**
     * The items the current user has marked as favourites, as set through setFavorite.
     */
    suspend fun getFavoriteItems(): List<FindroidItem>

    /** The movies, shows, episodes and collections whose name holds the query. */
    suspend fun search(query: String): List<FindroidItem>

    /** The movies and episodes of the current server downloaded for offline use, the database's. */
    suspend fun getDownloads(): List<FindroidItem>

    /** The person, or null where they are not known. */
    suspend fun getPerson(personId: UUID): FindroidPerson?

    /** The movies, shows and episodes the person is credited on. */
    suspend fun getPersonItems(personId: UUID): List<FindroidItem>

    /** Marks the item played or not for the user; on the server, a show or season takes its episodes with it. */
    suspend fun setPlayed(itemId: UUID, played: Boolean)

    /**
     * Marks or unmarks the item as a favourite of the current user.
     */
    suspend fun setFavorite(itemId: UUID, favorite: Boolean)

    /** The season's episodes in their order. */
    suspend fun getEpisodes(seriesId: UUID, seasonId: UUID): List<FindroidEpisode>

    /** The versions of the item that can be played, with their tracks. */
    suspend fun getMediaSources(itemId: UUID): List<FindroidSource>

    /** The address the player streams the item's source from. */
    suspend fun getStreamUrl(itemId: UUID, mediaSourceId: String): String

    /** The item's media segments: intro, outro, recap, preview, commercial. */
    suspend fun getSegments(itemId: UUID): List<FindroidSegment>

    /** The trickplay info of the item's source, null where it has none. */
    suspend fun getTrickplayInfo(itemId: UUID, sourceId: String): FindroidTrickplayInfoDto?

    /** The image (its encoded bytes) of the trickplay tile at index, null where none can be had. */
    suspend fun getTrickplayTile(itemId: UUID, info: FindroidTrickplayInfoDto, index: Int): ByteArray?

    suspend fun postPlaybackStart(itemId: UUID)

    /**
     * Reports the current position in ticks and whether playback is paused. The server
     * implementation always reports direct play with seeking allowed.
     */
    suspend fun postPlaybackProgress(itemId: UUID, positionTicks: Long, isPaused: Boolean)

    /** Tells where playback stopped; that position is the item's from then on. */
    suspend fun postPlaybackStop(itemId: UUID, positionTicks: Long)
}
