/*
 * Holds eight composable lambdas for the users screen, each wrapped once in a ComposableLambda
 * with its own int key in the static initializer. Their bodies draw arrow-left, server and plus
 * icons, four localized text labels, or a preview of UsersScreenLayout. Public static methods
 * forward to private bodies. Each body tests the changed bits, calls ComposerImpl.shouldExecute,
 * and either draws or calls skipToGroupEnd. Every body returns CoroutineState.Unit. Getters on
 * INSTANCE expose seven of the stored lambdas.
 */
package dev.seldaria.jellyfin.presentation.setup.users;

import dev.seldaria.jellyfin.core.R$drawable;
import dev.seldaria.jellyfin.models.User;
import dev.seldaria.jellyfin.setup.R$string;
import dev.seldaria.jellyfin.setup.presentation.users.UsersAction;
import dev.seldaria.jellyfin.setup.presentation.users.UsersState;

import java.util.UUID;

import unnamed.ActionHandlerLambda;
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
import unnamed.StringResources;
import unnamed.TextKt;
import unnamed.UsersButtonLambda;
import unnamed.UsersContentLambda;

/**
 * Composable lambdas of the users screen that are created once and shared.
 */
public final class ComposableSingletons$UsersScreenKt {
    /**
     * This is the only instance, and the getters are instance methods, so access to the shared
     * lambdas goes through it.
     */
    public static final ComposableSingletons$UsersScreenKt INSTANCE = new ComposableSingletons$UsersScreenKt();
    private static ComposableFunction2 _lambda$_146631847;
    private static ComposableFunction2 _lambda$_396856578;
    private static ComposableFunction2 _lambda$_573205388;
    private static ComposableFunction2 _lambda$_450301451;
    private static ComposableFunction3 lambda$2147125069;
    private static ComposableFunction3 lambda$1273459467;
    private static ComposableFunction2 lambda$7717862;
    private static ComposableFunction2 _lambda$_699513118;

    static {
        // The static block runs once at class load. Each key is the number in its field name with
        // an underscore read as minus: _lambda$_146631847 gets -146631847 and lambda$7717862 gets
        // 7717862.
        UsersContentLambda backIconLambda = new UsersContentLambda((byte) 4);
        _lambda$_146631847 = new ComposableLambda(-146631847, false, backIconLambda);
        UsersContentLambda serverIconLambda = new UsersContentLambda((byte) 5);
        _lambda$_396856578 = new ComposableLambda(-396856578, false, serverIconLambda);
        UsersContentLambda addUserLabelLambda = new UsersContentLambda((byte) 6);
        _lambda$_573205388 = new ComposableLambda(-573205388, false, addUserLabelLambda);
        UsersContentLambda addUserIconLambda = new UsersContentLambda((byte) 7);
        _lambda$_450301451 = new ComposableLambda(-450301451, false, addUserIconLambda);
        UsersButtonLambda confirmLabelLambda = new UsersButtonLambda((byte) 4);
        lambda$2147125069 = new ComposableLambda(2147125069, false, confirmLabelLambda);
        UsersButtonLambda cancelLabelLambda = new UsersButtonLambda((byte) 5);
        lambda$1273459467 = new ComposableLambda(1273459467, false, cancelLabelLambda);
        UsersContentLambda removeDialogTitleLambda = new UsersContentLambda((byte) 8);
        lambda$7717862 = new ComposableLambda(7717862, false, removeDialogTitleLambda);
        UsersContentLambda previewLambda = new UsersContentLambda((byte) 9);
        _lambda$_699513118 = new ComposableLambda(-699513118, false, previewLambda);
    }

    /**
     * This and the other two-argument entries forward the composer and the changed bits unchanged,
     * fitting the ComposableFunction2 fields.
     */
    public static CoroutineState removeUserDialogTitle(Composer composer, int changed) {
        return lambda_7717862$lambda$0(composer, changed);
    }

    public static CoroutineState addUserLabel(Composer composer, int changed) {
        return lambda__573205388$lambda$0(composer, changed);
    }

    public static CoroutineState serverIcon(Composer composer, int changed) {
        return lambda__396856578$lambda$0(composer, changed);
    }

    /**
     * Forwards to a handler that accepts any UsersAction and returns CoroutineState.Unit without
     * acting on it.
     */
    public static CoroutineState previewActionHandler(UsersAction action) {
        return lambda__699513118$lambda$0$0$0(action);
    }

    public static CoroutineState backIcon(Composer composer, int changed) {
        return lambda__146631847$lambda$0(composer, changed);
    }

    /**
     * The two button-label entries take a Modifier first, fitting the ComposableFunction3 fields.
     * Their bodies receive it but draw only text.
     */
    public static CoroutineState confirmButtonContent(Modifier modifier, Composer composer, int changed) {
        return lambda_2147125069$lambda$0(modifier, composer, changed);
    }

