package dev.seldaria.jellyfin.film.presentation.favorites

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class FavoritesViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
