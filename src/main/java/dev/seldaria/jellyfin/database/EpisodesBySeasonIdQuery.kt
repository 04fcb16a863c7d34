/*
 * Runs a prepared query bound to one season id and turns each result row into a
 * FindroidEpisodeDto, keeping the order in which the statement returns the rows. The DAO's
 * converter object is used in both directions. It turns the season UUID into text for binding. It
 * turns id columns back into UUIDs, the premiere date number into a LocalDateTime and the chapter
 * text into a chapter list. Column positions are looked up by name once and then reused for every
 * row. The statement is closed in a finally block, so it is released whether the list is returned
 * or a row fails to convert.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import java.time.LocalDateTime
import java.util.UUID

// Reads every episode row of the given season into episode DTOs.
@Suppress("ClassName", "unused")
private val episodesBySeasonIdQuery: (SQLiteConnection, String, ServerDatabaseDao_Impl, UUID) -> List<FindroidEpisodeDto> =
        { connection: SQLiteConnection,
          sql: String,
          dao: ServerDatabaseDao_Impl,
          seasonId: UUID ->
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                // The season id goes through the converter's UUID-to-text path before binding. If
                // that returns null, SQL NULL is bound to the first parameter instead of text.
                val _tmp: String? = dao.__converters.fromUUIDToString(seasonId)
                if (_tmp == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, _tmp)
                }
                // Each index is found by column name on the prepared statement, so the order of
                // the SELECT columns does not matter. A missing column throws here, before any row
                // is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfServerId: Int = getColumnIndexOrThrow(statement, "serverId")
                val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(statement, "seasonId")
                val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(statement, "seriesId")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(statement, "name")
                val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(statement, "seriesName")
                val _columnIndexOfOverview: Int = getColumnIndexOrThrow(statement, "overview")
                val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(statement, "indexNumber")
                val _columnIndexOfIndexNumberEnd: Int =
                        getColumnIndexOrThrow(statement, "indexNumberEnd")
                val _columnIndexOfParentIndexNumber: Int =
                        getColumnIndexOrThrow(statement, "parentIndexNumber")
                val _columnIndexOfRuntimeTicks: Int =
                        getColumnIndexOrThrow(statement, "runtimeTicks")
                val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(statement, "premiereDate")
                val _columnIndexOfCommunityRating: Int =
                        getColumnIndexOrThrow(statement, "communityRating")
                val _columnIndexOfChapters: Int = getColumnIndexOrThrow(statement, "chapters")
                // Stays empty when no row matches, so a season with no stored episodes gives an
                // empty list rather than null.
                val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
                // step() moves to the next row and returns false after the last one, which ends
                // the loop.
                while (statement.step()) {
                    val _item: FindroidEpisodeDto
                    val _tmpId: UUID
                    // A NULL id cell is passed on as null text. If the converter then yields no
                    // UUID, error() throws IllegalStateException and aborts the whole read, and
                    // rows already collected are dropped with it.
                    val _tmp_1: String?
                    if (statement.isNull(_columnIndexOfId)) {
                        _tmp_1 = null
                    } else {
                        _tmp_1 = statement.getText(_columnIndexOfId)
                    }
                    val _tmp_2: UUID? = dao.__converters.fromStringToUUID(_tmp_1)
                    if (_tmp_2 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpId = _tmp_2
                    }
                    // serverId is kept as optional plain text with no UUID conversion, so a NULL
                    // cell simply becomes null.
                    val _tmpServerId: String?
                    if (statement.isNull(_columnIndexOfServerId)) {
                        _tmpServerId = null
                    } else {
                        _tmpServerId = statement.getText(_columnIndexOfServerId)
                    }
                    // seasonId and seriesId follow the same rule as id: each must convert to a
                    // UUID, or the read throws.
                    val _tmpSeasonId: UUID
                    val _tmp_3: String?
                    if (statement.isNull(_columnIndexOfSeasonId)) {
                        _tmp_3 = null
                    } else {
                        _tmp_3 = statement.getText(_columnIndexOfSeasonId)
                    }
                    val _tmp_4: UUID? = dao.__converters.fromStringToUUID(_tmp_3)
                    if (_tmp_4 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpSeasonId = _tmp_4
                    }
                    val _tmpSeriesId: UUID
                    val _tmp_5: String?
                    if (statement.isNull(_columnIndexOfSeriesId)) {
                        _tmp_5 = null
                    } else {
                        _tmp_5 = statement.getText(_columnIndexOfSeriesId)
                    }
                    val _tmp_6: UUID? = dao.__converters.fromStringToUUID(_tmp_5)
                    if (_tmp_6 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpSeriesId = _tmp_6
                    }
                    // Name, series name and overview are read straight as text with no null
                    // branch, matching their non-null types in the DTO.
                    val _tmpName: String = statement.getText(_columnIndexOfName)
                    val _tmpSeriesName: String = statement.getText(_columnIndexOfSeriesName)
                    val _tmpOverview: String = statement.getText(_columnIndexOfOverview)
                    // Integer columns come back as Long and are narrowed with toInt(), which keeps
                    // only the low 32 bits; a stored 4294967297 would read as 1.
                    val _tmpIndexNumber: Int = statement.getLong(_columnIndexOfIndexNumber).toInt()
                    // indexNumberEnd is optional. A NULL cell is checked first and stays null,
                    // because getLong on a NULL cell would give 0.
                    val _tmpIndexNumberEnd: Int?
                    if (statement.isNull(_columnIndexOfIndexNumberEnd)) {
                        _tmpIndexNumberEnd = null
                    } else {
                        _tmpIndexNumberEnd = statement.getLong(_columnIndexOfIndexNumberEnd).toInt()
                    }
                    val _tmpParentIndexNumber: Int =
                            statement.getLong(_columnIndexOfParentIndexNumber).toInt()
                    // runtimeTicks keeps the full Long width with no narrowing.
                    val _tmpRuntimeTicks: Long = statement.getLong(_columnIndexOfRuntimeTicks)
                    // The premiere date is stored as a number. A NULL cell stays null and is still
                    // handed to the converter, which yields the nullable LocalDateTime.
                    val _tmp_7: Long?
                    if (statement.isNull(_columnIndexOfPremiereDate)) {
                        _tmp_7 = null
                    } else {
                        _tmp_7 = statement.getLong(_columnIndexOfPremiereDate)
                    }
                    val _tmpPremiereDate: LocalDateTime? =
                            dao.__converters.fromLongToDateTime(_tmp_7)
                    // The rating is read as a double and narrowed to Float, keeping roughly seven
                    // significant digits; 7.123456789 reads back as about 7.123457.
                    val _tmpCommunityRating: Float?
                    if (statement.isNull(_columnIndexOfCommunityRating)) {
                        _tmpCommunityRating = null
                    } else {
                        _tmpCommunityRating = statement.getDouble(_columnIndexOfCommunityRating).toFloat()
                    }
                    // The chapter text is passed to the converter even when it is NULL. The
                    // converter's declared return type is a non-null list, so every DTO gets a
                    // list.
                    val _tmp_8: String?
                    if (statement.isNull(_columnIndexOfChapters)) {
                        _tmp_8 = null
                    } else {
                        _tmp_8 = statement.getText(_columnIndexOfChapters)
                    }
                    val _tmpChapters: List<FindroidChapter> =
                            dao.__converters.fromStringToFindroidChapters(_tmp_8)
                    // Arguments are named, so the DTO's parameter order does not have to follow
                    // the order in which the columns were read.
                    _item =
                            FindroidEpisodeDto(
                                    id = _tmpId,
                                    serverId = _tmpServerId,
                                    seasonId = _tmpSeasonId,
                                    seriesId = _tmpSeriesId,
                                    name = _tmpName,
                                    seriesName = _tmpSeriesName,
                                    overview = _tmpOverview,
                                    indexNumber = _tmpIndexNumber,
                                    indexNumberEnd = _tmpIndexNumberEnd,
                                    parentIndexNumber = _tmpParentIndexNumber,
                                    runtimeTicks = _tmpRuntimeTicks,
                                    premiereDate = _tmpPremiereDate,
                                    communityRating = _tmpCommunityRating,
                                    chapters = _tmpChapters,
                            )
                    // Rows are appended in the order the statement returns them, so any ordering
                    // comes from the SQL text.
                    _result.add(_item)
                }
                // The list is the lambda's result. The finally block below still closes the
                // statement after this value is produced, or after any throw above.
                _result
            } finally {
                statement.close()
            }
        }
