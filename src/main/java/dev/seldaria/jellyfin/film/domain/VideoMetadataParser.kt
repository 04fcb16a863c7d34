package dev.seldaria.jellyfin.film.domain

/** Reads an item's video metadata for its screens. */
class VideoMetadataParser
