package dev.seldaria.jellyfin.film.presentation.collection

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class CollectionViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
