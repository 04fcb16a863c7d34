/*
 * Runs one of the item buttons bar previews' no-argument lambdas, picked by the kind byte, and
 * returns its result. One class serves eight callbacks, each built with its own kind.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$ItemButtonsBarKt;

/** No-argument callbacks of the item buttons bar previews; {@code kind} selects the body. */
public final class ModifierLambda implements Modifier {
    /**
     * Fixed at construction. equals stays Object's, so two instances with the same kind are still
     * unequal.
     */
    public final byte kind;

    public ModifierLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 20:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$4$0();
            case 21:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$5$0();
            case 22:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$1$0();
            case 23:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$2$0();
            case 24:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$4$0();
            case 25:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$5$0();
            case 26:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$1$0();
            // Any kind outside 20 to 26, such as 0 or 27, runs this body; no kind fails.
            default:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$2$0();
        }
    }
}
