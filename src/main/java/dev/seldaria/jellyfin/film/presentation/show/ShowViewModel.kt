package dev.seldaria.jellyfin.film.presentation.show

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class ShowViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
