/*
 * Supplies three shared pieces of search bar content: the search placeholder text, an
 * ic_arrow_left icon and an ic_x icon. Each is a ScreenActions built once from an int key and a
 * SearchLambda tag (5 to 7) and returned by a getter. Every body emits only when shouldExecute
 * agrees and otherwise calls skipToGroupEnd.
 */
package dev.seldaria.jellyfin.presentation.film.components;

import dev.seldaria.jellyfin.core.R;

import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CoroutineState;
import unnamed.IconKt;
import unnamed.PainterResources;
import unnamed.ScreenActions;
import unnamed.SearchLambda;
import unnamed.StringResources;
import unnamed.TextKt;

public final class ComposableSingletons$SearchBarKt {
    public static final ComposableSingletons$SearchBarKt INSTANCE = new ComposableSingletons$SearchBarKt();
    /**
     * Keys match the numbers in the body method names, and the tags run 5 to 7 in declaration
     * order.
     */
    private static ComposableLambda _lambda$_1265913552 = new ScreenActions(-1265913552, false, new SearchLambda((byte) 5));
    private static ComposableLambda _lambda$_1568318181 = new ScreenActions(-1568318181, false, new SearchLambda((byte) 6));
    private static ComposableLambda lambda$1076204372 = new ScreenActions(1076204372, false, new SearchLambda((byte) 7));

    // Entry points called by the generated lambda classes.
    public static CoroutineState invokeLambda__1265913552$lambda$0(Composer composer, int changed) {
        return lambda__1265913552$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda__1568318181$lambda$0(Composer composer, int changed) {
        return lambda__1568318181$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda_1076204372$lambda$0(Composer composer, int changed) {
        return lambda_1076204372$lambda$0(composer, changed);
    }

    private static final CoroutineState lambda_1076204372$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // changed = 2 makes the second argument false (2 & 3 = 2) and the icon may be skipped;
        // changed = 3 sets bit 0 and gives true.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_x, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1265913552$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // The string comes from dev.seldaria.jellyfin.film.R, not from the core R imported
            // above that supplies the icons. stringResource receives the composer first and the
            // resource id second.
            TextKt.Text(StringResources.stringResource(composerImpl, dev.seldaria.jellyfin.film.R.string.search_placeholder), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, null, composerImpl, 0, 24960, 241662);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1568318181$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Same guarded Icon call as the ic_x body, with only the drawable changed.
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_arrow_left, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Each getter returns the single static instance, so callers share one object per piece of
     * content.
     */
    public final ComposableLambda getLambda$_1265913552$phone() {
        return _lambda$_1265913552;
    }

    public final ComposableLambda getLambda$_1568318181$phone() {
        return _lambda$_1568318181;
    }

    public final ComposableLambda getLambda$1076204372$phone() {
        return lambda$1076204372;
    }
}
