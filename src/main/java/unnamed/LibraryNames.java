// Names under which the fragments use served libraries: the Kotlin runtime and kotlinx.coroutines,
// Compose, androidx.core, lifecycle, the media server's SDK. Each passes on to the library, or is its
// type under another name.
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** A continuation frame: the coroutines runtime's ContinuationImpl. */
abstract class Continuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    Continuation2(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}

interface CoroutineFrame extends kotlin.coroutines.Continuation<Object> {
}

interface ObjectFunction extends Function1<Object, Object> {
}

final class RuntimeErrors {
    static void fail(String message) {
        androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
    }
}

final class HashHelpers {
    static int addString(int hash, int multiplier, String value) {
        return Hashing.combine(hash, multiplier, value);
    }

    static int addBoolean(int hash, int multiplier, boolean value) {
        return Hashing.combine(hash, multiplier, value);
    }
}

final class ColorMath {
    static long argb(int alpha, int red, int green, int blue) {
        return androidx.compose.ui.graphics.ColorKt.Color(red, green, blue, alpha);
    }
}

/** A class's Kotlin reflection names. */
final class ClassReflection {
    private final KClass<?> real;

    private ClassReflection(KClass<?> real) {
        this.real = real;
    }

    static ClassReflection kClass(Class<?> type) {
        return new ClassReflection(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type));
    }

    String simpleName() {
        return real.getSimpleName();
    }

    String qualifiedName() {
        return real.getQualifiedName();
    }
}

interface LayoutContext extends androidx.compose.ui.layout.MeasureScope {
}

interface LayoutResult extends androidx.compose.ui.layout.MeasureResult {
}

interface TrimMemoryListener extends androidx.core.util.Consumer<Integer> {
}

/** The semantics key of custom accessibility actions. */
final class ActionKeys {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final androidx.compose.ui.semantics.SemanticsPropertyKey<Object> custom =
            (androidx.compose.ui.semantics.SemanticsPropertyKey) androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getCustomActions();
}

/** What a traversal of the node tree does next. */
final class TraversalAction {
    static final Object ContinueTraversal = TraverseDescendantsAction.ContinueTraversal;
    static final Object SkipSubtreeAndContinueTraversal = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
}

/** Kotlin's error(message), the message given in pieces. */
final class ErrorMessages {
    static void throwIllegalState(String first, Object second, String third, Object fourth, String fifth) {
        throw new IllegalStateException(first + second + third + fourth + fifth);
    }
}

/**
 * The SDK's device-profile builder under the name of its subtitle-profile block: subtitleProfile(...)
 * fills a subtitle profile's builder as DeviceProfileBuilder.subtitleProfile(format, method, container)
 * does.
 */
final class DeviceProfileBuilder {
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
