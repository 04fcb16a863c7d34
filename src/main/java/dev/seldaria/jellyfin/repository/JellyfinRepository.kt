package dev.seldaria.jellyfin.repository

import dev.seldaria.jellyfin.models.CollectionType
import dev.seldaria.jellyfin.models.FindroidCollection
import dev.seldaria.jellyfin.models.FindroidItem
import java.util.UUID

/**
 * Where the app's screens get items from: the server (JellyfinRepositoryImpl) or what is kept for
 * offline use (JellyfinRepositoryOfflineImpl).
 */
interface JellyfinRepository {
    suspend fun getItem(itemId: UUID): FindroidItem?

    /** The items of a library of this type (its movies, shows or collections), or those of a collection when type is null. */
    suspend fun getItems(parentId: UUID, type: CollectionType? = null): List<FindroidItem>

    /** What the user has started and not finished. */
    suspend fun getResumeItems(): List<FindroidItem>

    /** The newest items of a library. */
    suspend fun getLatestItems(parentId: UUID): List<FindroidItem>

    /** The user's libraries. */
    suspend fun getUserViews(): List<FindroidCollection>

    suspend fun getFavoriteItems(): List<FindroidItem>

    /** The movies, shows, episodes and collections whose name holds the query. */
    suspend fun search(query: String): List<FindroidItem>

    /** The movies and episodes of the current server downloaded for offline use, the database's. */
    suspend fun getDownloads(): List<FindroidItem>
}
