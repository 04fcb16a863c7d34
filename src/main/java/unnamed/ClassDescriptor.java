/*
 * Adds nothing to its parent: the constructor passes the name, serializer and element count
 * straight up, and nothing is overridden.
 */
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * PluginGeneratedSerialDescriptor under the name some routes use.
 */
public final class ClassDescriptor extends PluginGeneratedSerialDescriptor {
    public ClassDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
