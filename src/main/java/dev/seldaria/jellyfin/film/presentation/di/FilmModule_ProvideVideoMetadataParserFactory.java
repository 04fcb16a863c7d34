/*
 * Supplies a VideoMetadataParser. Each call to the static method builds a new one, and the private
 * constructor keeps the holder itself from being made.
 */
package dev.seldaria.jellyfin.film.presentation.di;

import dev.seldaria.jellyfin.film.domain.VideoMetadataParser;

public final class FilmModule_ProvideVideoMetadataParserFactory {
    private FilmModule_ProvideVideoMetadataParserFactory() {
    }

    public static VideoMetadataParser provideVideoMetadataParser() {
        return new VideoMetadataParser();
    }
}
