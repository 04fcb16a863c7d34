/*
 * Runs the SQL it is given on a SQLite connection and turns every result row into a Server, in the
 * order the rows come back. Each instance is a suspend function value: the caller passes in the
 * connection, and invoke prepares the statement, steps through all rows and closes the statement
 * in finally, even if reading throws. The two nullable id columns are stored as text and become
 * UUID values through the dao's converters.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dev.seldaria.jellyfin.models.Server
import java.util.UUID

internal class GetServers(private val sql: String, private val dao: ServerDatabaseDao_Impl) :
    suspend (SQLiteConnection) -> List<Server> {
    override suspend fun invoke(connection: SQLiteConnection): List<Server> {
        val stmt = connection.prepare(sql)
        try {
            // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow
            // fails if the result lacks any of these four names, so the SQL must select them
            // exactly as spelled here.
            val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _cursorIndexOfCurrentServerAddressId = getColumnIndexOrThrow(stmt, "currentServerAddressId")
            val _cursorIndexOfCurrentUserId = getColumnIndexOrThrow(stmt, "currentUserId")
            val _result = mutableListOf<Server>()
            while (stmt.step()) {
                val _item: Server
                val _tmpId: String
                _tmpId = stmt.getText(_cursorIndexOfId)
                val _tmpName: String
                _tmpName = stmt.getText(_cursorIndexOfName)
                // SQL NULL is checked before reading, so a NULL column hands the converter null
                // instead of text. currentUserId below follows the same pattern.
                val _tmpCurrentServerAddressId: UUID?
                val _tmp: String?
                if (stmt.isNull(_cursorIndexOfCurrentServerAddressId)) {
                    _tmp = null
                } else {
                    _tmp = stmt.getText(_cursorIndexOfCurrentServerAddressId)
                }
                _tmpCurrentServerAddressId = dao.__converters.fromStringToUUID(_tmp)
                val _tmpCurrentUserId: UUID?
                val _tmp_1: String?
                if (stmt.isNull(_cursorIndexOfCurrentUserId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getText(_cursorIndexOfCurrentUserId)
                }
                _tmpCurrentUserId = dao.__converters.fromStringToUUID(_tmp_1)
                _item = Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
                _result.add(_item)
            }
            // An empty result set gives an empty list, not null.
            return _result
        } finally {
            stmt.close()
        }
    }
}
