/*
 * Unwraps the composer, loads the resource through Compose's painterResource, and wraps the result
 * in this package's Painter.
 */
package unnamed;

/** painterResource as the compiled pieces call it; the library gets the runtime's composer. */
public final class PainterResources {
    private PainterResources() {
    }

    public static Painter painterResource(int id, androidx.compose.runtime.Composer composer, int changed) {
        return new Painter(androidx.compose.ui.res.PainterResources_androidKt.painterResource(id, Composer.unwrap(composer), changed));
    }
}
