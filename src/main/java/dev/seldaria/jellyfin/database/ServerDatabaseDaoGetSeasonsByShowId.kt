/*
 * Runs a query for all seasons of one series and maps every result row into a FindroidSeasonDto,
 * keeping the order in which the rows come back. The series UUID is turned into text by the DAO's
 * converters and bound as the single parameter. The same converters turn the id and seriesId
 * columns back into UUIDs. An empty result gives an empty list. A row whose id or seriesId is NULL
 * or cannot be converted throws IllegalStateException, and the rows read so far are discarded. The
 * statement is closed on every path.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidSeasonDto
import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
public suspend fun getSeasonsByShowId(
  _connection: SQLiteConnection,
  _sql: String,
  __dao: ServerDatabaseDao_Impl,
  seriesId: UUID,
): List<FindroidSeasonDto> {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _tmp: String? = __dao.__converters.fromUUIDToString(seriesId)
    if (_tmp == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmp)
    }
    val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
    val _columnIndexOfSeriesId: Int = getColumnIndex(_stmt, "seriesId")
    val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
    val _columnIndexOfSeriesName: Int = getColumnIndex(_stmt, "seriesName")
    val _columnIndexOfOverview: Int = getColumnIndex(_stmt, "overview")
    val _columnIndexOfIndexNumber: Int = getColumnIndex(_stmt, "indexNumber")
    val _result: MutableList<FindroidSeasonDto> = mutableListOf()
    // step() returns false once the rows run out, which ends the loop. With no matching rows the
    // loop never runs and the empty list is returned.
    while (_stmt.step()) {
      val _item: FindroidSeasonDto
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
      // This is narrowed with toInt, which keeps the low 32 bits, so a stored 4294967298 becomes
      // 2.
      _tmpIndexNumber = _stmt.getLong(_columnIndexOfIndexNumber).toInt()
      _item =
          FindroidSeasonDto(_tmpId,_tmpSeriesId,_tmpName,_tmpSeriesName,_tmpOverview,_tmpIndexNumber)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
