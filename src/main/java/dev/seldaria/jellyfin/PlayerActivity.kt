package dev.seldaria.jellyfin

import dev.seldaria.jellyfin.settings.domain.AppPreferences

/** Plays an item. */
class PlayerActivity : Hilt_PlayerActivity() {
    lateinit var appPreferences: AppPreferences
}
