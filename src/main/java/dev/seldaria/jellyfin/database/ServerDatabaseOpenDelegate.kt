/*
 * Defines the SQLite schema for twelve tables and checks an existing database file against it. The
 * tables hold servers with their addresses and users, plus cached media rows: movies, shows,
 * seasons, episodes, sources, media streams, per-user data, trickplay info and segments. Room
 * calls createAllTables to build a fresh file, dropAllTables to wipe the entity tables, onOpen on
 * each open, onPreMigrate before migrations and onValidateSchema to compare every live table with
 * its expected shape. Tables, column types, nullability, key positions, foreign keys and index
 * names in createAllTables must match onValidateSchema exactly, and every table must also be named
 * in dropAllTables. The identity hash given to the base class is the same string written into
 * room_master_table.
 */
package dev.seldaria.jellyfin.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Open delegate for schema version 1 of the ServerDatabase_Impl it is built with. The identity
 * hash is passed to the base constructor as both the current and the legacy hash. If the schema
 * changes, the version, the hash, the CREATE statements, the drop list and the validation blocks
 * all have to change together.
 */
@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming", "ktlint:standard:max-line-length", "ktlint:standard:blank-line-between-when-conditions", "ktlint:standard:no-consecutive-blank-lines", "ktlint:standard:no-multi-spaces", "ktlint:standard:final-newline")
public class ServerDatabaseOpenDelegate(
  private val database: ServerDatabase_Impl,
) : RoomOpenDelegate(1, "bdd6be6e8f3affd7d13e2abe68128cd2", "bdd6be6e8f3affd7d13e2abe68128cd2") {
  /**
   * Creates the tables with parent tables before their children: servers comes before
   * serverAddresses and users, shows before seasons, seasons before episodes, and sources before
   * trickplayInfos. Each statement uses IF NOT EXISTS, so it does nothing when the table or index
   * is already present.
   */
  override fun createAllTables(connection: SQLiteConnection) {
    // currentServerAddressId and currentUserId are plain nullable TEXT with no foreign key.
    // Nothing in the schema stops them from naming a serverAddresses or users row that does not
    // exist.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `currentServerAddressId` TEXT, `currentUserId` TEXT, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `serverAddresses` (`id` TEXT NOT NULL, `serverId` TEXT NOT NULL, `address` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`serverId`) REFERENCES `servers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // The index on serverId serves lookups by server and the cascade search for child rows.
    // onValidateSchema expects this exact index name.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_serverAddresses_serverId` ON `serverAddresses` (`serverId`)")
    // users cascade from servers the same way serverAddresses do. accessToken is the only nullable
    // column here, so a user row can exist without a token.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `serverId` TEXT NOT NULL, `accessToken` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`serverId`) REFERENCES `servers`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_users_serverId` ON `users` (`serverId`)")
    // serverId is nullable and has no foreign key, so a movie row is not removed when its server
    // is deleted. chapters is stored as a single TEXT column.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `movies` (`id` TEXT NOT NULL, `serverId` TEXT, `name` TEXT NOT NULL, `originalTitle` TEXT, `overview` TEXT NOT NULL, `runtimeTicks` INTEGER NOT NULL, `premiereDate` INTEGER, `communityRating` REAL, `officialRating` TEXT, `status` TEXT NOT NULL, `productionYear` INTEGER, `endDate` INTEGER, `chapters` TEXT, PRIMARY KEY(`id`))")
    // shows has the same layout as movies minus premiereDate and chapters. A shows table that has
    // those extra columns fails validation.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `shows` (`id` TEXT NOT NULL, `serverId` TEXT, `name` TEXT NOT NULL, `originalTitle` TEXT, `overview` TEXT NOT NULL, `runtimeTicks` INTEGER NOT NULL, `communityRating` REAL, `officialRating` TEXT, `status` TEXT NOT NULL, `productionYear` INTEGER, `endDate` INTEGER, PRIMARY KEY(`id`))")
    // Deleting a shows row removes every season whose seriesId matches it.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `seasons` (`id` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `name` TEXT NOT NULL, `seriesName` TEXT NOT NULL, `overview` TEXT NOT NULL, `indexNumber` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`seriesId`) REFERENCES `shows`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_seasons_seriesId` ON `seasons` (`seriesId`)")
    // Each episode has two parents. It is deleted when its season is deleted, and also directly
    // when its show is deleted. So deleting one show removes its seasons and all their episodes,
    // through both cascade paths.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `episodes` (`id` TEXT NOT NULL, `serverId` TEXT, `seasonId` TEXT NOT NULL, `seriesId` TEXT NOT NULL, `name` TEXT NOT NULL, `seriesName` TEXT NOT NULL, `overview` TEXT NOT NULL, `indexNumber` INTEGER NOT NULL, `indexNumberEnd` INTEGER, `parentIndexNumber` INTEGER NOT NULL, `runtimeTicks` INTEGER NOT NULL, `premiereDate` INTEGER, `communityRating` REAL, `chapters` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`seasonId`) REFERENCES `seasons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`seriesId`) REFERENCES `shows`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_seasonId` ON `episodes` (`seasonId`)")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_episodes_seriesId` ON `episodes` (`seriesId`)")
    // sources.itemId carries no foreign key, so source rows are not removed when a movie or
    // episode with that id is deleted. mediastreams.sourceId below is unlinked in the same way.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `sources` (`id` TEXT NOT NULL, `itemId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `path` TEXT NOT NULL, `downloadId` INTEGER, PRIMARY KEY(`id`))")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `mediastreams` (`id` TEXT NOT NULL, `sourceId` TEXT NOT NULL, `title` TEXT NOT NULL, `displayTitle` TEXT, `language` TEXT NOT NULL, `type` TEXT NOT NULL, `codec` TEXT NOT NULL, `isExternal` INTEGER NOT NULL, `path` TEXT NOT NULL, `channelLayout` TEXT, `videoRangeType` TEXT, `height` INTEGER, `width` INTEGER, `videoDoViTitle` TEXT, `downloadId` INTEGER, PRIMARY KEY(`id`))")
    // The composite key (userId, itemId) allows one row per user per item. The same item seen by
    // two users gives two rows, and writing the same pair twice conflicts on the key. There is no
    // foreign key to users.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `userdata` (`userId` TEXT NOT NULL, `itemId` TEXT NOT NULL, `played` INTEGER NOT NULL, `favorite` INTEGER NOT NULL, `playbackPositionTicks` INTEGER NOT NULL, `toBeSynced` INTEGER NOT NULL, PRIMARY KEY(`userId`, `itemId`))")
    // sourceId is both the primary key and a foreign key. So there is at most one trickplay row
    // per source, and it is deleted together with its sources row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `trickplayInfos` (`sourceId` TEXT NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `tileWidth` INTEGER NOT NULL, `tileHeight` INTEGER NOT NULL, `thumbnailCount` INTEGER NOT NULL, `interval` INTEGER NOT NULL, `bandwidth` INTEGER NOT NULL, PRIMARY KEY(`sourceId`), FOREIGN KEY(`sourceId`) REFERENCES `sources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    // The key (itemId, type) allows one segment of each type per item, so a second segment with
    // the same type for the same item collides.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `segments` (`itemId` TEXT NOT NULL, `type` TEXT NOT NULL, `startTicks` INTEGER NOT NULL, `endTicks` INTEGER NOT NULL, PRIMARY KEY(`itemId`, `type`))")
    // room_master_table is not in the drop list or the validation checks. It only stores the
    // identity hash.
    connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    // INSERT OR REPLACE on the fixed primary key 42 overwrites the same single row every time. The
    // table therefore never holds more than one hash, and that value must equal the hash given to
    // the constructor.
    connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bdd6be6e8f3affd7d13e2abe68128cd2')")
  }

  /**
   * Drops only the twelve entity tables; room_master_table is left in place. SQLite removes each
   * table's indices along with the table. IF EXISTS keeps the loop from failing when a table is
   * already missing.
   */
  override fun dropAllTables(connection: SQLiteConnection) {
    for (table in listOf("servers", "serverAddresses", "users", "movies", "shows", "seasons", "episodes", "sources", "mediastreams", "userdata", "trickplayInfos", "segments")) {
      connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }
  }

  /**
   * Called on every open of a connection, before that connection is used for queries.
   */
  override fun onOpen(connection: SQLiteConnection) {
    connection.execSQL("PRAGMA foreign_keys = ON")
    database.internalInitInvalidationTracker(connection)
  }

  /**
   * No extra work is done after creation; all tables and the hash row come from createAllTables.
   */
  override fun onCreate(connection: SQLiteConnection) {
  }

  /**
   * Before migrations run, Room's dropFtsSyncTriggers removes any full-text-search sync triggers
   * it finds. None of the tables created here is an FTS table.
   */
  override fun onPreMigrate(connection: SQLiteConnection) {
    dropFtsSyncTriggers(connection)
  }

  /**
   * No work is done after a migration; the schema check that follows is onValidateSchema.
   */
  override fun onPostMigrate(connection: SQLiteConnection) {
  }

  /**
   * For each table in the order servers through segments, this builds the expected TableInfo,
   * reads the live one, and returns a failure on the first mismatch. Only the first mismatched
   * table is reported, and success is returned only after all twelve compare equal.
   */
  public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
    val _columnsservers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // The Column arguments are name, type affinity, notNull, primary-key position, default value
    // and origin. A position of 0 means the column is not in the key; 1, 2 and so on give its
    // place in the key. id is the sole key column, so it gets 1.
    _columnsservers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsservers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // Nullable columns in the CREATE statement must be expected with notNull false. If a later
    // change adds NOT NULL to currentServerAddressId, this check fails.
    _columnsservers.put("currentServerAddressId", TableInfo.Column("currentServerAddressId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsservers.put("currentUserId", TableInfo.Column("currentUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    // servers declares no foreign keys or indices. Empty sets therefore mean a live table that
    // gained either one fails the comparison.
    val _foreignKeysservers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesservers: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoservers: TableInfo = TableInfo("servers", _columnsservers, _foreignKeysservers, _indicesservers)
    // read pulls the live table's columns, foreign keys and indices from the connection, for
    // comparison with the expected TableInfo.
    val _existingservers: TableInfo = read(connection, "servers")
    // On mismatch, the message names the table and its entity class, then prints the expected and
    // the found TableInfo. For example, a users table missing accessToken would fail at the users
    // block with both column lists shown.
    if (!_infoservers.equals(_existingservers)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |servers(dev.seldaria.jellyfin.models.Server).
          | Expected:
          |""".trimMargin() + _infoservers + """
          |
          | Found:
          |""".trimMargin() + _existingservers)
    }
    val _columnsserverAddresses: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsserverAddresses.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsserverAddresses.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsserverAddresses.put("address", TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysserverAddresses: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    // The ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
    // columns and parent columns. They must mirror the clause in the serverAddresses CREATE
    // statement exactly.
    _foreignKeysserverAddresses.add(TableInfo.ForeignKey("servers", "CASCADE", "NO ACTION",
        listOf("serverId"), listOf("id")))
    val _indicesserverAddresses: MutableSet<TableInfo.Index> = mutableSetOf()
    // The Index arguments are name, unique flag, columns and sort orders. A CREATE INDEX with no
    // direction is ascending, so each column is expected as ASC.
    _indicesserverAddresses.add(TableInfo.Index("index_serverAddresses_serverId", false,
        listOf("serverId"), listOf("ASC")))
    val _infoserverAddresses: TableInfo = TableInfo("serverAddresses", _columnsserverAddresses,
        _foreignKeysserverAddresses, _indicesserverAddresses)
    val _existingserverAddresses: TableInfo = read(connection, "serverAddresses")
    if (!_infoserverAddresses.equals(_existingserverAddresses)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |serverAddresses(dev.seldaria.jellyfin.models.ServerAddress).
          | Expected:
          |""".trimMargin() + _infoserverAddresses + """
          |
          | Found:
          |""".trimMargin() + _existingserverAddresses)
    }
    // users is checked like serverAddresses: one cascade foreign key to servers and one non-unique
    // index on serverId.
    val _columnsusers: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsusers.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsusers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsusers.put("serverId", TableInfo.Column("serverId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsusers.put("accessToken", TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysusers: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysusers.add(TableInfo.ForeignKey("servers", "CASCADE", "NO ACTION",
        listOf("serverId"), listOf("id")))
    val _indicesusers: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesusers.add(TableInfo.Index("index_users_serverId", false, listOf("serverId"),
        listOf("ASC")))
    val _infousers: TableInfo = TableInfo("users", _columnsusers, _foreignKeysusers, _indicesusers)
    val _existingusers: TableInfo = read(connection, "users")
    if (!_infousers.equals(_existingusers)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |users(dev.seldaria.jellyfin.models.User).
          | Expected:
          |""".trimMargin() + _infousers + """
          |
          | Found:
          |""".trimMargin() + _existingusers)
    }
    // movies expects no foreign keys or indices, matching a CREATE statement that declares none.
    val _columnsmovies: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsmovies.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("originalTitle", TableInfo.Column("originalTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("runtimeTicks", TableInfo.Column("runtimeTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("premiereDate", TableInfo.Column("premiereDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("communityRating", TableInfo.Column("communityRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("officialRating", TableInfo.Column("officialRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("productionYear", TableInfo.Column("productionYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmovies.put("chapters", TableInfo.Column("chapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysmovies: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesmovies: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infomovies: TableInfo = TableInfo("movies", _columnsmovies, _foreignKeysmovies, _indicesmovies)
    val _existingmovies: TableInfo = read(connection, "movies")
    if (!_infomovies.equals(_existingmovies)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |movies(dev.seldaria.jellyfin.models.FindroidMovieDto).
          | Expected:
          |""".trimMargin() + _infomovies + """
          |
          | Found:
          |""".trimMargin() + _existingmovies)
    }
    // The shows check lists eleven columns, two fewer than movies, because shows has no
    // premiereDate and no chapters.
    val _columnsshows: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsshows.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("originalTitle", TableInfo.Column("originalTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("runtimeTicks", TableInfo.Column("runtimeTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("communityRating", TableInfo.Column("communityRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("officialRating", TableInfo.Column("officialRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("productionYear", TableInfo.Column("productionYear", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsshows.put("endDate", TableInfo.Column("endDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysshows: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesshows: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infoshows: TableInfo = TableInfo("shows", _columnsshows, _foreignKeysshows, _indicesshows)
    val _existingshows: TableInfo = read(connection, "shows")
    if (!_infoshows.equals(_existingshows)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |shows(dev.seldaria.jellyfin.models.FindroidShowDto).
          | Expected:
          |""".trimMargin() + _infoshows + """
          |
          | Found:
          |""".trimMargin() + _existingshows)
    }
    // seasons expects one cascade key to shows on seriesId, plus the index index_seasons_seriesId.
    val _columnsseasons: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsseasons.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsseasons.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsseasons.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsseasons.put("seriesName", TableInfo.Column("seriesName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsseasons.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsseasons.put("indexNumber", TableInfo.Column("indexNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysseasons: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysseasons.add(TableInfo.ForeignKey("shows", "CASCADE", "NO ACTION",
        listOf("seriesId"), listOf("id")))
    val _indicesseasons: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesseasons.add(TableInfo.Index("index_seasons_seriesId", false, listOf("seriesId"),
        listOf("ASC")))
    val _infoseasons: TableInfo = TableInfo("seasons", _columnsseasons, _foreignKeysseasons,
        _indicesseasons)
    val _existingseasons: TableInfo = read(connection, "seasons")
    if (!_infoseasons.equals(_existingseasons)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |seasons(dev.seldaria.jellyfin.models.FindroidSeasonDto).
          | Expected:
          |""".trimMargin() + _infoseasons + """
          |
          | Found:
          |""".trimMargin() + _existingseasons)
    }
    // episodes is the only table with two expected foreign keys and two expected indices. All four
    // must be present for the check to pass.
    val _columnsepisodes: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsepisodes.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("serverId", TableInfo.Column("serverId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("seasonId", TableInfo.Column("seasonId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("seriesId", TableInfo.Column("seriesId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("seriesName", TableInfo.Column("seriesName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("overview", TableInfo.Column("overview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("indexNumber", TableInfo.Column("indexNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("indexNumberEnd", TableInfo.Column("indexNumberEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("parentIndexNumber", TableInfo.Column("parentIndexNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("runtimeTicks", TableInfo.Column("runtimeTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("premiereDate", TableInfo.Column("premiereDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("communityRating", TableInfo.Column("communityRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsepisodes.put("chapters", TableInfo.Column("chapters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysepisodes: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeysepisodes.add(TableInfo.ForeignKey("seasons", "CASCADE", "NO ACTION",
        listOf("seasonId"), listOf("id")))
    _foreignKeysepisodes.add(TableInfo.ForeignKey("shows", "CASCADE", "NO ACTION",
        listOf("seriesId"), listOf("id")))
    val _indicesepisodes: MutableSet<TableInfo.Index> = mutableSetOf()
    _indicesepisodes.add(TableInfo.Index("index_episodes_seasonId", false, listOf("seasonId"),
        listOf("ASC")))
    _indicesepisodes.add(TableInfo.Index("index_episodes_seriesId", false, listOf("seriesId"),
        listOf("ASC")))
    val _infoepisodes: TableInfo = TableInfo("episodes", _columnsepisodes, _foreignKeysepisodes,
        _indicesepisodes)
    val _existingepisodes: TableInfo = read(connection, "episodes")
    if (!_infoepisodes.equals(_existingepisodes)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |episodes(dev.seldaria.jellyfin.models.FindroidEpisodeDto).
          | Expected:
          |""".trimMargin() + _infoepisodes + """
          |
          | Found:
          |""".trimMargin() + _existingepisodes)
    }
    // sources and mediastreams below expect empty foreign key and index sets, matching their
    // unlinked CREATE statements.
    val _columnssources: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnssources.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssources.put("itemId", TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssources.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssources.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssources.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssources.put("downloadId", TableInfo.Column("downloadId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeyssources: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicessources: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infosources: TableInfo = TableInfo("sources", _columnssources, _foreignKeyssources,
        _indicessources)
    val _existingsources: TableInfo = read(connection, "sources")
    if (!_infosources.equals(_existingsources)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |sources(dev.seldaria.jellyfin.models.FindroidSourceDto).
          | Expected:
          |""".trimMargin() + _infosources + """
          |
          | Found:
          |""".trimMargin() + _existingsources)
    }
    // mediastreams stores isExternal as INTEGER NOT NULL. Height, width, channelLayout,
    // videoRangeType, videoDoViTitle, displayTitle and downloadId are expected as nullable.
    val _columnsmediastreams: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnsmediastreams.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("sourceId", TableInfo.Column("sourceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("displayTitle", TableInfo.Column("displayTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("language", TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("codec", TableInfo.Column("codec", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("isExternal", TableInfo.Column("isExternal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("channelLayout", TableInfo.Column("channelLayout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("videoRangeType", TableInfo.Column("videoRangeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("height", TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("width", TableInfo.Column("width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("videoDoViTitle", TableInfo.Column("videoDoViTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsmediastreams.put("downloadId", TableInfo.Column("downloadId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysmediastreams: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesmediastreams: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infomediastreams: TableInfo = TableInfo("mediastreams", _columnsmediastreams,
        _foreignKeysmediastreams, _indicesmediastreams)
    val _existingmediastreams: TableInfo = read(connection, "mediastreams")
    if (!_infomediastreams.equals(_existingmediastreams)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |mediastreams(dev.seldaria.jellyfin.models.FindroidMediaStreamDto).
          | Expected:
          |""".trimMargin() + _infomediastreams + """
          |
          | Found:
          |""".trimMargin() + _existingmediastreams)
    }
    val _columnsuserdata: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // userId gets key position 1 and itemId position 2, matching the column order in PRIMARY
    // KEY(userId, itemId). Swapping the positions makes validation fail.
    _columnsuserdata.put("userId", TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsuserdata.put("itemId", TableInfo.Column("itemId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsuserdata.put("played", TableInfo.Column("played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsuserdata.put("favorite", TableInfo.Column("favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsuserdata.put("playbackPositionTicks", TableInfo.Column("playbackPositionTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnsuserdata.put("toBeSynced", TableInfo.Column("toBeSynced", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeysuserdata: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicesuserdata: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infouserdata: TableInfo = TableInfo("userdata", _columnsuserdata, _foreignKeysuserdata,
        _indicesuserdata)
    val _existinguserdata: TableInfo = read(connection, "userdata")
    if (!_infouserdata.equals(_existinguserdata)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |userdata(dev.seldaria.jellyfin.models.FindroidUserDataDto).
          | Expected:
          |""".trimMargin() + _infouserdata + """
          |
          | Found:
          |""".trimMargin() + _existinguserdata)
    }
    // trickplayInfos expects sourceId as key position 1 and also as the child column of a cascade
    // key to sources. It expects no indices.
    val _columnstrickplayInfos: MutableMap<String, TableInfo.Column> = mutableMapOf()
    _columnstrickplayInfos.put("sourceId", TableInfo.Column("sourceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("width", TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("height", TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("tileWidth", TableInfo.Column("tileWidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("tileHeight", TableInfo.Column("tileHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("thumbnailCount", TableInfo.Column("thumbnailCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("interval", TableInfo.Column("interval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnstrickplayInfos.put("bandwidth", TableInfo.Column("bandwidth", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeystrickplayInfos: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    _foreignKeystrickplayInfos.add(TableInfo.ForeignKey("sources", "CASCADE", "NO ACTION",
        listOf("sourceId"), listOf("id")))
    val _indicestrickplayInfos: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infotrickplayInfos: TableInfo = TableInfo("trickplayInfos", _columnstrickplayInfos,
        _foreignKeystrickplayInfos, _indicestrickplayInfos)
    val _existingtrickplayInfos: TableInfo = read(connection, "trickplayInfos")
    if (!_infotrickplayInfos.equals(_existingtrickplayInfos)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |trickplayInfos(dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto).
          | Expected:
          |""".trimMargin() + _infotrickplayInfos + """
          |
          | Found:
          |""".trimMargin() + _existingtrickplayInfos)
    }
    val _columnssegments: MutableMap<String, TableInfo.Column> = mutableMapOf()
    // itemId gets key position 1 and type position 2, matching PRIMARY KEY(itemId, type).
    _columnssegments.put("itemId", TableInfo.Column("itemId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssegments.put("type", TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssegments.put("startTicks", TableInfo.Column("startTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    _columnssegments.put("endTicks", TableInfo.Column("endTicks", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
    val _foreignKeyssegments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
    val _indicessegments: MutableSet<TableInfo.Index> = mutableSetOf()
    val _infosegments: TableInfo = TableInfo("segments", _columnssegments, _foreignKeyssegments,
        _indicessegments)
    val _existingsegments: TableInfo = read(connection, "segments")
    if (!_infosegments.equals(_existingsegments)) {
      return RoomOpenDelegate.ValidationResult(false, """
          |segments(dev.seldaria.jellyfin.models.FindroidSegmentDto).
          | Expected:
          |""".trimMargin() + _infosegments + """
          |
          | Found:
          |""".trimMargin() + _existingsegments)
    }
    // This point is reached only when all twelve tables matched; a valid result carries no
    // message.
    return RoomOpenDelegate.ValidationResult(true, null)
  }
}
