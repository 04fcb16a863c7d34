/*
 * Loads every stored media stream row for one source and turns each into a FindroidMediaStreamDto,
 * as an extension on ServerDatabaseDao_Impl that relies on its __db handle, its __converters
 * instance and its __MediaStreamType_stringToEnum helper. The SQL is prepared on a connection that
 * performSuspending provides, and the source id is bound to it. Column positions are then looked
 * up once by name, and each stepped row is read field by field into the DTO. The statement is
 * closed in a finally block however the read ends.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidMediaStreamDto
import java.util.UUID
import org.jellyfin.sdk.model.api.MediaStreamType

public suspend fun ServerDatabaseDao_Impl.getMediaStreamsBySourceId(sourceId: String): List<FindroidMediaStreamDto> {
  // In SQLite NULL sorts below every value, so with DESC the streams that have a displayTitle come
  // first, in descending order, and those with a NULL displayTitle come last.
  val _sql: String =
      "SELECT * FROM FindroidMediaStreams WHERE sourceId = ? ORDER BY displayTitle DESC"
  // The true and false arguments ask Room for a read-only connection outside a transaction; the
  // lambda's value becomes the function's result.
  return performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SQLite parameters are numbered from 1, so the single placeholder is index 1.
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, sourceId)
      // Indexes are resolved by name because SELECT * returns columns in table order; a missing
      // column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "sourceId")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
      val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfCodec: Int = getColumnIndexOrThrow(_stmt, "codec")
      val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(_stmt, "isExternal")
      val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
      val _columnIndexOfChannelLayout: Int = getColumnIndexOrThrow(_stmt, "channelLayout")
      val _columnIndexOfVideoRangeType: Int = getColumnIndexOrThrow(_stmt, "videoRangeType")
      val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
      val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
      val _columnIndexOfVideoDoViTitle: Int = getColumnIndexOrThrow(_stmt, "videoDoViTitle")
      val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
      val _result: MutableList<FindroidMediaStreamDto> = mutableListOf()
      // Each step() advances one row and returns false when the rows run out, so a source with no
      // streams yields an empty list.
      while (_stmt.step()) {
        val _item: FindroidMediaStreamDto
        val _tmpId: UUID
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfId)
        }
        val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
        // A null UUID from the converter throws IllegalStateException, which abandons the whole
        // list and not just this row.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        } else {
          _tmpId = _tmp_1
        }
        val _tmpSourceId: String
        _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
        val _tmpTitle: String
        _tmpTitle = _stmt.getText(_columnIndexOfTitle)
        val _tmpDisplayTitle: String?
        if (_stmt.isNull(_columnIndexOfDisplayTitle)) {
          _tmpDisplayTitle = null
        } else {
          _tmpDisplayTitle = _stmt.getText(_columnIndexOfDisplayTitle)
        }
        val _tmpLanguage: String
        _tmpLanguage = _stmt.getText(_columnIndexOfLanguage)
        val _tmpType: MediaStreamType
        // The stored text is mapped back to the enum through the DAO's helper, and the column is
        // read with no null check.
        _tmpType =
            __MediaStreamType_stringToEnum(_stmt.getText(_columnIndexOfType))
        val _tmpCodec: String
        _tmpCodec = _stmt.getText(_columnIndexOfCodec)
        val _tmpIsExternal: Boolean
        val _tmp_2: Int
        _tmp_2 = _stmt.getLong(_columnIndexOfIsExternal).toInt()
        // The flag is stored as an integer: 0 becomes false and any other value, such as 1,
        // becomes true.
        _tmpIsExternal = _tmp_2 != 0
        val _tmpPath: String
        _tmpPath = _stmt.getText(_columnIndexOfPath)
        val _tmpChannelLayout: String?
        if (_stmt.isNull(_columnIndexOfChannelLayout)) {
          _tmpChannelLayout = null
        } else {
          _tmpChannelLayout = _stmt.getText(_columnIndexOfChannelLayout)
        }
        val _tmpVideoRangeType: String?
        if (_stmt.isNull(_columnIndexOfVideoRangeType)) {
          _tmpVideoRangeType = null
        } else {
          _tmpVideoRangeType = _stmt.getText(_columnIndexOfVideoRangeType)
        }
        val _tmpHeight: Int?
        if (_stmt.isNull(_columnIndexOfHeight)) {
          _tmpHeight = null
        } else {
          // SQLite integers come back as Long and are narrowed to Int here.
          _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
        }
        val _tmpWidth: Int?
        if (_stmt.isNull(_columnIndexOfWidth)) {
          _tmpWidth = null
        } else {
          _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
        }
        val _tmpVideoDoViTitle: String?
        if (_stmt.isNull(_columnIndexOfVideoDoViTitle)) {
          _tmpVideoDoViTitle = null
        } else {
          _tmpVideoDoViTitle = _stmt.getText(_columnIndexOfVideoDoViTitle)
        }
        val _tmpDownloadId: Long?
        if (_stmt.isNull(_columnIndexOfDownloadId)) {
          _tmpDownloadId = null
        } else {
          // downloadId stays a Long, and a SQL NULL maps to Kotlin null here rather than to 0.
          _tmpDownloadId = _stmt.getLong(_columnIndexOfDownloadId)
        }
        _item = FindroidMediaStreamDto(_tmpId,_tmpSourceId,_tmpTitle,_tmpDisplayTitle,_tmpLanguage,_tmpType,_tmpCodec,_tmpIsExternal,_tmpPath,_tmpChannelLayout,_tmpVideoRangeType,_tmpHeight,_tmpWidth,_tmpVideoDoViTitle,_tmpDownloadId)
        _result.add(_item)
      }
      _result
    } finally {
      // This runs on success and on any thrown error, so the prepared statement is released even
      // when a row fails to convert.
      _stmt.close()
    }
  }
}
