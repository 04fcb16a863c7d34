/*
 * A VoidAction whose invoke ignores kind and returns whatever previewThirdAction gives; kind is
 * only stored, in a public field.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.permission.ComposableSingletons$PermissionScreenKt;

/** The third action of the permission preview; it has kind 0 only. */
public final class ExtraActionLambda implements VoidAction {
    public final byte kind;

    public ExtraActionLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return ComposableSingletons$PermissionScreenKt.previewThirdAction();
    }
}
