/*
 * Finds the source row for a download id and maps it to a FindroidSourceDto, or returns null when
 * the query yields no row. invoke binds downloadId as a long at index 1, looks up six columns by
 * name, reads at most the first row and closes the statement in finally.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dev.seldaria.jellyfin.models.FindroidSourceDto
import dev.seldaria.jellyfin.models.FindroidSourceType
import java.util.UUID

internal class GetSourceByDownloadId(private val sql: String, private val downloadId: Long, private val dao: ServerDatabaseDao_Impl) :
    suspend (SQLiteConnection) -> FindroidSourceDto?  {
    override suspend fun invoke(connection: SQLiteConnection): FindroidSourceDto? {
        val stmt = connection.prepare(sql)
        try {
            var _argIndex = 1
            stmt.bindLong(_argIndex, downloadId)

            val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _cursorIndexOfItemId = getColumnIndexOrThrow(stmt, "itemId")
            val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _cursorIndexOfType = getColumnIndexOrThrow(stmt, "type")
            val _cursorIndexOfPath = getColumnIndexOrThrow(stmt, "path")
            val _cursorIndexOfDownloadId = getColumnIndexOrThrow(stmt, "downloadId")
            val _result: FindroidSourceDto?
            if (stmt.step()) {
                val _tmpId: String
                _tmpId = stmt.getText(_cursorIndexOfId)
                val _tmpItemId: UUID
                val _tmp: String?
                if (stmt.isNull(_cursorIndexOfItemId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_cursorIndexOfItemId)
                }
                // itemId must convert to a non-null UUID. Otherwise error() throws
                // IllegalStateException.
                _tmpItemId = dao.__converters.fromStringToUUID(_tmp)
                    ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                val _tmpName: String
                _tmpName = stmt.getText(_cursorIndexOfName)
                val _tmpType: FindroidSourceType
                // The type text is turned into a FindroidSourceType by the dao's helper, and it is
                // read without a NULL check.
                _tmpType = dao.__FindroidSourceType_stringToEnum(stmt.getText(_cursorIndexOfType))
                val _tmpPath: String
                _tmpPath = stmt.getText(_cursorIndexOfPath)
                // downloadId stays nullable in the DTO even though this query was bound with a
                // concrete value.
                val _tmpDownloadId: Long?
                if (stmt.isNull(_cursorIndexOfDownloadId)) {
                    _tmpDownloadId = null
                } else {
                    _tmpDownloadId = stmt.getLong(_cursorIndexOfDownloadId)
                }
                _result =
                    FindroidSourceDto(
                        id = _tmpId,
                        itemId = _tmpItemId,
                        name = _tmpName,
                        type = _tmpType,
                        path = _tmpPath,
                        downloadId = _tmpDownloadId,
                    )
            } else {
                // An empty result returns null here, whereas GetShow throws when it finds no row.
                _result = null
            }
            return _result
        } finally {
            stmt.close()
        }
    }
}
