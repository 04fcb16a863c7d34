/*
 * The private constructor makes INSTANCE the only object of this type, so an identity check
 * against either name holds.
 */
package unnamed;

/**
 * The no-result value the compiled composable bodies return (Kotlin's Unit there); it is read under
 * two names, INSTANCE and Unit, which are the same object.
 */
public final class CoroutineState {
    public static final CoroutineState INSTANCE = new CoroutineState();
    public static final CoroutineState Unit = INSTANCE;

    private CoroutineState() {
    }
}
