/*
 * Gives the settings package the app's two local network permission string ids, under the same
 * names the app's R uses.
 */
package dev.seldaria.jellyfin.settings;

/**
 * String ids of the settings package, read from the app's R. Not final, so every use reads the field
 * at run time.
 */
public abstract class R$string {
    public static int permission_local_network = dev.seldaria.jellyfin.R.string.permission_local_network;
    public static int permission_local_network_rationale = dev.seldaria.jellyfin.R.string.permission_local_network_rationale;
}
