/*
 * Fetches exactly one ServerAddress: it binds the converted id as parameter 1, reads only the
 * first result row and maps its id, serverId and address columns, closing the statement on every
 * path.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.ServerAddress
import java.util.UUID

public suspend fun getAddress(
  _connection: SQLiteConnection,
  _sql: String,
  dao: ServerDatabaseDao_Impl,
  id: UUID,
): ServerAddress {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _tmpServerId: String? = dao.__converters.fromUUIDToString(id)
    if (_tmpServerId == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmpServerId)
    }
    // Columns are looked up by name before stepping, so a query that lacks any of them throws
    // before a row is read.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
    val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
    val _result: ServerAddress
    if (_stmt.step()) {
      val _tmpId: UUID
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfId)
      }
      val _tmp_1: UUID? = dao.__converters.fromStringToUUID(_tmp)
      // The stored id must convert to a UUID; a null from the converter raises
      // IllegalStateException through error().
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpId = _tmp_1
      }
      val _tmpServerId_1: String
      // serverId and address are read with no isNull check, unlike id.
      _tmpServerId_1 = _stmt.getText(_columnIndexOfServerId)
      val _tmpAddress: String
      _tmpAddress = _stmt.getText(_columnIndexOfAddress)
      _result = ServerAddress(
        id = _tmpId,
        serverId = _tmpServerId_1,
        address = _tmpAddress,
      )
    } else {
      // An empty result throws instead of returning null, and any rows after the first are
      // ignored.
      error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dev.seldaria.jellyfin.models.ServerAddress'.")
    }
    return _result
  } finally {
    _stmt.close()
  }
}
