/*
 * Defines the app's item model and builds it from the server's BaseItemDto. FindroidItem is the
 * shared view the screens use, and movies, shows, seasons, episodes and folders implement it;
 * trailer, overview and people default to nothing. toFindroidItem reads the DTO's nullable fields
 * once with fallback values, picks the concrete type by the DTO's kind, and returns null for any
 * other kind. Image addresses are built through JellyfinApi, so an item carries ready addresses
 * rather than tags.
 */
package dev.seldaria.jellyfin.models

import dev.seldaria.jellyfin.api.JellyfinApi
import java.util.UUID
import org.jellyfin.sdk.api.operations.ImageApi
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemKind
import org.jellyfin.sdk.model.api.ImageType

/**
 * An item of the media library as the item screens show it: its name, the user's played and favorite
 * state and position, and what can be done with it.
 */
interface FindroidItem {
    /**
     * ItemViewModel passes this id back to setPlayed and setFavorite.
     */
    val id: UUID
    val name: String
    /**
     * togglePlayed sends the negation of this value, so an item loaded with false asks the server
     * for true.
     */
    val played: Boolean
    /**
     * toggleFavorite sends the negation of this value, in the same way as played.
     */
    val favorite: Boolean
    val canPlay: Boolean
    val canDownload: Boolean
    /**
     * This is 0 when the server reported no user data.
     */
    val playbackPositionTicks: Long
    /**
     * This is 0 when the server gave no runtime, and it is always 0 for folders.
     */
    val runtimeTicks: Long
    val images: FindroidImages

    /** The address of the item's trailer, where it has one. */
    val trailer: String?
        get() = null

    /**
     * Defaults to empty. Only movies, shows and episodes take the value from the server.
     */
    val overview: String
        get() = ""

    /** The people credited on the item: its cast and crew. */
    val people: List<FindroidItemPerson>
        get() = emptyList()
}

/**
 * An episode of a show, in its season.
 */
data class FindroidEpisode(
    override val id: UUID,
    override val name: String,
    val seriesId: UUID,
    val seriesName: String,
    val seasonId: UUID,
    val indexNumber: Int,
    val parentIndexNumber: Int,
    override val played: Boolean,
    override val favorite: Boolean,
    override val canPlay: Boolean,
    override val canDownload: Boolean,
    override val playbackPositionTicks: Long,
    override val runtimeTicks: Long,
    override val images: FindroidImages = FindroidImages(),
    override val overview: String = "",
    override val people: List<FindroidItemPerson> = emptyList(),
    /** The versions of the episode that can be played. */
    val sources: List<FindroidSource> = emptyList(),
) : FindroidItem

/** Addresses of an item's images; null where it has none. */
data class FindroidImages(
    val primary: String? = null,
)

/**
 * Only movies carry a trailer; toFindroidItem takes the address of the first remote trailer, or
 * null when there is none.
 */
data class FindroidMovie(
    override val id: UUID,
    override val name: String,
    override val played: Boolean,
    override val favorite: Boolean,
    override val canPlay: Boolean,
    override val canDownload: Boolean,
    override val playbackPositionTicks: Long,
    override val runtimeTicks: Long,
    override val images: FindroidImages = FindroidImages(),
    override val overview: String = "",
    override val people: List<FindroidItemPerson> = emptyList(),
    /** The versions of the movie that can be played. */
    val sources: List<FindroidSource> = emptyList(),
    override val trailer: String? = null,
) : FindroidItem

/**
 * A show has no sources. ShowViewModel finds what to play through its seasons.
 */
data class FindroidShow(
    override val id: UUID,
    override val name: String,
    override val played: Boolean,
    override val favorite: Boolean,
    override val canPlay: Boolean,
    override val canDownload: Boolean,
    override val playbackPositionTicks: Long,
    override val runtimeTicks: Long,
    override val images: FindroidImages = FindroidImages(),
    override val overview: String = "",
    override val people: List<FindroidItemPerson> = emptyList(),
) : FindroidItem

/** A season of a show. */
data class FindroidSeason(
    override val id: UUID,
    override val name: String,
    val seriesId: UUID,
    val seriesName: String,
    val indexNumber: Int,
    override val played: Boolean,
    override val favorite: Boolean,
    override val canPlay: Boolean,
    override val canDownload: Boolean,
    override val playbackPositionTicks: Long,
    override val runtimeTicks: Long,
    override val images: FindroidImages = FindroidImages(),
) : FindroidItem

