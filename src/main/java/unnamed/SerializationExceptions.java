// Names under which the routes' serializers throw kotlinx.serialization's exceptions.
package unnamed;

import kotlinx.serialization.UnknownFieldException;

/**
 * Throws the exceptions of kotlinx.serialization that only compiled serializers may build.
 */
public final class SerializationExceptions {
    private SerializationExceptions() {
    }

    /** Throws UnknownFieldException for an element index the serializer does not know. */
    public static void throwUnknownField(int index) {
        // Always throws, with index in the message, such as 5 when the descriptor's elements run
        // from 0 to 2. Callers still need their own return or throw after it.
        throw new UnknownFieldException(index);
    }
}
