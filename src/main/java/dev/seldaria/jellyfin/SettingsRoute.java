package dev.seldaria.jellyfin;

import java.util.List;

import unnamed.ClassDescriptor;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.ConstructorMarker;
import unnamed.DefaultConstructorMarker;
import unnamed.Decoder;
import unnamed.Empty;
import unnamed.Encoder;
import unnamed.Generated;
import unnamed.GeneratedSerializer;
import unnamed.IntSerializers;
import unnamed.KSerializer;
import unnamed.Lazy;
import unnamed.LazyThreadSafetyMode;
import unnamed.ListSerializer;
import unnamed.Route;
import unnamed.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.SerializationUtils;
import unnamed.Serializable;
import unnamed.ValueEquality;

@Serializable
public final class SettingsRoute implements Route {
    public static final SettingsRoute.Companion Companion = new SettingsRoute.Companion(null);
    private final List<Integer> indexes;
    public static final int $stable = 8;
    private static final Lazy[] childSerializers = new Lazy[]{SerializationUtils.lazy(LazyThreadSafetyMode.PUBLICATION, SettingsRoute::createChildSerializer)};

    public SettingsRoute(List<Integer> indexes) {
        this.indexes = indexes;
    }

    public SettingsRoute(int seen1, List indexes, ConstructorMarker serializationConstructorMarker) {
        if (1 == (seen1 & 1)) {
            this.indexes = indexes;
        } else {
            SerializationUtils.missingField(seen1, 1, SettingsRoute.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final List<Integer> getIndexes() {
        return this.indexes;
    }

    public String toString() {
        return "SettingsRoute(indexes=" + this.indexes + ")";
    }

    public int hashCode() {
        return this.indexes.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsRoute)) {
            return false;
        } else {
            SettingsRoute route = (SettingsRoute)other;
            return ValueEquality.equal(this.indexes, route.indexes);
        }
    }

    private static final KSerializer createChildSerializer() {
        return new ListSerializer(IntSerializers.INSTANCE, (byte) 0);
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final SettingsRoute.$serializer INSTANCE = new SettingsRoute.$serializer();

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SettingsRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            SettingsRoute.write$Self$phone(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{(KSerializer) SettingsRoute.childSerializers[0].getValue()};
        }

        public KSerializer[] typeParametersSerializers() {
            return Empty.SERIALIZERS;
        }

        public final SettingsRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            Lazy[] serializers = SettingsRoute.childSerializers;
            int seen = 0;
            List indexes = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    indexes = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, (KSerializer) serializers[0].getValue(), indexes);
                    seen |= 1;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new SettingsRoute(seen, indexes, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SettingsRoute) value);
        }

        private static final SerialDescriptor descriptor;

        static {
            ClassDescriptor clazz = new ClassDescriptor("dev.seldaria.jellyfin.SettingsRoute", INSTANCE, 1);
            clazz.addElement("indexes", false);
            descriptor = clazz;
        }
    }
    public static final class Companion {

        private Companion() {

        }

        public final KSerializer serializer() {
            return SettingsRoute.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void write$Self$phone(SettingsRoute self, CompositeEncoder output, SerialDescriptor desc) {
        KSerializer serializer = (KSerializer)childSerializers[0].getValue();
        output.encodeSerializableElement(desc, 0, serializer, self.indexes);
    }

}
