/*
 * Loads one server row by its text id, together with the single address and the single user that
 * its current-id columns point at, or returns null when no row matches. The call binds the id and
 * reads every returned row once to collect the non-null current address and user ids as map keys.
 * It then resets the statement and lets the dao fill those maps over the same connection. Next it
 * reads only the first row again, converts its id columns to UUIDs with the dao's converters, and
 * pairs the server with the objects stored under those keys. The maps last for one call only, and
 * the statement is closed on every path.
 */
package dev.seldaria.jellyfin.database

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddressAndUser
import dev.seldaria.jellyfin.models.User
import java.util.UUID

class ServerWithAddressAndUserQuery(
    private val sql: String,
    private val id: String,
    private val dao: ServerDatabaseDao_Impl,
) {
    /**
     * Works on the connection it is given. The prepared statement belongs to this call and is
     * released in the finally block, even when a column lookup throws.
     */
    suspend operator fun invoke(connection: SQLiteConnection): ServerWithAddressAndUser? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        return try {
            var _argIndex: Int = 1
            // SQLite counts parameters from 1, so the id fills the first placeholder in sql.
            _stmt.bindText(_argIndex, id)
            // Each index is found by column name once and reused in both passes. A missing column
            // throws before any row is read.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfCurrentServerAddressId: Int = getColumnIndexOrThrow(_stmt, "currentServerAddressId")
            val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
            // Keys are the raw text of the id columns, not UUIDs. Values start as null
            // placeholders for the dao fetch below to fill.
            val _collectionServerAddresses: ArrayMap<String, ServerAddress?> = ArrayMap<String, ServerAddress?>()
            val _collectionUsers: ArrayMap<String, User?> = ArrayMap<String, User?>()
            // First pass gathers the relation keys; the statement is reset and read again below.
            while (_stmt.step()) {
                val _tmpKey: String? = if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null else _stmt.getText(_columnIndexOfCurrentServerAddressId)
                if (_tmpKey != null) {
                    // Putting the same key twice keeps one entry, so two rows that point at one
                    // address produce only one key.
                    _collectionServerAddresses.put(_tmpKey, null)
                }
                val _tmpKey_1: String? = if (_stmt.isNull(_columnIndexOfCurrentUserId)) null else _stmt.getText(_columnIndexOfCurrentUserId)
                if (_tmpKey_1 != null) {
                    _collectionUsers.put(_tmpKey_1, null)
                }
            }
            // Without this reset the next step would continue past the last row and find nothing,
            // and the result would always be null.
            _stmt.reset()
            dao.__fetchRelationshipserverAddressesAsdevSeldariaJellyfinModelsServerAddress_1(connection, _collectionServerAddresses)
            dao.__fetchRelationshipusersAsdevSeldariaJellyfinModelsUser(connection, _collectionUsers)
            val _result: ServerWithAddressAndUser?
            if (_stmt.step()) {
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
                // A null column passes null to the converter. The same text is read again below as
                // the map key.
                _tmpCurrentServerAddressId = dao.__converters.fromStringToUUID(_tmp)
                val _tmpCurrentUserId: UUID?
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfCurrentUserId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfCurrentUserId)
                }
                _tmpCurrentUserId = dao.__converters.fromStringToUUID(_tmp_1)
                val _tmpServer: Server = Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
                val _tmpCurrentServerAddress: ServerAddress?
                val _tmpKey_2: String?
                if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) {
                    _tmpKey_2 = null
                } else {
                    _tmpKey_2 = _stmt.getText(_columnIndexOfCurrentServerAddressId)
                }
                if (_tmpKey_2 != null) {
                    // Gives whatever the fetch left under this key. If the null placeholder is
                    // still there, the server comes back with no address.
                    _tmpCurrentServerAddress = _collectionServerAddresses.get(_tmpKey_2)
                } else {
                    _tmpCurrentServerAddress = null
                }
                val _tmpCurrentUser: User?
                val _tmpKey_3: String?
                if (_stmt.isNull(_columnIndexOfCurrentUserId)) {
                    _tmpKey_3 = null
                } else {
                    _tmpKey_3 = _stmt.getText(_columnIndexOfCurrentUserId)
                }
                // A null currentUserId skips the map entirely, so the user is null without a
                // lookup.
                if (_tmpKey_3 != null) {
                    _tmpCurrentUser = _collectionUsers.get(_tmpKey_3)
                } else {
                    _tmpCurrentUser = null
                }
                _result = ServerWithAddressAndUser(_tmpServer, _tmpCurrentServerAddress, _tmpCurrentUser)
            } else {
                // Zero rows give null here instead of throwing.
                _result = null
            }
            _result
        } finally {
            _stmt.close()
        }
    }
}
