/*
 * Narrows the default view-model factory's return type by wrapping the platform's factory in a
 * ViewModelFactory that forwards create to it.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

/** androidx.activity's ComponentActivity, whose default view-model factory is a ViewModelFactory. */
public class ComponentActivity extends androidx.activity.ComponentActivity {
    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        // Fetched on every call to this getter and captured by the anonymous class, so each call
        // returns a new wrapper around that factory.
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        return new ViewModelFactory() {
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return factory.create(modelClass, extras);
            }
        };
    }
}
