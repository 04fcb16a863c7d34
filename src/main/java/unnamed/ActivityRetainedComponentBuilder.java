/*
 * Builder of the retained component: give it the saved-state holder, then build.
 */
package unnamed;

import dev.seldaria.jellyfin.BaseApplication_HiltComponents;

public interface ActivityRetainedComponentBuilder {
    ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder);

    BaseApplication_HiltComponents.ActivityRetainedC build();
}
