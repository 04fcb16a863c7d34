/*
 * Checks the item screens: movie and episode metadata and cast, the seasons and episodes of a
 * show, moving through a cast member to another item, and the played and favorite toggles. Play is
 * checked through the intent that Robolectric records for the player, read by `playedItemId`. One
 * test also runs the player for real, with the main activity held in CREATED while the player is
 * on top, to check that the position it reached shows up back on the movie screen. Each test
 * starts its own stub server, and `stopStub` closes it.
 */
package dev.seldaria.jellyfin.presentation.film

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.lifecycle.Lifecycle
import androidx.media3.ui.PlayerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.espresso.Espresso
import dev.seldaria.jellyfin.PlayerActivity
import dev.seldaria.jellyfin.`R$id`
import dev.seldaria.jellyfin.presentation.setup.launchSignedInAsDemo
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class ItemScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    /**
     * Opens a library by name from the Media tab.
     */
    private fun openLibrary(name: String) {
        rule.open("Media")
        rule.open(name)
    }

    /** The item id the player was started with. */
    private fun playedItemId(): String? =
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            ?.takeIf { it.component?.className == PlayerActivity::class.java.name }
            ?.getStringExtra(PlayerActivity.EXTRA_ITEM_ID)

    @Test
    fun aMovieShowsItsMetadataAndCastAndPlays() {
        launchSignedInAsDemo(stub).use {
            openLibrary("Movies")
            rule.open("The Lantern Keeper")
            rule.waitFor("Video: 4K H264 SDR")
            // Asserted without waiting, since it shows together with the video line above.
            rule.onNodeWithText("Subtitles: eng SUBRIP, spa SUBRIP").assertExists()
            rule.waitFor("Mara Quill")
            rule.open("Play")
            assertEquals("c0000000-0000-4000-8000-000000000001", playedItemId())
        }
    }

    @Test
    fun aMovieShowsThePositionThePlayerReached() {
        launchSignedInAsDemo(stub).use { main ->
            openLibrary("Movies")
            rule.open("Paper Comets")
            rule.open("Play")
            val intent = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
            // Held in CREATED while the player runs, as it would be under a full-screen activity,
            // and resumed below so the movie screen reacts to the player closing.
            main.moveToState(Lifecycle.State.CREATED)
            ActivityScenario.launch<PlayerActivity>(intent).use { player ->
                rule.waitUntil(20_000) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    var position = 0L
                    // The player's position is read through `onActivity`, on the main thread where
                    // the player is used.
                    player.onActivity { position = it.requireViewById<PlayerView>(`R$id`.player_view).player!!.currentPosition }
                    position > 5_000
                }
                // The player's back control should finish the activity, and the loop below waits
                // up to 10 s for `isFinishing`.
                player.onActivity { it.requireViewById<View>(`R$id`.back_button).performClick() }
                rule.waitUntil(10_000) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    var finishing = false
                    player.onActivity { finishing = it.isFinishing }
                    finishing
                }
            }
            main.moveToState(Lifecycle.State.RESUMED)
            // Only the prefix is matched, because the exact position reached varies between runs.
            rule.waitFor("Watched to 00:")
        }
    }

    @Test
    fun aShowListsItsSeasonsAndPlaysTheFirstEpisodeNotPlayed() {
        launchSignedInAsDemo(stub).use {
            openLibrary("Shows")
            rule.open("Harbor Lights")
            rule.waitFor("Season 2")
            rule.onNodeWithText("Season 1").assertExists()
            rule.open("Play")
            // Play on a show starts the first episode not yet played, which must be this id.
            assertEquals("f0000000-0000-4000-8000-000000000002", playedItemId())
        }
    }

    @Test
    fun aSeasonListsItsEpisodesInTheirOrder() {
        launchSignedInAsDemo(stub).use {
            openLibrary("Shows")
            rule.open("Harbor Lights")
            rule.open("Season 1")
            // Episodes show their index, and all three must be listed with it.
            rule.waitFor("3. Fog Bell")
            rule.onNodeWithText("1. Low Tide").assertExists()
            rule.onNodeWithText("2. Nets").assertExists()
        }
    }

    @Test
    fun anEpisodeShowsItsMetadataAndCast() {
        launchSignedInAsDemo(stub).use {
            openLibrary("Shows")
            rule.open("Harbor Lights")
            rule.open("Season 1")
            rule.open("Low Tide")
            rule.waitFor("Subtitles: eng SUBRIP")
            rule.waitFor("Nell Harrow")
        }
    }

    @Test
    fun aPersonFromTheCastOpensAnotherOfTheirItems() {
        launchSignedInAsDemo(stub).use {
            openLibrary("Movies")
            rule.open("A Quiet Orchard")
            rule.open("Tobin Hale")
            rule.waitFor("Character actor with a long career.")
            rule.open("Paper Comets")
            // A character name from Paper Comets shows that the person's screen led to that movie.
            rule.waitFor("Grandpa Ott")
        }
    }

    @Test
    fun playedAndFavoriteChangeOnTheServerAndBack() {
        launchSignedInAsDemo(stub).use {
            openLibrary("Movies")
            rule.open("Paper Comets")
            rule.open("Mark as played")
            rule.open("Add to favorites")
            // Waiting for the flipped favorite label means both changes have come back.
            rule.waitFor("Remove from favorites")
            rule.onNodeWithContentDescription("Mark as unplayed").assertExists()
            // Leaves the movie, the library and Media to get back home.
            repeat(3) { Espresso.pressBack() }
            rule.open("Favorites")
            rule.open("Paper Comets")
            rule.open("Mark as unplayed")
            rule.open("Remove from favorites")
            // Both toggles are undone, and the labels must read as they did before.
            rule.waitFor("Add to favorites")
            rule.onNodeWithContentDescription("Mark as played").assertExists()
            Espresso.pressBack()
            // Circuit Garden marks the favorites list as loaded, so Paper Comets can be checked
            // for absence.
            rule.waitFor("Circuit Garden")
            rule.onNodeWithText("Paper Comets").assertDoesNotExist()
        }
    }
}
