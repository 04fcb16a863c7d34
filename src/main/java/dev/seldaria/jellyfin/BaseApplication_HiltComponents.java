/*
 * Declares the dependency graph as a ladder of abstract components. SingletonC injects the
 * application and DownloadReceiver and builds ActivityRetainedC. ActivityRetainedC builds
 * ActivityC, and ActivityC's view-model builder leads to ViewModelC. Each component is reached
 * only through the builder exposed by the level above it.
 */
package dev.seldaria.jellyfin;

import dev.seldaria.jellyfin.utils.DownloadReceiver;
import java.util.Map;
import unnamed.ActivityComponentBuilder;
import unnamed.ActivityRetainedComponentBuilder;
import unnamed.ActivityRetainedLifecycle;
import unnamed.HiltEntryPoint;
import unnamed.Provider;
import unnamed.ViewModelComponentBuilder;

/** The components of the app's dependency graph, which DaggerBaseApplication_HiltComponents_SingletonC implements. */
public final class BaseApplication_HiltComponents {
    /**
     * Private so that no instance can be made; the class only groups the nested component types.
     */
    private BaseApplication_HiltComponents() {
    }

    /** Lives as long as the application. */
    public abstract static class SingletonC {
        public abstract void injectBaseApplication(BaseApplication baseApplication);

        public abstract void injectDownloadReceiver(DownloadReceiver downloadReceiver);

        public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    /**
     * Sits between the singleton and activity components and exposes the lifecycle it is retained
     * for.
     */
    public abstract static class ActivityRetainedC {
        public abstract ActivityComponentBuilder activityComponentBuilder();

        public abstract ActivityRetainedLifecycle getActivityRetainedLifecycle();
    }

    /** One activity's component: it injects the activity and builds its view models. */
    public abstract static class ActivityC implements MainActivity_GeneratedInjector, PlayerActivity_GeneratedInjector, HiltEntryPoint {
        public abstract ViewModelComponentBuilder getViewModelComponentBuilder();

        /**
         * Keyed by view-model class; the values are Booleans supplied by the graph.
         */
        public abstract Map<Class<?>, Boolean> getViewModelKeys();
    }

    public abstract static class ViewModelC {
        public abstract Map<Class<?>, Object> getHiltViewModelAssistedMap();

        /**
         * Keyed by view-model class like the assisted map above, but with Provider values.
         */
        public abstract Map<Class<?>, Provider> getHiltViewModelMap();
    }
}
