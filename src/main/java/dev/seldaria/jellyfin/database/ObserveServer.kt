/*
 * Builds a Server from the first row of a caller-supplied query bound to one id, with both id
 * columns passed through the dao's converters. The statement is closed in finally on every exit
 * path.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dev.seldaria.jellyfin.models.Server

// Reads the server with the given id, or null when no row matches.
internal suspend fun SQLiteConnection.observeServer(sql: String, id: String, dao: ServerDatabaseDao_Impl): Server? {
	val _stmt = prepare(sql)
	try {
		_stmt.bindText(1, id)
		// Columns are looked up by name, so the query may select them in any order, but a missing
		// column throws before any row is read.
		val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
		val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
		val _columnIndexOfCurrentServerAddressId = getColumnIndexOrThrow(_stmt, "currentServerAddressId")
		val _columnIndexOfCurrentUserId = getColumnIndexOrThrow(_stmt, "currentUserId")
		val _result: Server?
		if (_stmt.step()) {
			// Only the first row is used even if more match; a SQL NULL in either id column
			// reaches the converter as null.
			_result = Server(_stmt.getText(_columnIndexOfId), _stmt.getText(_columnIndexOfName), dao.__converters.fromStringToUUID(if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null else _stmt.getText(_columnIndexOfCurrentServerAddressId)), dao.__converters.fromStringToUUID(if (_stmt.isNull(_columnIndexOfCurrentUserId)) null else _stmt.getText(_columnIndexOfCurrentUserId)))
		} else {
			_result = null
		}
		return _result
	} finally {
		_stmt.close()
	}
}
