/*
 * Holds seven composable lambdas for the servers screen, each wrapped in a ComposableLambda with
 * its own int key in the static initializer and kept in a static field. Their bodies draw an
 * arrow-left icon, a plus icon, four localized text labels, or a preview of ServersScreenLayout.
 * Public static methods forward to the private bodies. Every body checks the changed bits, asks
 * ComposerImpl.shouldExecute whether to run, draws on yes, and otherwise calls skipToGroupEnd.
 * Getters on INSTANCE expose six of the stored lambdas.
 */
package dev.seldaria.jellyfin.presentation.setup.servers;

import dev.seldaria.jellyfin.core.R$drawable;
import dev.seldaria.jellyfin.core.presentation.dummy.ServersKt;
import dev.seldaria.jellyfin.models.ServerWithAddresses;
import dev.seldaria.jellyfin.setup.R$string;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersAction;
import dev.seldaria.jellyfin.setup.presentation.servers.ServersState;

import unnamed.ActionHandlerLambda;
import unnamed.ButtonLambda;
import unnamed.ComposableFunction1;
import unnamed.ComposableFunction2;
import unnamed.ComposableFunction3;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKt;
import unnamed.CoroutineState;
import unnamed.IconKt;
import unnamed.ListKt;
import unnamed.Modifier;
import unnamed.PainterKt;
import unnamed.SetupContent.ScreenContentLambda;
import unnamed.StringResources;
import unnamed.TextKt;

/**
 * Composable lambdas of the servers screen that are created once and shared.
 */
public final class ComposableSingletons$ServersScreenKt {
    /**
     * This is the only instance, and the getters are instance methods, so callers go through
     * INSTANCE to reach the lambdas.
     */
    public static final ComposableSingletons$ServersScreenKt INSTANCE = new ComposableSingletons$ServersScreenKt();
    private static ComposableFunction2 lambda$1424699209;
    private static ComposableFunction2 _lambda$_534452892;
    private static ComposableFunction2 lambda$2001154533;
    private static ComposableFunction3 lambda$143974347;
    private static ComposableFunction3 lambda$1547843533;
    private static ComposableFunction2 _lambda$_894369710;
    private static ComposableFunction2 _lambda$_1687063766;

    static {
        // Runs once at class load, so each field holds one lasting wrapper. Each key is the number
        // in the field name, with an underscore as the minus sign: _lambda$_534452892 gets
        // -534452892 and lambda$2001154533 gets 2001154533.
        ScreenContentLambda backIconLambda = new ScreenContentLambda((byte) 14);
        lambda$1424699209 = new ComposableLambda(1424699209, false, backIconLambda);
        ScreenContentLambda addServerLabelLambda = new ScreenContentLambda((byte) 15);
        _lambda$_534452892 = new ComposableLambda(-534452892, false, addServerLabelLambda);
        ScreenContentLambda addServerIconLambda = new ScreenContentLambda((byte) 16);
        lambda$2001154533 = new ComposableLambda(2001154533, false, addServerIconLambda);
        ButtonLambda confirmLabelLambda = new ButtonLambda((byte) 25);
        lambda$143974347 = new ComposableLambda(143974347, false, confirmLabelLambda);
        ButtonLambda cancelLabelLambda = new ButtonLambda((byte) 26);
        lambda$1547843533 = new ComposableLambda(1547843533, false, cancelLabelLambda);
        ScreenContentLambda removeDialogTitleLambda = new ScreenContentLambda((byte) 17);
        _lambda$_894369710 = new ComposableLambda(-894369710, false, removeDialogTitleLambda);
        ScreenContentLambda previewLambda = new ScreenContentLambda((byte) 18);
        _lambda$_1687063766 = new ComposableLambda(-1687063766, false, previewLambda);
    }

    /**
     * Forwards to the preview body and passes through the composer and the changed bits unchanged.
     */
    public static CoroutineState previewContent(Composer composer, int changed) {
        return lambda__1687063766$lambda$0(composer, changed);
    }

    /**
     * Forwards to a handler that accepts any ServersAction and returns CoroutineState.Unit without
     * acting on it.
     */
    public static CoroutineState previewActionHandler(ServersAction action) {
        return lambda__1687063766$lambda$0$0$0(action);
    }

    /**
     * The two button-label entries take a Modifier first, fitting the three-argument
     * ComposableFunction3 fields. The bodies draw only text from it.
     */
    public static CoroutineState confirmButtonContent(Modifier modifier, Composer composer, int changed) {
        return lambda_143974347$lambda$0(modifier, composer, changed);
    }

