// Stand-ins, for the fragments of kotlinx-datetime's format parser: only the members those
// fragments use, and the app never reaches them. A body that would have to do something throws
// instead.
package unnamed;

import java.util.List;

final class ParseNode {
    /**
     * Stores neither argument, so a ParseNode carries no state and two nodes differ only by
     * identity.
     */
    ParseNode(Object operations, Object followedBy) {
    }
}

final class ParseNodes {
    static ParseNode concat(List<?> parsers) {
        throw new UnsupportedOperationException();
    }
}

final class LiteralOperation {
    LiteralOperation(String text) {
    }
}

interface FieldSetter {
}

final class NumberConsumer {
    /**
     * The digit bounds are boxed, so either may be null; like the other constructors here, this
     * one keeps none of its arguments.
     */
    NumberConsumer(Integer minDigits, Integer maxDigits, FieldSetter setter, String name, boolean signed) {
    }
}

final class NumberSpanOperation {
    NumberSpanOperation(List<?> consumers) {
    }
}

/**
 * The builder type that ListHelpers.newBuilder returns and build takes; add, taking one operation
 * per call, is its only member.
 */
abstract class GrowableList {
    abstract void add(Object operation);
}

final class EmptyItems {
    static EmptyItems INSTANCE;
}

final class ListHelpers {
    static List<Object> listOfOne(Object element) {
        throw new UnsupportedOperationException();
    }

    static List<Object> listOfAll(Object[] elements) {
        throw new UnsupportedOperationException();
    }

    static GrowableList newBuilder() {
        throw new UnsupportedOperationException();
    }

    static GrowableList build(GrowableList builder) {
        throw new UnsupportedOperationException();
    }
}
