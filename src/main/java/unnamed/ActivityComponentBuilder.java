/*
 * Builder of the activity component: set the activity, then call build.
 */
package unnamed;

import android.app.Activity;
import dev.seldaria.jellyfin.BaseApplication_HiltComponents;

public interface ActivityComponentBuilder {
    ActivityComponentBuilder activity(Activity activity);

    BaseApplication_HiltComponents.ActivityC build();
}
