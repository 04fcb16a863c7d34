// Stand-ins, for the Java fragments of Compose (runtime, ui, foundation, animation, material3, its
// lifecycle and navigation-event effects) and a few of unknown origin: only the members those
// fragments use, and the app never reaches them. A body that would have to do something throws
// instead.
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * size is a package-private int with no accessor, so code in this package reads and writes it
 * directly. place takes six ints and returns nothing.
 */
abstract class LayoutChannel {
    int size;

    abstract void place(int offset, int position, int width, int height, int blockSize, int slot);
}

/**
 * offsets is typed Object and starts null, so a reader must check it and cast it to the structure
 * it expects.
 */
final class SlotPositions {
    Object offsets;
}

final class SpanInfo {
    long value;
}

/**
 * Declares no methods, so any class can implement it; it adds nothing beyond a type to declare
 * against.
 */
interface Factory {
}

final class Constraints2 {
}

interface DeviceCheck {
    boolean isOneUi();
}

/** Compose's Offset, packed in a long. */
final class Offsets {
    /**
     * Works on packed longs in and out, so neither operand nor the result needs an Offset object.
     */
    static long plus(long first, long second) {
        throw new UnsupportedOperationException();
    }

    static boolean equal(long first, long second) {
        throw new UnsupportedOperationException();
    }

    static String toString(long value) {
        throw new UnsupportedOperationException();
    }
}

/**
 * measure takes constraints packed in one long and returns Object, so the caller casts the result
 * to the type it expects.
 */
abstract class Measurable {
    abstract Object measure(long constraints);
}

/** A layout node that keeps its distances from the root's edges. */
abstract class BoundsNode {
    /**
     * Starts null, so bounds must be assigned before a subclass reads or writes the rectangle
     * through it.
     */
    BoundsState bounds;

    abstract void onBoundsChanged();
}

/**
 * A get and set pair over one IntRect, so all four edges change together as one replaced value
 * rather than edge by edge.
 */
abstract class BoundsState {
    abstract IntRect getValue();

    abstract void setValue(IntRect bounds);
}

/**
 * All four edges are final and set only in the constructor, which stores them as given. An
 * inverted rectangle such as (10, 20, 5, 40) keeps right below left.
 */
final class IntRect {
    final int left;
    final int top;
    final int right;
    final int bottom;

    IntRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}

/**
 * place takes integer coordinates and a float zIndex, which orders drawing among siblings.
 * getCoordinates gives the starting point that LayoutCoordinatesKt.findRootCoordinates walks up
 * from.
 */
abstract class PlacementScope {
    abstract LayoutCoordinates getCoordinates();

    abstract void place(Object placeable, int x, int y, float zIndex);
}

/**
 * Both methods use packed longs: localToRoot maps a packed position into the root's space, and
 * getSize gives the packed width and height.
 */
abstract class LayoutCoordinates {
    abstract long localToRoot(long position);

    abstract long getSize();
}

final class LayoutCoordinatesKt {
    static LayoutCoordinates findRootCoordinates(LayoutCoordinates coordinates) {
        throw new UnsupportedOperationException();
    }
}

abstract class ResultModifierBase {
    ResultModifierBase(int ints, int objects, int flags) {
    }

    /**
     * Subclasses get the stack, options, scope, state and sink in one call, so apply needs no
     * fields of its own to reach them.
     */
    abstract void apply(ResultStack stack, ResultOptions options, ResultScope scope, ResultState state, ResultSink sink);
}

abstract class ResultStack {
    abstract Object get(int index);
}

interface ResultOptions {
}

interface ResultScope {
}

interface ResultSink {
}

final class ResultState {
    Object keys;
    Object cache;
    Object collector;
}

final class KeySet {
    KeySet(Set<?> keys) {
    }
}

final class ResultCache {
    void put(ScopeUpdateScope scope, KeySet keys) {
        throw new UnsupportedOperationException();
    }
}

abstract class ResultCollector {
    abstract void collect(ResultEntry entry);
}

final class ResultEntry {
    ResultEntry(KeySet keys, int index) {
    }
}

interface ScopeUpdateScope {
}

interface j61 {
}

interface ri3 {
}

/**
 * current is an AtomicReference, so threads can replace the held value atomically with set or
 * compareAndSet. The field itself starts null and must be assigned first.
 */
final class SubscriptionState {
    AtomicReference<Object> current;
}

/**
 * onChanged gets both snapshots, old then new, so an implementation can compare them without
 * keeping its own copy.
 */
interface StateObserver {
    void onChanged(StateSnapshot previous, StateSnapshot next);
}

interface StateSnapshot {
}

interface StatusIcon {
}

