/*
 * Tests the server database DAO, built from the real provider under Robolectric, one table group
 * at a time. The groups are servers with their addresses and users; movies, shows, seasons and
 * episodes with search; sources with media streams, trickplay info and segments; and per-user item
 * data. Each test writes rows and reads them back, then deletes a parent to check that its
 * dependent rows go with it. emissionsAround checks that the observe queries emit again after a
 * write, and the last test round-trips the Converters for UUIDs, dates and chapter lists.
 */
package dev.seldaria.jellyfin.database

import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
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
import dev.seldaria.jellyfin.models.Server
import dev.seldaria.jellyfin.models.ServerAddress
import dev.seldaria.jellyfin.models.User
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.jellyfin.sdk.model.api.MediaStreamType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServerDatabaseDaoTest {
    private val dao = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(ApplicationProvider.getApplicationContext())

    /**
     * The fixtures share the server id "srv", so server-scoped queries find them. The user and the
     * address get fresh random ids per test instance.
     */
    private val server = Server("srv", "Home", null, null)
    private val address = ServerAddress(UUID.randomUUID(), "srv", "http://127.0.0.1:8096")
    private val user = User(UUID.randomUUID(), "demo", "srv", "token")
    private val showId = UUID.randomUUID()
    private val seasonId = UUID.randomUUID()

    /**
     * Each call builds a movie with a new random id, so two calls never collide. The single
     * chapter gives the chapter converter something to store.
     */
    private fun movie(name: String, serverId: String = "srv") = FindroidMovieDto(
        UUID.randomUUID(), serverId, name, null, "", 60L, LocalDateTime.of(2020, 1, 2, 3, 4, 5), 7.5f, null, "Ended", 2020, null,
        listOf(FindroidChapter(0L, "Start")),
    )

    /**
     * All episodes belong to the same season and show; index sets their order within the season.
     */
    private fun episode(name: String, season: Int, index: Int) = FindroidEpisodeDto(
        UUID.randomUUID(), "srv", seasonId, showId, name, "Show", "", index, null, season, 10L, null, null, emptyList(),
    )

    @Test
    fun serversWithTheirAddressesAndUsers() = runBlocking {
        dao.insertServer(server)
        dao.insertServerAddress(address)
        dao.insertUser(user)
        // The server is pointed at its address and user only after both rows exist.
        dao.updateServer(server.copy(currentServerAddressId = address.id))
        dao.updateServerCurrentUser("srv", user.id)

        // The relation queries must return the linked address and user both as lists and as the
        // server's current ones.
        assertEquals(listOf(address), dao.getServersWithAddresses().single().addresses)
        assertEquals(listOf(user), dao.getServerWithAddressesAndUsers("srv")!!.users)
        val current = dao.getServerWithAddressAndUser("srv")!!
        assertEquals(address, current.address)
        assertEquals(user, current.user)
        assertEquals(address, dao.getServerCurrentAddress("srv"))

        // Deleting the server is expected to remove its users and addresses as well.
        dao.deleteServer("srv")
        assertTrue(dao.getServers().isEmpty())
        assertNull(dao.getUser(user.id))
        assertNull(dao.getAddress(address.id))
    }

    @Test
    fun moviesShowsSeasonsAndEpisodesWithSearch() = runBlocking {
        // Beta is inserted before Alpha, so the ordered result below can't come from insertion
        // order.
        val b = movie("Beta")
        val a = movie("Alpha")
        dao.insertMovie(b)
        dao.insertMovie(a)
        // A movie on another server must be left out of the "srv" queries.
        dao.insertMovie(movie("Other server", "elsewhere"))
        // This row has Alpha's id but a new name. The expected list still holds the original
        // Alpha, so a repeated insert keeps the existing row.
        dao.insertMovie(a.copy(name = "ignored"))
        assertEquals(listOf(a, b), dao.getMoviesByServerId("srv"))
        assertEquals(a, dao.getMovie(a.id))
        // "et" matches inside "Beta" only, so search is a substring match, not a prefix match.
        assertEquals(listOf(b), dao.searchMovies("srv", "et"))

        dao.insertShow(FindroidShowDto(showId, "srv", "Show", null, "", 0L, null, null, "Continuing", null, null))
        dao.insertSeason(FindroidSeasonDto(seasonId, showId, "Season 1", "Show", "", 1))
        val second = episode("Second", 1, 2)
        val first = episode("First", 1, 1)
        // The episodes go in out of order, and both reads must return them by index.
        dao.insertEpisode(second)
        dao.insertEpisode(first)
        assertEquals(listOf(first, second), dao.getEpisodesBySeasonId(seasonId))
        assertEquals(listOf(first, second), dao.getEpisodesByShowId(showId))
        // Lower-case "sec" finds "Second", so the search is expected to ignore case.
        assertEquals(listOf(second), dao.searchEpisodes("srv", "sec"))
        assertEquals("Show", dao.searchShows("srv", "ho").single().name)
        assertEquals(listOf("Season 1"), dao.getSeasonsByShowId(showId).map { it.name })

        // Removing the show is expected to take its season and episodes with it.
        dao.deleteShow(showId)
        assertNull(dao.getSeason(seasonId))
        assertTrue(dao.getEpisodes().isEmpty())
    }

    @Test
    fun sourcesMediaStreamsTrickplayAndSegments() = runBlocking {
        val itemId = UUID.randomUUID()
        // The last constructor argument is the download id that getSourceByDownloadId looks up
        // below.
        val source = FindroidSourceDto("src", itemId, "file", FindroidSourceType.LOCAL, "", 7L)
        val stream = FindroidMediaStreamDto(
            UUID.randomUUID(), "src", "English", null, "eng", MediaStreamType.SUBTITLE, "srt", true, "", null, null, null, null, null, null,
        )
        dao.insertSource(source)
        dao.insertMediaStream(stream)
        dao.insertTrickplayInfo(FindroidTrickplayInfoDto("src", 320, 180, 10, 10, 100, 1000, 5))
        dao.insertSegment(FindroidSegmentDto(itemId, FindroidSegmentType.INTRO, 0L, 100L))
        // The path and the stream's download id are set after insert, and the reads below must
        // show those updates.
        dao.setSourcePath("src", "/movies/file.mkv")
        dao.setMediaStreamDownloadId(stream.id, 9L)
        dao.setMediaStreamPath(stream.id, "/movies/file.srt")

        assertEquals(source.copy(path = "/movies/file.mkv"), dao.getSourceByDownloadId(7L))
        assertEquals(listOf(source.copy(path = "/movies/file.mkv")), dao.getSources(itemId))
        assertEquals(stream.copy(downloadId = 9L, path = "/movies/file.srt"), dao.getMediaStreamByDownloadId(9L))
        assertEquals(FindroidSegmentType.INTRO, dao.getSegments(itemId).single().type)
        assertEquals(320, dao.getTrickplayInfo("src")!!.width)

        // The streams are removed before their source. Deleting the source is expected to remove
        // its trickplay info too.
        dao.deleteMediaStreamsBySourceId("src")
        dao.deleteSource("src")
        assertTrue(dao.getMediaStreamsBySourceId("src").isEmpty())
        assertNull(dao.getTrickplayInfo("src"))
    }

    @Test
    fun userDataIsCreatedWhenMissingAndUpdated() = runBlocking {
        val itemId = UUID.randomUUID()
        // With no row yet, a default row is created with played, favorite and toBeSynced false and
        // position 0. It is also stored, since getUserData then returns it.
        val created = dao.getUserDataOrCreateNew(user.id, itemId)
        assertEquals(listOf(false, false, 0L, false), listOf(created.played, created.favorite, created.playbackPositionTicks, created.toBeSynced))
        assertEquals(created, dao.getUserData(itemId, user.id))

        dao.setFavorite(user.id, itemId, true)
        dao.setPlayed(user.id, itemId, true)
        // Mind the argument order: setPlaybackPositionTicks and getUserData take the item id
        // first, while the other user-data calls take the user id first.
        dao.setPlaybackPositionTicks(itemId, user.id, 42L)
        // Setting favorite, played or position doesn't mark the row for syncing; only
        // setUserDataToBeSynced does.
        assertTrue(dao.getUserDataToBeSynced(user.id, itemId).isEmpty())
        dao.setUserDataToBeSynced(user.id, itemId, true)

        val changed = dao.getUserDataOrCreateNew(user.id, itemId)
        assertEquals(created.copy(played = true, favorite = true, playbackPositionTicks = 42L, toBeSynced = true), changed)
        assertEquals(listOf(changed), dao.getUserDataToBeSynced(user.id, itemId))

        dao.deleteUserData(itemId)
        assertNull(dao.getUserData(itemId, user.id))
    }

    /** The flow's first value, then the next different one it emits after the write. */
    private fun <T> emissionsAround(flow: Flow<T>, write: suspend () -> Unit): List<T> = runBlocking {
        // The whole exchange fails if both values haven't arrived within 10 seconds.
        withTimeout(10_000) {
            // The channel is unlimited, so the collector's send never suspends and no emission is
            // lost while the test is busy writing.
            val values = Channel<T>(Channel.UNLIMITED)
            val collector = launch { flow.collect { values.send(it) } }
            // The first value is taken before the write, so it shows the state before the change.
            val first = values.receive()
            write()
            var next = values.receive()
            // Emissions equal to the first are skipped, so a repeat of the unchanged value isn't
            // taken for the change.
            while (next == first) next = values.receive()
            // Cancelling the collector lets runBlocking return; otherwise the endless collect
            // would keep it waiting.
            collector.cancel()
            listOf(first, next)
        }
    }

    @Test
    fun observedServersEmitAgainAfterAWrite() {
        // The count goes from 0 to 1 on insert, and the observed server goes to null on delete.
        assertEquals(listOf(0, 1), emissionsAround(dao.observeServersCount()) { dao.insertServer(server) })
        assertEquals(listOf(server, null), emissionsAround(dao.observeServer("srv")) { dao.deleteServer("srv") })
        // The server is inserted again because the line above deleted it; its current user starts
        // as null.
        runBlocking { dao.insertServer(server) }
        assertEquals(listOf(null, user.id), emissionsAround(dao.observeServerCurrentUserId("srv")) { dao.updateServerCurrentUser("srv", user.id) })
    }

    @Test
    fun convertersRoundTripAndKeepNull() {
        val converters = Converters()
        val id = UUID.randomUUID()
        val date = LocalDateTime.of(2024, 5, 6, 7, 8, 9)
        // The second chapter leaves out its name, so the round trip must also keep a chapter built
        // without one.
        val chapters = listOf(FindroidChapter(10L, "One"), FindroidChapter(20L))
        assertEquals(id, converters.fromStringToUUID(converters.fromUUIDToString(id)))
        assertEquals(date, converters.fromLongToDateTime(converters.fromDateTimeToLong(date)))
        assertEquals(chapters, converters.fromStringToFindroidChapters(converters.fromFindroidChaptersToString(chapters)))
        assertNull(converters.fromUUIDToString(null))
        assertNull(converters.fromStringToUUID(null))
        assertNull(converters.fromDateTimeToLong(null))
        assertNull(converters.fromLongToDateTime(null))
        assertNull(converters.fromFindroidChaptersToString(null))
        // Every converter maps null to null except a null chapter string, which becomes an empty
        // list.
        assertEquals(emptyList<FindroidChapter>(), converters.fromStringToFindroidChapters(null))
    }
}
