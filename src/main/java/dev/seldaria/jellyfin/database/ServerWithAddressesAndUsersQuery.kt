/*
 * Loads one server row by its text id with every address and every user linked to it, or returns
 * null when no row matches. Both relation maps are keyed by the server's own id column, and each
 * key gets one empty mutable list in the first pass over the rows. After the statement is reset,
 * the dao fills those lists. The second pass then reads the first row, builds the Server with
 * UUIDs from the dao's converters, and attaches the lists stored under its id. The statement is
 * closed in the finally block on every path.
 */
package dev.seldaria.jellyfin.database

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddressesAndUsers
import dev.seldaria.jellyfin.models.User
import java.util.UUID

class ServerWithAddressesAndUsersQuery(
    private val sql: String,
    private val id: String,
    private val dao: ServerDatabaseDao_Impl,
) {
    suspend operator fun invoke(connection: SQLiteConnection): ServerWithAddressesAndUsers? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        return try {
            var _argIndex: Int = 1
            // Parameters are counted from 1, so the id fills the first placeholder in sql.
            _stmt.bindText(_argIndex, id)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCurrentServerAddressId: Int = getColumnIndexOrThrow(_stmt, "currentServerAddressId")
            val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
            // Lists start empty, so a list that the fetch adds nothing to stays empty rather than
            // null.
            val _collectionServerAddresses: ArrayMap<String, MutableList<ServerAddress>> = ArrayMap<String, MutableList<ServerAddress>>()
            val _collectionUsers: ArrayMap<String, MutableList<User>> = ArrayMap<String, MutableList<User>>()
            // First pass gathers the relation keys; the statement is reset and read again below.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfId)
                // getOrPut keeps the list already stored for a repeated id, so duplicate rows
                // share one list instead of replacing it.
                _collectionServerAddresses.getOrPut(_tmpKey) {
                    mutableListOf<ServerAddress>()
                }
                val _tmpKey_1: String
                _tmpKey_1 = _stmt.getText(_columnIndexOfId)
                _collectionUsers.getOrPut(_tmpKey_1) {
                    mutableListOf<User>()
                }
            }
            // Rewinds the statement so the next step reads the first row again. SQLite's reset
            // leaves the bound id in place.
            _stmt.reset()
            dao.__fetchRelationshipserverAddressesAsdevSeldariaJellyfinModelsServerAddress(connection, _collectionServerAddresses)
            // Both fetches run before the second pass, because the lookups below read the maps as
            // the dao leaves them.
            dao.__fetchRelationshipusersAsdevSeldariaJellyfinModelsUser_1(connection, _collectionUsers)
            val _result: ServerWithAddressesAndUsers?
            if (_stmt.step()) {
                val _tmpServer: Server
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpName: String
                _tmpName = _stmt.getText(_columnIndexOfName)
                val _tmpCurrentServerAddressId: UUID?
                val _tmp: String?
                if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getText(_columnIndexOfCurrentServerAddressId)
                }
                _tmpCurrentServerAddressId = dao.__converters.fromStringToUUID(_tmp)
                val _tmpCurrentUserId: UUID?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfCurrentUserId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfCurrentUserId)
                }
                _tmpCurrentUserId = dao.__converters.fromStringToUUID(_tmp_1)
                _tmpServer = Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
                val _tmpServerAddressesCollection: MutableList<ServerAddress>
                val _tmpKey_2: String
                _tmpKey_2 = _stmt.getText(_columnIndexOfId)
                // getValue throws NoSuchElementException for an absent key. The first pass added
                // an entry for every id the statement returned, including this row's id.
                _tmpServerAddressesCollection = _collectionServerAddresses.getValue(_tmpKey_2)
                val _tmpUsersCollection: MutableList<User>
                val _tmpKey_3: String
                _tmpKey_3 = _stmt.getText(_columnIndexOfId)
                _tmpUsersCollection = _collectionUsers.getValue(_tmpKey_3)
                _result = ServerWithAddressesAndUsers(_tmpServer, _tmpServerAddressesCollection, _tmpUsersCollection)
            } else {
                // Zero rows give null. With several rows, only the first becomes the result.
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }
}
