package dev.seldaria.jellyfin.presentation.setup

import android.Manifest
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** Grants the app's runtime permissions, so that the setup flow opens at the servers list. */
fun grantPermissions() {
    shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
}
