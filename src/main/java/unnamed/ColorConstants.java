/*
 * A shared zero int and a packed Color with all four components zero.
 */
package unnamed;

public abstract class ColorConstants {
    public static final int Zero;
    public static final long Transparent;

    static {
        Zero = 0;
        Transparent = androidx.compose.ui.graphics.ColorKt.Color(0, 0, 0, 0);
    }
}
