/*
 * Looks up one show by its UUID and maps the single expected row to a FindroidShowDto, throwing
 * when no row comes back. invoke binds the id as the statement's argument, then resolves the
 * eleven column positions by name. It reads only the first row and closes the statement in
 * finally. The text id and the integer end date pass through the dao's converters. Nullable
 * columns are checked for SQL NULL before they are read, while name, overview, runtimeTicks and
 * status are read directly.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dev.seldaria.jellyfin.models.FindroidShowDto
import java.time.LocalDateTime
import java.util.UUID

internal class GetShow(
    private val sql: String,
    private val dao: ServerDatabaseDao_Impl,
    private val id: UUID,
) : suspend (SQLiteConnection) -> FindroidShowDto {
    override suspend fun invoke(connection: SQLiteConnection): FindroidShowDto {
        val stmt = connection.prepare(sql)
        try {
            // Bind indexes in SQLite start at 1, and only this one argument is bound.
            var _argIndex = 1
            val _tmp: String? = dao.__converters.fromUUIDToString(id)
            // The converter's result is nullable, so a null result binds SQL NULL rather than
            // text.
            if (_tmp == null) {
                stmt.bindNull(_argIndex)
            } else {
                stmt.bindText(_argIndex, _tmp)
            }

            val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _cursorIndexOfServerId = getColumnIndexOrThrow(stmt, "serverId")
            val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _cursorIndexOfOriginalTitle = getColumnIndexOrThrow(stmt, "originalTitle")
            val _cursorIndexOfOverview = getColumnIndexOrThrow(stmt, "overview")
            val _cursorIndexOfRuntimeTicks = getColumnIndexOrThrow(stmt, "runtimeTicks")
            val _cursorIndexOfCommunityRating = getColumnIndexOrThrow(stmt, "communityRating")
            val _cursorIndexOfOfficialRating = getColumnIndexOrThrow(stmt, "officialRating")
            val _cursorIndexOfStatus = getColumnIndexOrThrow(stmt, "status")
            val _cursorIndexOfProductionYear = getColumnIndexOrThrow(stmt, "productionYear")
            val _cursorIndexOfEndDate = getColumnIndexOrThrow(stmt, "endDate")
            val _result: FindroidShowDto
            // Only the first row is read. Any further rows the query returns are ignored.
            if (stmt.step()) {
                val _tmpId: UUID
                val _tmp_1: String?
                if (stmt.isNull(_cursorIndexOfId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getText(_cursorIndexOfId)
                }
                // The DTO needs a non-null UUID. A NULL id column, or a null result from the
                // converter, makes error() throw IllegalStateException and fails the whole read.
                _tmpId = dao.__converters.fromStringToUUID(_tmp_1)
                    ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpServerId: String?
                if (stmt.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null
                } else {
                    _tmpServerId = stmt.getText(_cursorIndexOfServerId)
                }
                val _tmpName: String
                // name, overview and status are read without a NULL check because the DTO takes
                // them as non-null String.
                _tmpName = stmt.getText(_cursorIndexOfName)
                val _tmpOriginalTitle: String?
                if (stmt.isNull(_cursorIndexOfOriginalTitle)) {
                    _tmpOriginalTitle = null
                } else {
                    _tmpOriginalTitle = stmt.getText(_cursorIndexOfOriginalTitle)
                }
                val _tmpOverview: String
                _tmpOverview = stmt.getText(_cursorIndexOfOverview)
                val _tmpRuntimeTicks: Long
                // runtimeTicks is read as a Long with no NULL check, matching the DTO's non-null
                // Long.
                _tmpRuntimeTicks = stmt.getLong(_cursorIndexOfRuntimeTicks)
                val _tmpCommunityRating: Float?
                if (stmt.isNull(_cursorIndexOfCommunityRating)) {
                    _tmpCommunityRating = null
                } else {
                    // The rating is read as a double and narrowed to Float. For example, 7.25
                    // survives exactly, while 7.1 becomes the nearest Float value.
                    _tmpCommunityRating = stmt.getDouble(_cursorIndexOfCommunityRating).toFloat()
                }
                val _tmpOfficialRating: String?
                if (stmt.isNull(_cursorIndexOfOfficialRating)) {
                    _tmpOfficialRating = null
                } else {
                    _tmpOfficialRating = stmt.getText(_cursorIndexOfOfficialRating)
                }
                val _tmpStatus: String
                _tmpStatus = stmt.getText(_cursorIndexOfStatus)
                val _tmpProductionYear: Int?
                if (stmt.isNull(_cursorIndexOfProductionYear)) {
                    _tmpProductionYear = null
                } else {
                    // The year is read as a 64-bit integer and narrowed with toInt. A value such
                    // as 2019 is unchanged.
                    _tmpProductionYear = stmt.getLong(_cursorIndexOfProductionYear).toInt()
                }
                val _tmpEndDate: LocalDateTime?
                val _tmp_2: Long?
                if (stmt.isNull(_cursorIndexOfEndDate)) {
                    _tmp_2 = null
                } else {
                    // endDate is stored as an integer and turned into a LocalDateTime by the dao's
                    // converter. A NULL column passes null to that converter.
                    _tmp_2 = stmt.getLong(_cursorIndexOfEndDate)
                }
                _tmpEndDate = dao.__converters.fromLongToDateTime(_tmp_2)
                _result =
                    FindroidShowDto(
                        id = _tmpId,
                        serverId = _tmpServerId,
                        name = _tmpName,
                        originalTitle = _tmpOriginalTitle,
                        overview = _tmpOverview,
                        runtimeTicks = _tmpRuntimeTicks,
                        communityRating = _tmpCommunityRating,
                        officialRating = _tmpOfficialRating,
                        status = _tmpStatus,
                        productionYear = _tmpProductionYear,
                        endDate = _tmpEndDate,
                    )
            } else {
                // An empty result throws IllegalStateException instead of returning null, so
                // callers must either ask only for ids they expect to exist or catch the
                // exception.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dev.seldaria.jellyfin.models.FindroidShowDto'.")
            }
            return _result
        } finally {
            stmt.close()
        }
    }
}
