/*
 * Calls four GET endpoints of the item API through the shared ApiClient and turns each JSON reply
 * into a typed ApiSuccess. Every method runs the same steps in order: build the path and query
 * maps, send the request, derive a logger name from the ResponseDecoding class, decode the body as
 * UTF-8 JSON with the module in JsonHolder, then pack the data with the reply's status and
 * headers. Only a SerializationException from decoding is caught, logged and rethrown through
 * Failures.logAndWrap. Query keys the caller cannot set are still put with null values, and
 * ApiClient decides how those are encoded.
 */
package unnamed

import kotlin.reflect.typeOf
import kotlinx.serialization.SerializationException
import kotlinx.serialization.serializer

/**
 * The only state is apiClient, and every call shares it. The suppressed unchecked casts follow
 * decodeFromString: its serializer is found by runtime type, so it yields Any? and must be cast to
 * the declared result.
 */
@Suppress("UNCHECKED_CAST", "unused")
class ItemsApi(private val apiClient: ApiClient) : Api {
    /**
     * Gets an item from the library.
     *
     */
    public suspend fun getItem(itemId: java.util.UUID, userId: java.util.UUID): ApiSuccess<org.jellyfin.sdk.model.api.BaseItemDto> {
        // itemId goes into pathParameters under the same key as the {itemId} placeholder in the
        // url template, while userId travels as a query parameter; each map is sized for its
        // single entry.
        val _response: RawResponse = apiClient.request(
            method = HttpMethod.GET,
            url = "/Items/{itemId}",
            pathParameters = buildMap<String, Any?>(1) {
                put("itemId", itemId)
            },
            queryParameters = buildMap<String, Any?>(1) {
                put("userId", userId)
            },
            requestBody = null
        )
        // Logger named after the decoding class, cut at the first known name suffix
        var loggerName = ClassNames.nameOf(ResponseDecoding::class.java)
        // Trims the class name at the first listed suffix found in it, keeping only the text
        // before that suffix. List order, not position in the name, decides which suffix wins, and
        // the break allows at most one cut. For example, if a name were AbcXyzQ and the list held
        // Q then Xyz, the result would be AbcXyz. With no match the full name is kept.
        for (suffix in LoggerNameSuffixes.all) {
            val index = loggerName.indexOf(suffix)
            if (index != -1) {
                loggerName = loggerName.substring(0, index)
                break
            }
        }
        // The logger is fetched on every call before decoding, even though only the failure branch
        // uses it.
        val logger = LoggerFactories.current.logger(loggerName)
        // The status is not looked at in this method: the body alone decides success, and it is
        // read as UTF-8 whatever charset the headers name. An empty or non-matching body throws
        // SerializationException, which is caught below.
        val data = try {
            JsonHolder.json.decodeFromString(
                deserializer = JsonHolder.json.serializersModule.serializer(typeOf<org.jellyfin.sdk.model.api.BaseItemDto>()),
                string = _response.body.toString(Charsets.UTF_8)
            ) as org.jellyfin.sdk.model.api.BaseItemDto
        } catch (err: SerializationException) {
            // logAndWrap receives the logger, the cause, FailureMessages.deserializationFailed, a
            // literal message and the cause again; the throwable it returns is what gets thrown.
            throw Failures.logAndWrap(logger, err, FailureMessages.deserializationFailed, "Deserialization failed", err)
        }
        // Status and headers are copied from the raw response, so callers can read them next to
        // the decoded item.
        return ApiSuccess(
            data = data,
            status = _response.status,
            headers = _response.headers
        )
    }

