/*
 * Runs the given SQL once with the converted item id bound as parameter 1; the finally block
 * closes the statement whether or not the step succeeds.
 */
package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

public suspend fun deleteUserData(
  _connection: SQLiteConnection,
  _sql: String,
  dao: ServerDatabaseDao_Impl,
  itemId: UUID,
) {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _tmpItemId: String? = dao.__converters.fromUUIDToString(itemId)
    if (_tmpItemId == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmpItemId)
    }
    // Only one step is taken, so no result rows are read.
    _stmt.step()
  } finally {
    _stmt.close()
  }
}
