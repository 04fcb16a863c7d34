// A stand-in for the media server, for tests and the start command; not part of the app.
// This file reads the query string of a request.
package stubserver;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * Query parameters, with names matched without regard to case. A list parameter may be sent as
 * repeated keys (as the app's client does) or as one comma-separated value.
 */
final class Params {
    private final Map<String, List<String>> values = new HashMap<>();

    Params(String rawQuery) {
        if (rawQuery == null || rawQuery.isEmpty()) {
            return;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq)).toLowerCase(Locale.ROOT);
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The first value, or null when absent or empty. */
    String string(String name) {
        List<String> v = values.get(name.toLowerCase(Locale.ROOT));
        return v == null || v.isEmpty() || v.get(0).isEmpty() ? null : v.get(0);
    }

    /** All values, split at commas (and at '|' when pipes is set), blanks dropped. */
    List<String> list(String name, boolean pipes) {
        List<String> out = new ArrayList<>();
        for (String v : values.getOrDefault(name.toLowerCase(Locale.ROOT), List.of())) {
            for (String part : v.split(pipes ? "[,|]" : ",")) {
                if (!part.isBlank()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    List<String> list(String name) {
        return list(name, false);
    }

    /** Enum values in a form that ignores case and underscores: "BOX_SET" and "BoxSet" both give "boxset". */
    List<String> enums(String name) {
        List<String> out = new ArrayList<>();
        for (String v : list(name)) {
            out.add(norm(v));
        }
        return out;
    }

    static String norm(String enumName) {
        return enumName.replace("_", "").toLowerCase(Locale.ROOT);
    }

    Boolean bool(String name) {
        String v = string(name);
        if (v == null) {
            return null;
        }
        if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) {
            return Boolean.valueOf(v.toLowerCase(Locale.ROOT));
        }
        throw new StubServer.HttpError(400, name + " is not a boolean: " + v);
    }

    Integer integer(String name) {
        String v = string(name);
        try {
            return v == null ? null : Integer.valueOf(v);
        } catch (NumberFormatException e) {
            throw new StubServer.HttpError(400, name + " is not a number: " + v);
        }
    }

    UUID uuid(String name) {
        String v = string(name);
        UUID id = Library.parseUuid(v);
        if (v != null && id == null) {
            throw new StubServer.HttpError(400, name + " is not an id: " + v);
        }
        return id;
    }

    List<UUID> uuids(String name) {
        List<UUID> out = new ArrayList<>();
        for (String v : list(name)) {
            UUID id = Library.parseUuid(v);
            if (id == null) {
                throw new StubServer.HttpError(400, name + " holds a value that is not an id: " + v);
            }
            out.add(id);
        }
        return out;
    }
}
