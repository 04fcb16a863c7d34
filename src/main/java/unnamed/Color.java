/*
 * Wraps Compose's packed long colour in a value object whose equality and hash depend only on that
 * long.
 */
package unnamed;

/** A colour as the compiled pieces read it: the packed value of Compose's Color. */
public final class Color {
    /** Compose's Color.Black, packed. */
    public static final long Black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000);

    /** Stand-in: a theme's background colour, which the app never reads. */
    public static long Background;

    /**
     * The raw packed bits. Two Colors are equal exactly when these longs match, whatever they
     * encode.
     */
    public final long value;

    public Color(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Color && ((Color) other).value == value;
    }

    @Override
    public int hashCode() {
        // Long.hashCode XORs the high and low 32 bits, which matches equals comparing the same
        // long: equal values always hash alike.
        return Long.hashCode(value);
    }

    /** Stand-in: Compose's Color.copy(alpha = alpha), which the app never reaches. */
    public static long withAlpha(float alpha, long color) {
        throw new UnsupportedOperationException();
    }
}
