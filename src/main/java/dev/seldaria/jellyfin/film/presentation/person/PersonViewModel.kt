package dev.seldaria.jellyfin.film.presentation.person

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.repository.JellyfinRepository

class PersonViewModel(
    private val repository: JellyfinRepository,
) : ViewModel()
