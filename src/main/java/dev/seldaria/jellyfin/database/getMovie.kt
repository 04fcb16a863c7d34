/*
 * Fetches one movie row by id and builds a FindroidMovieDto from it, failing instead of returning
 * null when nothing matches. It is an extension on ServerDatabaseDao_Impl and uses the DAO's __db
 * handle, plus its __converters for the UUID, date and chapter columns. The id is converted to
 * text and bound, and the columns are looked up by name. A single step() then reads at most one
 * row, and the statement is closed in a finally block.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidMovieDto
import java.time.LocalDateTime
import java.util.UUID

public suspend fun ServerDatabaseDao_Impl.getMovie(id: UUID): FindroidMovieDto {
  val _sql: String = "SELECT * FROM FindroidMovies WHERE id = ?"
  // The access is read-only and outside a transaction, and the lambda's result is returned to the
  // caller once the suspension completes.
  return performSuspending(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The UUID is stored as text, so the key is converted the same way before binding. A null
      // result binds SQL NULL, and because id = NULL is never true, the query then finds no row
      // and the empty-result error below fires.
      val _tmp: String? = __converters.fromUUIDToString(id)
      if (_tmp == null) {
        _stmt.bindNull(_argIndex)
      } else {
        _stmt.bindText(_argIndex, _tmp)
      }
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
      val _result: FindroidMovieDto
      // Only the first row is read; any further row with the same id would be ignored.
      if (_stmt.step()) {
        val _tmpId: UUID
        val _tmp_1: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmp_1 = null
        } else {
          _tmp_1 = _stmt.getText(_columnIndexOfId)
        }
        // A null from the UUID converter throws IllegalStateException instead of building a DTO
        // with a missing key.
        val _tmp_2: UUID? = __converters.fromStringToUUID(_tmp_1)
        if (_tmp_2 == null) {
          error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
        } else {
          _tmpId = _tmp_2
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
        // runtimeTicks is read as a plain Long with no null check.
        _tmpRuntimeTicks = _stmt.getLong(_columnIndexOfRuntimeTicks)
        // The null check comes before conversion so that a stored NULL date reaches the converter
        // as null rather than as 0.
        val _tmp_3: Long?
        if (_stmt.isNull(_columnIndexOfPremiereDate)) {
          _tmp_3 = null
        } else {
          _tmp_3 = _stmt.getLong(_columnIndexOfPremiereDate)
        }
        val _tmpPremiereDate: LocalDateTime? =
            __converters.fromLongToDateTime(_tmp_3)
        val _tmpCommunityRating: Float?
        if (_stmt.isNull(_columnIndexOfCommunityRating)) {
          _tmpCommunityRating = null
        } else {
          // The rating is read as a Double and narrowed to Float, so digits beyond Float precision
          // are rounded.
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
          // productionYear is stored as an integer and narrowed from Long to Int; for example,
          // 2010 stays 2010.
          _tmpProductionYear = _stmt.getLong(_columnIndexOfProductionYear).toInt()
        }
        val _tmp_4: Long?
        if (_stmt.isNull(_columnIndexOfEndDate)) {
          _tmp_4 = null
        } else {
          _tmp_4 = _stmt.getLong(_columnIndexOfEndDate)
        }
        val _tmpEndDate: LocalDateTime? =
            __converters.fromLongToDateTime(_tmp_4)
        val _tmp_5: String?
        if (_stmt.isNull(_columnIndexOfChapters)) {
          _tmp_5 = null
        } else {
          _tmp_5 = _stmt.getText(_columnIndexOfChapters)
        }
        // The chapters column holds serialized text. The converter receives null for a NULL column
        // and still yields a non-null list.
        val _tmpChapters: List<FindroidChapter> =
            __converters.fromStringToFindroidChapters(_tmp_5)
        _result = FindroidMovieDto(_tmpId,_tmpServerId,_tmpName,_tmpOriginalTitle,_tmpOverview,_tmpRuntimeTicks,_tmpPremiereDate,_tmpCommunityRating,_tmpOfficialRating,_tmpStatus,_tmpProductionYear,_tmpEndDate,_tmpChapters)
      } else {
        // With no matching row the call throws IllegalStateException rather than returning null,
        // so callers must either know the id exists or catch the error.
        error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dev.seldaria.jellyfin.models.FindroidMovieDto'.")
      }
      _result
    } finally {
      // Closing in finally releases the statement on the success path and on both error paths
      // above.
      _stmt.close()
    }
  }
}
