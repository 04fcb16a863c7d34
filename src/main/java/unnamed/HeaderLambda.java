/*
 * Sends one three-argument composable call to a slot body chosen by kind, after casting the
 * arguments. The composer must be this package's Composer wrapper, and the changed flags must be a
 * boxed Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$ItemHeaderKt;
import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$ItemTopBarKt;
import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$PlayedBadgeKt;

/** Slot contents of the item header, item top bar and played badge; {@code kind} selects the body. */
public final class HeaderLambda implements ComposableFunction3 {
    public final byte kind;

    public HeaderLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object r) {
        // A runtime composer that was never wrapped fails this cast, and a null r fails the
        // unboxing on the next line with a NullPointerException.
        Composer composer = (Composer) c;
        int changed = (Integer) r;
        // Kinds 17 to 19 pick item-header bodies, and 20 picks the top bar, the only one that
        // wants a RowScope; every other byte, 0 and 21 alike, lands on the played badge.
        switch (kind) {
            case 17:
                return ComposableSingletons$ItemHeaderKt.invokeLambda_1320221940$lambda$0(new SlotScope((BoxScope) scope), composer, changed);
            case 18:
                return ComposableSingletons$ItemHeaderKt.invokeLambda_1455321369$lambda$0(new SlotScope((BoxScope) scope), composer, changed);
            case 19:
                return ComposableSingletons$ItemHeaderKt.invokeLambda_399883134$lambda$0(new SlotScope((BoxScope) scope), composer, changed);
            case 20:
                return ComposableSingletons$ItemTopBarKt.invokeLambda__231395173$lambda$0(new TopBarScope((RowScope) scope), composer, changed);
            default:
                return ComposableSingletons$PlayedBadgeKt.invokeLambda_1344912290$lambda$0(new SlotScope((BoxScope) scope), composer, changed);
        }
    }
}
