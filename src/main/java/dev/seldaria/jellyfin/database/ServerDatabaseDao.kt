/*
 * Only getUserDataOrCreateNew has a body. It reads first and inserts its default row only when
 * getUserData finds none, so it never returns null, and the row it creates has toBeSynced false.
 * The three Flow methods are not suspend and keep emitting as their tables change, which is how
 * JellyfinApi follows the current server; the other methods run once per call. Servers and sources
 * are keyed by String ids, while addresses, users, items and media streams use UUIDs. User data is
 * looked up by a user and an item together.
 */
package dev.seldaria.jellyfin.database

import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import dev.seldaria.jellyfin.models.FindroidMediaStreamDto
import dev.seldaria.jellyfin.models.FindroidMovieDto
import dev.seldaria.jellyfin.models.FindroidSeasonDto
import dev.seldaria.jellyfin.models.FindroidSegmentDto
import dev.seldaria.jellyfin.models.FindroidShowDto
import dev.seldaria.jellyfin.models.FindroidSourceDto
import dev.seldaria.jellyfin.models.FindroidTrickplayInfoDto
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.ServerWithAddressAndUser
import dev.seldaria.jellyfin.models.ServerWithAddresses
import dev.seldaria.jellyfin.models.ServerWithAddressesAndUsers
import dev.seldaria.jellyfin.models.User
import java.util.UUID
import kotlinx.coroutines.flow.Flow

/**
 * Access to the server database: servers, their addresses and users, and the items, sources,
 * streams and user data kept for offline use. ServerDatabaseDao_Impl implements it.
 */
interface ServerDatabaseDao {
    suspend fun insertServer(server: Server)
    suspend fun insertServerAddress(address: ServerAddress)
    suspend fun insertUser(user: User)
    suspend fun insertMovie(dto: FindroidMovieDto)
    suspend fun insertSource(dto: FindroidSourceDto)
    suspend fun insertMediaStream(dto: FindroidMediaStreamDto)
    suspend fun insertShow(dto: FindroidShowDto)
    suspend fun insertSeason(dto: FindroidSeasonDto)
    suspend fun insertEpisode(dto: FindroidEpisodeDto)
    suspend fun insertSegment(dto: FindroidSegmentDto)
    suspend fun insertUserData(dto: FindroidUserDataDto)
    suspend fun insertTrickplayInfo(dto: FindroidTrickplayInfoDto)
    suspend fun updateServer(server: Server)
    suspend fun deleteServer(serverId: String)
    suspend fun deleteServerAddress(addressId: UUID)
    suspend fun deleteMovie(itemId: UUID)
    suspend fun deleteShow(showId: UUID)
    suspend fun deleteSeason(seasonId: UUID)
    suspend fun deleteEpisode(episodeId: UUID)
    suspend fun deleteSource(sourceId: String)
    suspend fun deleteMediaStream(mediaStreamId: UUID)
    /**
     * Takes a String, like the source ids of deleteSource and getMediaStreamsBySourceId.
     */
    suspend fun deleteMediaStreamsBySourceId(itemId: String)
    suspend fun deleteUser(userId: UUID)
    suspend fun deleteUserData(itemId: UUID)
    /**
     * setFavorite, setPlayed and setUserDataToBeSynced take the user first, while
     * setPlaybackPositionTicks and getUserData take the item first; both are UUIDs, so a swapped
     * call still compiles.
     */
    suspend fun setFavorite(userId: UUID, itemId: UUID, favorite: Boolean)
    suspend fun setPlayed(userId: UUID, itemId: UUID, played: Boolean)
    /**
     * Item before user here, the reverse of the setters around it.
     */
    suspend fun setPlaybackPositionTicks(itemId: UUID, userId: UUID, playbackPositionTicks: Long)
    suspend fun setUserDataToBeSynced(userId: UUID, itemId: UUID, toBeSynced: Boolean)
    /**
     * getMediaStreamByDownloadId finds the stream again by the Long id stored here.
     */
    suspend fun setMediaStreamDownloadId(mediaStreamId: UUID, downloadId: Long)
    suspend fun setSourcePath(sourceId: String, path: String)
    suspend fun setMediaStreamPath(mediaStreamId: UUID, path: String)
    /**
     * The row change reaches observeServer's collectors, so JellyfinApi takes up the new user's
     * token without a direct call.
     */
    suspend fun updateServerCurrentUser(serverId: String, userId: UUID)
    /**
     * Emits a fresh count as servers are added or removed.
     */
    fun observeServersCount(): Flow<Int>
    /**
     * When this emits null, JellyfinApi clears its address, token and user.
     */
    fun observeServer(serverId: String): Flow<Server?>
    fun observeServerCurrentUserId(serverId: String): Flow<UUID?>
    /**
     * Looked up by the String source id; returns null when none is stored.
     */
    suspend fun getTrickplayInfo(sourceId: String): FindroidTrickplayInfoDto?
    suspend fun getServers(): List<Server>
    /**
     * JellyfinApi calls this on each observeServer emission rather than using the emitted row.
     */
    suspend fun getServer(serverId: String): Server?
    suspend fun getServerWithAddresses(serverId: String): ServerWithAddresses?
    suspend fun getServersWithAddresses(): List<ServerWithAddresses>
    suspend fun getServerWithAddressesAndUsers(serverId: String): ServerWithAddressesAndUsers?
    suspend fun getServerWithAddressAndUser(serverId: String): ServerWithAddressAndUser?
    suspend fun getServerCurrentAddress(serverId: String): ServerAddress?
    suspend fun getUser(userId: UUID): User?
    suspend fun getUsers(serverId: String): List<User>
    suspend fun getMovie(movieId: UUID): FindroidMovieDto?
    suspend fun getMovies(): List<FindroidMovieDto>
    suspend fun searchMovies(serverId: String, query: String): List<FindroidMovieDto>
    suspend fun getMoviesByServerId(serverId: String): List<FindroidMovieDto>
    suspend fun getSources(itemId: UUID): List<FindroidSourceDto>
    /**
     * The source counterpart of getMediaStreamByDownloadId; returns null when no source carries
     * that id.
     */
    suspend fun getSourceByDownloadId(downloadId: Long): FindroidSourceDto?
    suspend fun getMediaStreamByDownloadId(downloadId: Long): FindroidMediaStreamDto?
    suspend fun getMediaStreamsBySourceId(sourceId: String): List<FindroidMediaStreamDto>
    /**
     * getUserDataOrCreateNew takes user then item and swaps them when it calls this.
     */
    suspend fun getUserData(itemId: UUID, userId: UUID): FindroidUserDataDto?

