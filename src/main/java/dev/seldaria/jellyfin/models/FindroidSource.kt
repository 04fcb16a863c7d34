/*
 * Defines playable sources, their tracks and the player's queue entries, and maps the server's
 * MediaSourceInfo to a source. Every mapped source is marked REMOTE. Each stream keeps its own
 * fields, with missing strings made empty. PlayerViewModel later turns a PlayerItem's stream
 * address, position and tracks into a player media item.
 */
package dev.seldaria.jellyfin.models

import dev.seldaria.jellyfin.api.JellyfinApi
import java.util.UUID
import org.jellyfin.sdk.model.api.MediaSourceInfo
import org.jellyfin.sdk.model.api.MediaStreamType

/** A version of an item that can be played: on the server, or downloaded. */
data class FindroidSource(
    val id: String,
    val name: String,
    val type: FindroidSourceType,
    val mediaStreams: List<FindroidMediaStream>,
)

/**
 * A track of a source, with what its screen tells of it (size, range, channels); path is where an
 * external one (a subtitle file) is read from.
 */
data class FindroidMediaStream(
    val title: String,
    val displayTitle: String?,
    val language: String,
    val type: MediaStreamType,
    val codec: String,
    val isExternal: Boolean,
    val path: String?,
    val channelLayout: String? = null,
    val videoRangeType: String? = null,
    val height: Int? = null,
    val width: Int? = null,
)

/**
 * An entry of the player's queue: the item, where its stream is and where to start (milliseconds),
 * the segments it offers to skip and the trickplay info of its thumbnails.
 */
data class PlayerItem(
    val name: String,
    val itemId: UUID,
    val mediaSourceId: String,
    val mediaSourceUri: String,
    val playbackPosition: Long,
    val mediaStreams: List<FindroidMediaStream>,
    val segments: List<FindroidSegment>,
    val trickplayInfo: FindroidTrickplayInfoDto?,
)

/**
 * A stream gets a path only when the server gives a delivery URL; the path is the API's base URL
 * followed by that URL. Streams without one get a null path, and PlayerViewModel attaches only
 * subtitle streams that have a path. A null stream list gives a source with no streams.
 */
fun MediaSourceInfo.toFindroidSource(jellyfinApi: JellyfinApi) = FindroidSource(
    id.orEmpty(),
    name.orEmpty(),
    FindroidSourceType.REMOTE,
    mediaStreams.orEmpty().map { stream ->
        FindroidMediaStream(
            stream.title.orEmpty(),
            stream.displayTitle,
            stream.language.orEmpty(),
            stream.type,
            stream.codec.orEmpty(),
            stream.isExternal,
            stream.deliveryUrl?.let { jellyfinApi.api.baseUrl + it },
            stream.channelLayout,
            stream.videoRangeType?.serialName,
            stream.height,
            stream.width,
        )
    },
)
