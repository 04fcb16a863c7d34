/*
 * Keeps four shared composable lambdas for the item top bar: an empty content slot that takes a
 * TopBarScope, an ic_arrow_left icon, an ic_home icon, and a body that renders ItemTopBar itself
 * with fixed arguments. Each is a ScreenActions built once in a static field from an int key and a
 * HeaderLambda or ScreenLambda tag, and three of them are returned by getters. Every body emits
 * only when shouldExecute agrees and otherwise calls skipToGroupEnd.
 */
package dev.seldaria.jellyfin.presentation.film.components;

import dev.seldaria.jellyfin.core.R;

import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CoroutineState;
import unnamed.HeaderLambda;
import unnamed.IconKt;
import unnamed.PainterResources;
import unnamed.ScreenActions;
import unnamed.ScreenLambda;
import unnamed.ThreeArgFunction;
import unnamed.TopBarScope;

public final class ComposableSingletons$ItemTopBarKt {
    public static final ComposableSingletons$ItemTopBarKt INSTANCE = new ComposableSingletons$ItemTopBarKt();
    /**
     * This is the only ThreeArgFunction field, matching the one body that takes a TopBarScope
     * receiver as well as the Composer and changed mask.
     */
    private static ThreeArgFunction _lambda$_231395173 = new ScreenActions(-231395173, false, new HeaderLambda((byte) 20));
    private static ComposableLambda _lambda$_752186909 = new ScreenActions(-752186909, false, new ScreenLambda((byte) 21));
    private static ComposableLambda lambda$296838490 = new ScreenActions(296838490, false, new ScreenLambda((byte) 22));
    private static ComposableLambda _lambda$_1926534555 = new ScreenActions(-1926534555, false, new ScreenLambda((byte) 23));

    // Entry points called by the generated lambda classes.
    public static CoroutineState invokeLambda__1926534555$lambda$0(Composer composer, int changed) {
        return lambda__1926534555$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda_296838490$lambda$0(Composer composer, int changed) {
        return lambda_296838490$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda__231395173$lambda$0(TopBarScope $this$ItemTopBar, Composer composer, int changed) {
        return lambda__231395173$lambda$0($this$ItemTopBar, composer, changed);
    }

    public static CoroutineState invokeLambda__752186909$lambda$0(Composer composer, int changed) {
        return lambda__752186909$lambda$0(composer, changed);
    }

    private static final CoroutineState lambda_296838490$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // changed = 2 gives false for the second argument (2 & 3 = 2), while 3 sets bit 0 and
        // gives true; when shouldExecute returns false the icon is skipped.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_home, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1926534555$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Calls ItemTopBar with true, true and three nulls. The last argument, 28 = 4 + 8 +
            // 16, sets the bits for argument positions 2, 3 and 4, exactly the three null
            // arguments, while positions 0 and 1 are passed explicitly.
            ItemTopBarKt.ItemTopBar(true, true, null, null, null, composerImpl, 54, 28);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__231395173$lambda$0(TopBarScope $this$ItemTopBar, Composer composer, int changed) {
        // Null-checks the receiver and then emits nothing.
        $this$ItemTopBar.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Mask 17 tests bits 0 and 4, so any changed with bit 0 clear and bit 4 set, such as 16,
        // passes false as the second argument.
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__752186909$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_arrow_left, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Getters hand back the shared static instances without creating new ones.
     */
    public final ThreeArgFunction getLambda$_231395173$phone() {
        return _lambda$_231395173;
    }

    public final ComposableLambda getLambda$_752186909$phone() {
        return _lambda$_752186909;
    }

    public final ComposableLambda getLambda$296838490$phone() {
        return lambda$296838490;
    }
}
