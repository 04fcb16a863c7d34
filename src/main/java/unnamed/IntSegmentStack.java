/*
 * Wraps a growable int array that callers fill one int at a time as a stack, in groups of three or
 * four, or as recorded change triples of start, old length and new length. The triples can be
 * sorted by start and used to map a position through every change, with results packed as
 * TextRange longs. Growth copies into a new array, so a reference to data taken before a push
 * stops seeing later writes.
 */
package unnamed;

import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.ui.text.TextRangeKt;

import java.util.Arrays;

public final class IntSegmentStack {
    public int[] data;
    /**
     * Counts whole triples in addRange and computeRange, but single ints in push, pushTriple,
     * pushQuad, peek and pop.
     */
    public int size;

    public IntSegmentStack(int capacity) {
        this.data = new int[capacity];
    }

    /**
     * Kind 2 starts with room for 30 ints, that is 10 triples; any other kind gets 10 ints.
     */
    public IntSegmentStack(byte kind) {
        switch (kind) {
            case 2: this.data = new int[30]; break;
            default: this.data = new int[10]; break;
        }
    }

    /** Records a (start, oldLength, newLength) triple unless it is a no-op change. */
    public final void addRange(int oldStart, int oldEnd, int newEnd) {
        // A negative new length throws before anything is recorded.
        if (newEnd < 0) {
            InlineClassHelperKt.throwIllegalArgumentException("Expected newLen to be \u2265 0, was " + newEnd);
        }

        int min = Math.min(oldStart, oldEnd);
        int max = Math.max(oldStart, oldEnd);
        int oldLen = max - min;

        // Skips changes whose old and new lengths are both 0 or both 1: addRange(5, 6, 1) records
        // nothing, while addRange(5, 6, 2) stores 5, 1, 2.
        if (oldLen < 2 && oldLen == newEnd) {
            return;
        }

        int newSize = this.size + 1;
        int[] buf = this.data;
        int maxEntries = buf.length / 3;

        if (newSize > maxEntries) {
            // Capacity is counted in triples and at least doubles: with 30 ints (10 triples), the
            // eleventh triple grows it to max(22, 20) = 22 triples, 66 ints.
            int newCapacity = Math.max(newSize * 2, (buf.length / 3) * 2);
            buf = Arrays.copyOf(this.data, newCapacity * 3);
            this.data = buf;
        }

        int writeIdx = this.size * 3;
        buf[writeIdx] = min;
        buf[writeIdx + 1] = max - min;
        buf[writeIdx + 2] = newEnd;

        this.size = newSize;
    }

    public final void push(int val) {
        int[] buf = this.data;
        if (this.size >= buf.length) {
            buf = Arrays.copyOf(buf, buf.length * 2);
            this.data = buf;
        }

        buf[this.size++] = val;
    }

    public final void pushTriple(int a, int b, int c) {
        int[] buf = this.data;
        int newSize = this.size + 3;
        int[] newBuf = buf;

        if (newSize >= buf.length) {
            newBuf = Arrays.copyOf(buf, buf.length * 2);
            this.data = newBuf;
        }

        // The first two values are stored with c added, so pushTriple(2, 5, 3) writes 5, 8, 3.
        newBuf[this.size] = a + c;
        newBuf[this.size + 1] = b + c;
        newBuf[this.size + 2] = c;
        this.size = newSize;
    }

    public final void pushQuad(int a, int b, int c, int d) {
        int[] buf = this.data;
        int newSize = this.size + 4;
        int[] newBuf = buf;

        if (newSize >= buf.length) {
            newBuf = Arrays.copyOf(buf, buf.length * 2);
            this.data = newBuf;
        }

        newBuf[this.size] = a;
        newBuf[this.size + 1] = b;
        newBuf[this.size + 2] = c;
        newBuf[this.size + 3] = d;
        this.size = newSize;
    }

    public final int peek(int defaultVal) {
        int topIndex = this.size - 1;
        if (topIndex < 0) {
            return defaultVal;
        }

        return this.data[topIndex];
    }

    public final int pop() {
        // Has no emptiness check, so callers must make sure size is positive.
        return this.data[--this.size];
    }

    /**
     * idx1 and idx2 are int offsets of the first element of each triple, not triple numbers.
     */
    public void swapEntries(int idx1, int idx2) {
        int[] buf = this.data;
        int temp = buf[idx1];

        buf[idx1] = buf[idx2];
        buf[idx2] = temp;

        temp = buf[idx1 + 1];
        buf[idx1 + 1] = buf[idx2 + 1];
        buf[idx2 + 1] = temp;

        temp = buf[idx1 + 2];
        buf[idx1 + 2] = buf[idx2 + 2];
        buf[idx2 + 2] = temp;
    }

