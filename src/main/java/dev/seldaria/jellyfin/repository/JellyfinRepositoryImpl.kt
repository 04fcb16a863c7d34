/*
 * Answers the repository's calls with the Jellyfin SDK, against whichever server and user are
 * current. Every call first goes through userId() or client(), which point the shared JellyfinApi
 * at the server stored in preferences. As a result, a server switch takes effect on the next call
 * without rebuilding the repository. Answers arrive as SDK DTOs and are turned into the app's
 * models, dropping any that cannot be converted. Downloads alone are read through the offline
 * repository. Playback reports always describe direct play.
 */
package dev.seldaria.jellyfin.repository

import android.app.Application
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidPerson
import dev.seldaria.jellyfin.models.FindroidSegment
import dev.seldaria.jellyfin.models.FindroidSource
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto
import dev.seldaria.jellyfin.models.MediaSegmentDtoQueryResult
import dev.seldaria.jellyfin.models.toFindroidItem
import dev.seldaria.jellyfin.models.toFindroidSource
import dev.seldaria.jellyfin.models.toFindroidPerson
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.jellyfin.sdk.api.client.ApiClient
import org.jellyfin.sdk.api.client.extensions.get
import org.jellyfin.sdk.api.operations.MediaInfoApi
import org.jellyfin.sdk.api.operations.PlayStateApi
import org.jellyfin.sdk.api.operations.TrickplayApi
import org.jellyfin.sdk.api.operations.UserLibraryApi
import org.jellyfin.sdk.api.operations.UserViewsApi
import org.jellyfin.sdk.api.operations.VideosApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemFields
import org.jellyfin.sdk.model.api.ItemFilter
import org.jellyfin.sdk.model.api.ItemSortBy
import org.jellyfin.sdk.model.api.PlayMethod
import org.jellyfin.sdk.model.api.PlaybackInfoDto
import org.jellyfin.sdk.model.api.PlaybackOrder
import org.jellyfin.sdk.model.api.PlaybackProgressInfo
import org.jellyfin.sdk.model.api.PlaybackStartInfo
import org.jellyfin.sdk.model.api.PlaybackStopInfo
import org.jellyfin.sdk.model.api.RepeatMode
import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod
import org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder
import org.jellyfin.sdk.model.deviceprofile.buildDeviceProfile
import org.jellyfin.sdk.model.serializer.toUUID
import unnamed.DispatchLambda

/** The text subtitle formats the player reads from a file, as its subtitle code names them. */
private val SUBTITLE_FILE_FORMATS = listOf("srt", "ass", "ssa", "vtt")

/** What the playback info is told of the player: it takes each of those subtitle formats as a file of its own. */
@Suppress("UNCHECKED_CAST")
private val DEVICE_PROFILE = buildDeviceProfile {
    // Registers one subtitle profile with EXTERNAL delivery per format, so the four formats give
    // four profiles.
    SUBTITLE_FILE_FORMATS.forEach {
        subtitleProfile(DispatchLambda(it, SubtitleDeliveryMethod.EXTERNAL, null, 8) as (SubtitleProfileBuilder) -> Unit)
    }
}

