package dev.seldaria.jellyfin.film.presentation.episode

import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.film.domain.VideoMetadataParser
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences

class EpisodeViewModel(
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val videoMetadataParser: VideoMetadataParser,
) : ViewModel()
