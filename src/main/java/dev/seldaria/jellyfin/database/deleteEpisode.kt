package dev.seldaria.jellyfin.database

import java.util.UUID
import unnamed.ce4
import unnamed.ee4

public fun ServerDatabaseDao_Impl.deleteEpisode(connection: ce4, sql: String, id: UUID): Unit {
    val statement: ee4 = connection.R(sql)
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
