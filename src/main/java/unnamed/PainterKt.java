/*
 * Forwards to PainterResources.painterResource with every argument unchanged, so both names return
 * the same wrapped painter.
 */
package unnamed;

/** PainterResources under the name the setup pieces use. */
public final class PainterKt {
    private PainterKt() {
    }

    public static Painter painterResource(int id, androidx.compose.runtime.Composer composer, int changed) {
        return PainterResources.painterResource(id, composer, changed);
    }
}
