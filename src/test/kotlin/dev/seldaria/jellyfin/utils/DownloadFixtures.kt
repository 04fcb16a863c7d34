package dev.seldaria.jellyfin.utils

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import dev.seldaria.jellyfin.di.ApiModule_ProvideJellyfinApiFactory
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.DatabaseModule_ProvideServerDatabaseDaoFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.setup.data.di.SetupDataModule_ProvideSetupRepositoryFactory
import kotlinx.coroutines.runBlocking
import stubserver.StubServer

val context: Context get() = ApplicationProvider.getApplicationContext()
val database get() = DatabaseModule_ProvideServerDatabaseDaoFactory.provideServerDatabaseDao(context)
val preferences get() = AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
    SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
)

/** Adds the stand-in and signs demo in, as the setup screens do. */
fun signInAsDemo(stub: StubServer) = runBlocking {
    val database = database
    val preferences = preferences
    SetupDataModule_ProvideSetupRepositoryFactory.provideSetupRepository(
        ApiModule_ProvideJellyfinApiFactory.provideJellyfinApi(context, preferences, database), database, preferences,
    ).run {
        addServer(stub.address())
        login("demo", "demo")
    }
}
