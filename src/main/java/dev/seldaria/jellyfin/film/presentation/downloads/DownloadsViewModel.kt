package dev.seldaria.jellyfin.film.presentation.downloads

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class DownloadsViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
