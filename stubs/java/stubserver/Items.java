// A stand-in for the media server, for tests and the start command; not part of the app.
// This file answers the item queries (/Items, /Items/{id}, /Items/Latest, /UserItems/Resume) and the
// marking of items played and favorite (/UserPlayedItems/{id}, /UserFavoriteItems/{id}).
package stubserver;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/** Builds item replies from the library and the user's data for each item. */
final class Items {
    /** List filters on things no item in this library has (tags, studios, music, images...). */
    private static final List<String> NEVER_MATCHED = List.of("tags", "studios", "studioIds", "genreIds",
        "artists", "artistIds", "albumArtistIds", "contributingArtistIds", "albums", "albumIds",
        "audioLanguages", "subtitleLanguages", "imageTypes");

    /** The fields a list leaves out unless its fields parameter asks for them, as Params.enums gives their names. */
    private static final Set<String> LIST_FIELDS = Set.of("overview", "people", "mediasources");

    private final Library lib;

    Items(Library lib) {
        this.lib = lib;
    }

    /** What the user's item data amounts to; folders sum up the videos below them. */
    private record State(boolean played, boolean favorite, long position, int playCount, Instant lastPlayed,
                         Integer unplayed) {
    }

    private State state(Library.Item item, UUID user) {
        Library.UserData d = lib.userData(user, item.id);
        boolean favorite = d != null && d.favorite();
        if (!item.isFolder()) {
            return d == null ? new State(false, false, 0, 0, null, null)
                : new State(d.played(), favorite, d.positionTicks(), d.playCount(), d.lastPlayed(), null);
        }
        int total = 0;
        int unplayed = 0;
        Instant last = null;
        for (Library.Item child : lib.descendants(item.id)) {
            if (child.isVideo()) {
                Library.UserData c = lib.userData(user, child.id);
                total++;
                unplayed += c != null && c.played() ? 0 : 1;
                if (c != null && c.lastPlayed() != null && (last == null || c.lastPlayed().isAfter(last))) {
                    last = c.lastPlayed();
                }
            }
        }
        return new State(total > 0 && unplayed == 0, favorite, 0, d == null ? 0 : d.playCount(), last, unplayed);
    }

    Map<String, Object> item(UUID id, UUID user) {
        Library.Item item = lib.items.get(id);
        if (item == null) {
            throw new StubServer.HttpError(404, "no item " + id);
        }
        return dto(item, user, LIST_FIELDS);
    }

    /** GET /Items: children of the parent (the user's libraries at the root), or all below it when recursive. */
    Map<String, Object> query(Params p, UUID user) {
        List<UUID> ids = p.uuids("ids");
        UUID parentId = existingParent(p);
        boolean recursive = Boolean.TRUE.equals(p.bool("recursive")) || p.string("searchTerm") != null
            || !p.list("personIds").isEmpty() || p.string("person") != null;
        List<Library.Item> pool = new ArrayList<>();
        if (!ids.isEmpty()) {
            for (UUID id : new LinkedHashSet<>(ids)) {
                if (lib.items.containsKey(id)) {
                    pool.add(lib.items.get(id));
                }
            }
        } else {
            pool = recursive ? lib.descendants(parentId) : lib.children(parentId);
        }
        boolean peopleWanted = !ids.isEmpty() || p.enums("includeItemTypes").contains("person");
        List<Library.Item> found = filter(pool, p, user, peopleWanted);
        found.sort(sorting(p, user));
        return page(found, p, user);
    }

