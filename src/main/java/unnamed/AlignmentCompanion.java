/*
 * Reads Alignment.Companion's center once, at class load; the private constructor prevents
 * instances.
 */
package unnamed;

import androidx.compose.ui.Alignment;

/** Alignment.Companion's constants under the name the compiled pieces read. */
public final class AlignmentCompanion {
    public static final Alignment Center = Alignment.Companion.getCenter();

    private AlignmentCompanion() {
    }
}
