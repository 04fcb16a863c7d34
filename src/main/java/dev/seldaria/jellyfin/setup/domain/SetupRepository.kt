package dev.seldaria.jellyfin.setup.domain

/** What the setup screens do with servers, addresses and users. */
interface SetupRepository
