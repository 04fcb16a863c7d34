/*
 * Fetches the address row for a server id and maps it into a ServerAddress, or returns null if the
 * query gives no row. The server id is bound as text. The address's own id column is turned back
 * into a UUID by the DAO's converters and must not be null. Only the first row is used, and the
 * statement is always closed.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.ServerAddress
import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
public suspend fun getServerCurrentAddress(
  _connection: SQLiteConnection,
  _sql: String,
  __dao: ServerDatabaseDao_Impl,
  serverId: String,
): ServerAddress? {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, serverId)
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfServerId: Int = getColumnIndex(_stmt, "serverId")
    val _columnIndexOfAddress: Int = getColumnIndex(_stmt, "address")
    val _result: ServerAddress?
    if (_stmt.step()) {
      val _tmpId: UUID
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfId)
      }
      // A NULL or unconvertible id throws IllegalStateException, so a found row never yields null
      // here. Only an empty result does.
      val _tmp_1: UUID? = __dao.__converters.fromStringToUUID(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpId = _tmp_1
      }
      val _tmpServerId: String
      _tmpServerId = _stmt.getText(_columnIndexOfServerId)
      val _tmpAddress: String
      _tmpAddress = _stmt.getText(_columnIndexOfAddress)
      _result = ServerAddress(_tmpId,_tmpServerId,_tmpAddress)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
