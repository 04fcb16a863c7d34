/*
 * Flat records of movies, shows, seasons, episodes, sources, streams, trickplay, segments and user
 * data. They hold plain values rather than nested objects, so one record points to another by ids
 * such as seriesId, seasonId, itemId and sourceId. Only FindroidChapter is serializable, and its
 * name defaults to null. The two enums name the segment kinds and whether a source is remote or
 * local.
 */
package dev.seldaria.jellyfin.models

import java.time.LocalDateTime
import java.util.UUID
import kotlinx.serialization.Serializable
import org.jellyfin.sdk.model.api.MediaStreamType

/**
 * A movie stored for offline use.
 */
data class FindroidMovieDto(
    val id: UUID,
    val serverId: String?,
    val name: String,
    val originalTitle: String?,
    val overview: String,
    val runtimeTicks: Long,
    val premiereDate: LocalDateTime?,
    val communityRating: Float?,
    val officialRating: String?,
    val status: String,
    val productionYear: Int?,
    val endDate: LocalDateTime?,
    val chapters: List<FindroidChapter>?,
)

/**
 * Holds the same values as the movie record except for the premiere date and chapters, and it has
 * no parent id.
 */
data class FindroidShowDto(
    val id: UUID,
    val serverId: String?,
    val name: String,
    val originalTitle: String?,
    val overview: String,
    val runtimeTicks: Long,
    val communityRating: Float?,
    val officialRating: String?,
    val status: String,
    val productionYear: Int?,
    val endDate: LocalDateTime?,
)

/**
 * Points to its show by seriesId and keeps a copy of the show's name in seriesName. The index is
 * not nullable here.
 */
data class FindroidSeasonDto(
    val id: UUID,
    val seriesId: UUID,
    val name: String,
    val seriesName: String,
    val overview: String,
    val indexNumber: Int,
)

/**
 * Links to both its season and its show by id. indexNumber is required, while indexNumberEnd may
 * be null.
 */
data class FindroidEpisodeDto(
    val id: UUID,
    val serverId: String?,
    val seasonId: UUID,
    val seriesId: UUID,
    val name: String,
    val seriesName: String,
    val overview: String,
    val indexNumber: Int,
    val indexNumberEnd: Int?,
    val parentIndexNumber: Int,
    val runtimeTicks: Long,
    val premiereDate: LocalDateTime?,
    val communityRating: Float?,
    val chapters: List<FindroidChapter>?,
)

/**
 * A media source of an item: the server's stream or a downloaded file.
 */
data class FindroidSourceDto(
    val id: String,
    val itemId: UUID,
    val name: String,
    val type: FindroidSourceType,
    val path: String,
    val downloadId: Long?,
)

/**
 * Belongs to a source through sourceId, a String of the same type as FindroidSourceDto.id. type
 * uses the SDK's MediaStreamType, and the size and range fields may be null.
 */
data class FindroidMediaStreamDto(
    val id: UUID,
    val sourceId: String,
    val title: String,
    val displayTitle: String?,
    val language: String,
    val type: MediaStreamType,
    val codec: String,
    val isExternal: Boolean,
    val path: String,
    val channelLayout: String?,
    val videoRangeType: String?,
    val height: Int?,
    val width: Int?,
    val videoDoViTitle: String?,
    val downloadId: Long?,
)

/**
 * Tied to a source by sourceId and has no id of its own. All sizes, counts and the interval are
 * plain Ints.
 */
data class FindroidTrickplayInfoDto(
    val sourceId: String,
    val width: Int,
    val height: Int,
    val tileWidth: Int,
    val tileHeight: Int,
    val thumbnailCount: Int,
    val interval: Int,
    val bandwidth: Int,
)

/**
 * A span of an item from startTicks to endTicks, identified by the item's id and the segment's
 * kind.
 */
data class FindroidSegmentDto(
    val itemId: UUID,
    val type: FindroidSegmentType,
    val startTicks: Long,
    val endTicks: Long,
)

/**
 * A user's played, favorite and position state of one item; toBeSynced marks a change made
 * offline that the server has not received yet.
 */
data class FindroidUserDataDto(
    val userId: UUID,
    val itemId: UUID,
    val played: Boolean,
    val favorite: Boolean,
    val playbackPositionTicks: Long,
    val toBeSynced: Boolean,
)

/**
 * A chapter of an item: where it starts and its name.
 */
@Serializable
data class FindroidChapter(
    val startPosition: Long,
    val name: String? = null,
)

/**
 * Six kinds, with UNKNOWN as one of the values.
 */
enum class FindroidSegmentType { INTRO, OUTRO, RECAP, PREVIEW, COMMERCIAL, UNKNOWN }

/**
 * The two cases a source record's type can take.
 */
enum class FindroidSourceType { REMOTE, LOCAL }
