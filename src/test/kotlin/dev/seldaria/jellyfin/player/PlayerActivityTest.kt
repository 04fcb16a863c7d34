package dev.seldaria.jellyfin.player

import android.app.AlertDialog
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.PlayerActivity
import dev.seldaria.jellyfin.PlayerActivityKt
import dev.seldaria.jellyfin.`R$id`
import dev.seldaria.jellyfin.di.ApiModule_ProvideJellyfinApiFactory
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.di.RepositoryModule_ProvideJellyfinRepositoryImplFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.presentation.setup.signInAs
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class PlayerActivityTest {
    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    /** Opens the player on the item as the item screens' Play button does, signed in as demo. */
    private fun play(itemId: String): ActivityScenario<PlayerActivity> {
        signInAs(stub, "demo", "demo")
        val scenario = ActivityScenario.launch<PlayerActivity>(
            PlayerActivity.intent(ApplicationProvider.getApplicationContext(), UUID.fromString(itemId)),
        )
        waitUntil { scenario.player().playbackState == Player.STATE_READY }
        return scenario
    }

    private fun ActivityScenario<PlayerActivity>.player(): Player {
        lateinit var player: Player
        onActivity { player = it.requireViewById<PlayerView>(`R$id`.player_view).player!! }
        return player
    }

    private fun ActivityScenario<PlayerActivity>.view(id: Int): View {
        lateinit var view: View
        onActivity { view = it.requireViewById(id) }
        return view
    }

    /** Lets the main looper's clock run, the player's own thread and the stand-in with it, until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Picks the entry at this place in the open dialog's list. */
    private fun pick(position: Int) {
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playsTheMovieStreamFromTheSavedPosition() {
        play(LANTERN_KEEPER).use { scenario ->
            assertEquals("The Lantern Keeper", (scenario.view(`R$id`.video_name) as TextView).text)
            val player = scenario.player()
            assertEquals("${stub.address()}/Videos/$LANTERN_KEEPER/stream", player.currentMediaItem!!.localConfiguration!!.uri.toString().substringBefore('?'))
            assertTrue(player.currentPosition >= 35 * 60_000)
        }
    }

    @Test
    fun locksAndUnlocksTheControls() {
        play(PAPER_COMETS).use { scenario ->
            scenario.view(`R$id`.btn_lockview).performClick()
            assertTrue(PlayerActivityKt.isControlsLocked())
            assertFalse(scenario.view(`R$id`.player_controls).isVisible)
            assertTrue(scenario.view(`R$id`.locked_player_view).isVisible)
            scenario.view(`R$id`.btn_unlock).performClick()
            assertFalse(PlayerActivityKt.isControlsLocked())
            assertFalse(scenario.view(`R$id`.locked_player_view).isVisible)
            assertTrue(scenario.view(`R$id`.player_controls).isVisible)
        }
    }

    @Test
    fun appliesTheChosenSpeed() {
        play(PAPER_COMETS).use { scenario ->
            scenario.view(`R$id`.btn_speed).performClick()
            pick(4)
            assertEquals(1.5f, scenario.player().playbackParameters.speed)
        }
    }

    @Test
    fun selectsTheChosenAudioAndSubtitleTracks() {
        play(LANTERN_KEEPER).use { scenario ->
            scenario.view(`R$id`.btn_audio_track).performClick()
            pick(1)
            assertEquals(listOf("fr"), scenario.player().trackSelectionParameters.preferredAudioLanguages)
            scenario.view(`R$id`.btn_subtitle).performClick()
            pick(1)
            waitUntil {
                scenario.player().currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected && it.getTrackFormat(0).language == "es" }
            }
        }
    }

    @Test
    fun theItemKeepsThePositionReachedOnceLeft() {
        val scenario = play(PAPER_COMETS)
        waitUntil { scenario.player().currentPosition > 5_000 }
        scenario.view(`R$id`.back_button).performClick()
        scenario.onActivity { assertTrue(it.isFinishing) }
        scenario.close() // the host's part: the finished activity is destroyed
        val context = ApplicationProvider.getApplicationContext<Application>()
        val database = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)
        val preferences = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
            SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
        )
        val repository = RepositoryModule_ProvideJellyfinRepositoryImplFactory.provideJellyfinRepositoryImpl(
            context, ApiModule_ProvideJellyfinApiFactory.provideJellyfinApi(context, preferences, database), database, preferences,
        )
        waitUntil { runBlocking { repository.getItem(UUID.fromString(PAPER_COMETS))!!.playbackPositionTicks } > 5_000 * 10_000L }
    }

    @Test
    fun queuesTheRestOfTheSeasonAfterAnEpisode() {
        play(NETS).use { scenario ->
            val player = scenario.player()
            assertEquals(listOf(NETS, FOG_BELL), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            assertEquals("Nets", (scenario.view(`R$id`.video_name) as TextView).text)
        }
    }

    private companion object {
        const val LANTERN_KEEPER = "c0000000-0000-4000-8000-000000000001"
        const val PAPER_COMETS = "c0000000-0000-4000-8000-000000000002"
        const val NETS = "f0000000-0000-4000-8000-000000000002"
        const val FOG_BELL = "f0000000-0000-4000-8000-000000000003"
    }
}
