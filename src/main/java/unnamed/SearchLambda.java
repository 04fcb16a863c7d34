/*
 * Runs the played badge's preview or a search bar composable body, picked by kind. Kind 4 runs the
 * badge, 5 and 6 run search bar lambdas, and any other kind runs the remaining search bar one.
 */
package unnamed;

import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$PlayedBadgeKt;
import dev.seldaria.jellyfin.presentation.film.components.ComposableSingletons$SearchBarKt;

/** The played-badge preview and the search bar's placeholder and icons; {@code kind} selects the body. */
public final class SearchLambda implements ComposableFunction2 {
    public final byte kind;

    public SearchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object c, Object r) {
        Composer composer = (Composer) c;
        // r must be a boxed Integer; a null or another type throws before any body runs.
        int changed = (Integer) r;
        switch (kind) {
            case 4:
                return ComposableSingletons$PlayedBadgeKt.invokeLambda_388133441$lambda$0(composer, changed);
            case 5:
                return ComposableSingletons$SearchBarKt.invokeLambda__1265913552$lambda$0(composer, changed);
            case 6:
                return ComposableSingletons$SearchBarKt.invokeLambda__1568318181$lambda$0(composer, changed);
            // Kind 7, and any value outside 4 to 6, ends up here.
            default:
                return ComposableSingletons$SearchBarKt.invokeLambda_1076204372$lambda$0(composer, changed);
        }
    }
}