/**
 * The continuation comes last and the result is Object, the shape a Kotlin suspend function has
 * when seen from Java: the return carries either the value or the suspension marker.
 */
interface SuspendTarget {
    Object run(boolean resumed, ResumeAfterCallContinuation continuation);
}

/**
 * Same continuation-last shape as SuspendTarget, with the consumed and available amounts packed in
 * longs.
 */
interface NestedDispatcher {
    Object dispatch(long consumed, long available, ResumeContinuation continuation);
}

interface CallbackRegistry {
}

interface ResultCallback {
}

/**
 * colors is static and mutable, so every reader shares the one value, and it reads null until
 * something assigns it.
 */
final class ThemeTokens {
    static ThemeColors colors;
}

interface ThemeColors {
}

/**
 * Five packed colours as plain long fields, each 0 until written.
 */
final class ActionColors {
    long containerColor;
    long contentColor;
    long disabledContentColor;
    long labelColor;
    long disabledLabelColor;

    ActionColors(long first, long second, long third, long fourth, long fifth) {
    }
}

/**
 * Every field is static and mutable: one set of values shared process-wide, reading 0, false or
 * null until assigned.
 */
final class ButtonDefaults {
    static VerticalAlignment verticalAlignment;
    static float menuPadding;
    static float itemSpacing;
    static float iconPadding;
    static byte textFlags;
    static long textSize;
    static FontSpec textFont;
    static long textLineHeight;
    static long textLetterSpacing;
}

interface VerticalAlignment {
}

interface CornerShape {
}

interface FontSpec {
}

final class CornerShapes {
    static CornerShape rounded(float size) {
        throw new UnsupportedOperationException();
    }
}

final class DpUtil {
    static int compare(float first, float second) {
        throw new UnsupportedOperationException();
    }
}

final class ShadowDefaults {
    static long color;
}

/**
 * As a Modifier.Element, it can be chained onto any Modifier with then, like other modifier
 * elements.
 */
final class ShadowElement implements Modifier.Element {
    ShadowElement(CornerShape shape, boolean clip, long ambientColor, long spotColor) {
    }
}

/**
 * verticalScroll returns a Modifier instead of changing its argument, in keeping with Compose's
 * immutable Modifier chains. rememberScrollState takes the composer explicitly, the form a
 * composable takes when called from Java.
 */
final class Scrolling {
    static Modifier verticalScroll(Modifier modifier, ScrollState state) {
        throw new UnsupportedOperationException();
    }

    static ScrollState rememberScrollState(ComposerImpl composer) {
        throw new UnsupportedOperationException();
    }
}

final class Paddings {
    /**
     * defaults is a bit mask naming which arguments take their default values, the form Kotlin
     * default arguments take when a function is called from Java. The other defaults parameters
     * below work the same way.
     */
    static Modifier padding(Modifier modifier, float horizontal, float vertical, int defaults) {
        throw new UnsupportedOperationException();
    }
}

final class IntrinsicModifiers {
    static Modifier width(Modifier modifier, IntrinsicSize size) {
        throw new UnsupportedOperationException();
    }
}

final class IntrinsicSize {
    static IntrinsicSize Max;
}

/**
 * shape is Object, so any shape value can be passed without a cast.
 */
final class Backgrounds {
    static Modifier background(Modifier modifier, long color, Object shape) {
        throw new UnsupportedOperationException();
    }
}

final class Shapes {
    static Object rectangle;

    /**
     * Takes the composer because turning composed modifier elements into plain ones needs the
     * current composition.
     */
    static Modifier materialize(ComposerImpl composer, Modifier modifier) {
        throw new UnsupportedOperationException();
    }
}

final class Arrangements {
    static Object Top;
}

interface ColumnMeasurePolicy {
}

interface RowMeasurePolicy {
}

interface BoxMeasurePolicy {
}

/**
 * changed is the change-flag int every composable receives once compiled, passed here by hand from
 * Java.
 */
final class ColumnPolicies {
    static ColumnMeasurePolicy columnMeasurePolicy(Object arrangement, Object alignment, ComposerImpl composer, int changed) {
        throw new UnsupportedOperationException();
    }
}

final class RowPolicies {
    static RowMeasurePolicy rowMeasurePolicy(SpacedArrangement arrangement, VerticalAlignment alignment, ComposerImpl composer, int changed) {
        throw new UnsupportedOperationException();
    }
}

final class BoxPolicies {
    static BoxMeasurePolicy boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) {
        throw new UnsupportedOperationException();
    }
}

/**
 * Each Set field is a Function2 setter of the kind Updater.set and ResultUtils.set take, receiving
 * the node and the new value. Start and CenterStart are untyped Object values.
 */
