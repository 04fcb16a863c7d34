/*
 * Publishes Compose's empty Modifier as a static field, so Java code can start modifier chains
 * from it.
 */
package unnamed;

/** The empty Modifier (Modifier.Companion) under the name the compiled pieces read. */
public final class ModifierCompanion {
    public static final androidx.compose.ui.Modifier.Companion INSTANCE = androidx.compose.ui.Modifier.Companion;

    private ModifierCompanion() {
    }
}
