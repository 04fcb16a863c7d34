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
public final class SeasonRoute implements Route {
    public static final SeasonRoute.Companion Companion = new SeasonRoute.Companion(null);
    private final String seasonId;

    public SeasonRoute(String seasonId) {
        this.seasonId = seasonId;
    }

    public SeasonRoute(int seen1, String seasonId, ConstructorMarker serializationConstructorMarker) {
        if (1 == (seen1 & 1)) {
            this.seasonId = seasonId;
        } else {
            SerializationUtils.missingField(seen1, 1, SeasonRoute.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final String getSeasonId() {
        return this.seasonId;
    }

    public String toString() {
        return "SeasonRoute(seasonId=" + this.seasonId + ")";
    }

    public int hashCode() {
        return this.seasonId.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SeasonRoute)) {
            return false;
        } else {
            SeasonRoute route = (SeasonRoute)other;
            return ValueEquality.equal(this.seasonId, route.seasonId);
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final SeasonRoute.$serializer INSTANCE = new SeasonRoute.$serializer();

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, SeasonRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            SeasonRoute.write$Self$phone(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializers.INSTANCE};
        }

        public KSerializer[] typeParametersSerializers() {
            return Empty.SERIALIZERS;
        }

        public final SeasonRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            String seasonId = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    seasonId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new SeasonRoute(seen, seasonId, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (SeasonRoute) value);
        }

        private static final SerialDescriptor descriptor;

        static {
            ClassDescriptor clazz = new ClassDescriptor("dev.seldaria.jellyfin.SeasonRoute", INSTANCE, 1);
            clazz.addElement("seasonId", false);
            descriptor = clazz;
        }
    }
    public static final class Companion {

        private Companion() {

        }

        public final KSerializer serializer() {
            return SeasonRoute.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void write$Self$phone(SeasonRoute self, CompositeEncoder output, SerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.seasonId);
    }

}
