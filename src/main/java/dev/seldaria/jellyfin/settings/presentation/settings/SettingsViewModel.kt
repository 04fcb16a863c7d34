/*
 * Builds the settings tree from the stored values, publishes it as state and writes the user's
 * changes back. onAction turns group and file clicks into navigation events. An update action
 * becomes a save followed by a full rebuild, so the state shows what the store now holds. Events
 * go through a buffered channel read as a flow, so they wait for the screen and each is delivered
 * once. Value kinds are written under their key with the matching type; permissions go to the
 * denied set instead.
 */
package dev.seldaria.jellyfin.settings.presentation.settings

import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.R
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.settings.presentation.models.Preference
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceGroup
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceIntInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceLongInput
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceMultiSelect
import dev.seldaria.jellyfin.settings.presentation.models.PreferencePermission
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSelect
import dev.seldaria.jellyfin.settings.presentation.models.PreferenceSwitch
import dev.seldaria.jellyfin.setup.di.PermissionModule_ProvidePermissionRequestsFactory
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The settings tree with the values kept in the preferences: the settings that the app's code reads,
 * and the runtime permissions the setup flow asks for.
 */
class SettingsViewModel(
    private val appPreferences: AppPreferences,
) : ViewModel() {
    /**
     * Filled once at construction from the store; after that, only the update branch of onAction
     * replaces it.
     */
    private val _state = MutableStateFlow(preferences())
    val state: StateFlow<List<Preference>> = _state.asStateFlow()

    /**
     * trySend does not suspend, so onAction needs no coroutine; events sent while no screen
     * collects wait in the buffer.
     */
    private val eventsChannel = Channel<SettingsEvent>(Channel.BUFFERED)
    val eventsChannelFlow = eventsChannel.receiveAsFlow()

    /** Handles an action of the screen showing the group at indexes. */
    fun onAction(action: SettingsAction, indexes: List<Int>) {
        when (action) {
            is SettingsAction.OnGroupClick -> eventsChannel.trySend(SettingsEvent.NavigateToSettings(indexes + action.index))
            SettingsAction.OnSettingsFileClick -> eventsChannel.trySend(SettingsEvent.NavigateToSettingsFileEdit(PLAYER_CONFIG_FILE))
            is SettingsAction.OnUpdate -> {
                save(action.preference)
                // Rebuilt from the store, not from the action, so the state only shows values that
                // save actually wrote.
                _state.value = preferences()
            }
            SettingsAction.OnBackClick -> Unit
        }
    }

    /**
     * Writes each kind with the type its AppPreferences getter reads: a PreferenceLongInput for
     * the seek-back increment is stored with putLong, and playerSeekBackIncrement reads it back
     * with getLong.
     */
    private fun save(preference: Preference) {
        val preferences = appPreferences.sharedPreferences
        when (preference) {
            is PreferenceSwitch -> preferences.edit { putBoolean(preference.key, preference.value) }
            is PreferenceSelect -> preferences.edit { putString(preference.key, preference.value) }
            is PreferenceMultiSelect -> preferences.edit { putStringSet(preference.key, preference.value) }
            is PreferenceIntInput -> preferences.edit { putInt(preference.key, preference.value) }
            is PreferenceLongInput -> preferences.edit { putLong(preference.key, preference.value) }
            is PreferencePermission -> appPreferences.permanentlyDeniedPermissions = if (preference.permanentlyDenied) {
                // Set arithmetic: adding a permission already in the set, or removing one that is
                // absent, leaves the set unchanged.
                appPreferences.permanentlyDeniedPermissions + preference.permission
            } else {
                appPreferences.permanentlyDeniedPermissions - preference.permission
            }
            is PreferenceGroup -> Unit
        }
    }

    /**
     * The group order is what indexes address: 0 network permissions, 1 offline, 2 player;
     * reordering the groups changes where every path leads.
     */
    private fun preferences(): List<Preference> = listOf(
        PreferenceGroup(
            R.string.settings_category_network,
            PermissionModule_ProvidePermissionRequestsFactory.providePermissionRequests(appPreferences).map {
                PreferencePermission(
                    it.titleRes,
                    it.rationaleRes,
                    it.permission,
                    it.permission in appPreferences.permanentlyDeniedPermissions,
                )
            },
        ),
        PreferenceGroup(
            R.string.settings_category_offline,
            listOf(
                PreferenceSwitch(
                    R.string.settings_offline_mode,
                    R.string.settings_offline_mode_summary,
                    AppPreferences.OFFLINE_MODE,
                    appPreferences.offlineMode,
                ),
            ),
        ),
        PreferenceGroup(
            R.string.settings_category_player,
            listOf(
                PreferenceSwitch(
                    R.string.settings_player_mpv,
                    R.string.settings_player_mpv_summary,
                    AppPreferences.PLAYER_MPV,
                    appPreferences.playerMpv,
                ),
                PreferenceLongInput(
                    R.string.settings_player_seek_back_increment,
                    AppPreferences.PLAYER_SEEK_BACK_INCREMENT,
                    appPreferences.playerSeekBackIncrement,
                ),
                PreferenceLongInput(
                    R.string.settings_player_seek_forward_increment,
                    AppPreferences.PLAYER_SEEK_FORWARD_INCREMENT,
                    appPreferences.playerSeekForwardIncrement,
                ),
                PreferenceSelect(
                    R.string.settings_player_gestures_speed,
                    AppPreferences.PLAYER_GESTURES_SPEED,
                    listOf("1.5" to R.string.player_speed_1_5x, "2" to R.string.player_speed_2x, "3" to R.string.player_speed_3x),
                    appPreferences.playerGesturesSpeed,
                ),
            ),
        ),
    )

    /**
     * SettingsFileEditViewModel resolves this path against filesDir, giving filesDir/mpv/mpv.conf.
     */
    companion object {
        /** The player's configuration file, relative to the app's files folder. */
        const val PLAYER_CONFIG_FILE = "mpv/mpv.conf"
    }
}
