/*
 * Checks builder arguments. A valid count is returned unchanged so the check can sit inside an
 * expression, and failures put the offending key or value in the message.
 */
package unnamed;

/** Argument checks of the component's map builders. */
public final class CollectionChecks {
    private CollectionChecks() {
    }

    public static int checkNonNegative(String name, int value) {
        if (value < 0) {
            // Zero passes and only counts below it fail: ("size", -1) throws, while ("size", 0)
            // returns 0.
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    public static void checkEntryNotNull(Object key, Object value) {
        // The key is tested first, so an entry with both sides null reports the null key.
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
