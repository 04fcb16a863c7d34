/*
 * Chooses among the users screen's parameterless composable bodies by the kind byte, casting the
 * composer and unboxing the changed flags before the call.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.users.ComposableSingletons$UsersScreenKt;

/** Icons, labels, dialog title and preview of the users pieces; {@code kind} selects the body. */
public final class UsersContentLambda implements ComposableFunction2 {
    public final byte kind;

    public UsersContentLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object r) {
        Composer composer = (Composer) c;
        int changed = (Integer) r;
        // Kinds 4 to 8 are listed. Anything else, such as 3 or 9, falls to the preview body.
        switch (kind) {
            case 4:
                return ComposableSingletons$UsersScreenKt.backIcon(composer, changed);
            case 5:
                return ComposableSingletons$UsersScreenKt.serverIcon(composer, changed);
            case 6:
                return ComposableSingletons$UsersScreenKt.addUserLabel(composer, changed);
            case 7:
                return ComposableSingletons$UsersScreenKt.addUserIcon(composer, changed);
            case 8:
                return ComposableSingletons$UsersScreenKt.removeUserDialogTitle(composer, changed);
            default:
                return ComposableSingletons$UsersScreenKt.previewContent(composer, changed);
        }
    }
}
