/*
 * Represents a "CHAP" frame: an element id, an offset range, a time range and nested frames. The
 * constructor rejects a start offset after the end offset. It then looks through the nested frames
 * for a title. equals compares every field, including the nested frames element by element.
 * hashCode leaves the nested frames out, so equal frames still share a hash.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTagFrame extends TagFrame implements ChapterMarker {
  public final String elementId;
  public final int startOffset;
  public final int endOffset;
  public final long startTime;
  public final long endTime;
  public final TagFrame[] subFrames;

  public ChapterTagFrame(
      String elementId,
      int startOffset,
      int endOffset,
      long startTime,
      long endTime,
      TagFrame[] subFrames) {
    super("CHAP");
    boolean startsBeforeEnds = true;
    boolean ordered = startOffset <= endOffset;
    if (!ordered) {
      startsBeforeEnds = false;
    }
    // Fails only when startOffset is greater than endOffset, so an empty range such as 10 to 10 is
    // accepted.
    Checks.checkArgument(startsBeforeEnds);
    this.elementId = elementId;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    // subFrames must be non-null because its length is read here, before the array is stored.
    int i = 0;
    int length = subFrames.length;
    String title = null;
    // Scans the frames in order and stops at the first TextTagFrame with id "TIT2" and a non-empty
    // value list. title stays null when no frame matches.
    while (true) {
      if (i < length) {
        TagFrame subFrame = subFrames[i];
        if (subFrame instanceof TextTagFrame) {
          TextTagFrame textInformationFrame = (TextTagFrame) subFrame;
          FrozenList text = textInformationFrame.values;
          String id = textInformationFrame.id;
          if (id.equals("TIT2") && !text.isEmpty()) {
            // Only the first value of the matching frame is used as the title.
            title = (String) text.get(0);
            break;
          }
        }
        ++i;
      } else {
        break;
      }
    }
    if (title != null) {
      new TitleEntry(null,title);
    }
    this.startTime = startTime;
    this.endTime = endTime;
    // The array is stored as given, so equals and hashCode see any later change to its elements.
    this.subFrames = subFrames;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || ChapterTagFrame.class != obj.getClass()) {
      return false;
    }
    ChapterTagFrame other = (ChapterTagFrame) obj;
    if (this.startOffset != other.startOffset
        || this.endOffset != other.endOffset
        || this.startTime != other.startTime
        || this.endTime != other.endTime
        || !this.elementId.equals(other.elementId)
        || !Arrays.equals(this.subFrames, other.subFrames)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: offsets 0 and 10 with startTime 0 give ((0 + 527) * 31 + 10) * 31 + 0 = 506757.
    // Casting a time to int keeps only its low 32 bits.
    int result = ((((this.startOffset + 527) * 31) + this.endOffset) * 31) + ((int) this.startTime);
    return this.elementId.hashCode() + ((result * 31) + ((int) this.endTime)) * 31;
  }
}