    /**
     * Gets items based on a query.
     *
     */
    public suspend fun getItems(
        userId: java.util.UUID,
        locationTypes: Collection<org.jellyfin.sdk.model.api.LocationType> = listOf(),
        excludeLocationTypes: Collection<org.jellyfin.sdk.model.api.LocationType> = listOf(),
        excludeItemIds: Collection<java.util.UUID> = listOf(),
        startIndex: Int? = null,
        limit: Int? = null,
        recursive: Boolean? = null,
        searchTerm: kotlin.String? = null,
        sortOrder: Collection<org.jellyfin.sdk.model.api.SortOrder> = listOf(),
        parentId: java.util.UUID? = null,
        fields: Collection<org.jellyfin.sdk.model.api.ItemFields> = listOf(),
        excludeItemTypes: Collection<org.jellyfin.sdk.model.api.BaseItemKind> = listOf(),
        includeItemTypes: Collection<org.jellyfin.sdk.model.api.BaseItemKind> = listOf(),
        filters: Collection<org.jellyfin.sdk.model.api.ItemFilter> = listOf(),
        mediaTypes: Collection<org.jellyfin.sdk.model.api.MediaType> = listOf(),
        imageTypes: Collection<org.jellyfin.sdk.model.api.ImageType> = listOf(),
        sortBy: Collection<org.jellyfin.sdk.model.api.ItemSortBy> = listOf(),
        genres: Collection<kotlin.String> = listOf(),
        officialRatings: Collection<kotlin.String> = listOf(),
        tags: Collection<kotlin.String> = listOf(),
        years: Collection<kotlin.Int> = listOf(),
        enableImageTypes: Collection<org.jellyfin.sdk.model.api.ImageType> = listOf(),
        personIds: Collection<java.util.UUID> = listOf(),
        personTypes: Collection<kotlin.String> = listOf(),
        studios: Collection<kotlin.String> = listOf(),
        artists: Collection<kotlin.String> = listOf(),
        excludeArtistIds: Collection<java.util.UUID> = listOf(),
        artistIds: Collection<java.util.UUID> = listOf(),
        albumArtistIds: Collection<java.util.UUID> = listOf(),
        contributingArtistIds: Collection<java.util.UUID> = listOf(),
        albums: Collection<kotlin.String> = listOf(),
        albumIds: Collection<java.util.UUID> = listOf(),
        ids: Collection<java.util.UUID> = listOf(),
        videoTypes: Collection<org.jellyfin.sdk.model.api.VideoType> = listOf(),
        seriesStatus: Collection<org.jellyfin.sdk.model.api.SeriesStatus> = listOf(),
        studioIds: Collection<java.util.UUID> = listOf(),
        genreIds: Collection<java.util.UUID> = listOf(),
        audioLanguages: Collection<kotlin.String> = listOf(),
        subtitleLanguages: Collection<kotlin.String> = listOf(),
        enableTotalRecordCount: Boolean? = true,
        enableImages: Boolean? = true
    ): ApiSuccess<org.jellyfin.sdk.model.api.BaseItemDtoQueryResult> {
        // Of the 88 query keys, 41 come from parameters and 47 are always null, so filters such as
        // isFavorite, isPlayed or minWidth cannot be set through this method. The capacity 88
        // matches the entry count, and buildMap keeps insertion order, so any ordered encoding of
        // the query follows the list below.
        val _response: RawResponse = apiClient.request(
            method = HttpMethod.GET,
            url = "/Items",
            pathParameters = emptyMap(),
            queryParameters = buildMap<String, Any?>(88) {
                put("userId", userId)
                put("maxOfficialRating", null)
                put("hasThemeSong", null)
                put("hasThemeVideo", null)
                put("hasSubtitles", null)
                put("hasSpecialFeature", null)
                put("hasTrailer", null)
                put("adjacentTo", null)
                put("indexNumber", null)
                put("parentIndexNumber", null)
                put("hasParentalRating", null)
                put("isHd", null)
                put("is4K", null)
                // Collection parameters default to empty lists rather than null, so these keys
                // always hold a collection even when the caller skips them; ApiClient decides
                // whether an empty one is sent.
                put("locationTypes", locationTypes)
                put("excludeLocationTypes", excludeLocationTypes)
                put("isMissing", null)
                put("isUnaired", null)
                put("minCommunityRating", null)
                put("minCriticRating", null)
                put("minPremiereDate", null)
                put("minDateLastSaved", null)
                put("minDateLastSavedForUser", null)
                put("maxPremiereDate", null)
                put("hasOverview", null)
                put("hasImdbId", null)
                put("hasTmdbId", null)
                put("hasTvdbId", null)
                put("isMovie", null)
                put("isSeries", null)
                put("isNews", null)
                put("isKids", null)
                put("isSports", null)
                put("excludeItemIds", excludeItemIds)
                // startIndex and limit pass through unchecked: null, zero and negative values
                // reach the request as given.
                put("startIndex", startIndex)
                put("limit", limit)
                put("recursive", recursive)
                put("searchTerm", searchTerm)
                put("sortOrder", sortOrder)
                put("parentId", parentId)
                put("fields", fields)
                put("excludeItemTypes", excludeItemTypes)
                put("includeItemTypes", includeItemTypes)
                put("filters", filters)
                put("isFavorite", null)
                put("mediaTypes", mediaTypes)
                put("imageTypes", imageTypes)
                put("sortBy", sortBy)
                put("isPlayed", null)
                put("genres", genres)
                put("officialRatings", officialRatings)
                put("tags", tags)
                put("years", years)
                put("enableUserData", null)
                put("imageTypeLimit", null)
                put("enableImageTypes", enableImageTypes)
                put("person", null)
                put("personIds", personIds)
                put("personTypes", personTypes)
                put("studios", studios)
                put("artists", artists)
                put("excludeArtistIds", excludeArtistIds)
                put("artistIds", artistIds)
                put("albumArtistIds", albumArtistIds)
                put("contributingArtistIds", contributingArtistIds)
                put("albums", albums)
                put("albumIds", albumIds)
                put("ids", ids)
                put("videoTypes", videoTypes)
                put("minOfficialRating", null)
                put("isLocked", null)
                put("isPlaceHolder", null)
                put("hasOfficialRating", null)
                put("collapseBoxSetItems", null)
                put("minWidth", null)
                put("minHeight", null)
                put("maxWidth", null)
                put("maxHeight", null)
                put("is3D", null)
                put("seriesStatus", seriesStatus)
                put("nameStartsWithOrGreater", null)
                put("nameStartsWith", null)
                put("nameLessThan", null)
                put("studioIds", studioIds)
                put("genreIds", genreIds)
                put("audioLanguages", audioLanguages)
                put("subtitleLanguages", subtitleLanguages)
                // These two default to true rather than null, so unlike recursive or the fixed
                // keys they carry a value whenever the caller omits them; passing null puts null
                // like the other optional keys.
                put("enableTotalRecordCount", enableTotalRecordCount)
                put("enableImages", enableImages)
            },
            requestBody = null
        )
        // Logger named after the decoding class, cut at the first known name suffix
        var loggerName = ClassNames.nameOf(ResponseDecoding::class.java)
        // Every method starts from ResponseDecoding, so this trimmed name is the same across all
        // four and does not depend on the request.
        for (suffix in LoggerNameSuffixes.all) {
            val index = loggerName.indexOf(suffix)
            if (index != -1) {
                loggerName = loggerName.substring(0, index)
                break
            }
        }
        val logger = LoggerFactories.current.logger(loggerName)
        // The serializer lookup sits inside the try, so a type with no registered serializer also
        // surfaces as a SerializationException and takes the same wrapping path.
        val data = try {
            JsonHolder.json.decodeFromString(
                deserializer = JsonHolder.json.serializersModule.serializer(typeOf<org.jellyfin.sdk.model.api.BaseItemDtoQueryResult>()),
                string = _response.body.toString(Charsets.UTF_8)
            ) as org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
        } catch (err: SerializationException) {
            // Only SerializationException is caught; a ClassCastException from the cast above
            // would pass out unwrapped.
            throw Failures.logAndWrap(logger, err, FailureMessages.deserializationFailed, "Deserialization failed", err)
        }
        // No range check on the status happens in this method before success is returned.
        return ApiSuccess(
            data = data,
            status = _response.status,
            headers = _response.headers
        )
    }

