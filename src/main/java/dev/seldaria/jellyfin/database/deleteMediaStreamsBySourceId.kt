/*
 * Runs the supplied SQL once with sourceId as its only bound text value; the statement is closed
 * in finally even when step fails.
 */
package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

public fun deleteMediaStreamsBySourceId(
    connection: SQLiteConnection,
    sql: String,
    sourceId: String,
): Unit {
    val statement: SQLiteStatement = connection.prepare(sql)
    try {
        statement.bindText(1, sourceId)
        statement.step()
    } finally {
        statement.close()
    }
}
