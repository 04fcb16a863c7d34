/*
 * Holds the permission screen's two shared composable lambdas, each built once in the static
 * initializer and kept in a static field for the life of the class. One body draws a localized
 * text label. The other draws PermissionScreenLayout with three remembered placeholder callbacks.
 * Public static methods forward to the private bodies, and each body asks the composer whether it
 * must run: it draws on yes and calls skipToGroupEnd on no. Every method returns
 * CoroutineState.Unit.
 */
package dev.seldaria.jellyfin.presentation.setup.permission;

import dev.seldaria.jellyfin.settings.R$drawable;
import dev.seldaria.jellyfin.setup.R$string;

import unnamed.ActionLambda;
import unnamed.ButtonLambda;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKt;
import unnamed.CoroutineState;
import unnamed.EmptyMarker;
import unnamed.ExtraActionLambda;
import unnamed.Modifier;
import unnamed.SetupContent.ScreenContentLambda;
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.VoidAction;

/**
 * Composable lambdas of the permission screen that are created once and shared.
 */
public final class ComposableSingletons$PermissionScreenKt {
    /**
     * This is the only instance, and the getter is an instance method, so callers reach the shared
     * lambda through INSTANCE.
     */
    public static final ComposableSingletons$PermissionScreenKt INSTANCE = new ComposableSingletons$PermissionScreenKt();
    private static ComposableFunction3 lambda$460318450;
    private static ComposableFunction2 _lambda$_1563423187;

    static {
        // The static block runs once at class load, so every read of the fields returns the same
        // ComposableLambda objects. Each key equals the number in its field name, with a leading
        // underscore standing for a minus sign: _lambda$_1563423187 gets -1563423187.
        ButtonLambda notNowLabelLambda = new ButtonLambda((byte) 21);
        lambda$460318450 = new ComposableLambda(460318450, false, notNowLabelLambda);
        ScreenContentLambda previewLambda = new ScreenContentLambda((byte) 3);
        _lambda$_1563423187 = new ComposableLambda(-1563423187, false, previewLambda);
    }

    /**
     * Forwards its three arguments unchanged to the private label body, which matches the
     * three-argument ComposableFunction3 shape.
     */
    public static CoroutineState notNowButtonContent(Modifier modifier, Composer composer, int changed) {
        return lambda_460318450$lambda$0(modifier, composer, changed);
    }

    /**
     * The three preview actions each forward to a body that returns CoroutineState.Unit and does
     * nothing else.
     */
    public static CoroutineState previewSecondAction() {
        return lambda__1563423187$lambda$0$1$0();
    }

    public static CoroutineState previewFirstAction() {
        return lambda__1563423187$lambda$0$0$0();
    }

    public static CoroutineState previewThirdAction() {
        return lambda__1563423187$lambda$0$2$0();
    }

    public static CoroutineState previewContent(Composer composer, int changed) {
        return lambda__1563423187$lambda$0(composer, changed);
    }

    private static final CoroutineState lambda_460318450$lambda$0(Modifier modifier, Composer composer, int changed) {
        // Draw only when the inputs changed or the composer may not skip
        boolean parametersChanged = (changed & 0x11) != 16;
        // Bit 0 of changed forces the body to run. With mask 0x11, changed = 16 gives 16, so
        // parametersChanged is false and, with bit 0 clear, the body may be skipped. With changed =
        // 17, bit 0 is set and the body runs.
        int forceFlag = changed & 1;
        // The cast assumes the caller passes a ComposerImpl; any other Composer fails here with
        // ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The string is resolved through the composer each time the body runs, so changed
            // resources show up on the next recomposition.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.permission_btn_not_now), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 262142);
        } else {
            // Skipping keeps what the last run emitted and keeps the composer aligned with its
            // recorded groups.
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__1563423187$lambda$0(Composer composer, int changed) {
        // Here the mask is 3. changed = 2 yields false and allows a skip, while changed = 0 or
        // changed = 3 run the body.
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Callbacks are remembered so they are created only on the first composition
            Object remembered = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerKt.Empty;
            if (remembered == empty) {
                remembered = new ActionLambda((byte) 28);
                composerImpl.updateRememberedValue(remembered);
            }
            VoidAction firstAction = (VoidAction) remembered;
            Object rememberedSecond = composerImpl.rememberedValue();
            if (rememberedSecond == empty) {
                rememberedSecond = new ActionLambda((byte) 29);
                composerImpl.updateRememberedValue(rememberedSecond);
            }
            VoidAction secondAction = (VoidAction) rememberedSecond;
            Object rememberedThird = composerImpl.rememberedValue();
            if (rememberedThird == empty) {
                rememberedThird = new ExtraActionLambda((byte) 0);
                composerImpl.updateRememberedValue(rememberedThird);
            }
            // The third callback was kept as Object, so it is cast only here when the layout
            // receives it.
            PermissionScreenKt.PermissionScreenLayout(dev.seldaria.jellyfin.settings.R$string.permission_local_network,
                    dev.seldaria.jellyfin.settings.R$string.permission_local_network_rationale, R$drawable.ic_network, false, firstAction,
                    secondAction, (VoidAction) rememberedThird, composerImpl, 1797120);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__1563423187$lambda$0$0$0() {
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__1563423187$lambda$0$1$0() {
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__1563423187$lambda$0$2$0() {
        return CoroutineState.Unit;
    }

    /**
     * Returns the field set in the static block; no new object is created per call.
     */
    public final ComposableFunction3 getLambda$460318450$phone() {
        return lambda$460318450;
    }
}
