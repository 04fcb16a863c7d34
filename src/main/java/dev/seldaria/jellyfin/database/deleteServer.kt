package dev.seldaria.jellyfin.database

import unnamed.ce4
import unnamed.ee4

public fun deleteServer(
    connection: ce4,
    sql: String,
    id: String,
): Unit {
    val statement: ee4 = connection.R(sql)
    try {
        // id is a non-null String, so it needs no null branch.
        statement.B(id, 1)
        statement.O()
    } finally {
        // Runs even when execution throws.
        statement.close()
    }
}
