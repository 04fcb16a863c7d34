/*
 * Stores servers, addresses, users, media items, streams, segments, trickplay info and per-user
 * playback state in SQLite through Room's connection API. Each DAO call prepares a statement,
 * binds its arguments in the order of the ? slots, steps through the rows and builds model objects
 * column by column. Writes use reusable insert and update adapters or direct UPDATE and DELETE
 * statements on a writable connection inside a transaction. Plain reads use a read-only
 * connection, and the observe methods return Flows that re-query whenever the servers table
 * changes. Relation reads collect parent keys, load all children with one batched IN query, then
 * rewind and assemble the results.
 */
package dev.seldaria.jellyfin.database

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import dev.seldaria.jellyfin.models.FindroidChapter
import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import dev.seldaria.jellyfin.models.FindroidMediaStreamDto
import dev.seldaria.jellyfin.models.FindroidMovieDto
import dev.seldaria.jellyfin.models.FindroidSeasonDto
import dev.seldaria.jellyfin.models.FindroidSegmentDto
import dev.seldaria.jellyfin.models.FindroidSegmentType
import dev.seldaria.jellyfin.models.FindroidShowDto
import dev.seldaria.jellyfin.models.FindroidSourceDto
import dev.seldaria.jellyfin.models.FindroidSourceType
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddressAndUser
import dev.seldaria.jellyfin.models.ServerWithAddresses
import dev.seldaria.jellyfin.models.ServerWithAddressesAndUsers
import dev.seldaria.jellyfin.models.User
import java.time.LocalDateTime
import java.util.UUID
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import org.jellyfin.sdk.model.api.MediaStreamType

