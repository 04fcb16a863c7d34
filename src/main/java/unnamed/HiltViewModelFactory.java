/*
 * create first checks the class against viewModelKeys and hands unknown classes to the delegate. A
 * known class gets a fresh component on each call, with its own SavedStateHandle and
 * ViewModelLifecycle, and that component's view-model map supplies the provider.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import java.util.Map;

/**
 * Builds the view models the graph knows in a new view-model component, with a SavedStateHandle
 * made from the creation extras; any other class goes to the activity's default factory.
 */
public final class HiltViewModelFactory implements ViewModelFactory {
    private final Map<Class<?>, Boolean> viewModelKeys;
    private final ViewModelFactory delegate;
    private final ViewModelComponentBuilder componentBuilder;

    public HiltViewModelFactory(Map<Class<?>, Boolean> viewModelKeys, ViewModelFactory delegate, ViewModelComponentBuilder componentBuilder) {
        this.viewModelKeys = viewModelKeys;
        this.delegate = delegate;
        this.componentBuilder = componentBuilder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
        // Only the key counts, so a class mapped to false is still built here.
        if (!viewModelKeys.containsKey(modelClass)) {
            return delegate.create(modelClass, extras);
        }
        // createSavedStateHandle throws IllegalArgumentException unless the extras carry the
        // saved-state registry owner and view-model store owner keys.
        Provider provider = componentBuilder
                .savedStateHandle(new SavedStateHandle(SavedStateHandleSupport.createSavedStateHandle(extras)))
                .viewModelLifecycle(new ViewModelLifecycle())
                .build()
                .getHiltViewModelMap()
                .get(modelClass);
        // A known class with no entry in the component's map leaves provider null and throws here;
        // a provider of the wrong type fails the cast.
        return modelClass.cast(provider.get());
    }
}
