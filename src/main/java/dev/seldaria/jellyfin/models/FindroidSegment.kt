/*
 * Models skippable segments and maps both segment DTOs to FindroidSegment, so the player can test
 * a tick position against each segment with the in operator.
 */
package dev.seldaria.jellyfin.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A part of an item the player offers to skip (intro, outro, recap, preview, commercial), in ticks as the database keeps it. */
data class FindroidSegment(
    val type: FindroidSegmentType,
    val startTicks: Long,
    val endTicks: Long,
) {
    /** Whether the position is inside: from the start on, up to but not at the end, where skipping would go. */
    operator fun contains(positionTicks: Long) = positionTicks in startTicks until endTicks
}

fun FindroidSegmentDto.toFindroidSegment() = FindroidSegment(type, startTicks, endTicks)

/** The server's answer to a media segments query, which this version of the SDK has no model of. */
@Serializable
class MediaSegmentDtoQueryResult(@SerialName("Items") val items: List<MediaSegmentDto>)

/** A media segment as the server gives it; its type is the segment type's name. */
@Serializable
class MediaSegmentDto(
    @SerialName("Type") val type: String,
    @SerialName("StartTicks") val startTicks: Long,
    @SerialName("EndTicks") val endTicks: Long,
) {
    // Matches the server's type string to a FindroidSegmentType entry by name, ignoring case. A
    // type that matches no entry becomes UNKNOWN instead of failing, so segments of any type still
    // load.
    fun toFindroidSegment() = FindroidSegment(
        FindroidSegmentType.entries.firstOrNull { it.name.equals(type, ignoreCase = true) } ?: FindroidSegmentType.UNKNOWN,
        startTicks,
        endTicks,
    )
}
