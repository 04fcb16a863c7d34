/*
 * Binds one id, converts column 0 of the first row with the dao's UUID converter, and closes the
 * statement in finally.
 */
package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

// Reads the current user id of the server from the first result column.
internal suspend fun SQLiteConnection.observeServerCurrentUserId(
	sql: String,
	id: String,
	dao: ServerDatabaseDao_Impl,
): UUID? {
	val _stmt: SQLiteStatement = prepare(sql)
	try {
		_stmt.bindText(1, id)
		val _result: UUID?
		if (_stmt.step()) {
			val _currentUserId: String?
			if (_stmt.isNull(0)) {
				_currentUserId = null
			} else {
				_currentUserId = _stmt.getText(0)
			}
			_result = dao.__converters.fromStringToUUID(_currentUserId)
		} else {
			_result = null
		}
		return _result
	}
	finally {
		_stmt.close()
	}
}
