/*
 * One class serves two preview action handlers, chosen by the kind byte fixed at construction.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.setup.servers.ComposableSingletons$ServersScreenKt;
import dev.seldaria.jellyfin.presentation.setup.users.ComposableSingletons$UsersScreenKt;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersAction;
import dev.seldaria.jellyfin.setup.presentation.users.UsersAction;

/** Action handlers of the servers and users previews; {@code kind} selects the body. */
public final class ActionHandlerLambda implements ComposableFunction1 {
    public final byte kind;

    public ActionHandlerLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object action) {
        // Only kind 16 goes to the servers handler; every other kind goes to the users handler,
        // and the cast throws ClassCastException for an action of the other type.
        switch (kind) {
            case 16:
                return ComposableSingletons$ServersScreenKt.previewActionHandler((ServersAction) action);
            default:
                return ComposableSingletons$UsersScreenKt.previewActionHandler((UsersAction) action);
        }
    }
}
