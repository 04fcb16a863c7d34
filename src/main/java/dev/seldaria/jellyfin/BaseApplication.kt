package dev.seldaria.jellyfin

import android.app.Application
import androidx.work.Configuration
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import unnamed.ApplicationContextModule
import unnamed.GeneratedComponent
import unnamed.HiltWorkerFactory

/**
 * The application: it builds the dependency graph with its own context, injects itself, and hands
 * WorkManager the graph's worker factory.
 */
class BaseApplication : Application(), GeneratedComponent, Configuration.Provider {
    lateinit var appPreferences: AppPreferences
    lateinit var workerFactory: HiltWorkerFactory

    val component: BaseApplication_HiltComponents.SingletonC by lazy {
        DaggerBaseApplication_HiltComponents_SingletonC.builder()
            .applicationContextModule(ApplicationContextModule(this))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        component.injectBaseApplication(this)
    }

    override fun generatedComponent(): Any = component

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
