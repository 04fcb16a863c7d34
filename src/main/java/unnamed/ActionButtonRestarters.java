// The restart blocks of ActionButtons' composables: each runs its composable again with the
// arguments it was called with, as the Compose compiler's restart lambdas do.
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Keeps ActionButtonColumn's arguments so the composition can rerun that composable by itself. The
 * Integer passed to invoke is not read; the stored changed flags are used instead.
 */
final class ComposableRestarter implements Function2<Composer, Integer, Unit> {
    private final int changed;
    private final ActionColors colors;
    private final Modifier modifier;
    private final ComposableLambda content;

    /** kind 6: ActionButtons.ActionButtonColumn, the only one built. */
    ComposableRestarter(byte kind, int changed, ActionColors colors, Modifier modifier, ComposableLambda content) {
        this.changed = changed;
        this.colors = colors;
        this.modifier = modifier;
        this.content = content;
    }

    /**
     * Setting the lowest bit of the changed flags forces the rerun to execute the body instead of
     * skipping it. updateChangedFlags prepares the flags before they are passed back.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActionButtons.ActionButtonColumn(colors, modifier, content, ComposerImpl.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}

/**
 * Also keeps defaults, the mask of parameters left at their default values. It is passed back
 * unchanged, so those parameters are defaulted again on the rerun.
 */
final class ActionButtonRestarter implements Function2<Composer, Integer, Unit> {
    private final Modifier modifier;
    private final ActionColors colors;
    private final ScreenActions content;
    private final int changed;
    private final int defaults;

    ActionButtonRestarter(Modifier modifier, ActionColors colors, ScreenActions content, int changed, int defaults) {
        this.modifier = modifier;
        this.colors = colors;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Same forced bit as the column's restarter, with the defaults mask added as the last
     * argument.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActionButtons.ActionButton(modifier, colors, content, ComposerImpl.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}

/**
 * Keeps every argument of ActionItem, the icon and click lambdas included, so the rerun receives
 * the same instances.
 */
final class ActionItemRestarter implements Function2<Composer, Integer, Unit> {
    private final String label;
    private final boolean enabled;
    private final ActionColors colors;
    private final Modifier modifier;
    private final Function3<Object, Object, Object, Object> iconContent;
    private final Function0<Object> onClick;
    private final int changed;

    ActionItemRestarter(String label, boolean enabled, ActionColors colors, Modifier modifier,
            Function3<Object, Object, Object, Object> iconContent, Function0<Object> onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.colors = colors;
        this.modifier = modifier;
        this.iconContent = iconContent;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * ActionItem takes no defaults mask, so only the forced changed flags follow the composer.
     */
    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        ActionButtons.ActionItem(label, enabled, colors, modifier, iconContent, onClick, ComposerImpl.of(composer),
                RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
