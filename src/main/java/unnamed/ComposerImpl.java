/*
 * Adds the extra call forms its callers use to the forwarding composer: reversed shouldExecute
 * arguments, end(isNode), updateValue and currentCompositionLocalScope, each a thin call on real.
 */
package unnamed;

/**
 * The call forms the compiled pieces use, on top of the wrapped composer. An empty slot reads as
 * ComposerKt.Empty here, so only the pieces may hold this wrapper: library code that remembers gets
 * the runtime's composer (Composer.unwrap, or the one a restart group hands back).
 */
public final class ComposerImpl extends Composer {
    public ComposerImpl(androidx.compose.runtime.Composer real) {
        super(real);
    }

    public static ComposerImpl of(Object c) {
        // An existing ComposerImpl is returned as it is; anything else, a plain Composer wrapper
        // included, gets a new ComposerImpl whose constructor unwraps it to the runtime's
        // composer.
        return c instanceof ComposerImpl ? (ComposerImpl) c : new ComposerImpl((androidx.compose.runtime.Composer) c);
    }

    /** The runtime's shouldExecute(parametersChanged, flags), arguments the other way round. */
    public boolean shouldExecute(int flags, boolean parametersChanged) {
        return real.shouldExecute(parametersChanged, flags);
    }

    @Override
    public Object rememberedValue() {
        Object value = real.rememberedValue();
        // Compared by identity, so only the runtime's own empty marker is swapped: an unset slot
        // yields ComposerKt.Empty, while a remembered null stays null.
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? ComposerKt.Empty : value;
    }

    /** The runtime's current composition locals, as its own private currentCompositionLocalScope gives them. */
    public androidx.compose.runtime.PersistentCompositionLocalMap currentCompositionLocalScope() {
        return (androidx.compose.runtime.PersistentCompositionLocalMap) real.getCurrentCompositionLocalMap();
    }

    /** The runtime's private end(isNode): endNode for a node, else the end of a group. */
    public void end(boolean isNode) {
        if (isNode) {
            real.endNode();
        } else {
            real.endReplaceableGroup();
        }
    }

    /** updateRememberedValue under its other name. */
    public void updateValue(Object value) {
        real.updateRememberedValue(value);
    }
}
