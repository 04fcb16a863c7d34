package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// Reads the count from the first result column, 0 when there is no row.
internal suspend fun SQLiteConnection.observeServersCount(sql: String): Int {
	val _stmt: SQLiteStatement = prepare(sql)
	try {
		val _result: Int
		if (_stmt.step()) {
			val _tmp: Int
			// toInt keeps only the low 32 bits, so a count above Int.MAX_VALUE would wrap.
			_tmp = _stmt.getLong(0).toInt()
			_result = _tmp
		} else {
			_result = 0
		}
		return _result
	}
	finally {
		_stmt.close()
	}
}
