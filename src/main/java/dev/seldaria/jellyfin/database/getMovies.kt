/*
 * Reads every row of the movies table into a list of FindroidMovieDto. There is no filter and no
 * ORDER BY, so the list follows whatever order SQLite returns. As an extension on
 * ServerDatabaseDao_Impl, it shares __db and __converters with the other queries, and its
 * row-to-DTO mapping matches the one used for a single movie. Columns are resolved once before the
 * loop, each row is converted in turn, and the statement is closed in a finally block.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidMovieDto
import java.time.LocalDateTime
import java.util.UUID

public suspend fun ServerDatabaseDao_Impl.getMovies(): List<FindroidMovieDto> {
  val _sql: String = "SELECT * FROM FindroidMovies"
  // This runs read-only outside a transaction, and nothing is bound because the query has no
  // placeholders.
  return performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Looking up indexes by name keeps the mapping correct whatever column order the table has,
      // and a missing column throws at once.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
      val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
      val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
      val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
      val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
      val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
      val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
      val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
      val _result: MutableList<FindroidMovieDto> = mutableListOf()
      // An empty table ends the loop before any iteration and returns an empty list.
      while (_stmt.step()) {
        val _item: FindroidMovieDto
        val _tmpId: UUID
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfId)
        }
        val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
        // A single row whose id the converter cannot turn into a UUID throws and discards all rows
        // read so far.
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        } else {
          _tmpId = _tmp_1
        }
        val _tmpServerId: String?
        if (_stmt.isNull(_columnIndexOfServerId)) {
          _tmpServerId = null
        } else {
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpOriginalTitle: String?
        if (_stmt.isNull(_columnIndexOfOriginalTitle)) {
          _tmpOriginalTitle = null
        } else {
          _tmpOriginalTitle = _stmt.getText(_columnIndexOfOriginalTitle)
        }
        val _tmpOverview: String
        _tmpOverview = _stmt.getText(_columnIndexOfOverview)
        val _tmpRuntimeTicks: Long
        _tmpRuntimeTicks = _stmt.getLong(_columnIndexOfRuntimeTicks)
        // Dates are stored as Long, and checking isNull first keeps a NULL column from turning
        // into 0 before the converter sees it.
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfPremiereDate)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfPremiereDate)
        }
        val _tmpPremiereDate: LocalDateTime? =
            __converters.fromLongToDateTime(_tmp_2)
        val _tmpCommunityRating: Float?
        if (_stmt.isNull(_columnIndexOfCommunityRating)) {
          _tmpCommunityRating = null
        } else {
          // The rating is read as a Double and narrowed to Float.
          _tmpCommunityRating = _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
        }
        val _tmpOfficialRating: String?
        if (_stmt.isNull(_columnIndexOfOfficialRating)) {
          _tmpOfficialRating = null
        } else {
          _tmpOfficialRating = _stmt.getText(_columnIndexOfOfficialRating)
        }
        val _tmpStatus: String
        _tmpStatus = _stmt.getText(_columnIndexOfStatus)
        val _tmpProductionYear: Int?
        if (_stmt.isNull(_columnIndexOfProductionYear)) {
          _tmpProductionYear = null
        } else {
          _tmpProductionYear = _stmt.getLong(_columnIndexOfProductionYear).toInt()
        }
        val _tmp_3: Long?
        if (_stmt.isNull(_columnIndexOfEndDate)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfEndDate)
        }
        val _tmpEndDate: LocalDateTime? =
            __converters.fromLongToDateTime(_tmp_3)
        val _tmp_4: String?
        if (_stmt.isNull(_columnIndexOfChapters)) {
          _tmp_4 = null
        } else {
          // NULL chapters are passed on as null, and the converter still returns a List rather
          // than null.
          _tmp_4 = _stmt.getText(_columnIndexOfChapters)
        }
        val _tmpChapters: List<FindroidChapter> =
            __converters.fromStringToFindroidChapters(_tmp_4)
        _item = FindroidMovieDto(_tmpId,_tmpServerId,_tmpName,_tmpOriginalTitle,_tmpOverview,_tmpRuntimeTicks,_tmpPremiereDate,_tmpCommunityRating,_tmpOfficialRating,_tmpStatus,_tmpProductionYear,_tmpEndDate,_tmpChapters)
        // Rows are appended in step order, so the list order equals the query's result order.
        _result.add(_item)
      }
      _result
    } finally {
      // The statement is closed even if the conversion of any row throws.
      _stmt.close()
    }
  }
}
