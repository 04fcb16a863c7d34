/*
 * The three flags sort DownloadManager's status codes into in progress, finished and failed. The
 * default status 0 matches none of them, so a fresh state counts as neither downloading nor
 * downloaded. Only status drives the flags; progress and errorText are there to be shown.
 */
package dev.seldaria.jellyfin.core.presentation.downloader

import android.app.DownloadManager

/**
 * An item's download as its screen shows it: DownloadManager's status (0 before it started), the
 * progress from 0 to 1, and what went wrong if it failed.
 */
data class DownloaderState(
    val status: Int = 0,
    val progress: Float = 0f,
    val errorText: String? = null,
) {
    /** The form compiled callers use for default arguments: a set bit of mask takes that parameter's default. */
    @Suppress("UNUSED_PARAMETER")
    constructor(status: Int, progress: Float, errorText: String?, mask: Int, marker: Nothing?) : this(
        if (mask and 1 != 0) 0 else status,
        if (mask and 2 != 0) 0f else progress,
        if (mask and 4 != 0) null else errorText,
    )

    /**
     * Pending and paused count as downloading, so DownloaderViewModel keeps polling through them.
     */
    val isDownloading: Boolean
        get() = status == DownloadManager.STATUS_PENDING || status == DownloadManager.STATUS_RUNNING || status == DownloadManager.STATUS_PAUSED

    val isDownloaded: Boolean
        get() = status == DownloadManager.STATUS_SUCCESSFUL

    val isFailed: Boolean
        get() = status == DownloadManager.STATUS_FAILED
}
