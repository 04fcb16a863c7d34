/*
 * Registers ComponentActivity with Robolectric's package manager before each test, so a compose
 * rule that launches it can resolve it.
 */
package dev.seldaria.jellyfin.presentation

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/** Declares ComponentActivity, which the app's manifest doesn't, so that a compose rule can start it. */
class ComponentActivityDeclared : ExternalResource() {
    override fun before() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // addActivityIfNotPresent leaves an existing entry alone, so running before every test
        // adds no duplicate.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
    }
}