    /** GET /Items/Latest: the newest videos under the parent, episodes of one series grouped into it. */
    List<Object> latest(Params p, UUID user) {
        UUID parentId = existingParent(p);
        List<String> include = p.enums("includeItemTypes");
        Boolean played = p.bool("isPlayed");
        boolean group = !Boolean.FALSE.equals(p.bool("groupItems"));
        int limit = p.integer("limit") == null ? 20 : p.integer("limit");
        List<Library.Item> leaves = new ArrayList<>();
        for (Library.Item i : lib.descendants(parentId)) {
            String kind = Params.norm(i.kind);
            boolean wanted = include.isEmpty() || include.contains(kind)
                || (kind.equals("episode") && include.contains("series"));
            if (i.isVideo() && wanted && (played == null || state(i, user).played == played)) {
                leaves.add(i);
            }
        }
        leaves.sort(Comparator.comparing((Library.Item i) -> i.added, Comparator.nullsLast(Comparator.reverseOrder())));
        Map<UUID, List<Library.Item>> groups = new LinkedHashMap<>();
        for (Library.Item i : leaves) {
            Library.Item series = lib.ancestor(i, "Series");
            UUID key = group && series != null ? series.id : i.id;
            groups.computeIfAbsent(key, k -> new ArrayList<>()).add(i);
        }
        Set<String> fields = new HashSet<>(p.enums("fields"));
        List<Object> out = new ArrayList<>();
        for (Map.Entry<UUID, List<Library.Item>> g : groups.entrySet()) {
            if (out.size() >= Math.max(limit, 0)) {
                break;
            }
            Library.Item shown = g.getValue().size() == 1 ? g.getValue().get(0) : lib.items.get(g.getKey());
            out.add(dto(shown, user, fields));
        }
        return out;
    }

    /** GET /UserItems/Resume: the user's videos with a position and not played, last played first. */
    Map<String, Object> resume(Params p, UUID user) {
        List<Library.Item> pool = new ArrayList<>();
        for (Library.Item i : lib.descendants(existingParent(p))) {
            State s = state(i, user);
            if (i.isVideo() && s.position > 0 && !s.played) {
                pool.add(i);
            }
        }
        List<Library.Item> found = filter(pool, p, user, false);
        found.sort(Comparator.comparing((Library.Item i) -> state(i, user).lastPlayed,
            Comparator.nullsLast(Comparator.reverseOrder())));
        return page(found, p, user);
    }

    private UUID existingParent(Params p) {
        UUID parentId = p.uuid("parentId");
        if (parentId != null && !lib.items.containsKey(parentId)) {
            throw new StubServer.HttpError(404, "no parent item " + parentId);
        }
        return parentId;
    }

    private List<Library.Item> filter(List<Library.Item> pool, Params p, UUID user, boolean peopleWanted) {
        for (String name : NEVER_MATCHED) {
            if (!p.list(name).isEmpty()) {
                return new ArrayList<>();
            }
        }
        Set<UUID> excludeIds = new HashSet<>(p.uuids("excludeItemIds"));
        List<String> include = p.enums("includeItemTypes");
        List<String> exclude = p.enums("excludeItemTypes");
        List<String> media = p.enums("mediaTypes");
        List<String> locations = p.enums("locationTypes");
        List<String> noLocations = p.enums("excludeLocationTypes");
        List<String> filters = p.enums("filters");
        List<String> seriesStatus = p.enums("seriesStatus");
        List<String> videoTypes = p.enums("videoTypes");
        List<String> ratings = p.list("officialRatings", true);
        List<String> genres = new ArrayList<>();
        p.list("genres", true).forEach(g -> genres.add(g.toLowerCase(Locale.ROOT)));
        List<Integer> years = new ArrayList<>();
        for (String y : p.list("years")) {
            try {
                years.add(Integer.valueOf(y));
            } catch (NumberFormatException e) {
                throw new StubServer.HttpError(400, "years holds a value that is not a number: " + y);
            }
        }
        String term = p.string("searchTerm") == null ? null : p.string("searchTerm").toLowerCase(Locale.ROOT);
        Set<UUID> personIds = new HashSet<>(p.uuids("personIds"));
        String personName = p.string("person");
        List<String> personTypes = p.enums("personTypes");
        boolean byPerson = !personIds.isEmpty() || personName != null;
        Boolean favorite = p.bool("isFavorite");
        Boolean played = p.bool("isPlayed");

        List<Library.Item> out = new ArrayList<>();
        for (Library.Item i : pool) {
            String kind = Params.norm(i.kind);
            State s = state(i, user);
            boolean keep = (peopleWanted || !kind.equals("person"))
                && !excludeIds.contains(i.id)
                && (include.isEmpty() || include.contains(kind))
                && !exclude.contains(kind)
                && (media.isEmpty() || media.contains(Params.norm(mediaType(i))))
                && (locations.isEmpty() || locations.contains("filesystem"))
                && !noLocations.contains("filesystem") // every item here is on the file system
                && (term == null || i.name.toLowerCase(Locale.ROOT).contains(term))
                && (!byPerson || i.people.stream().anyMatch(c ->
                        (personIds.isEmpty() || personIds.contains(c.personId()))
                        && (personName == null || lib.items.get(c.personId()).name.equalsIgnoreCase(personName))
                        && (personTypes.isEmpty() || personTypes.contains(Params.norm(c.type())))))
                && (genres.isEmpty() || i.genres.stream().anyMatch(g -> genres.contains(g.toLowerCase(Locale.ROOT))))
                && (ratings.isEmpty() || ratings.contains(i.officialRating))
                && (years.isEmpty() || years.contains(i.year))
                && (seriesStatus.isEmpty() || (i.status != null && seriesStatus.contains(Params.norm(i.status))))
                && (videoTypes.isEmpty() || (i.isVideo() && videoTypes.contains("videofile")))
                && (favorite == null || s.favorite == favorite)
                && (played == null || s.played == played);
            for (String f : filters) {
                keep &= switch (f) {
                    case "isfolder" -> i.isFolder();
                    case "isnotfolder" -> !i.isFolder();
                    case "isplayed" -> s.played;
                    case "isunplayed" -> !s.played;
                    case "isfavorite", "isfavoriteorlikes" -> s.favorite;
                    case "isresumable" -> s.position > 0;
                    case "likes", "dislikes" -> false; // no item has a like or dislike here
                    default -> throw new StubServer.HttpError(400, "unknown filter " + f);
                };
            }
            if (keep) {
                out.add(i);
            }
        }
        return out;
    }

