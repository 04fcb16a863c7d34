/*
 * Mutable holder for a duration counted in nanoseconds.
 */
package unnamed;

public final class ElapsedTime {
    public long elapsedNanos;
}
