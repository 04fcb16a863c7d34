/*
 * Wraps a BoxScope so callers can hold it under this type, and align forwards to the wrapped scope
 * unchanged. Two wrappers are equal and hash alike exactly when their scopes are, so equality
 * follows the Box, not the wrapper instance.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** A Box's content scope under the type the compiled pieces declare; passes calls to the real scope. */
public final class SlotScope {
    public final BoxScope scope;

    public SlotScope(BoxScope scope) {
        this.scope = scope;
    }

    public Modifier align(Modifier modifier, Alignment alignment) {
        return scope.align(modifier, alignment);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SlotScope && ((SlotScope) other).scope.equals(scope);
    }

    @Override
    public int hashCode() {
        return scope.hashCode();
    }
}