    /** The requested order (sortBy with sortOrder by position; the last order repeats), then the default one. */
    private Comparator<Library.Item> sorting(Params p, UUID user) {
        List<String> by = p.enums("sortBy");
        List<String> orders = p.enums("sortOrder");
        Comparator<Library.Item> result = (a, b) -> 0;
        Map<UUID, Double> randomKeys = new HashMap<>();
        Random random = new Random();
        for (int n = 0; n < by.size(); n++) {
            Comparator<Library.Item> c = switch (by.get(n)) {
                case "name", "sortname", "default" -> key(this::sortName);
                case "datecreated" -> key(i -> i.added);
                case "premieredate" -> key(i -> i.premiere);
                case "productionyear" -> key(i -> i.year);
                case "runtime" -> key(i -> i.runTimeTicks);
                case "communityrating" -> key(i -> i.rating);
                case "officialrating" -> key(i -> i.officialRating);
                case "indexnumber" -> key(i -> i.index);
                case "parentindexnumber" -> key(this::parentIndex);
                case "isfolder" -> key(Library.Item::isFolder);
                case "dateplayed" -> key(i -> state(i, user).lastPlayed);
                case "playcount" -> key(i -> state(i, user).playCount);
                case "isplayed" -> key(i -> state(i, user).played);
                case "isunplayed" -> key(i -> !state(i, user).played);
                case "isfavoriteorliked" -> key(i -> state(i, user).favorite);
                case "seriessortname" -> key(this::seriesSortName);
                case "random" -> key(i -> randomKeys.computeIfAbsent(i.id, k -> random.nextDouble()));
                default -> throw new StubServer.HttpError(400, "unsupported sortBy " + by.get(n));
            };
            String order = orders.isEmpty() ? "ascending" : orders.get(Math.min(n, orders.size() - 1));
            result = result.thenComparing(order.equals("descending") ? c.reversed() : c);
        }
        // The default order: by name, with a series' seasons and episodes kept in order under its name.
        return result.thenComparing(key(this::seriesSortName)).thenComparing(key(this::parentIndex))
            .thenComparing(key(i -> i.index)).thenComparing(key(this::sortName)).thenComparing(key(i -> i.id));
    }

    private static <T extends Comparable<? super T>> Comparator<Library.Item> key(Function<Library.Item, T> f) {
        return Comparator.comparing(f, Comparator.nullsFirst(Comparator.naturalOrder()));
    }

