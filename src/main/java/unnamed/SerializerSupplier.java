/*
 * A Kotlin zero-argument function whose only call switches on the kind byte: 9 returns
 * HomeRoute.createSerializer() on every call, and any other value throws IllegalStateException
 * naming the kind.
 */
package unnamed;

import dev.seldaria.jellyfin.HomeRoute;
import kotlin.jvm.functions.Function0;

/**
 * Builds a route's serializer the first time its lazy value is read. Kind 9 builds HomeRoute's.
 */
public final class SerializerSupplier implements Function0<Object> {
    public final byte kind;

    public SerializerSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return HomeRoute.createSerializer();
            default:
                throw new IllegalStateException("Unknown kind " + this.kind);
        }
    }
}
