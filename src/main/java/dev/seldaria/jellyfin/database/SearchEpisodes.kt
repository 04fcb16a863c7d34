/*
 * Runs a name search over one server's episodes and turns each result row into a
 * FindroidEpisodeDto. Parameters are bound, column positions are found once, then every row is
 * read field by field, with UUID, date and chapter fields passed through the dao's converters. The
 * list keeps the order in which the query returns rows, and the statement is closed in finally,
 * also when a row fails to convert.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import java.time.LocalDateTime
import java.util.UUID

// Reads all episodes of the server matching the name.
internal suspend fun SQLiteConnection.searchEpisodes(
	sql: String,
	serverId: String,
	name: String,
	dao: ServerDatabaseDao_Impl,
): List<FindroidEpisodeDto> {
	val _stmt: SQLiteStatement = prepare(sql)
	try {
		// Placeholders are filled by position: the first must take the server id and the second
		// the name.
		_stmt.bindText(1, serverId)
		_stmt.bindText(2, name)
		// All fourteen columns are looked up by name before stepping, so a query lacking any of
		// them throws here.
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
		val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
		// When nothing matches, the loop ends at once and an empty list is returned, not null.
		while (_stmt.step()) {
			val _item: FindroidEpisodeDto
			val _tmpId: UUID
			val _tmp: String?
			if (_stmt.isNull(_columnIndexOfId)) {
				_tmp = null
			} else {
				_tmp = _stmt.getText(_columnIndexOfId)
			}
			val _tmp_1: UUID? = dao.__converters.fromStringToUUID(_tmp)
			// The converter gets null for a NULL column; a null result throws
			// IllegalStateException, and rows read so far are dropped with it.
			if (_tmp_1 == null) {
				error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
			}
			_tmpId = _tmp_1
			// Unlike the other ids, the server id stays a nullable string and is not converted.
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
			// The season id follows the same rule: a null UUID aborts the whole search.
			val _tmp_3: UUID? = dao.__converters.fromStringToUUID(_tmp_2)
			if (_tmp_3 == null) {
				error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
			}
			_tmpSeasonId = _tmp_3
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
			}
			_tmpSeriesId = _tmp_5
			val _tmpName: String
			_tmpName = _stmt.getText(_columnIndexOfName)
			val _tmpSeriesName: String
			_tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName)
			val _tmpOverview: String
			_tmpOverview = _stmt.getText(_columnIndexOfOverview)
			val _tmpIndexNumber: Int
			// toInt keeps only the low 32 bits of the stored long, so 4294967298 would become 2;
			// values within Int range pass unchanged.
			_tmpIndexNumber = _stmt.getLong(_columnIndexOfIndexNumber).toInt()
			val _tmpIndexNumberEnd: Int?
			if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) {
				_tmpIndexNumberEnd = null
			} else {
				_tmpIndexNumberEnd = _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
			}
			val _tmpParentIndexNumber: Int
			_tmpParentIndexNumber = _stmt.getLong(_columnIndexOfParentIndexNumber).toInt()
			val _tmpRuntimeTicks: Long
			_tmpRuntimeTicks = _stmt.getLong(_columnIndexOfRuntimeTicks)
			val _tmpPremiereDate: LocalDateTime?
			val _tmp_6: Long?
			if (_stmt.isNull(_columnIndexOfPremiereDate)) {
				_tmp_6 = null
			} else {
				_tmp_6 = _stmt.getLong(_columnIndexOfPremiereDate)
			}
			// The premiere date is stored as a long and handed to the dao's converter; a NULL
			// column arrives there as null.
			_tmpPremiereDate = dao.__converters.fromLongToDateTime(_tmp_6)
			val _tmpCommunityRating: Float?
			if (_stmt.isNull(_columnIndexOfCommunityRating)) {
				_tmpCommunityRating = null
			} else {
				// The rating is read as a double and narrowed to Float, so 8.123456789 comes back
				// as about 8.123457.
				_tmpCommunityRating = _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
			}
			val _tmpChapters: List<FindroidChapter>
			val _tmp_7: String?
			if (_stmt.isNull(_columnIndexOfChapters)) {
				_tmp_7 = null
			} else {
				_tmp_7 = _stmt.getText(_columnIndexOfChapters)
			}
			// A NULL chapters column reaches the converter as null, and its result must be a list
			// because the field is non-null.
			_tmpChapters = dao.__converters.fromStringToFindroidChapters(_tmp_7)
			_item =
				FindroidEpisodeDto(
					id = _tmpId,
					serverId = _tmpServerId,
					seasonId = _tmpSeasonId,
					seriesId = _tmpSeriesId,
					name = _tmpName,
					seriesName = _tmpSeriesName,
					overview = _tmpOverview,
					indexNumber = _tmpIndexNumber,
					indexNumberEnd = _tmpIndexNumberEnd,
					parentIndexNumber = _tmpParentIndexNumber,
					runtimeTicks = _tmpRuntimeTicks,
					premiereDate = _tmpPremiereDate,
					communityRating = _tmpCommunityRating,
					chapters = _tmpChapters
				)
			_result.add(_item)
		}
		return _result
	} finally {
		// Closing here releases the statement after a normal return, a missing column or a failed
		// conversion alike.
		_stmt.close()
	}
}
