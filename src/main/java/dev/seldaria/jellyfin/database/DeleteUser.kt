/*
 * Runs the given SQL once with the converted user id bound as parameter 1, and closes the
 * statement even when binding or stepping throws.
 */
package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

public suspend fun deleteUser(
  _connection: SQLiteConnection,
  _sql: String,
  dao: ServerDatabaseDao_Impl,
  id: UUID,
) {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _tmpId: String? = dao.__converters.fromUUIDToString(id)
    // A null result from the converter is bound as SQL NULL.
    if (_tmpId == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmpId)
    }
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
