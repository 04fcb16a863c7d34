/*
 * Runs playback: the view model owns the player, and the activity binds that player to the
 * PlayerView and connects the layout's buttons to the view model and the player. Two loops in
 * lifecycleScope keep the screen current: one mirrors the current item's name, the other polls the
 * segment every SEGMENT_CHECK_INTERVAL. While scrubbing, a time label appears along with a
 * thumbnail fetched in a job that each new position cancels. The lock state lives in
 * PlayerActivityKt rather than in this instance, so onCreate reads it back.
 */
package dev.seldaria.jellyfin

import android.app.AlertDialog
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.util.Util
import androidx.media3.ui.DefaultTimeBar
import androidx.media3.ui.PlayerView
import androidx.media3.ui.TimeBar
import dev.seldaria.jellyfin.player.local.presentation.PlayerGestures
import dev.seldaria.jellyfin.player.local.presentation.PlayerViewModel
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.Formatter
import java.util.UUID
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jellyfin.sdk.model.api.MediaStreamType

/** Plays an item: the media3 player view with the app's controls. */
class PlayerActivity : Hilt_PlayerActivity() {
    /**
     * lateinit: it must be set by the time onCreate builds PlayerGestures, or that access throws.
     */
    lateinit var appPreferences: AppPreferences

    private val viewModel: PlayerViewModel by viewModels()

    /**
     * Looked up again on every access rather than cached, and usable only after setContentView.
     */
    private val playerView get() = requireViewById<PlayerView>(`R$id`.player_view)

