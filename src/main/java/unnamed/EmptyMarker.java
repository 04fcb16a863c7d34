/*
 * Its package-private constructor is used by ComposerKt for Empty; toString gives Empty for
 * readable output.
 */
package unnamed;

/** The type of ComposerKt.Empty. */
public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
