package dev.seldaria.jellyfin.work

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.workDataOf
import dev.seldaria.jellyfin.di.ApiModule_ProvideJellyfinApiFactory
import dev.seldaria.jellyfin.models.FindroidMovieDto
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import dev.seldaria.jellyfin.settings.presentation.settings.SettingsViewModel
import dev.seldaria.jellyfin.utils.context
import dev.seldaria.jellyfin.utils.database
import dev.seldaria.jellyfin.utils.preferences
import dev.seldaria.jellyfin.utils.signInAsDemo
import java.io.File
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @Test
    fun goingBackOnlineSendsWhatChangedOfflineToTheServer() = runBlocking {
        StubServer.start().use { stub ->
            signInAsDemo(stub)
            val movieId = UUID.fromString("c0000000-0000-4000-8000-000000000002")
            val serverId = preferences.currentServer!!
            val userId = database.getServer(serverId)!!.currentUserId!!
            database.insertMovie(FindroidMovieDto(movieId, serverId, "Paper Comets", null, "", 0L, null, null, null, "", null, null, null))
            database.insertUserData(FindroidUserDataDto(userId, movieId, played = true, favorite = true, playbackPositionTicks = 0L, toBeSynced = true))
            preferences.offlineMode = true

            val workManager = useTestWorkManager()
            preferences.offlineMode = false
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished<SyncWorker>())

            val jellyfinApi = ApiModule_ProvideJellyfinApiFactory.provideJellyfinApi(context, preferences, database).apply { useServer(serverId) }
            val userData = jellyfinApi.itemsApi.getItem(movieId, userId).data.userData!!
            assertTrue(userData.played && userData.isFavorite)
            assertTrue(database.getUserDataToBeSynced(userId, movieId).isEmpty())
        }
    }

    @Test
    fun storesTheImagesOfAnItem() {
        StubServer.start().use { stub ->
            signInAsDemo(stub)
            val movieId = UUID.fromString("c0000000-0000-4000-8000-000000000001")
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
        val config = File(context.filesDir, SettingsViewModel.PLAYER_CONFIG_FILE).apply { parentFile!!.mkdirs() }
        config.writeText("volume=50")
        val workManager = useTestWorkManager()
        preferences.playerMpv = false
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished<MpvCleanupWorker>())
        assertFalse(config.parentFile!!.exists())
    }
}
