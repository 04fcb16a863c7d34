/*
 * Loads servers together with their addresses and their current user by reading one prepared
 * statement twice. The first pass only gathers keys: each server id gets an empty address list in
 * one map, and each non-null currentUserId gets a null placeholder in another. Between the passes
 * both maps go to the dao's relationship fetch methods on the same connection. The second pass
 * then builds each ServerWithAddresses from the row plus the matching map entries, and the
 * statement is closed in finally whatever happens.
 */
package dev.seldaria.jellyfin.database

import androidx.collection.ArrayMap
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddresses
import dev.seldaria.jellyfin.models.User
import java.util.UUID

internal class GetServersWithAddresses(private val sql: String, private val dao: ServerDatabaseDao_Impl) :
    suspend (SQLiteConnection) -> List<ServerWithAddresses> {
    override suspend fun invoke(connection: SQLiteConnection): List<ServerWithAddresses> {
        val stmt = connection.prepare(sql)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(stmt, "id")
            val _cursorIndexOfName = getColumnIndexOrThrow(stmt, "name")
            val _cursorIndexOfCurrentServerAddressId = getColumnIndexOrThrow(stmt, "currentServerAddressId")
            val _cursorIndexOfCurrentUserId = getColumnIndexOrThrow(stmt, "currentUserId")
            val _collectionServerAddresses = ArrayMap<String, MutableList<ServerAddress>>(0)
            val _collectionCurrentUser = ArrayMap<String, User?>(0)
            // First pass collects the relation keys; the statement is then reset and read again.
            while (stmt.step()) {
                val _tmpKey: String
                _tmpKey = stmt.getText(_cursorIndexOfId)
                // The containsKey check means an id that appears on several rows keeps the single
                // list created for it on first sight.
                if (!_collectionServerAddresses.containsKey(_tmpKey)) {
                    _collectionServerAddresses.put(_tmpKey, mutableListOf<ServerAddress>())
                }
                val _tmpKey_1: String?
                if (stmt.isNull(_cursorIndexOfCurrentUserId)) {
                    _tmpKey_1 = null
                } else {
                    _tmpKey_1 = stmt.getText(_cursorIndexOfCurrentUserId)
                }
                if (_tmpKey_1 != null) {
                    // Servers with no current user add no key, so only real user ids are handed to
                    // the user fetch.
                    _collectionCurrentUser.put(_tmpKey_1, null)
                }
            }
            // Rewinds the statement so that the second loop reads the same rows again from the
            // start.
            stmt.reset()
            // The fetches run after every key is known and before any item is built. The second
            // pass therefore reads whatever these calls leave in the two maps.
            dao.__fetchRelationshipserverAddressesAsdevSeldariaJellyfinModelsServerAddress(connection, _collectionServerAddresses)
            dao.__fetchRelationshipusersAsdevSeldariaJellyfinModelsUser(connection, _collectionCurrentUser)
            val _result = mutableListOf<ServerWithAddresses>()
            while (stmt.step()) {
                val _item: ServerWithAddresses
                val _tmpId: String
                _tmpId = stmt.getText(_cursorIndexOfId)
                val _tmpName: String
                _tmpName = stmt.getText(_cursorIndexOfName)
                val _tmpCurrentServerAddressId: UUID?
                val _tmp_1: String?
                if (stmt.isNull(_cursorIndexOfCurrentServerAddressId)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = stmt.getText(_cursorIndexOfCurrentServerAddressId)
                }
                _tmpCurrentServerAddressId = dao.__converters.fromStringToUUID(_tmp_1)
                val _tmpCurrentUserId: UUID?
                val _tmp_2: String?
                if (stmt.isNull(_cursorIndexOfCurrentUserId)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = stmt.getText(_cursorIndexOfCurrentUserId)
                }
                _tmpCurrentUserId = dao.__converters.fromStringToUUID(_tmp_2)
                _item =
                    ServerWithAddresses(
                        Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId),
                        _collectionServerAddresses.getValue(stmt.getText(_cursorIndexOfId)),
                        run {
                            // The user id is read again as the map key. A NULL column gives a null
                            // user. get also yields null when the key is absent or its placeholder
                            // was never replaced.
                            val _tmpKey_2: String?
                            if (stmt.isNull(_cursorIndexOfCurrentUserId)) {
                                _tmpKey_2 = null
                            } else {
                                _tmpKey_2 = stmt.getText(_cursorIndexOfCurrentUserId)
                            }
                            if (_tmpKey_2 != null) {
                                _collectionCurrentUser.get(_tmpKey_2)
                            } else {
                                null
                            }
                        },
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            stmt.close()
        }
    }
}
