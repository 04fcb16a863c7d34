/*
 * Checks two background workers on the test WorkManager. The images worker must store an item's
 * primary image fetched from a signed-in StubServer. Turning the mpv preference off must make the
 * app enqueue MpvCleanupWorker by itself, and that worker must delete the player's config folder.
 */
package dev.seldaria.jellyfin.work

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel
import dev.seldaria.jellyfin.presentation.setup.signInAs
import java.io.File
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun storesTheImagesOfAnItem() {
        StubServer.start().use { stub ->
            signInAs(stub, "demo", "demo")
            // The id of a movie the test expects the stub's library to hold.
            val movieId = UUID.fromString("c0000000-0000-4000-8000-000000000001")
            // Installed before enqueue, so the work runs on the test instance.
            val workManager = useTestWorkManager()
            workManager.enqueue(
                OneTimeWorkRequestBuilder<ImagesDownloaderWorker>()
                    .setInputData(workDataOf(ImagesDownloaderWorker.KEY_ITEM_ID to movieId.toString()))
                    .build(),
            )
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished<ImagesDownloaderWorker>())
            assertTrue(ImagesDownloaderWorker.primaryImageFile(context, movieId).length() > 0)
        }
    }

    @Test
    fun turningTheMpvFilesOffRemovesThem() {
        // mkdirs makes sure the config's folder exists, because the test later checks that the
        // whole folder is gone.
        val config = File(context.filesDir, SettingsViewModel.PLAYER_CONFIG_FILE).apply { parentFile!!.mkdirs() }
        config.writeText("volume=50")
        // Installed before the preference changes, so work the app enqueues in response lands in
        // the test instance.
        val workManager = useTestWorkManager()
        AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
            SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(context),
        ).playerMpv = false
        // The test enqueues nothing itself, so this succeeds only if setting playerMpv to false
        // made the app enqueue MpvCleanupWorker.
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished<MpvCleanupWorker>())
        // The parent folder must be gone, not only the file inside it.
        assertFalse(config.parentFile!!.exists())
    }
}
