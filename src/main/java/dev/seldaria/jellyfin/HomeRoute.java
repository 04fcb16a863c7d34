/*
 * Defines a field-less navigation route with a single instance. INSTANCE is the one object the
 * private constructor allows, and every HomeRoute compares equal to every other. serializer()
 * returns whatever the Lazy built in the static initializer yields, cast to KSerializer.
 */
package dev.seldaria.jellyfin;

import java.lang.annotation.Annotation;

import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.KSerializer;
import unnamed.NavRoute;
import unnamed.ObjectSerializer;
import unnamed.Serializable;
import unnamed.SerializerSupplier;

@Serializable
public final class HomeRoute implements NavRoute {
    public static final HomeRoute INSTANCE = new HomeRoute();
    private static final Lazy cachedSerializer;

    static {
        SerializerSupplier supplier = new SerializerSupplier((byte) 9);
        cachedSerializer = LazyFactory.create(LazyMode.PUBLICATION, supplier);
    }

    private HomeRoute() {
    }

    // Builds the serializer that backs the lazily cached one.
    public static KSerializer createSerializer() {
        // The empty annotation array means no class annotations are attached to this object
        // serializer.
        return new ObjectSerializer("dev.seldaria.jellyfin.HomeRoute", INSTANCE, new Annotation[0]);
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer) cachedSerializer.getValue();
    }

    public final KSerializer serializer() {
        return getCachedSerializer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeRoute)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A fixed value keeps hashCode consistent with equals, which treats any two HomeRoute
        // objects as equal.
        return -1051668850;
    }

    @Override
    public String toString() {
        return "HomeRoute";
    }
}
