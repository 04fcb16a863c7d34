/*
 * Loads one episode row for a given id and turns it into a FindroidEpisodeDto. The id goes through
 * dao.__converters and is bound as parameter 1, all fourteen column indexes are resolved by name,
 * and then only the first row is read. Converter calls shape the UUID, date and chapter columns,
 * while plain getters handle text and numbers. A missing required value, a missing column or an
 * empty result ends in an exception, and the statement is closed in every case.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import java.time.LocalDateTime
import java.util.UUID

public suspend fun getEpisode(
  _connection: SQLiteConnection,
  _sql: String,
  dao: ServerDatabaseDao_Impl,
  id: UUID,
): FindroidEpisodeDto {
  val _stmt: SQLiteStatement = _connection.prepare(_sql)
  try {
    val _tmpId: String? = dao.__converters.fromUUIDToString(id)
    if (_tmpId == null) {
      _stmt.bindNull(1)
    } else {
      _stmt.bindText(1, _tmpId)
    }
    // Index lookups happen once, before step(), and throw if the query returns no column of that
    // name.
    val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
    val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
    val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
    val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
    val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
    val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
    val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
    val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
    val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
    val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
    val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
    val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
    val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
    val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
    val _result: FindroidEpisodeDto
    if (_stmt.step()) {
      val _tmpId_1: UUID
      // The id column is read as nullable text and passed to the converter; only a null converter
      // result is fatal.
      val _tmp: String?
      if (_stmt.isNull(_columnIndexOfId)) {
        _tmp = null
      } else {
        _tmp = _stmt.getText(_columnIndexOfId)
      }
      val _tmp_1: UUID? = dao.__converters.fromStringToUUID(_tmp)
      if (_tmp_1 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpId_1 = _tmp_1
      }
      // serverId stays a plain nullable String; unlike the other id columns it is not converted to
      // a UUID.
      val _tmpServerId: String?
      if (_stmt.isNull(_columnIndexOfServerId)) {
        _tmpServerId = null
      } else {
        _tmpServerId = _stmt.getText(_columnIndexOfServerId)
      }
      val _tmpSeasonId: UUID
      val _tmp_2: String?
      if (_stmt.isNull(_columnIndexOfSeasonId)) {
        _tmp_2 = null
      } else {
        _tmp_2 = _stmt.getText(_columnIndexOfSeasonId)
      }
      val _tmp_3: UUID? = dao.__converters.fromStringToUUID(_tmp_2)
      if (_tmp_3 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpSeasonId = _tmp_3
      }
      val _tmpSeriesId: UUID
      val _tmp_4: String?
      if (_stmt.isNull(_columnIndexOfSeriesId)) {
        _tmp_4 = null
      } else {
        _tmp_4 = _stmt.getText(_columnIndexOfSeriesId)
      }
      val _tmp_5: UUID? = dao.__converters.fromStringToUUID(_tmp_4)
      if (_tmp_5 == null) {
        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
      } else {
        _tmpSeriesId = _tmp_5
      }
      val _tmpName: String
      // name, seriesName and overview are taken as non-null text with no isNull check.
      _tmpName = _stmt.getText(_columnIndexOfName)
      val _tmpSeriesName: String
      _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
      val _tmpOverview: String
      _tmpOverview = _stmt.getText(_columnIndexOfOverview)
      val _tmpIndexNumber: Int
      // SQLite integers come back as Long; toInt() keeps the low 32 bits, so 4294967297 would
      // become 1.
      _tmpIndexNumber = _stmt.getLong(_columnIndexOfIndexNumber).toInt()
      // A NULL end index stays null instead of being read as a number.
      val _tmpIndexNumberEnd: Int?
      if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) {
        _tmpIndexNumberEnd = null
      } else {
        _tmpIndexNumberEnd = _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
      }
      val _tmpParentIndexNumber: Int
      _tmpParentIndexNumber = _stmt.getLong(_columnIndexOfParentIndexNumber).toInt()
      val _tmpRuntimeTicks: Long
      // runtimeTicks is kept as a full Long with no narrowing.
      _tmpRuntimeTicks = _stmt.getLong(_columnIndexOfRuntimeTicks)
      // The converter receives either null or the raw stored Long, and its result is accepted even
      // when it is null.
      val _tmpPremiereDate: LocalDateTime?
      val _tmp_6: Long?
      if (_stmt.isNull(_columnIndexOfPremiereDate)) {
        _tmp_6 = null
      } else {
        _tmp_6 = _stmt.getLong(_columnIndexOfPremiereDate)
      }
      _tmpPremiereDate = dao.__converters.fromLongToDateTime(_tmp_6)
      val _tmpCommunityRating: Float?
      if (_stmt.isNull(_columnIndexOfCommunityRating)) {
        _tmpCommunityRating = null
      } else {
        // The rating is stored as a double and narrowed to Float, so 7.123456789 becomes roughly
        // 7.123457.
        _tmpCommunityRating = _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
      }
      val _tmpChapters: List<FindroidChapter>
      val _tmp_7: String?
      if (_stmt.isNull(_columnIndexOfChapters)) {
        _tmp_7 = null
      } else {
        _tmp_7 = _stmt.getText(_columnIndexOfChapters)
      }
      // The converter gets null for a NULL column and must still return a non-null list, as the
      // declared type requires.
      _tmpChapters = dao.__converters.fromStringToFindroidChapters(_tmp_7)
      // Arguments are passed by position, so their order must match the FindroidEpisodeDto
      // constructor.
      _result = FindroidEpisodeDto(_tmpId_1,_tmpServerId,_tmpSeasonId,_tmpSeriesId,_tmpName,_tmpSeriesName,_tmpOverview,_tmpIndexNumber,_tmpIndexNumberEnd,_tmpParentIndexNumber,_tmpRuntimeTicks,_tmpPremiereDate,_tmpCommunityRating,_tmpChapters)
    } else {
      // No matching row is an error, not a null result.
      error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dev.seldaria.jellyfin.models.FindroidEpisodeDto'.")
    }
    return _result
  } finally {
    _stmt.close()
  }
}
