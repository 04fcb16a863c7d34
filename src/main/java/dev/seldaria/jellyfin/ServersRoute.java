/*
 * Serves as a route that carries no data, with a single shared INSTANCE. Every ServersRoute counts
 * as equal to every other. Its serializer is built the first time it is asked for and then cached.
 */
package dev.seldaria.jellyfin;

import java.lang.annotation.Annotation;

import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ObjectSerializer;
import unnamed.Route;
import unnamed.Serializable;
import unnamed.SerializationUtils;

@Serializable
public final class ServersRoute implements Route {
    /**
     * This is the only instance, because the constructor is private.
     */
    public static final ServersRoute INSTANCE = new ServersRoute();

    // Lazy cached serializer
    private static final Lazy cachedSerializer;

    private ServersRoute() {
    }

    /**
     * Builds an object serializer that carries the class name and INSTANCE and no annotations;
     * only the lazy holder calls it.
     */
    private static final KSerializer createSerializer() {
        return new ObjectSerializer("dev.seldaria.jellyfin.ServersRoute", INSTANCE, new Annotation[]{});
    }

    private final KSerializer getCachedSerializer() {
        return (KSerializer)cachedSerializer.getValue();
    }

    public final KSerializer serializer() {
        return this.getCachedSerializer();
    }

    public String toString() {
        return "ServersRoute";
    }

    /**
     * A fixed value keeps hashCode consistent with equals, which treats every ServersRoute as
     * equal.
     */
    public int hashCode() {
        return -882296267;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            return other instanceof ServersRoute;
        }
    }

    static {
        // This runs after INSTANCE is assigned, so createSerializer sees a non-null instance when
        // the cached value is first read.
        cachedSerializer = SerializationUtils.lazy(LazyThreadSafetyMode.PUBLICATION, ServersRoute::createSerializer);
    }
}
