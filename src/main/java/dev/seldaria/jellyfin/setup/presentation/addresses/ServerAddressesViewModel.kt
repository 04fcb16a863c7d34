package dev.seldaria.jellyfin.setup.presentation.addresses

import android.app.Application
import androidx.lifecycle.ViewModel
import dev.seldaria.jellyfin.database.ServerDatabaseDao

class ServerAddressesViewModel(
    private val application: Application,
    private val database: ServerDatabaseDao,
) : ViewModel()
