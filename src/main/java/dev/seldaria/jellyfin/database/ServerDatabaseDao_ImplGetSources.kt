/*
 * Runs a prepared query for one item id and maps every result row to a FindroidSourceDto, in the
 * order the statement yields them. The id is converted to text before binding. The six column
 * positions are resolved once by name, and each row is then read by position. The statement is
 * closed on every path, including when a row fails to map.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidSourceDto
import dev.seldaria.jellyfin.models.FindroidSourceType
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun ServerDatabaseDao_Impl.getSources(
    _connection: SQLiteConnection,
    _sql: String,
    itemId: UUID?,
): List<FindroidSourceDto> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // The converter's output decides the binding: a null result binds SQL NULL to the single
        // placeholder, otherwise its text is bound.
        val _tmpItemId: String? = __converters.fromUUIDToString(itemId)
        if (_tmpItemId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, _tmpItemId)
        }
        // Column positions are looked up once, before stepping, so a query lacking any of these
        // six named columns fails here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _result: MutableList<FindroidSourceDto> = mutableListOf()
        while (_stmt.step()) {
            val _item: FindroidSourceDto
            val _tmpId: String
            _tmpId = _stmt.getText(_columnIndexOfId)
            val _tmpItemId_1: UUID
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfItemId)
            }
            // The DTO needs a non-null UUID, so a NULL itemId column, or a null from the
            // converter, throws IllegalStateException and the whole call fails rather than
            // skipping that row.
            val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
                _tmpItemId_1 = _tmp_1
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpType: FindroidSourceType
            _tmpType = __FindroidSourceType_stringToEnum(_stmt.getText(_columnIndexOfType))
            val _tmpPath: String
            _tmpPath = _stmt.getText(_columnIndexOfPath)
            val _tmpDownloadId: Long?
            if (_stmt.isNull(_columnIndexOfDownloadId)) {
                _tmpDownloadId = null
            } else {
                _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
            }
            _item =
                FindroidSourceDto(
                    id = _tmpId,
                    itemId = _tmpItemId_1,
                    name = _tmpName,
                    type = _tmpType,
                    path = _tmpPath,
                    downloadId = _tmpDownloadId,
                )
            _result.add(_item)
        }
        // With no matching rows the result is an empty list, never null.
        return _result
    } finally {
        _stmt.close()
    }
}
