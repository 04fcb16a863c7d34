/*
 * Implemented by owners that EntryPoints.get casts to reach their component.
 */
package unnamed;

/** Owns a generated component of the dependency graph. */
public interface GeneratedComponent {
    Object generatedComponent();
}
