package dev.seldaria.jellyfin.core.presentation.downloader

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.utils.Downloader
import kotlinx.coroutines.launch

/** Starts items' downloads for their screens' buttons. */
class DownloaderViewModel(
    private val downloader: Downloader,
) : ViewModel() {
    fun download(item: FindroidItem, storageIndex: Int) {
        viewModelScope.launch { downloader.downloadItem(item, storageIndex) }
    }
}
