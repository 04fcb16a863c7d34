// Names under which the fragments use served libraries: the Kotlin runtime and kotlinx.coroutines,
// Compose, androidx.core, lifecycle, the media server's SDK. Each passes on to the library, or is its
// type under another name.
package unnamed;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

/** kotlinx.coroutines' failed channel result. */
class p60 extends kotlinx.coroutines.channels.ChannelResult.Failed {
}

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

/** A two-argument function. */
interface TwoArgFunction extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

interface ComposableBlock extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

interface NodeSetter extends kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit> {
}

interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
}

interface ClickHandler extends kotlin.jvm.functions.Function0<Object> {
}

interface IconContent extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}

interface TaskScope extends kotlinx.coroutines.CoroutineScope {
}

final class EmptyModifier {
    static final androidx.compose.ui.Modifier INSTANCE = androidx.compose.ui.Modifier.Companion;
}

/** What ComposerImpl.rememberedValue reports for an empty slot. */
final class Composers {
    static final Object Empty = ComposerKt.Empty;
}

final class ColumnScopeImpl {
    static final Object INSTANCE = androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE;
}

@SuppressWarnings("rawtypes")
interface so1 extends Function1 {
}

final class tq5 {
    static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}

final class o72 {
    static boolean f(Object first, Object second) {
        return ValueEquality.areEqual(first, second);
    }
}

final class Equality {
    static boolean areEqual(Object first, Object second) {
        return ValueEquality.areEqual(first, second);
    }
}

final class pj4 {
    static int d(int hash, int multiplier, long value) {
        return Hashing.combine(hash, multiplier, value);
    }
}

/** Compose ui's Constraints(minWidth, maxWidth, minHeight, maxHeight). */
final class oj0 {
    static long h(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}

final class i42 {
    static void a(String message) {
        androidx.compose.foundation.internal.InlineClassHelperKt.throwIllegalArgumentException(message);
    }
}

/** Compose ui's TextRange(start, end), packed. */
final class mh2 {
    static long b(int start, int end) {
        return androidx.compose.ui.text.TextRangeKt.TextRange(start, end);
    }
}

final class RuntimeErrors {
    static void fail(String message) {
        androidx.compose.runtime.ComposerKt.composeImmediateRuntimeError(message);
    }
}

final class MathHelpers {
    static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}

final class StringHelpers {
    static String repeat(String text, int count) {
        return kotlin.text.StringsKt.repeat(text, count);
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

final class h42 {
    static void a(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalArgumentException(message);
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

/** Kotlin's Unit, as the merged lambdas return it. */
final class UnitResult {
    static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}

/** A no-argument function, taken by Kotlin parameters of any result type. */
@SuppressWarnings("rawtypes")
interface qo1 extends kotlin.jvm.functions.Function0 {
}

interface gp1 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}

interface j53 extends androidx.compose.ui.Modifier {
}

interface sf0 extends androidx.compose.runtime.Composer {
}

/** The runtime's change flags of a restarted group. */
final class jh2 {
    static int C(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}

/** An item of the app's lists, as a compiled content call takes it. */
interface hc0 extends dev.seldaria.jellyfin.models.FindroidItem {
}

interface LifecycleHost extends androidx.lifecycle.LifecycleOwner {
}

interface SemanticsReceiver extends androidx.compose.ui.semantics.SemanticsPropertyReceiver {
}

/** The semantics key of custom accessibility actions. */
final class ActionKeys {
    @SuppressWarnings({"rawtypes", "unchecked"})
    static final androidx.compose.ui.semantics.SemanticsPropertyKey<Object> custom =
            (androidx.compose.ui.semantics.SemanticsPropertyKey) androidx.compose.ui.semantics.SemanticsActions.INSTANCE.getCustomActions();
}

interface HorizontalAligner extends androidx.compose.ui.Alignment.Horizontal {
}

/** What a traversal of the node tree does next. */
final class TraversalAction {
    static final Object ContinueTraversal = TraverseDescendantsAction.ContinueTraversal;
    static final Object SkipSubtreeAndContinueTraversal = TraverseDescendantsAction.SkipSubtreeAndContinueTraversal;
}

final class StateChecks {
    static void fail(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException(message);
    }
}

final class Diagnostics {
    static void report(String message) {
        androidx.compose.ui.internal.InlineClassHelperKt.throwIllegalStateException(message);
    }
}

/** Kotlin's error(message), the message given in pieces. */
final class ErrorMessages {
    static void throwIllegalState(String first, Object second, String third, Object fourth, String fifth) {
        throw new IllegalStateException(first + second + third + fourth + fifth);
    }
}

/**
 * The SDK's device-profile builder under the name of its subtitle-profile block: a(...) fills a
 * subtitle profile's builder as DeviceProfileBuilder.subtitleProfile(format, method, container) does.
 */
final class DeviceProfileBuilder {
    static kotlin.Unit a(String format, org.jellyfin.sdk.model.api.SubtitleDeliveryMethod method, String container,
            org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder builder) {
        builder.setFormat(format);
        builder.setMethod(method);
        builder.setContainer(container);
        return kotlin.Unit.INSTANCE;
    }
}

/** roundToInt; launch is a stand-in, which only an unreached fling calls. */
final class MathUtils {
    static int roundToInt(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }

    static CancellableTask launch(TaskScope scope, Object context, Object start, FlingBlock block, int defaults) {
        throw new UnsupportedOperationException();
    }
}
