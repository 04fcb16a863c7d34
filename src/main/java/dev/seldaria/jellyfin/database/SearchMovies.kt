/*
 * Runs a name search over one server's movies and maps each result row to a FindroidMovieDto.
 * Column positions are resolved once, then each row is read with null checks on the optional
 * fields, and the id, both dates and the chapters go through the dao's converters. The statement
 * is closed in finally, whether the read completes or throws.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidMovieDto
import java.time.LocalDateTime
import java.util.UUID

// Reads all movies of the server matching the name.
internal suspend fun SQLiteConnection.searchMovies(
	sql: String,
	serverId: String,
	name: String,
	dao: ServerDatabaseDao_Impl,
): List<FindroidMovieDto> {
	val _stmt: SQLiteStatement = prepare(sql)
	try {
		// The server id fills the first placeholder and the name the second, so the query must use
		// them in that order.
		_stmt.bindText(1, serverId)
		_stmt.bindText(2, name)
		// A query missing any of these thirteen columns throws here, before the first step.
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
		// Each step yields one movie; with no match the result is an empty list.
		while (_stmt.step()) {
			val _item: FindroidMovieDto
			val _tmpId: UUID
			val _tmp: String?
			if (_stmt.isNull(_columnIndexOfId)) {
				_tmp = null
			} else {
				_tmp = _stmt.getText(_columnIndexOfId)
			}
			val _tmp_1: UUID? = dao.__converters.fromStringToUUID(_tmp)
			// A null UUID from the converter, for example from a NULL id column passed in as null,
			// stops the search with IllegalStateException.
			if (_tmp_1 == null) {
				error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
			}
			_tmpId = _tmp_1
			val _tmpServerId: String?
			if (_stmt.isNull(_columnIndexOfServerId)) {
				_tmpServerId = null
			} else {
				_tmpServerId = _stmt.getText(_columnIndexOfServerId)
			}
			val _tmpName: String
			_tmpName = _stmt.getText(_columnIndexOfName)
			// The original title and official rating may be NULL and stay null in the result.
			val _tmpOriginalTitle: String?
			if (_stmt.isNull(_columnIndexOfOriginalTitle)) {
				_tmpOriginalTitle = null
			} else {
				_tmpOriginalTitle = _stmt.getText(_columnIndexOfOriginalTitle)
			}
			val _tmpOverview: String
			_tmpOverview = _stmt.getText(_columnIndexOfOverview)
			val _tmpRuntimeTicks: Long
			// Runtime ticks are kept as the raw long, with no conversion.
			_tmpRuntimeTicks = _stmt.getLong(_columnIndexOfRuntimeTicks)
			val _tmpPremiereDate: LocalDateTime?
			val _tmp_2: Long?
			if (_stmt.isNull(_columnIndexOfPremiereDate)) {
				_tmp_2 = null
			} else {
				_tmp_2 = _stmt.getLong(_columnIndexOfPremiereDate)
			}
			_tmpPremiereDate = dao.__converters.fromLongToDateTime(_tmp_2)
			val _tmpCommunityRating: Float?
			if (_stmt.isNull(_columnIndexOfCommunityRating)) {
				_tmpCommunityRating = null
			} else {
				// Narrowing to Float keeps about seven significant digits, so 6.987654321 becomes
				// roughly 6.987654.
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
				// toInt keeps the low 32 bits of the stored long; a year such as 1999 passes
				// unchanged.
				_tmpProductionYear = _stmt.getLong(_columnIndexOfProductionYear).toInt()
			}
			val _tmpEndDate: LocalDateTime?
			val _tmp_3: Long?
			if (_stmt.isNull(_columnIndexOfEndDate)) {
				_tmp_3 = null
			} else {
				_tmp_3 = _stmt.getLong(_columnIndexOfEndDate)
			}
			// The end date uses the same long-to-date converter as the premiere date, with NULL
			// passed through as null.
			_tmpEndDate = dao.__converters.fromLongToDateTime(_tmp_3)
			val _tmpChapters: List<FindroidChapter>
			val _tmp_4: String?
			if (_stmt.isNull(_columnIndexOfChapters)) {
				_tmp_4 = null
			} else {
				_tmp_4 = _stmt.getText(_columnIndexOfChapters)
			}
			// The chapters converter also receives null for a NULL column and must still yield a
			// non-null list.
			_tmpChapters = dao.__converters.fromStringToFindroidChapters(_tmp_4)
			_item =
				FindroidMovieDto(
					id = _tmpId,
					serverId = _tmpServerId,
					name = _tmpName,
					originalTitle = _tmpOriginalTitle,
					overview = _tmpOverview,
					runtimeTicks = _tmpRuntimeTicks,
					premiereDate = _tmpPremiereDate,
					communityRating = _tmpCommunityRating,
					officialRating = _tmpOfficialRating,
					status = _tmpStatus,
					productionYear = _tmpProductionYear,
					endDate = _tmpEndDate,
					chapters = _tmpChapters
				)
			_result.add(_item)
		}
		return _result
	} finally {
		// The finally block closes the statement even when a conversion error leaves the loop
		// early.
		_stmt.close()
	}
}
