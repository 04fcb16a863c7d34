/*
 * Wraps one SharedPreferences store. Typed properties read and write fixed keys, and each read
 * goes to the store, so it reflects the latest write; each getter's default applies until a value
 * is stored. currentServerFlow turns writes to the current-server key into a stream that starts
 * with the stored value. The public key constants let the settings screen write entries by key, so
 * the getters here read what it saves.
 */
package dev.seldaria.jellyfin.settings.domain

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The app's settings and state kept in shared preferences.
 */
class AppPreferences(val sharedPreferences: SharedPreferences) {
    /** Id of the server the app works with, null until one is picked. */
    var currentServer: String?
        get() = sharedPreferences.getString(CURRENT_SERVER, null)
        set(value) = sharedPreferences.edit { putString(CURRENT_SERVER, value) }

    /** Whether the app shows what is kept for offline use instead of asking the server. */
    var offlineMode: Boolean
        get() = sharedPreferences.getBoolean(OFFLINE_MODE, false)
        set(value) = sharedPreferences.edit { putBoolean(OFFLINE_MODE, value) }

    /** Whether the player keeps its mpv files (the configuration file); turned off, MpvCleanupWorker removes them. */
    var playerMpv: Boolean
        get() = sharedPreferences.getBoolean(PLAYER_MPV, true)
        set(value) = sharedPreferences.edit { putBoolean(PLAYER_MPV, value) }

    /**
     * Where the servers discovery sends its message, as host or host:port; null sends it to the
     * broadcast address of each network the device is on.
     */
    var serverDiscoveryAddress: String?
        get() = sharedPreferences.getString(SERVER_DISCOVERY_ADDRESS, null)
        set(value) = sharedPreferences.edit { putString(SERVER_DISCOVERY_ADDRESS, value) }

    /** Runtime permissions the user refused for good: the permission screen offers the app's settings for them. */
    var permanentlyDeniedPermissions: Set<String>
        get() = sharedPreferences.getStringSet(PERMANENTLY_DENIED_PERMISSIONS, null).orEmpty()
        set(value) = sharedPreferences.edit { putStringSet(PERMANENTLY_DENIED_PERMISSIONS, value) }

    /** How far a double tap on the player's left side seeks back, in milliseconds. */
    val playerSeekBackIncrement: Long
        get() = sharedPreferences.getLong(PLAYER_SEEK_BACK_INCREMENT, 10_000L)

    /** How far a double tap on the player's right side seeks forward, in milliseconds. */
    val playerSeekForwardIncrement: Long
        get() = sharedPreferences.getLong(PLAYER_SEEK_FORWARD_INCREMENT, 10_000L)

    /** The speed the player plays at while a long press on it is held, as the settings' select keeps it ("1.5", "2" or "3"). */
    val playerGesturesSpeed: String
        get() = sharedPreferences.getString(PLAYER_GESTURES_SPEED, null) ?: "2"

    /** The current server's id now and after each change. */
    val currentServerFlow: Flow<String?> = callbackFlow {
        // Called for every changed key; only the current-server key is passed on, read back
        // through the getter, so a removed value arrives as null.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == CURRENT_SERVER) trySend(currentServer)
        }
        // Registered before the first read, so a change landing between the two is still
        // delivered; the awaitClose block keeps a reference to the listener while the flow runs.
        sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
        // A change racing this read can send the same id twice; distinctUntilChanged drops the
        // repeat.
        send(currentServer)
        // Keeps the flow open until its collector is cancelled, then unregisters; each collector
        // gets its own listener.
        awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }.distinctUntilChanged()

    /**
     * The private keys are reached only through the properties above; the public ones are also
     * written by key from SettingsViewModel.
     */
    companion object {
        private const val CURRENT_SERVER = "pref_current_server"
        const val OFFLINE_MODE = "pref_offline_mode"
        const val PLAYER_MPV = "pref_player_mpv"
        private const val SERVER_DISCOVERY_ADDRESS = "pref_server_discovery_address"
        private const val PERMANENTLY_DENIED_PERMISSIONS = "pref_permanently_denied_permissions"
        const val PLAYER_SEEK_BACK_INCREMENT = "pref_player_seek_back_increment"
        const val PLAYER_SEEK_FORWARD_INCREMENT = "pref_player_seek_forward_increment"
        const val PLAYER_GESTURES_SPEED = "pref_player_gestures_speed"
    }
}