    /**
     * Get latest media.
     *
     */
    public suspend fun getLatestItems(
        userId: java.util.UUID,
        parentId: java.util.UUID?,
        fields: Collection<org.jellyfin.sdk.model.api.ItemFields>,
        includeItemTypes: Collection<org.jellyfin.sdk.model.api.BaseItemKind>,
        enableImageTypes: Collection<org.jellyfin.sdk.model.api.ImageType>,
        limit: Int?,
        groupItems: Boolean?
    ): ApiSuccess<kotlin.collections.List<org.jellyfin.sdk.model.api.BaseItemDto>> {
        // Every parameter is required here, though parentId, limit and groupItems accept null, and
        // isPlayed, enableImages, imageTypeLimit and enableUserData are always null. The 11
        // entries match the capacity hint, and empty collections for fields, includeItemTypes or
        // enableImageTypes are put as they are.
        val _response: RawResponse = apiClient.request(
            method = HttpMethod.GET,
            url = "/Items/Latest",
            pathParameters = emptyMap(),
            queryParameters = buildMap<String, Any?>(11) {
                put("userId", userId)
                put("parentId", parentId)
                put("fields", fields)
                put("includeItemTypes", includeItemTypes)
                put("isPlayed", null)
                put("enableImages", null)
                put("imageTypeLimit", null)
                put("enableImageTypes", enableImageTypes)
                put("enableUserData", null)
                put("limit", limit)
                put("groupItems", groupItems)
            },
            requestBody = null
        )
        // Logger named after the decoding class, cut at the first known name suffix
        var loggerName = ClassNames.nameOf(ResponseDecoding::class.java)
        // This is the same trim as in the other methods, and it stops at the first matching
        // suffix.
        for (suffix in LoggerNameSuffixes.all) {
            val index = loggerName.indexOf(suffix)
            if (index != -1) {
                loggerName = loggerName.substring(0, index)
                break
            }
        }
        val logger = LoggerFactories.current.logger(loggerName)
        val data = try {
            // The top-level JSON must be an array; each element is decoded as a BaseItemDto, and
            // an empty array gives an empty list. The cast to List is unchecked and relies on the
            // serializer built from the same type.
            JsonHolder.json.decodeFromString(
                deserializer = JsonHolder.json.serializersModule.serializer(typeOf<kotlin.collections.List<org.jellyfin.sdk.model.api.BaseItemDto>>()),
                string = _response.body.toString(Charsets.UTF_8)
            ) as kotlin.collections.List<org.jellyfin.sdk.model.api.BaseItemDto>
        } catch (err: SerializationException) {
            throw Failures.logAndWrap(logger, err, FailureMessages.deserializationFailed, "Deserialization failed", err)
        }
        // Here data is a plain list, not a query result wrapper, so no total count comes back with
        // it.
        return ApiSuccess(
            data = data,
            status = _response.status,
            headers = _response.headers
        )
    }

