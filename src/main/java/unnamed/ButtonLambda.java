/*
 * Sends one three-argument call to one of three button bodies, chosen by the byte given at
 * construction; the scope argument is dropped.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.permission.ComposableSingletons$PermissionScreenKt;
import dev.seldaria.jellyfin.presentation.setup.servers.ComposableSingletons$ServersScreenKt;

/**
 * Button contents of the permission and servers pieces; {@code kind} selects the body. The button's
 * RowScope can't be held by the Modifier the bodies declare, and they never read it: null goes in.
 */
public final class ButtonLambda implements ComposableFunction3 {
    public final byte kind;

    public ButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object r) {
        Composer composer = (Composer) c;
        // Unboxing here means a null third argument throws NullPointerException and any
        // non-Integer throws ClassCastException, before any body runs.
        int changed = (Integer) r;
        switch (kind) {
            case 21:
                return ComposableSingletons$PermissionScreenKt.notNowButtonContent(null, composer, changed);
            case 25:
                return ComposableSingletons$ServersScreenKt.confirmButtonContent(null, composer, changed);
            // Every kind other than 21 and 25 lands here, so kind 0 or any unknown value builds
            // the cancel button's content.
            default:
                return ComposableSingletons$ServersScreenKt.cancelButtonContent(null, composer, changed);
        }
    }
}
