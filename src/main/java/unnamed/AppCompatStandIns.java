// Stand-ins, for the fragments of androidx.appcompat (menu listeners, auto-size text): only the
// members those fragments use, and no job reaches them.
package unnamed;

import android.view.MenuItem;

abstract class a33 {
    abstract MenuItem h(MenuItem item);
}

interface ExcludedTextView {
}

final class TextSizeCache {
}
