/*
 * Implemented by ActivityC, which lets that component inject MainActivity.
 */
package dev.seldaria.jellyfin;

public interface MainActivity_GeneratedInjector {
    /**
     * Fills the injected fields of the given activity.
     */
    void injectMainActivity(MainActivity activity);
}