final class UiDefaults {
    static Object Start;
    static Object CenterStart;
    static Function2<Object, Object, Unit> SetMeasurePolicy;
    static Function2<Object, Object, Unit> SetResolvedCompositionLocals;
    static Function2<Object, Object, Unit> SetCompositeKeyHash;
    static Function2<Object, Object, Unit> SetModifier;
}

/**
 * Two Function0 node factories under two names, each of the type ComposeContextImpl.createNode
 * takes.
 */
final class NodeConstructors {
    static Function0<Object> layoutNode;
    static Function0<Object> LAYOUT_NODE;
}

final class Updater {
    /**
     * Takes the composer first, then the setter and the value it applies to the current node.
     */
    static void set(ComposerImpl composer, Function2<Object, Object, Unit> setter, Object value) {
        throw new UnsupportedOperationException();
    }

    static void finishKeyHash(ComposerImpl composer) {
        throw new UnsupportedOperationException();
    }
}

/**
 * Receives the composer twice, once as composer and once as applier, both typed ComposerImpl.
 */
final class KeyHashOutline {
    static void setKeyHash(int keyHash, ComposerImpl composer, Function2<Object, Object, Unit> setter, ComposerImpl applier) {
        throw new UnsupportedOperationException();
    }
}

final class ComposableLambdas {
    /**
     * Gives back the ComposableLambda type of ComposableLambda.kt for an int key and an untyped
     * block.
     */
    static ComposableLambda rememberComposableLambda(int key, Object block, ComposerImpl composer) {
        throw new UnsupportedOperationException();
    }
}

/**
 * Two constructors with different parameter types. Java picks one by the static types of the
 * arguments: ScreenActions with ActionColors, or a Function2 with a SaveableHolder.
 */
final class ContentLambda {
    ContentLambda(ScreenActions content, ActionColors colors, byte kind) {
    }

    ContentLambda(Function2<Object, Object, Object> content, SaveableHolder holder, byte kind) {
    }
}

final class SpacedArrangement {
    SpacedArrangement(float space, boolean rtlMirror, AlignLambda alignment) {
    }
}

final class AlignLambda {
    AlignLambda(byte kind) {
    }
}

final class CallbackLambda {
    CallbackLambda(byte kind, Function0<Object> onClick, boolean enabled) {
    }
}

/**
 * fillMaxWidth is one shared static Modifier, null until assigned. sizeIn and padding take the
 * Modifier to build on as their first argument.
 */
final class LayoutModifiers {
    static Modifier fillMaxWidth;

    static Modifier sizeIn(Modifier modifier, float minWidth, float minHeight, float maxWidth, float maxHeight) {
        throw new UnsupportedOperationException();
    }

    static Modifier padding(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        throw new UnsupportedOperationException();
    }
}

/**
 * button takes its click handler as a Function0 and a role as Object. text mirrors a Text call
 * from Java, with plain layout options first and the composer, change flags and default mask last.
 */
final class ButtonFactory {
    static Modifier button(Modifier modifier, boolean enabled, String label, Object role, Function0<Object> onClick, int defaults) {
        throw new UnsupportedOperationException();
    }

    static void text(String text, WeightElement modifier, TextStyleSpec style, Object onTextLayout, int overflow, boolean softWrap,
            int maxLines, int minLines, ComposerImpl composer, int changed, int defaults) {
        throw new UnsupportedOperationException();
    }
}

final class WeightElement {
    WeightElement(float weight, boolean fill) {
    }
}

/**
 * Colour, font size, letter spacing and line height each come as a packed long, beside a byte of
 * flags and an int text alignment.
 */
final class TextStyleSpec {
    TextStyleSpec(long color, long fontSize, FontSpec font, long letterSpacing, byte flags, int textAlign, long lineHeight, int defaults) {
    }
}

interface ComposeContext {
}

/**
 * Methods follow the composer's call order: startRestartGroup, then shouldExecute to choose
 * between running the body and skipToGroupEnd, and endRestartGroup last, whose RestartScope takes
 * the block to rerun. Nodes go through startReusableNode, then createNode when inserting or
 * useNode when reusing.
 */
abstract class ComposeContextImpl implements ComposeContext {
    long compoundKeyHash;
    boolean inserting;
    SlotCursor reader;

    abstract void startRestartGroup(int key);

    abstract boolean shouldExecute(int flags, boolean parametersChanged);

    abstract Object consume(LocalKey local);

    abstract boolean changed(Object value);

    abstract boolean changedInstance(Object value);

    /**
     * Returns what the current slot holds, or the empty marker when nothing is stored yet;
     * updateRememberedValue then stores the new value there.
     */
    abstract Object rememberedValue();

    abstract void updateRememberedValue(Object value);

    abstract void skipToGroupEnd();

