/*
 * Owns one playback session's ExoPlayer. On creation it reads the item id and start flag, gets the
 * queue from PlaylistManager and loads it, then follows the player's callbacks to keep currentItem
 * and the server reports in step. Reports run on their own scope with errors dropped, and progress
 * goes out every ten seconds while playing. Leaving goes through stop, which reports and waits, or
 * through onCleared, which reports without waiting and releases the player.
 */
package dev.seldaria.jellyfin.player.local.presentation

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.exoplayer.ExoPlayer
import dev.seldaria.jellyfin.PlayerActivity
import dev.seldaria.jellyfin.models.FindroidSegment
import dev.seldaria.jellyfin.models.PlayerItem
import dev.seldaria.jellyfin.player.local.domain.PlaylistManager
import dev.seldaria.jellyfin.player.local.domain.PlaylistManager.Companion.TICKS_PER_MILLISECOND
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jellyfin.sdk.model.api.MediaStreamType
import unnamed.SavedStateHandle

/**
 * Plays the queue that starts with the item the activity was opened for (its intent extras, in the
 * SavedStateHandle), from the item's saved position unless asked to start from the beginning, and
 * tells the server when each item starts, how far it got and where it stopped.
 */
class PlayerViewModel(
    private val application: Application,
    private val playlistManager: PlaylistManager,
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel(), Player.Listener {
    /** The player; its seek back and forward steps are the settings'. */
    val player: ExoPlayer = ExoPlayer.Builder(application)
        .setSeekBackIncrementMs(appPreferences.playerSeekBackIncrement.coerceAtLeast(1))
        .setSeekForwardIncrementMs(appPreferences.playerSeekForwardIncrement.coerceAtLeast(1))
        .build()

    private var items: List<PlayerItem> = emptyList()

    private val _currentItem = MutableStateFlow<PlayerItem?>(null)

    /** The item playing now, null until the queue is built. */
    val currentItem: StateFlow<PlayerItem?> = _currentItem

    /**
     * Sends the reports one after the other, in order; it outlives the view model, so the last one
     * still goes once the player is left.
     */
    private val reports = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

    /**
     * The listener is added before the queue is set, so the first item's transition, and with it
     * the start report, is heard.
     */
    init {
        player.addListener(this)
        player.playWhenReady = true
        // The item id extra must be present and a valid UUID, or building the view model throws. A
        // missing start flag counts as false.
        val itemId = UUID.fromString(savedStateHandle.handle.get<String>(PlayerActivity.EXTRA_ITEM_ID))
        val startFromBeginning = savedStateHandle.handle.get<Boolean>(PlayerActivity.EXTRA_START_FROM_BEGINNING) == true
        viewModelScope.launch {
            items = playlistManager.getInitialItems(itemId)
            // Starts at index 0, at the first item's saved position in milliseconds, unless asked
            // to start from the beginning.
            player.setMediaItems(items.map { it.toMediaItem() }, 0, if (startFromBeginning) 0 else items.first().playbackPosition)
            player.prepare()
        }
        viewModelScope.launch {
            while (true) {
                delay(PROGRESS_INTERVAL)
                if (player.isPlaying) reportProgress()
            }
        }
    }

    private fun PlayerItem.toMediaItem() = MediaItem.Builder()
        .setMediaId(itemId.toString())
        .setUri(mediaSourceUri)
        .setMediaMetadata(MediaMetadata.Builder().setTitle(name).build())
        .setSubtitleConfigurations(
            mediaStreams.filter { it.type == MediaStreamType.SUBTITLE && it.path != null }.map {
                // lastPathSegment leaves out any query string. A name with no dot comes back whole
                // from substringAfterLast and falls to WebVTT, as does an uppercase extension.
                val uri = Uri.parse(it.path)
                MediaItem.SubtitleConfiguration.Builder(uri)
                    .setMimeType( // the file's format, which its address names
                        when (uri.lastPathSegment?.substringAfterLast('.')) {
                            "srt" -> MimeTypes.APPLICATION_SUBRIP
                            "ass", "ssa" -> MimeTypes.TEXT_SSA
                            else -> MimeTypes.TEXT_VTT
                        },
                    )
                    .setLanguage(it.language)
                    .setLabel(it.displayTitle ?: it.title)
                    .build()
            },
        )
        .build()

    /** The segment of the item playing now that the position is inside, if any. */
    fun currentSegment(): FindroidSegment? = currentItem.value?.segments?.firstOrNull { positionTicks() in it }

    /** Seeks to the end of the segment the position is inside. */
    fun skipSegment() {
        // Converts ticks back to milliseconds: an end of 905,000,000 ticks seeks to 90,500 ms, the
        // first position no longer inside the segment.
        currentSegment()?.let { player.seekTo(it.endTicks / TICKS_PER_MILLISECOND) }
    }

    /** The trickplay tile images fetched so far, by item and index. */
    private val trickplayTiles = mutableMapOf<Pair<UUID, Int>, Bitmap?>()

    /** The trickplay thumbnail of the item playing now at the position (milliseconds), null where there is none. */
    suspend fun trickplayThumbnail(position: Long): Bitmap? {
        val item = currentItem.value ?: return null
        val info = item.trickplayInfo ?: return null
        // With an interval of 10,000, position 125,000 gives thumbnail 12. Positions past the last
        // thumbnail use the last one.
        val thumbnail = (position / info.interval).toInt().coerceAtMost(info.thumbnailCount - 1)
        // Thumbnails per tile image: a 10 by 10 grid holds 100, so thumbnail 12 is in tile 0 and
        // thumbnail 250 in tile 2.
        val perTile = info.tileWidth * info.tileHeight
        // getOrPut treats a stored null as absent. A tile that failed to load or decode is
        // therefore fetched again on the next call instead of staying missing.
        val tile = trickplayTiles.getOrPut(item.itemId to thumbnail / perTile) {
            withContext(Dispatchers.IO) {
                runCatching { repository.getTrickplayTile(item.itemId, info, thumbnail / perTile) }.getOrNull()
                    ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
            }
        } ?: return null
        // The thumbnail's place within the tile, row by row. Thumbnail 12 in a grid 10 wide is
        // column 2, row 1, so the crop starts two thumbnail widths right and one height down.
        val at = thumbnail % perTile
        return Bitmap.createBitmap(tile, at % info.tileWidth * info.width, at / info.tileWidth * info.height, info.width, info.height)
    }

    private fun positionTicks() = player.currentPosition * TICKS_PER_MILLISECOND

    private fun report(block: suspend JellyfinRepository.() -> Unit) {
        // Failures are caught and dropped, so a failed report neither ends the scope nor reaches
        // the caller.
        reports.launch { runCatching { repository.block() } }
    }

    private fun reportProgress() {
        val item = currentItem.value ?: return
        // Position and paused state are read here, before the launch, because the block runs on
        // the IO reports scope while ExoPlayer must be read on its application thread.
        val position = positionTicks()
        val paused = !player.isPlaying
        report { postPlaybackProgress(item.itemId, position, paused) }
    }

    /** The item before (the queue moves on only once one ends) stopped at its end; the new one started. */
    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        // The previous item's stop is reported at its full duration in ticks, looked up by its
        // index in items. On the first transition currentItem is still null, so only a start is
        // sent.
        currentItem.value?.let { previous ->
            val end = player.currentTimeline.getWindow(items.indexOf(previous), Timeline.Window()).durationMs * TICKS_PER_MILLISECOND
            report { postPlaybackStop(previous.itemId, end) }
        }
        val current = items.getOrNull(player.currentMediaItemIndex) ?: return
        _currentItem.value = current
        report { postPlaybackStart(current.itemId) }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) = reportProgress()

    /** Reports the stop at the position reached and waits for it, so that the screen the user goes back to shows that position. */
    suspend fun stop() {
        // Clearing currentItem first keeps onCleared from sending a second stop, and makes the
        // progress loop and currentSegment see no item.
        val item = _currentItem.value ?: return
        _currentItem.value = null
        val position = positionTicks()
        // Launched directly rather than through report so the job can be joined. join waits for
        // this report only, resuming the caller once the server has answered or the call has
        // failed.
        reports.launch { runCatching { repository.postPlaybackStop(item.itemId, position) } }.join()
    }

    override fun onCleared() {
        // Runs only if stop was not called. The position is read before release, and the report
        // goes out on the reports scope, which outlives the view model.
        currentItem.value?.let { item ->
            val position = positionTicks()
            report { postPlaybackStop(item.itemId, position) }
        }
        player.release()
    }

    private companion object {
        const val PROGRESS_INTERVAL = 10_000L
    }
}
