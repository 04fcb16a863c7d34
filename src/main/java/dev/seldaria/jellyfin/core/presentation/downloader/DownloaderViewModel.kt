package dev.seldaria.jellyfin.core.presentation.downloader

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.utils.Downloader

class DownloaderViewModel(
    private val downloader: Downloader,
) : ViewModel()
