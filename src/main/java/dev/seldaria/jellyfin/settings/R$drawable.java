/*
 * Copies the app's network icon id into a static field when the class is initialized.
 */
package dev.seldaria.jellyfin.settings;

/**
 * Drawable ids of the settings package, read from the app's R. Not final, so every use reads the
 * field at run time.
 */
public abstract class R$drawable {
    public static int ic_network = dev.seldaria.jellyfin.R.drawable.ic_network;
}
