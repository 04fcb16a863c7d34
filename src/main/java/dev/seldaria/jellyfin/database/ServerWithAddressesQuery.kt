/*
 * Loads exactly one server by its text id, with all of its linked addresses and its single current
 * user, and throws when no row matches. Addresses are gathered as lists keyed by the server's own
 * id, while the user is keyed by the currentUserId text, so the first pass builds the two maps by
 * different rules. After the reset the dao fills both maps. The second pass reads the first row,
 * converts its ids to UUIDs, and looks up the address list and the user for that row. The
 * statement is closed in the finally block whether the call returns or throws.
 */
package dev.seldaria.jellyfin.database

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddresses
import dev.seldaria.jellyfin.models.User
import java.util.UUID

class ServerWithAddressesQuery(
    private val sql: String,
    private val id: String,
    private val dao: ServerDatabaseDao_Impl,
) {
    suspend operator fun invoke(connection: SQLiteConnection): ServerWithAddresses {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        return try {
            var _argIndex: Int = 1
            // Parameters are counted from 1, so the id fills the first placeholder in sql.
            _stmt.bindText(_argIndex, id)
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCurrentServerAddressId: Int = getColumnIndexOrThrow(_stmt, "currentServerAddressId")
            val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
            val _collectionServerAddresses: ArrayMap<String, MutableList<ServerAddress>> = ArrayMap<String, MutableList<ServerAddress>>()
            // Each user value starts as a null placeholder. A row whose currentUserId is null adds
            // no key at all.
            val _collectionUsers: ArrayMap<String, User?> = ArrayMap<String, User?>()
            // First pass gathers the relation keys; the statement is reset and read again below.
            while (_stmt.step()) {
                val _tmpKey: String
                _tmpKey = _stmt.getText(_columnIndexOfId)
                // One list per distinct server id. A repeated id keeps the list already stored, so
                // its addresses are not lost.
                _collectionServerAddresses.getOrPut(_tmpKey) {
                    mutableListOf<ServerAddress>()
                }
                // The user key is the raw text of the column, not a UUID, and matches the text the
                // second pass reads back.
                val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfCurrentUserId)) null else _stmt.getText(_columnIndexOfCurrentUserId)
                if (_tmpKey_1 != null) {
                    _collectionUsers.put(_tmpKey_1, null)
                }
            }
            // Without this reset the step below would find no row and the call would throw even
            // for a known id.
            _stmt.reset()
            dao.__fetchRelationshipserverAddressesAsdevSeldariaJellyfinModelsServerAddress(connection, _collectionServerAddresses)
            dao.__fetchRelationshipusersAsdevSeldariaJellyfinModelsUser(connection, _collectionUsers)
            val _result: ServerWithAddresses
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
                // A null column passes null to the converter. The raw text is read again later for
                // the map lookup.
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
                // getValue throws for a missing key. The first pass added every returned server
                // id, so this row's id has an entry.
                _tmpServerAddressesCollection = _collectionServerAddresses.getValue(_tmpKey_2)
                val _tmpCurrentUser: User?
                val _tmpKey_3: String?
                if (_stmt.isNull(_columnIndexOfCurrentUserId)) {
                    _tmpKey_3 = null
                } else {
                    _tmpKey_3 = _stmt.getText(_columnIndexOfCurrentUserId)
                }
                if (_tmpKey_3 != null) {
                    // If the fetch left the null placeholder, the current user stays null even
                    // though currentUserId is set.
                    _tmpCurrentUser = _collectionUsers.get(_tmpKey_3)
                } else {
                    _tmpCurrentUser = null
                }
                _result = ServerWithAddresses(_tmpServer, _tmpServerAddressesCollection, _tmpCurrentUser)
            } else {
                // error throws IllegalStateException, so an unknown id fails the call instead of
                // returning null. The finally block still closes the statement.
                error("The query result was empty, but expected a single row to return a NON-NULL object of type 'dev.seldaria.jellyfin.models.ServerWithAddresses'.")
            }
            _result
        } finally {
            _stmt.close()
        }
    }
}
