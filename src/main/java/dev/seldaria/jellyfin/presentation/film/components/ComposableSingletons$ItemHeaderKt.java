/*
 * Keeps three shared slot-content lambdas for the item header, each a ScreenActions built once
 * from an int key and a HeaderLambda tag (17 to 19) and returned by a getter. All three bodies
 * have one shape: they null-check the SlotScope receiver, ask shouldExecute, and emit nothing,
 * calling skipToGroupEnd only when execution is declined.
 */
package dev.seldaria.jellyfin.presentation.film.components;

import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.CoroutineState;
import unnamed.HeaderLambda;
import unnamed.ScreenActions;
import unnamed.SlotScope;
import unnamed.ThreeArgFunction;

public final class ComposableSingletons$ItemHeaderKt {
    public static final ComposableSingletons$ItemHeaderKt INSTANCE = new ComposableSingletons$ItemHeaderKt();
    /**
     * The fields differ only by key and tag, and each is typed ThreeArgFunction because its body
     * takes a SlotScope receiver as well as the Composer and changed mask.
     */
    private static ThreeArgFunction lambda$1320221940 = new ScreenActions(1320221940, false, new HeaderLambda((byte) 17));
    private static ThreeArgFunction lambda$1455321369 = new ScreenActions(1455321369, false, new HeaderLambda((byte) 18));
    private static ThreeArgFunction lambda$399883134 = new ScreenActions(399883134, false, new HeaderLambda((byte) 19));

    // Entry points called by the generated lambda classes.
    public static CoroutineState invokeLambda_1320221940$lambda$0(SlotScope $this$ItemHeader, Composer composer, int changed) {
        // Forwards the receiver, composer and mask unchanged to the matching private body.
        return lambda_1320221940$lambda$0($this$ItemHeader, composer, changed);
    }

    public static CoroutineState invokeLambda_1455321369$lambda$0(SlotScope $this$ItemHeader, Composer composer, int changed) {
        return lambda_1455321369$lambda$0($this$ItemHeader, composer, changed);
    }

    public static CoroutineState invokeLambda_399883134$lambda$0(SlotScope $this$ItemHeader, Composer composer, int changed) {
        return lambda_399883134$lambda$0($this$ItemHeader, composer, changed);
    }

    private static final CoroutineState lambda_1320221940$lambda$0(SlotScope $this$ItemHeader, Composer composer, int changed) {
        // getClass on the receiver throws NullPointerException for a null SlotScope before any
        // composer work is done.
        $this$ItemHeader.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Mask 17 keeps bits 0 and 4; changed = 16 makes the second argument false, while 17 or 0
        // make it true. When shouldExecute is true the body returns without emitting anything, so
        // the slot stays empty either way.
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1455321369$lambda$0(SlotScope $this$ItemHeader, Composer composer, int changed) {
        $this$ItemHeader.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_399883134$lambda$0(SlotScope $this$ItemHeader, Composer composer, int changed) {
        $this$ItemHeader.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (!composerImpl.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Each getter returns the same static instance on every call.
     */
    public final ThreeArgFunction getLambda$1320221940$phone() {
        return lambda$1320221940;
    }

    public final ThreeArgFunction getLambda$1455321369$phone() {
        return lambda$1455321369;
    }

    public final ThreeArgFunction getLambda$399883134$phone() {
        return lambda$399883134;
    }
}
