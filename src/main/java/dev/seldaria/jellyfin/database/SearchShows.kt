/*
 * Runs a name search over one server's shows and maps each result row to a FindroidShowDto. Column
 * positions are found once before stepping, then each row is read with null checks on the optional
 * fields; only the id and the end date go through the dao's converters. The statement is closed in
 * finally on every exit.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidShowDto
import java.time.LocalDateTime
import java.util.UUID

// Reads all shows of the server matching the name.
internal suspend fun SQLiteConnection.searchShows(
	sql: String,
	serverId: String,
	name: String,
	dao: ServerDatabaseDao_Impl,
): List<FindroidShowDto> {
	val _stmt: SQLiteStatement = prepare(sql)
	try {
		// Placeholder one takes the server id and placeholder two the name, matching the order in
		// the query.
		_stmt.bindText(1, serverId)
		_stmt.bindText(2, name)
		// Eleven columns are resolved by name; a missing one throws before any row is read.
		val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
		val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
		val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
		val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
		val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
		val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
		val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
		val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
		val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
		val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
		val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
		val _result: MutableList<FindroidShowDto> = mutableListOf()
		// Rows are appended in step order, and no match gives an empty list.
		while (_stmt.step()) {
			val _item: FindroidShowDto
			val _tmpId: UUID
			val _tmp: String?
			if (_stmt.isNull(_columnIndexOfId)) {
				_tmp = null
			} else {
				_tmp = _stmt.getText(_columnIndexOfId)
			}
			val _tmp_1: UUID? = dao.__converters.fromStringToUUID(_tmp)
			// A null result from the UUID converter, including for a NULL id column passed in as
			// null, ends the search with IllegalStateException and returns no partial list.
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
			val _tmpOriginalTitle: String?
			if (_stmt.isNull(_columnIndexOfOriginalTitle)) {
				_tmpOriginalTitle = null
			} else {
				_tmpOriginalTitle = _stmt.getText(_columnIndexOfOriginalTitle)
			}
			val _tmpOverview: String
			_tmpOverview = _stmt.getText(_columnIndexOfOverview)
			val _tmpRuntimeTicks: Long
			// Runtime ticks stay a raw long.
			_tmpRuntimeTicks = _stmt.getLong(_columnIndexOfRuntimeTicks)
			val _tmpCommunityRating: Float?
			if (_stmt.isNull(_columnIndexOfCommunityRating)) {
				_tmpCommunityRating = null
			} else {
				// The double is narrowed to Float, so 7.555555555 is kept as about 7.555555.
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
				// toInt keeps only the low 32 bits of the stored long; ordinary years such as 2010
				// are unchanged.
				_tmpProductionYear = _stmt.getLong(_columnIndexOfProductionYear).toInt()
			}
			val _tmpEndDate: LocalDateTime?
			val _tmp_2: Long?
			if (_stmt.isNull(_columnIndexOfEndDate)) {
				_tmp_2 = null
			} else {
				_tmp_2 = _stmt.getLong(_columnIndexOfEndDate)
			}
			// A NULL end date is passed to the converter as null.
			_tmpEndDate = dao.__converters.fromLongToDateTime(_tmp_2)
			_item =
				FindroidShowDto(
					id = _tmpId,
					serverId = _tmpServerId,
					name = _tmpName,
					originalTitle = _tmpOriginalTitle,
					overview = _tmpOverview,
					runtimeTicks = _tmpRuntimeTicks,
					communityRating = _tmpCommunityRating,
					officialRating = _tmpOfficialRating,
					status = _tmpStatus,
					productionYear = _tmpProductionYear,
					endDate = _tmpEndDate,
				)
			_result.add(_item)
		}
		return _result
	} finally {
		// The statement is closed here after a normal return or any exception.
		_stmt.close()
	}
}
