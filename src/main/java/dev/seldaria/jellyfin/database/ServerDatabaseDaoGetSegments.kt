/*
 * Loads the segments stored for one item by binding the item's UUID, as converter text, to the
 * query and mapping each row into a FindroidSegmentDto. Each row's item id goes back through the
 * DAO's UUID converter. Its type text goes through the DAO's mapping from string to
 * FindroidSegmentType. No rows yields an empty list, and the statement is closed even when a row
 * fails to convert.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndex
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidSegmentDto
import dev.seldaria.jellyfin.models.FindroidSegmentType
import java.util.UUID

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "RemoveRedundantQualifierName")
public suspend fun getSegments(
  _connection: SQLiteConnection,
  _sql: String,
  __dao: ServerDatabaseDao_Impl,
  itemId: UUID,
): List<FindroidSegmentDto> {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _tmp: String? = __dao.__converters.fromUUIDToString(itemId)
    if (_tmp == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmp)
    }
    val _columnIndexOfItemId: Int = getColumnIndex(_stmt, "itemId")
    val _columnIndexOfType: Int = getColumnIndex(_stmt, "type")
    val _columnIndexOfStartTicks: Int = getColumnIndex(_stmt, "startTicks")
    val _columnIndexOfEndTicks: Int = getColumnIndex(_stmt, "endTicks")
    val _result: MutableList<FindroidSegmentDto> = mutableListOf()
    while (_stmt.step()) {
      val _item: FindroidSegmentDto
      val _tmpItemId: UUID
      val _tmp_1: String?
      if (_stmt.isNull(_columnIndexOfItemId)) {
        _tmp_1 = null
      } else {
        _tmp_1 = _stmt.getText(_columnIndexOfItemId)
      }
      val _tmp_2: UUID? = __dao.__converters.fromStringToUUID(_tmp_1)
      if (_tmp_2 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpItemId = _tmp_2
      }
      val _tmpType: FindroidSegmentType
      val _tmp_3: String
      // type is read with getText and no NULL check, then handed to the enum mapping on the DAO.
      _tmp_3 = _stmt.getText(_columnIndexOfType)
      _tmpType = __dao.__FindroidSegmentType_stringToEnum(_tmp_3)
      val _tmpStartTicks: Long
      // Start and end ticks stay Long with no narrowing, and no order between them is checked
      // here.
      _tmpStartTicks = _stmt.getLong(_columnIndexOfStartTicks)
      val _tmpEndTicks: Long
      _tmpEndTicks = _stmt.getLong(_columnIndexOfEndTicks)
      _item = FindroidSegmentDto(_tmpItemId,_tmpType,_tmpStartTicks,_tmpEndTicks)
      _result.add(_item)
    }
    return _result
  } finally {
    _stmt.close()
  }
}
