/*
 * Looks up at most one trickplay record for a source id and maps it to a FindroidTrickplayInfoDto,
 * or returns null when the query yields no row. The source id is bound as text and the eight
 * columns are resolved by name. Only the first row is read; any further rows are ignored.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto

@Suppress("UNCHECKED_CAST")
internal suspend fun ServerDatabaseDao_Impl.getTrickplayInfo(
    _connection: SQLiteConnection,
    _sql: String,
    sourceId: String,
): FindroidTrickplayInfoDto? {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, sourceId)
        // Resolving all eight indices up front means a missing column throws before the first
        // step, not partway through building the DTO.
        val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "sourceId")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfTileWidth: Int = getColumnIndexOrThrow(_stmt, "tileWidth")
        val _columnIndexOfTileHeight: Int = getColumnIndexOrThrow(_stmt, "tileHeight")
        val _columnIndexOfThumbnailCount: Int = getColumnIndexOrThrow(_stmt, "thumbnailCount")
        val _columnIndexOfInterval: Int = getColumnIndexOrThrow(_stmt, "interval")
        val _columnIndexOfBandwidth: Int = getColumnIndexOrThrow(_stmt, "bandwidth")
        val _result: FindroidTrickplayInfoDto?
        if (_stmt.step()) {
            val _tmpSourceId: String
            _tmpSourceId = _stmt.getText(_columnIndexOfSourceId)
            val _tmpWidth: Int
            // Each numeric column is read as Long and narrowed with toInt, which keeps only the
            // low 32 bits: a stored 4294967297 would come back as 1.
            _tmpWidth = _stmt.getLong(_columnIndexOfWidth).toInt()
            val _tmpHeight: Int
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
            val _tmpTileWidth: Int
            _tmpTileWidth = _stmt.getLong(_columnIndexOfTileWidth).toInt()
            val _tmpTileHeight: Int
            _tmpTileHeight = _stmt.getLong(_columnIndexOfTileHeight).toInt()
            val _tmpThumbnailCount: Int
            _tmpThumbnailCount = _stmt.getLong(_columnIndexOfThumbnailCount).toInt()
            val _tmpInterval: Int
            _tmpInterval = _stmt.getLong(_columnIndexOfInterval).toInt()
            val _tmpBandwidth: Int
            _tmpBandwidth = _stmt.getLong(_columnIndexOfBandwidth).toInt()
            _result =
                FindroidTrickplayInfoDto(
                    sourceId = _tmpSourceId,
                    width = _tmpWidth,
                    height = _tmpHeight,
                    tileWidth = _tmpTileWidth,
                    tileHeight = _tmpTileHeight,
                    thumbnailCount = _tmpThumbnailCount,
                    interval = _tmpInterval,
                    bandwidth = _tmpBandwidth,
                )
        } else {
            // No row means no trickplay data for that source, so null is returned instead of
            // throwing.
            _result = null
        }
        return _result
    } finally {
        // Closing in finally releases the statement whether mapping succeeded, returned null or
        // threw.
        _stmt.close()
    }
}
