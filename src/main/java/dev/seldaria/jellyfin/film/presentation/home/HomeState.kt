package dev.seldaria.jellyfin.film.presentation.home

import dev.seldaria.jellyfin.models.FindroidItem

/** The home screen's sections, or the error of the load that failed. */
data class HomeState(
    val sections: List<HomeSection> = emptyList(),
    val error: String? = null,
)

/** A row of the home screen: what the user is watching (no library), or the newest items of a library. */
data class HomeSection(
    val libraryName: String?,
    val items: List<FindroidItem>,
)
