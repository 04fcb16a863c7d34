/*
 * Holds seven shared composable lambdas for the item buttons bar and returns five of them through
 * getters. Each lambda is built once in a static field from an int key and a ScreenLambda tag.
 * Five bodies draw a single drawable icon. Two bodies render a complete ItemButtonsBar for the
 * dummy episode with callbacks that do nothing: one passes a fixed DownloaderState and the other
 * passes none. Public invokeLambda methods forward to the private bodies, each body emits only
 * when shouldExecute agrees and otherwise calls skipToGroupEnd, and every body returns
 * CoroutineState.INSTANCE.
 */
package dev.seldaria.jellyfin.presentation.film.components;

import dev.seldaria.jellyfin.core.R;
import dev.seldaria.jellyfin.core.presentation.downloader.DownloaderState;
import dev.seldaria.jellyfin.core.presentation.dummy.EpisodesKt;
import dev.seldaria.jellyfin.models.FindroidEpisode;

import unnamed.ComposableFunction1;
import unnamed.ComposableLambda;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ComposerKt;
import unnamed.CoroutineState;
import unnamed.EmptyMarker;
import unnamed.IconKt;
import unnamed.Modifier;
import unnamed.ModifierLambda;
import unnamed.PainterResources;
import unnamed.ScreenActions;
import unnamed.ScreenLambda;
import unnamed.TaggedComposeFunction;

/**
 * All state is static, so the lambda fields are created once when the class initializes and every
 * getter call on INSTANCE hands back those same objects.
 */
public final class ComposableSingletons$ItemButtonsBarKt {
    /**
     * The single instance through which the getters are reached; the class holds no per-instance
     * state.
     */
    public static final ComposableSingletons$ItemButtonsBarKt INSTANCE = new ComposableSingletons$ItemButtonsBarKt();
    /**
     * Each ScreenActions gets an int key equal to the number in its field and method names, the
     * flag false, and a ScreenLambda that differs from its siblings only by its byte tag, 14 to 20
     * in declaration order.
     */
    private static ComposableLambda lambda$1750439596 = new ScreenActions(1750439596, false, new ScreenLambda((byte) 14));
    private static ComposableLambda _lambda$_1048945556 = new ScreenActions(-1048945556, false, new ScreenLambda((byte) 15));
    private static ComposableLambda _lambda$_1922914868 = new ScreenActions(-1922914868, false, new ScreenLambda((byte) 16));
    private static ComposableLambda lambda$858712931 = new ScreenActions(858712931, false, new ScreenLambda((byte) 17));
    private static ComposableLambda _lambda$_235663412 = new ScreenActions(-235663412, false, new ScreenLambda((byte) 18));
    private static ComposableLambda _lambda$_1852014403 = new ScreenActions(-1852014403, false, new ScreenLambda((byte) 19));
    private static ComposableLambda lambda$1086829779 = new ScreenActions(1086829779, false, new ScreenLambda((byte) 20));