    /**
     * Gets items based on a query.
     *
     */
    public suspend fun getResumeItems(
        userId: java.util.UUID,
        limit: Int?,
        fields: Collection<org.jellyfin.sdk.model.api.ItemFields>,
        mediaTypes: Collection<org.jellyfin.sdk.model.api.MediaType>,
        enableImageTypes: Collection<org.jellyfin.sdk.model.api.ImageType>,
        excludeItemTypes: Collection<org.jellyfin.sdk.model.api.BaseItemKind>,
        includeItemTypes: Collection<org.jellyfin.sdk.model.api.BaseItemKind>,
        enableTotalRecordCount: Boolean?,
        enableImages: Boolean?,
        excludeActiveSessions: Boolean?
    ): ApiSuccess<org.jellyfin.sdk.model.api.BaseItemDtoQueryResult> {
        // This endpoint sits under /UserItems rather than /Items. startIndex, searchTerm,
        // parentId, enableUserData and imageTypeLimit are always null, so callers can bound the
        // result only through limit. The other ten keys come from parameters, all required, of
        // which limit and the three flags accept null.
        val _response: RawResponse = apiClient.request(
            method = HttpMethod.GET,
            url = "/UserItems/Resume",
            pathParameters = emptyMap(),
            queryParameters = buildMap<String, Any?>(15) {
                put("userId", userId)
                put("startIndex", null)
                put("limit", limit)
                put("searchTerm", null)
                put("parentId", null)
                put("fields", fields)
                put("mediaTypes", mediaTypes)
                put("enableUserData", null)
                put("imageTypeLimit", null)
                put("enableImageTypes", enableImageTypes)
                put("excludeItemTypes", excludeItemTypes)
                put("includeItemTypes", includeItemTypes)
                put("enableTotalRecordCount", enableTotalRecordCount)
                put("enableImages", enableImages)
                put("excludeActiveSessions", excludeActiveSessions)
            },
            requestBody = null
        )
        // Logger named after the decoding class, cut at the first known name suffix
        var loggerName = ClassNames.nameOf(ResponseDecoding::class.java)
        for (suffix in LoggerNameSuffixes.all) {
            val index = loggerName.indexOf(suffix)
            if (index != -1) {
                loggerName = loggerName.substring(0, index)
                break
            }
        }
        val logger = LoggerFactories.current.logger(loggerName)
        // Decodes into the same BaseItemDtoQueryResult type as getItems, so callers read both
        // results the same way.
        val data = try {
            JsonHolder.json.decodeFromString(
                deserializer = JsonHolder.json.serializersModule.serializer(typeOf<org.jellyfin.sdk.model.api.BaseItemDtoQueryResult>()),
                string = _response.body.toString(Charsets.UTF_8)
            ) as org.jellyfin.sdk.model.api.BaseItemDtoQueryResult
        } catch (err: SerializationException) {
            // A failure here returns no partial ApiSuccess; the caller gets either the whole
            // result or the thrown exception.
            throw Failures.logAndWrap(logger, err, FailureMessages.deserializationFailed, "Deserialization failed", err)
        }
        return ApiSuccess(
            data = data,
            status = _response.status,
            headers = _response.headers
        )

    }
}
