/*
 * Groups unrelated static helpers. Several work on a packed unit value whose low 32 bits hold
 * float bits and whose higher bits hold a unit type: packFloatWithType builds it, checkSpecified
 * tests it, and convertUnitToPx, convertUnitToPxSafe and applySizeSpan branch on its type. When
 * hasHeader is set, readVorbisComment relies on checkVorbisHeader to consume the header bytes
 * first. heapInsert and removeMinHeap share one IntArrayList heap order, with the largest value at
 * index 0. The rest are parse-tree builders, composition helpers, XML and key checks, and
 * byte-level decoders.
 */
package unnamed;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class CommonUtils {
    /**
     * Reads a length-prefixed vendor string, an unsigned comment count and that many
     * length-prefixed UTF-8 strings in order, advancing reader past each one. With hasHeader,
     * checkVorbisHeader runs in throwing mode, so a bad header throws MalformedDataException. A
     * count of zero yields an empty array.
     */
    public static TaggedStrings readVorbisComment(PacketReader reader, boolean hasHeader, boolean hasFramingBit) throws MalformedDataException {
        if (hasHeader) {
            checkVorbisHeader(3, reader, false);
        }

        // vendor string, read and dropped
        reader.readString((int)reader.readUnsignedInt(), StandardCharsets.UTF_8);
        long count = reader.readUnsignedInt();
        // each comment is preceded by a four-byte length
        if (count > reader.bytesLeft() / 4L) {
            throw MalformedDataException.create("comment count exceeds remaining data: " + count, null);
        }
        String[] comments = new String[(int)count];

        for(int i = 0; i < count; ++i) {
            comments[i] = reader.readString((int)reader.readUnsignedInt(), StandardCharsets.UTF_8);
        }

        // The framing byte is read only when hasFramingBit is set, and only its lowest bit is
        // tested.
        if (hasFramingBit && (reader.readUnsignedByte() & 1) == 0) {
            throw MalformedDataException.create("framing bit expected to be set", null);
        } else {
            return new TaggedStrings(comments, (byte)18);
        }
    }

    // Unit type bits: 4294967296L is sp, 8589934592L is em.
    public static final float convertUnitToPx(long unit, float fontSize, ScreenDensity density) {
        float result;
        if (UnitValue.isEqual(unit, UnitValue.UNSPECIFIED)) {
            result = fontSize;
        } else {
            long type = UnitValue.typeOf(unit);
            if (UnitType.isEqual(type, 4294967296L)) {
                result = density.toPx(unit);
            } else if (UnitType.isEqual(type, 8589934592L)) {
                result = UnitValue.floatValue(unit) * fontSize;
            } else {
                result = Float.NaN;
            }
        }

        return result;
    }

    /**
     * This method has no unspecified shortcut. Above a font scale of 1.05, an sp value becomes a
     * ratio to fontSize expressed in sp: 20sp against a fontSize that toSp reports as 16sp gives
     * 1.25 times fontSize. At or below that scale it returns density.toPx.
     */
    public static final float convertUnitToPxSafe(long unit, float fontSize, ScreenDensity density) {
        long type = UnitValue.typeOf(unit);
        float scale;
        if (UnitType.isEqual(type, 4294967296L)) {
            if (density.getFontScale() > 1.05) {
                long fontSizeSp = density.toSp(fontSize);
                scale = UnitValue.floatValue(unit) / UnitValue.floatValue(fontSizeSp);
            } else {
                return density.toPx(unit);
            }
        } else if (UnitType.isEqual(type, 8589934592L)) {
            scale = UnitValue.floatValue(unit);
        } else {
            return Float.NaN;
        }

        return scale * fontSize;
    }

    public static final Object runBlockingInterruptible(Function2<Object, Object, Object> block) {
        // clears the interrupt flag before blocking
        Thread.interrupted();
        BlockingTask task = new BlockingTask((byte)7, null, block);
        return RuntimeHelpers.runBlocking(EmptyContext.INSTANCE, task);
    }

    public static final void applyColorSpan(Spannable spannable, long color, int start, int end) {
        // 16L is the unspecified color
        if (color != 16L) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either end of the range
            // does not take the span.
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.toArgb(color)), start, end, 33);
        }

    }

    /**
     * sp becomes an absolute pixel size rounded to the nearest int, and em becomes a relative size
     * multiplier. Any other type adds no span.
     */
    public static final void applySizeSpan(Spannable spannable, long size, ScreenDensity density, int start, int end) {
        long type = UnitValue.typeOf(size);
        if (UnitType.isEqual(type, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathKt.roundToInt(density.toPx(size)), false), start, end, 33);
        } else if (UnitType.isEqual(type, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(UnitValue.floatValue(size)), start, end, 33);
        }

    }

    /**
     * A null list adds no span; otherwise every platformLocale is collected in order into one
     * LocaleSpan.
     */
    public static final void applyLocaleSpan(Spannable spannable, TextLocaleList localeList, int start, int end) {
        if (localeList != null) {
            ArrayList locales = new ArrayList(CollectionHelpers.sizeOrDefault(localeList, 10));

            for (TextLocale locale : (List<TextLocale>) localeList.locales) {
                locales.add(locale.platformLocale);
            }

            Locale[] array = (Locale[]) locales.toArray(new Locale[0]);
            Locale[] copy = Arrays.copyOf(array, array.length);
            spannable.setSpan(new LocaleSpan(new LocaleList(copy)), start, end, 33);
        }

    }

    /**
     * Default for subclasses: no key is skipped.
     */
    public boolean shouldSkip(LookupKey key) {
        return false;
    }

    /**
     * Default for subclasses: every key throws IllegalStateException with an empty message.
     */
    public Object unsupported(LookupKey key) {
        throw new IllegalStateException("");
    }

    /**
     * Builds a parse tree for an optionally signed number that may be left-padded with spaces to
     * padding characters. Lengths include the sign, a null maxDigits means unbounded, a null
     * padding means 0, and minDigits is unboxed, so it must not be null. Example, unsigned with
     * min 1, max 3, padding 2: the loop turns the one-digit node into two digits or a space plus
     * one digit, and the final branch adds three digits, so "12", " 1" and "123" parse.
     */
    public static final ParseNode buildRepetition(Integer minDigits, Integer maxDigits, Integer padding, FieldSetter setter, String name, boolean signed) {
        int minLength = minDigits + (signed ? 1 : 0);
        int maxLength = maxDigits != null ? maxDigits + (signed ? 1 : 0) : Integer.MAX_VALUE;
        int spacePadding = padding != null ? padding : 0;
        int limit = Math.min(maxLength, spacePadding);
        // When padding or maxLength is not above minLength, there is no padding range to unfold,
        // and a single node covers the whole length range.
        if (minLength >= limit) {
            return buildRepeatNode(signed, setter, name, minLength, maxLength);
        }

        ParseNode result = buildRepeatNode(signed, setter, name, minLength, minLength);
        EmptyItems none;
        int width = minLength;
        // Each pass makes result accept exactly width characters: a number of that width, or one
        // space before the previous result.
        while (true) {
            none = EmptyItems.INSTANCE;
            if (width >= limit) {
                break;
            }

            ++width;
            // either a number of exactly this width, or a space followed by the shorter forms
            ParseNode exact = buildRepeatNode(signed, setter, name, width, width);
            ParseNode padded = ParseNodes.concat(ListHelpers.listOfAll(new ParseNode[]{
                    new ParseNode(ListHelpers.listOfOne(new LiteralOperation(" ")), none), result}));
            result = new ParseNode(none, ListHelpers.listOfAll(new ParseNode[]{exact, padded}));
        }

        // When padding is wider than any number, the extra spaces are a required literal before
        // the tree. For example, max 3 with padding 5 requires two leading spaces.
        if (spacePadding > maxLength) {
            ParseNode[] parts = new ParseNode[2];
            LiteralOperation spaces = new LiteralOperation(StringsKt.repeat(" ", spacePadding - maxLength));
            parts[0] = new ParseNode(ListHelpers.listOfOne(spaces), none);
            parts[1] = result;
            return ParseNodes.concat(ListHelpers.listOfAll(parts));
        }

        if (spacePadding == maxLength) {
            return result;
        }

        // When padding is narrower than maxLength, numbers from padding + 1 up to maxLength need
        // no spaces and are offered beside the padded forms.
        return new ParseNode(none, ListHelpers.listOfAll(new ParseNode[]{
                buildRepeatNode(signed, setter, name, ++spacePadding, maxLength), result}));
    }

    /**
     * Builds one node for lengths minLength to maxLength, sign included. When signed, a literal
     * "-" comes first and the NumberConsumer bounds exclude it, so signed 3 to 5 expects "-" and 2
     * to 4 digits. maxLength must leave room for at least one digit, or Checks.fail is called.
     */
    public static final ParseNode buildRepeatNode(boolean signed, FieldSetter setter, String name, int minLength, int maxLength) {
        if (maxLength >= (signed ? 1 : 0) + 1) {
            GrowableList operations = ListHelpers.newBuilder();
            if (signed) {
                operations.add(new LiteralOperation("-"));
            }

            NumberConsumer consumer = new NumberConsumer(
                    Integer.valueOf(minLength - (signed ? 1 : 0)),
                    Integer.valueOf(maxLength - (signed ? 1 : 0)),
                    setter,
                    name,
                    signed
            );
            operations.add(
                new NumberSpanOperation(ListHelpers.listOfOne(consumer))
            );

            GrowableList built = ListHelpers.build(operations);
            return new ParseNode(built, EmptyItems.INSTANCE);
        }

        Checks.fail("Check failed.");
        return null;
    }

    /**
     * Removes every entry equal to the root (the largest value, as kept by heapInsert) and returns
     * that value. The heap must not be empty, because index 0 is read first.
     */
    public static final int removeMinHeap(IntArrayList heap) {
        int size = heap.size;
        int top = heap.get(0);

        while(heap.size != 0 && heap.get(0) == top) {
            heap.set(0, heap.last());
            heap.removeAt(heap.size - 1);
            int count = heap.size;
            int half = count >>> 1;
            int index = 0;

            // Sift-down: the children of index are 2*index+1 and 2*index+2, and half keeps the
            // left child in range. value swaps with the larger child while that child is bigger.
            while(index < half) {
                int value = heap.get(index);
                int right = (index + 1) * 2;
                int left = right - 1;
                int leftValue = heap.get(left);
                if (right < count) {
                    int rightValue = heap.get(right);
                    if (rightValue > leftValue) {
                        if (rightValue > value) {
                            heap.set(index, rightValue);
                            heap.set(right, value);
                            index = right;
                            continue;
                        }

                        break;
                    }
                }

                if (leftValue <= value) {
                    break;
                }

                heap.set(index, leftValue);
                heap.set(left, value);
                index = left;
            }
        }

        return top;
    }

    /**
     * Multiplies two float pairs component by component, each packed as high and low 32 bits. For
     * example, (2, 3) times (4, 0.5) gives (8, 1.5).
     */
    public static final long multiplyPackedFloats(long first, long second) {
        float firstX = Float.intBitsToFloat((int)(first >> 32));
        float secondX = Float.intBitsToFloat((int)(second >> 32));
        float x = secondX * firstX;
        float firstY = Float.intBitsToFloat((int)(first & 0xffffffffL));
        float secondY = Float.intBitsToFloat((int)(second & 0xffffffffL));
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(secondY * firstY) & 0xffffffffL | xBits << 32;
    }

    /**
     * If index is outside text, charAt throws StringIndexOutOfBoundsException before this message
     * is built.
     */
    public static final void throwExpected(int index, String text, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + text.charAt(index) + '\'');
    }

    /**
     * Returns check's result and logs message when it is false. The three reflection exceptions
     * are logged with their own prefix and return false; any other exception propagates.
     */
    public static final boolean guardReflection(String message, VoidAction check) {
        try {
            // lets the reflection exceptions below be caught
            if (false) {
                throw (ClassNotFoundException) null;
            }
            if (false) {
                throw (NoSuchMethodException) null;
            }
            if (false) {
                throw (NoSuchFieldException) null;
            }

            boolean passed = (Boolean) check.invoke();
            if (!passed) {
                Log.e("ReflectionGuard", message);
            }

            return passed;
        } catch (ClassNotFoundException e) {
            Log.e("ReflectionGuard", "ClassNotFound: ".concat(message));
        } catch (NoSuchMethodException e) {
            Log.e("ReflectionGuard", "NoSuchMethod: ".concat(message));
        } catch (NoSuchFieldException e) {
            Log.e("ReflectionGuard", "NoSuchField: ".concat(message));
        }

        return false;
    }

    /**
     * Needs 7 bytes: the type byte plus six characters. Bytes are consumed as they are compared,
     * so a mismatch leaves reader part-way through the header. With quiet set, failures return
     * false instead of throwing MalformedDataException.
     */
    public static boolean checkVorbisHeader(int headerType, PacketReader reader, boolean quiet) throws MalformedDataException {
        if (reader.bytesLeft() < 7) {
            if (!quiet) {
                StringBuilder message = (new StringBuilder("too short header: ")).append(reader.bytesLeft());
                throw MalformedDataException.create(message.toString(), null);
            }
        } else if (reader.readUnsignedByte() != headerType) {
            if (!quiet) {
                StringBuilder message = (new StringBuilder("expected header type ")).append(Integer.toHexString(headerType));
                throw MalformedDataException.create(message.toString(), null);
            }
        } else {
            boolean matches;
            // the bytes spell "vorbis"
            if (reader.readUnsignedByte() == 118 && reader.readUnsignedByte() == 111 && reader.readUnsignedByte() == 114 && reader.readUnsignedByte() == 98 && reader.readUnsignedByte() == 105 && reader.readUnsignedByte() == 115) {
                matches = true;
            } else {
                matches = false;
            }

            if (!matches) {
                if (!quiet) {
                    throw MalformedDataException.create("expected characters 'vorbis'", null);
                }
            } else {
                return true;
            }
        }

        return false;
    }

    /**
     * Skips to the group end when changed reports nothing to redo. Otherwise it reads the current
     * saveable registry and remembers a holder factory keyed on the registry and state holder
     * instances. It then builds a saveable holder with the registry as input and provides that
     * holder under the same local while content runs. The restart scope receives a RestartLambda
     * carrying content and changed.
     */
    public static final void renderWithLocal(Function2<Object, Object, Object> content, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl)context;
        composer.startRestartGroup(-709502251);
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Object[] inputs = new Object[1];
            LocalKey local = SaveableLocals.REGISTRY;
            SaveableRegistry registry = (SaveableRegistry)composer.consume(local);
            inputs[0] = registry;
            StateHolder holder = ComposeHelpers.rememberStateHolder(composer);
            StateLambda first = new StateLambda((byte)25);
            HolderLambda second = new HolderLambda(registry, holder, (byte)29);
            LambdaPair saver = new LambdaPair(first, second, (byte)13);
            boolean invalid = composer.changedInstance(registry) | composer.changedInstance(holder);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerMarkers.EMPTY) {
                remembered = new HolderFactory(registry, holder, (byte)6);
                composer.updateRememberedValue(remembered);
            }

            SaveableHolder saveable = (SaveableHolder)SaveableHelpers.rememberSaveable(inputs, saver, (VoidAction)remembered, composer, 0);
            LocalProviders.provide(local.provides(saveable), LambdaHelpers.rememberLambda(-412824043, new ContentLambda(content, saveable, (byte)25), composer), composer, 56);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(content, changed, (byte)2);
        }

    }

    /**
     * Emits one layout node. The default policy is remembered once, and the node is created when
     * inserting or reused otherwise. Policy, local map, compound key hash and materialized
     * modifier are then set around initNode before content is invoked.
     */
    public static final void renderWithCurrent(UiModifier modifier, Function2<Object, Object, Object> content, ComposeContext context, int changed) {
        ComposeContextImpl composer = (ComposeContextImpl)context;
        composer.startRestartGroup(-1854833411);
        // Uses 4 when composer.changed(modifier) reports a change and 2 otherwise, merged with the
        // caller's changed bits.
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed;

        if (composer.shouldExecute(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerMarkers.EMPTY) {
                remembered = LayoutPolicies.DEFAULT;
                composer.updateRememberedValue(remembered);
            }

            LayoutPolicy policy = (LayoutPolicy)remembered;
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = RuntimeHelpers.materializeModifier(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(NodeConstructors.LAYOUT_NODE);
            } else {
                composer.useNode();
            }

            ResultUtils.set(composer, NodeSetters.SET_POLICY, policy);
            ResultUtils.set(composer, NodeSetters.SET_LOCALS, locals);
            Integer boxedHash = keyHash;
            ResultUtils.set(composer, NodeSetters.SET_KEY_HASH, boxedHash);
            ResultUtils.initNode(composer);
            ResultUtils.set(composer, NodeSetters.SET_MODIFIER, materialized);
            ClassNames.invokeContent(6, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }

        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LayoutRestartLambda((byte)5, changed, modifier, content);
        }

    }

    /**
     * Inserts value and sifts it up so that the largest value stays at index 0. Only the root and
     * the last slot are compared for equality; a match there is not added, but equal values
     * elsewhere are added again. Example: [9, 5, 7] plus 8 gives [9, 8, 7, 5].
     */
    public static final void heapInsert(IntArrayList heap, int value) {
        if (heap.size != 0 && (heap.get(0) == value || heap.get(heap.size - 1) == value)) {
            return;
        }

        int index = heap.size;
        heap.add(value);

        while(index > 0) {
            int parent = (index + 1 >>> 1) - 1;
            int parentValue = heap.get(parent);
            if (value <= parentValue) {
                break;
            }

            heap.set(index, parentValue);
            index = parent;
        }

        heap.set(index, value);
    }

    /**
     * Returns three byte arrays: header itself, the pre-skip duration as an 8-byte long in native
     * byte order, and a fixed 8-byte long. header needs at least 12 bytes.
     */
    public static ArrayList buildOpusCodecInfo(byte[] header) {
        // pre-skip samples at 48 kHz, in nanoseconds
        long preSkipNanos = ((header[11] & 255) << 8 | header[10] & 255) * 1000000000L / 48000L;
        ArrayList list = new ArrayList(3);
        list.add(header);
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(preSkipNanos).array());
        list.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array());
        return list;
    }

    /**
     * A value counts as unspecified when all bits under the mask are zero. The mask lies in the
     * type bits above the low 32 float bits, so 0 or a bare float reaches Requires.fail.
     */
    public static final void checkSpecified(long value) {
        UnitType[] types = UnitValue.TYPES;
        boolean unspecified;
        if ((value & 1095216660480L) == 0L) {
            unspecified = true;
        } else {
            unspecified = false;
        }

        if (unspecified) {
            Requires.fail("Cannot perform operation for Unspecified type.");
        }

    }

    /**
     * Example: name "count" with value -3 throws "count (-3) must be >= 0"; zero passes.
     */
    public static void checkNonNegative(long value, String name) {
        if (value < 0L) {
            StringBuilder message = new StringBuilder(name);
            message.append(" (");
            message.append(value);
            message.append(") must be >= 0");
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static void checkRoundingNecessary(boolean condition) {
        if (!condition) {
            throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
        }
    }

    /**
     * Returns zero bounds for a detached node. Otherwise it returns its coordinator's bounds,
     * either in root coordinates or as the root's localBoundsOf with clip.
     */
    public static final BoundsRect computeIntrinsics(ModifierNode node, boolean inRoot, boolean clip) {
        BoundsRect bounds;
        if (!node.node.attached) {
            bounds = BoundsRect.ZERO;
        } else if (inRoot) {
            bounds = NodeHelpers.requireCoordinator(node, 8).boundsInRoot();
        } else {
            Coordinator coordinator = NodeHelpers.requireCoordinator(node, 8);
            bounds = LayoutHelpers.findRoot(coordinator).localBoundsOf(coordinator, clip);
        }

        return bounds;
    }

    /**
     * The width limit is the max width only when width is bounded and either softWrap is set or
     * overflow is 2, 4 or 5; otherwise it is Integer.MAX_VALUE. The width is ceil(intrinsicWidth)
     * clamped to [minWidth, limit], or limit when the two coincide, so bounds 0 to 300 with
     * intrinsic 120.4 give 121. Height passes only the incoming max.
     */
    public static final long constrainHeight(long constraints, boolean softWrap, int overflow, float intrinsicWidth) {
        int limit;
        if (!softWrap && overflow != 2 && overflow != 4 && overflow != 5 || !ConstraintBits.hasBoundedWidth(constraints)) {
            limit = Integer.MAX_VALUE;
        } else {
            limit = ConstraintBits.maxWidth(constraints);
        }

        return ConstraintFactory.fitWidthFirst(0, ConstraintBits.minWidth(constraints) != limit ? UiHelpers.coerceIn(ComposeHelpers.ceilToInt(intrinsicWidth), ConstraintBits.minWidth(constraints), limit) : limit, 0, ConstraintBits.maxHeight(constraints));
    }

    // Writes bytes of value from startByte through endByte as two hex characters each.
    public static final void packBits(long value, byte[] out, int offset, int startByte, int endByte) {
        // shift and last count bytes from the least significant end, so startByte is inclusive and
        // endByte exclusive from the most significant end. 0 and 8 write all eight bytes as
        // sixteen characters; 2 and 4 write the third and fourth bytes. Nothing is written when
        // endByte is not above startByte, and out needs 2 * (endByte - startByte) bytes from
        // offset.
        int shift = 7 - startByte;
        int last = 8 - endByte;
        int pos = offset;
        if (last <= shift) {
            while(true) {
                int current = (int)((value >> (shift << 3)) & 255L);
                int hex = HexDigits.PAIRS[current];
                int next = pos + 1;
                out[pos] = (byte)(hex >> 8);
                pos = next + 1;
                out[next] = (byte)hex;
                if (shift == last) {
                    break;
                }

                --shift;
            }
        }

    }

    /**
     * Returns the value of the first attribute whose name equals name exactly, or null when none
     * matches.
     */
    public static String getAttributeValueByName(XmlPullParser parser, String name){
        int count = parser.getAttributeCount();

        for(int i = 0; i < count; ++i) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }

        return null;
    }

    /**
     * Narrows value to float before packing, so a double loses precision. These packers differ
     * only in that cast and the type bits.
     */
    public static final long packEmFromDouble(double value) {
        return packFloatWithType((float)value, 8589934592L);
    }

    /**
     * Multiplies a frame count by a per-frame duration taken from the first byte. The low two bits
     * pick the count: 0 gives one, 1 or 2 gives two, and 3 takes the low six bits of secondByte.
     * The top five bits form config, whose range picks the duration formula. Example: 0x08 gives
     * config 1, so 10000 << 1 = 20000 for one frame.
     */
    public static long decodeTocDuration(byte byteVal, byte secondByte) {
        int firstByte = byteVal & 255;
        int code = byteVal & 3;
        int frameCoding = code != 0 ? (code != 1 && code != 2 ? secondByte & 63 : 2) : 1;

        int config = firstByte >> 3;
        int sizeBits = config & 3;
        int frameDuration = config < 16 ? (config < 12 ? (sizeBits == 3 ? 60000 : 10000 << sizeBits) : (10000 << (config & 1))) : (2500 << sizeBits);

        return (long)frameCoding * frameDuration;
    }

    public static final long packSpFromDouble(double value) {
        return packFloatWithType((float)value, 4294967296L);
    }

    public static final long packSpFromInt(int value) {
        return packFloatWithType(value, 4294967296L);
    }

    public static final InsetsPair resolveModifierPair(ComposeContext context) {
        WeakHashMap viewMap = InsetsHolder.VIEW_MAP;
        InsetsValue first = UiHelpers.currentInsets(context).primary;
        InsetsValue second = UiHelpers.currentInsets(context).secondary;
        return new InsetsPair(first, second);
    }

    /**
     * Counts bits up to the highest set one: 5 gives 3, while zero and any negative input give 0.
     */
    public static int bitLength(int x) {
        int bits = 0;
        while (x > 0) {
            bits++;
            x >>>= 1;
        }
        return bits;
    }

    public static final void invalidateLayout(LayoutAwareNode node) {
        NodeHelpers.requireLayoutNode(node).invalidate();
    }

    public static boolean isEndTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    public static boolean isStartTagNamed(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    /**
     * Action 0 is KeyEvent.ACTION_DOWN. Keys with no character report 0, which is an ISO control
     * character, so they count as not printable.
     */
    public static final boolean isPrintableKeyDown(KeyEvent event) {
        boolean printable;
        if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
            printable = true;
        } else {
            printable = false;
        }

        return printable;
    }

    public static ColdFlow toFlowWithContext(CoroutineScope scope, Function2<Object, Object, Object> block) {
        return FlowHelpers.wrap(new LaunchBlock(scope, StartMode.DEFAULT, block, (byte)1));
    }

    // Float bits in the low 32 bits, unit type bits above them.
    public static final long packFloatWithType(float value, long type) {
        // The float bits are masked to 32 bits before the OR, so a negative float's sign extension
        // cannot overwrite the type bits. For example, 2.0f as sp gives 0x140000000.
        long packed = type | Float.floatToRawIntBits(value) & 0xffffffffL;
        UnitType[] types = UnitValue.TYPES;
        return packed;
    }

    /**
     * Returns -9223372036854775807L in these cases: fewer than 5 bytes remain, the header's
     * 0x800000 bit is set, the masked field shifted down 8 differs from pid, or no timestamp is
     * present. Otherwise it returns a 33-bit value. The reader stays advanced past whatever was
     * read.
     */
    public static long findGranuleTimestamp(PacketReader reader, int position, int pid){
        reader.setPosition(position);
        if (reader.bytesLeft() < 5) {
            return -9223372036854775807L;
        } else {
            int header = reader.readInt();
            if ((header & 8388608) != 0) {
                return -9223372036854775807L;
            } else if (((header & 2096896) >> 8) != pid) {
                return -9223372036854775807L;
            } else if ((header & 32) != 0 && reader.readUnsignedByte() >= 7 && reader.bytesLeft() >= 7 && (reader.readUnsignedByte() & 16) == 16) {
                byte[] bytes = new byte[6];
                reader.readBytes(bytes, 0, 6);
                // Four whole bytes plus the top bit of the fifth give 33 bits.
                return ((bytes[0] & 255L) << 25) | ((bytes[1] & 255L) << 17) | ((bytes[2] & 255L) << 9) | ((bytes[3] & 255L) << 1) | ((bytes[4] & 255L) >> 7);
            } else {
                return -9223372036854775807L;
            }
        }
    }
}
