/*
 * Wraps both implementations in a dynamic proxy of JellyfinRepository that keeps no state; every
 * call on it, equals, hashCode and toString included, is forwarded by reflection.
 */
package dev.seldaria.jellyfin.di;

import dev.seldaria.jellyfin.repository.JellyfinRepository;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryImpl;
import dev.seldaria.jellyfin.repository.JellyfinRepositoryOfflineImpl;
import dev.seldaria.jellyfin.settings.domain.AppPreferences;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

public final class RepositoryModule_ProvideJellyfinRepositoryFactory {
    private RepositoryModule_ProvideJellyfinRepositoryFactory() {
    }

    /**
     * The offline repository in offline mode, the server's otherwise, chosen at each call: the view
     * models live as long as the activity, and switching the mode reaches those already made.
     */
    public static JellyfinRepository provideJellyfinRepository(JellyfinRepositoryImpl online, JellyfinRepositoryOfflineImpl offline, AppPreferences appPreferences) {
        return (JellyfinRepository) Proxy.newProxyInstance(JellyfinRepository.class.getClassLoader(), new Class<?>[] {JellyfinRepository.class}, (proxy, method, args) -> {
            try {
                // Offline mode is read at each call; for example, a reload after switching modes
                // goes to the other implementation with the same arguments.
                return method.invoke(appPreferences.getOfflineMode() ? offline : online, args);
            } catch (InvocationTargetException e) {
                // Rethrows the implementation's own exception, so callers see it instead of
                // InvocationTargetException.
                throw e.getCause();
            }
        });
    }
}
