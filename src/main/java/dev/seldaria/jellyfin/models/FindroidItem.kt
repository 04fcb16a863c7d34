package dev.seldaria.jellyfin.models

import java.util.UUID

/**
 * An item of the media library as the item screens show it: its name, the user's played and favorite
 * state and position, and what can be done with it.
 */
interface FindroidItem {
    val id: UUID
    val name: String
    val played: Boolean
    val favorite: Boolean
    val canPlay: Boolean
    val canDownload: Boolean
    val playbackPositionTicks: Long
    val runtimeTicks: Long

    /** The address of the item's trailer, where it has one. */
    val trailer: String?
        get() = null
}

/**
 * An episode of a show, in its season.
 */
data class FindroidEpisode(
    override val id: UUID,
    override val name: String,
    val seriesId: UUID,
    val seriesName: String,
    val seasonId: UUID,
    val indexNumber: Int,
    val parentIndexNumber: Int,
    override val played: Boolean,
    override val favorite: Boolean,
    override val canPlay: Boolean,
    override val canDownload: Boolean,
    override val playbackPositionTicks: Long,
    override val runtimeTicks: Long,
) : FindroidItem