    abstract RestartScope endRestartGroup();

    abstract LocalMap currentLocalMap();

    abstract void startReusableNode();

    abstract void createNode(Function0<Object> factory);

    abstract void useNode();
}

abstract class RestartScope {
    /**
     * Starts null until assigned; in Compose this holds the lambda that reruns the scope's body.
     */
    Object block;
}

final class RestartLambda {
    RestartLambda(Function2<Object, Object, Object> content, int changed, byte kind) {
    }
}

final class LayoutRestartLambda {
    LayoutRestartLambda(byte kind, int changed, UiModifier modifier, Function2<Object, Object, Object> content) {
    }
}

interface UiModifier {
}

interface LocalMap {
}

interface LayoutPolicy {
}

final class LayoutPolicies {
    static Object DEFAULT;
}

abstract class LocalKey {
    abstract Object provides(Object value);
}

interface SaveableRegistry {
}

interface SaveableHolder {
}

final class SaveableLocals {
    static LocalKey REGISTRY;
}

final class ComposeHelpers {
    static StateHolder rememberStateHolder(ComposeContextImpl composer) {
        throw new UnsupportedOperationException();
    }

    static int ceilToInt(float value) {
        throw new UnsupportedOperationException();
    }
}

final class StateLambda {
    StateLambda(byte kind) {
    }
}

final class HolderLambda {
    HolderLambda(SaveableRegistry registry, StateHolder holder, byte kind) {
    }
}

final class HolderFactory {
    HolderFactory(SaveableRegistry registry, StateHolder holder, byte kind) {
    }
}

/**
 * Pairs the save and restore halves of a saver, in the form SaveableHelpers.rememberSaveable
 * takes.
 */
final class LambdaPair {
    LambdaPair(StateLambda save, HolderLambda restore, byte kind) {
    }
}

final class ComposerMarkers {
    /**
     * Read once from ComposerKt.Empty when this class initializes, and held afterwards as that
     * same reference.
     */
    static final Object EMPTY = ComposerKt.Empty;
}

final class SaveableHelpers {
    /**
     * inputs keys the saved value and init supplies it when nothing is saved. The composer and
     * change flags come last, as on every composable.
     */
    static Object rememberSaveable(Object[] inputs, LambdaPair saver, VoidAction init, ComposeContextImpl composer, int changed) {
        throw new UnsupportedOperationException();
    }
}

final class LocalProviders {
    static void provide(Object value, Object content, ComposeContextImpl composer, int changed) {
        throw new UnsupportedOperationException();
    }
}

final class LambdaHelpers {
    static Object rememberLambda(int key, Object block, ComposeContextImpl composer) {
        throw new UnsupportedOperationException();
    }
}

final class RuntimeHelpers {
    static Object runBlocking(Object context, BlockingTask block) {
        throw new UnsupportedOperationException();
    }

    static UiModifier materializeModifier(ComposeContextImpl composer, UiModifier modifier) {
        throw new UnsupportedOperationException();
    }
}

/** Updater.set and initNode as one fragment calls them; throwOnFailure passes on to the Kotlin runtime. */
final class ResultUtils {
    /**
     * Receives the boxed value of a Kotlin Result. A failure rethrows the exception it holds; any
     * other value returns normally.
     */
    static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    static void set(ComposeContextImpl composer, Function2<Object, Object, Unit> setter, Object value) {
        throw new UnsupportedOperationException();
    }

    static void initNode(ComposeContextImpl composer) {
        throw new UnsupportedOperationException();
    }
}

final class NodeSetters {
    static Function2<Object, Object, Unit> SET_POLICY;
    static Function2<Object, Object, Unit> SET_LOCALS;
    static Function2<Object, Object, Unit> SET_KEY_HASH;
    static Function2<Object, Object, Unit> SET_MODIFIER;
}

final class EmptyContext {
    static Object INSTANCE;
}

final class BlockingTask {
    BlockingTask(byte kind, Object context, Function2<Object, Object, Object> block) {
    }
}

final class LaunchBlock {
    LaunchBlock(CoroutineScope scope, StartMode start, Function2<Object, Object, Object> block, byte kind) {
    }
}

final class StartMode {
    static StartMode DEFAULT;
}

interface ColdFlow {
}

final class FlowHelpers {
    static ColdFlow wrap(LaunchBlock block) {
        throw new UnsupportedOperationException();
    }
}

/** The no-result value the about-libraries loader's steps return; the text-unit members are stand-ins. */
final class UnitValue {
    /**
     * Created once when the class initializes; no other instance is made here, so code can compare
     * against INSTANCE with ==.
     */
    static final UnitValue INSTANCE = new UnitValue();
    static long UNSPECIFIED;
    static UnitType[] TYPES;

