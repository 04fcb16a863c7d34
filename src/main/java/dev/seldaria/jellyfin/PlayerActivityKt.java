/*
 * Holds one process-wide flag saying whether the controls are locked, read and set through two
 * static accessors.
 */
package dev.seldaria.jellyfin;

public abstract class PlayerActivityKt {

    private static boolean isControlsLocked;

    public static final boolean isControlsLocked() {
        return isControlsLocked;
    }

    public static final void setControlsLocked(boolean locked) {
        isControlsLocked = locked;
    }
}