    public static CoroutineState addUserIcon(Composer composer, int changed) {
        return lambda__450301451$lambda$0(composer, changed);
    }

    public static CoroutineState cancelButtonContent(Modifier modifier, Composer composer, int changed) {
        return lambda_1273459467$lambda$0(modifier, composer, changed);
    }

    public static CoroutineState previewContent(Composer composer, int changed) {
        return lambda__699513118$lambda$0(composer, changed);
    }

    private static final CoroutineState lambda_1273459467$lambda$0(Modifier modifier, Composer composer, int changed) {
        // Draw only when the inputs changed or the composer may not skip
        boolean parametersChanged = (changed & 0x11) != 16;
        // Bit 0 forces the body. With mask 0x11, changed = 16 yields false and permits a skip,
        // while changed = 17 sets bit 0 and the text is always drawn.
        int forceFlag = changed & 1;
        // The cast requires a ComposerImpl; passing any other Composer throws ClassCastException.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The cancel string is looked up through the composer each time the body runs, so a
            // resource change appears on the next recomposition.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.cancel), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                    262142);
        } else {
            // Skipping keeps the previously drawn text and moves the composer past the group's
            // recorded content.
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda_2147125069$lambda$0(Modifier modifier, Composer composer, int changed) {
        boolean parametersChanged = (changed & 0x11) != 16;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Same path as the cancel label, with only the string id changed.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.confirm), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0,
                    262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda_7717862$lambda$0(Composer composer, int changed) {
        // With mask 3, changed = 2 means unchanged and unforced, so the body may be skipped.
        // changed = 0, 1 or 3 run it.
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        // Same cast requirement as the button bodies: a non-ComposerImpl composer fails here.
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The dialog title text is resolved on each run in the same way as the button labels.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.remove_user_dialog), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__146631847$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // The painter is loaded through the composer inside composition, and the drawable id
            // is the only input.
            IconKt.Icon(PainterKt.painterResource(R$drawable.ic_arrow_left, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__396856578$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Identical to the arrow icon body except for the server drawable id.
            IconKt.Icon(PainterKt.painterResource(R$drawable.ic_server, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__450301451$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Identical to the other icon bodies except for the plus drawable id.
            IconKt.Icon(PainterKt.painterResource(R$drawable.ic_plus, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__573205388$lambda$0(Composer composer, int changed) {
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Uses the two-argument shape and mask 3 but draws text exactly like the button
            // labels.
            TextKt.Text(StringResources.stringResource(composerImpl, R$string.users_btn_add_user), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 0, 0, 262142);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    private static final CoroutineState lambda__699513118$lambda$0(Composer composer, int changed) {
        // The same mask-3 rule as the icon bodies: only changed = 2 lets the composer skip the
        // preview.
        boolean parametersChanged = (changed & 3) != 2;
        int forceFlag = changed & 1;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(forceFlag, parametersChanged)) {
            // Preview state with two dummy users
            UsersState state = new UsersState(ListKt.listOf(new User(UUID.randomUUID(), "Bob", "",
                    null, 8, null)),
                    ListKt.listOf(new User(UUID.randomUUID(), "Alice", "", null, 8, null)), null, 4,
                    null);
            // This is the only remembered slot. On first composition it returns Empty, so the
            // handler is created and stored, and later runs hand back that same object.
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposerKt.Empty) {
                remembered = new ActionHandlerLambda((byte) 22);
                composerImpl.updateRememberedValue(remembered);
            }
            // The stored Object is cast to ComposableFunction1 here, so the layout always receives
            // the one remembered handler.
            UsersScreenKt.UsersScreenLayout(state, false, (ComposableFunction1) remembered, composerImpl, 384, 2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.Unit;
    }

    /**
     * Ignores every action, so tapping in the preview changes no state.
     */
    private static final CoroutineState lambda__699513118$lambda$0$0$0(UsersAction action) {
        return CoroutineState.Unit;
    }

    /**
     * Each getter returns its static field directly, so every call yields the object created in
     * the static block.
     */
    public final ComposableFunction2 getLambda$_146631847$phone() {
        return _lambda$_146631847;
    }

    public final ComposableFunction2 getLambda$_396856578$phone() {
        return _lambda$_396856578;
    }

    public final ComposableFunction2 getLambda$_450301451$phone() {
        return _lambda$_450301451;
    }

    public final ComposableFunction2 getLambda$_573205388$phone() {
        return _lambda$_573205388;
    }

    public final ComposableFunction3 getLambda$1273459467$phone() {
        return lambda$1273459467;
    }

    public final ComposableFunction3 getLambda$2147125069$phone() {
        return lambda$2147125069;
    }

    public final ComposableFunction2 getLambda$7717862$phone() {
        return lambda$7717862;
    }
}
