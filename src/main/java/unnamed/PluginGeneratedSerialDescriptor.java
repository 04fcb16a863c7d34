// Names under which the routes use kotlinx.serialization's descriptor of a class with a generated serializer.
package unnamed;

import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * The descriptor the compiler builds for a class: its serial name and its elements in order.
 */
public class PluginGeneratedSerialDescriptor extends kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
        implements SerialDescriptor {
    /**
     * elementsCount sizes the descriptor. Elements are then added one by one through the inherited
     * addElement, and generatedSerializer supplies their serializers.
     */
    public PluginGeneratedSerialDescriptor(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }
}
