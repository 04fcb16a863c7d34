package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.UUID

public fun ServerDatabaseDao_Impl.deleteMediaStream(
    connection: SQLiteConnection,
    sql: String,
    id: UUID,
): Unit {
    val statement: SQLiteStatement = connection.R(sql)
    try {
        val _tmpParam: String? = __converters.fromUUIDToString(id)
        // The converter's result is nullable, and null takes its own branch at position 1.
        if (_tmpParam == null) {
            statement.g(1)
        } else {
            statement.B(_tmpParam, 1)
        }
        statement.O()
    } finally {
        // Runs even when binding or execution throws.
        statement.close()
    }
}
