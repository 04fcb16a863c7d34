/*
 * Supplies Room with the SQL and bindings that write one FindroidTrickplayInfoDto as a
 * trickplayInfos row: createQuery gives the statement, and bind fills its eight placeholders.
 */
package dev.seldaria.jellyfin.database

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto

class TrickplayInfoInsertAdapter : EntityInsertAdapter<FindroidTrickplayInfoDto>() {
    /**
     * OR REPLACE makes a row that clashes on a unique key overwrite the old one instead of
     * failing.
     */
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `trickplayInfos` (`sourceId`,`width`,`height`,`tileWidth`,`tileHeight`,`thumbnailCount`,`interval`,`bandwidth`) VALUES (?,?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        entity: FindroidTrickplayInfoDto,
    ) {
        // Indices are 1-based and follow the column list in createQuery.
        statement.bindText(1, entity.sourceId)
        statement.bindLong(2, entity.width.toLong())
        statement.bindLong(3, entity.height.toLong())
        statement.bindLong(4, entity.tileWidth.toLong())
        statement.bindLong(5, entity.tileHeight.toLong())
        statement.bindLong(6, entity.thumbnailCount.toLong())
        statement.bindLong(7, entity.interval.toLong())
        statement.bindLong(8, entity.bandwidth.toLong())
    }
}