    static boolean isEqual(long first, long second) {
        throw new UnsupportedOperationException();
    }

    static long typeOf(long unit) {
        throw new UnsupportedOperationException();
    }

    static float floatValue(long unit) {
        throw new UnsupportedOperationException();
    }
}

final class UnitType {
    static boolean isEqual(long first, long second) {
        throw new UnsupportedOperationException();
    }
}

/**
 * toPx turns a packed unit into pixels, toSp turns pixels back into a packed sp, and getFontScale
 * gives the user's text scale.
 */
interface ScreenDensity {
    float toPx(long unit);

    float getFontScale();

    long toSp(float px);
}

final class ColorUtils {
    /**
     * Turns a packed long colour into the 32-bit ARGB int that Android's graphics APIs take.
     */
    static int toArgb(long color) {
        throw new UnsupportedOperationException();
    }
}

/**
 * Wraps a list of TextLocale, each holding a java.util.Locale, so platform text APIs can read the
 * locales directly.
 */
final class TextLocaleList {
    List<TextLocale> locales;
}

final class TextLocale {
    Locale platformLocale;
}

final class CollectionHelpers {
    static int sizeOrDefault(TextLocaleList list, int defaultSize) {
        throw new UnsupportedOperationException();
    }
}

interface LookupKey {
}

abstract class IntArrayList {
    /**
     * size is a public field read directly, not through a method; get, set and removeAt work by
     * int index.
     */
    int size;

    abstract int get(int index);

    abstract void set(int index, int value);

    abstract int last();

    abstract void removeAt(int index);

    abstract void add(int value);
}

final class Requires {
    static void fail(String message) {
        throw new UnsupportedOperationException();
    }
}

final class BoundsRect {
    static BoundsRect ZERO;
}

/**
 * node points to another ModifierNode, so nodes can link into a chain; attached is false until
 * set.
 */
abstract class ModifierNode {
    ModifierNode node;
    boolean attached;
}

abstract class Coordinator {
    abstract BoundsRect boundsInRoot();

    abstract BoundsRect localBoundsOf(Coordinator source, boolean clip);
}

abstract class LayoutAwareNode {
    abstract void invalidate();
}

final class NodeHelpers {
    static Coordinator requireCoordinator(ModifierNode node, int kind) {
        throw new UnsupportedOperationException();
    }

    static LayoutAwareNode requireLayoutNode(LayoutAwareNode node) {
        throw new UnsupportedOperationException();
    }
}

final class LayoutHelpers {
    static Coordinator findRoot(Coordinator coordinator) {
        throw new UnsupportedOperationException();
    }
}

/**
 * All four read out of one packed constraints long, so no Constraints object is built to query it.
 */
final class ConstraintBits {
    static boolean hasBoundedWidth(long constraints) {
        throw new UnsupportedOperationException();
    }

    static int maxWidth(long constraints) {
        throw new UnsupportedOperationException();
    }

    static int minWidth(long constraints) {
        throw new UnsupportedOperationException();
    }

    static int maxHeight(long constraints) {
        throw new UnsupportedOperationException();
    }
}

final class ConstraintFactory {
    static long fitWidthFirst(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        throw new UnsupportedOperationException();
    }
}

final class UiHelpers {
    static int coerceIn(int value, int minimum, int maximum) {
        throw new UnsupportedOperationException();
    }

    static InsetsPair currentInsets(ComposeContext composer) {
        throw new UnsupportedOperationException();
    }
}

interface InsetsValue {
}

final class InsetsPair {
    InsetsValue primary;
    InsetsValue secondary;

    InsetsPair(InsetsValue primary, InsetsValue secondary) {
    }
}

final class InsetsHolder {
    /**
     * A WeakHashMap: an entry drops once its key is no longer strongly reachable elsewhere, so
     * this map keeps no key alive. It is not synchronized.
     */
    static WeakHashMap<Object, Object> VIEW_MAP;
}

final class HexDigits {
    static int[] PAIRS;
}

/**
 * parent and currentGroup are group indexes and size is the group count; anchor turns a group
 * index into a GroupAnchor that can be kept for later.
 */
abstract class SlotCursor {
    int parent;
    int currentGroup;
    int size;

    abstract GroupAnchor anchor(int group);
}

interface GroupAnchor {
}

final class ChangeRecorder {
    OperationStack operations;
}

/**
 * Two parallel stacks: opCodes with opCodesSize in use, and intArgs with intArgsSize in use. Each
 * OperationCode's intCount gives how many int slots it takes.
 */
abstract class OperationStack {
    int[] intArgs;
    int intArgsSize;
    OperationCode[] opCodes;
    int opCodesSize;

