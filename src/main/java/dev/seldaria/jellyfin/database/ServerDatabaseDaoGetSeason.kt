/*
 * Runs a one-parameter query for a season by its UUID and maps the first result row into a
 * FindroidSeasonDto. The DAO's converters turn the UUID into bound text, and turn the id and
 * seriesId columns back into UUIDs. The statement is closed on every path. A missing row throws
 * IllegalStateException, and so does a required id that is NULL or cannot be converted.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidSeasonDto
import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
public suspend fun getSeason(
  _connection: SQLiteConnection,
  _sql: String,
  __dao: ServerDatabaseDao_Impl,
  id: UUID,
): FindroidSeasonDto {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    // SQLite parameters are 1-based. If the converter yields null, NULL is bound in place of text.
    val _tmp: String? = __dao.__converters.fromUUIDToString(id)
    if (_tmp == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmp)
    }
    // Columns are looked up by name once, before stepping, so the query's column order need not
    // match the constructor's argument order.
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfSeriesId: Int = getColumnIndex(_stmt, "seriesId")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfSeriesName: Int = getColumnIndex(_stmt, "seriesName")
    val _columnIndexOfOverview: Int = getColumnIndex(_stmt, "overview")
    val _columnIndexOfIndexNumber: Int = getColumnIndex(_stmt, "indexNumber")
    val _result: FindroidSeasonDto
    // Only the first row is read, and any further rows are ignored.
    if (_stmt.step()) {
      val _tmpId: UUID
      val _tmp_1: String?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfId)
      }
      val _tmp_2: UUID? = __dao.__converters.fromStringToUUID(_tmp_1)
      if (_tmp_2 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpId = _tmp_2
      }
      val _tmpSeriesId: UUID
      val _tmp_3: String?
      if (_stmt.isNull(_columnIndexOfSeriesId)) {
        _tmp_3 = null
      } else {
        _tmp_3 = _stmt.getText(_columnIndexOfSeriesId)
      }
      val _tmp_4: UUID? = __dao.__converters.fromStringToUUID(_tmp_3)
      if (_tmp_4 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpSeriesId = _tmp_4
      }
      val _tmpName: String
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpSeriesName: String
      _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
      val _tmpOverview: String
      _tmpOverview = _stmt.getText(_columnIndexOfOverview)
      val _tmpIndexNumber: Int
      // toInt keeps only the low 32 bits of the stored Long, so a stored 4294967297 would become
      // 1.
      _tmpIndexNumber = _stmt.getLong(_columnIndexOfIndexNumber).toInt()
      _result =
          FindroidSeasonDto(_tmpId,_tmpSeriesId,_tmpName,_tmpSeriesName,_tmpOverview,_tmpIndexNumber)
    } else {
      error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dev.seldaria.jellyfin.models.FindroidSeasonDto'.")
    }
    return _result
  } finally {
    _stmt.close()
  }
}
