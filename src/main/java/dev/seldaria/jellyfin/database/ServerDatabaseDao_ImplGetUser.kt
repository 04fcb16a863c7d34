/*
 * Fetches one User by id and returns null when the query yields no row. The UUID goes through the
 * same converters object both ways: to text for binding, and back to UUID when reading. Only the
 * first row is mapped.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.User
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun ServerDatabaseDao_Impl.getUser(
    _connection: SQLiteConnection,
    _sql: String,
    id: UUID?,
): User? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // A null id, or one the converter maps to null, binds SQL NULL to the placeholder.
        val _tmpId: String? = __converters.fromUUIDToString(id)
        if (_tmpId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, _tmpId)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _result: User?
        if (_stmt.step()) {
            val _tmpId_1: UUID
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfId)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfId)
            }
            // A row whose id column is NULL, or converts to null, makes the call throw
            // IllegalStateException instead of returning a User.
            val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
                _tmpId_1 = _tmp_1
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpServerId: String
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
            val _tmpAccessToken: String?
            if (_stmt.isNull(_columnIndexOfAccessToken)) {
                _tmpAccessToken = null
            } else {
                _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
            }
            _result =
                User(
                    id = _tmpId_1,
                    name = _tmpName,
                    serverId = _tmpServerId,
                    accessToken = _tmpAccessToken,
                )
        } else {
            _result = null
        }
        return _result
    } finally {
        // The statement is closed on every exit path, including the throw above.
        _stmt.close()
    }
}
