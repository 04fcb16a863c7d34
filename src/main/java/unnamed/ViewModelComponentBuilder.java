/*
 * A chained builder: both setters return the builder, and build then yields the ViewModelC
 * component.
 */
package unnamed;

import dev.seldaria.jellyfin.BaseApplication_HiltComponents;

public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle);

    BaseApplication_HiltComponents.ViewModelC build();
}