    private Map<String, Object> page(List<Library.Item> found, Params p, UUID user) {
        int start = p.integer("startIndex") == null ? 0 : p.integer("startIndex");
        Integer limit = p.integer("limit");
        if (start < 0 || (limit != null && limit < 0)) {
            throw new StubServer.HttpError(400, "startIndex and limit must not be negative");
        }
        int from = Math.min(start, found.size());
        int to = limit == null ? found.size() : from + Math.min(found.size() - from, limit);
        Set<String> fields = new HashSet<>(p.enums("fields"));
        List<Object> items = new ArrayList<>();
        for (Library.Item i : found.subList(from, to)) {
            items.add(dto(i, user, fields));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Items", items);
        m.put("TotalRecordCount", found.size());
        m.put("StartIndex", start);
        return m;
    }

    private String sortName(Library.Item i) {
        String n = i.name.toLowerCase(Locale.ROOT);
        for (String article : List.of("the ", "a ", "an ")) {
            if (n.startsWith(article) && n.length() > article.length()) {
                return n.substring(article.length());
            }
        }
        return n;
    }

    /** The sort name of the item's series, or of the item itself when it is in no series. */
    private String seriesSortName(Library.Item i) {
        Library.Item series = lib.ancestor(i, "Series");
        return sortName(series == null ? i : series);
    }

    private Integer parentIndex(Library.Item i) {
        return i.kind.equals("Episode") ? lib.items.get(i.parentId).index : null;
    }

    private static String mediaType(Library.Item i) {
        return i.isVideo() ? "Video" : "Unknown";
    }

    private static String iso(Instant t) {
        return t == null ? null : t.toString();
    }

    /** The item as a BaseItemDto; fields without a value are left out, and those of LIST_FIELDS not in fields. */
    private Map<String, Object> dto(Library.Item i, UUID user, Set<String> fields) {
        Library.Item series = lib.ancestor(i, "Series");
        Library.Item season = lib.ancestor(i, "Season");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Name", i.name);
        m.put("ServerId", lib.serverId);
        m.put("Id", i.id);
        m.put("DateCreated", iso(i.added));
        m.put("SortName", sortName(i));
        m.put("PremiereDate", iso(i.premiere));
        m.put("OfficialRating", i.officialRating);
        m.put("Overview", fields.contains("overview") ? i.overview : null);
        m.put("Genres", i.kind.equals("Person") ? null : i.genres);
        m.put("CommunityRating", i.rating);
        m.put("RunTimeTicks", i.runTimeTicks);
        m.put("ProductionYear", i.year);
        m.put("IndexNumber", i.index);
        m.put("ParentIndexNumber", parentIndex(i));
        m.put("IsFolder", i.isFolder());
        m.put("ParentId", i.parentId);
        m.put("Type", i.kind);
        if (fields.contains("people") && (i.isVideo() || !i.people.isEmpty())) {
            List<Object> people = new ArrayList<>();
            for (Library.Credit c : i.people) {
                Map<String, Object> person = new LinkedHashMap<>();
                person.put("Name", lib.items.get(c.personId()).name);
                person.put("Id", c.personId());
                person.put("Role", c.role());
                person.put("Type", c.type());
                person.put("PrimaryImageTag", imageTag(c.personId()));
                people.add(person);
            }
            m.put("People", people);
        }
        if (series != null && series != i) {
            m.put("SeriesName", series.name);
            m.put("SeriesId", series.id);
        }
        if (season != null && season != i) {
            m.put("SeasonId", season.id);
            m.put("SeasonName", season.name);
        }
        m.put("Status", i.status);
        m.put("CollectionType", i.collectionType);
        m.put("ChildCount", i.isFolder() ? lib.children(i.id).size() : null);
        m.put("LocationType", "FileSystem");
        m.put("MediaType", mediaType(i));
        m.put("VideoType", i.isVideo() ? "VideoFile" : null);
        m.put("CanDownload", i.isVideo());
        // Every item reports a Primary image tag here, derived from its id alone. Jellyfin lists
        // only the images an item has, with tags that change when the image does.
        m.put("ImageTags", Map.of("Primary", imageTag(i.id)));
        m.put("BackdropImageTags", Collections.emptyList());
        if (i.trailer != null) {
            m.put("RemoteTrailers", List.of(Map.of("Url", i.trailer)));
        }
        if (i.isVideo()) {
            Map<String, Object> source = mediaSource(i);
            if (fields.contains("mediasources")) {
                m.put("MediaSources", List.of(source));
            }
            // MediaStreams and Trickplay come with every video here, whatever the fields parameter
            // asks for. Jellyfin adds them only when fields names them.
            m.put("MediaStreams", source.get("MediaStreams"));
            m.put("Trickplay", Playback.trickplay(i));
        }
        m.put("UserData", userDataDto(i, user));
        return m;
    }

    private static String imageTag(UUID id) {
        return Integer.toHexString(id.hashCode());
    }

    /** The video's one version: a video track as large as the file says, then its audio and subtitle tracks. */
    static Map<String, Object> mediaSource(Library.Item i) {
        List<Object> streams = new ArrayList<>();
        Map<String, Object> video = stream("Video", 0, null, "h264");
        video.put("Width", i.width);
        video.put("Height", i.height);
        video.put("VideoRange", "SDR");
        video.put("VideoRangeType", "SDR");
        streams.add(video);
        for (String language : i.audio) {
            Map<String, Object> audio = stream("Audio", streams.size(), language, "aac");
            audio.put("ChannelLayout", "stereo");
            streams.add(audio);
        }
        for (String language : i.subtitles) {
            streams.add(stream("Subtitle", streams.size(), language, "subrip"));
        }
        Map<String, Object> source = new LinkedHashMap<>();
        source.put("Protocol", "File");
        source.put("Id", i.id.toString().replace("-", ""));
        source.put("Type", "Default");
        source.put("Container", "mkv");
        source.put("Name", i.name);
        source.put("RunTimeTicks", i.runTimeTicks);
        source.put("TranscodingSubProtocol", "http");
        for (String flag : List.of("IsRemote", "ReadAtNativeFramerate", "IgnoreDts", "IgnoreIndex", "GenPtsInput",
            "SupportsTranscoding", "IsInfiniteStream", "RequiresOpening", "RequiresClosing", "RequiresLooping")) {
            source.put(flag, false);
        }
        for (String flag : List.of("SupportsDirectStream", "SupportsDirectPlay", "SupportsProbing")) {
            source.put(flag, true);
        }
        source.put("MediaStreams", streams);
        return source;
    }

    private static Map<String, Object> stream(String type, int index, String language, String codec) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("Type", type);
        s.put("Index", index);
        s.put("Codec", codec);
        s.put("Language", language);
        s.put("DisplayTitle", language == null ? codec : language + " (" + type + " " + index + ")");
        s.put("IsDefault", index <= 1);
        s.put("VideoRange", "Unknown");
        s.put("VideoRangeType", "Unknown");
        for (String flag : List.of("IsInterlaced", "IsForced", "IsHearingImpaired", "IsExternal",
            "IsTextSubtitleStream", "SupportsExternalStream")) {
            s.put(flag, false);
        }
        return s;
    }

