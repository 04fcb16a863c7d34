/*
 * The screen calls follow, download and delete and reads state, which only this class writes.
 * follow reads the progress once, then again every POLL_MILLIS while the download is pending,
 * running or paused. download and delete cancel that poll before writing, and download starts a
 * new one after downloadItem returns.
 */
package dev.seldaria.jellyfin.core.presentation.downloader

import android.app.DownloadManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.utils.Downloader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** An item's download for its screen's buttons: it starts, follows, cancels and deletes it. */
class DownloaderViewModel(
    private val downloader: Downloader,
) : ViewModel() {
    private val _state = MutableStateFlow(DownloaderState())
    val state: StateFlow<DownloaderState> = _state.asStateFlow()

    private var following: Job? = null

    /** Shows the item's download, polling its progress while it runs. */
    fun follow(item: FindroidItem) {
        following?.cancel()
        following = viewModelScope.launch(Dispatchers.IO) {
            // Read before the loop, so a finished or never-started download shows at once rather
            // than after a delay.
            _state.value = downloader.getProgress(item)
            while (_state.value.isDownloading) {
                delay(POLL_MILLIS)
                _state.value = downloader.getProgress(item)
            }
        }
    }

    fun download(item: FindroidItem, storageIndex: Int) {
        following?.cancel()
        _state.value = DownloaderState(DownloadManager.STATUS_PENDING)
        viewModelScope.launch {
            try {
                downloader.downloadItem(item, storageIndex)
                follow(item)
            } catch (e: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine instead of showing
                // as a failed download.
                throw e
            } catch (e: Exception) {
                // Any other exception becomes a failed state carrying its message, which may be
                // null.
                _state.value = DownloaderState(DownloadManager.STATUS_FAILED, errorText = e.message)
            }
        }
    }

    /** Cancels the item's download, or deletes the downloaded item. */
    fun delete(item: FindroidItem) {
        following?.cancel()
        viewModelScope.launch {
            downloader.deleteItem(item)
            // Set only after deleteItem returns; status 0 then shows the item as not downloaded.
            _state.value = DownloaderState()
        }
    }

    private companion object {
        const val POLL_MILLIS = 500L
    }
}