    /**
     * The remaining entries take just a composer and the changed bits, fitting the
     * ComposableFunction2 fields.
     */
    public static CoroutineState removeServerDialogTitle(Composer composer, int changed) {
        return lambda__894369710$lambda$0(composer, changed);
    }

    public static CoroutineState addServerIcon(Composer composer, int changed) {
        return lambda_2001154533$lambda$0(composer, changed);
    }

    public static CoroutineState backIcon(Composer composer, int changed) {
        return lambda_1424699209$lambda$0(composer, changed);
    }

    public static CoroutineState cancelButtonContent(Modifier modifier, Composer composer, int changed) {
        return lambda_1547843533$lambda$0(modifier, composer, changed);
    }

    public static CoroutineState addServerLabel(Composer composer, int changed) {
        return lambda__534452892$lambda$0(composer, changed);
    }

    private static final CoroutineState lambda_1424699209$lambda$0(Composer composer, int changed) {
        // Draw only when the inputs changed or the composer may not skip
        boolean parametersChanged = (changed & 3) != 2;
        // Bit 0 forces execution. With mask 3, changed = 2 means nothing changed and no force, so the
        // body may be skipped. With changed = 3, the force bit is set and the body always runs.
        int forceFlag = changed & 1;
        // The cast requires a ComposerImpl; any other Composer implementation throws
        // ClassCastException here.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The painter is loaded through the composer on every run of the body, so the drawable
            // lookup happens inside composition.
            IconKt.Icon(PainterKt.painterResource(R$drawable.ic_arrow_left, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            // Skipping keeps the icon drawn by the previous run and moves the composer past this
            // group's recorded content.
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda_143974347$lambda$0(Modifier modifier, Composer composer, int changed) {
        // The button bodies test bits 0 and 4 with 0x11. changed = 16 gives false and permits a skip,
        // while changed = 17 sets bit 0 and forces the body.
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The confirm string is resolved through the composer on each run, so it follows the
            // current resources.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.confirm), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda_1547843533$lambda$0(Modifier modifier, Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Same path as the confirm label, differing only in the string id.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda_2001154533$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Same path as the arrow icon; only the drawable id differs.
            IconKt.Icon(PainterKt.painterResource(R$drawable.ic_plus, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__1687063766$lambda$0(Composer composer, int changed) {
        // Same mask-3 test as the icons. changed = 2 allows a skip, and any other low-bit pattern runs
        // the preview.
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Preview state with a single dummy server
            ServersState state = new ServersState(ListKt.listOf(new ServerWithAddresses(ServersKt.getDummyServer(),
                    ListKt.listOf(ServersKt.getDummyServerAddress()), null)));
            // A single remembered slot is read. On first composition it returns Empty, so the
            // handler is created and stored. Later runs reuse that object, which keeps the
            // handler's identity stable across recompositions.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerKt.Empty) {
                remembered = new ActionHandlerLambda((byte) 16);
                composerImpl.updateRememberedValue(remembered);
            }
            // The remembered Object is cast to ComposableFunction1 here, so the layout receives
            // the stored handler together with the composer.
            ServersScreenKt.ServersScreenLayout(state, false, (ComposableFunction1) remembered, composerImpl, 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    /**
     * Ignores its action, so interactions in the preview change no state.
     */
    private static final CoroutineState lambda__1687063766$lambda$0$0$0(ServersAction action) {
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__534452892$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Uses the two-argument shape and mask 3 but draws text the same way as the button
            // labels.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.servers_btn_add_server), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__894369710$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The dialog title string is resolved through the composer each time the body runs.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.remove_server_dialog), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    /**
     * Each getter returns its static field directly, so repeated calls yield the same object.
     */
    public final ComposableFunction2 getLambda$_534452892$phone() {
        return _lambda$_534452892;
    }

    public final ComposableFunction2 getLambda$_894369710$phone() {
        return _lambda$_894369710;
    }

    public final ComposableFunction2 getLambda$1424699209$phone() {
        return lambda$1424699209;
    }

    public final ComposableFunction3 getLambda$143974347$phone() {
        return lambda$143974347;
    }

    public final ComposableFunction3 getLambda$1547843533$phone() {
        return lambda$1547843533;
    }

    public final ComposableFunction2 getLambda$2001154533$phone() {
        return lambda$2001154533;
    }
}