    /**
     * POST or DELETE /UserPlayedItems/{id} and /UserFavoriteItems/{id}: marks the item played (a folder's
     * videos with it) or favorite, or unmarks it, and answers its new data.
     */
    Map<String, Object> mark(UUID id, UUID user, boolean played, boolean on) {
        Library.Item item = lib.items.get(id);
        if (item == null) {
            throw new StubServer.HttpError(404, "no item " + id);
        }
        List<Library.Item> marked = played && item.isFolder() ? lib.descendants(id) : List.of(item);
        for (Library.Item i : marked) {
            Library.UserData d = lib.userData(user, i.id);
            if (d == null) {
                d = new Library.UserData(false, 0, false, 0, null);
            }
            // Unmarking played here keeps the play count and last played date. Jellyfin resets
            // both, along with the position, when an item is marked unplayed.
            lib.putUserData(user, i.id, played
                ? new Library.UserData(on, d.playCount() + (on ? 1 : 0), d.favorite(), 0, on ? Instant.now() : d.lastPlayed())
                : new Library.UserData(d.played(), d.playCount(), on, d.positionTicks(), d.lastPlayed()));
        }
        return userDataDto(item, user);
    }

    /** The user's data for the item as a UserItemDataDto. */
    private Map<String, Object> userDataDto(Library.Item i, UUID user) {
        State s = state(i, user);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("PlaybackPositionTicks", s.position);
        d.put("PlayCount", s.playCount);
        d.put("IsFavorite", s.favorite);
        d.put("Played", s.played);
        d.put("LastPlayedDate", iso(s.lastPlayed));
        d.put("UnplayedItemCount", s.unplayed);
        if (s.position > 0 && i.runTimeTicks != null && i.runTimeTicks > 0) {
            d.put("PlayedPercentage", 100.0 * s.position / i.runTimeTicks);
        }
        d.put("Key", i.id.toString());
        d.put("ItemId", i.id.toString());
        return d;
    }
}
