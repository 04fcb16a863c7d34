/*
 * Runs a prepared query bound to one download id and maps at most one result row to a
 * FindroidMediaStreamDto, returning null when the statement yields no row. Column positions are
 * found by name before the single step. The row's id text is turned into a UUID by the DAO's
 * converter object. The stream type text goes through the DAO's MediaStreamType helper, and the
 * stored integer flag becomes a Boolean. Optional columns are checked for NULL before reading. The
 * statement is closed in a finally block whether a DTO, null or an exception comes out.
 */
package dev.seldaria.jellyfin.database

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidMediaStreamDto
import java.util.UUID
import org.jellyfin.sdk.model.api.MediaStreamType

// Reads the first media stream row of the given download, or null when there is none.
@Suppress("ClassName", "unused")
private val mediaStreamByDownloadIdQuery: (SQLiteConnection, String, Long, ServerDatabaseDao_Impl) ->
        FindroidMediaStreamDto? =
        { connection: SQLiteConnection, sql: String, downloadId: Long, dao: ServerDatabaseDao_Impl ->
            val statement: SQLiteStatement = connection.prepare(sql)
            try {
                // The download id is bound as a long at parameter position 1, the first 1-based
                // SQLite position.
                var _argIndex: Int = 1
                statement.bindLong(_argIndex, downloadId)
                // Every index is looked up by column name, so the SELECT column order does not
                // matter. A missing column throws before the row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(statement, "id")
                val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(statement, "sourceId")
                val _columnIndexOfTitle: Int = getColumnIndexOrThrow(statement, "title")
                val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(statement, "displayTitle")
                val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(statement, "language")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(statement, "type")
                val _columnIndexOfCodec: Int = getColumnIndexOrThrow(statement, "codec")
                val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(statement, "isExternal")
                val _columnIndexOfPath: Int = getColumnIndexOrThrow(statement, "path")
                val _columnIndexOfChannelLayout: Int = getColumnIndexOrThrow(statement, "channelLayout")
                val _columnIndexOfVideoRangeType: Int = getColumnIndexOrThrow(statement, "videoRangeType")
                val _columnIndexOfHeight: Int = getColumnIndexOrThrow(statement, "height")
                val _columnIndexOfWidth: Int = getColumnIndexOrThrow(statement, "width")
                val _columnIndexOfVideoDoViTitle: Int = getColumnIndexOrThrow(statement, "videoDoViTitle")
                val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(statement, "downloadId")
                // Declared without a value, it is assigned exactly once, in one of the two
                // branches below.
                val _result: FindroidMediaStreamDto?
                if (statement.step()) {
                    val _tmpId: UUID
                    val _tmp: String?
                    if (statement.isNull(_columnIndexOfId)) {
                        _tmp = null
                    } else {
                        _tmp = statement.getText(_columnIndexOfId)
                    }
                    // A NULL id or a null converter result makes error() throw
                    // IllegalStateException instead of returning a DTO.
                    val _tmp_1: UUID? = dao.__converters.fromStringToUUID(_tmp)
                    if (_tmp_1 == null) {
                        error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
                    } else {
                        _tmpId = _tmp_1
                    }
                    // sourceId and title, like language, codec and path below, are read as
                    // non-null text with no NULL check.
                    val _tmpSourceId: String = statement.getText(_columnIndexOfSourceId)
                    val _tmpTitle: String = statement.getText(_columnIndexOfTitle)
                    val _tmpDisplayTitle: String?
                    if (statement.isNull(_columnIndexOfDisplayTitle)) {
                        _tmpDisplayTitle = null
                    } else {
                        _tmpDisplayTitle = statement.getText(_columnIndexOfDisplayTitle)
                    }
                    val _tmpLanguage: String = statement.getText(_columnIndexOfLanguage)
                    // The stored type text is passed to the DAO's __MediaStreamType_stringToEnum
                    // helper to get the SDK's MediaStreamType value.
                    val _tmpType: MediaStreamType = dao.__MediaStreamType_stringToEnum(statement.getText(_columnIndexOfType))
                    val _tmpCodec: String = statement.getText(_columnIndexOfCodec)
                    // The flag is stored as an integer, and any nonzero value counts as true: 0
                    // reads false, while 1 or 2 read true.
                    val _tmp_2: Int = statement.getLong(_columnIndexOfIsExternal).toInt()
                    val _tmpIsExternal: Boolean
                    _tmpIsExternal = _tmp_2 != 0
                    val _tmpPath: String = statement.getText(_columnIndexOfPath)
                    // Optional text columns such as the channel layout are checked for NULL first
                    // and stay null when empty.
                    val _tmpChannelLayout: String?
                    if (statement.isNull(_columnIndexOfChannelLayout)) {
                        _tmpChannelLayout = null
                    } else {
                        _tmpChannelLayout = statement.getText(_columnIndexOfChannelLayout)
                    }
                    val _tmpVideoRangeType: String?
                    if (statement.isNull(_columnIndexOfVideoRangeType)) {
                        _tmpVideoRangeType = null
                    } else {
                        _tmpVideoRangeType = statement.getText(_columnIndexOfVideoRangeType)
                    }
                    // Height and width are optional. Each is NULL-checked, then read as Long and
                    // narrowed with toInt(), which keeps the low 32 bits.
                    val _tmpHeight: Int?
                    if (statement.isNull(_columnIndexOfHeight)) {
                        _tmpHeight = null
                    } else {
                        _tmpHeight = statement.getLong(_columnIndexOfHeight).toInt()
                    }
                    val _tmpWidth: Int?
                    if (statement.isNull(_columnIndexOfWidth)) {
                        _tmpWidth = null
                    } else {
                        _tmpWidth = statement.getLong(_columnIndexOfWidth).toInt()
                    }
                    val _tmpVideoDoViTitle: String?
                    if (statement.isNull(_columnIndexOfVideoDoViTitle)) {
                        _tmpVideoDoViTitle = null
                    } else {
                        _tmpVideoDoViTitle = statement.getText(_columnIndexOfVideoDoViTitle)
                    }
                    // The downloadId column is read back as a nullable Long, and a NULL cell gives
                    // null.
                    val _tmpDownloadId: Long?
                    if (statement.isNull(_columnIndexOfDownloadId)) {
                        _tmpDownloadId = null
                    } else {
                        _tmpDownloadId = statement.getLong(_columnIndexOfDownloadId)
                    }
                    _result = FindroidMediaStreamDto(
                        id = _tmpId,
                        sourceId = _tmpSourceId,
                        title = _tmpTitle,
                        displayTitle = _tmpDisplayTitle,
                        language = _tmpLanguage,
                        type = _tmpType,
                        codec = _tmpCodec,
                        isExternal = _tmpIsExternal,
                        path = _tmpPath,
                        channelLayout = _tmpChannelLayout,
                        videoRangeType = _tmpVideoRangeType,
                        height = _tmpHeight,
                        width = _tmpWidth,
                        videoDoViTitle = _tmpVideoDoViTitle,
                        downloadId = _tmpDownloadId,
                    )
                } else {
                    // No matching row: the caller receives null rather than an exception.
                    _result = null
                }
                // This value is returned, and the finally block still closes the statement
                // afterwards.
                _result
            } finally {
                statement.close()
            }
        }
