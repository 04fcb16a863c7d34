// Names under which the fragments use served libraries: the Kotlin runtime and kotlinx.coroutines,
// Compose, androidx.core. Each passes on to the library, or is its type under another name.
package unnamed;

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

interface so1 extends Function1<Object, Object> {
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
