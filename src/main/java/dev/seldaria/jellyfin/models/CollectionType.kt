package dev.seldaria.jellyfin.models

/**
 * The kind of items a media library holds; a library without a single kind is MIXED.
 */
enum class CollectionType { MOVIES, TVSHOWS, BOXSETS, MIXED }
