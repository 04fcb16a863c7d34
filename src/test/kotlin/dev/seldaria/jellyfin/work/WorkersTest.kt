package dev.seldaria.jellyfin.work

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import dev.seldaria.jellyfin.di.ApiModule_ProvideJellyfinApiFactory
import dev.seldaria.jellyfin.models.FindroidMovieDto
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import dev.seldaria.jellyfin.utils.context
import dev.seldaria.jellyfin.utils.database
import dev.seldaria.jellyfin.utils.preferences
import dev.seldaria.jellyfin.utils.signInAsDemo
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    @Test
    fun syncSendsWhatChangedOfflineToTheServer() = runBlocking {
        StubServer.start().use { stub ->
            signInAsDemo(stub)
            val movieId = UUID.fromString("c0000000-0000-4000-8000-000000000002")
            val serverId = preferences.currentServer!!
            val userId = database.getServer(serverId)!!.currentUserId!!
            database.insertMovie(FindroidMovieDto(movieId, serverId, "Paper Comets", null, "", 0L, null, null, null, "", null, null, null))
            database.insertUserData(FindroidUserDataDto(userId, movieId, played = true, favorite = true, playbackPositionTicks = 0L, toBeSynced = true))

            val workManager = useTestWorkManager()
            val request = OneTimeWorkRequestBuilder<SyncWorker>().build()
            workManager.enqueue(request)
            assertEquals(WorkInfo.State.SUCCEEDED, workManager.awaitFinished(request.id))

            val jellyfinApi = ApiModule_ProvideJellyfinApiFactory.provideJellyfinApi(context, preferences, database).apply { useServer(serverId) }
            val userData = jellyfinApi.itemsApi.getItem(movieId, userId).data.userData!!
            assertTrue(userData.played && userData.isFavorite)
            assertTrue(database.getUserDataToBeSynced(userId, movieId).isEmpty())
        }
    }
}
