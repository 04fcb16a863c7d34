/*
 * Lists every user row the query returns for one server id, mapping each to a User in the order
 * the statement yields them. The server id is bound as plain text without a converter. Each row's
 * id goes back through the converters and must decode to a non-null UUID. An empty result gives an
 * empty list.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.User
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun ServerDatabaseDao_Impl.getUsers(
    _connection: SQLiteConnection,
    _sql: String,
    serverId: String,
): List<User> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _result: MutableList<User> = mutableListOf()
        // Rows are consumed until step returns false; a single row whose id is NULL or converts to
        // null throws and discards the users already collected.
        while (_stmt.step()) {
            val _item: User
            val _tmpId: UUID
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfId)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfId)
            }
            val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
                _tmpId = _tmp_1
            }
            val _tmpName: String
            _tmpName = _stmt.getText(_columnIndexOfName)
            val _tmpServerId: String
            _tmpServerId = _stmt.getText(_columnIndexOfServerId)
            // A missing access token is kept as null, so users without one are still listed.
            val _tmpAccessToken: String?
            if (_stmt.isNull(_columnIndexOfAccessToken)) {
                _tmpAccessToken = null
            } else {
                _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
            }
            _item =
                User(
                    id = _tmpId,
                    name = _tmpName,
                    serverId = _tmpServerId,
                    accessToken = _tmpAccessToken,
                )
            _result.add(_item)
        }
        return _result
    } finally {
        // Closing here runs whether the loop finished or threw.
        _stmt.close()
    }
}
