/*
 * Executes the supplied SQL once with the source id bound as text to the first placeholder; close
 * runs in finally.
 */
package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public fun deleteSource(
    connection: SQLiteConnection,
    sql: String,
    id: String,
): Unit {
    val statement: SQLiteStatement = connection.prepare(sql)
    try {
        statement.bindText(1, id)
        statement.step()
    } finally {
        statement.close()
    }
}
