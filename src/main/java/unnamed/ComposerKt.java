/*
 * Holds one shared EmptyMarker, compared by identity; the private constructor stops instances of
 * this holder.
 */
package unnamed;

/**
 * What a composer's slot holds before anything was remembered there, as ComposerImpl.rememberedValue
 * reports it (the runtime's Composer.Empty).
 */
public final class ComposerKt {
    public static final EmptyMarker Empty = new EmptyMarker();

    private ComposerKt() {
    }
}
