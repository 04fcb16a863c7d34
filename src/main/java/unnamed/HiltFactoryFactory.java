/*
 * Carries a class-keyed map and a ViewModelComponentBuilder, the same types HiltViewModelFactory
 * takes besides its delegate; the constructor sets both final fields once.
 */
package unnamed;

import java.util.Map;

/** The activity's view-model classes the graph builds, and the builder of their component. */
public class HiltFactoryFactory {
    public final Map<Class<?>, Boolean> factories;
    public final ViewModelComponentBuilder defaultArgs;

    public HiltFactoryFactory(Map<Class<?>, Boolean> factories, ViewModelComponentBuilder defaultArgs) {
        this.factories = factories;
        this.defaultArgs = defaultArgs;
    }
}
