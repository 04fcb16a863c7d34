/*
 * Holds one Context, fixed at construction, in a public final field that graph code reads
 * directly.
 */
package unnamed;

import android.content.Context;

/** Hands the application's context to the dependency graph. */
public final class ApplicationContextModule {
    public final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }
}
