/*
 * Performs the same injection wiring as the main activity, but on top of BasePlayerActivity, with
 * PlayerActivity_GeneratedInjector as the target. A context-available listener added in the
 * constructor triggers inject(), which reads the generated component from a lazily created
 * ComponentManager. That manager also backs holder setup in onCreate, holder release in onDestroy,
 * and the entry point that supplies the view-model factories.
 */
package dev.seldaria.jellyfin;

import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

import unnamed.ActivityHolder;
import unnamed.ComponentManager;
import unnamed.EntryPoints;
import unnamed.GeneratedComponent;
import unnamed.HiltEntryPoint;
import unnamed.HiltFactoryFactory;
import unnamed.HiltViewModelFactory;
import unnamed.OnContextAvailableListener;
import unnamed.ViewModelFactory;

public abstract class Hilt_PlayerActivity extends BasePlayerActivity implements GeneratedComponent {
    /**
     * Lazily filled by componentManager(); volatile lets readers outside the lock see the manager
     * only after it is fully constructed.
     */
    private volatile ComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public Hilt_PlayerActivity() {
        // Injection is tied to the context-available callback registered here, not to onCreate.
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        inject();
                    }
                });
    }

    private void initSavedStateHandleHolders() {
        componentManager().initHolders();
    }

    public final ComponentManager componentManager() {
        // The outer check skips locking once the manager exists; the inner check under the lock
        // keeps two racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelFactory getDefaultViewModelProviderFactory() {
        // Kept as the fallback for HiltViewModelFactory; a null from the superclass makes
        // requireNonNull throw NullPointerException.
        ViewModelFactory defaultFactory = super.getDefaultViewModelProviderFactory();
        HiltFactoryFactory factoryFactory =
                EntryPoints.get(this, HiltEntryPoint.class).getHiltInternalFactoryFactory();
        return new HiltViewModelFactory(
                factoryFactory.factories, Objects.requireNonNull(defaultFactory), factoryFactory.defaultArgs);
    }

    public void inject() {
        // Setting the flag first makes later calls no-ops, so injection happens once; the cast
        // requires the instance to be a PlayerActivity.
        if (!injected) {
            injected = true;
            ((PlayerActivity_GeneratedInjector) generatedComponent()).injectPlayerActivity((PlayerActivity) this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only after super.onCreate has finished, so holders are set up after the base
        // activity's creation.
        initSavedStateHandleHolders();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drop the holder's reference to this activity so it is not leaked.
        ActivityHolder holder = componentManager().holder;
        if (holder != null) {
            holder.activity = null;
        }
    }
}
