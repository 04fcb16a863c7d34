/*
 * Runs one composable body of the item buttons bar or the item top bar, picked by the kind byte,
 * with the composer and changed flags the caller passes untyped. Kinds 14 to 20 pick buttons bar
 * lambdas, 21 and 22 pick top bar ones, and every other kind picks the last top bar lambda.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$ItemButtonsBarKt;
import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$ItemTopBarKt;

/** Icons and previews of the item buttons bar and item top bar; {@code kind} selects the body. */
public final class ScreenLambda implements ComposableFunction2 {
    public final byte kind;

    public ScreenLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object r) {
        // A c that isn't a Composer throws ClassCastException, and a null r throws
        // NullPointerException on unboxing; both happen before any body runs.
        Composer composer = (Composer) c;
        int changed = (Integer) r;
        switch (kind) {
            case 14:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1750439596$lambda$0(composer, changed);
            case 15:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1048945556$lambda$0(composer, changed);
            case 16:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1922914868$lambda$0(composer, changed);
            case 17:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_858712931$lambda$0(composer, changed);
            case 18:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__235663412$lambda$0(composer, changed);
            case 19:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0(composer, changed);
            case 20:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0(composer, changed);
            case 21:
                return ComposableSingletons$ItemTopBarKt.invokeLambda__752186909$lambda$0(composer, changed);
            case 22:
                return ComposableSingletons$ItemTopBarKt.invokeLambda_296838490$lambda$0(composer, changed);
            // Kind 23, and any kind outside 14 to 22 such as 0, ends up here.
            default:
                return ComposableSingletons$ItemTopBarKt.invokeLambda__1926534555$lambda$0(composer, changed);
        }
    }
}
