/*
 * Turns the SDK's person records into the app's person models. Missing names, roles and overviews
 * become empty strings, and a primary image address is built only where the server gave an image
 * tag.
 */
package dev.seldaria.jellyfin.models

import dev.seldaria.jellyfin.api.JellyfinApi
import java.util.UUID
import org.jellyfin.sdk.model.api.BaseItemDto
import org.jellyfin.sdk.model.api.BaseItemPerson
import org.jellyfin.sdk.model.api.ImageType
import org.jellyfin.sdk.model.api.PersonKind

/** Someone credited on an item: their part in it (an actor's role, or director, writer...) and their picture. */
data class FindroidItemPerson(
    val id: UUID,
    val name: String,
    val role: String,
    val type: PersonKind,
    val image: String?,
)

/**
 * Without a primary image tag the image is null. With one, JellyfinApi.primaryImage builds the
 * address from the person's id and that tag.
 */
fun BaseItemPerson.toFindroidItemPerson(jellyfinApi: JellyfinApi) =
    FindroidItemPerson(id, name.orEmpty(), role.orEmpty(), type, primaryImageTag?.let { jellyfinApi.primaryImage(id, it) })

/** A person as their own screen shows them. */
data class FindroidPerson(
    val id: UUID,
    val name: String,
    val overview: String,
    val images: FindroidImages,
)

/**
 * Only the primary image is filled. It stays null where imageTags is null or has no PRIMARY entry.
 */
fun BaseItemDto.toFindroidPerson(jellyfinApi: JellyfinApi) = FindroidPerson(
    id,
    name.orEmpty(),
    overview.orEmpty(),
    FindroidImages(primary = imageTags?.get(ImageType.PRIMARY)?.let { jellyfinApi.primaryImage(id, it) }),
)