/** The repository that asks the server. */
class JellyfinRepositoryImpl(
    private val context: Application,
    private val jellyfinApi: JellyfinApi,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : JellyfinRepository {
    /** The current user's id, with the client pointed at the current server as the database holds it now. */
    private suspend fun userId(): UUID {
        // Runs before every request, so the client follows appPreferences.currentServer as it is
        // at that moment. checkNotNull throws IllegalStateException when no user is signed in, and
        // every caller passes that exception up.
        jellyfinApi.useServer(appPreferences.currentServer)
        return checkNotNull(jellyfinApi.userId) { "No user is signed in" }
    }

    /**
     * A null list becomes empty. DTOs the converter cannot turn into an item are left out, so one
     * of them never fails the whole list.
     */
    private fun List<BaseItemDto>?.toFindroidItems() = orEmpty().mapNotNull { it.toFindroidItem(jellyfinApi) }

    /** The client, pointed at the current server and user. */
    private suspend fun client(): ApiClient {
        // Called only for its side effects. It points the client at the current server and fails
        // early when no user is signed in, even for calls that never send a user id.
        userId()
        return jellyfinApi.api
    }

    override suspend fun getItem(itemId: UUID): FindroidItem? =
        jellyfinApi.itemsApi.getItem(itemId, userId()).data.toFindroidItem(jellyfinApi)

    override suspend fun getItems(parentId: UUID, type: CollectionType?): List<FindroidItem> {
        // The library type decides which kinds to fetch and how deep to look. MOVIES, for example,
        // gives recursive true and MOVIE only. MIXED or null gives an empty kind list and
        // recursive false, so only the parent's direct children come back.
        val kinds = when (type) {
            CollectionType.MOVIES -> listOf(BaseItemKind.MOVIE)
            CollectionType.TVSHOWS -> listOf(BaseItemKind.SERIES)
            CollectionType.BOXSETS -> listOf(BaseItemKind.BOX_SET)
            CollectionType.MIXED, null -> emptyList()
        }
        return jellyfinApi.itemsApi.getItems(
            userId = userId(),
            parentId = parentId,
            recursive = kinds.isNotEmpty(),
            includeItemTypes = kinds,
            sortBy = listOf(ItemSortBy.SORT_NAME),
        ).data.items.toFindroidItems()
    }

    override suspend fun getResumeItems(): List<FindroidItem> =
        jellyfinApi.itemsApi.getResumeItems(userId(), null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, null)
            .data.items.toFindroidItems()

    override suspend fun getLatestItems(parentId: UUID): List<FindroidItem> =
        jellyfinApi.itemsApi.getLatestItems(userId(), parentId, emptyList(), emptyList(), emptyList(), null, null)
            .data.toFindroidItems()

    override suspend fun getUserViews(): List<FindroidCollection> =
        UserViewsApi(jellyfinApi.api).getUserViews(userId()).content.items.toFindroidItems().filterIsInstance<FindroidCollection>()

    /**
     * Favourites use the same whole-library query as search and getPersonItems, narrowed by the
     * IS_FAVORITE filter.
     */
    override suspend fun getFavoriteItems(): List<FindroidItem> = findItems(filters = listOf(ItemFilter.IS_FAVORITE))

    override suspend fun search(query: String): List<FindroidItem> = findItems(searchTerm = query)

    /**
     * This override never returns null. A failed lookup surfaces as an exception rather than as a
     * missing person.
     */
    override suspend fun getPerson(personId: UUID): FindroidPerson =
        jellyfinApi.itemsApi.getItem(personId, userId()).data.toFindroidPerson(jellyfinApi)

    override suspend fun getPersonItems(personId: UUID): List<FindroidItem> = findItems(personIds = listOf(personId))

    override suspend fun setPlayed(itemId: UUID, played: Boolean) {
        val playStateApi = PlayStateApi(jellyfinApi.api)
        // userId() is called inside each branch, so the server is pointed at only once whichever
        // branch runs.
        if (played) playStateApi.markPlayedItem(itemId, userId()) else playStateApi.markUnplayedItem(itemId, userId())
    }

    override suspend fun setFavorite(itemId: UUID, favorite: Boolean) {
        val userLibraryApi = UserLibraryApi(jellyfinApi.api)
        if (favorite) userLibraryApi.markFavoriteItem(itemId, userId()) else userLibraryApi.unmarkFavoriteItem(itemId, userId())
    }

    /** Movies, shows, episodes and collections anywhere in the user's libraries, by name or by a person credited on them. */
    private suspend fun findItems(filters: List<ItemFilter> = emptyList(), searchTerm: String? = null, personIds: List<UUID> = emptyList()) =
        jellyfinApi.itemsApi.getItems(
            userId = userId(),
            recursive = true,
            searchTerm = searchTerm,
            personIds = personIds,
            includeItemTypes = listOf(BaseItemKind.MOVIE, BaseItemKind.SERIES, BaseItemKind.EPISODE, BaseItemKind.BOX_SET),
            filters = filters,
            sortBy = listOf(ItemSortBy.SORT_NAME),
        ).data.items.toFindroidItems()

    /**
     * Downloads come from a new offline repository built on the same dependencies, so they are
     * read from the database even while online.
     */
    override suspend fun getDownloads(): List<FindroidItem> =
        JellyfinRepositoryOfflineImpl(context, jellyfinApi, database, appPreferences).getDownloads()

    override suspend fun getEpisodes(seriesId: UUID, seasonId: UUID): List<FindroidEpisode> =
        jellyfinApi.itemsApi.getItems(
            userId = userId(),
            parentId = seasonId,
            fields = listOf(ItemFields.OVERVIEW),
            includeItemTypes = listOf(BaseItemKind.EPISODE),
            sortBy = listOf(ItemSortBy.INDEX_NUMBER),
        ).data.items.toFindroidItems().filterIsInstance<FindroidEpisode>()

    override suspend fun getMediaSources(itemId: UUID): List<FindroidSource> =
        MediaInfoApi(jellyfinApi.api).getPostedPlaybackInfo(itemId, PlaybackInfoDto(userId = userId(), deviceProfile = DEVICE_PROFILE))
            .content.mediaSources.map { it.toFindroidSource(jellyfinApi) }

    /** The source as it is stored, with the access token: the player's own requests carry none of the client's headers. */
    override suspend fun getStreamUrl(itemId: UUID, mediaSourceId: String): String =
        VideosApi(client()).getVideoStreamUrl(itemId, static = true, mediaSourceId = mediaSourceId)
            .toHttpUrl().newBuilder().addQueryParameter("ApiKey", jellyfinApi.api.accessToken).build().toString()

    override suspend fun getSegments(itemId: UUID): List<FindroidSegment> =
        client().get<MediaSegmentDtoQueryResult>("/MediaSegments/{itemId}", mapOf("itemId" to itemId)).content
            .items.map { it.toFindroidSegment() }

    /** The source's trickplay info as the item's answer gives it; of several widths, the first. */
    override suspend fun getTrickplayInfo(itemId: UUID, sourceId: String): FindroidTrickplayInfoDto? =
        jellyfinApi.itemsApi.getItem(itemId, userId()).data.trickplay?.get(sourceId)?.values?.firstOrNull()?.let {
            FindroidTrickplayInfoDto(sourceId, it.width, it.height, it.tileWidth, it.tileHeight, it.thumbnailCount, it.interval, it.bandwidth)
        }

    override suspend fun getTrickplayTile(itemId: UUID, info: FindroidTrickplayInfoDto, index: Int): ByteArray =
        TrickplayApi(client()).getTrickplayTileImage(itemId, info.width, index, info.sourceId.toUUID()).content.readRemaining().readBytes()

    override suspend fun postPlaybackStart(itemId: UUID) {
        // A start is always reported as unpaused, unmuted direct play with no repeat and the
        // default order.
        PlayStateApi(client()).reportPlaybackStart(
            PlaybackStartInfo(
                canSeek = true, itemId = itemId, isPaused = false, isMuted = false, playMethod = PlayMethod.DIRECT_PLAY,
                repeatMode = RepeatMode.REPEAT_NONE, playbackOrder = PlaybackOrder.DEFAULT,
            ),
        )
    }

    override suspend fun postPlaybackProgress(itemId: UUID, positionTicks: Long, isPaused: Boolean) {
        // Only the position and the pause flag change between progress reports; the other fields
        // match the start report.
        PlayStateApi(client()).reportPlaybackProgress(
            PlaybackProgressInfo(
                canSeek = true, itemId = itemId, isPaused = isPaused, isMuted = false, positionTicks = positionTicks,
                playMethod = PlayMethod.DIRECT_PLAY, repeatMode = RepeatMode.REPEAT_NONE, playbackOrder = PlaybackOrder.DEFAULT,
            ),
        )
    }

    override suspend fun postPlaybackStop(itemId: UUID, positionTicks: Long) {
        // failed is always false, so every stop is reported as a normal end at positionTicks.
        PlayStateApi(client()).reportPlaybackStopped(PlaybackStopInfo(itemId = itemId, positionTicks = positionTicks, failed = false))
    }
}