    abstract void push(OperationCode operation);
}

abstract class OperationCode {
    int intCount;
}

final class OperationArgs {
    static void setObject(OperationStack stack, int index, Object value) {
        throw new UnsupportedOperationException();
    }
}

/**
 * Each operation class keeps one static INSTANCE, null until assigned, so an operation is named by
 * that single object.
 */
final class UpsOp extends OperationCode {
    static UpsOp INSTANCE;
}

final class DownsOp extends OperationCode {
    static DownsOp INSTANCE;
}

final class RemoveNodeOp extends OperationCode {
    static RemoveNodeOp INSTANCE;
}

final class MoveNodeOp extends OperationCode {
    static MoveNodeOp INSTANCE;
}

final class AdvanceSlotsOp extends OperationCode {
    static AdvanceSlotsOp INSTANCE;
}

final class StartRootGroupOp extends OperationCode {
    static StartRootGroupOp INSTANCE;
}

final class StartGroupOp extends OperationCode {
    static StartGroupOp INSTANCE;
}

final class VectorIcon {
}

final class VectorIconBuilder {
    /**
     * width and height size the drawn icon, while the viewport sets the space its path coordinates
     * use; tint and blendMode colour it.
     */
    VectorIconBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode,
            boolean autoMirror, int defaults) {
    }

    static void addPath(VectorIconBuilder builder, List<?> nodes, SolidFill fill, float strokeWidth, int fillType, float miter) {
        throw new UnsupportedOperationException();
    }

    VectorIcon build() {
        throw new UnsupportedOperationException();
    }
}

final class SolidFill {
    SolidFill(long color) {
    }
}

final class PathDefaults {
    static int fillType;
}

final class LineToNode {
    LineToNode(float x, float y) {
    }
}

/**
 * Relative calls take offsets from the current point, and the others take absolute positions. The
 * reflective quads mirror the previous control point, as in SVG paths.
 */
final class IconPathBuilder {
    java.util.ArrayList<Object> nodes;

    IconPathBuilder(byte kind) {
    }

