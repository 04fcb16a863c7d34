/*
 * Runs the supplied SQL once for one movie id: the UUID is converted to text by the DAO's
 * converters and bound to placeholder 1.
 */
package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

public fun ServerDatabaseDao_Impl.deleteMovie(connection: SQLiteConnection, sql: String, id: UUID): Unit {
    val statement: SQLiteStatement = connection.prepare(sql)
    try {
        val _tmpParam: String? = __converters.fromUUIDToString(id)
        if (_tmpParam == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmpParam)
        }
        statement.step()
    } finally {
        // Closing in finally frees the statement on every path.
        statement.close()
    }
}
