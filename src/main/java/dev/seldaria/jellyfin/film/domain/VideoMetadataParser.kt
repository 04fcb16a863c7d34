/*
 * parse splits a source's streams by type, keeping their order within each type, and turns each
 * stream into one line of its non-blank parts joined by spaces. Streams of any other type appear
 * in no list.
 */
package dev.seldaria.jellyfin.film.domain

import dev.seldaria.jellyfin.models.FindroidMediaStream
import dev.seldaria.jellyfin.models.FindroidSource
import java.util.Locale
import org.jellyfin.sdk.model.api.MediaStreamType

/** What an item's screen says of its video, audio and subtitle tracks, one line a track. */
data class VideoMetadata(
    val video: List<String>,
    val audio: List<String>,
    val subtitles: List<String>,
)

/** Reads an item's video metadata for its screens. */
class VideoMetadataParser {
    fun parse(source: FindroidSource): VideoMetadata {
        // Missing parts drop out without leaving double spaces. For example, height 1080, codec
        // hevc and no range type give 1080p HEVC, and eng, aac and 5.1 give eng AAC 5.1.
        fun lines(type: MediaStreamType, line: (FindroidMediaStream) -> List<String?>) =
            source.mediaStreams.filter { it.type == type }.map { stream ->
                line(stream).filterNot { it.isNullOrBlank() }.joinToString(" ")
            }
        return VideoMetadata(
            video = lines(MediaStreamType.VIDEO) { listOf(resolution(it.height), codec(it), it.videoRangeType) },
            audio = lines(MediaStreamType.AUDIO) { listOf(it.language, codec(it), it.channelLayout) },
            subtitles = lines(MediaStreamType.SUBTITLE) { listOf(it.language, codec(it)) },
        )
    }

    /**
     * Locale.ROOT keeps the uppercasing the same on every device; under a Turkish locale, an i
     * would otherwise become a dotted capital.
     */
    private fun codec(stream: FindroidMediaStream) = stream.codec.uppercase(Locale.ROOT)

    /** The usual name of a picture's height: 4K, 1080p, 720p, or SD below that. */
    private fun resolution(height: Int?) = when {
        // Checked from the top with inclusive bounds: 2160 gives 4K, 1440 gives 1080p, 1079 gives
        // 720p and 576 gives SD. A null height yields null, which the line then skips.
        height == null -> null
        height >= 2160 -> "4K"
        height >= 1080 -> "1080p"
        height >= 720 -> "720p"
        else -> "SD"
    }
}
