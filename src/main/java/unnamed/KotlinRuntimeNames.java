// Names under which the about-libraries loader uses the Kotlin standard library: each passes on to it.
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.List;

import kotlin.coroutines.Continuation;

/** A continuation of the coroutine runtime. */
interface CoroutineContinuation extends Continuation<Object> {
}

/** The standard library's empty list. */
final class EmptyItemList {
    /**
     * Read when the class loads, so every user shares this one immutable empty list.
     */
    static final List<Object> INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyItemList() {
    }
}

/** Result.throwOnFailure. */
final class ResultChecks {
    private ResultChecks() {
    }

    /**
     * Returns when result holds a value. When it holds a Result failure, it rethrows the wrapped
     * exception.
     */
    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}

/** The standard library's default charset, UTF-8. */
final class TextCharsets {
    static final Charset DEFAULT = kotlin.text.Charsets.UTF_8;

    private TextCharsets() {
    }
}

/** Reader.readText. */
final class TextStreams {
    private TextStreams() {
    }

    /**
     * Reads to the end into one String but leaves the reader open; closing is left to
     * closeFinally.
     */
    static String readText(BufferedReader reader) throws IOException {
        return kotlin.io.TextStreamsKt.readText(reader);
    }
}

/** Closeable.closeFinally: closes, keeping the failure that ended the use. */
final class ResourceCloser {
    private ResourceCloser() {
    }

    /**
     * With a null cause it just closes. Otherwise a failure from close is added to cause as
     * suppressed, so cause is the exception that propagates.
     */
    static void closeFinally(BufferedReader reader, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(reader, cause);
    }
}

/** The capacity of a hash map that holds that many entries. */
final class MapSizing {
    private MapSizing() {
    }

    /**
     * Gives room for expectedSize entries at load factor 0.75: 12 gives 17 (12 / 0.75 + 1), and 2
     * gives 3.
     */
    static int capacityFor(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }
}

/** An iterable's size if it is a collection, else the default. */
final class CollectionSizes {
    private CollectionSizes() {
    }

    /**
     * A Collection reports its size without iteration; any other Iterable gets defaultSize back.
     */
    static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

/** sortedWith and toList of the standard library. */
final class ListOps {
    private ListOps() {
    }

    @SuppressWarnings("unchecked")
    static List sortedWith(List list, LibraryComparator comparator) {
        // Returns a new list, stably sorted, so items the comparator ties keep their order; list
        // itself is left as it was.
        return kotlin.collections.CollectionsKt.sortedWith(list, (Comparator) comparator);
    }

    static List toList(List list) {
        return kotlin.collections.CollectionsKt.toList(list);
    }
}
