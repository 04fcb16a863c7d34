/*
 * Groups the servers and permission screens' parameterless composable bodies behind one class, and
 * a byte picks between them. invoke casts the composer, unboxes the changed flags and returns
 * whatever the chosen singleton body returns.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.permission.ComposableSingletons$PermissionScreenKt;
import dev.seldaria.jellyfin.presentation.setup.servers.ComposableSingletons$ServersScreenKt;

/**
 * Holds the setup pieces' own ScreenContentLambda. The servers and permission pieces build it with a
 * kind only, which unnamed.ScreenContentLambda (captured arguments, kinds 0-17 for other screens)
 * can't take; their import names this one.
 */
public final class SetupContent {
    /**
     * The private constructor keeps SetupContent from being instantiated elsewhere, so it serves
     * only as a namespace for the nested class.
     */
    private SetupContent() {
    }

    /** Icons, labels, dialog title and previews of the servers and permission pieces; {@code kind} selects the body. */
    public static final class ScreenContentLambda implements ComposableFunction2 {
        public final byte kind;

        public ScreenContentLambda(byte kind) {
            this.kind = kind;
        }

        @Override
        public final Object invoke(Object c, Object r) {
            Composer composer = (Composer) c;
            // Unboxing throws NullPointerException on a null r, and the casts throw
            // ClassCastException on arguments of other types.
            int changed = (Integer) r;
            switch (kind) {
                case 3:
                    return ComposableSingletons$PermissionScreenKt.previewContent(composer, changed);
                case 14:
                    return ComposableSingletons$ServersScreenKt.backIcon(composer, changed);
                case 15:
                    return ComposableSingletons$ServersScreenKt.addServerLabel(composer, changed);
                case 16:
                    return ComposableSingletons$ServersScreenKt.addServerIcon(composer, changed);
                case 17:
                    return ComposableSingletons$ServersScreenKt.removeServerDialogTitle(composer, changed);
                // Every kind not listed above, such as 0 or 13, lands here and runs the servers
                // screen's preview.
                default:
                    return ComposableSingletons$ServersScreenKt.previewContent(composer, changed);
            }
        }
    }
}
