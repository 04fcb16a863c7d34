// Stand-ins, for the fragments of androidx.appcompat (menu listeners, auto-size text): only the
// members those fragments use, and the app never reaches them.
package unnamed;

import android.view.MenuItem;

/** A menu wrapper: gives the wrapped form of one of its items. */
abstract class MenuWrapper {
    /**
     * Maps one item to its wrapped form; whether repeated calls reuse one wrapper is left to each
     * subclass.
     */
    abstract MenuItem getMenuItemWrapper(MenuItem item);
}

/**
 * Declares no methods, so any class can implement it.
 */
interface ExcludedTextView {
}

final class TextSizeCache {
}
