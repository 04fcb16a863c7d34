/*
 * Declares the hook through which generated code injects dependencies into a PlayerActivity.
 */
package dev.seldaria.jellyfin;

public interface PlayerActivity_GeneratedInjector {
    void injectPlayerActivity(PlayerActivity activity);
}
