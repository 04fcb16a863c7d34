// Stand-ins for Compose foundation's lazy list and grid state internals, which the about-libraries
// loader's scroll kinds (1 and 2) read; the app never reaches those kinds. Only the members used
// are here.
package unnamed;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Remeasurement;

/** Stand-in for LazyListState's internals. */
final class ListScrollState {
    /**
     * No constructor sets these four fields, so each stays null until code in this package assigns
     * it.
     */
    ScrollPosition position;
    PrefetchTracker prefetch;
    StateOwner owner;
    RemeasureHandle remeasurement;
}

/** Stand-in for LazyGridState's internals. */
final class GridScrollState {
    /**
     * Has the same four fields as ListScrollState but no shared supertype, so code serving both
     * must handle each class.
     */
    ScrollPosition position;
    PrefetchTracker prefetch;
    StateOwner owner;
    RemeasureHandle remeasurement;
}

/** Stand-in for a lazy layout's scroll position: first visible index and its offset. */
final class ScrollPosition {
    MutableIntState index;
    MutableIntState offset;
    Object lastKey;

    /**
     * Writes two snapshot states, index first. Both fields must be assigned beforehand, or this
     * throws NullPointerException.
     */
    void update(int index, int offset) {
        this.index.setIntValue(index);
        this.offset.setIntValue(offset);
    }
}

/** Stand-in for a lazy layout's prefetch handle. */
final class PrefetchTracker {
    Object item;
    int itemIndex;

    void reset() {
    }
}

/** Stand-in for the owner of a lazy layout's state. */
final class StateOwner {
}

/** Compose UI's Remeasurement, its forceRemeasure under the name the loader calls. */
interface RemeasureHandle extends Remeasurement {
    /**
     * A default method, so any Remeasurement gains request with no extra code; it just forces a
     * remeasure.
     */
    default void request() {
        forceRemeasure();
    }
}
