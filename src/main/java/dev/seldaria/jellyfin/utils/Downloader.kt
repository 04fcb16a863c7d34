/*
 * Keeps an item's offline copy in step across three places: the server database's rows, files
 * under the chosen storage, and downloads held by the system download manager. downloadItem writes
 * the rows and records each download id beside the path that download fills, so getProgress and
 * deleteItem can reach the download again from the rows alone. PARTIAL_SUFFIX on a path is the
 * state shared with the receiver. While the suffix is there, getProgress asks the download
 * manager; once it is gone, the file counts as done. deleteItem walks the same rows back, and
 * trickplayFolder strips the suffix so the tile folder is found either way.
 */
package dev.seldaria.jellyfin.utils

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderState
import dev.seldaria.jellyfin.database.ServerDatabaseDao
import dev.seldaria.jellyfin.models.FindroidEpisode
import dev.seldaria.jellyfin.models.FindroidEpisodeDto
import dev.seldaria.jellyfin.models.FindroidItem
import dev.seldaria.jellyfin.models.FindroidMediaStreamDto
import dev.seldaria.jellyfin.models.FindroidMovie
import dev.seldaria.jellyfin.models.FindroidMovieDto
import dev.seldaria.jellyfin.models.FindroidSeasonDto
import dev.seldaria.jellyfin.models.FindroidSegmentDto
import dev.seldaria.jellyfin.models.FindroidShowDto
import dev.seldaria.jellyfin.models.FindroidSourceDto
import dev.seldaria.jellyfin.models.FindroidSourceType
import dev.seldaria.jellyfin.models.FindroidUserDataDto
import dev.seldaria.jellyfin.repository.JellyfinRepository
import dev.seldaria.jellyfin.settings.domain.AppPreferences
import dev.seldaria.jellyfin.work.ImagesDownloaderWorker
import java.io.File
import java.util.UUID
import unnamed.WorkManager

/**
 * Downloads items for offline use: it stores a movie or an episode (with its show and season), the
 * user's data of them, its first source with that source's tracks and trickplay information, and its
 * segments in the database, keeps the source's trickplay tile images beside its file, has the
 * system's download manager fetch the source's file and its external tracks, and
 * ImagesDownloaderWorker store the images. DownloadReceiver records each finished file. The rows'
 * paths carry PARTIAL_SUFFIX until then.
 */
