/*
 * Copies seven of the app's string ids into static fields of the setup package, each field taking
 * its value from the app's R when this class is initialized, under the same name.
 */
package dev.seldaria.jellyfin.setup;

/**
 * String ids of the setup package, read from the app's R. Not final, so every use reads the field
 * at run time.
 */
public abstract class R$string {
    public static int cancel = dev.seldaria.jellyfin.R.string.cancel;
    public static int confirm = dev.seldaria.jellyfin.R.string.confirm;
    public static int permission_btn_not_now = dev.seldaria.jellyfin.R.string.permission_btn_not_now;
    public static int remove_server_dialog = dev.seldaria.jellyfin.R.string.remove_server_dialog;
    public static int remove_user_dialog = dev.seldaria.jellyfin.R.string.remove_user_dialog;
    public static int servers_btn_add_server = dev.seldaria.jellyfin.R.string.servers_btn_add_server;
    public static int users_btn_add_user = dev.seldaria.jellyfin.R.string.users_btn_add_user;
}
