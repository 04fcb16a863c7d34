/*
 * Wires ServerDatabase into Room: opening goes through ServerDatabaseOpenDelegate, the
 * invalidation tracker watches the tables in TABLES, and the DAO is made on first use and then
 * reused. clearAllTables and the tracker read that same list, so a new table must be added to
 * TABLES to be cleared and observed.
 */
package dev.seldaria.jellyfin.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

@Suppress("ktlint:standard:class-naming")
public class ServerDatabase_Impl : ServerDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build only one DAO.
   */
  private val _serverDatabaseDao: Lazy<ServerDatabaseDao> = lazy {
    ServerDatabaseDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate = ServerDatabaseOpenDelegate(this)

  /**
   * The empty maps mean no shadow tables and no views; only the TABLES are tracked.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker = InvalidationTracker(this,
      mutableMapOf(), mutableMapOf(), *TABLES)

  public override fun clearAllTables() {
    super.performClear(true, *TABLES)
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mapOf(ServerDatabaseDao::class to ServerDatabaseDao_Impl.getRequiredColumnConverters())

  public override fun getServerDatabaseDao(): ServerDatabaseDao = _serverDatabaseDao.value

  /**
   * Lets the open delegate start the invalidation tracker on the opened connection.
   */
  internal fun initInvalidationTracker(connection: SQLiteConnection) {
    internalInitInvalidationTracker(connection)
  }

  private companion object {
    val TABLES: Array<String> = arrayOf("servers", "serverAddresses", "users", "movies", "shows",
        "seasons", "episodes", "sources", "mediastreams", "userdata", "trickplayInfos", "segments")
  }
}

internal fun ServerDatabase_Impl.internalInitInvalidationTracker(connection: SQLiteConnection) {
  initInvalidationTracker(connection)
}
