// Names under which the routes and their generated serializers use kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer as RealSerializer
import kotlinx.serialization.descriptors.SerialDescriptor as RealSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder as RealCompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder as RealCompositeEncoder
import kotlinx.serialization.encoding.Decoder as RealDecoder
import kotlinx.serialization.encoding.Encoder as RealEncoder

/** A serializer as the routes type it; every one is a kotlinx.serialization serializer. */
interface KSerializer : RealSerializer<Any?>

/**
 * A serializer the compiler generated for a class. It writes and reads through this package's
 * [Encoder] and [Decoder], which wrap the ones kotlinx.serialization passes in.
 */
interface GeneratedSerializer : kotlinx.serialization.internal.GeneratedSerializer<Any?>, KSerializer {
    /**
     * Implementers write here through this package's Encoder, whose beginStructure returns an
     * EncoderImpl, so structure writes reach the routes' CompositeEncoder.
     */
    fun serialize(encoder: Encoder, value: Any?)

    /**
     * The Decoder passed in opens structures as this package's CompositeDecoder, which forwards
     * each read unchanged.
     */
    fun deserialize(decoder: Decoder): Any?

    override fun serialize(encoder: RealEncoder, value: Any?) {
        // kotlinx.serialization calls this override. It wraps the incoming encoder on each call
        // and hands it on, so implementers never see the raw one.
        serialize(Encoder(encoder), value)
    }

    /**
     * Reading works the same way: each call wraps the incoming decoder in a fresh Decoder, and
     * nothing is kept between calls.
     */
    override fun deserialize(decoder: RealDecoder): Any? = deserialize(Decoder(decoder))
}

/** A class's descriptor as the routes type it. */
interface SerialDescriptor : RealSerialDescriptor

/** Holds kotlinx.serialization's encoder and passes every call on; structures open as [EncoderImpl]. */
class Encoder(private val encoder: RealEncoder) : RealEncoder by encoder {
    /**
     * Only beginStructure is overridden; other calls go to the inner encoder unchanged. A nested
     * encodeSerializableValue therefore passes the inner encoder on, and a nested
     * GeneratedSerializer wraps it again.
     */
    override fun beginStructure(descriptor: RealSerialDescriptor): CompositeEncoder =
        EncoderImpl(encoder.beginStructure(descriptor))
}

/** A structure's encoder as the routes' serializers take it. */
interface CompositeEncoder : RealCompositeEncoder {
    /**
     * Whether an element holding its default value is written. The call names no element; the
     * routes ask it for their first and only optional one.
     */
    fun shouldEncodeDefaults(descriptor: RealSerialDescriptor): Boolean = shouldEncodeElementDefault(descriptor, 0)
}

/** Holds kotlinx.serialization's structure encoder and passes every call on. */
open class CompositeEncoderImpl(encoder: RealCompositeEncoder) : CompositeEncoder, RealCompositeEncoder by encoder

