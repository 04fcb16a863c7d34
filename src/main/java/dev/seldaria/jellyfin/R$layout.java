/*
 * Holds one named integer identifier in the layout group.
 */
package dev.seldaria.jellyfin;

public abstract class R$layout {
    public static int activity_player = 2131558428;
}