    void moveTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    void moveToRelative(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    void lineToRelative(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    void verticalLineToRelative(float dy) {
        throw new UnsupportedOperationException();
    }

    void horizontalLineToRelative(float dx) {
        throw new UnsupportedOperationException();
    }

    void quadToRelative(float dx1, float dy1, float dx2, float dy2) {
        throw new UnsupportedOperationException();
    }

    void reflectiveQuadTo(float x, float y) {
        throw new UnsupportedOperationException();
    }

    void reflectiveQuadToRelative(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    void close() {
        throw new UnsupportedOperationException();
    }
}

final class CodeIconKt {
    /**
     * cachedIcon is static and starts null, so the icon can be built once and then shared by every
     * reader.
     */
    static VectorIcon cachedIcon;
}

final class IcLinkIconKt {
    static VectorIcon cachedIcon;
}

final class AttachMoneyIconKt {
    static VectorIcon cachedIcon;
}

final class LicenseIconKt {
    static VectorIcon cachedIcon;
}

// The library cases of DispatchLambda: a popup's caret placement, text-field edits and highlight,
// scroll semantics and nested scrolling, the text context menu, drag and drop, a slide animation,
// focus search, lifecycle and navigation-event effects, snapshot scope maps, saveable registration.

abstract class MeasuredItem {
    int width;
    int height;
}

interface DensityScope {
    int roundToPx(float value);
}

interface LookaheadAware {
    boolean isLookingAhead();
}

/**
 * Joins rounding to pixels with the lookahead check, so one object serves both during measurement.
 */
interface MeasureContext extends DensityScope, LookaheadAware {
}

abstract class PlacementHost {
    boolean frameRelative;

    /**
     * place is static and takes the host as its first argument; placeWithLayer adds a zIndex.
     */
    static void place(PlacementHost scope, MeasuredItem item, int x, int y) {
        throw new UnsupportedOperationException();
    }

    abstract float resolveBound(Object key, float fallback);

    abstract void placeWithLayer(MeasuredItem item, int x, int y, float zIndex);
}

final class BoundKeys {
    static Object maxX;
    static Object minY;
}

final class SpacingTokens {
    static float small;
}

/**
 * selection is a packed long range, the form MathConstants.start, end and isCollapsed take; the
 * text sits one level down in Text.string.
 */
final class EditorValue {
    Text text;
    long selection;

    static final class Text {
        String string;
    }
}

interface ScrollTarget {
}

interface PropertyKey {
}

final class SemanticsProperties {
    static PropertyKey[] keys;
}

final class LabeledAction {
    LabeledAction(String label, Object action) {
    }
}

final class PairCaptureLambda {
    PairCaptureLambda(Object first, Object second, byte kind) {
    }
}

interface ScrollConfig {
}

/**
 * Deltas move between a float and a packed offset through toOffset and toFloat. dispatchScroll
 * takes the scope, the offset and an int source.
 */
abstract class ScrollLogic {
    Object scope;

    abstract long flipIfReversed(long offset);

    abstract long toOffset(float delta);

    abstract long dispatchScroll(Object scope, long offset, int source);

    abstract float toFloat(long offset);
}

final class ScrollContainer {
    boolean forward;
    ScrollLogic logic;
}

final class ScrollHandle {
    ScrollLogic logic;
}

/**
 * cancel takes the CancellationException to report as its cause; onCompletion registers a handler
 * passed as Object.
 */
interface CancellableTask {
    void cancel(java.util.concurrent.CancellationException cause);

    void onCompletion(Object handler);
}

interface OffsetMapping {
    int toTransformed(int offset);
}

final class MathConstants {
    long packed;

    static boolean isCollapsed(long range) {
        throw new UnsupportedOperationException();
    }

    static int start(long range) {
        throw new UnsupportedOperationException();
    }

    static int end(long range) {
        throw new UnsupportedOperationException();
    }
}

interface HighlightPaint {
    void setColor(long color);
}

/**
 * clipRect takes the left, top, right and bottom edges plus an int clip op.
 */
interface PaintCanvas {
    void drawPath(Object path, HighlightPaint paint);

    void save();

    void clipRect(float left, float top, float right, float bottom, int op);
}

/**
 * The text style is reached as input.style; both links start null.
 */
abstract class TextLayout {
    Input input;

    abstract Object pathForRange(int start, int end);

    static final class Input {
        Style style;
    }

    interface Style {
        long color();
    }
}

final class LayoutSnapshot {
    TextLayout layout;
}

/**
 * Two Compose States hold the selection and composition ranges, so reads in composition are
 * tracked. highlightColor is a packed colour.
 */
abstract class SelectionHighlighter {
    androidx.compose.runtime.State<?> selectionRange;
    androidx.compose.runtime.State<?> compositionRange;
    HighlightPaint paint;
    long highlightColor;

    abstract LayoutSnapshot layoutResult();
}

abstract class DrawingContext {
    Object transform;

    abstract PaintCanvas canvas();

    abstract long currentSize();
}

interface DrawingScope {
    DrawingContext drawContext();
}

final class ColorValue {
    static long DEFAULT;

    static long withAlpha(float alpha, long color) {
        throw new UnsupportedOperationException();
    }

    static float alpha(long color) {
        throw new UnsupportedOperationException();
    }
}

final class TextPainter {
    static void paint(PaintCanvas canvas, TextLayout layout) {
        throw new UnsupportedOperationException();
    }
}

/**
 * A one-value box. A Java lambda cannot assign to a captured local, so it writes through a
 * captured box instead. MutableFlag and MutableRef below do the same for a boolean and an object.
 */
final class MutableFloat {
    float value;
}

final class MutableFlag {
    boolean value;
}

final class MutableRef {
    Object value;
}

interface ScrollConsumer {
    float consume(float delta);
}

interface SuspendContext {
}

/**
 * valueState is a Compose State, so reading it is tracked; the converter's fromVector turns an
 * animation vector back into a value.
 */
abstract class AnimationRun {
    androidx.compose.runtime.State<?> valueState;
    Converter converter;
    Object velocity;

    abstract void stop();

    static final class Converter {
        ComposableFunction1 fromVector;
    }
}

/**
 * List<?> lets generic code read the entries, but nothing except null can be added through that
 * type.
 */
final class ContextMenuState {
    List<?> entries;
}

interface MenuSession {
}

interface MenuEntry {
}

final class MenuAction implements MenuEntry {
    int iconId;
}

/**
 * Pairs an action index with Android's TextClassification and a Drawable icon.
 */
final class TextActionEntry implements MenuEntry {
    int actionIndex;
    android.view.textclassifier.TextClassification classification;
    android.graphics.drawable.Drawable icon;
}

final class MenuDivider implements MenuEntry {
}

/**
 * items is a List<Object>, so entries of different kinds can share it; addItem is static and takes
 * the builder first.
 */
final class MenuBuilder {
    List<Object> items;

    static void addItem(MenuBuilder builder, Object label, Object icon, Object onClick, int defaults) {
        throw new UnsupportedOperationException();
    }
}

final class MenuItems {
    static Object separator;
}

final class IconLambda {
    IconLambda(MenuAction action, byte kind) {
    }
}

final class CaptureLambda {
    CaptureLambda(MenuAction action, byte kind) {
    }
}

final class ActionLabel {
    ActionLabel(Object action, byte kind) {
    }
}

final class ActionIcon {
    ActionIcon(android.graphics.drawable.Drawable icon, byte kind) {
    }
}

final class ContextLambda {
    ContextLambda(android.content.Context context, android.view.textclassifier.TextClassification classification, byte kind) {
    }
}

interface DragStartEvent {
}

interface DropTarget {
}

/**
 * targetFactory builds a DropTarget; activeTarget and attached start null and false.
 */
final class DropTargetNode {
    boolean attached;
    DropTarget activeTarget;
    ComposableFunction1 targetFactory;
}

final class DropManager {
    Set<Object> activeNodes;
}

interface ViewOwner {
    Object getDragAndDropManager();
}

final class NodeUtils {
    static Object requireOwner(DropTargetNode node) {
        throw new UnsupportedOperationException();
    }
}

final class SlideAxis {
    static SlideAxis Horizontal;
    static SlideAxis Vertical;
}

/**
 * target is a Compose State; lookahead gives the matching AnimatedValue of the lookahead pass, and
 * valueAt reads the value at a given target.
 */
abstract class AnimatedValue {
    androidx.compose.runtime.State<?> target;

    abstract AnimatedValue lookahead();

    abstract float valueAt(Object target);

    abstract float current();
}

final class SlideNode {
    AnimatedValue animation;
    SlideAxis axis;
}

interface FocusNode {
}

final class FocusTree {
    FocusNode root;
}

interface ObserverTarget {
}

interface DisposableScope {
}

/**
 * As a LifecycleObserver, it can be passed to Lifecycle.addObserver; that interface declares no
 * methods itself.
 */
final class EventObserver implements androidx.lifecycle.LifecycleObserver {
    EventObserver(ObserverTarget target, MutableRef tracer, ComposableFunction1 manager, byte kind) {
    }
}

final class DisposeHandle {
    DisposeHandle(Object owner, Object entry, Object tracker, byte kind) {
    }
}

interface DragController {
}

final class FlingBlock {
    FlingBlock(DragController controller, float velocity, Object continuation) {
    }
}

final class CompletionCallback {
    CompletionCallback(DragController controller, ComposableFunction0 onFinished, byte kind) {
    }
}

interface ObservedScope {
}

final class HashedSet {
    Object[] elements;
    long[] metadata;
}

final class ScopeMap {
    Entries entries;

    interface Entries {
        Object lookup(Object key);
    }
}

interface BackEventHandler {
}

final class BackEventState {
    BackEventHandler handler;
}

final class BackDispatcher {
    static void register(BackDispatcher dispatcher, BackEventHandler handler) {
        throw new UnsupportedOperationException();
    }
}

final class UnregisterHandle {
    UnregisterHandle(BackEventHandler handler, BackEventState state, byte kind) {
    }
}

interface SizeProvider {
    Object get();
}

final class PackedSize {
    long packed;
}

final class CanvasDrawState {
    DrawingContext context;

    long size() {
        throw new UnsupportedOperationException();
    }
}

/**
 * toPx converts a dp float to pixels; drawContent draws the wrapped content, so anything drawn
 * before that call lands behind it.
 */
abstract class DrawBehindScope {
    CanvasDrawState drawState;

    abstract float toPx(float dp);

    abstract androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    abstract void drawContent();
}

final class TransformHolder {
    Object owner;
}

final class DrawRestorer {
    static void restore(DrawingContext context, long size) {
        throw new UnsupportedOperationException();
    }
}

interface RegistryEntry {
}

abstract class KeyedMap {
    abstract boolean containsKey(Object key);

    abstract void put(Object key, RegistryEntry entry);
}

/**
 * registered maps keys to RegistryEntry values through KeyedMap; saved is a plain java.util.Map.
 */
final class StateRegistry {
    KeyedMap registered;
    java.util.Map<Object, Object> saved;
}

interface HitTarget {
    /**
     * A static interface method, so it is called as HitTarget.throwIllegalArgument. It never
     * returns normally, and its message joins the three parts with no separator: ("Key ", 7, "
     * missing") gives "Key 7 missing", and a null key prints as null.
     */
    static void throwIllegalArgument(String first, Object key, String last) {
        throw new IllegalArgumentException(first + key + last);
    }
}

interface HitTracker {
    boolean wasHit(Object id, HitTarget target);
}

final class PointerChange {
    Object id;

    void consume() {
        throw new UnsupportedOperationException();
    }
}

interface vh2 {
}

interface be0 {
}

final class ud2 {
    static void a(Object first, int changed, vh2 callbacks, be0 actions, androidx.compose.runtime.Composer composer, int flags) {
        throw new UnsupportedOperationException();
    }
}
