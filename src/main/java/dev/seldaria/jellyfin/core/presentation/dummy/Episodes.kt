package dev.seldaria.jellyfin.core.presentation.dummy

import dev.seldaria.jellyfin.models.FindroidEpisode
import java.util.UUID

/** An episode for previews, watched part of the way. */
val dummyEpisode = FindroidEpisode(
    id = UUID.fromString("3c4d5e6f-0000-4000-8000-000000000003"),
    name = "The Lighthouse",
    seriesId = UUID.fromString("3c4d5e6f-0000-4000-8000-000000000001"),
    seriesName = "Northern Coast",
    seasonId = UUID.fromString("3c4d5e6f-0000-4000-8000-000000000002"),
    indexNumber = 1,
    parentIndexNumber = 1,
    played = false,
    favorite = false,
    canPlay = true,
    canDownload = true,
    playbackPositionTicks = 9_000_000_000L,
    runtimeTicks = 27_000_000_000L,
)
