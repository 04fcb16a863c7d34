/*
 * Decides which runtime permissions the setup flow asks for, based on the device's Android
 * version. PermissionViewModel walks the returned list in order and shows the first one that is
 * not yet granted.
 */
package dev.seldaria.jellyfin.setup.di;

import android.Manifest;
import android.os.Build;
import dev.seldaria.jellyfin.settings.R$drawable;
import dev.seldaria.jellyfin.settings.R$string;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionRequest;
import java.util.List;

public final class PermissionModule_ProvidePermissionRequestsFactory {
    private PermissionModule_ProvidePermissionRequestsFactory() {
    }

    /**
     * The runtime permissions the app asks for: the local network one, which is Android's
     * NEARBY_WIFI_DEVICES, a runtime permission from Android 13 on.
     */
    public static List<PermissionRequest> providePermissionRequests(AppPreferences appPreferences) {
        // On API 32 and older the list is empty, so PermissionViewModel finds no pending request
        // and its screen has nothing to show.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return List.of();
        }
        return List.of(new PermissionRequest(Manifest.permission.NEARBY_WIFI_DEVICES, R$string.permission_local_network,
                R$string.permission_local_network_rationale, R$drawable.ic_network));
    }
}
