package dev.seldaria.jellyfin.models

import java.util.UUID
import org.jellyfin.sdk.model.api.MediaStreamType

/** A version of an item that can be played: on the server, or downloaded. */
data class FindroidSource(
    val id: String,
    val name: String,
    val type: FindroidSourceType,
    val mediaStreams: List<FindroidMediaStream>,
)

/** A track of a source; path is where an external one (a subtitle file) is read from. */
data class FindroidMediaStream(
    val title: String,
    val displayTitle: String?,
    val language: String,
    val type: MediaStreamType,
    val codec: String,
    val isExternal: Boolean,
    val path: String?,
)

/** An entry of the player's queue: the item, where its stream is and where to start (milliseconds). */
data class PlayerItem(
    val name: String,
    val itemId: UUID,
    val mediaSourceId: String,
    val mediaSourceUri: String,
    val playbackPosition: Long,
    val mediaStreams: List<FindroidMediaStream>,
)
