// Names under which the fragments use served libraries: the Kotlin runtime and kotlinx.coroutines,
// Compose, androidx.core, lifecycle, the media server's SDK. Each passes on to the library, or is its
// type under another name.
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import kotlin.reflect.KClass;

/** A class's Kotlin reflection names. */
final class ClassReflection {
    private final KClass<?> real;

    private ClassReflection(KClass<?> real) {
        this.real = real;
    }

    /**
     * Each call builds a new wrapper, so compare the names, not the wrappers.
     */
    static ClassReflection kClass(Class<?> type) {
        return new ClassReflection(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }

    /**
     * Null for an anonymous class; for a nested Outer.Inner it is Inner.
     */
    String simpleName() {
        return real.getSimpleName();
    }

    /**
     * Nested names are joined with '.', not Java's '$'. Null for local and anonymous classes.
     */
    String qualifiedName() {
        return real.getQualifiedName();
    }
}

/** The semantics key of custom accessibility actions. */
final class ActionKeys {
    /**
     * The raw cast retypes the custom-actions key to Object. Nothing checks the values, so
     * whatever is stored must still be a list of custom accessibility actions.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final androidx.compose.ui.semantics.SemanticsPropertyKey<Object> custom =
            (androidx.compose.ui.semantics.SemanticsPropertyKey) androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getCustomActions();
}

/** What a traversal of the node tree does next. */
final class TraversalAction {
    /**
     * Typed Object for callers that only pass the value back or compare it. These are enum
     * constants, so == matches exactly.
     */
    static final Object ContinueTraversal = TraverseDescendantsAction.ContinueTraversal;
    static final Object SkipSubtreeAndContinueTraversal = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
}

/** Kotlin's error(message), the message given in pieces. */
final class ErrorMessages {
    /**
     * String + turns a null piece into "null", and this always throws: ("Expected ", 2, " items,
     * got ", 3, "") gives "Expected 2 items, got 3".
     */
    static void throwIllegalState(String first, Object second, String third, Object fourth, String fifth) {
        throw new IllegalStateException(first + second + third + fourth + fifth);
    }
}

/**
 * The SDK's device-profile builder under the name of its subtitle-profile block: subtitleProfile(...)
 * fills a subtitle profile's builder as the builder's subtitleProfile(format, method, container) does.
 */
final class DeviceProfileBuilder {
    /**
     * Sets format, method and container on builder, in that order, and returns Unit so the call
     * can end a Kotlin block.
     */
    static kotlin.Unit subtitleProfile(String format, org.jellyfin.sdk.model.api.SubtitleDeliveryMethod method, String container,
            org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder builder) {
        builder.setFormat(format);
        builder.setMethod(method);
        builder.setContainer(container);
        return kotlin.Unit.INSTANCE;
    }
}

/** A stand-in for launch, which only an unreached fling calls. */
final class Coroutines {
    static CancellableTask launch(kotlinx.coroutines.CoroutineScope scope, Object context, Object start, FlingBlock block, int defaults) {
        throw new UnsupportedOperationException();
    }
}
