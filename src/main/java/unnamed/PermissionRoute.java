/*
 * Zero-argument action holding a permission view model; invoke passes it to the navigation-root
 * permission action when kind is 0 and to the permission-screen action for every other kind.
 */
package unnamed;

import dev.seldaria.jellyfin.NavigationRootKt;
import dev.seldaria.jellyfin.presentation.setup.permission.PermissionScreenKt;
import dev.seldaria.jellyfin.setup.presentation.permission.PermissionViewModel;

public final class PermissionRoute implements VoidAction {
    public final byte kind;
    public final PermissionViewModel viewModel;

    public PermissionRoute(PermissionViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // The delegated function's return value goes straight back to the caller.
        switch (kind) {
            case 0:
                return NavigationRootKt.permissionRouteAction(viewModel);
            default:
                return PermissionScreenKt.permissionScreenAction(viewModel);
        }
    }
}
