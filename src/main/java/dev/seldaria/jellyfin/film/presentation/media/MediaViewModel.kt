package dev.seldaria.jellyfin.film.presentation.media

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class MediaViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