/** The structure encoder the routes' serializers write their elements to. */
class EncoderImpl(encoder: RealCompositeEncoder) : CompositeEncoderImpl(encoder) {
    /**
     * Each call makes a new wrapper that writes and reads null itself and defers other values to
     * serializer. A serializer that is already nullable is used as is.
     */
    companion object {
        /** The serializer that also writes and reads null. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun nullable(serializer: KSerializer): KSerializer =
            object : KSerializer, RealSerializer<Any?> by (serializer.ofAny() as RealSerializer<Any>).nullable {}
    }
}

/** Holds kotlinx.serialization's decoder and passes every call on; structures open as [CompositeDecoder]. */
class Decoder(private val decoder: RealDecoder) : RealDecoder by decoder {
    /**
     * Only beginStructure is overridden. The returned CompositeDecoder forwards
     * decodeElementIndex, the element reads and endStructure to the structure the inner decoder
     * opened.
     */
    override fun beginStructure(descriptor: RealSerialDescriptor): CompositeDecoder =
        CompositeDecoder(decoder.beginStructure(descriptor))
}

/** Holds kotlinx.serialization's structure decoder and passes every call on. */
class CompositeDecoder(decoder: RealCompositeDecoder) : RealCompositeDecoder by decoder

/** kotlinx.serialization's serializer of strings. */
object StringSerializer : KSerializer, RealSerializer<Any?> by String.serializer().ofAny()

/** [StringSerializer] under the name some routes use. */
class StringSerializers private constructor() {
    companion object {
        @JvmField
        val INSTANCE: StringSerializer = StringSerializer
    }
}

/** kotlinx.serialization's serializer of ints. */
object IntSerializers : KSerializer, RealSerializer<Any?> by Int.serializer().ofAny()

/** kotlinx.serialization's serializer of a list; kind 0, a list, is the only collection kind. */
class ListSerializer(elementSerializer: KSerializer, kind: Byte) :
    KSerializer, RealSerializer<Any?> by kotlinx.serialization.builtins.ListSerializer(elementSerializer).ofAny() {
    init {
        // Only kind 0 passes. Any other byte, such as 3, throws IllegalArgumentException "Unknown
        // collection kind 3" while the serializer is being built.
        require(kind == 0.toByte()) { "Unknown collection kind $kind" }
    }
}

/** The serializers of the type parameters of a class that has none. */
object Empty {
    /**
     * A zero-length array has no slot to change, so one instance serves every caller.
     */
    @JvmField
    val SERIALIZERS: Array<KSerializer> = arrayOf()
}

/** [Empty.SERIALIZERS] under the name some routes use. */
object EmptySerializers {
    @JvmField
    val EMPTY: Array<KSerializer> = Empty.SERIALIZERS
}

/** Marks a class that has a generated serializer. */
@Target(AnnotationTarget.CLASS)
annotation class Serializable

/** Marks a serializer class the compiler generated. */
@Target(AnnotationTarget.CLASS)
annotation class Generated

/** [Generated] under the name some routes use. */
@Target(AnnotationTarget.CLASS)
annotation class SerializerAnnotation

/** Marks the constructor a generated serializer decodes through; always passed null. */
class SerializationConstructorMarker private constructor() : ConstructorMarker()

/** The lazy values and the missing-field check of the routes' generated serializers. */
object LazyFactory {
    /**
     * Each call makes a new lazy whose initializer runs on the first access of value, under mode's
     * threading rules; the result is then kept.
     */
    @JvmStatic
    fun create(mode: kotlin.LazyThreadSafetyMode, initializer: () -> Any?): Lazy = Lazy(kotlin.lazy(mode, initializer))

    /** Throws MissingFieldException naming the elements of goldenMask that seen lacks. */
    @JvmStatic
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: RealSerialDescriptor) {
        // Bit i stands for element i: goldenMask 0b101 with seen 0b001 leaves element 2 required
        // but unread, so its name goes in the exception, which is always thrown.
        throwMissingFieldException(seen, goldenMask, descriptor)
    }
}

/** [LazyFactory] under the names some routes use. */
object SerializationUtils {
    /**
     * Both methods forward to LazyFactory unchanged, so missingField always throws too.
     */
    @JvmStatic
    fun lazy(mode: kotlin.LazyThreadSafetyMode, initializer: () -> Any?): Lazy = LazyFactory.create(mode, initializer)

    @JvmStatic
    fun missingField(seen: Int, goldenMask: Int, descriptor: RealSerialDescriptor) {
        LazyFactory.throwMissingFields(seen, goldenMask, descriptor)
    }
}

/** [SerializationExceptions] under the name some routes use. */
object SerializationErrors {
    @JvmStatic
    fun unknownField(index: Int) {
        // Always throws UnknownFieldException, by way of the Java helper.
        SerializationExceptions.throwUnknownField(index)
    }
}

/**
 * Widens the type argument to Any? without a check, so a typed serializer such as
 * String.serializer() can serve as a delegate. A value of the wrong type fails inside the real
 * serializer.
 */
@Suppress("UNCHECKED_CAST")
private fun RealSerializer<*>.ofAny(): RealSerializer<Any?> = this as RealSerializer<Any?>
