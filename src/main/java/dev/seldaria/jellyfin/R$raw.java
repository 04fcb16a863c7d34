/*
 * Holds one named integer identifier in the raw group.
 */
package dev.seldaria.jellyfin;

public abstract class R$raw {
    public static int aboutlibraries = 2131820544;
}
