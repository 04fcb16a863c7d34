/*
 * Picks a users screen button body by kind: 4 runs the confirm content, and every other kind runs
 * the cancel content.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.users.ComposableSingletons$UsersScreenKt;

/** Button contents of the users pieces; {@code kind} selects the body (see ButtonLambda for the scope). */
public final class UsersButtonLambda implements ComposableFunction3 {
    public final byte kind;

    public UsersButtonLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object r) {
        Composer composer = (Composer) c;
        int changed = (Integer) r;
        switch (kind) {
            case 4:
                // The scope argument is not used. Both bodies receive null in its place, along
                // with the composer and the unboxed changed flags.
                return ComposableSingletons$UsersScreenKt.confirmButtonContent(null, composer, changed);
            default:
                return ComposableSingletons$UsersScreenKt.cancelButtonContent(null, composer, changed);
        }
    }
}
