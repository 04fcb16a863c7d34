/*
 * The screen sends SettingsAction values to SettingsViewModel.onAction and receives SettingsEvent
 * values telling it where to go.
 */
package dev.seldaria.jellyfin.settings.presentation.settings

import dev.seldaria.jellyfin.settings.presentation.models.Preference

/** What the user does on a settings screen. */
sealed interface SettingsAction {
    /**
     * The view model does nothing for it.
     */
    data object OnBackClick : SettingsAction

    /** Opens the group at index among the screen's preferences. */
    data class OnGroupClick(val index: Int) : SettingsAction

    /** Keeps the preference's new value. */
    data class OnUpdate(val preference: Preference) : SettingsAction

    data object OnSettingsFileClick : SettingsAction
}

/** Where the settings view model sends the screen. */
sealed interface SettingsEvent {
    /**
     * Path of group indexes from the root: [2, 0] is the first group inside the third.
     */
    data class NavigateToSettings(val indexes: List<Int>) : SettingsEvent

    data class NavigateToSettingsFileEdit(val filePath: String) : SettingsEvent
}
