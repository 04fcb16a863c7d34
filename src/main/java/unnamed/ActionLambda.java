/*
 * One no-argument action class whose body the kind byte picks. The second constructor takes a
 * RemoteAction but keeps only the kind.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.permission.ComposableSingletons$PermissionScreenKt;

/** Actions of the permission preview; {@code kind} selects the body. */
public final class ActionLambda implements VoidAction {
    public final byte kind;

    public ActionLambda(byte kind) {
        this.kind = kind;
    }

    /** Kind 21, the text toolbar's click on a RemoteAction: a library body the app never reaches. */
    public ActionLambda(android.app.RemoteAction action, byte kind) {
        this(kind);
    }

    @Override
    public final Object invoke() {
        // Kind 28 runs the permission preview's first action; any kind other than 21 and 28 runs
        // its second.
        switch (kind) {
            case 21:
                throw new UnsupportedOperationException();
            case 28:
                return ComposableSingletons$PermissionScreenKt.previewFirstAction();
            default:
                return ComposableSingletons$PermissionScreenKt.previewSecondAction();
        }
    }
}
