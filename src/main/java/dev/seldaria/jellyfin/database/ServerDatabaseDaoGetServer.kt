/*
 * Looks up one server row by its string id and builds a Server, or returns null when no row
 * matches. The id is bound directly as text, with no converter. Only the two optional UUID
 * columns, the current address id and the current user id, pass through the DAO's converters. Only
 * the first row is read, and the statement is closed whether or not a row is found.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.Server
import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
public suspend fun getServer(
  _connection: SQLiteConnection,
  _sql: String,
  __dao: ServerDatabaseDao_Impl,
  id: String,
): Server? {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    var _argIndex: Int = 1
    _stmt.bindText(_argIndex, id)
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfCurrentServerAddressId: Int = getColumnIndex(_stmt,
        "currentServerAddressId")
    val _columnIndexOfCurrentUserId: Int = getColumnIndex(_stmt, "currentUserId")
    val _result: Server?
    if (_stmt.step()) {
      val _tmpId: String
      _tmpId = _stmt.getText(_columnIndexOfId)
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      // NULL in this column, or text the converter maps to null, stays null in the Server instead
      // of throwing. This differs from the required id columns in the season queries.
      val _tmpCurrentServerAddressId: UUID?
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfCurrentServerAddressId)
      }
      _tmpCurrentServerAddressId = __dao.__converters.fromStringToUUID(_tmp)
      val _tmpCurrentUserId: UUID?
      val _tmp_1: String?
      if (_stmt.isNull(_columnIndexOfCurrentUserId)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfCurrentUserId)
      }
      _tmpCurrentUserId = __dao.__converters.fromStringToUUID(_tmp_1)
      _result =
          Server(_tmpId,_tmpName,_tmpCurrentServerAddressId,_tmpCurrentUserId)
    } else {
      _result = null
    }
    return _result
  } finally {
    _stmt.close()
  }
}
