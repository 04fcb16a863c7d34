// Stand-ins, for the fragments of media3 (extractor metadata): only the members those fragments
// use, and the app never reaches them. A body that would have to do something throws instead.
package unnamed;

import java.util.List;

/**
 * Holds the frame id, fixed at construction; subclasses pass it up through super.
 */
abstract class TagFrame {
    final String id;

    TagFrame(String id) {
        this.id = id;
    }
}

interface ChapterMarker {
}

abstract class TextTagFrame extends TagFrame {
    FrozenList values;

    TextTagFrame(String id) {
        super(id);
    }
}

interface FrozenList extends List<Object> {
}

final class TitleEntry {
    TitleEntry(Object description, String title) {
    }
}

/** Argument checks: media3's, and the Kotlin check one fragment fails with; not stand-ins, they pass on. */
final class Checks {
    /**
     * With media3's assertions on, a false expression throws IllegalArgumentException with no
     * message; a true one does nothing.
     */
    static void checkArgument(boolean expression) {
        androidx.media3.common.util.Assertions.checkArgument(expression);
    }

    /**
     * Declared void although it always throws, so a caller that needs a value must still end its
     * own branch.
     */
    static void fail(String message) {
        throw new IllegalStateException(message);
    }
}

abstract class PacketReader {
    abstract String readString(int length, java.nio.charset.Charset charset);

    /**
     * Four unsigned bytes don't fit an int's positive range, so they come back as a long from 0 to
     * 4294967295.
     */
    abstract long readUnsignedInt();

    abstract int bytesLeft();

    abstract int readUnsignedByte();

    abstract void setPosition(int position);

    abstract int readInt();

    abstract void readBytes(byte[] buffer, int offset, int length);
}

/** media3's parser exception for malformed container data; not a stand-in. */
final class MalformedDataException extends androidx.media3.common.ParserException {
    private MalformedDataException(String message, Throwable cause) {
        // contentIsMalformed set to true and DATA_TYPE_MEDIA mark the failure as bad media data,
        // not an unsupported feature or a bad manifest.
        super(message, cause, true, androidx.media3.common.C.DATA_TYPE_MEDIA);
    }

    static MalformedDataException create(String message, Throwable cause) {
        return new MalformedDataException(message, cause);
    }
}

final class TaggedStrings {
    TaggedStrings(String[] values, byte kind) {
    }
}
