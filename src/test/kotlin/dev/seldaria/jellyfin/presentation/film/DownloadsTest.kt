/*
 * Drives downloading, deleting and offline playback of one episode through the Compose UI against
 * a stub server, with `rule.open` and `rule.waitFor` doing every tap and wait. Each test installs
 * the test WorkManager before launching, so the work the app enqueues runs under the test. It then
 * signs in and downloads Seedling through its screens. `seedlingFile` finds the stored file
 * through the source row saved in the server database, and the offline tests close the stub so
 * only stored data can fill the screens. `stopStub` closes the stub after every test.
 */
package dev.seldaria.jellyfin.presentation.film

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextReplacement
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import androidx.work.WorkInfo
import dev.seldaria.jellyfin.MainActivity
import dev.seldaria.jellyfin.PlayerActivity
import dev.seldaria.jellyfin.`R$id`
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.presentation.setup.launchSignedInAsDemo
import dev.seldaria.jellyfin.presentation.setup.signInAs
import dev.seldaria.jellyfin.utils.Downloader
import dev.seldaria.jellyfin.work.SyncWorker
import dev.seldaria.jellyfin.work.awaitFinished
import dev.seldaria.jellyfin.work.useTestWorkManager
import java.io.File
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class DownloadsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * JUnit builds a new instance for each test, so each test gets its own server.
     */
    private val stub = StubServer.start()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * `seedlingFile` reads this to learn where the episode was stored.
     */
    private val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)

    @After
    fun stopStub() = stub.close()

    /** Downloads the episode Seedling from its screen, waits until it is done, and goes back home. */
    private fun downloadSeedling() {
        // Each label is waited for and then clicked in turn, from the Media tab down to the
        // episode's Download control.
        listOf("Media", "Shows", "Circuit Garden", "Season 1", "Seedling", "Download").forEach(rule::open)
        rule.waitFor("Downloaded")
        // Media, Shows, the show, the season and the episode were opened, so five backs return
        // home.
        repeat(5) { Espresso.pressBack() }
    }

    /** Turns offline mode on or off in the settings, and goes back home. */
    private fun switchOfflineMode() {
        // The last tap flips the switch, so calling this twice puts the setting back where it was,
        // as the favorites test does.
        listOf("Settings", "Offline", "Offline mode").forEach(rule::open)
        // One back leaves the Offline group and one leaves the settings.
        repeat(2) { Espresso.pressBack() }
    }

    /**
     * `single()` throws unless exactly one source was stored for the episode, so each caller also
     * checks that the download recorded one source. `getSources` runs inside `runBlocking` so the
     * test thread waits for its result.
     */
    private fun seedlingFile() = File(runBlocking { database.getSources(SEEDLING).single() }.path)

    @Test
    fun downloadsAnEpisodeToCompletionAndListsIt() {
        // Installed before the app launches, so the download work it enqueues runs on the test's
        // WorkManager.
        useTestWorkManager()
        launchSignedInAsDemo(stub).use {
            downloadSeedling()
            rule.open("Downloads")
            rule.waitFor("Seedling")
            // The stored file must have exactly this many bytes, so a download that was cut short
            // or padded fails here.
            assertEquals(23_040_044, seedlingFile().length())
        }
    }

    @Test
    fun deletingADownloadRemovesItFromTheListAndTheDisk() {
        useTestWorkManager()
        launchSignedInAsDemo(stub).use {
            downloadSeedling()
            // The path is taken before deleting, while the database still has the source row.
            val file = seedlingFile()
            // Tapping the episode's "Downloaded" control deletes the download.
            listOf("Downloads", "Seedling", "Downloaded").forEach(rule::open)
            // The control becomes "Download" again once the deletion has gone through.
            rule.waitUntil(10_000) { rule.onAllNodesWithContentDescription("Download").fetchSemanticsNodes().isNotEmpty() }
            Espresso.pressBack()
            // Back on the downloads list, the episode must disappear.
            rule.waitUntil(10_000) { rule.onAllNodesWithText("Seedling").fetchSemanticsNodes().isEmpty() }
            assertFalse(file.exists())
            // The trickplay folder derived from the file's path must be removed as well.
            assertFalse(Downloader.trickplayFolder(file.path).exists())
        }
    }

    @Test
    fun offlineTheDownloadedEpisodeShowsItsTracksAndPlaysAndScrubsWithTheServerStopped() {
        useTestWorkManager()
        launchSignedInAsDemo(stub).use {
            downloadSeedling()
            // The server is stopped before going offline, so any request the app still makes would
            // fail.
            stub.close()
            switchOfflineMode()
        }
        ActivityScenario.launch(MainActivity::class.java).use { // started anew, the episode's screen has only what is stored
            listOf("Downloads", "Seedling").forEach(rule::open)
            rule.waitFor("Video: 1080p H264 SDR")
            rule.waitFor("Audio: eng AAC stereo")
            rule.open("Play")
            // Robolectric records the intent that Play fires instead of starting the activity, so
            // the test launches the player from that intent itself.
            val intent = shadowOf(context).nextStartedActivity
            ActivityScenario.launch<PlayerActivity>(intent).use { player ->
                lateinit var view: PlayerView
                player.onActivity { view = it.requireViewById(`R$id`.player_view) }
                // Polls for up to 20 s. The sleep gives the player's own threads time to work, and
                // `idleFor` runs what they post to the main looper.
                val deadline = System.currentTimeMillis() + 20_000
                while (view.player!!.playbackState != Player.STATE_READY && System.currentTimeMillis() < deadline) {
                    Thread.sleep(5)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                }
                assertEquals(Player.STATE_READY, view.player!!.playbackState)
                // The media item's URI must point at the downloaded file, which shows that
                // playback reads from disk.
                assertEquals(seedlingFile().path, view.player!!.currentMediaItem!!.localConfiguration!!.uri.path)
                lateinit var bar: View
                lateinit var preview: ImageView
                player.onActivity {
                    bar = it.requireViewById(`R$id`.exo_progress)
                    preview = it.requireViewById(`R$id`.image_preview)
                }
                // A press at the middle of the progress bar starts a scrub, which asks for a
                // preview image.
                bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f, 0))
                val shown = System.currentTimeMillis() + 20_000
                // Waits up to 20 s for the preview to get an image, running the main looper as
                // above.
                while (preview.drawable == null && System.currentTimeMillis() < shown) {
                    Thread.sleep(5)
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                }
                // With the server stopped, the 96-pixel-wide preview can only come from what the
                // download stored.
                assertEquals(96, (preview.drawable as BitmapDrawable).bitmap?.width)
            }
        }
    }

    @Test
    fun aFavoriteMadeOfflineReachesTheServerOnceBackOnline() {
        // Kept so the test can wait for `SyncWorker` at the end.
        val workManager = useTestWorkManager()
        // alice, whose favorites hold neither Seedling nor its show yet
        signInAs(stub, "alice", "secret")
        ActivityScenario.launch(MainActivity::class.java).use {
            downloadSeedling()
            // The first switch turns offline mode on, so the favorite below is recorded offline.
            switchOfflineMode()
            listOf("Downloads", "Seedling", "Add to favorites").forEach(rule::open)
            // The label flips once the app has taken the favorite.
            rule.waitFor("Remove from favorites")
            // Backs out of the episode and the downloads list.
            repeat(2) { Espresso.pressBack() }
            rule.open("Search")
            // Replaces whatever is in the search field with the term.
            rule.onNode(hasSetTextAction()).performTextReplacement("Circuit")
            listOf("Circuit Garden", "Add to favorites").forEach(rule::open)
            rule.waitFor("Remove from favorites")
            // Backs out of the show and the search.
            repeat(2) { Espresso.pressBack() }
            // The second switch turns offline mode off, which sets off the sync checked next.
            switchOfflineMode()
            // `awaitFinished` returns the sync's final state, and anything but SUCCEEDED fails the
            // test.
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished<SyncWorker>())
        }
        ActivityScenario.launch(MainActivity::class.java).use { // started anew, the screens show the server's data only
            rule.open("Favorites")
            rule.waitFor("Circuit Garden")
            rule.open("Seedling")
            rule.waitFor("Watched to 10:00") // her place in it is kept
        }
    }

    private companion object {
        /**
         * Seedling's id as the stub serves it, which `seedlingFile` uses to look up the stored
         * source.
         */
        val SEEDLING: UUID = UUID.fromString("f0000000-0000-4000-8000-000000000006")
    }
}
