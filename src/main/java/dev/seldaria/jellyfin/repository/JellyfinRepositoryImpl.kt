package dev.seldaria.jellyfin.repository

import android.app.Application
import dev.seldaria.jellyfin.api.JellyfinApi
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.toFindroidItem
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import java.util.UUID
import org.jellyfin.sdk.api.operations.UserViewsApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ItemFilter
import org.jellyfin.sdk.model.api.ItemSortBy

/** The repository that asks the server. */
class JellyfinRepositoryImpl(
    private val context: Application,
    private val jellyfinApi: JellyfinApi,
    private val database: ServerDatabaseDao,
    private val appPreferences: AppPreferences,
) : JellyfinRepository {
    /** The current user's id, with the client pointed at the current server as the database holds it now. */
    private suspend fun userId(): UUID {
        jellyfinApi.useServer(appPreferences.currentServer)
        return checkNotNull(jellyfinApi.userId) { "No user is signed in" }
    }

    private fun List<BaseItemDto>?.toFindroidItems() = orEmpty().mapNotNull { it.toFindroidItem(jellyfinApi) }

    override suspend fun getItem(itemId: UUID): FindroidItem? =
        jellyfinApi.itemsApi.getItem(itemId, userId()).data.toFindroidItem(jellyfinApi)

    override suspend fun getItems(parentId: UUID, type: CollectionType?): List<FindroidItem> {
        val kinds = when (type) {
            CollectionType.MOVIES -> listOf(BaseItemKind.MOVIE)
            CollectionType.TVSHOWS -> listOf(BaseItemKind.SERIES)
            CollectionType.BOXSETS -> listOf(BaseItemKind.BOX_SET)
            CollectionType.MIXED, null -> emptyList()
        }
        return jellyfinApi.itemsApi.getItems(
            userId = userId(),
            parentId = parentId,
            recursive = kinds.isNotEmpty(),
            includeItemTypes = kinds,
            sortBy = listOf(ItemSortBy.SORT_NAME),
        ).data.items.toFindroidItems()
    }

    override suspend fun getResumeItems(): List<FindroidItem> =
        jellyfinApi.itemsApi.getResumeItems(userId(), null, emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null, null, null)
            .data.items.toFindroidItems()

    override suspend fun getLatestItems(parentId: UUID): List<FindroidItem> =
        jellyfinApi.itemsApi.getLatestItems(userId(), parentId, emptyList(), emptyList(), emptyList(), null, null)
            .data.toFindroidItems()

    override suspend fun getUserViews(): List<FindroidCollection> =
        UserViewsApi(jellyfinApi.api).getUserViews(userId()).content.items.toFindroidItems().filterIsInstance<FindroidCollection>()

    override suspend fun getFavoriteItems(): List<FindroidItem> = findItems(filters = listOf(ItemFilter.IS_FAVORITE))

    override suspend fun search(query: String): List<FindroidItem> = findItems(searchTerm = query)

    /** Movies, shows, episodes and collections anywhere in the user's libraries, by name. */
    private suspend fun findItems(filters: List<ItemFilter> = emptyList(), searchTerm: String? = null) =
        jellyfinApi.itemsApi.getItems(
            userId = userId(),
            recursive = true,
            searchTerm = searchTerm,
            includeItemTypes = listOf(BaseItemKind.MOVIE, BaseItemKind.SERIES, BaseItemKind.EPISODE, BaseItemKind.BOX_SET),
            filters = filters,
            sortBy = listOf(ItemSortBy.SORT_NAME),
        ).data.items.toFindroidItems()

    override suspend fun getDownloads(): List<FindroidItem> =
        JellyfinRepositoryOfflineImpl(context, jellyfinApi, database, appPreferences).getDownloads()
}
