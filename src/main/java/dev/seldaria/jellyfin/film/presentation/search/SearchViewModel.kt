package dev.seldaria.jellyfin.film.presentation.search

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class SearchViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
