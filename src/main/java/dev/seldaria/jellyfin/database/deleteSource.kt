package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public fun deleteSource(
    connection: SQLiteConnection,
    sql: String,
    id: String,
): Unit {
    val statement: SQLiteStatement = connection.R(sql)
    try {
        // id is a non-null String, so it needs no null branch.
        statement.B(id, 1)
        statement.O()
    } finally {
        // Runs even when execution throws.
        statement.close()
    }
}