    // Entry points called by the generated lambda classes.
    public static CoroutineState invokeLambda__1852014403$lambda$0$5$0() {
        // Each invoke method only passes its arguments to the private body with the same suffix
        // and returns that body's result unchanged, so the bodies stay private yet remain callable
        // from outside the class.
        return lambda__1852014403$lambda$0$5$0();
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$2$0() {
        return lambda_1086829779$lambda$0$2$0();
    }

    public static CoroutineState invokeLambda__1852014403$lambda$0$0$0(boolean value) {
        return lambda__1852014403$lambda$0$0$0(value);
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$6$0(String str) {
        return lambda_1086829779$lambda$0$6$0(str);
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$5$0() {
        return lambda_1086829779$lambda$0$5$0();
    }

    public static CoroutineState invokeLambda_1750439596$lambda$0(Composer composer, int changed) {
        return lambda_1750439596$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda__1852014403$lambda$0$6$0(String str) {
        return lambda__1852014403$lambda$0$6$0(str);
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$3$0(int value) {
        return lambda_1086829779$lambda$0$3$0(value);
    }

    public static CoroutineState invokeLambda__1852014403$lambda$0(Composer composer, int changed) {
        return lambda__1852014403$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda__1852014403$lambda$0$2$0() {
        return lambda__1852014403$lambda$0$2$0();
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0(Composer composer, int changed) {
        return lambda_1086829779$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda__1852014403$lambda$0$4$0() {
        return lambda__1852014403$lambda$0$4$0();
    }

    /**
     * Renders ItemButtonsBar for EpisodesKt's dummy episode with a DownloaderState built from
     * constants and seven callback objects that are created on the first run and then read back
     * from the composer.
     */
    private static final CoroutineState lambda_1086829779$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bit 0 of changed and whether its low two bits differ from 2 go to shouldExecute; with
        // changed = 2 the second argument is false (2 & 3 = 2), and when shouldExecute then
        // returns false the bar is skipped through skipToGroupEnd rather than rebuilt.
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FindroidEpisode dummyEpisode = EpisodesKt.getDummyEpisode();
            // A new DownloaderState is constructed on every run that executes, unlike the
            // callbacks below, which are remembered across runs.
            DownloaderState downloaderState = new DownloaderState(2, 0.3f, null, 4, null);
            // Consecutive rememberedValue calls return successive slots, so the seven reads below
            // must stay in this order. Each cast expects the type stored in its own slot, so
            // moving, removing or adding a read would hand one slot's object to another's cast.
            Object next = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerKt.Empty;
            // A new object is created and stored with updateValue only when the slot still holds
            // the ComposerKt.Empty marker, as on the first run. Later runs reuse the stored
            // instance, so the bar receives the same callback objects every time.
            if (next == empty) {
                next = new TaggedComposeFunction((byte) 12);
                composerImpl.updateValue(next);
            }
            ComposableFunction1 onPlayClick = (ComposableFunction1) next;
            Object next2 = composerImpl.rememberedValue();
            if (next2 == empty) {
                next2 = new ModifierLambda((byte) 26);
                composerImpl.updateValue(next2);
            }
            Modifier onMarkAsPlayedClick = (Modifier) next2;
            Object next3 = composerImpl.rememberedValue();
            if (next3 == empty) {
                next3 = new ModifierLambda((byte) 27);
                composerImpl.updateValue(next3);
            }
            Modifier onMarkAsFavoriteClick = (Modifier) next3;
            Object next4 = composerImpl.rememberedValue();
            if (next4 == empty) {
                next4 = new TaggedComposeFunction((byte) 7);
                composerImpl.updateValue(next4);
            }
            ComposableFunction1 onDownloadClick = (ComposableFunction1) next4;
            Object next5 = composerImpl.rememberedValue();
            if (next5 == empty) {
                next5 = new ModifierLambda((byte) 20);
                composerImpl.updateValue(next5);
            }
            Modifier onDownloadCancelClick = (Modifier) next5;
            Object next6 = composerImpl.rememberedValue();
            if (next6 == empty) {
                next6 = new ModifierLambda((byte) 21);
                composerImpl.updateValue(next6);
            }
            Modifier onDownloadDeleteClick = (Modifier) next6;
            Object next7 = composerImpl.rememberedValue();
            if (next7 == empty) {
                next7 = new TaggedComposeFunction((byte) 8);
                composerImpl.updateValue(next7);
            }
            // 14380464 is ORed with DownloaderState.$stable shifted left by 27, a term the
            // null-state body leaves out. The last argument, 1280 (256 + 1024), differs from that
            // body's 1792 (256 + 512 + 1024) only by 512, the bit for argument position 9, which
            // here carries downloaderState instead of null.
            ItemButtonsBarKt.ItemButtonsBar(dummyEpisode, onPlayClick, onMarkAsPlayedClick, onMarkAsFavoriteClick, onDownloadClick, onDownloadCancelClick, onDownloadDeleteClick, (ComposableFunction1) next7, null, downloaderState, false, composerImpl, 14380464 | (DownloaderState.$stable << 27), 0, 1280);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * This and the following callbacks ignore their arguments and only return
     * CoroutineState.INSTANCE, so invoking any of them has no effect.
     */
    private static final CoroutineState lambda_1086829779$lambda$0$0$0(boolean value) {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1086829779$lambda$0$1$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1086829779$lambda$0$2$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1086829779$lambda$0$3$0(int value) {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1086829779$lambda$0$4$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1086829779$lambda$0$5$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda_1086829779$lambda$0$6$0(String str) {
        // getClass is called only for its null check: a null str throws NullPointerException
        // before the unit value is returned.
        str.getClass();
        return CoroutineState.INSTANCE;
    }

    /**
     * Draws ic_rotate_ccw as an icon; lambda__1048945556 below draws the same drawable under a
     * different key and field.
     */
    private static final CoroutineState lambda_1750439596$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_rotate_ccw, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Uses the same Icon call shape as the other icon bodies, with ic_trash as the only
     * difference.
     */
    private static final CoroutineState lambda_858712931$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_trash, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1048945556$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_rotate_ccw, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Follows the same steps as lambda_1086829779$lambda$0, but with callback tags 9 to 11 and 22
     * to 25 and with null in place of a DownloaderState. The remembered reads still run in the
     * same order: TaggedComposeFunction first, then two ModifierLambdas, and so on.
     */
    private static final CoroutineState lambda__1852014403$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            FindroidEpisode dummyEpisode = EpisodesKt.getDummyEpisode();
            Object next = composerImpl.rememberedValue();
            EmptyMarker empty = ComposerKt.Empty;
            // As in the other bar body, each callback is created only while its slot holds Empty
            // and is reused after that.
            if (next == empty) {
                next = new TaggedComposeFunction((byte) 9);
                composerImpl.updateValue(next);
            }
            ComposableFunction1 onPlayClick = (ComposableFunction1) next;
            Object next2 = composerImpl.rememberedValue();
            if (next2 == empty) {
                next2 = new ModifierLambda((byte) 22);
                composerImpl.updateValue(next2);
            }
            Modifier onMarkAsPlayedClick = (Modifier) next2;
            Object next3 = composerImpl.rememberedValue();
            if (next3 == empty) {
                next3 = new ModifierLambda((byte) 23);
                composerImpl.updateValue(next3);
            }
            Modifier onMarkAsFavoriteClick = (Modifier) next3;
            Object next4 = composerImpl.rememberedValue();
            if (next4 == empty) {
                next4 = new TaggedComposeFunction((byte) 10);
                composerImpl.updateValue(next4);
            }
            ComposableFunction1 onDownloadClick = (ComposableFunction1) next4;
            Object next5 = composerImpl.rememberedValue();
            if (next5 == empty) {
                next5 = new ModifierLambda((byte) 24);
                composerImpl.updateValue(next5);
            }
            Modifier onDownloadCancelClick = (Modifier) next5;
            Object next6 = composerImpl.rememberedValue();
            if (next6 == empty) {
                next6 = new ModifierLambda((byte) 25);
                composerImpl.updateValue(next6);
            }
            Modifier onDownloadDeleteClick = (Modifier) next6;
            Object next7 = composerImpl.rememberedValue();
            if (next7 == empty) {
                next7 = new TaggedComposeFunction((byte) 11);
                composerImpl.updateValue(next7);
            }
            // 1792 sets the bits for argument positions 8, 9 and 10: the null, the null and the
            // false. 14380464 is passed without the $stable term because no DownloaderState
            // instance is given.
            ItemButtonsBarKt.ItemButtonsBar(dummyEpisode, onPlayClick, onMarkAsPlayedClick, onMarkAsFavoriteClick, onDownloadClick, onDownloadCancelClick, onDownloadDeleteClick, (ComposableFunction1) next7, null, null, false, composerImpl, 14380464, 0, 1792);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Callbacks for this bar, like those above, ignore their input and return
     * CoroutineState.INSTANCE.
     */
    private static final CoroutineState lambda__1852014403$lambda$0$0$0(boolean value) {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1852014403$lambda$0$1$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1852014403$lambda$0$2$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1852014403$lambda$0$3$0(int value) {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1852014403$lambda$0$4$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1852014403$lambda$0$5$0() {
        return CoroutineState.INSTANCE;
    }

    private static final CoroutineState lambda__1852014403$lambda$0$6$0(String str) {
        // Throws NullPointerException for a null str; otherwise the string is not used.
        str.getClass();
        return CoroutineState.INSTANCE;
    }

    /**
     * Draws ic_film through the same guarded Icon call used by every icon body in this class.
     */
    private static final CoroutineState lambda__1922914868$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_film, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * Draws ic_download, with the same skip behaviour as the other icon bodies.
     */
    private static final CoroutineState lambda__235663412$lambda$0(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        if (composerImpl.shouldExecute(changed & 1, (changed & 3) != 2)) {
            IconKt.Icon(PainterResources.painterResource(R.drawable.ic_download, composerImpl, 0), null, null, 0L, composerImpl, 56, 12);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return CoroutineState.INSTANCE;
    }

    /**
     * More forwarding entry points for the no-op callbacks and the icon bodies; they add no logic
     * of their own.
     */
    public static CoroutineState invokeLambda__1852014403$lambda$0$1$0() {
        return lambda__1852014403$lambda$0$1$0();
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$0$0(boolean value) {
        return lambda_1086829779$lambda$0$0$0(value);
    }

    public static CoroutineState invokeLambda__1852014403$lambda$0$3$0(int value) {
        return lambda__1852014403$lambda$0$3$0(value);
    }

    public static CoroutineState invokeLambda__1922914868$lambda$0(Composer composer, int changed) {
        return lambda__1922914868$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda_858712931$lambda$0(Composer composer, int changed) {
        return lambda_858712931$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$1$0() {
        return lambda_1086829779$lambda$0$1$0();
    }

    public static CoroutineState invokeLambda_1086829779$lambda$0$4$0() {
        return lambda_1086829779$lambda$0$4$0();
    }

    public static CoroutineState invokeLambda__235663412$lambda$0(Composer composer, int changed) {
        return lambda__235663412$lambda$0(composer, changed);
    }

    public static CoroutineState invokeLambda__1048945556$lambda$0(Composer composer, int changed) {
        return lambda__1048945556$lambda$0(composer, changed);
    }

    /**
     * Getters return the shared static instances, so repeated calls give back the same object and
     * never create a new lambda.
     */
    public final ComposableLambda getLambda$_1048945556$phone() {
        return _lambda$_1048945556;
    }

    public final ComposableLambda getLambda$_1922914868$phone() {
        return _lambda$_1922914868;
    }

    public final ComposableLambda getLambda$_235663412$phone() {
        return _lambda$_235663412;
    }

    public final ComposableLambda getLambda$1750439596$phone() {
        return lambda$1750439596;
    }

    public final ComposableLambda getLambda$858712931$phone() {
        return lambda$858712931;
    }
}
