package unnamed;

import dev.seldaria.jellyfin.presentation.setup.permission.ComposableSingletons$PermissionScreenKt;

/** Actions of the permission preview; {@code kind} selects the body. */
public final class ActionLambda implements VoidAction {
    public final byte kind;

    public ActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 28:
                return ComposableSingletons$PermissionScreenKt.previewFirstAction();
            default:
                return ComposableSingletons$PermissionScreenKt.previewSecondAction();
        }
    }
}
