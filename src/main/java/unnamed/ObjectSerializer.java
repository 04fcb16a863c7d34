// Names under which the routes use kotlinx.serialization's serializers of objects and enums.
package unnamed;

import java.lang.annotation.Annotation;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;

/**
 * Holds kotlinx.serialization's serializer of an object or of an enum, and passes calls on.
 */
public final class ObjectSerializer implements KSerializer {
    /**
     * Set once by whichever constructor ran; every method forwards to it.
     */
    private final kotlinx.serialization.KSerializer<Object> serializer;

    /** Serializer of an object: it writes no elements and decodes to the instance. */
    public ObjectSerializer(String serialName, Object instance, Annotation[] classAnnotations) {
        // Decoding reads an empty structure and returns instance itself, so a singleton keeps its
        // identity.
        this.serializer = new kotlinx.serialization.internal.ObjectSerializer<>(serialName, instance, classAnnotations);
    }

    /** Serializer of an enum whose constants, in declaration order, are values. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public ObjectSerializer(String serialName, Enum[] values) {
        // The encoder gets each constant's position in values, and the format writes it. A
        // constant absent from values, or an unknown one on reading, throws
        // SerializationException.
        this.serializer = new EnumSerializer(serialName, values);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return serializer.getDescriptor();
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        serializer.serialize(encoder, value);
    }

    /**
     * Both directions forward unchanged; the Object typing leaves type checks to the inner
     * serializer.
     */
    @Override
    public Object deserialize(Decoder decoder) {
        return serializer.deserialize(decoder);
    }
}
