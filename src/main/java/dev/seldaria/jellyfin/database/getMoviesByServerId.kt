/*
 * Returns the movies belonging to one server as FindroidMovieDto objects, using the same row
 * mapping as the unfiltered movie list. As an extension on ServerDatabaseDao_Impl, it uses the
 * DAO's __db handle and __converters. The server id is bound to the single placeholder and column
 * indexes are resolved by name. Each matching row is then stepped and converted, and the statement
 * is closed in a finally block.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidMovieDto
import java.time.LocalDateTime
import java.util.UUID

public suspend fun ServerDatabaseDao_Impl.getMoviesByServerId(serverId: String): List<FindroidMovieDto> {
  // serverId is nullable in the table, but the parameter is non-null. Because serverId = value is
  // never true for NULL, rows without a server are never returned.
  val _sql: String = "SELECT * FROM FindroidMovies WHERE serverId = ?"
  // The access is read-only and outside a transaction, and the built list is both the lambda's and
  // the function's result.
  return performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Binding the id as text at index 1 passes it as a value rather than as part of the SQL
      // text.
      _stmt.bindText(_argIndex, serverId)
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
      // A server with no movies yields an empty list rather than an error.
      while (_stmt.step()) {
        val _item: FindroidMovieDto
        val _tmpId: UUID
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfId)
        }
        // A null UUID from the converter throws and discards the entire result.
        val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        } else {
          _tmpId = _tmp_1
        }
        val _tmpServerId: String?
        if (_stmt.isNull(_columnIndexOfServerId)) {
          // Every returned row holds the bound server id here, because the WHERE clause excludes
          // NULLs.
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
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfPremiereDate)) {
          _tmp_2 = null
        } else {
          // Stored dates arrive as Long, and a NULL stays null when it reaches the converter.
          _tmp_2 = _stmt.getLong(_columnIndexOfPremiereDate)
        }
        val _tmpPremiereDate: LocalDateTime? =
            __converters.fromLongToDateTime(_tmp_2)
        val _tmpCommunityRating: Float?
        if (_stmt.isNull(_columnIndexOfCommunityRating)) {
          _tmpCommunityRating = null
        } else {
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
          // The year is narrowed from Long to Int.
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
          _tmp_4 = _stmt.getText(_columnIndexOfChapters)
        }
        // The chapters text, possibly null, becomes a non-null list.
        val _tmpChapters: List<FindroidChapter> =
            __converters.fromStringToFindroidChapters(_tmp_4)
        _item = FindroidMovieDto(_tmpId,_tmpServerId,_tmpName,_tmpOriginalTitle,_tmpOverview,_tmpRuntimeTicks,_tmpPremiereDate,_tmpCommunityRating,_tmpOfficialRating,_tmpStatus,_tmpProductionYear,_tmpEndDate,_tmpChapters)
        _result.add(_item)
      }
      _result
    } finally {
      // The statement is released on success and on any error thrown while rows are being mapped.
      _stmt.close()
    }
  }
}
