/*
 * Describes a navigation route to one library by id, name and collection type, along with the
 * serializer that writes and reads it as a three-element structure. Writing goes from
 * $serializer.serialize into write$Self$phone, which emits indices 0 to 2 in order. Reading loops
 * over decoded indices, records each field in a bit mask, and passes the mask to the synthetic
 * constructor, which rejects the data unless all three bits are set. Both directions take the
 * collection-type serializer from slot 2 of the shared $childSerializers array.
 */
package dev.seldaria.jellyfin;

import dev.seldaria.jellyfin.models.CollectionType;

import java.util.Objects;

import unnamed.CollectionTypeSupplier;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.ConstructorMarker;
import unnamed.Decoder;
import unnamed.EmptySerializers;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.Hashing;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.NavRoute;
import unnamed.ObjectSerializer;
import unnamed.SerialDescriptor;
import unnamed.SerializationConstructorMarker;
import unnamed.SerializationExceptions;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializerAnnotation;
import unnamed.StringSerializer;

@Serializable
public final class LibraryRoute implements NavRoute {
    public static final Companion Companion = new Companion(null);
    /**
     * Slots line up with element indices. Only slot 2 is filled because both string elements use
     * StringSerializer directly, and only index 2 is ever read from this array.
     */
    private static final Lazy[] $childSerializers;
    private final String libraryId;
    private final String libraryName;
    private final CollectionType libraryType;

    static {
        CollectionTypeSupplier typeSupplier = new CollectionTypeSupplier((byte) 18);
        $childSerializers = new Lazy[]{null, null, LazyFactory.create(LazyMode.PUBLICATION, typeSupplier)};
    }

    public static final class Companion {
        public Companion(ConstructorMarker constructorMarker) {
            this();
        }

        private Companion() {
        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Called from deserialize; bits 0, 1 and 2 of seen mark libraryId, libraryName and
     * libraryType.
     */
    public LibraryRoute(int seen, String libraryId, String libraryName, CollectionType libraryType,
            SerializationConstructorMarker serializationConstructorMarker) {
        // All three properties are required.
        if (7 != (seen & 7)) {
            // Example: seen = 3 (type missing) gives 3 & 7 = 3, so the missing fields are reported
            // here. The throw null after it raises NullPointerException if that call ever returns,
            // so a half-filled route is never built.
            LazyFactory.throwMissingFields(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.libraryId = libraryId;
        this.libraryName = libraryName;
        this.libraryType = libraryType;
    }

    public LibraryRoute(String libraryId, String libraryName, CollectionType libraryType) {
        this.libraryId = libraryId;
        this.libraryName = libraryName;
        this.libraryType = libraryType;
    }

    // Builds the serializer for the libraryType property.
    public static KSerializer createCollectionTypeSerializer() {
        CollectionType[] types = CollectionType.values();
        return new ObjectSerializer("dev.seldaria.jellyfin.models.CollectionType", types);
    }

    public static final void write$Self$phone(LibraryRoute route, CompositeEncoder output, SerialDescriptor descriptor) {
        Lazy[] childSerializers = $childSerializers;
        // Element indices must match the order of addElement calls in the $serializer descriptor;
        // all three fields are always written, since none is optional.
        output.encodeStringElement(descriptor, 0, route.libraryId);
        output.encodeStringElement(descriptor, 1, route.libraryName);
        output.encodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), route.libraryType);
    }

    public final String getLibraryId() {
        return this.libraryId;
    }

    public final String getLibraryName() {
        return this.libraryName;
    }

    public final CollectionType getLibraryType() {
        return this.libraryType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryRoute)) {
            return false;
        }
        LibraryRoute route = (LibraryRoute) other;
        if (!Objects.equals(this.libraryId, route.libraryId)) {
            return false;
        }
        if (!Objects.equals(this.libraryName, route.libraryName)) {
            return false;
        }
        // libraryType is compared with ==, which is exact for enum constants such as those from
        // CollectionType.values().
        return this.libraryType == route.libraryType;
    }

    @Override
    public int hashCode() {
        // Unlike equals, which uses Objects.equals, this dereferences libraryId and libraryType
        // directly, so both must be non-null for hashCode to return.
        int result = Hashing.combine(this.libraryId.hashCode() * 31, 31, this.libraryName);
        return this.libraryType.hashCode() + result;
    }

    @Override
    public String toString() {
        return "LibraryRoute(libraryId=" + this.libraryId + ", libraryName=" + this.libraryName + ", libraryType=" + this.libraryType + ")";
    }

    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            // The count 3 and the order of the three addElement calls fix the indices 0, 1 and 2
            // that write$Self$phone and deserialize rely on.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.seldaria.jellyfin.LibraryRoute", INSTANCE, 3);
            generatedDescriptor.addElement("libraryId", false);
            generatedDescriptor.addElement("libraryName", false);
            generatedDescriptor.addElement("libraryType", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return EmptySerializers.EMPTY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Order must match the descriptor's elements: two string serializers, then the
            // CollectionType serializer taken from the shared lazy slot.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) LibraryRoute.$childSerializers[2].getValue()};
        }

        @Override
        public final LibraryRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            Lazy[] childSerializers = LibraryRoute.$childSerializers;
            boolean reading = true;
            int seen = 0;
            String libraryId = null;
            String libraryName = null;
            CollectionType libraryType = null;
            // Elements may arrive in any order. A repeated index overwrites the earlier value and
            // re-sets the same bit, and -1 ends the loop.
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        libraryId = composite.decodeStringElement(descriptor, 0);
                        seen |= 1;
                        break;
                    case 1:
                        libraryName = composite.decodeStringElement(descriptor, 1);
                        seen |= 2;
                        break;
                    case 2:
                        // The value decoded so far, null on the first occurrence, is passed in as
                        // the previous value.
                        libraryType = (CollectionType) composite.decodeSerializableElement(descriptor, 2, (KSerializer) childSerializers[2].getValue(), libraryType);
                        seen |= 4;
                        break;
                    default:
                        // An index outside 0..2 is handed to throwUnknownField rather than
                        // skipped.
                        SerializationExceptions.throwUnknownField(index);
                        return null;
                }
            }
            composite.endStructure(descriptor);
            // Missing-field checks are left to the synthetic constructor, which receives the
            // accumulated mask.
            return new LibraryRoute(seen, libraryId, libraryName, libraryType, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LibraryRoute value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            LibraryRoute.write$Self$phone(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value that is not a LibraryRoute fails the cast with
            // ClassCastException.
            serialize(encoder, (LibraryRoute) value);
        }
    }
}