class Downloader(
    private val context: Application,
    private val database: ServerDatabaseDao,
    private val jellyfinRepository: JellyfinRepository,
    private val appPreferences: AppPreferences,
    private val workManager: WorkManager,
) {
    /**
     * Looked up once from the application context; every enqueue, remove and progress query of
     * this class goes through this one instance.
     */
    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /** Downloads the item to the storage at storageIndex (of the app's external files directories) for offline use. */
    suspend fun downloadItem(item: FindroidItem, storageIndex: Int) {
        // currentServer may be null; the rows are then written without a server, and the user-data
        // step below writes nothing.
        val serverId = appPreferences.currentServer
        // Only the first of the item's sources is downloaded, and its id is part of every file
        // name this method creates.
        val source = jellyfinRepository.getMediaSources(item.id).first()
        // getOrNull covers an index past the end, and the elvis covers a null entry for storage
        // that is not mounted; both fall back to internal files. For example, storageIndex 1 on a
        // device with one external directory gives filesDir/downloads.
        val folder = File(context.getExternalFilesDirs(null).getOrNull(storageIndex) ?: context.filesDir, "downloads")
        // Both lists start with the item itself; an episode adds its season and show below, so
        // their images and user data are stored too.
        val imageIds = mutableListOf(item.id)
        val userDataItems = mutableListOf(item)
        // Any other item type throws here, before a row, file or download exists.
        when (item) {
            is FindroidMovie -> database.insertMovie(
                FindroidMovieDto(item.id, serverId, item.name, null, item.overview, item.runtimeTicks, null, null, null, "", null, null, null),
            )
            is FindroidEpisode -> {
                // Fetched once and reused for the season's name and its user data; null leaves the
                // name empty and drops the season's user data.
                val season = jellyfinRepository.getItem(item.seasonId)
                val seasonName = season?.name.orEmpty()
                // The show and season rows carry only the fields the episode knows; the rest are
                // left blank or zero.
                database.insertShow(FindroidShowDto(item.seriesId, serverId, item.seriesName, null, "", 0L, null, null, "", null, null))
                database.insertSeason(FindroidSeasonDto(item.seasonId, item.seriesId, seasonName, item.seriesName, "", item.parentIndexNumber))
                database.insertEpisode(
                    FindroidEpisodeDto(
                        item.id, serverId, item.seasonId, item.seriesId, item.name, item.seriesName, item.overview, item.indexNumber, null,
                        item.parentIndexNumber, item.runtimeTicks, null, null, null,
                    ),
                )
                imageIds += listOf(item.seasonId, item.seriesId)
                // listOfNotNull drops a season or show the repository did not return.
                userDataItems += listOfNotNull(season, jellyfinRepository.getItem(item.seriesId))
            }
            else -> error("Only movies and episodes can be downloaded")
        }
        // The user comes from the stored server row; with no current server or no signed-in user,
        // no user data is written.
        serverId?.let { database.getServer(it)?.currentUserId }?.let { userId ->
            userDataItems.forEach { database.insertUserData(FindroidUserDataDto(userId, it.id, it.played, it.favorite, it.playbackPositionTicks, false)) }
        }
        // For item a and source b this is a.b.download inside the downloads folder; the suffix
        // stays until the finished file is recorded.
        val file = File(folder, "${item.id}.${source.id}$PARTIAL_SUFFIX")
        // The returned download id goes into the source row, which is how getProgress and
        // deleteItem reach the download later.
        val downloadId = enqueue(jellyfinRepository.getStreamUrl(item.id, source.id), file, item.name)
        // Typed LOCAL, the type getProgress looks for.
        database.insertSource(FindroidSourceDto(source.id, item.id, source.name, FindroidSourceType.LOCAL, file.path, downloadId))
        jellyfinRepository.getTrickplayInfo(item.id, source.id)?.let { info ->
            database.insertTrickplayInfo(info)
            // Thumbnails per tile image; the loop count rounds thumbnailCount divided by it up.
            // With 10 by 10 tiles and 250 thumbnails it fetches (250 + 99) / 100 = 3 tiles,
            // indexes 0 to 2.
            val perTile = info.tileWidth * info.tileHeight
            for (index in 0 until (info.thumbnailCount + perTile - 1) / perTile) {
                // A tile the repository does not return is skipped, so its index is absent from
                // the folder.
                jellyfinRepository.getTrickplayTile(item.id, info, index)?.let { tile ->
                    trickplayTileFile(file.path, index).apply { parentFile?.mkdirs() }.writeBytes(tile)
                }
            }
        }
        jellyfinRepository.getSegments(item.id).forEach { database.insertSegment(FindroidSegmentDto(item.id, it.type, it.startTicks, it.endTicks)) }
        // Stream ids are random, so the source's old stream rows are cleared first; a repeated
        // download would otherwise add a second set.
        database.deleteMediaStreamsBySourceId(source.id)
        for (stream in source.mediaStreams) {
            // A fresh id per stream also names its file, so two external tracks of one source
            // never share a path.
            val id = UUID.randomUUID()
            // Only an external stream with a path is fetched; the others travel inside the main
            // file and get an empty path and no download id.
            val address = stream.path?.takeIf { stream.isExternal }
            // For item a, source b and stream id c this is a.b.c.download.
            val streamFile = File(folder, "${item.id}.${source.id}.$id$PARTIAL_SUFFIX")
            database.insertMediaStream(
                FindroidMediaStreamDto(
                    id, source.id, stream.title, stream.displayTitle, stream.language, stream.type, stream.codec, stream.isExternal,
                    if (address == null) "" else streamFile.path, stream.channelLayout, stream.videoRangeType, stream.height, stream.width, null,
                    address?.let { enqueue(it, streamFile, item.name) },
                ),
            )
        }
        // One image work request per id: the item, and for an episode also its season and show.
        imageIds.forEach { id ->
            workManager.workManager.enqueue(
                OneTimeWorkRequestBuilder<ImagesDownloaderWorker>().setInputData(workDataOf(ImagesDownloaderWorker.KEY_ITEM_ID to id.toString())).build(),
            )
        }
    }

    /**
     * The title is what the system shows for the download, and the bytes land at the given file,
     * partial name included.
     */
    private fun enqueue(address: String, file: File, title: String): Long =
        downloadManager.enqueue(DownloadManager.Request(Uri.parse(address)).setTitle(title).setDestinationUri(Uri.fromFile(file)))

    /**
     * Stops the item's download or removes the downloaded item: its files, its rows and its stored
     * images; an episode's season and show go with their last episode.
     */
    suspend fun deleteItem(item: FindroidItem) {
        // Every source row of the item is removed, whatever its type.
        for (source in database.getSources(item.id)) {
            for (stream in database.getMediaStreamsBySourceId(source.id)) {
                // Each download is removed from the download manager before its file is deleted,
                // which stops one that is still running.
                stream.downloadId?.let { downloadManager.remove(it) }
                File(stream.path).delete()
            }
            source.downloadId?.let { downloadManager.remove(it) }
            File(source.path).delete()
            // trickplayFolder strips the partial suffix, so the tiles are found whether or not the
            // file had finished.
            trickplayFolder(source.path).deleteRecursively()
            // Rows go last because the paths and download ids above are read from them.
            database.deleteMediaStreamsBySourceId(source.id)
            database.deleteSource(source.id)
        }
        database.deleteUserData(item.id)
        ImagesDownloaderWorker.imagesFolder(context, item.id).deleteRecursively()
        when (item) {
            is FindroidMovie -> database.deleteMovie(item.id)
            is FindroidEpisode -> {
                // The episode row goes first so it is not counted in the checks below. For
                // example, deleting the last episode of a season removes the season, and also the
                // show when no other episode of it remains.
                database.deleteEpisode(item.id)
                if (database.getEpisodesBySeasonId(item.seasonId).isEmpty()) database.deleteSeason(item.seasonId)
                if (database.getEpisodesByShowId(item.seriesId).isEmpty()) database.deleteShow(item.seriesId)
            }
        }
    }

    /**
     * The item's download as its buttons show it: done once DownloadReceiver recorded its file, still
     * running until then, as the download manager reports it otherwise.
     */
    suspend fun getProgress(item: FindroidItem): DownloaderState {
        // No LOCAL source means the item was never downloaded, so the default state is returned.
        val source = database.getSources(item.id).firstOrNull { it.type == FindroidSourceType.LOCAL } ?: return DownloaderState()
        // Once the suffix is gone the receiver has recorded the file, so it counts as complete
        // without asking the download manager.
        if (!source.path.endsWith(PARTIAL_SUFFIX)) return DownloaderState(DownloadManager.STATUS_SUCCESSFUL, 1f)
        // The download manager may report the bytes done before the receiver has renamed the file;
        // the state is then shown as running, so the item never looks finished before its row
        // does.
        return getProgress(source.downloadId).let { if (it.isDownloaded) it.copy(status = DownloadManager.STATUS_RUNNING) else it }
    }

    /** The download's status and progress as the download manager reports them; status 0 when it has no such download. */
    fun getProgress(downloadId: Long?): DownloaderState {
        // A row without a download id has nothing to query.
        if (downloadId == null) return DownloaderState()
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId)).use { cursor ->
            if (!cursor.moveToFirst()) return DownloaderState()
            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
            val total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            val done = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            // The total is not positive until the size is known, and progress stays 0 until then.
            // For example, 250 of 1000 bytes gives 0.25.
            return DownloaderState(status, if (total > 0) done.toFloat() / total else 0f)
        }
    }

    companion object {
        /** Ends the name of a file while it downloads; DownloadReceiver drops it once the file is complete. */
        const val PARTIAL_SUFFIX = ".download"

        /** The folder beside the file of a source (at path, finished or not) that keeps its trickplay tile images. */
        fun trickplayFolder(path: String) = File(path.removeSuffix(PARTIAL_SUFFIX) + ".trickplay")

        /**
         * Tiles are named by index alone; for /d/a.b.download and index 2 this is
         * /d/a.b.trickplay/2.
         */
        fun trickplayTileFile(path: String, index: Int) = File(trickplayFolder(path), "$index")
    }
}