    /**
     * The user data of an item, created as unplayed, not favorite, at position 0 and inserted when
     * the user has none yet.
     */
    suspend fun getUserDataOrCreateNew(userId: UUID, itemId: UUID): FindroidUserDataDto =
        getUserData(itemId, userId)
            ?: FindroidUserDataDto(
                userId = userId,
                itemId = itemId,
                played = false,
                favorite = false,
                playbackPositionTicks = 0L,
                toBeSynced = false,
            ).also { insertUserData(it) }

    suspend fun getShowsByServerId(serverId: String): List<FindroidShowDto>
    suspend fun getShow(seriesId: UUID): FindroidShowDto?
    suspend fun searchShows(serverId: String, query: String): List<FindroidShowDto>
    suspend fun getSeasonsByShowId(seriesId: UUID): List<FindroidSeasonDto>
    suspend fun getSeason(seasonId: UUID): FindroidSeasonDto?
    suspend fun getEpisodes(): List<FindroidEpisodeDto>
    suspend fun getEpisodesBySeasonId(seasonId: UUID): List<FindroidEpisodeDto>
    suspend fun getEpisodesByShowId(seriesId: UUID): List<FindroidEpisodeDto>
    suspend fun searchEpisodes(serverId: String, query: String): List<FindroidEpisodeDto>
    suspend fun getEpisodesByServerId(serverId: String): List<FindroidEpisodeDto>
    suspend fun getEpisode(itemId: UUID): FindroidEpisodeDto?
    suspend fun getSegments(itemId: UUID): List<FindroidSegmentDto>
    /**
     * Takes the user first, like getUserDataOrCreateNew, and returns a list where getUserData
     * returns one row.
     */
    suspend fun getUserDataToBeSynced(userId: UUID, itemId: UUID): List<FindroidUserDataDto>
    suspend fun getAddress(addressId: UUID): ServerAddress?
}
