package dev.seldaria.jellyfin.player.local.domain

import dev.seldaria.jellyfin.repository.JellyfinRepository

/** The player's queue of items. */
class PlaylistManager(private val repository: JellyfinRepository)
