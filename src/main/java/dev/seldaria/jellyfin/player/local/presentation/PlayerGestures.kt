/*
 * Routes the player view's touches through a GestureDetector and turns its callbacks into player,
 * window and audio changes, showing the matching overlay. A swipe's level is held in swipeLevel,
 * and the speed from before a long press in speedBeforeLongPress. Lifting or cancelling the touch
 * clears both and restores the speed. It also hides the speed overlay at once and hides the other
 * overlays one second later.
 */
package dev.seldaria.jellyfin.player.local.presentation

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.provider.Settings
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.media3.ui.PlayerView
import dev.seldaria.jellyfin.PlayerActivityKt
import dev.seldaria.jellyfin.`R$id`
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import kotlin.math.roundToInt

/**
 * The player view's touch gestures, while the controls are not locked: a tap shows or hides the
 * controls; a vertical swipe sets the brightness (left half) or the volume (right half); a long
 * press plays at the settings' speed while held; a double tap seeks back (left third), forward
 * (right third) or plays and pauses (middle). Each shows its overlay of the activity's layout.
 */
class PlayerGestures(
    private val activity: Activity,
    private val playerView: PlayerView,
    private val appPreferences: AppPreferences,
) : GestureDetector.SimpleOnGestureListener(), View.OnTouchListener {
    /**
     * Throws if the view has no player attached, so the player must be set on the view before the
     * first gesture.
     */
    private val player get() = playerView.player!!
    private val detector = GestureDetector(activity, this)
    private val audioManager = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private val brightnessLayout = activity.requireViewById<View>(`R$id`.gesture_brightness_layout)
    private val volumeLayout = activity.requireViewById<View>(`R$id`.gesture_volume_layout)
    private val speedLayout = activity.requireViewById<View>(`R$id`.gesture_speed_layout)
    private val ripples = listOf(`R$id`.image_rewind_animation_ripple, `R$id`.image_playback_animation_ripple, `R$id`.image_ffwd_animation_ripple)
        .map { activity.requireViewById<View>(it) }

    /** The level the swipe under way has set, from 0 to 1; null while none is. */
    private var swipeLevel: Float? = null

    /** The speed to return to once the long press ends; null while none is held. */
    private var speedBeforeLongPress: Float? = null

    /**
     * Hides the ripples and the two level overlays but not the speed overlay, which onTouch hides
     * directly on release.
     */
    private val hideOverlays = Runnable { (ripples + brightnessLayout + volumeLayout).forEach { it.isVisible = false } }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // While the controls are locked, the touch is not consumed and no gesture runs.
        if (PlayerActivityKt.isControlsLocked()) return false
        detector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            swipeLevel = null
            speedBeforeLongPress?.let { player.setPlaybackSpeed(it) }
            speedBeforeLongPress = null
            speedLayout.isVisible = false
            // Removing the pending hide first restarts the one-second countdown from this release,
            // so an earlier release cannot hide the overlays early.
            playerView.removeCallbacks(hideOverlays)
            playerView.postDelayed(hideOverlays, OVERLAY_TIMEOUT)
        }
        return true
    }

    override fun onSingleTapConfirmed(event: MotionEvent) = playerView.performClick()

    override fun onDoubleTap(event: MotionEvent): Boolean {
        // The tap's position in thirds of the width. An x of 300 on a 900-pixel-wide view gives
        // 1.0, the middle, which toggles play and pause.
        val third = event.x * 3 / playerView.width
        when {
            third < 1 -> player.seekBack()
            third >= 2 -> player.seekForward()
            player.isPlaying -> player.pause()
            else -> player.play()
        }
        // A tap at the very right edge gives 3, so the index is clamped to the three ripples.
        ripples[third.toInt().coerceIn(0, 2)].isVisible = true
        return true
    }

    override fun onScroll(start: MotionEvent?, event: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        // The side comes from the swipe's starting touch, so crossing the middle mid-swipe keeps
        // adjusting the same level. Without a start event, the current one is used.
        val brightness = (start ?: event).x < playerView.width / 2
        val window = activity.window
        // After the first step the level builds on swipeLevel instead of rereading the device, so
        // volume's whole steps don't swallow small moves. distanceY is positive when the finger
        // moves up, so a swipe up a quarter of the height adds 0.25.
        val level = ((swipeLevel ?: if (brightness) currentBrightness() else currentVolume()) + distanceY / playerView.height).coerceIn(0f, 1f)
        swipeLevel = level
        val layout = if (brightness) {
            window.attributes = window.attributes.apply { screenBrightness = level }
            brightnessLayout
        } else {
            // With a maximum of 15, level 0.5 gives 7.5, which rounds to volume 8. The flag 0 asks
            // for no system volume panel.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (level * maxVolume()).roundToInt(), 0)
            volumeLayout
        }
        layout.isVisible = true
        layout.requireViewById<ProgressBar>(if (brightness) `R$id`.gesture_brightness_progress_bar else `R$id`.gesture_volume_progress_bar)
            .progress = (level * 100).roundToInt()
        layout.requireViewById<TextView>(if (brightness) `R$id`.gesture_brightness_text else `R$id`.gesture_volume_text)
            .text = "${(level * 100).roundToInt()}%"
        return true
    }

    override fun onLongPress(event: MotionEvent) {
        val speed = appPreferences.playerGesturesSpeed.toFloat()
        // Saved so onTouch can restore the speed the user had once the finger lifts.
        speedBeforeLongPress = player.playbackParameters.speed
        player.setPlaybackSpeed(speed)
        speedLayout.isVisible = true
        speedLayout.requireViewById<TextView>(`R$id`.gesture_speed_text).text = "${speed}x"
    }

    /** The window's brightness, or the system's where the window sets none. */
    private fun currentBrightness() = activity.window.attributes.screenBrightness.takeIf { it >= 0 }
        ?: (Settings.System.getInt(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128) / 255f)

    private fun maxVolume() = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    /**
     * The stream's volume as a fraction of its maximum: 6 of 15 gives 0.4.
     */
    private fun currentVolume() = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume()

    private companion object {
        /** How long the levels and ripples stay shown once the finger is lifted, in milliseconds. */
        const val OVERLAY_TIMEOUT = 1_000L
    }
}
