// A stand-in for the media server, for tests and the start command; not part of the app.
// This file reads stubs/library.txt (its format is described at the top of that file).
package stubserver;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** The users, items and per-user item data read from the data file. */
final class Library {
    static final long TICKS_PER_SECOND = 10_000_000L;
    static final long TICKS_PER_MINUTE = 60L * TICKS_PER_SECOND;

    record User(UUID id, String name, String password) {
    }

    /** A media segment of a video: type is a MediaSegmentType name (Intro, Outro...). */
    record Segment(String type, long startTicks, long endTicks) {
    }

    /** A person's part in an item: type is a PersonKind name (Actor, Director...), role may be null. */
    record Credit(UUID personId, String type, String role) {
    }

    static final class Item {
        UUID id;
        String kind; // BaseItemKind serial name: CollectionFolder, Movie, Series, Season, Episode, Person, BoxSet
        String name;
        UUID parentId;
        String collectionType;
        Integer year;
        Integer index;
        Long runTimeTicks;
        Instant added;
        Instant premiere;
        String overview;
        List<String> genres = new ArrayList<>();
        Double rating;
        String officialRating;
        String status;
        List<Credit> people = new ArrayList<>();
        List<UUID> collected = new ArrayList<>(); // a collection's movies and series
        String trailer;
        int width;
        int height;
        List<String> audio = new ArrayList<>();
        List<String> subtitles = new ArrayList<>();
        List<Segment> segments = new ArrayList<>();
        Integer trickplayInterval; // seconds between trickplay thumbnails, null for none

        boolean isFolder() {
            return kind.equals("CollectionFolder") || kind.equals("Series") || kind.equals("Season") || kind.equals("BoxSet");
        }

        boolean isVideo() {
            return kind.equals("Movie") || kind.equals("Episode");
        }
    }

    record UserData(boolean played, int playCount, boolean favorite, long positionTicks, Instant lastPlayed) {
    }

    String serverName;
    String serverId;
    String version;
    String productName;
    final Map<UUID, User> users = new LinkedHashMap<>();
    final Map<UUID, Item> items = new LinkedHashMap<>();
    private final Map<String, UserData> userData = new HashMap<>();

    /** The user's data for an item, or null when the file gives none. */
    UserData userData(UUID userId, UUID itemId) {
        return userData.get(userId + "/" + itemId);
    }

    /** Keeps the user's new data for an item. */
    void putUserData(UUID userId, UUID itemId, UserData data) {
        userData.put(userId + "/" + itemId, data);
    }

    User userByName(String name) {
        for (User u : users.values()) {
            if (u.name().equalsIgnoreCase(name)) {
                return u;
            }
        }
        return null;
    }

    /** The items in the parent: the libraries at the root (null), a collection's movies and series. */
    List<Item> children(UUID parentId) {
        List<Item> out = new ArrayList<>();
        Item parent = parentId == null ? null : items.get(parentId);
        if (parent != null && parent.kind.equals("BoxSet")) {
            parent.collected.forEach(id -> out.add(items.get(id)));
            return out;
        }
        for (Item i : items.values()) {
            boolean root = parentId == null && i.kind.equals("CollectionFolder");
            if (root || (parentId != null && parentId.equals(i.parentId))) {
                out.add(i);
            }
        }
        return out;
    }

    /**
     * Every item below the parent; below the root (null) that is every item, people included. A
     * collection below the parent counts, not what it collects (those are below their libraries).
     */
    List<Item> descendants(UUID parentId) {
        if (parentId == null) {
            return new ArrayList<>(items.values());
        }
        List<Item> out = new ArrayList<>();
        for (Item child : children(parentId)) {
            out.add(child);
            if (!child.kind.equals("BoxSet")) {
                out.addAll(descendants(child.id));
            }
        }
        return out;
    }

    /** The nearest ancestor of the given kind (or the item itself), or null. */
    Item ancestor(Item item, String kind) {
        for (Item i = item; i != null; i = i.parentId == null ? null : items.get(i.parentId)) {
            if (i.kind.equals(kind)) {
                return i;
            }
        }
        return null;
    }

