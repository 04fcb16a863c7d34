package dev.seldaria.jellyfin.database

import unnamed.ce4
import unnamed.ee4

public fun deleteMediaStreamsBySourceId(
    connection: ce4,
    sql: String,
    sourceId: String,
): Unit {
    val statement: ee4 = connection.R(sql)
    try {
        // sourceId is a non-null String, so it goes straight to position 1.
        statement.B(sourceId, 1)
        statement.O()
    } finally {
        // Runs even when execution throws.
        statement.close()
    }
}
