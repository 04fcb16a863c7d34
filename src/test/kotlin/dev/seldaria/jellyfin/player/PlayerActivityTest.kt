/*
 * Drives PlayerActivity under Robolectric against a StubServer. Each test signs in as demo, opens
 * the player on one of the StubServer's items and waits until the player is ready. Playback runs
 * on the player's own thread, while Robolectric's main looper only runs when the test advances it,
 * so waitUntil both sleeps in real time and moves the looper's clock. Views and the Player are
 * read through onActivity on the main thread. The tests cover the stream URL and resume position,
 * the control lock, speed, track choice, the season queue, segment skipping, scrubbing thumbnails,
 * picture-in-picture and touch gestures.
 */
package dev.seldaria.jellyfin.player

import android.app.AlertDialog
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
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
import dev.seldaria.jellyfin.models.FindroidSegment
import dev.seldaria.jellyfin.models.FindroidSegmentType
import dev.seldaria.jellyfin.presentation.setup.signInAs
import java.time.Duration
import java.util.UUID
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
    /**
     * A fresh StubServer for each test, closed in stopStub.
     */
    private val stub = StubServer.start()

    @After
    fun stopStub() = stub.close()

    /** Opens the player on the item as the item screens' Play button does, signed in as demo. */
    private fun play(itemId: String): ActivityScenario<PlayerActivity> {
        // The sign-in comes before the launch, so the activity starts with demo already signed in.
        signInAs(stub, "demo", "demo")
        val scenario = ActivityScenario.launch<PlayerActivity>(
            PlayerActivity.intent(ApplicationProvider.getApplicationContext(), UUID.fromString(itemId)),
        )
        // Returns only once the media is loaded and ready, so each test starts from a playable
        // state.
        waitUntil { scenario.player().playbackState == Player.STATE_READY }
        return scenario
    }

    /**
     * onActivity runs the block on the main thread and returns after it, and the lateinit local
     * carries the result out. The !! fails if the view has no player attached.
     */
    private fun ActivityScenario<PlayerActivity>.player(): Player {
        lateinit var player: Player
        onActivity { player = it.requireViewById<PlayerView>(`R$id`.player_view).player!! }
        return player
    }

    private fun ActivityScenario<PlayerActivity>.view(id: Int): View {
        lateinit var view: View
        // Same pattern as player(), for any view id.
        onActivity { view = it.requireViewById(id) }
        return view
    }

    /** Lets the main looper's clock run, the player's own thread and the stand-in with it, until the condition holds. */
    private fun waitUntil(condition: () -> Boolean) {
        // The deadline is 20 s of real time. Each round sleeps 5 ms and then advances the looper's
        // clock by 20 ms.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Picks the entry at this place in the open dialog's list. */
    private fun pick(position: Int) {
        // Expects the latest dialog to be an AlertDialog with a list; positions count from 0.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        list.performItemClick(list.getChildAt(position), position, position.toLong())
        // Idling the looper after the click lets its effects run before the test reads the player.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun playsTheMovieStreamFromTheSavedPosition() {
        play(LANTERN_KEEPER).use { scenario ->
            assertEquals("The Lantern Keeper", (scenario.view(`R$id`.video_name) as TextView).text)
            val player = scenario.player()
            // The query string is cut off, so only the stream path is compared.
            assertEquals("${stub.address()}/Videos/$LANTERN_KEEPER/stream", player.currentMediaItem!!.localConfiguration!!.uri.toString().substringBefore('?'))
            // At least 35 minutes (2,100,000 ms) in, so playback did not start from 0.
            assertTrue(player.currentPosition >= 35 * 60_000)
        }
    }

    @Test
    fun locksAndUnlocksTheControls() {
        play(PAPER_COMETS).use { scenario ->
            scenario.view(`R$id`.btn_lockview).performClick()
            // Locking hides the controls and shows the locked overlay, and unlocking swaps them
            // back. The flag from isControlsLocked follows both.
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
            // Entry 4 of the speed list is expected to be 1.5x.
            pick(4)
            val player = scenario.player()
            assertEquals(1.5f, player.playbackParameters.speed)
            val settled = SystemClock.uptimeMillis() + 1_000 // the audio already written at 1.0x plays out
            waitUntil { SystemClock.uptimeMillis() >= settled }
            // The position and the clock are sampled together, after the settle time.
            val (from, at) = player.currentPosition to SystemClock.uptimeMillis()
            waitUntil { SystemClock.uptimeMillis() >= at + 4_000 }
            // For example, 4,000 ms of clock with the position moving 6,000 ms gives 1.5. The
            // bound of 1.3 allows for timing jitter and still rules out 1.0x.
            val ratio = (player.currentPosition - from).toDouble() / (SystemClock.uptimeMillis() - at)
            assertTrue("the position moved $ratio times as fast as the clock", ratio > 1.3)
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
            // The subtitle choice takes effect only once the player has selected the "es" text
            // track, and a cue shows only after that, so the test waits for each in turn.
            waitUntil {
                scenario.player().currentTracks.groups.any { it.type == C.TRACK_TYPE_TEXT && it.isSelected && it.getTrackFormat(0).language == "es" }
            }
            waitUntil { scenario.player().currentCues.cues.isNotEmpty() }
            assertEquals("The Lantern Keeper (spa)", scenario.player().currentCues.cues.single().text.toString())
        }
    }

    @Test
    fun queuesTheRestOfTheSeasonAfterAnEpisode() {
        play(NETS).use { scenario ->
            val player = scenario.player()
            // The queue holds the chosen episode and then the next one from its season, and the
            // title shows the chosen one.
            assertEquals(listOf(NETS, FOG_BELL), (0 until player.mediaItemCount).map { player.getMediaItemAt(it).mediaId })
            assertEquals("Nets", (scenario.view(`R$id`.video_name) as TextView).text)
        }
    }

    @Test
    fun skipsTheIntroSegment() {
        play(PAPER_COMETS).use { scenario ->
            val skip = scenario.view(`R$id`.btn_skip_segment) as TextView
            // The button only becomes visible once playback is in the intro segment, so the test
            // waits for it.
            waitUntil { skip.isVisible }
            assertEquals("Skip intro", skip.text)
            skip.performClick()
            // The click must jump at least 60 s in and hide the button.
            assertTrue(scenario.player().currentPosition >= 60_000)
            assertFalse(skip.isVisible)
        }
    }

    @Test
    fun aSegmentHoldsItsStartButNotItsEnd() {
        val intro = FindroidSegment(FindroidSegmentType.INTRO, 100, 200)
        // Membership is half-open: the segment from 100 to 200 holds 100 and 199 but not 99 or
        // 200.
        assertEquals(listOf(false, true, true, false), listOf(99L, 100L, 199L, 200L).map { it in intro })
    }

    /** Sends the view a touch event of the gesture that started at downTime, after milliseconds. */
    private fun View.touch(action: Int, x: Float, y: Float, downTime: Long, after: Long = 0) {
        // Both times come from downTime, so "after" sets how far into the gesture the event falls;
        // metaState is 0.
        dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + after, action, x, y, 0))
    }

    @Test
    fun scrubbingShowsThePositionAndItsTrickplayThumbnail() {
        play(PAPER_COMETS).use { scenario ->
            val bar = scenario.view(`R$id`.exo_progress)
            val time = SystemClock.uptimeMillis()
            // Pressing at the bar's centre starts a scrub, and the finger stays down until the
            // ACTION_UP below.
            bar.touch(MotionEvent.ACTION_DOWN, bar.width / 2f, bar.height / 2f, time)
            assertTrue(scenario.view(`R$id`.progress_scrubber_layout).isVisible)
            // Half of 95:00 is 47:30; the pattern accepts any time from 40:00 to 49:59.
            assertTrue(Regex("4\\d:\\d\\d").matches((scenario.view(`R$id`.progress_scrubber_text) as TextView).text)) // about the middle of 1:35:00
            val preview = scenario.view(`R$id`.image_preview) as ImageView
            // The thumbnail only shows after some delay, so the test waits for a drawable before
            // checking its 96-pixel width.
            waitUntil { preview.drawable != null }
            assertEquals(96, (preview.drawable as BitmapDrawable).bitmap.width)
            // Lifting 10 ms into the same gesture ends the scrub and hides the overlay.
            bar.touch(MotionEvent.ACTION_UP, bar.width / 2f, bar.height / 2f, time, 10)
            assertFalse(scenario.view(`R$id`.progress_scrubber_layout).isVisible)
        }
    }

    @Test
    fun pictureInPictureHidesTheControls() {
        play(PAPER_COMETS).use { scenario ->
            assertTrue(scenario.view(`R$id`.player_controls).isShown)
            scenario.view(`R$id`.btn_pip).performClick()
            scenario.onActivity { assertTrue(it.isInPictureInPictureMode) }
            assertFalse(scenario.view(`R$id`.player_controls).isShown)
        }
    }

    @Test
    fun gesturesSetBrightnessVolumeAndSpeedAndSeek() {
        play(LANTERN_KEEPER).use { scenario ->
            val view = scenario.view(`R$id`.player_view)
            val (w, h) = view.width.toFloat() to view.height.toFloat()
            var time = SystemClock.uptimeMillis()
            // On the left quarter, the finger moves from three quarters down to one quarter down.
            // That is half the height upward, and it sets brightness to its maximum of 1.
            view.touch(MotionEvent.ACTION_DOWN, w / 4, h * 3 / 4, time)
            view.touch(MotionEvent.ACTION_MOVE, w / 4, h / 4, time, 100) // up by half the height on the left
            assertTrue(scenario.view(`R$id`.gesture_brightness_layout).isVisible)
            assertEquals("100%", (scenario.view(`R$id`.gesture_brightness_text) as TextView).text)
            scenario.onActivity { assertEquals(1f, it.window.attributes.screenBrightness) }
            view.touch(MotionEvent.ACTION_UP, w / 4, h / 4, time, 110)

            lateinit var audio: AudioManager
            scenario.onActivity { audio = it.getSystemService(AudioManager::class.java)!! }
            // The volume is read before the swipe, so the rise can be compared against it.
            val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
            // Each gesture gets a new downTime so it isn't read as part of the previous one.
            time = SystemClock.uptimeMillis()
            view.touch(MotionEvent.ACTION_DOWN, w * 3 / 4, h * 3 / 4, time)
            view.touch(MotionEvent.ACTION_MOVE, w * 3 / 4, h / 4, time, 100) // up on the right
            assertTrue(scenario.view(`R$id`.gesture_volume_layout).isVisible)
            assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume)
            view.touch(MotionEvent.ACTION_UP, w * 3 / 4, h / 4, time, 110)

            time = SystemClock.uptimeMillis()
            view.touch(MotionEvent.ACTION_DOWN, w / 2, h / 4, time)
            // Advancing the looper past the long-press timeout while the finger stays down turns
            // on 2x speed, which lasts until release.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100L))
            assertEquals(2f, scenario.player().playbackParameters.speed)
            assertTrue(scenario.view(`R$id`.gesture_speed_layout).isVisible)
            view.touch(MotionEvent.ACTION_UP, w / 2, h / 4, time, 1_000)
            assertEquals(1f, scenario.player().playbackParameters.speed)

            val position = scenario.player().currentPosition
            time = SystemClock.uptimeMillis()
            // Two taps 100 ms apart at five sixths of the width form a double tap on the right
            // side. It is expected to seek at least 10 s forward and show the fast-forward ripple.
            for (tap in listOf(time, time + 100)) { // twice on the right
                view.touch(MotionEvent.ACTION_DOWN, w * 5 / 6, h / 2, tap)
                view.touch(MotionEvent.ACTION_UP, w * 5 / 6, h / 2, tap, 10)
            }
            assertTrue(scenario.player().currentPosition >= position + 10_000)
            assertTrue(scenario.view(`R$id`.image_ffwd_animation_ripple).isVisible)
        }
    }

    private companion object {
        /**
         * Item ids served by the StubServer, as the tests rely on them: LANTERN_KEEPER has other
         * audio and subtitle tracks, PAPER_COMETS has an intro segment and trickplay, and NETS and
         * FOG_BELL follow each other in one season.
         */
        const val LANTERN_KEEPER = "c0000000-0000-4000-8000-000000000001"
        const val PAPER_COMETS = "c0000000-0000-4000-8000-000000000002"
        const val NETS = "f0000000-0000-4000-8000-000000000002"
        const val FOG_BELL = "f0000000-0000-4000-8000-000000000003"
    }
}
