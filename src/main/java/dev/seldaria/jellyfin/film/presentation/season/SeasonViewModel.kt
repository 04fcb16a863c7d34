package dev.seldaria.jellyfin.film.presentation.season

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class SeasonViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
