package dev.seldaria.jellyfin;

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
import unnamed.KSerializer;
import unnamed.Route;
import unnamed.SerialDescriptor;
import unnamed.SerializationErrors;
import unnamed.SerializationUtils;
import unnamed.Serializable;
import unnamed.StringSerializers;
import unnamed.ValueEquality;

@Serializable
public final class SettingsFileEditRoute implements Route {
    public static final SettingsFileEditRoute.Companion Companion = new SettingsFileEditRoute.Companion(null);
    private final String filePath;

    public SettingsFileEditRoute(String filePath) {
        this.filePath = filePath;
    }

    public SettingsFileEditRoute(int seen1, String filePath, ConstructorMarker serializationConstructorMarker) {
        if (1 == (seen1 & 1)) {
            this.filePath = filePath;
        } else {
            SerializationUtils.missingField(seen1, 1, SettingsFileEditRoute.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public String toString() {
        return "SettingsFileEditRoute(filePath=" + this.filePath + ")";
    }

    public int hashCode() {
        return this.filePath.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SettingsFileEditRoute)) {
            return false;
        } else {
            SettingsFileEditRoute route = (SettingsFileEditRoute)other;
            return ValueEquality.equal(this.filePath, route.filePath);
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final SettingsFileEditRoute.$serializer INSTANCE = new SettingsFileEditRoute.$serializer();

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SettingsFileEditRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            SettingsFileEditRoute.write$Self$phone(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializers.INSTANCE};
        }

        public KSerializer[] typeParametersSerializers() {
            return Empty.SERIALIZERS;
        }

        public final SettingsFileEditRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            String filePath = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    filePath = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new SettingsFileEditRoute(seen, filePath, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SettingsFileEditRoute) value);
        }

        private static final SerialDescriptor descriptor;

        static {
            ClassDescriptor clazz = new ClassDescriptor("dev.seldaria.jellyfin.SettingsFileEditRoute", INSTANCE, 1);
            clazz.addElement("filePath", false);
            descriptor = clazz;
        }
    }
    public static final class Companion {

        private Companion() {

        }

        public final KSerializer serializer() {
            return SettingsFileEditRoute.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void write$Self$phone(SettingsFileEditRoute self, CompositeEncoder output, SerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.filePath);
    }

}