/** A folder of items: one of the user's libraries, or a collection (box set) of movies and shows. */
data class FindroidCollection(
    override val id: UUID,
    override val name: String,
    val type: CollectionType,
    override val played: Boolean,
    override val favorite: Boolean,
    override val images: FindroidImages = FindroidImages(),
) : FindroidItem {
    /**
     * Folders always report that they cannot be played or downloaded, whatever the server says.
     */
    override val canPlay get() = false
    override val canDownload get() = false
    /**
     * With no position or runtime, a folder never shows progress.
     */
    override val playbackPositionTicks get() = 0L
    override val runtimeTicks get() = 0L
}

/** The item as the app shows it, or null for a kind of item the app does not show. */
fun BaseItemDto.toFindroidItem(jellyfinApi: JellyfinApi): FindroidItem? {
    // Missing user data, or a null field inside it, reads as not played, not favorite and position
    // 0.
    val played = userData?.played == true
    val favorite = userData?.isFavorite == true
    val position = userData?.playbackPositionTicks ?: 0L
    val runtime = runTimeTicks ?: 0L
    // Only an explicit true allows download; null counts as false.
    val download = canDownload == true
    // The address is built only when the DTO has a primary image tag, and otherwise primary stays
    // null.
    val images = FindroidImages(primary = imageTags?.get(ImageType.PRIMARY)?.let { jellyfinApi.primaryImage(id, it) })
    val text = overview.orEmpty()
    // Credits and sources are mapped for every kind, although only some constructors take them.
    val credits = people.orEmpty().map { it.toFindroidItemPerson(jellyfinApi) }
    val versions = mediaSources.orEmpty().map { it.toFindroidSource(jellyfinApi) }
    // Every playable kind gets canPlay true. A kind outside these cases, such as a person, gives
    // null.
    return when (type) {
        BaseItemKind.MOVIE -> FindroidMovie(
            id, name.orEmpty(), played, favorite, true, download, position, runtime, images,
            text, credits, versions, remoteTrailers?.firstOrNull()?.url,
        )
        // A show takes credits but no sources.
        BaseItemKind.SERIES -> FindroidShow(id, name.orEmpty(), played, favorite, true, download, position, runtime, images, text, credits)
        // A season without a series id throws NullPointerException here. A missing index becomes
        // 0.
        BaseItemKind.SEASON -> FindroidSeason(
            id, name.orEmpty(), seriesId!!, seriesName.orEmpty(), indexNumber ?: 0,
            played, favorite, true, download, position, runtime, images,
        )
        // Both seriesId and seasonId must be present or this throws NullPointerException. Missing
        // index numbers become 0.
        BaseItemKind.EPISODE -> FindroidEpisode(
            id, name.orEmpty(), seriesId!!, seriesName.orEmpty(), seasonId!!, indexNumber ?: 0, parentIndexNumber ?: 0,
            played, favorite, true, download, position, runtime, images, text, credits, versions,
        )
        // Box sets, library folders and user views all become FindroidCollection, with their type
        // mapped from the SDK's collection type.
        BaseItemKind.BOX_SET, BaseItemKind.COLLECTION_FOLDER, BaseItemKind.USER_VIEW -> FindroidCollection(
            id, name.orEmpty(), collectionType.toCollectionType(), played, favorite, images,
        )
        else -> null
    }
}

/** The address of the item's primary image with this tag. */
fun JellyfinApi.primaryImage(itemId: UUID, tag: String): String = ImageApi(api).getItemImageUrl(itemId, ImageType.PRIMARY, tag = tag)

/**
 * Maps the three kinds the app knows. A null type, or any other SDK value, becomes MIXED.
 */
private fun org.jellyfin.sdk.model.api.CollectionType?.toCollectionType() = when (this) {
    org.jellyfin.sdk.model.api.CollectionType.MOVIES -> CollectionType.MOVIES
    org.jellyfin.sdk.model.api.CollectionType.TVSHOWS -> CollectionType.TVSHOWS
    org.jellyfin.sdk.model.api.CollectionType.BOXSETS -> CollectionType.BOXSETS
    else -> CollectionType.MIXED
}
