/*
 * Routes one-argument callbacks to static lambda bodies of the item buttons bar by the kind byte.
 * Each body receives the argument cast to the type it expects, and its result is returned
 * unchanged.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$ItemButtonsBarKt;

/** One-argument callbacks of the item buttons bar previews; {@code kind} selects the body. */
public final class TaggedComposeFunction implements ComposableFunction1 {
    public final byte kind;

    public TaggedComposeFunction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // Kinds 7 to 11 are listed, and any other, such as 6, runs the default Boolean body. A
        // value of the wrong type, say a String under kind 7, throws ClassCastException.
        switch (kind) {
            case 7:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$3$0((Integer) value);
            case 8:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$6$0((String) value);
            case 9:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$0$0((Boolean) value);
            case 10:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$3$0((Integer) value);
            case 11:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda__1852014403$lambda$0$6$0((String) value);
            default:
                return ComposableSingletons$ItemButtonsBarKt.invokeLambda_1086829779$lambda$0$0$0((Boolean) value);
        }
    }
}
