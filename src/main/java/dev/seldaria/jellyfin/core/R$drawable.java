/*
 * Copies ten of the app's drawable ids into the core package, so core code can name icons without
 * importing the app's R; each value is taken once, when this class is initialized.
 */
package dev.seldaria.jellyfin.core;

/**
 * Drawable ids of the core package, read from the app's R. Not final, so every use reads the field
 * at run time.
 */
public abstract class R$drawable {
    /**
     * To use another icon from core code, add a field here with the same name it has in the app's
     * R.
     */
    public static int ic_arrow_left = dev.seldaria.jellyfin.R.drawable.ic_arrow_left;
    public static int ic_check = dev.seldaria.jellyfin.R.drawable.ic_check;
    public static int ic_download = dev.seldaria.jellyfin.R.drawable.ic_download;
    public static int ic_film = dev.seldaria.jellyfin.R.drawable.ic_film;
    public static int ic_home = dev.seldaria.jellyfin.R.drawable.ic_home;
    public static int ic_plus = dev.seldaria.jellyfin.R.drawable.ic_plus;
    public static int ic_rotate_ccw = dev.seldaria.jellyfin.R.drawable.ic_rotate_ccw;
    public static int ic_server = dev.seldaria.jellyfin.R.drawable.ic_server;
    public static int ic_trash = dev.seldaria.jellyfin.R.drawable.ic_trash;
    public static int ic_x = dev.seldaria.jellyfin.R.drawable.ic_x;
}
