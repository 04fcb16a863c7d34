/*
 * Reads a numeric system property once, by calling Build's hidden getLong through reflection, and
 * caches it in oneUiVersion. isOneUi is true only when the cached value is at least 40100.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.Method;

public final class OneUiVersionChecker implements DeviceCheck {
    public Long oneUiVersion;

    @Override
    public final boolean isOneUi() {
        Long version = null;
        Long value = this.oneUiVersion;
        // The reflective read runs only while the cache is null, so later calls reuse the stored
        // value.
        if (value == null) {
            try {
                Method property = Build.class.getDeclaredMethod("getLong", new Class[]{String.class});
                property.setAccessible(true);
                version = (Long) property.invoke(null, "ro.build.version.oneui");
                // Unboxing a null result throws here. Like any reflection failure, that caches -1,
                // so the read is not retried and the check returns false.
                version.longValue();
                value = version;
            }
            catch (Exception unused) {
                value = version = -1L;
            }
            this.oneUiVersion = value;
        }
        boolean validated;
        if (value.longValue() >= 40100L) {
            validated = true;
        }
        else {
            validated = false;
        }
        return validated;
    }
}
