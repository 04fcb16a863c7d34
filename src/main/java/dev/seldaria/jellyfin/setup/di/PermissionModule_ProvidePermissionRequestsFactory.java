package dev.seldaria.jellyfin.setup.di;

import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionRequest;
import java.util.List;

public final class PermissionModule_ProvidePermissionRequestsFactory {
    private PermissionModule_ProvidePermissionRequestsFactory() {
    }

    /** The runtime permissions the app asks for. */
    public static List<PermissionRequest> providePermissionRequests(AppPreferences appPreferences) {
        return List.of();
    }
}