/**
 * Every bind and every read goes through the single converters field, and every call gets its
 * connection from db. The adapter objects are built once, when the DAO is constructed, and reused
 * for each insert or update. Each adapter pairs createQuery, whose SQL fixes the column order,
 * with bind, which must fill slots 1 to n in that same order; a slot filled out of order stores
 * the value in the wrong column without any error.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class ServerDatabaseDao_Impl(`db`: RoomDatabase) : ServerDatabaseDao {
  /**
   * Assigned once in the init block from the constructor argument. It is the only source of
   * connections and is passed to performSuspending, performInTransactionSuspending and createFlow.
   */
  private val db: RoomDatabase

  /**
   * One instance serves both directions: the bind code calls its to-column methods and the row
   * readers call the matching from-column methods. A change to one direction must keep rows
   * already stored in the old format readable by the other.
   */
  private val converters: Converters = Converters()

  /**
   * Returns the converters field itself, not a new instance, to other code in this module under
   * the double-underscore name.
   */
  internal val __converters: Converters get() = converters

  /**
   * Returns the db field itself for callers inside the module; nothing here wraps or replaces it.
   */
  internal val __db: RoomDatabase get() = db

  /**
   * Because the statement is INSERT OR REPLACE, inserting a Server whose key is already stored
   * replaces the whole row. currentServerAddressId and currentUserId then take the values in the
   * passed entity, NULL included, rather than keeping the stored ones.
   */
  private val __insertAdapterOfServer: EntityInsertAdapter<Server> = object :
      EntityInsertAdapter<Server>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `servers` (`id`,`name`,`currentServerAddressId`,`currentUserId`) VALUES (?,?,?,?)"

    // Slots 1 to 4 follow the column list in createQuery. id and name are bound as text directly.
    // The two UUID references are converted to strings and bound as NULL whenever the converter
    // yields null, so a server with no current address or user is stored with NULL in those
    // columns.
    protected override fun bind(statement: SQLiteStatement, entity: Server) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      val _tmpcurrentServerAddressId: String? =
          converters.fromUUIDToString(entity.currentServerAddressId)
      if (_tmpcurrentServerAddressId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpcurrentServerAddressId)
      }
      val _tmpcurrentUserId: String? = converters.fromUUIDToString(entity.currentUserId)
      if (_tmpcurrentUserId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpcurrentUserId)
      }
    }
  }

  /**
   * Also INSERT OR REPLACE: saving an address whose key is already stored overwrites its serverId
   * and address text instead of failing with a constraint error.
   */
  private val __insertAdapterOfServerAddress: EntityInsertAdapter<ServerAddress> = object :
      EntityInsertAdapter<ServerAddress>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `serverAddresses` (`id`,`serverId`,`address`) VALUES (?,?,?)"

    // The UUID id goes through the converter and is bound as NULL if it converts to null. serverId
    // and address are plain non-null strings bound at slots 2 and 3.
    protected override fun bind(statement: SQLiteStatement, entity: ServerAddress) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      statement.bindText(2, entity.serverId)
      statement.bindText(3, entity.address)
    }
  }

  /**
   * With INSERT OR REPLACE, storing a user again overwrites name, serverId and accessToken in one
   * statement, so a changed token replaces the old one.
   */
  private val __insertAdapterOfUser: EntityInsertAdapter<User> = object : EntityInsertAdapter<User>()
      {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `users` (`id`,`name`,`serverId`,`accessToken`) VALUES (?,?,?,?)"

    // accessToken is the only nullable plain string in this adapter. A null token is written as
    // SQL NULL, and the readers below turn NULL back into null rather than into text.
    protected override fun bind(statement: SQLiteStatement, entity: User) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.serverId)
      val _tmpaccessToken: String? = entity.accessToken
      if (_tmpaccessToken == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpaccessToken)
      }
    }
  }

  /**
   * INSERT OR IGNORE: if the new row conflicts with an existing key, the insert is skipped without
   * error and the stored row is left exactly as it was. Calling insertMovie again with fresh
   * metadata therefore changes nothing; the row has to be deleted first for new values to be
   * stored.
   */
  private val __insertAdapterOfFindroidMovieDto: EntityInsertAdapter<FindroidMovieDto> = object :
      EntityInsertAdapter<FindroidMovieDto>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `movies` (`id`,`serverId`,`name`,`originalTitle`,`overview`,`runtimeTicks`,`premiereDate`,`communityRating`,`officialRating`,`status`,`productionYear`,`endDate`,`chapters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds thirteen slots in createQuery order. Nullable fields bind NULL when absent. Dates and
    // the chapter list are first turned into a Long and a String by the converters, and a null
    // from a converter also becomes NULL.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidMovieDto) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      val _tmpserverId: String? = entity.serverId
      if (_tmpserverId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpserverId)
      }
      statement.bindText(3, entity.name)
      val _tmporiginalTitle: String? = entity.originalTitle
      if (_tmporiginalTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmporiginalTitle)
      }
      statement.bindText(5, entity.overview)
      // runtimeTicks is a non-null Long and is stored unchanged; the readers take it back with
      // getLong.
      statement.bindLong(6, entity.runtimeTicks)
      // premiereDate is converted to a Long by the converter, and slot 7 is bound as NULL exactly
      // when that conversion returns null.
      val _tmppremiereDate: LocalDateTime? = entity.premiereDate
      val _tmppremiereDate_1: Long? = converters.fromDateTimeToLong(_tmppremiereDate)
      if (_tmppremiereDate_1 == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmppremiereDate_1)
      }
      val _tmpcommunityRating: Float? = entity.communityRating
      if (_tmpcommunityRating == null) {
        statement.bindNull(8)
      } else {
        // SQLite stores floating values as 8-byte doubles, so the Float is widened. 7.3f becomes
        // 7.300000190734863, and the reader's toFloat() turns that back into exactly 7.3f because
        // float to double to float loses nothing.
        statement.bindDouble(8, _tmpcommunityRating.toDouble())
      }
      val _tmpofficialRating: String? = entity.officialRating
      if (_tmpofficialRating == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpofficialRating)
      }
      statement.bindText(10, entity.status)
      val _tmpproductionYear: Int? = entity.productionYear
      if (_tmpproductionYear == null) {
        statement.bindNull(11)
      } else {
        // The Int year is widened to Long for bindLong, and the readers narrow it back with
        // toInt(), so every Int value round-trips unchanged.
        statement.bindLong(11, _tmpproductionYear.toLong())
      }
      val _tmpendDate: Long? = converters.fromDateTimeToLong(entity.endDate)
      if (_tmpendDate == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpendDate)
      }
      // The chapter list is serialized to a single text value by the converter rather than stored
      // in a table of its own. The readers rebuild it with fromStringToFindroidChapters, so the
      // two converter methods must agree on the format.
      val _tmpchapters: String? = converters.fromFindroidChaptersToString(entity.chapters)
      if (_tmpchapters == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpchapters)
      }
    }
  }

  /**
   * Sources use INSERT OR REPLACE, so saving a source again with the same key replaces its name,
   * type, path and downloadId. This differs from the movie, show, season and episode adapters,
   * which ignore duplicates.
   */
  private val __insertAdapterOfFindroidSourceDto: EntityInsertAdapter<FindroidSourceDto> = object :
      EntityInsertAdapter<FindroidSourceDto>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `sources` (`id`,`itemId`,`name`,`type`,`path`,`downloadId`) VALUES (?,?,?,?,?,?)"

    // id is bound as a plain string, while itemId is a UUID that goes through the converter before
    // binding.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidSourceDto) {
      statement.bindText(1, entity.id)
      val _tmpitemId: String? = converters.fromUUIDToString(entity.itemId)
      if (_tmpitemId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpitemId)
      }
      statement.bindText(3, entity.name)
      // The enum is stored by its constant name, REMOTE or LOCAL, and sourceTypeFromString reads
      // it back. Both mappings must list the same names, or stored rows fail to parse.
      statement.bindText(4, __FindroidSourceType_enumToString(entity.type))
      statement.bindText(5, entity.path)
      val _tmpdownloadId: Long? = entity.downloadId
      if (_tmpdownloadId == null) {
        statement.bindNull(6)
      } else {
        statement.bindLong(6, _tmpdownloadId)
      }
    }
  }

  /**
   * INSERT OR REPLACE for streams. The fifteen slots follow createQuery order, and sourceId is
   * stored as a plain string in the same form used by sources.id.
   */
  private val __insertAdapterOfFindroidMediaStreamDto: EntityInsertAdapter<FindroidMediaStreamDto> =
      object : EntityInsertAdapter<FindroidMediaStreamDto>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `mediastreams` (`id`,`sourceId`,`title`,`displayTitle`,`language`,`type`,`codec`,`isExternal`,`path`,`channelLayout`,`videoRangeType`,`height`,`width`,`videoDoViTitle`,`downloadId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FindroidMediaStreamDto) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      statement.bindText(2, entity.sourceId)
      statement.bindText(3, entity.title)
      val _tmpdisplayTitle: String? = entity.displayTitle
      if (_tmpdisplayTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpdisplayTitle)
      }
      statement.bindText(5, entity.language)
      // The Jellyfin SDK's MediaStreamType is stored by constant name and parsed back by
      // mediaStreamTypeFromString.
      statement.bindText(6, __MediaStreamType_enumToString(entity.type))
      statement.bindText(7, entity.codec)
      // SQLite has no boolean type: true is written as 1 and false as 0. The readers treat any
      // nonzero value as true.
      val _tmp: Int = if (entity.isExternal) 1 else 0
      statement.bindLong(8, _tmp.toLong())
      statement.bindText(9, entity.path)
      val _tmpchannelLayout: String? = entity.channelLayout
      if (_tmpchannelLayout == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpchannelLayout)
      }
      val _tmpvideoRangeType: String? = entity.videoRangeType
      if (_tmpvideoRangeType == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpvideoRangeType)
      }
      // height and width are nullable Ints, stored as integers or NULL and read back as null when
      // NULL.
      val _tmpheight: Int? = entity.height
      if (_tmpheight == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmpheight.toLong())
      }
      val _tmpwidth: Int? = entity.width
      if (_tmpwidth == null) {
        statement.bindNull(13)
      } else {
        statement.bindLong(13, _tmpwidth.toLong())
      }
      val _tmpvideoDoViTitle: String? = entity.videoDoViTitle
      if (_tmpvideoDoViTitle == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpvideoDoViTitle)
      }
      // A null downloadId is stored as NULL. setMediaStreamDownloadId can set it later without
      // rewriting the rest of the row.
      val _tmpdownloadId: Long? = entity.downloadId
      if (_tmpdownloadId == null) {
        statement.bindNull(15)
      } else {
        statement.bindLong(15, _tmpdownloadId)
      }
    }
  }

  /**
   * Shows use INSERT OR IGNORE like movies, so a show already stored keeps its values. The column
   * list has eleven entries and, unlike movies, has no premiereDate or chapters.
   */
  private val __insertAdapterOfFindroidShowDto: EntityInsertAdapter<FindroidShowDto> = object :
      EntityInsertAdapter<FindroidShowDto>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `shows` (`id`,`serverId`,`name`,`originalTitle`,`overview`,`runtimeTicks`,`communityRating`,`officialRating`,`status`,`productionYear`,`endDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

    // Same binding scheme as the movie adapter, shifted by the missing premiereDate column, so
    // communityRating sits at slot 7 here instead of 8.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidShowDto) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      val _tmpserverId: String? = entity.serverId
      if (_tmpserverId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpserverId)
      }
      statement.bindText(3, entity.name)
      val _tmporiginalTitle: String? = entity.originalTitle
      if (_tmporiginalTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmporiginalTitle)
      }
      statement.bindText(5, entity.overview)
      statement.bindLong(6, entity.runtimeTicks)
      val _tmpcommunityRating: Float? = entity.communityRating
      if (_tmpcommunityRating == null) {
        statement.bindNull(7)
      } else {
        statement.bindDouble(7, _tmpcommunityRating.toDouble())
      }
      val _tmpofficialRating: String? = entity.officialRating
      if (_tmpofficialRating == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpofficialRating)
      }
      statement.bindText(9, entity.status)
      val _tmpproductionYear: Int? = entity.productionYear
      if (_tmpproductionYear == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpproductionYear.toLong())
      }
      val _tmpendDate: Long? = converters.fromDateTimeToLong(entity.endDate)
      if (_tmpendDate == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpendDate)
      }
    }
  }

  /**
   * INSERT OR IGNORE: a season whose key is already stored is skipped and keeps its first-saved
   * values.
   */
  private val __insertAdapterOfFindroidSeasonDto: EntityInsertAdapter<FindroidSeasonDto> = object :
      EntityInsertAdapter<FindroidSeasonDto>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `seasons` (`id`,`seriesId`,`name`,`seriesName`,`overview`,`indexNumber`) VALUES (?,?,?,?,?,?)"

    // The season readers require both id and seriesId to be non-NULL and throw otherwise, so the
    // UUIDs bound at slots 1 and 2 must convert to non-null strings for the row to be readable
    // later.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidSeasonDto) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      val _tmpseriesId: String? = converters.fromUUIDToString(entity.seriesId)
      if (_tmpseriesId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpseriesId)
      }
      statement.bindText(3, entity.name)
      statement.bindText(4, entity.seriesName)
      statement.bindText(5, entity.overview)
      // indexNumber is a non-null Int, and getSeasonsByShowId sorts on this column.
      statement.bindLong(6, entity.indexNumber.toLong())
    }
  }

  /**
   * Episodes use INSERT OR IGNORE, so a duplicate key is skipped and the stored episode keeps the
   * metadata it was first saved with.
   */
  private val __insertAdapterOfFindroidEpisodeDto: EntityInsertAdapter<FindroidEpisodeDto> = object :
      EntityInsertAdapter<FindroidEpisodeDto>() {
    protected override fun createQuery(): String =
        "INSERT OR IGNORE INTO `episodes` (`id`,`serverId`,`seasonId`,`seriesId`,`name`,`seriesName`,`overview`,`indexNumber`,`indexNumberEnd`,`parentIndexNumber`,`runtimeTicks`,`premiereDate`,`communityRating`,`chapters`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fourteen slots. serverId is a plain nullable string, while seasonId and seriesId are UUIDs
    // that every episode reader requires to be non-NULL.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidEpisodeDto) {
      val _tmpid: String? = converters.fromUUIDToString(entity.id)
      if (_tmpid == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpid)
      }
      val _tmpserverId: String? = entity.serverId
      if (_tmpserverId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpserverId)
      }
      val _tmpseasonId: String? = converters.fromUUIDToString(entity.seasonId)
      if (_tmpseasonId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpseasonId)
      }
      val _tmpseriesId: String? = converters.fromUUIDToString(entity.seriesId)
      if (_tmpseriesId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpseriesId)
      }
      statement.bindText(5, entity.name)
      statement.bindText(6, entity.seriesName)
      statement.bindText(7, entity.overview)
      // indexNumber and parentIndexNumber are required Ints, and indexNumberEnd is optional. The
      // episode listings below sort on parentIndexNumber, then indexNumber.
      statement.bindLong(8, entity.indexNumber.toLong())
      val _tmpindexNumberEnd: Int? = entity.indexNumberEnd
      if (_tmpindexNumberEnd == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpindexNumberEnd.toLong())
      }
      statement.bindLong(10, entity.parentIndexNumber.toLong())
      statement.bindLong(11, entity.runtimeTicks)
      val _tmppremiereDate: Long? = converters.fromDateTimeToLong(entity.premiereDate)
      if (_tmppremiereDate == null) {
        statement.bindNull(12)
      } else {
        statement.bindLong(12, _tmppremiereDate)
      }
      val _tmpcommunityRating: Float? = entity.communityRating
      if (_tmpcommunityRating == null) {
        statement.bindNull(13)
      } else {
        statement.bindDouble(13, _tmpcommunityRating.toDouble())
      }
      // Chapters are serialized the same way as in the movie adapter, so episodes and movies share
      // one chapter text format.
      val _tmpchapters: String? = converters.fromFindroidChaptersToString(entity.chapters)
      if (_tmpchapters == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpchapters)
      }
    }
  }

  /**
   * INSERT OR REPLACE: a segment that conflicts with a stored key replaces it. startTicks and
   * endTicks are stored as raw Longs.
   */
  private val __insertAdapterOfFindroidSegmentDto: EntityInsertAdapter<FindroidSegmentDto> = object
      : EntityInsertAdapter<FindroidSegmentDto>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `segments` (`itemId`,`type`,`startTicks`,`endTicks`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: FindroidSegmentDto) {
      val _tmpitemId: String? = converters.fromUUIDToString(entity.itemId)
      if (_tmpitemId == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpitemId)
      }
      // The segment type is stored by enum name. segmentTypeFromString parses it back and throws
      // on any name it does not list.
      statement.bindText(2, __FindroidSegmentType_enumToString(entity.type))
      statement.bindLong(3, entity.startTicks)
      statement.bindLong(4, entity.endTicks)
    }
  }

  /**
   * INSERT OR REPLACE on userdata writes all four values at once, overwriting played, favorite,
   * position and toBeSynced together. To change a single field, use the set* UPDATE methods, which
   * leave the other columns untouched.
   */
  private val __insertAdapterOfFindroidUserDataDto: EntityInsertAdapter<FindroidUserDataDto> = object
      : EntityInsertAdapter<FindroidUserDataDto>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `userdata` (`userId`,`itemId`,`played`,`favorite`,`playbackPositionTicks`,`toBeSynced`) VALUES (?,?,?,?,?,?)"

    // userId and itemId identify the row. The three booleans become 1 or 0, and
    // playbackPositionTicks is stored as is.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidUserDataDto) {
      val _tmpuserId: String? = converters.fromUUIDToString(entity.userId)
      if (_tmpuserId == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpuserId)
      }
      val _tmpitemId: String? = converters.fromUUIDToString(entity.itemId)
      if (_tmpitemId == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpitemId)
      }
      val _tmp: Int = if (entity.played) 1 else 0
      statement.bindLong(3, _tmp.toLong())
      val _tmp_1: Int = if (entity.favorite) 1 else 0
      statement.bindLong(4, _tmp_1.toLong())
      statement.bindLong(5, entity.playbackPositionTicks)
      val _tmp_2: Int = if (entity.toBeSynced) 1 else 0
      statement.bindLong(6, _tmp_2.toLong())
    }
  }

  /**
   * INSERT OR REPLACE; every dimension and count is a non-null Int widened to Long for binding.
   */
  private val __insertAdapterOfFindroidTrickplayInfoDto: EntityInsertAdapter<FindroidTrickplayInfoDto>
      = object : EntityInsertAdapter<FindroidTrickplayInfoDto>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `trickplayInfos` (`sourceId`,`width`,`height`,`tileWidth`,`tileHeight`,`thumbnailCount`,`interval`,`bandwidth`) VALUES (?,?,?,?,?,?,?,?)"

    // sourceId is a plain string, in the same String form as sources.id, and it is the column
    // getTrickplayInfo filters on.
    protected override fun bind(statement: SQLiteStatement, entity: FindroidTrickplayInfoDto) {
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

  /**
   * UPDATE OR ABORT: on a constraint conflict the statement fails and its changes are undone,
   * rather than being skipped or replacing another row.
   */
  private val __updateAdapterOfServer: EntityDeleteOrUpdateAdapter<Server> = object :
      EntityDeleteOrUpdateAdapter<Server>() {
    protected override fun createQuery(): String =
        "UPDATE OR ABORT `servers` SET `id` = ?,`name` = ?,`currentServerAddressId` = ?,`currentUserId` = ? WHERE `id` = ?"

    // entity.id is bound both as the new id at slot 1 and as the WHERE key at slot 5, so the
    // update can never move a row to a different id. If no row has that id, nothing changes and no
    // error is raised.
    protected override fun bind(statement: SQLiteStatement, entity: Server) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      val _tmpcurrentServerAddressId: String? =
          converters.fromUUIDToString(entity.currentServerAddressId)
      if (_tmpcurrentServerAddressId == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpcurrentServerAddressId)
      }
      val _tmpcurrentUserId: String? = converters.fromUUIDToString(entity.currentUserId)
      if (_tmpcurrentUserId == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpcurrentUserId)
      }
      statement.bindText(5, entity.id)
    }
  }

  /**
   * Stores the constructor's database before any method runs. The adapters above only read
   * converters inside bind, so their construction does not depend on db.
   */
  init {
    this.db = db
  }

  /**
   * Runs with isReadOnly false and inTransaction true, so the adapter's prepare, bind and step
   * happen on a writable connection and commit together. The other insert methods below follow the
   * same pattern, each with its own adapter.
   */
  public override suspend fun insertServer(server: Server): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfServer.insert(__connection, server)
    }
  }

  /**
   * Adding an address does not make it the current one; that is held in the currentServerAddressId
   * column of the servers row.
   */
  public override suspend fun insertServerAddress(address: ServerAddress): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfServerAddress.insert(__connection, address)
    }
  }

  /**
   * Storing a user does not select it; updateServerCurrentUser sets servers.currentUserId
   * separately.
   */
  public override suspend fun insertUser(user: User): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfUser.insert(__connection, user)
    }
  }

  /**
   * Because of the adapter's INSERT OR IGNORE, this does nothing when the movie key is already
   * stored.
   */
  public override suspend fun insertMovie(dto: FindroidMovieDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidMovieDto.insert(__connection, dto)
    }
  }

  /**
   * Replaces an existing source row with the same key, per the adapter's INSERT OR REPLACE.
   */
  public override suspend fun insertSource(dto: FindroidSourceDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidSourceDto.insert(__connection, dto)
    }
  }

  /**
   * Replaces an existing stream row with the same key.
   */
  public override suspend fun insertMediaStream(dto: FindroidMediaStreamDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidMediaStreamDto.insert(__connection, dto)
    }
  }

  /**
   * Skipped without error when the show is already stored.
   */
  public override suspend fun insertShow(dto: FindroidShowDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidShowDto.insert(__connection, dto)
    }
  }

  /**
   * Skipped without error when the season is already stored.
   */
  public override suspend fun insertSeason(dto: FindroidSeasonDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidSeasonDto.insert(__connection, dto)
    }
  }

  /**
   * Skipped without error when the episode is already stored.
   */
  public override suspend fun insertEpisode(dto: FindroidEpisodeDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidEpisodeDto.insert(__connection, dto)
    }
  }

  /**
   * Replaces a conflicting segment row rather than failing.
   */
  public override suspend fun insertSegment(dto: FindroidSegmentDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidSegmentDto.insert(__connection, dto)
    }
  }

  /**
   * Overwrites every column of a conflicting userdata row, toBeSynced included.
   */
  public override suspend fun insertUserData(dto: FindroidUserDataDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidUserDataDto.insert(__connection, dto)
    }
  }

  /**
   * Replaces conflicting trickplay info rather than failing.
   */
  public override suspend fun insertTrickplayInfo(dto: FindroidTrickplayInfoDto): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__insertAdapterOfFindroidTrickplayInfoDto.insert(__connection, dto)
    }
  }

  /**
   * handle runs the UPDATE and returns how many rows matched. That count is dropped here, so
   * updating a server that does not exist completes silently.
   */
  public override suspend fun updateServer(server: Server): Unit {
    performSuspending(db, false, true) { 
        `__connection`->__updateAdapterOfServer.handle(__connection, server)
    }
  }

  /**
   * The statement is closed in finally, so it is released even when step throws. A missing id
   * deletes zero rows without raising an error.
   */
  public override suspend fun deleteServer(serverId: String): Unit {
    val _sql: String = "DELETE FROM servers WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Ids are stored as text, so the UUID is converted before binding. The text must equal what the
   * insert adapter wrote for the same UUID, or no row matches.
   */
  public override suspend fun deleteServerAddress(addressId: UUID): Unit {
    val _sql: String = "DELETE FROM serverAddresses WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(addressId)
        // If the converter returns null, the WHERE clause compares id with NULL. SQL never treats
        // that comparison as true, so no row is deleted.
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Issues one DELETE on movies only. Tables keyed by the item, such as sources and userdata, have
   * their own delete methods below.
   */
  public override suspend fun deleteMovie(itemId: UUID): Unit {
    val _sql: String = "DELETE FROM movies WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The statement targets shows alone; seasons and episodes are removed through deleteSeason and
   * deleteEpisode.
   */
  public override suspend fun deleteShow(showId: UUID): Unit {
    val _sql: String = "DELETE FROM shows WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(showId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one seasons row by UUID, with the same NULL rule as the other UUID deletes.
   */
  public override suspend fun deleteSeason(seasonId: UUID): Unit {
    val _sql: String = "DELETE FROM seasons WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(seasonId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes one episodes row by UUID, with the same NULL rule as the other UUID deletes.
   */
  public override suspend fun deleteEpisode(episodeId: UUID): Unit {
    val _sql: String = "DELETE FROM episodes WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(episodeId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Source ids are plain strings, so no conversion is needed. The source's streams are removed
   * separately, for example with deleteMediaStreamsBySourceId.
   */
  public override suspend fun deleteSource(sourceId: String): Unit {
    val _sql: String = "DELETE FROM sources WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, sourceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes a single stream by its UUID id.
   */
  public override suspend fun deleteMediaStream(mediaStreamId: UUID): Unit {
    val _sql: String = "DELETE FROM mediastreams WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(mediaStreamId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The parameter itemId is matched against the mediastreams.sourceId column, removing every
   * stream of one source in a single statement. Zero matching rows is not an error.
   */
  public override suspend fun deleteMediaStreamsBySourceId(itemId: String): Unit {
    val _sql: String = "DELETE FROM mediastreams WHERE sourceId = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Targets the users table only. If a server still lists this id as currentUserId,
   * getServerWithAddressAndUser afterwards returns a null user for that server, because the lookup
   * finds no row.
   */
  public override suspend fun deleteUser(userId: UUID): Unit {
    val _sql: String = "DELETE FROM users WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters by itemId alone, so the playback state of every user for that item is deleted, not
   * only one user's.
   */
  public override suspend fun deleteUserData(itemId: UUID): Unit {
    val _sql: String = "DELETE FROM userdata WHERE itemId = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This is an UPDATE, not an upsert. When no userdata row exists for the pair, zero rows change
   * and nothing is created, so the row must already exist, for instance through insertUserData.
   */
  public override suspend fun setFavorite(
    userId: UUID,
    itemId: UUID,
    favorite: Boolean,
  ): Unit {
    val _sql: String = "UPDATE userdata SET favorite = ? WHERE userId = ? AND itemId = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The Boolean is written as 1 or 0, matching how the insert adapter stores flags.
        _stmt.bindLong(1, if (favorite) 1L else 0L)
        val _tmp: String? = converters.fromUUIDToString(userId)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp)
        }
        val _tmp_1: String? = converters.fromUUIDToString(itemId)
        if (_tmp_1 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same contract as setFavorite: only an existing (userId, itemId) row changes, and a missing row
   * is left missing.
   */
  public override suspend fun setPlayed(
    userId: UUID,
    itemId: UUID,
    played: Boolean,
  ): Unit {
    val _sql: String = "UPDATE userdata SET played = ? WHERE userId = ? AND itemId = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (played) 1L else 0L)
        val _tmp: String? = converters.fromUUIDToString(userId)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp)
        }
        val _tmp_1: String? = converters.fromUUIDToString(itemId)
        if (_tmp_1 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes itemId before userId, and the SQL binds them in that order at slots 2 and 3. The column
   * is spelled userid here, but SQLite matches column names case-insensitively, so it still
   * filters on userId.
   */
  public override suspend fun setPlaybackPositionTicks(
    itemId: UUID,
    userId: UUID,
    playbackPositionTicks: Long,
  ): Unit {
    val _sql: String =
        "UPDATE userdata SET playbackPositionTicks = ? WHERE itemId = ? AND userid = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, playbackPositionTicks)
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp)
        }
        val _tmp_1: String? = converters.fromUUIDToString(userId)
        if (_tmp_1 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The arguments arrive as userId then itemId, but the SQL lists itemId first. So itemId is bound
   * at slot 2 and userId at slot 3: binding follows the SQL, not the argument list.
   */
  public override suspend fun setUserDataToBeSynced(
    userId: UUID,
    itemId: UUID,
    toBeSynced: Boolean,
  ): Unit {
    val _sql: String = "UPDATE userdata SET toBeSynced = ? WHERE itemId = ? AND userId = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, if (toBeSynced) 1L else 0L)
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp)
        }
        val _tmp_1: String? = converters.fromUUIDToString(userId)
        if (_tmp_1 == null) {
          _stmt.bindNull(3)
        } else {
          _stmt.bindText(3, _tmp_1)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets downloadId on one stream by its id. getMediaStreamByDownloadId can later find the stream
   * from this value.
   */
  public override suspend fun setMediaStreamDownloadId(mediaStreamId: UUID, downloadId: Long): Unit {
    val _sql: String = "UPDATE mediastreams SET downloadId = ? WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, downloadId)
        val _tmp: String? = converters.fromUUIDToString(mediaStreamId)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates only the path of a source. A sourceId with no row changes nothing and raises no error.
   */
  public override suspend fun setSourcePath(sourceId: String, path: String): Unit {
    val _sql: String = "UPDATE sources SET path = ? WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, path)
        _stmt.bindText(2, sourceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same as setSourcePath, for a stream keyed by its UUID id.
   */
  public override suspend fun setMediaStreamPath(mediaStreamId: UUID, path: String): Unit {
    val _sql: String = "UPDATE mediastreams SET path = ? WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, path)
        val _tmp: String? = converters.fromUUIDToString(mediaStreamId)
        if (_tmp == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only currentUserId changes; the name and current address stay as stored. A serverId that
   * matches no row updates nothing.
   */
  public override suspend fun updateServerCurrentUser(serverId: String, userId: UUID) {
    val _sql: String = "UPDATE servers SET currentUserId = ? WHERE id = ?"
    performSuspending(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.bindText(2, serverId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * createFlow re-runs the block whenever Room reports that the servers table changed, so inserts
   * and deletes through this DAO produce a new count. COUNT(*) yields one row even for an empty
   * table, giving 0; the else branch only covers a query that returns no row at all.
   */
  public override fun observeServersCount(): Flow<Int> {
    val _sql: String = "SELECT COUNT(*) FROM servers"
    return createFlow(db, false, arrayOf("servers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          // The count arrives as a Long and is narrowed with toInt(), which is exact for any count
          // below 2^31.
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Yields null while no server has this id and a Server once one does. Because invalidation is
   * per table, a change to any servers row re-runs this query, not only a change to this id.
   */
  public override fun observeServer(serverId: String): Flow<Server?> {
    val _sql: String = "SELECT * FROM servers WHERE id = ?"
    return createFlow(db, false, arrayOf("servers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        // Column positions are looked up by name once, before stepping, so SELECT * stays correct
        // whatever the table's physical column order. getColumnIndexOrThrow throws if a column is
        // missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        val _result: Server?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          // A NULL column is passed to the converter as null instead of being read as text, so the
          // nullable UUID fields come back null.
          val _tmpCurrentServerAddressId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId))
          val _tmpCurrentUserId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId))
          _result = Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both when the server is missing and when it has no current user, so the value
   * alone does not tell the two cases apart.
   */
  public override fun observeServerCurrentUserId(serverId: String): Flow<UUID?> {
    val _sql: String = "SELECT currentUserId FROM servers WHERE id = ?"
    return createFlow(db, false, arrayOf("servers")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _result: UUID?
        if (_stmt.step()) {
          // Index 0 is valid because the SELECT names exactly one column.
          val _tmp: String? = if (_stmt.isNull(0)) null else _stmt.getText(0)
          _result = converters.fromStringToUUID(_tmp)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Read-only connection, no transaction. Only the first matching row is used; any further rows
   * with the same sourceId are ignored.
   */
  public override suspend fun getTrickplayInfo(sourceId: String): FindroidTrickplayInfoDto? {
    val _sql: String = "SELECT * FROM trickplayInfos WHERE sourceId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, sourceId)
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
          // Each stored integer is narrowed with toInt(), and a value outside the Int range would
          // wrap: 4294967297 becomes 1.
          _result = FindroidTrickplayInfoDto(
              _stmt.getText(_columnIndexOfSourceId),
              _stmt.getLong(_columnIndexOfWidth).toInt(),
              _stmt.getLong(_columnIndexOfHeight).toInt(),
              _stmt.getLong(_columnIndexOfTileWidth).toInt(),
              _stmt.getLong(_columnIndexOfTileHeight).toInt(),
              _stmt.getLong(_columnIndexOfThumbnailCount).toInt(),
              _stmt.getLong(_columnIndexOfInterval).toInt(),
              _stmt.getLong(_columnIndexOfBandwidth).toInt())
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * There is no ORDER BY, so servers come back in whatever order SQLite scans them. An empty table
   * gives an empty list, not null.
   */
  public override suspend fun getServers(): List<Server> {
    val _sql: String = "SELECT * FROM servers"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        // Rows are appended in step order, one Server per row.
        val _result: MutableList<Server> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentServerAddressId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId))
          val _tmpCurrentUserId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId))
          _result.add(Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as observeServer, but as a one-shot read. The key is a plain string, so no
   * conversion is needed.
   */
  public override suspend fun getServer(serverId: String): Server? {
    val _sql: String = "SELECT * FROM servers WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        val _result: Server?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentServerAddressId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId))
          val _tmpCurrentUserId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId))
          _result = Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * inTransaction is true, so the parent rows and the address rows come from one snapshot. Without
   * it, a server inserted between the two passes would have no entry in the map, and getValue
   * below would throw.
   */
  public override suspend fun getServerWithAddresses(serverId: String): ServerWithAddresses? {
    val _sql: String = "SELECT * FROM servers WHERE id = ?"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        // First pass: every server id found becomes a key mapped to an empty list, so a server
        // with no addresses still ends up with an empty list rather than a missing entry.
        val _collectionAddresses: ArrayMap<String, MutableList<ServerAddress>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAddresses.containsKey(_tmpKey)) {
            _collectionAddresses.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the statement, keeping its bound argument, so the same query can be
        // stepped again after the children are loaded.
        _stmt.reset()
        // One batched query fills the lists for all collected ids at once, instead of one query
        // per server.
        __fetchRelationshipServerAddressesAsServerServerAddress(_connection, _collectionAddresses)
        val _result: ServerWithAddresses?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentServerAddressId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId))
          val _tmpCurrentUserId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId))
          val _tmpServer: Server =
              Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
          // getValue cannot miss here, because the first pass added this id; a missing key would
          // make it throw NoSuchElementException.
          val _tmpAddresses: MutableList<ServerAddress> = _collectionAddresses.getValue(_tmpId)
          _result = ServerWithAddresses(_tmpServer, _tmpAddresses)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Example: servers A and B, addresses a1 and a2 with serverId A, and none for B. The map becomes
   * {A: [a1, a2], B: []}, and the result pairs A with two addresses and B with an empty list.
   */
  public override suspend fun getServersWithAddresses(): List<ServerWithAddresses> {
    val _sql: String = "SELECT * FROM servers"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        val _collectionAddresses: ArrayMap<String, MutableList<ServerAddress>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAddresses.containsKey(_tmpKey)) {
            _collectionAddresses.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds for the second pass after the key-collecting pass.
        _stmt.reset()
        __fetchRelationshipServerAddressesAsServerServerAddress(_connection, _collectionAddresses)
        val _result: MutableList<ServerWithAddresses> = mutableListOf()
        // The second pass walks the same rows in the same order and looks up each server's list by
        // id.
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentServerAddressId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId))
          val _tmpCurrentUserId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId))
          val _tmpServer: Server =
              Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
          val _tmpAddresses: MutableList<ServerAddress> = _collectionAddresses.getValue(_tmpId)
          _result.add(ServerWithAddresses(_tmpServer, _tmpAddresses))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Two collections share the same server-id keys. One is filled from serverAddresses and the
   * other from users, each through its own batched query on the serverId column.
   */
  public override suspend fun getServerWithAddressesAndUsers(serverId: String):
      ServerWithAddressesAndUsers? {
    val _sql: String = "SELECT * FROM servers WHERE id = ?"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        val _collectionAddresses: ArrayMap<String, MutableList<ServerAddress>> = ArrayMap()
        val _collectionUsers: ArrayMap<String, MutableList<User>> = ArrayMap()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAddresses.containsKey(_tmpKey)) {
            _collectionAddresses.put(_tmpKey, mutableListOf())
          }
          if (!_collectionUsers.containsKey(_tmpKey)) {
            _collectionUsers.put(_tmpKey, mutableListOf())
          }
        }
        // Both child loads happen after the rewind and before the second step, inside one read
        // transaction.
        _stmt.reset()
        __fetchRelationshipServerAddressesAsServerServerAddress(_connection, _collectionAddresses)
        // Users are matched on users.serverId, so every user stored for the server is included,
        // not only the current one.
        __fetchRelationshipUsersAsUser_1(_connection, _collectionUsers)
        val _result: ServerWithAddressesAndUsers?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpCurrentServerAddressId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId))
          val _tmpCurrentUserId: UUID? = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId))
          val _tmpServer: Server =
              Server(_tmpId, _tmpName, _tmpCurrentServerAddressId, _tmpCurrentUserId)
          val _tmpAddresses: MutableList<ServerAddress> = _collectionAddresses.getValue(_tmpId)
          val _tmpUsers: MutableList<User> = _collectionUsers.getValue(_tmpId)
          _result = ServerWithAddressesAndUsers(_tmpServer, _tmpAddresses, _tmpUsers)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike the list-valued relations, this resolves the server's single current address and
   * current user. The maps are keyed by the foreign ids stored in the server row, not by the
   * server id.
   */
  public override suspend fun getServerWithAddressAndUser(serverId: String):
      ServerWithAddressAndUser? {
    val _sql: String = "SELECT * FROM servers WHERE id = ?"
    return performSuspending(db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCurrentServerAddressId: Int =
            getColumnIndexOrThrow(_stmt, "currentServerAddressId")
        val _columnIndexOfCurrentUserId: Int = getColumnIndexOrThrow(_stmt, "currentUserId")
        val _collectionAddress: ArrayMap<String, ServerAddress?> = ArrayMap()
        val _collectionUser: ArrayMap<String, User?> = ArrayMap()
        while (_stmt.step()) {
          // Only non-NULL references are collected, each with null as a placeholder that the fetch
          // replaces when a matching row exists.
          if (!_stmt.isNull(_columnIndexOfCurrentServerAddressId)) {
            _collectionAddress.put(_stmt.getText(_columnIndexOfCurrentServerAddressId), null)
          }
          if (!_stmt.isNull(_columnIndexOfCurrentUserId)) {
            _collectionUser.put(_stmt.getText(_columnIndexOfCurrentUserId), null)
          }
        }
        _stmt.reset()
        // Looks addresses up by their own id column, not by serverId.
        __fetchRelationshipServerAddressesAsServerAddress(_connection, _collectionAddress)
        // Looks users up by their own id column, not by serverId.
        __fetchRelationshipUsersAsUser(_connection, _collectionUser)
        val _result: ServerWithAddressAndUser?
        if (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          // The raw strings are kept alongside the converted UUIDs because the maps are keyed by
          // the stored text, not by UUID objects.
          val _tmpCurrentServerAddressId_1: String? =
              if (_stmt.isNull(_columnIndexOfCurrentServerAddressId)) null
              else _stmt.getText(_columnIndexOfCurrentServerAddressId)
          val _tmpCurrentUserId_1: String? =
              if (_stmt.isNull(_columnIndexOfCurrentUserId)) null
              else _stmt.getText(_columnIndexOfCurrentUserId)
          val _tmpServer: Server = Server(_tmpId, _tmpName,
              converters.fromStringToUUID(_tmpCurrentServerAddressId_1),
              converters.fromStringToUUID(_tmpCurrentUserId_1))
          // A NULL reference gives null directly. A reference whose row no longer exists keeps its
          // null placeholder, so both cases yield a null address.
          val _tmpAddress: ServerAddress? =
              if (_tmpCurrentServerAddressId_1 == null) null
              else _collectionAddress[_tmpCurrentServerAddressId_1]
          // Same rule for the user: a NULL reference and a reference to a missing users row both
          // give null.
          val _tmpUser: User? =
              if (_tmpCurrentUserId_1 == null) null else _collectionUser[_tmpCurrentUserId_1]
          _result = ServerWithAddressAndUser(_tmpServer, _tmpAddress, _tmpUser)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The subquery picks the server's currentServerAddressId. If the server does not exist or that
   * column is NULL, the outer comparison is against NULL, matches no row, and the method returns
   * null.
   */
  public override suspend fun getServerCurrentAddress(serverId: String): ServerAddress? {
    val _sql: String =
        "SELECT * FROM serverAddresses WHERE id = (SELECT currentServerAddressId FROM servers WHERE id = ?)"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _result: ServerAddress?
        if (_stmt.step()) {
          // The id column must hold a convertible UUID. A NULL id, or one the converter turns into
          // null, fails with IllegalStateException from error().
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          _result = ServerAddress(_tmpId, _stmt.getText(_columnIndexOfServerId),
              _stmt.getText(_columnIndexOfAddress))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The UUID key is converted to text before binding, and that text must equal what the insert
   * adapter stored for the same UUID, or no row matches.
   */
  public override suspend fun getUser(userId: UUID): User? {
    val _sql: String = "SELECT * FROM users WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _result: User?
        if (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // A NULL accessToken reads back as null, not as an empty string.
          val _tmpAccessToken: String? = if (_stmt.isNull(_columnIndexOfAccessToken)) null
              else _stmt.getText(_columnIndexOfAccessToken)
          _result = User(_tmpId, _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfServerId), _tmpAccessToken)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lists every user stored for one server, in no defined order; an unknown serverId gives an
   * empty list.
   */
  public override suspend fun getUsers(serverId: String): List<User> {
    val _sql: String = "SELECT * FROM users WHERE serverId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfAccessToken: Int = getColumnIndexOrThrow(_stmt, "accessToken")
        val _result: MutableList<User> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpAccessToken: String? = if (_stmt.isNull(_columnIndexOfAccessToken)) null
              else _stmt.getText(_columnIndexOfAccessToken)
          _result.add(User(_tmpId, _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfServerId), _tmpAccessToken))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one movie by id through the full thirteen-column mapping, returning null when the id is
   * absent.
   */
  public override suspend fun getMovie(movieId: UUID): FindroidMovieDto? {
    val _sql: String = "SELECT * FROM movies WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(movieId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: FindroidMovieDto?
        if (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // serverId is nullable in the model, and NULL reads back as null.
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          val _tmpOverview: String = _stmt.getText(_columnIndexOfOverview)
          val _tmpRuntimeTicks: Long = _stmt.getLong(_columnIndexOfRuntimeTicks)
          // Dates are stored as Longs and rebuilt through the converter, with NULL passed to it as
          // null.
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          // The production year is stored as an integer and narrowed back to Int; NULL stays null.
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          // A NULL chapters column reads as an empty list.
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          // The constructor arguments are positional, so their order must follow
          // FindroidMovieDto's parameter list, not the table's column order.
          _result = FindroidMovieDto(_tmpId, _tmpServerId, _tmpName, _tmpOriginalTitle,
              _tmpOverview, _tmpRuntimeTicks, _tmpPremiereDate, _tmpCommunityRating,
              _tmpOfficialRating, _tmpStatus, _tmpProductionYear, _tmpEndDate, _tmpChapters)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Covers the movies of every server, sorted by name. ORDER BY uses the column's collation; under
   * SQLite's default BINARY collation uppercase sorts first, so 'Zorro' comes before 'alien'.
   */
  public override suspend fun getMovies(): List<FindroidMovieDto> {
    val _sql: String = "SELECT * FROM movies ORDER BY name ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidMovieDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          val _tmpOverview: String = _stmt.getText(_columnIndexOfOverview)
          val _tmpRuntimeTicks: Long = _stmt.getLong(_columnIndexOfRuntimeTicks)
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          // The stored double is narrowed back to Float, which recovers exactly the Float that was
          // written.
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidMovieDto(_tmpId, _tmpServerId, _tmpName, _tmpOriginalTitle,
              _tmpOverview, _tmpRuntimeTicks, _tmpPremiereDate, _tmpCommunityRating,
              _tmpOfficialRating, _tmpStatus, _tmpProductionYear, _tmpEndDate, _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The pattern is built in SQL as '%' || query || '%', so the query matches anywhere in the name:
   * 'ring' matches 'Spring Garden'. SQLite's LIKE ignores ASCII case by default, % and _ inside
   * the query act as wildcards because there is no ESCAPE clause, and an empty query matches every
   * movie of the server.
   */
  public override suspend fun searchMovies(serverId: String, query: String): List<FindroidMovieDto>
      {
    val _sql: String = "SELECT * FROM movies WHERE serverId = ? AND name LIKE '%' || ? || '%'"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // serverId fills slot 1 and the search text slot 2, following the order of the ? marks in
        // the SQL. The results have no ORDER BY.
        _stmt.bindText(1, serverId)
        _stmt.bindText(2, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidMovieDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          val _tmpOverview: String = _stmt.getText(_columnIndexOfOverview)
          val _tmpRuntimeTicks: Long = _stmt.getLong(_columnIndexOfRuntimeTicks)
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidMovieDto(_tmpId, _tmpServerId, _tmpName, _tmpOriginalTitle,
              _tmpOverview, _tmpRuntimeTicks, _tmpPremiereDate, _tmpCommunityRating,
              _tmpOfficialRating, _tmpStatus, _tmpProductionYear, _tmpEndDate, _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getMovies, limited to one server and sorted by name.
   */
  public override suspend fun getMoviesByServerId(serverId: String): List<FindroidMovieDto> {
    val _sql: String = "SELECT * FROM movies WHERE serverId = ? ORDER BY name ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidMovieDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          val _tmpOverview: String = _stmt.getText(_columnIndexOfOverview)
          val _tmpRuntimeTicks: Long = _stmt.getLong(_columnIndexOfRuntimeTicks)
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpStatus: String = _stmt.getText(_columnIndexOfStatus)
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidMovieDto(_tmpId, _tmpServerId, _tmpName, _tmpOriginalTitle,
              _tmpOverview, _tmpRuntimeTicks, _tmpPremiereDate, _tmpCommunityRating,
              _tmpOfficialRating, _tmpStatus, _tmpProductionYear, _tmpEndDate, _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every source of an item. The type column goes through sourceTypeFromString, so one
   * stored name other than REMOTE or LOCAL makes the whole call fail with
   * IllegalArgumentException.
   */
  public override suspend fun getSources(itemId: UUID): List<FindroidSourceDto> {
    val _sql: String = "SELECT * FROM sources WHERE itemId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _result: MutableList<FindroidSourceDto> = mutableListOf()
        while (_stmt.step()) {
          // itemId must be a convertible UUID, or the read fails with IllegalStateException.
          val _tmpItemId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // downloadId is nullable, so NULL is checked before getLong; otherwise NULL would read
          // as a number.
          val _tmpDownloadId: Long? = if (_stmt.isNull(_columnIndexOfDownloadId)) null
              else _stmt.getLong(_columnIndexOfDownloadId)
          _result.add(FindroidSourceDto(_stmt.getText(_columnIndexOfId), _tmpItemId,
              _stmt.getText(_columnIndexOfName),
              sourceTypeFromString(_stmt.getText(_columnIndexOfType)),
              _stmt.getText(_columnIndexOfPath), _tmpDownloadId))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches on the Long downloadId. If several sources share one value, only the first row is
   * returned, and a source whose downloadId is NULL never matches.
   */
  public override suspend fun getSourceByDownloadId(downloadId: Long): FindroidSourceDto? {
    val _sql: String = "SELECT * FROM sources WHERE downloadId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, downloadId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _result: FindroidSourceDto?
        if (_stmt.step()) {
          val _tmpItemId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpDownloadId: Long? = if (_stmt.isNull(_columnIndexOfDownloadId)) null
              else _stmt.getLong(_columnIndexOfDownloadId)
          _result = FindroidSourceDto(_stmt.getText(_columnIndexOfId), _tmpItemId,
              _stmt.getText(_columnIndexOfName),
              sourceTypeFromString(_stmt.getText(_columnIndexOfType)),
              _stmt.getText(_columnIndexOfPath), _tmpDownloadId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Finds a stream by its downloadId, with the same first-row rule as getSourceByDownloadId.
   */
  public override suspend fun getMediaStreamByDownloadId(downloadId: Long): FindroidMediaStreamDto?
      {
    val _sql: String = "SELECT * FROM mediastreams WHERE downloadId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, downloadId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "sourceId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCodec: Int = getColumnIndexOrThrow(_stmt, "codec")
        val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(_stmt, "isExternal")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfChannelLayout: Int = getColumnIndexOrThrow(_stmt, "channelLayout")
        val _columnIndexOfVideoRangeType: Int = getColumnIndexOrThrow(_stmt, "videoRangeType")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfVideoDoViTitle: Int = getColumnIndexOrThrow(_stmt, "videoDoViTitle")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _result: FindroidMediaStreamDto?
        if (_stmt.step()) {
          // The stream id must be a convertible UUID; NULL fails the read.
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpDisplayTitle: String? = if (_stmt.isNull(_columnIndexOfDisplayTitle)) null
              else _stmt.getText(_columnIndexOfDisplayTitle)
          val _tmpChannelLayout: String? = if (_stmt.isNull(_columnIndexOfChannelLayout)) null
              else _stmt.getText(_columnIndexOfChannelLayout)
          val _tmpVideoRangeType: String? = if (_stmt.isNull(_columnIndexOfVideoRangeType)) null
              else _stmt.getText(_columnIndexOfVideoRangeType)
          // Nullable integers are checked for NULL first and otherwise narrowed from Long to Int.
          val _tmpHeight: Int? = if (_stmt.isNull(_columnIndexOfHeight)) null
              else _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpWidth: Int? = if (_stmt.isNull(_columnIndexOfWidth)) null
              else _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpVideoDoViTitle: String? = if (_stmt.isNull(_columnIndexOfVideoDoViTitle)) null
              else _stmt.getText(_columnIndexOfVideoDoViTitle)
          val _tmpDownloadId: Long? = if (_stmt.isNull(_columnIndexOfDownloadId)) null
              else _stmt.getLong(_columnIndexOfDownloadId)
          // isExternal is read as != 0, so any nonzero integer counts as true. type goes through
          // mediaStreamTypeFromString and throws on unknown names.
          _result = FindroidMediaStreamDto(_tmpId, _stmt.getText(_columnIndexOfSourceId),
              _stmt.getText(_columnIndexOfTitle), _tmpDisplayTitle,
              _stmt.getText(_columnIndexOfLanguage),
              mediaStreamTypeFromString(_stmt.getText(_columnIndexOfType)),
              _stmt.getText(_columnIndexOfCodec), _stmt.getLong(_columnIndexOfIsExternal) != 0L,
              _stmt.getText(_columnIndexOfPath), _tmpChannelLayout, _tmpVideoRangeType,
              _tmpHeight, _tmpWidth, _tmpVideoDoViTitle, _tmpDownloadId)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all streams of one source in no defined order; sourceId is matched as plain text.
   */
  public override suspend fun getMediaStreamsBySourceId(sourceId: String): List<FindroidMediaStreamDto>
      {
    val _sql: String = "SELECT * FROM mediastreams WHERE sourceId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, sourceId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSourceId: Int = getColumnIndexOrThrow(_stmt, "sourceId")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDisplayTitle: Int = getColumnIndexOrThrow(_stmt, "displayTitle")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfCodec: Int = getColumnIndexOrThrow(_stmt, "codec")
        val _columnIndexOfIsExternal: Int = getColumnIndexOrThrow(_stmt, "isExternal")
        val _columnIndexOfPath: Int = getColumnIndexOrThrow(_stmt, "path")
        val _columnIndexOfChannelLayout: Int = getColumnIndexOrThrow(_stmt, "channelLayout")
        val _columnIndexOfVideoRangeType: Int = getColumnIndexOrThrow(_stmt, "videoRangeType")
        val _columnIndexOfHeight: Int = getColumnIndexOrThrow(_stmt, "height")
        val _columnIndexOfWidth: Int = getColumnIndexOrThrow(_stmt, "width")
        val _columnIndexOfVideoDoViTitle: Int = getColumnIndexOrThrow(_stmt, "videoDoViTitle")
        val _columnIndexOfDownloadId: Int = getColumnIndexOrThrow(_stmt, "downloadId")
        val _result: MutableList<FindroidMediaStreamDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpDisplayTitle: String? = if (_stmt.isNull(_columnIndexOfDisplayTitle)) null
              else _stmt.getText(_columnIndexOfDisplayTitle)
          val _tmpChannelLayout: String? = if (_stmt.isNull(_columnIndexOfChannelLayout)) null
              else _stmt.getText(_columnIndexOfChannelLayout)
          val _tmpVideoRangeType: String? = if (_stmt.isNull(_columnIndexOfVideoRangeType)) null
              else _stmt.getText(_columnIndexOfVideoRangeType)
          val _tmpHeight: Int? = if (_stmt.isNull(_columnIndexOfHeight)) null
              else _stmt.getLong(_columnIndexOfHeight).toInt()
          val _tmpWidth: Int? = if (_stmt.isNull(_columnIndexOfWidth)) null
              else _stmt.getLong(_columnIndexOfWidth).toInt()
          val _tmpVideoDoViTitle: String? = if (_stmt.isNull(_columnIndexOfVideoDoViTitle)) null
              else _stmt.getText(_columnIndexOfVideoDoViTitle)
          val _tmpDownloadId: Long? = if (_stmt.isNull(_columnIndexOfDownloadId)) null
              else _stmt.getLong(_columnIndexOfDownloadId)
          _result.add(FindroidMediaStreamDto(_tmpId, _stmt.getText(_columnIndexOfSourceId),
              _stmt.getText(_columnIndexOfTitle), _tmpDisplayTitle,
              _stmt.getText(_columnIndexOfLanguage),
              mediaStreamTypeFromString(_stmt.getText(_columnIndexOfType)),
              _stmt.getText(_columnIndexOfCodec), _stmt.getLong(_columnIndexOfIsExternal) != 0L,
              _stmt.getText(_columnIndexOfPath), _tmpChannelLayout, _tmpVideoRangeType,
              _tmpHeight, _tmpWidth, _tmpVideoDoViTitle, _tmpDownloadId))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Takes itemId before userId, matching the SQL order, and returns null when the pair has no row.
   */
  public override suspend fun getUserData(itemId: UUID, userId: UUID): FindroidUserDataDto? {
    val _sql: String = "SELECT * FROM userdata WHERE itemId = ? AND userId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _tmp_1: String? = converters.fromUUIDToString(userId)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPlayed: Int = getColumnIndexOrThrow(_stmt, "played")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfPlaybackPositionTicks: Int =
            getColumnIndexOrThrow(_stmt, "playbackPositionTicks")
        val _columnIndexOfToBeSynced: Int = getColumnIndexOrThrow(_stmt, "toBeSynced")
        val _result: FindroidUserDataDto?
        if (_stmt.step()) {
          // Both key columns must be convertible UUIDs; a NULL in either fails with
          // IllegalStateException.
          val _tmpUserId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpItemId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // The three flags decode as != 0, and playbackPositionTicks is returned as stored.
          _result = FindroidUserDataDto(_tmpUserId, _tmpItemId,
              _stmt.getLong(_columnIndexOfPlayed) != 0L,
              _stmt.getLong(_columnIndexOfFavorite) != 0L,
              _stmt.getLong(_columnIndexOfPlaybackPositionTicks),
              _stmt.getLong(_columnIndexOfToBeSynced) != 0L)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Delegates to the default implementation in ServerDatabaseDao, but runs it inside
   * performInTransactionSuspending. Every DAO call that body makes joins one transaction, so the
   * sequence commits or rolls back as a unit.
   */
  public override suspend fun getUserDataOrCreateNew(userId: UUID, itemId: UUID):
      FindroidUserDataDto {
      return performInTransactionSuspending(db) {
        super.getUserDataOrCreateNew(userId, itemId)
      }
  }

  /**
   * Returns the shows of one server sorted by name. Shows have no premiereDate or chapters, so the
   * mapping reads eleven columns.
   */
  public override suspend fun getShowsByServerId(serverId: String): List<FindroidShowDto> {
    val _sql: String = "SELECT * FROM shows WHERE serverId = ? ORDER BY name ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: MutableList<FindroidShowDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          // communityRating is stored as a double and narrowed back to Float, with NULL kept as
          // null.
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          _result.add(FindroidShowDto(_tmpId, _tmpServerId, _stmt.getText(_columnIndexOfName),
              _tmpOriginalTitle, _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpCommunityRating, _tmpOfficialRating,
              _stmt.getText(_columnIndexOfStatus), _tmpProductionYear, _tmpEndDate))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one show by its UUID id, returning null when it is absent.
   */
  public override suspend fun getShow(seriesId: UUID): FindroidShowDto? {
    val _sql: String = "SELECT * FROM shows WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(seriesId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: FindroidShowDto?
        if (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          // The arguments follow FindroidShowDto's parameter order; name, overview and status are
          // read as non-null text.
          _result = FindroidShowDto(_tmpId, _tmpServerId, _stmt.getText(_columnIndexOfName),
              _tmpOriginalTitle, _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpCommunityRating, _tmpOfficialRating,
              _stmt.getText(_columnIndexOfStatus), _tmpProductionYear, _tmpEndDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Uses the same substring LIKE rules as searchMovies: case-insensitive for ASCII, % and _ in the
   * query act as wildcards, and there is no defined order.
   */
  public override suspend fun searchShows(serverId: String, query: String): List<FindroidShowDto> {
    val _sql: String = "SELECT * FROM shows WHERE serverId = ? AND name LIKE '%' || ? || '%'"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        _stmt.bindText(2, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOriginalTitle: Int = getColumnIndexOrThrow(_stmt, "originalTitle")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfOfficialRating: Int = getColumnIndexOrThrow(_stmt, "officialRating")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProductionYear: Int = getColumnIndexOrThrow(_stmt, "productionYear")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _result: MutableList<FindroidShowDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpOriginalTitle: String? = if (_stmt.isNull(_columnIndexOfOriginalTitle)) null
              else _stmt.getText(_columnIndexOfOriginalTitle)
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpOfficialRating: String? = if (_stmt.isNull(_columnIndexOfOfficialRating)) null
              else _stmt.getText(_columnIndexOfOfficialRating)
          val _tmpProductionYear: Int? = if (_stmt.isNull(_columnIndexOfProductionYear)) null
              else _stmt.getLong(_columnIndexOfProductionYear).toInt()
          val _tmpEndDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfEndDate)) null
              else _stmt.getLong(_columnIndexOfEndDate))
          _result.add(FindroidShowDto(_tmpId, _tmpServerId, _stmt.getText(_columnIndexOfName),
              _tmpOriginalTitle, _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpCommunityRating, _tmpOfficialRating,
              _stmt.getText(_columnIndexOfStatus), _tmpProductionYear, _tmpEndDate))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the seasons of a show ordered by indexNumber, so index 1 comes before index 2 whatever
   * order they were inserted in. Seasons with equal indexNumber come back in no defined relative
   * order.
   */
  public override suspend fun getSeasonsByShowId(seriesId: UUID): List<FindroidSeasonDto> {
    val _sql: String = "SELECT * FROM seasons WHERE seriesId = ? ORDER BY indexNumber ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(seriesId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _result: MutableList<FindroidSeasonDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // seriesId is required. A NULL makes the read throw, because FindroidSeasonDto takes a
          // non-null UUID, and one bad row fails the whole list.
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          _result.add(FindroidSeasonDto(_tmpId, _tmpSeriesId, _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfSeriesName), _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt()))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one season by id, with the same non-null rules for id and seriesId.
   */
  public override suspend fun getSeason(seasonId: UUID): FindroidSeasonDto? {
    val _sql: String = "SELECT * FROM seasons WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(seasonId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _result: FindroidSeasonDto?
        if (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          _result = FindroidSeasonDto(_tmpId, _tmpSeriesId, _stmt.getText(_columnIndexOfName),
              _stmt.getText(_columnIndexOfSeriesName), _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt())
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns every episode of every server, with no filter and no defined order.
   */
  public override suspend fun getEpisodes(): List<FindroidEpisodeDto> {
    val _sql: String = "SELECT * FROM episodes"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
        val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          // seasonId and seriesId are both required. An episode row with either one NULL makes the
          // whole call throw rather than skipping that row.
          val _tmpSeasonId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeasonId)) null
              else _stmt.getText(_columnIndexOfSeasonId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // indexNumberEnd is optional; NULL stays null, and any other value is narrowed to Int.
          val _tmpIndexNumberEnd: Int? = if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) null
              else _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          // The arguments are positional in FindroidEpisodeDto order; indexNumber and
          // parentIndexNumber are narrowed from Long with toInt().
          _result.add(FindroidEpisodeDto(_tmpId, _tmpServerId, _tmpSeasonId, _tmpSeriesId,
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSeriesName),
              _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt(), _tmpIndexNumberEnd,
              _stmt.getLong(_columnIndexOfParentIndexNumber).toInt(),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpPremiereDate, _tmpCommunityRating,
              _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the episodes of one season sorted by indexNumber.
   */
  public override suspend fun getEpisodesBySeasonId(seasonId: UUID): List<FindroidEpisodeDto> {
    val _sql: String = "SELECT * FROM episodes WHERE seasonId = ? ORDER BY indexNumber ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(seasonId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
        val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpSeasonId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeasonId)) null
              else _stmt.getText(_columnIndexOfSeasonId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpIndexNumberEnd: Int? = if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) null
              else _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidEpisodeDto(_tmpId, _tmpServerId, _tmpSeasonId, _tmpSeriesId,
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSeriesName),
              _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt(), _tmpIndexNumberEnd,
              _stmt.getLong(_columnIndexOfParentIndexNumber).toInt(),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpPremiereDate, _tmpCommunityRating,
              _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sorted by parentIndexNumber, then indexNumber: rows with (parentIndexNumber, indexNumber) of
   * (2,1), (1,3) and (1,1) come out as (1,1), (1,3), (2,1).
   */
  public override suspend fun getEpisodesByShowId(seriesId: UUID): List<FindroidEpisodeDto> {
    val _sql: String =
        "SELECT * FROM episodes WHERE seriesId = ? ORDER BY parentIndexNumber ASC, indexNumber ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(seriesId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
        val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpSeasonId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeasonId)) null
              else _stmt.getText(_columnIndexOfSeasonId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpIndexNumberEnd: Int? = if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) null
              else _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidEpisodeDto(_tmpId, _tmpServerId, _tmpSeasonId, _tmpSeriesId,
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSeriesName),
              _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt(), _tmpIndexNumberEnd,
              _stmt.getLong(_columnIndexOfParentIndexNumber).toInt(),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpPremiereDate, _tmpCommunityRating,
              _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Substring search on episode names within one server, with the same LIKE rules as searchMovies.
   */
  public override suspend fun searchEpisodes(serverId: String, query: String):
      List<FindroidEpisodeDto> {
    val _sql: String = "SELECT * FROM episodes WHERE serverId = ? AND name LIKE '%' || ? || '%'"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        _stmt.bindText(2, query)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
        val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpSeasonId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeasonId)) null
              else _stmt.getText(_columnIndexOfSeasonId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpIndexNumberEnd: Int? = if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) null
              else _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidEpisodeDto(_tmpId, _tmpServerId, _tmpSeasonId, _tmpSeriesId,
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSeriesName),
              _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt(), _tmpIndexNumberEnd,
              _stmt.getLong(_columnIndexOfParentIndexNumber).toInt(),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpPremiereDate, _tmpCommunityRating,
              _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Three-key sort: seriesName first, then parentIndexNumber, then indexNumber, so the episodes of
   * one series name stay together. Two different series with identical names would interleave by
   * the numeric keys.
   */
  public override suspend fun getEpisodesByServerId(serverId: String): List<FindroidEpisodeDto> {
    val _sql: String =
        "SELECT * FROM episodes WHERE serverId = ? ORDER BY seriesName ASC, parentIndexNumber ASC, indexNumber ASC"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, serverId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
        val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: MutableList<FindroidEpisodeDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpSeasonId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeasonId)) null
              else _stmt.getText(_columnIndexOfSeasonId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpIndexNumberEnd: Int? = if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) null
              else _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result.add(FindroidEpisodeDto(_tmpId, _tmpServerId, _tmpSeasonId, _tmpSeriesId,
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSeriesName),
              _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt(), _tmpIndexNumberEnd,
              _stmt.getLong(_columnIndexOfParentIndexNumber).toInt(),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpPremiereDate, _tmpCommunityRating,
              _tmpChapters))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Reads one episode by id, returning null when it is absent.
   */
  public override suspend fun getEpisode(itemId: UUID): FindroidEpisodeDto? {
    val _sql: String = "SELECT * FROM episodes WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfSeasonId: Int = getColumnIndexOrThrow(_stmt, "seasonId")
        val _columnIndexOfSeriesId: Int = getColumnIndexOrThrow(_stmt, "seriesId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSeriesName: Int = getColumnIndexOrThrow(_stmt, "seriesName")
        val _columnIndexOfOverview: Int = getColumnIndexOrThrow(_stmt, "overview")
        val _columnIndexOfIndexNumber: Int = getColumnIndexOrThrow(_stmt, "indexNumber")
        val _columnIndexOfIndexNumberEnd: Int = getColumnIndexOrThrow(_stmt, "indexNumberEnd")
        val _columnIndexOfParentIndexNumber: Int = getColumnIndexOrThrow(_stmt, "parentIndexNumber")
        val _columnIndexOfRuntimeTicks: Int = getColumnIndexOrThrow(_stmt, "runtimeTicks")
        val _columnIndexOfPremiereDate: Int = getColumnIndexOrThrow(_stmt, "premiereDate")
        val _columnIndexOfCommunityRating: Int = getColumnIndexOrThrow(_stmt, "communityRating")
        val _columnIndexOfChapters: Int = getColumnIndexOrThrow(_stmt, "chapters")
        val _result: FindroidEpisodeDto?
        if (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpServerId: String? = if (_stmt.isNull(_columnIndexOfServerId)) null
              else _stmt.getText(_columnIndexOfServerId)
          val _tmpSeasonId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeasonId)) null
              else _stmt.getText(_columnIndexOfSeasonId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpSeriesId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfSeriesId)) null
              else _stmt.getText(_columnIndexOfSeriesId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpIndexNumberEnd: Int? = if (_stmt.isNull(_columnIndexOfIndexNumberEnd)) null
              else _stmt.getLong(_columnIndexOfIndexNumberEnd).toInt()
          val _tmpPremiereDate: LocalDateTime? = converters.fromLongToDateTime(
              if (_stmt.isNull(_columnIndexOfPremiereDate)) null
              else _stmt.getLong(_columnIndexOfPremiereDate))
          val _tmpCommunityRating: Float? = if (_stmt.isNull(_columnIndexOfCommunityRating)) null
              else _stmt.getDouble(_columnIndexOfCommunityRating).toFloat()
          val _tmpChapters: List<FindroidChapter>? = converters.fromStringToFindroidChapters(
              if (_stmt.isNull(_columnIndexOfChapters)) null
              else _stmt.getText(_columnIndexOfChapters))
          _result = FindroidEpisodeDto(_tmpId, _tmpServerId, _tmpSeasonId, _tmpSeriesId,
              _stmt.getText(_columnIndexOfName), _stmt.getText(_columnIndexOfSeriesName),
              _stmt.getText(_columnIndexOfOverview),
              _stmt.getLong(_columnIndexOfIndexNumber).toInt(), _tmpIndexNumberEnd,
              _stmt.getLong(_columnIndexOfParentIndexNumber).toInt(),
              _stmt.getLong(_columnIndexOfRuntimeTicks), _tmpPremiereDate, _tmpCommunityRating,
              _tmpChapters)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns all segments of an item, unordered. An unknown type name throws from
   * segmentTypeFromString and fails the whole list.
   */
  public override suspend fun getSegments(itemId: UUID): List<FindroidSegmentDto> {
    val _sql: String = "SELECT * FROM segments WHERE itemId = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(itemId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfStartTicks: Int = getColumnIndexOrThrow(_stmt, "startTicks")
        val _columnIndexOfEndTicks: Int = getColumnIndexOrThrow(_stmt, "endTicks")
        val _result: MutableList<FindroidSegmentDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpItemId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // The enum is parsed from its stored name, and the two tick values are read as raw
          // Longs.
          _result.add(FindroidSegmentDto(_tmpItemId,
              segmentTypeFromString(_stmt.getText(_columnIndexOfType)),
              _stmt.getLong(_columnIndexOfStartTicks), _stmt.getLong(_columnIndexOfEndTicks)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Matches rows whose toBeSynced is exactly 1, which is what every writer in this DAO stores for
   * true. userId binds first and itemId second, following the SQL. An empty list means nothing is
   * pending for the pair.
   */
  public override suspend fun getUserDataToBeSynced(userId: UUID, itemId: UUID):
      List<FindroidUserDataDto> {
    val _sql: String = "SELECT * FROM userdata WHERE userId = ? AND itemId = ? AND toBeSynced = 1"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(userId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _tmp_1: String? = converters.fromUUIDToString(itemId)
        if (_tmp_1 == null) {
          _stmt.bindNull(2)
        } else {
          _stmt.bindText(2, _tmp_1)
        }
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfPlayed: Int = getColumnIndexOrThrow(_stmt, "played")
        val _columnIndexOfFavorite: Int = getColumnIndexOrThrow(_stmt, "favorite")
        val _columnIndexOfPlaybackPositionTicks: Int =
            getColumnIndexOrThrow(_stmt, "playbackPositionTicks")
        val _columnIndexOfToBeSynced: Int = getColumnIndexOrThrow(_stmt, "toBeSynced")
        val _result: MutableList<FindroidUserDataDto> = mutableListOf()
        while (_stmt.step()) {
          val _tmpUserId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfUserId)) null else _stmt.getText(_columnIndexOfUserId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          val _tmpItemId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfItemId)) null else _stmt.getText(_columnIndexOfItemId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          // Builds the DTO in the same way as getUserData, decoding each flag with != 0.
          _result.add(FindroidUserDataDto(_tmpUserId, _tmpItemId,
              _stmt.getLong(_columnIndexOfPlayed) != 0L,
              _stmt.getLong(_columnIndexOfFavorite) != 0L,
              _stmt.getLong(_columnIndexOfPlaybackPositionTicks),
              _stmt.getLong(_columnIndexOfToBeSynced) != 0L))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one address by its UUID; unlike getServerCurrentAddress, it does not consult the
   * servers table.
   */
  public override suspend fun getAddress(addressId: UUID): ServerAddress? {
    val _sql: String = "SELECT * FROM serverAddresses WHERE id = ?"
    return performSuspending(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _tmp: String? = converters.fromUUIDToString(addressId)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfServerId: Int = getColumnIndexOrThrow(_stmt, "serverId")
        val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
        val _result: ServerAddress?
        if (_stmt.step()) {
          val _tmpId: UUID = converters.fromStringToUUID(
              if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getText(_columnIndexOfId))
              ?: error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          _result = ServerAddress(_tmpId, _stmt.getText(_columnIndexOfServerId),
              _stmt.getText(_columnIndexOfAddress))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * This when over the enum must be exhaustive, so adding a constant stops compilation until it is
   * mapped here. The matching branch in segmentTypeFromString must be added too, or stored rows
   * with the new name fail to read.
   */
  private fun __FindroidSegmentType_enumToString(_value: FindroidSegmentType): String = when (_value)
      {
    FindroidSegmentType.INTRO -> "INTRO"
    FindroidSegmentType.OUTRO -> "OUTRO"
    FindroidSegmentType.RECAP -> "RECAP"
    FindroidSegmentType.PREVIEW -> "PREVIEW"
    FindroidSegmentType.COMMERCIAL -> "COMMERCIAL"
    FindroidSegmentType.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Two constants map to their own names; sourceTypeFromString must accept the same two strings.
   */
  private fun __FindroidSourceType_enumToString(_value: FindroidSourceType): String = when (_value)
      {
    FindroidSourceType.REMOTE -> "REMOTE"
    FindroidSourceType.LOCAL -> "LOCAL"
  }

  /**
   * MediaStreamType comes from the Jellyfin SDK. If an SDK update adds a constant, this when stops
   * compiling until a name is added here, and mediaStreamTypeFromString needs the same name.
   */
  private fun __MediaStreamType_enumToString(_value: MediaStreamType): String = when (_value) {
    MediaStreamType.AUDIO -> "AUDIO"
    MediaStreamType.VIDEO -> "VIDEO"
    MediaStreamType.SUBTITLE -> "SUBTITLE"
    MediaStreamType.EMBEDDED_IMAGE -> "EMBEDDED_IMAGE"
    MediaStreamType.DATA -> "DATA"
    MediaStreamType.LYRIC -> "LYRIC"
  }

  /**
   * Fills each list in _map with the serverAddresses rows whose serverId equals that list's key.
   * The caller must already have put every wanted key in the map with an empty list. Keys with no
   * rows keep their empty list.
   */
  private fun __fetchRelationshipServerAddressesAsServerServerAddress(connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<ServerAddress>>) {
    // No keys means nothing to fetch, so no statement is prepared.
    if (_map.isEmpty()) {
      return
    }
    // 999 is SQLite's long-standing default limit on bind parameters per statement. Larger maps go
    // to recursiveFetchArrayMap, which calls this method again on smaller maps; true tells it the
    // values are collections.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpInput ->
          __fetchRelationshipServerAddressesAsServerServerAddress(connection, _tmpInput)
      }
      return
    }
    // Builds one IN query with one ? per key: for three keys the SQL ends with IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`, `serverId`, `address` FROM `serverAddresses` WHERE `serverId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order, starting at index 1. Order does not matter for
    // IN; what matters is that each placeholder gets exactly one key.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is looked up by name. If it is absent, the method returns and leaves the
      // lists empty, and that return still passes through finally, so the statement is closed.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "serverId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid because the SELECT names id, serverId and address in that order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfServerId: Int = 1
      val _columnIndexOfAddress: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        // A row is added only if its key has a list in the map; any other row is skipped.
        val _tmpRelation: MutableList<ServerAddress>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: UUID
          val _tmpId_1: String? = if (_stmt.isNull(_columnIndexOfId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfId)
          }
          // A NULL or unconvertible id aborts the whole relation load, and with it the calling
          // read, with IllegalStateException.
          val _tmpId_2: UUID? = converters.fromStringToUUID(_tmpId_1)
          if (_tmpId_2 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmpId_2
          }
          val _item_1: ServerAddress
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          _item_1 = ServerAddress(_tmpId, _tmpServerId, _tmpAddress)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Single-valued variant: _map is keyed by address id with null placeholders, and each matching
   * row replaces its key's null with a ServerAddress. Ids without a row stay null.
   * recursiveFetchArrayMap gets false because the values are single objects, not lists.
   */
  private fun __fetchRelationshipServerAddressesAsServerAddress(connection: SQLiteConnection,
      _map: ArrayMap<String, ServerAddress?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpInput ->
          __fetchRelationshipServerAddressesAsServerAddress(connection, _tmpInput)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Filters on the address id column, unlike the list variant above, which filters on serverId.
    _stringBuilder.append("SELECT `id`, `serverId`, `address` FROM `serverAddresses` WHERE `id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The id column serves both as the map key and as the entity's id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfServerId: Int = 1
      val _columnIndexOfAddress: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpRelation: ServerAddress
          val _tmpId: UUID
          val _tmpId_1: String? = if (_stmt.isNull(_columnIndexOfId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfId)
          }
          val _tmpId_2: UUID? = converters.fromStringToUUID(_tmpId_1)
          if (_tmpId_2 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmpId_2
          }
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAddress: String
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
          _tmpRelation = ServerAddress(_tmpId, _tmpServerId, _tmpAddress)
          // Overwrites the placeholder of a key that is already present; no new keys are added
          // here.
          _map[_tmpKey] = _tmpRelation
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same single-valued scheme for users keyed by user id: each row found replaces its null
   * placeholder, and ids with no users row stay null.
   */
  private fun __fetchRelationshipUsersAsUser(connection: SQLiteConnection, _map: ArrayMap<String, User?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpInput ->
          __fetchRelationshipUsersAsUser(connection, _tmpInput)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The SELECT lists four columns in a fixed order, which the hard-coded indexes 0 to 3 below
    // rely on.
    _stringBuilder.append("SELECT `id`, `name`, `serverId`, `accessToken` FROM `users` WHERE `id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfServerId: Int = 2
      val _columnIndexOfAccessToken: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpRelation: User
          val _tmpId: UUID
          val _tmpId_1: String? = if (_stmt.isNull(_columnIndexOfId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfId)
          }
          // A users row with a NULL or unconvertible id fails the load with IllegalStateException.
          val _tmpId_2: UUID? = converters.fromStringToUUID(_tmpId_1)
          if (_tmpId_2 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmpId_2
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          // accessToken is nullable, so NULL maps to null instead of being read with getText.
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          _tmpRelation = User(_tmpId, _tmpName, _tmpServerId, _tmpAccessToken)
          _map[_tmpKey] = _tmpRelation
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * List-valued users relation: keyed by server id, each users row whose serverId is a key is
   * appended to that server's list, giving all users of each server.
   */
  private fun __fetchRelationshipUsersAsUser_1(connection: SQLiteConnection, _map:
      ArrayMap<String, MutableList<User>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpInput ->
          __fetchRelationshipUsersAsUser_1(connection, _tmpInput)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`, `name`, `serverId`, `accessToken` FROM `users` WHERE `serverId` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key is read from serverId, so the same row is appended under its server rather than
      // its own id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "serverId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfServerId: Int = 2
      val _columnIndexOfAccessToken: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<User>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _tmpId: UUID
          val _tmpId_1: String? = if (_stmt.isNull(_columnIndexOfId)) {
            null
          } else {
            _stmt.getText(_columnIndexOfId)
          }
          val _tmpId_2: UUID? = converters.fromStringToUUID(_tmpId_1)
          if (_tmpId_2 == null) {
              error("Expected NON-NULL 'java.util.UUID', but it was NULL.")
          } else {
            _tmpId = _tmpId_2
          }
          val _item_1: User
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpServerId: String
          _tmpServerId = _stmt.getText(_columnIndexOfServerId)
          val _tmpAccessToken: String?
          if (_stmt.isNull(_columnIndexOfAccessToken)) {
            _tmpAccessToken = null
          } else {
            _tmpAccessToken = _stmt.getText(_columnIndexOfAccessToken)
          }
          _item_1 = User(_tmpId, _tmpName, _tmpServerId, _tmpAccessToken)
          // Rows are appended in step order; the query has no ORDER BY.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Module-internal aliases that forward to the private relation loaders above with the same
   * arguments, adding no logic of their own.
   */
  internal fun __fetchRelationshipserverAddressesAsdevSeldariaJellyfinModelsServerAddress(connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ServerAddress>>) = __fetchRelationshipServerAddressesAsServerServerAddress(connection, _map)

  internal fun __fetchRelationshipserverAddressesAsdevSeldariaJellyfinModelsServerAddress_1(connection: SQLiteConnection, _map: ArrayMap<String, ServerAddress?>) = __fetchRelationshipServerAddressesAsServerAddress(connection, _map)

  internal fun __fetchRelationshipusersAsdevSeldariaJellyfinModelsUser(connection: SQLiteConnection, _map: ArrayMap<String, User?>) = __fetchRelationshipUsersAsUser(connection, _map)

  internal fun __fetchRelationshipusersAsdevSeldariaJellyfinModelsUser_1(connection: SQLiteConnection, _map: ArrayMap<String, MutableList<User>>) = __fetchRelationshipUsersAsUser_1(connection, _map)

  /**
   * These forward to the companion's private parsers, which throw IllegalArgumentException for any
   * name they do not list.
   */
  internal fun __FindroidSourceType_stringToEnum(_value: String): FindroidSourceType = sourceTypeFromString(_value)

  internal fun __FindroidSegmentType_stringToEnum(_value: String): FindroidSegmentType = segmentTypeFromString(_value)

  internal fun __MediaStreamType_stringToEnum(_value: String): MediaStreamType = mediaStreamTypeFromString(_value)

  /**
   * The enum parsers live here; the class's row readers can call them because a class may use its
   * companion's private members.
   */
  public companion object {
    // Both lists are empty because the Converters this DAO needs is constructed directly in the
    // class rather than supplied from outside.
    public fun getRequiredColumnConverters(): List<KClass<*>> = emptyList()

    public fun getRequiredDaoReturnTypeConverters(): List<KClass<*>> = emptyList()

    // Matching is exact and case-sensitive: 'INTRO' parses but 'intro' throws
    // IllegalArgumentException, which propagates out of getSegments.
    private fun segmentTypeFromString(_value: String): FindroidSegmentType = when (_value) {
      "INTRO" -> FindroidSegmentType.INTRO
      "OUTRO" -> FindroidSegmentType.OUTRO
      "RECAP" -> FindroidSegmentType.RECAP
      "PREVIEW" -> FindroidSegmentType.PREVIEW
      "UNKNOWN" -> FindroidSegmentType.UNKNOWN
      "COMMERCIAL" -> FindroidSegmentType.COMMERCIAL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }

    // Only 'REMOTE' and 'LOCAL' are accepted; any other stored text throws
    // IllegalArgumentException out of the source readers.
    private fun sourceTypeFromString(_value: String): FindroidSourceType = when (_value) {
      "REMOTE" -> FindroidSourceType.REMOTE
      "LOCAL" -> FindroidSourceType.LOCAL
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }

    // Accepts six names, the same six that __MediaStreamType_enumToString writes; anything else
    // throws IllegalArgumentException from the stream readers.
    private fun mediaStreamTypeFromString(_value: String): MediaStreamType = when (_value) {
      "SUBTITLE" -> MediaStreamType.SUBTITLE
      "EMBEDDED_IMAGE" -> MediaStreamType.EMBEDDED_IMAGE
      "DATA" -> MediaStreamType.DATA
      "AUDIO" -> MediaStreamType.AUDIO
      "LYRIC" -> MediaStreamType.LYRIC
      "VIDEO" -> MediaStreamType.VIDEO
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: ${_value}")
    }
  }
}
