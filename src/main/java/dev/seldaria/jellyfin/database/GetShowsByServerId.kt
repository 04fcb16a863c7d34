/*
 * Runs the query with serverId bound as its only text argument and maps every returned row to a
 * FindroidShowDto, keeping result order. invoke resolves the same eleven columns by name as
 * GetShow, loops over all rows and closes the statement in finally. Each row is mapped as in
 * GetShow: nullable columns are NULL-checked, the id and the end date go through the dao's
 * converters, and a null id aborts the whole call.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dev.seldaria.jellyfin.models.FindroidShowDto
import java.time.LocalDateTime
import java.util.UUID

internal class GetShowsByServerId(
    private val sql: String,
    private val serverId: String,
    private val dao: ServerDatabaseDao_Impl,
) : suspend (SQLiteConnection) -> List<FindroidShowDto> {
    override suspend fun invoke(connection: SQLiteConnection): List<FindroidShowDto> {
        val stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            // serverId is a non-null String, so it is bound as text with no null branch, unlike
            // the converted UUID in GetShow.
            stmt.bindText(_argIndex, serverId)

            // A column missing from the result throws here, before any row is read.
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
            val _result = mutableListOf<FindroidShowDto>()
            // No matching rows gives an empty list rather than an error.
            while (stmt.step()) {
                val _item: FindroidShowDto
                val _tmpId: UUID
                val _tmp: String?
                if (stmt.isNull(_cursorIndexOfId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_cursorIndexOfId)
                }
                // A NULL id, or a null result from the converter, throws IllegalStateException.
                // Rows already mapped are discarded along with it.
                _tmpId = dao.__converters.fromStringToUUID(_tmp)
                    ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpServerId: String?
                if (stmt.isNull(_cursorIndexOfServerId)) {
                    _tmpServerId = null
                } else {
                    _tmpServerId = stmt.getText(_cursorIndexOfServerId)
                }
                val _tmpName: String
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
                // runtimeTicks, like name, overview and status, is read with no NULL check because
                // the DTO field is non-null.
                _tmpRuntimeTicks = stmt.getLong(_cursorIndexOfRuntimeTicks)
                val _tmpCommunityRating: Float?
                if (stmt.isNull(_cursorIndexOfCommunityRating)) {
                    _tmpCommunityRating = null
                } else {
                    // The double value is narrowed to Float. For example, 8.5 stays 8.5, while 8.1
                    // becomes the nearest Float.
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
                    // Narrowed from Long with toInt. A year such as 2021 passes through unchanged.
                    _tmpProductionYear = stmt.getLong(_cursorIndexOfProductionYear).toInt()
                }
                val _tmpEndDate: LocalDateTime?
                val _tmp_1: Long?
                if (stmt.isNull(_cursorIndexOfEndDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getLong(_cursorIndexOfEndDate)
                }
                // A NULL endDate column hands null to the converter. Otherwise the stored integer
                // is converted into a LocalDateTime.
                _tmpEndDate = dao.__converters.fromLongToDateTime(_tmp_1)
                _item =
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
                // Items are appended in step order, so the list follows whatever ordering the SQL
                // applies.
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }
}