    /** Shows the trickplay thumbnail of the position scrubbed to last. */
    private var thumbnailJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(`R$layout`.activity_player)
        playerView.apply {
            player = viewModel.player
            showController() // the controls show as the player opens, then hide while it plays
            setOnTouchListener(PlayerGestures(this@PlayerActivity, this, appPreferences))
        }
        // Back stops playback inside a coroutine and calls finish only once stop returns, so the
        // activity stays open until the view model has stopped.
        onBackPressedDispatcher.addCallback(this) {
            lifecycleScope.launch {
                viewModel.stop()
                finish()
            }
        }
        // The on-screen back button goes through the dispatcher, so it takes the same
        // stop-then-finish path as system back.
        requireViewById<View>(`R$id`.back_button).setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        val videoName = requireViewById<TextView>(`R$id`.video_name)
        // A null item clears the title; this collection runs as long as lifecycleScope does.
        lifecycleScope.launch { viewModel.currentItem.collect { videoName.text = it?.name } }
        requireViewById<View>(`R$id`.btn_lockview).setOnClickListener { lockControls(true) }
        requireViewById<View>(`R$id`.btn_unlock).setOnClickListener { lockControls(false) }
        // Applies the lock state kept outside this instance, so a recreated activity opens with
        // its controls locked if they were locked before.
        lockControls(PlayerActivityKt.isControlsLocked())
        requireViewById<View>(`R$id`.btn_speed).setOnClickListener { showSpeedDialog() }
        requireViewById<View>(`R$id`.btn_audio_track).setOnClickListener { showTracksDialog(MediaStreamType.AUDIO) }
        requireViewById<View>(`R$id`.btn_subtitle).setOnClickListener { showTracksDialog(MediaStreamType.SUBTITLE) }
        // Updates the button at once instead of waiting up to 500 ms for the next poll.
        requireViewById<View>(`R$id`.btn_skip_segment).setOnClickListener {
            viewModel.skipSegment()
            updateSkipButton()
        }
        lifecycleScope.launch {
            // Runs until lifecycleScope is cancelled, asking the view model for the current
            // segment on each pass.
            while (true) {
                updateSkipButton()
                delay(SEGMENT_CHECK_INTERVAL)
            }
        }
        requireViewById<DefaultTimeBar>(`R$id`.exo_progress).addListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) = showScrubber(position)

            override fun onScrubMove(timeBar: TimeBar, position: Long) = showScrubber(position)

            // Hides the overlay whether or not the scrub was cancelled.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                requireViewById<View>(`R$id`.progress_scrubber_layout).isVisible = false
            }
        })
        // Picture-in-picture params are built with defaults; if entering fails, the controller
        // stays on.
        requireViewById<View>(`R$id`.btn_pip).setOnClickListener {
            // the controls hide at once; the mode's change brings them back once it is left
            if (enterPictureInPictureMode(PictureInPictureParams.Builder().build())) playerView.useController = false
        }
        // Leaving picture-in-picture gives the controller back, however the mode was entered.
        addOnPictureInPictureModeChangedListener { playerView.useController = !it.isInPictureInPictureMode }
    }

    /** The skip button shows while the position is inside a segment, naming its type. */
    private fun updateSkipButton() {
        val segment = viewModel.currentSegment()
        requireViewById<TextView>(`R$id`.btn_skip_segment).apply {
            // A null segment hides the button; otherwise the lowercased type name fills the
            // string, so a type named INTRO shows as "intro".
            isVisible = segment != null
            text = segment?.let { getString(R.string.player_skip_segment, it.type.name.lowercase()) }
        }
    }

    /** The position scrubbed to and, once fetched, its trickplay thumbnail where the item has them. */
    private fun showScrubber(position: Long) {
        requireViewById<View>(`R$id`.progress_scrubber_layout).isVisible = true
        // Formats milliseconds as a time, so 125000 becomes "2:05".
        requireViewById<TextView>(`R$id`.progress_scrubber_text).text = Util.getStringForTime(StringBuilder(), Formatter(), position)
        // Cancelling the earlier fetch stops a slower, older result from overwriting the thumbnail
        // for the newer position.
        thumbnailJob?.cancel()
        thumbnailJob = lifecycleScope.launch {
            val thumbnail = viewModel.trickplayThumbnail(position)
            // Without a thumbnail the preview frame is hidden, and setImageBitmap(null) clears any
            // old image.
            requireViewById<View>(`R$id`.progress_scrubber_trickplay).isVisible = thumbnail != null
            requireViewById<ImageView>(`R$id`.image_preview).setImageBitmap(thumbnail)
        }
    }

    /** Locked, the controls give way to the one button that unlocks them. */
    private fun lockControls(locked: Boolean) {
        PlayerActivityKt.setControlsLocked(locked)
        requireViewById<View>(`R$id`.player_controls).isVisible = !locked
        requireViewById<View>(`R$id`.locked_player_view).isVisible = locked
    }

    private fun showSpeedDialog() {
        // The player is read at click time, and the chosen speed is applied to it directly.
        val player = viewModel.player
        // The current speed's index preselects a row; a speed missing from SPEEDS, such as 1.1,
        // gives -1, so no row is checked.
        AlertDialog.Builder(this)
            .setTitle(R.string.player_speed)
            .setSingleChoiceItems(SPEEDS.map { "${it}x" }.toTypedArray(), SPEEDS.indexOf(player.playbackParameters.speed)) { dialog, which ->
                player.setPlaybackSpeed(SPEEDS[which])
                dialog.dismiss()
            }
            .show()
    }

    /** The item's audio or subtitle tracks (subtitles can be turned off); the choice becomes the player's preferred language. */
    private fun showTracksDialog(type: MediaStreamType) {
        val player = viewModel.player
        val subtitles = type == MediaStreamType.SUBTITLE
        // A missing item or a missing stream list gives an empty list, which leaves audio with no
        // rows and subtitles with just "none".
        val streams = viewModel.currentItem.value?.mediaStreams.orEmpty().filter { it.type == type }
        // Labels line up with streams by index, and subtitles get one extra "none" label at the
        // end. That label's index equals streams.size, so getOrNull returns null for it.
        val labels = streams.map { it.displayTitle ?: it.title } + listOfNotNull(getString(R.string.player_subtitles_none).takeIf { subtitles })
        AlertDialog.Builder(this)
            .setTitle(if (subtitles) R.string.player_subtitles else R.string.player_audio)
            .setItems(labels.toTypedArray()) { _, which ->
                val stream = streams.getOrNull(which)
                val parameters = player.trackSelectionParameters.buildUpon()
                // Builds on the current parameters, so choosing one kind of track keeps the other
                // kind's preferences.
                player.trackSelectionParameters = when {
                    // Audio only changes the preferred language; a stream without a language
                    // passes null, which clears that preference.
                    !subtitles -> parameters.setPreferredAudioLanguage(stream?.language)
                    // The "none" row turns text tracks off. Picking a subtitle re-enables them
                    // first, since an earlier "none" left them disabled.
                    stream == null -> parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, true)
                    else -> parameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).setPreferredTextLanguage(stream.language)
                }.build()
            }
            .show()
    }

    /**
     * intent() writes both extras, with the item id stored as UUID.toString().
     */
    companion object {
        /** The intent extra with the id (a string) of the item to play; the player's view model reads it. */
        const val EXTRA_ITEM_ID = "itemId"

        /** The intent extra that, true, starts the item from the beginning rather than from its saved position. */
        const val EXTRA_START_FROM_BEGINNING = "startFromBeginning"

        /** How often the skip button follows the position, in milliseconds. */
        private const val SEGMENT_CHECK_INTERVAL = 500L

        /**
         * Both the labels (such as "1.25x") and the checked index come from this list, so a speed
         * added here appears in the dialog.
         */
        private val SPEEDS = listOf(0.5f, 0.75f, 1f, 1.25f, 1.5f, 1.75f, 2f)

        /** Opens the player on the item: an episode plays on through the rest of its season. */
        fun intent(context: Context, itemId: UUID, startFromBeginning: Boolean = false): Intent =
            Intent(context, PlayerActivity::class.java)
                .putExtra(EXTRA_ITEM_ID, itemId.toString())
                .putExtra(EXTRA_START_FROM_BEGINNING, startFromBeginning)
    }
}
