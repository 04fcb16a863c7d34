package dev.seldaria.jellyfin.player.local.presentation

import android.app.Application
import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.player.local.domain.PlaylistManager
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import unnamed.SavedStateHandle

class PlayerViewModel(
    private val application: Application,
    private val playlistManager: PlaylistManager,
    private val repository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel()
