/*
 * Wraps a RowScope under this type and forwards no calls. Wrappers compare and hash by the wrapped
 * scope, so two wrappers around one scope are equal.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;

/** A Row's content scope under the type the compiled pieces declare. */
public final class TopBarScope {
    public final RowScope scope;

    public TopBarScope(RowScope scope) {
        this.scope = scope;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TopBarScope && ((TopBarScope) other).scope.equals(scope);
    }

    @Override
    public int hashCode() {
        return scope.hashCode();
    }
}
