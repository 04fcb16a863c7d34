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
public final class ServerAddressesRoute implements Route {
    public static final ServerAddressesRoute.Companion Companion = new ServerAddressesRoute.Companion(null);
    private final String serverId;

    public ServerAddressesRoute(String serverId) {
        this.serverId = serverId;
    }

    public ServerAddressesRoute(int seen1, String serverId, ConstructorMarker serializationConstructorMarker) {
        if (1 == (seen1 & 1)) {
            this.serverId = serverId;
        } else {
            SerializationUtils.missingField(seen1, 1, ServerAddressesRoute.$serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final String getServerId() {
        return this.serverId;
    }

    public String toString() {
        return "ServerAddressesRoute(serverId=" + this.serverId + ")";
    }

    public int hashCode() {
        return this.serverId.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ServerAddressesRoute)) {
            return false;
        } else {
            ServerAddressesRoute route = (ServerAddressesRoute)other;
            return ValueEquality.equal(this.serverId, route.serverId);
        }
    }

    @Generated
    public static final class $serializer implements GeneratedSerializer {

        public static final ServerAddressesRoute.$serializer INSTANCE = new ServerAddressesRoute.$serializer();

        private $serializer() {
        }

        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, ServerAddressesRoute value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            ServerAddressesRoute.write$Self$phone(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }

        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializers.INSTANCE};
        }

        public KSerializer[] typeParametersSerializers() {
            return Empty.SERIALIZERS;
        }

        public final ServerAddressesRoute deserialize(Decoder decoder) {
            decoder.getClass();
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seen = 0;
            String serverId = null;
            boolean running = true;
            while (running) {
                int index = compositeDecoder.decodeElementIndex(descriptor);
                if (index == -1) {
                    running = false;
                    continue;
                }
                if (index == 0) {
                    serverId = compositeDecoder.decodeStringElement(descriptor, 0);
                    seen |= 1;
                } else {
                    SerializationErrors.unknownField(index);
                    return null;
                }
            }
            compositeDecoder.endStructure(descriptor);
            return new ServerAddressesRoute(seen, serverId, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (ServerAddressesRoute) value);
        }

        private static final SerialDescriptor descriptor;

        static {
            ClassDescriptor clazz = new ClassDescriptor("dev.seldaria.jellyfin.ServerAddressesRoute", INSTANCE, 1);
            clazz.addElement("serverId", false);
            descriptor = clazz;
        }
    }
    public static final class Companion {

        private Companion() {

        }

        public final KSerializer serializer() {
            return ServerAddressesRoute.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final void write$Self$phone(ServerAddressesRoute self, CompositeEncoder output, SerialDescriptor desc) {
        output.encodeStringElement(desc, 0, self.serverId);
    }

}
