package dev.seldaria.jellyfin.repository

/**
 * Where the app's screens get items from: the server (JellyfinRepositoryImpl) or what is kept for
 * offline use (JellyfinRepositoryOfflineImpl).
 */
interface JellyfinRepository
