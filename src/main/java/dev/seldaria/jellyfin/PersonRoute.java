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
public final class PersonRoute implements Route {
    public static final PersonRoute.Companion Companion = new PersonRoute.Companion(null);
    private final String personId;

    public PersonRoute(String personId) {
        this.personId = personId;
    }

    public PersonRoute(int seen1, String personId, ConstructorMarker serializationConstructorMarker) {
        if (1 == (seen1 & 1)) {
            this.personId = personId;
        } else {
            SerializationUtils.missingField(seen1, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final String getPersonId() {
        return this.personId;
    }

    public String toString() {
        return "PersonRoute(personId=" + this.personId + ")";
    }

    public int hashCode() {
        return this.personId.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PersonRoute)) {
            return false;
        } else {
            PersonRoute route = (PersonRoute)other;
            return ValueEquality.equal(this.personId, route.personId);
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final PersonRoute.$serializer INSTANCE = new PersonRoute.$serializer();

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, PersonRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            PersonRoute.write$Self$phone(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializers.INSTANCE};
        }

        public KSerializer[] typeParametersSerializers() {
            return Empty.SERIALIZERS;
        }

        public final PersonRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            String personId = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    personId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new PersonRoute(seen, personId, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (PersonRoute) value);
        }

        private static final SerialDescriptor descriptor;

        static {
            ClassDescriptor clazz = new ClassDescriptor("dev.seldaria.jellyfin.PersonRoute", INSTANCE, 1);
            clazz.addElement("personId", false);
            descriptor = clazz;
        }
    }
    public static final class Companion {

        private Companion() {

        }

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void write$Self$phone(PersonRoute self, CompositeEncoder output, SerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.personId);
    }

}