    /**
     * Maps one position through one change at start, reading weight then sum as source and target
     * lengths when isReverseLayout is true, and sum then weight otherwise. For start 4, weight 2,
     * sum 5 and true: needle 3 gives (3,3), 4 gives (4,4), 5 lies inside and gives (4,9), 7 shifts
     * to (10,10).
     */
    public static long computeSpan(boolean isReverseLayout, int needle, int start, int weight, int sum) {
        int firstLen = isReverseLayout ? weight : sum;
        int secondLen = isReverseLayout ? sum : weight;

        if (needle < start) {
            return TextRangeKt.TextRange(needle, needle);
        } else if (needle == start) {
            if (firstLen == 0) {
                return TextRangeKt.TextRange(start, start + secondLen);
            } else {
                return TextRangeKt.TextRange(start, start);
            }
        } else if (needle < start + firstLen) {
            if (secondLen == 0) {
                return TextRangeKt.TextRange(start, start);
            } else {
                return TextRangeKt.TextRange(start, start + secondLen);
            }
        } else {
            int adjusted = needle - firstLen + secondLen;
            return TextRangeKt.TextRange(adjusted, adjusted);
        }
    }

    /** Maps a position through all recorded triples, walking them backwards unless {@code isReverse}. */
    public final long computeRange(int query, boolean isReverse) {
        int[] buf = this.data;
        int top = this.size;

        int min = query;
        int max = query;
        int i;

        if (top >= 0) {
            // In this direction computeSpan treats the stored new length as the source length and
            // the old length as the target; with isReverse the roles swap.
            if (!isReverse) {
                for (i = top - 1; i > -1; --i) {
                    int offset = i * 3;
                    int start = buf[offset];
                    int weight = buf[offset + 1];
                    int sum = buf[offset + 2];

                    long spanFromMax = computeSpan(isReverse, max, start, weight, sum);
                    long spanFromMin = computeSpan(isReverse, min, start, weight, sum);
                    // Both ends go through each change and the merged range keeps the smaller
                    // start and larger end, so a position inside a replaced span widens to that
                    // span's full extent.
                    min = Math.min((int) (spanFromMax >> 32 & 4294967295L), (int) (spanFromMin >> 32 & 4294967295L));
                    max = Math.max((int) (spanFromMax & 4294967295L), (int) (spanFromMin & 4294967295L));
                }
            } else {
                for (i = 0; i < top; ++i) {
                    int offset = i * 3;
                    int start = buf[offset];
                    int weight = buf[offset + 1];
                    int sum = buf[offset + 2];

                    long spanFromMax = computeSpan(isReverse, max, start, weight, sum);
                    long spanFromMin = computeSpan(isReverse, min, start, weight, sum);
                    min = Math.min((int) (spanFromMax >> 32 & 4294967295L), (int) (spanFromMin >> 32 & 4294967295L));
                    max = Math.max((int) (spanFromMax & 4294967295L), (int) (spanFromMin & 4294967295L));
                }
            }
        }

        return TextRangeKt.TextRange(min, max);
    }

    /** Quicksorts the triples between the two offsets by their first, then second value. */
    public final void sortRange(int startIndex, int endIndex) {
        if (startIndex < endIndex) {
            int boundary = startIndex - 3;

            // startIndex and endIndex are int offsets of the first and last triples, both
            // included; the triple at endIndex is the pivot and boundary is the offset of the last
            // triple found to sort at or before it.
            for (int i = startIndex; i < endIndex; i += 3) {
                int[] buf = this.data;
                int value = buf[i];
                int pivot = buf[endIndex];
                if (value < pivot || value == pivot && buf[i + 1] <= buf[endIndex + 1]) {
                    boundary += 3;
                    this.swapEntries(boundary, i);
                }
            }

            // Puts the pivot right after the smaller triples, then recurses on each side of it.
            // With first values 7, 3, 5 at offsets 0, 3, 6, the 3 is swapped to offset 0 and the
            // pivot 5 to offset 3, giving 3, 5, 7.
            this.swapEntries(boundary + 3, endIndex);
            this.sortRange(startIndex, boundary);
            this.sortRange(boundary + 3 * 2, endIndex);
        }
    }
}
