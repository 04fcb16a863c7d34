/*
 * Reads one user-data row for a user and item pair and maps it to a FindroidUserDataDto, or
 * returns null when the query yields nothing. The mapping matches the item-and-user lookup in
 * getUserData, but here the parameters are bound user id first and item id second, so the SQL
 * passed in must expect that order. Both ids must decode to non-null UUIDs, the integer flags
 * become booleans, and only the first row is used.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun ServerDatabaseDao_Impl.getUserDataToBeSynced(
    _connection: SQLiteConnection,
    _sql: String,
    userId: UUID?,
    itemId: UUID?,
): FindroidUserDataDto? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        // The first placeholder receives the user id; a null id, or a null from the converter,
        // binds SQL NULL.
        val _tmpUserId: String? = __converters.fromUUIDToString(userId)
        if (_tmpUserId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, _tmpUserId)
        }
        _argIndex = 2
        val _tmpItemId: String? = __converters.fromUUIDToString(itemId)
        if (_tmpItemId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, _tmpItemId)
        }
        // All six columns must exist in the result or getColumnIndexOrThrow throws before any row
        // is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPlayed: Int = getColumnIndexOrThrow(_stmt, "played")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfPlaybackPositionTicks: Int = getColumnIndexOrThrow(_stmt, "playbackPositionTicks")
        val _columnIndexOfToBeSynced: Int = getColumnIndexOrThrow(_stmt, "toBeSynced")
        val _result: FindroidUserDataDto?
        if (_stmt.step()) {
            val _tmpUserId_1: UUID
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfUserId)) {
                _tmp = null
            } else {
                _tmp = _stmt.getText(_columnIndexOfUserId)
            }
            // If the stored userId converts to null, the call throws IllegalStateException rather
            // than returning a partial DTO.
            val _tmp_1: UUID? = __converters.fromStringToUUID(_tmp)
            if (_tmp_1 == null) {
                error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
                _tmpUserId_1 = _tmp_1
            }
            val _tmpItemId_1: UUID
            val _tmp_2: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
                _tmp_2 = null
            } else {
                _tmp_2 = _stmt.getText(_columnIndexOfItemId)
            }
            // The same non-null rule applies to itemId.
            val _tmp_3: UUID? = __converters.fromStringToUUID(_tmp_2)
            if (_tmp_3 == null) {
                error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
                _tmpItemId_1 = _tmp_3
            }
            val _tmpPlayed: Boolean
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfPlayed).toInt()
            _tmpPlayed = _tmp_4 != 0
            val _tmpFavorite: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfFavorite).toInt()
            _tmpFavorite = _tmp_5 != 0
            val _tmpPlaybackPositionTicks: Long
            _tmpPlaybackPositionTicks = _stmt.getLong(_columnIndexOfPlaybackPositionTicks)
            val _tmpToBeSynced: Boolean
            val _tmp_6: Int
            // toBeSynced follows the same integer rule as played and favorite: after narrowing to
            // Int, 0 is false and any other value, e.g. 1 or -1, is true.
            _tmp_6 = _stmt.getLong(_columnIndexOfToBeSynced).toInt()
            _tmpToBeSynced = _tmp_6 != 0
            _result =
                FindroidUserDataDto(
                    userId = _tmpUserId_1,
                    itemId = _tmpItemId_1,
                    played = _tmpPlayed,
                    favorite = _tmpFavorite,
                    playbackPositionTicks = _tmpPlaybackPositionTicks,
                    toBeSynced = _tmpToBeSynced,
                )
        } else {
            _result = null
        }
        return _result
    } finally {
        // The statement is released here on every path, including both throws above.
        _stmt.close()
    }
}
