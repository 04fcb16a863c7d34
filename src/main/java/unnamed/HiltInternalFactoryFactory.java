/*
 * Adds nothing to HiltFactoryFactory; its constructor passes both arguments through unchanged.
 */
package unnamed;

import java.util.Map;

public final class HiltInternalFactoryFactory extends HiltFactoryFactory {
    public HiltInternalFactoryFactory(Map<Class<?>, Boolean> viewModelKeys, ViewModelComponentBuilder builder) {
        super(viewModelKeys, builder);
    }
}
