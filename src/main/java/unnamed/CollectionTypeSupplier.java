/*
 * Acts as a Function0 whose byte, fixed at construction, picks which serializer factory runs on
 * each invoke.
 */
package unnamed;

import dev.seldaria.jellyfin.LibraryRoute;
import kotlin.jvm.functions.Function0;

/**
 * Builds the serializer of a route property the first time its lazy value is read. Kind 18 builds
 * the serializer of LibraryRoute's libraryType.
 */
public final class CollectionTypeSupplier implements Function0<Object> {
    public final byte kind;

    public CollectionTypeSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached here: every invoke calls the factory again, so any once-only behaviour
        // comes from whatever lazy holder wraps this.
        switch (this.kind) {
            case 18:
                return LibraryRoute.createCollectionTypeSerializer();
            default:
                // An unknown kind fails only when invoked, not when constructed.
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
