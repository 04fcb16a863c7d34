/*
 * Holds the auto-size settings for one TextView, with the sizes starting at -1. It also has a
 * helper that turns a preset size array into sorted unique positive values, and a check that turns
 * auto-sizing off for one TextView subtype.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeTextHelper {
    public int autoSizeTextType = 0;
    public float minTextSize;
    public float maxTextSize;
    public float stepGranularity;
    public int[] presetSizes = new int[0];
    public boolean hasPresetSizes;
    public final TextView textView;
    public final Context context;

    static {
        new RectF();
        new ConcurrentHashMap<>();
    }

    public AutoSizeTextHelper(TextView textView) {
        this.minTextSize = -1.0f;
        this.maxTextSize = -1.0f;
        this.stepGranularity = -1.0f;
        this.hasPresetSizes = false;
        this.textView = textView;
        this.context = textView.getContext();
        new TextSizeCache();
    }

    /**
     * Sorts sizes in place, then keeps each positive value once; binarySearch works because sorted
     * values are added in ascending order. The input array itself is returned when nothing was
     * dropped, including when it is empty. Example: {20, 10, 10, 0} sorts to {0, 10, 10, 20} and
     * yields the new array {10, 20}.
     */
    public static int[] sanitizeSizes(int[] sizes) {
        int length = sizes.length;
        if (length != 0) {
            Arrays.sort(sizes);
            ArrayList backingList = new ArrayList();
            for (int i = 0; i < length; i++) {
                int currentValue = sizes[i];
                if (currentValue > 0 && Collections.binarySearch(backingList, Integer.valueOf(currentValue)) < 0) {
                    backingList.add(Integer.valueOf(currentValue));
                }
            }
            if (length != backingList.size()) {
                int[] uniqueValues = new int[backingList.size()];
                for (int i = 0; i < uniqueValues.length; i++) {
                    uniqueValues[i] = (Integer) backingList.get(i);
                }
                return uniqueValues;
            }
        }
        return sizes;
    }

    /**
     * False only for ExcludedTextView instances.
     */
    public final boolean canAutoSize() {
        return !(this.textView instanceof ExcludedTextView);
    }
}
