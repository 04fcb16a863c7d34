/*
 * Each pair maps a column value there and back: UUIDs as text, times as whole UTC seconds, chapter
 * lists as JSON. Any fraction of a second is lost; for example, 10:00:30.750 comes back as
 * 10:00:30.
 */
package dev.seldaria.jellyfin.database

import dev.seldaria.jellyfin.models.FindroidChapter
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.util.UUID
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * Column converters of the server database; null stays null in both directions.
 */
class Converters {
    fun fromUUIDToString(value: UUID?): String? = value?.toString()

    /**
     * UUID.fromString throws on malformed text, so a bad value fails the read rather than reading
     * as null.
     */
    fun fromStringToUUID(value: String?): UUID? = value?.let(UUID::fromString)

    /**
     * Dates are stored as seconds since the epoch, read as UTC.
     */
    fun fromDateTimeToLong(value: LocalDateTime?): Long? = value?.toEpochSecond(ZoneOffset.UTC)

    fun fromLongToDateTime(value: Long?): LocalDateTime? = value?.let { LocalDateTime.ofEpochSecond(it, 0, ZoneOffset.UTC) }

    /**
     * Writes [] for an empty list; both that and NULL read back as an empty list.
     */
    fun fromFindroidChaptersToString(value: List<FindroidChapter>?): String? = value?.let { Json.encodeToString(it) }

    /**
     * A NULL chapters column reads as no chapters.
     */
    fun fromStringToFindroidChapters(value: String?): List<FindroidChapter> =
        value?.let { Json.decodeFromString<List<FindroidChapter>>(it) } ?: emptyList()
}
