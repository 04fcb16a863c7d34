/*
 * Wires up the app at start: onCreate asks the lazily built component to fill appPreferences and
 * workerFactory, and only then registers the preference listener. The listener and
 * workManagerConfiguration both read those lateinit fields. The listener reacts to just two keys,
 * and only when their new value is off.
 */
package dev.seldaria.jellyfin

import android.app.Application
import android.content.SharedPreferences
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.work.MpvCleanupWorker
import dev.seldaria.jellyfin.work.SyncWorker
import unnamed.ApplicationContextModule
import unnamed.GeneratedComponent
import unnamed.HiltWorkerFactory

/**
 * The application: it builds the dependency graph with its own context, injects itself, and hands
 * WorkManager the graph's worker factory. Going back online enqueues the sync of what changed
 * offline; turning the mpv files off enqueues their clean-up.
 */
class BaseApplication : Application(), GeneratedComponent, Configuration.Provider {
    lateinit var appPreferences: AppPreferences
    lateinit var workerFactory: HiltWorkerFactory

    /**
     * Built on first access; ApplicationContextModule(this) hands the graph this application as
     * its context.
     */
    val component: BaseApplication_HiltComponents.SingletonC by lazy {
        DaggerBaseApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    /** Held here: the preferences hold their listeners only weakly. */
    private val preferenceListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        val work = when {
            // The offline key matters only when its new value is false, so going offline enqueues
            // nothing, while a change from true to false enqueues one SyncWorker.
            key == AppPreferences.OFFLINE_MODE && !appPreferences.offlineMode -> OneTimeWorkRequestBuilder<SyncWorker>()
            key == AppPreferences.PLAYER_MPV && !appPreferences.playerMpv -> OneTimeWorkRequestBuilder<MpvCleanupWorker>()
            else -> null
        }
        // Every matching change enqueues a fresh one-time request, so toggling a setting off three
        // times enqueues three requests.
        work?.let { WorkManager.getInstance(this).enqueue(it.build()) }
    }

    override fun onCreate() {
        super.onCreate()
        // Injection comes before registration because the listener reads appPreferences, and a
        // lateinit read before injection throws UninitializedPropertyAccessException.
        component.injectBaseApplication(this)
        appPreferences.sharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
    }

    override fun generatedComponent(): Any = component

    /**
     * Built anew on each read; workerFactory must already be injected whenever WorkManager asks
     * for it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
