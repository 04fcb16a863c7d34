// A stand-in for the media server, for tests and the start command; not part of the app.
// This file answers playback: the playback info, the stream and subtitles it generates, the media
// segments and trickplay tiles (images it draws), and the playback reports, which it keeps as the
// user's position.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Playback of the library's videos, each one a silent WAV stream as long as its runtime. */
final class Playback {
    /** A reply that is not JSON, sent as it is once the server's lock is let go. */
    interface Raw {
        void send(HttpExchange ex) throws IOException;
    }

    private static final int SAMPLE_RATE = 8000;
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2; // 16-bit mono
    private static final int HEADER_SIZE = 44;
    private static final long TICKS_PER_SECOND = 10_000_000L;
    private static final int TRICKPLAY_WIDTH = 96;
    private static final int TRICKPLAY_TILE_SIZE = 10; // thumbnails across and down a tile image
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final Library lib;

    Playback(Library lib) {
        this.lib = lib;
    }

    private Library.Item video(UUID id) {
        Library.Item item = id == null ? null : lib.items.get(id);
        if (item == null || !item.isVideo()) {
            throw new StubServer.HttpError(404, "no video " + id);
        }
        return item;
    }

    /**
     * POST /Items/{id}/PlaybackInfo: the item's one version as its own answer gives it. Its text
     * subtitles are WebVTT files here: delivered as such, with their address, where the posted device
     * profile has a subtitle profile for vtt with the External method; otherwise embedded, with none.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> playbackInfo(UUID id, String token, String body) {
        Library.Item item = video(id);
        // Of the posted device profile only the subtitle profiles are read; the real server also
        // weighs its direct play and transcoding profiles to choose how the source plays and may
        // add a transcoding address.
        boolean asFiles = Json.readArray(body, "SubtitleProfiles").stream().anyMatch(profile ->
            "vtt".equalsIgnoreCase(profile.get("format")) && "External".equalsIgnoreCase(profile.get("method")));
        Map<String, Object> source = Items.mediaSource(item);
        for (Object o : (List<Object>) source.get("MediaStreams")) {
            Map<String, Object> stream = (Map<String, Object>) o;
            if (stream.get("Type").equals("Subtitle")) {
                stream.put("IsExternal", asFiles);
                stream.put("IsTextSubtitleStream", true);
                stream.put("SupportsExternalStream", true);
                stream.put("DeliveryMethod", asFiles ? "External" : "Embed");
                if (asFiles) {
                    stream.put("DeliveryUrl", "/Videos/" + item.id + "/" + source.get("Id") + "/Subtitles/"
                        + stream.get("Index") + "/0/Stream.vtt?ApiKey=" + token);
                }
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("MediaSources", List.of(source));
        m.put("PlaySessionId", UUID.randomUUID().toString().replace("-", ""));
        return m;
    }

    private static long runTimeTicks(Library.Item item) {
        return item.runTimeTicks == null ? 60 * TICKS_PER_SECOND : item.runTimeTicks;
    }

    /** GET /Videos/{id}/stream: the WAV, from the byte a Range header asks for. */
    Raw stream(UUID id, String range) {
        // Query parameters such as static, container or bitrate are never read: every request gets
        // this same WAV, where the real server uses them to choose between the original file and a
        // transcode.
        long frames = runTimeTicks(video(id)) / TICKS_PER_SECOND * SAMPLE_RATE;
        long total = HEADER_SIZE + frames * 2;
        ByteBuffer header = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (total - 8))
            .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
            .putInt(SAMPLE_RATE).putInt(BYTES_PER_SECOND).putShort((short) 2).putShort((short) 16)
            .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) (frames * 2));
        // Only a bytes=from-to or bytes=from- header counts as ranged here, so a suffix range such
        // as bytes=-500 matches nothing and gets the whole file with 200, where a standard HTTP
        // server would send the last 500 bytes with 206.
        Matcher m = RANGE.matcher(range == null ? "" : range);
        boolean ranged = m.matches();
        long from = ranged ? Long.parseLong(m.group(1)) : 0;
        long to = ranged && !m.group(2).isEmpty() ? Math.min(Long.parseLong(m.group(2)), total - 1) : total - 1;
        return ex -> {
            ex.getResponseHeaders().set("Content-Type", "audio/wav");
            ex.getResponseHeaders().set("Accept-Ranges", "bytes");
            if (ranged) {
                ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + total);
            }
            ex.sendResponseHeaders(ranged ? 206 : 200, to - from + 1);
            byte[] silence = new byte[64 * 1024];
            try (OutputStream out = ex.getResponseBody()) {
                for (long at = from; at <= to; ) {
                    int n = (int) Math.min(silence.length, to - at + 1);
                    if (at < HEADER_SIZE) {
                        n = (int) Math.min(n, HEADER_SIZE - at);
                        out.write(header.array(), (int) at, n);
                    } else {
                        out.write(silence, 0, n);
                    }
                    at += n;
                }
            } catch (IOException e) {
                // the player closed the connection: it has what it wanted
            }
        };
    }

    /**
     * GET /Videos/{id}/{source}/Subtitles/{index}/0/Stream.vtt: a cue every 10 seconds through the item's
     * runtime, each lasting 8 and naming the item and its language.
     */
    Raw subtitles(UUID id, int index) {
        Library.Item item = video(id);
        int at = index - 1 - item.audio.size(); // the video track, then the audio ones, come first
        if (at < 0 || at >= item.subtitles.size()) {
            throw new StubServer.HttpError(404, "no subtitle stream " + index);
        }
        StringBuilder vtt = new StringBuilder("WEBVTT\n");
        for (long s = 0; s < runTimeTicks(item) / TICKS_PER_SECOND; s += 10) {
            vtt.append('\n').append(cueTime(s)).append(" --> ").append(cueTime(s + 8)).append('\n')
                .append(item.name).append(" (").append(item.subtitles.get(at)).append(")\n");
        }
        byte[] body = vtt.toString().getBytes(StandardCharsets.UTF_8);
        return ex -> {
            ex.getResponseHeaders().set("Content-Type", "text/vtt; charset=utf-8");
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        };
    }

    private static String cueTime(long seconds) {
        Duration d = Duration.ofSeconds(seconds);
        return String.format("%02d:%02d:%02d.000", d.toHours(), d.toMinutesPart(), d.toSecondsPart());
    }

    /** GET /MediaSegments/{id}: the video's segments as the data file gives them. */
    Map<String, Object> segments(UUID id) {
        Library.Item item = video(id);
        List<Object> segments = new ArrayList<>();
        for (Library.Segment s : item.segments) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Id", UUID.nameUUIDFromBytes((item.id + s.type()).getBytes(StandardCharsets.UTF_8)));
            m.put("ItemId", item.id);
            m.put("Type", s.type());
            m.put("StartTicks", s.startTicks());
            m.put("EndTicks", s.endTicks());
            segments.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Items", segments);
        m.put("TotalRecordCount", segments.size());
        m.put("StartIndex", 0);
        return m;
    }

    /**
     * The video's trickplay info for the items' answers (by source id, then width), null where the data
     * file gives it none: a thumbnail every interval, as wide as TRICKPLAY_WIDTH, ten by ten on a tile.
     */
    static Map<String, Object> trickplay(Library.Item item) {
        if (item.trickplayInterval == null) {
            return null;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Width", TRICKPLAY_WIDTH);
        m.put("Height", TRICKPLAY_WIDTH * item.height / item.width);
        m.put("TileWidth", TRICKPLAY_TILE_SIZE);
        m.put("TileHeight", TRICKPLAY_TILE_SIZE);
        m.put("ThumbnailCount", thumbnailCount(item));
        m.put("Interval", item.trickplayInterval * 1000);
        m.put("Bandwidth", 0);
        return Map.of(item.id.toString().replace("-", ""), Map.of(String.valueOf(TRICKPLAY_WIDTH), m));
    }

    private static int thumbnailCount(Library.Item item) {
        return (int) (runTimeTicks(item) / Library.TICKS_PER_SECOND / item.trickplayInterval);
    }

    /** GET /Videos/{id}/Trickplay/{width}/{index}.jpg: a tile image, each of its thumbnails one colour of its own. */
    byte[] trickplayTile(UUID id, int width, int index) {
        Library.Item item = video(id);
        int perTile = TRICKPLAY_TILE_SIZE * TRICKPLAY_TILE_SIZE;
        if (item.trickplayInterval == null || width != TRICKPLAY_WIDTH || index < 0 || index * perTile >= thumbnailCount(item)) {
            throw new StubServer.HttpError(404, "no trickplay tile " + width + "/" + index);
        }
        int height = TRICKPLAY_WIDTH * item.height / item.width;
        BufferedImage png = new BufferedImage(TRICKPLAY_WIDTH * TRICKPLAY_TILE_SIZE, height * TRICKPLAY_TILE_SIZE, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < png.getWidth(); x++) {
            for (int y = 0; y < png.getHeight(); y++) {
                int thumbnail = index * perTile + y / height * TRICKPLAY_TILE_SIZE + x / TRICKPLAY_WIDTH;
                png.setRGB(x, y, (id.hashCode() + thumbnail) * 0x9E3779B1 >>> 8);
            }
        }
        // The tile is encoded as PNG and answered as image/png although the path ends in .jpg; the
        // real server serves its trickplay tiles as JPEG.
        return StubServer.encode(png);
    }

    /**
     * POST /Sessions/Playing[/Progress|/Stopped]: keeps the reported position as the user's; a stop
     * past nine tenths of the runtime marks the item played and clears the position.
     */
    void report(String kind, Map<String, String> body, UUID user) {
        Library.Item item = video(Library.parseUuid(body.get("itemid")));
        Library.UserData d = lib.userData(user, item.id);
        boolean played = d != null && d.played();
        int playCount = d == null ? 0 : d.playCount();
        long position = body.containsKey("positionticks") ? Long.parseLong(body.get("positionticks"))
            : d == null ? 0 : d.positionTicks();
        // The nine-tenths line is fixed here; the real server takes it from its configurable
        // maximum resume percentage, and it also drops positions below a minimum resume percentage
        // and for short items, which this stub keeps as they are.
        if (kind.equals("stopped") && position >= runTimeTicks(item) * 9 / 10) {
            played = true;
            playCount++;
            position = 0;
        }
        lib.putUserData(user, item.id, new Library.UserData(played, playCount, d != null && d.favorite(), position,
            Instant.now()));
    }
}
