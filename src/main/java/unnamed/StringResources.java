/*
 * Reorders the arguments for Compose's stringResource: the id goes first, the composer passes
 * through Composer.unwrap, and the changed flags are 0.
 */
package unnamed;

/** stringResource as the compiled pieces call it, composer first; the library gets the runtime's composer. */
public final class StringResources {
    private StringResources() {
    }

    public static String stringResource(androidx.compose.runtime.Composer composer, int id) {
        return androidx.compose.ui.res.StringResources_androidKt.stringResource(id, Composer.unwrap(composer), 0);
    }
}
