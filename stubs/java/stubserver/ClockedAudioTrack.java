// A stand-in for the host, for tests and the start command; not part of the app.
// Robolectric's own AudioTrack counts every written byte as played at once. This one plays the
// written frames at the track's sample rate on Robolectric's clock, so the player's position
// follows that clock. As a real track does, a non-blocking write takes no more than the room left
// in the track's buffer (its size less the written frames not yet played); a blocking write takes
// all. robolectric.properties (shadows=) puts it in place of Robolectric's.
package stubserver;

import android.media.AudioTrack;
import android.os.SystemClock;
import java.nio.ByteBuffer;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/** An AudioTrack that plays in the clock's time. */
@Implements(AudioTrack.class)
public class ClockedAudioTrack extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long played;
    /** The clock's time the played frames were counted at, or -1 while the track is not playing. */
    private long countedAt = -1;

    @Implementation
    protected void native_start() {
        countedAt = SystemClock.uptimeMillis();
    }

    @Implementation
    protected void native_pause() {
        count();
        countedAt = -1;
    }

    @Implementation
    protected void native_stop() {
        // In this stub, stop freezes the playback head at once, as pause does. A real AudioTrack
        // in streaming mode instead goes on playing the frames already written before it stops.
        native_pause();
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        played = 0;
    }

    @Override
    @Implementation
    protected int native_write_byte(byte[] audioData, int offsetInBytes, int sizeInBytes, int format, boolean isBlocking) {
        return super.native_write_byte(audioData, offsetInBytes, taken(sizeInBytes, isBlocking), format, isBlocking);
    }

    @Override
    @Implementation
    protected int native_write_native_bytes(ByteBuffer audioData, int positionInBytes, int sizeInBytes, int format,
            boolean blocking) {
        return super.native_write_native_bytes(audioData, positionInBytes, taken(sizeInBytes, blocking), format, blocking);
    }

    /** The bytes of a write that the track takes: all on a blocking write, else what fits in its buffer. */
    private int taken(int sizeInBytes, boolean blocking) {
        if (blocking) {
            return sizeInBytes;
        }
        int frameSize = track.getFormat().getFrameSizeInBytes();
        long room = track.getBufferSizeInFrames() - (super.getPlaybackHeadPosition() - getPlaybackHeadPosition());
        return (int) Math.min(sizeInBytes, Math.max(0, room) * frameSize);
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        count();
        return (int) played;
    }

    /** Adds the frames played since the last count, no more than were written. */
    private void count() {
        if (countedAt < 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        long frames = (now - countedAt) * track.getSampleRate() / 1000;
        if (frames > 0) {
            played = Math.min(super.getPlaybackHeadPosition(), played + frames);
            countedAt = now;
        }
    }
}
