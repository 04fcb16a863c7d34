/*
 * Describes a login navigation route that carries an optional username, along with the serializer
 * that writes it as a one-element structure and reads it back. A null username acts as the
 * default: it is left out on write unless the encoder asks for defaults. An absent element decodes
 * back to null through the seen mask in the synthetic constructor. equals, hashCode and toString
 * all accept a null username.
 */
package dev.seldaria.jellyfin;

import java.util.Objects;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.ConstructorMarker;
import unnamed.Decoder;
import unnamed.EmptySerializers;
import unnamed.Encoder;
import unnamed.EncoderImpl;
import unnamed.GeneratedSerializer;
import unnamed.KSerializer;
import unnamed.NavRoute;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerialDescriptor;
import unnamed.SerializationConstructorMarker;
import unnamed.SerializationExceptions;
import unnamed.Serializable;
import unnamed.SerializerAnnotation;
import unnamed.StringSerializer;

@Serializable
public final class LoginRoute implements NavRoute {
    public static final Companion Companion = new Companion(null);
    private final String username;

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

    public LoginRoute(int seen, String username, SerializationConstructorMarker serializationConstructorMarker) {
        // username is optional and falls back to null when absent.
        if ((seen & 1) == 0) {
            this.username = null;
            return;
        }
        this.username = username;
    }

    public LoginRoute(String username) {
        this.username = username;
    }

    /**
     * Default-arguments constructor: bit 0 of defaultMask set means the caller omitted username,
     * so null is used. Example: defaultMask = 1 turns LoginRoute("x", 1, null) into
     * LoginRoute(null), while defaultMask = 0 keeps "x".
     */
    public LoginRoute(String username, int defaultMask, ConstructorMarker constructorMarker) {
        this((defaultMask & 1) != 0 ? null : username);
    }

    public static final void write$Self$phone(LoginRoute route, CompositeEncoder output, SerialDescriptor descriptor) {
        // Skipping a null username keeps the default out of the output. The reader then sees no
        // index 0 and leaves seen at 0, the constructor restores null, and the round trip yields
        // an equal route.
        if (output.shouldEncodeDefaults(descriptor) || route.username != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, route.username);
        }
    }

    public final String getUsername() {
        return this.username;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginRoute)) {
            return false;
        }
        LoginRoute route = (LoginRoute) other;
        return Objects.equals(this.username, route.username);
    }

    @Override
    public int hashCode() {
        String username = this.username;
        if (username == null) {
            // Zero for null keeps hashCode consistent with equals, where two null usernames
            // compare equal through Objects.equals.
            return 0;
        }
        return username.hashCode();
    }

    @Override
    public String toString() {
        return "LoginRoute(username=" + this.username + ")";
    }

    @SerializerAnnotation
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("dev.seldaria.jellyfin.LoginRoute", INSTANCE, 1);
            // Flagged true, unlike LibraryRoute's three elements, in line with username being the
            // one element that may be absent.
            generatedDescriptor.addElement("username", true);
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
            // The string serializer is wrapped by EncoderImpl.nullable, matching the nullable
            // element calls used when writing and reading.
            return new KSerializer[]{EncoderImpl.nullable(StringSerializer.INSTANCE)};
        }

        @Override
        public final LoginRoute deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            boolean reading = true;
            int seen = 0;
            String username = null;
            while (reading) {
                int index = composite.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        username = (String) composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, username);
                        // Plain assignment of 1 suffices because username is the only element;
                        // seen records presence even when the decoded value is null.
                        seen = 1;
                        break;
                    default:
                        // Any index other than 0 or -1 goes to throwUnknownField.
                        SerializationExceptions.throwUnknownField(index);
                        return null;
                }
            }
            composite.endStructure(descriptor);
            return new LoginRoute(seen, username, null);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, LoginRoute value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            LoginRoute.write$Self$phone(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // Bridge for untyped callers; a value that is not a LoginRoute fails the cast.
            serialize(encoder, (LoginRoute) value);
        }
    }
}
