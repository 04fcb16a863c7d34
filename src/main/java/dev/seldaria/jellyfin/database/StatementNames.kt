package dev.seldaria.jellyfin.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

// The short names some query files of this package call on androidx.sqlite's connection and
// statement (SQLiteConnection, SQLiteStatement); text is bound as (value, index).

internal fun SQLiteConnection.R(sql: String): SQLiteStatement = prepare(sql)

internal fun SQLiteStatement.B(value: String, index: Int) = bindText(index, value)

internal fun SQLiteStatement.bindText(value: String, index: Int) = bindText(index, value)

internal fun SQLiteStatement.g(index: Int) = bindNull(index)

internal fun SQLiteStatement.e(index: Int, value: Long) = bindLong(index, value)

internal fun SQLiteStatement.O(): Boolean = step()

internal fun SQLiteStatement.C(index: Int): String = getText(index)