    static UUID parseUuid(String s) {
        if (s == null) {
            return null;
        }
        String t = s.trim();
        if (t.length() == 32 && t.matches("[0-9a-fA-F]{32}")) {
            t = t.substring(0, 8) + "-" + t.substring(8, 12) + "-" + t.substring(12, 16) + "-"
                + t.substring(16, 20) + "-" + t.substring(20);
        }
        try {
            return t.length() == 36 ? UUID.fromString(t) : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static Library load(Path file) throws IOException {
        Library lib = new Library();
        List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
        List<Map<String, String>> pendingUserData = new ArrayList<>();
        for (int n = 0; n < lines.size(); n++) {
            String line = lines.get(n).trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String where = file + ":" + (n + 1) + ": ";
            int space = line.indexOf(' ');
            String type = space < 0 ? line : line.substring(0, space);
            Map<String, String> f = new HashMap<>();
            for (String part : (space < 0 ? "" : line.substring(space + 1)).split("\\|")) {
                int eq = part.indexOf('=');
                if (eq > 0) {
                    f.put(part.substring(0, eq).trim().toLowerCase(), part.substring(eq + 1).trim());
                } else if (!part.isBlank()) {
                    throw new IOException(where + "field without '=': " + part.trim());
                }
            }
            try {
                lib.addRecord(type, f, pendingUserData);
            } catch (RuntimeException e) {
                throw new IOException(where + e.getMessage(), e);
            }
        }
        lib.check(pendingUserData);
        return lib;
    }

    private void addRecord(String type, Map<String, String> f, List<Map<String, String>> pendingUserData) {
        switch (type) {
            case "server" -> {
                serverName = need(f, "name");
                serverId = need(f, "id");
                version = need(f, "version");
                productName = f.get("product");
            }
            case "user" -> {
                User u = new User(needUuid(f, "id"), need(f, "name"), f.getOrDefault("password", ""));
                users.put(u.id(), u);
            }
            case "userdata" -> pendingUserData.add(f);
            case "library", "person", "movie", "series", "season", "episode", "collection" -> {
                Item i = new Item();
                i.kind = switch (type) {
                    case "library" -> "CollectionFolder";
                    case "person" -> "Person";
                    case "movie" -> "Movie";
                    case "series" -> "Series";
                    case "season" -> "Season";
                    case "collection" -> "BoxSet";
                    default -> "Episode";
                };
                i.id = needUuid(f, "id");
                i.name = need(f, "name");
                if (!type.equals("library") && !type.equals("person")) {
                    i.parentId = needUuid(f, "parent");
                }
                if (type.equals("library")) {
                    i.collectionType = need(f, "collection");
                }
                if (type.equals("season") || type.equals("episode")) {
                    i.index = Integer.valueOf(need(f, "index"));
                }
                i.year = f.containsKey("year") ? Integer.valueOf(f.get("year")) : null;
                i.runTimeTicks = f.containsKey("runtime") ? Long.parseLong(f.get("runtime")) * TICKS_PER_MINUTE : null;
                i.added = date(f.get("added"));
                i.premiere = date(f.get("premiere"));
                i.overview = f.get("overview");
                i.rating = f.containsKey("rating") ? Double.valueOf(f.get("rating")) : null;
                i.officialRating = f.get("official");
                i.status = f.get("status");
                if (f.containsKey("items")) {
                    for (String id : f.get("items").split(",")) {
                        i.collected.add(parseUuid(id));
                    }
                }
                if (f.containsKey("genres")) {
                    for (String g : f.get("genres").split(",")) {
                        if (!g.isBlank()) {
                            i.genres.add(g.trim());
                        }
                    }
                }
                if (type.equals("movie") || type.equals("episode")) {
                    String[] size = f.getOrDefault("video", "1920x1080").split("x");
                    i.width = Integer.parseInt(size[0]);
                    i.height = Integer.parseInt(size[1]);
                    i.audio.addAll(List.of(f.getOrDefault("audio", "eng").split(",")));
                    if (f.containsKey("subtitles")) {
                        i.subtitles.addAll(List.of(f.get("subtitles").split(",")));
                    }
                    if (f.containsKey("segments")) {
                        for (String segment : f.get("segments").split(",")) {
                            String[] p = segment.trim().split("[:-]");
                            i.segments.add(new Segment(p[0], Long.parseLong(p[1]) * TICKS_PER_SECOND,
                                Long.parseLong(p[2]) * TICKS_PER_SECOND));
                        }
                    }
                    i.trickplayInterval = f.containsKey("trickplay") ? Integer.valueOf(f.get("trickplay")) : null;
                }
                i.trailer = f.get("trailer");
                if (f.containsKey("people")) {
                    for (String c : f.get("people").split(";")) {
                        String[] p = c.split(":", 3);
                        UUID personId = parseUuid(p[0]);
                        if (personId == null) {
                            throw new IllegalArgumentException("bad person id in people: " + c);
                        }
                        i.people.add(new Credit(personId, p.length > 1 && !p[1].isBlank() ? p[1].trim() : "Actor",
                            p.length > 2 && !p[2].isBlank() ? p[2].trim() : null));
                    }
                }
                if (items.put(i.id, i) != null) {
                    throw new IllegalArgumentException("duplicate id " + i.id);
                }
            }
            default -> throw new IllegalArgumentException("unknown record type " + type);
        }
    }

    private void check(List<Map<String, String>> pendingUserData) throws IOException {
        if (serverName == null) {
            throw new IOException("the data file has no server record");
        }
        Map<String, String> parentKind = Map.of("Movie", "CollectionFolder", "Series", "CollectionFolder",
            "Season", "Series", "Episode", "Season", "BoxSet", "CollectionFolder");
        for (Item i : items.values()) {
            if (i.parentId != null) {
                Item p = items.get(i.parentId);
                if (p == null || !p.kind.equals(parentKind.get(i.kind))) {
                    throw new IOException(i.kind + " " + i.name + ": parent must be a " + parentKind.get(i.kind));
                }
            }
            for (UUID id : i.collected) {
                Item c = items.get(id);
                if (c == null || !(c.kind.equals("Movie") || c.kind.equals("Series"))) {
                    throw new IOException(i.name + ": items names " + id + ", which is no movie or series");
                }
            }
            for (Credit c : i.people) {
                Item p = items.get(c.personId());
                if (p == null || !p.kind.equals("Person")) {
                    throw new IOException(i.name + ": people names an unknown person " + c.personId());
                }
            }
        }
        for (Map<String, String> f : pendingUserData) {
            User u = userByName(f.getOrDefault("user", ""));
            UUID itemId = parseUuid(f.get("item"));
            if (u == null || itemId == null || !items.containsKey(itemId)) {
                throw new IOException("userdata names an unknown user or item: " + f);
            }
            userData.put(u.id() + "/" + itemId, new UserData(Boolean.parseBoolean(f.get("played")),
                Integer.parseInt(f.getOrDefault("playcount", "0")), Boolean.parseBoolean(f.get("favorite")),
                Long.parseLong(f.getOrDefault("position", "0")) * TICKS_PER_MINUTE, date(f.get("lastplayed"))));
        }
    }

    private static String need(Map<String, String> f, String key) {
        String v = f.get(key);
        if (v == null || v.isEmpty()) {
            throw new IllegalArgumentException("missing field " + key);
        }
        return v;
    }

    private static UUID needUuid(Map<String, String> f, String key) {
        UUID id = parseUuid(need(f, key));
        if (id == null) {
            throw new IllegalArgumentException("field " + key + " is not a UUID");
        }
        return id;
    }

    private static Instant date(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        return s.length() == 10 ? LocalDate.parse(s).atStartOfDay(ZoneOffset.UTC).toInstant() : Instant.parse(s);
    }
}
