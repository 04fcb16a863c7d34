/*
 * Reads the stored user data for one item and one user and maps it to a FindroidUserDataDto, or
 * returns null when no row matches. Two placeholders are bound in order, item id first and user id
 * second, so the SQL passed in must list its parameters in that order. Both ids are read back
 * through the converters and must be non-null. The three flags are stored as integers and turned
 * into booleans, and only the first row is used.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import java.util.UUID

@Suppress("UNCHECKED_CAST")
internal suspend fun ServerDatabaseDao_Impl.getUserData(
    _connection: SQLiteConnection,
    _sql: String,
    itemId: UUID?,
    userId: UUID?,
): FindroidUserDataDto? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        val _tmpItemId: String? = __converters.fromUUIDToString(itemId)
        if (_tmpItemId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, _tmpItemId)
        }
        // The second placeholder gets the user id; swapping these two bindings would compare each
        // id against the other column, since both are UUID text.
        _argIndex = 2
        val _tmpUserId: String? = __converters.fromUUIDToString(userId)
        if (_tmpUserId == null) {
            _stmt.bindNull(_argIndex)
        } else {
            _stmt.bindText(_argIndex, _tmpUserId)
        }
        // Column indices are resolved by name, so the select order of the query does not matter,
        // but all six names must be present or this throws.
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
            // Either id decoding to null throws IllegalStateException, so a row with a NULL key
            // never yields a DTO.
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
            val _tmp_3: UUID? = __converters.fromStringToUUID(_tmp_2)
            if (_tmp_3 == null) {
                error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
            } else {
                _tmpItemId_1 = _tmp_3
            }
            val _tmpPlayed: Boolean
            val _tmp_4: Int
            // Any nonzero stored value counts as true: 1 and 2 both give played = true, and only 0
            // gives false. The Long is narrowed to Int first, so a value whose low 32 bits are all
            // zero, such as 4294967296, reads as false.
            _tmp_4 = _stmt.getLong(_columnIndexOfPlayed).toInt()
            _tmpPlayed = _tmp_4 != 0
            val _tmpFavorite: Boolean
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfFavorite).toInt()
            _tmpFavorite = _tmp_5 != 0
            val _tmpPlaybackPositionTicks: Long
            // playbackPositionTicks keeps the full Long with no narrowing.
            _tmpPlaybackPositionTicks = _stmt.getLong(_columnIndexOfPlaybackPositionTicks)
            val _tmpToBeSynced: Boolean
            val _tmp_6: Int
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
        _stmt.close()
    }
}
