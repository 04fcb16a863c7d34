/*
 * Gives Java Kotlin's listOf(element): an immutable list that holds exactly that one element.
 */
package unnamed;

import java.util.List;

/** Kotlin's listOf(element) under the name the compiled pieces call. */
public final class ListKt {
    private ListKt() {
    }

    public static <T> List<T> listOf(T element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
