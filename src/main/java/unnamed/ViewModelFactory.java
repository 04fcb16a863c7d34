package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** A view-model factory under the name the activities use. */
public interface ViewModelFactory extends ViewModelProvider.Factory {
}
