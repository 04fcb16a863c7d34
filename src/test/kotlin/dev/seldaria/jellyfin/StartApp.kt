package dev.seldaria.jellyfin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.test.espresso.Espresso
import dev.seldaria.jellyfin.di.AppPreferencesModule_ProvideAppPreferencesFactory
import dev.seldaria.jellyfin.di.SharedPreferencesModule_ProvideSharedPreferencesFactory
import dev.seldaria.jellyfin.presentation.film.clickScrolledTo
import dev.seldaria.jellyfin.presentation.film.clickable
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * The start command's host: starts the media-server stand-in, launches MainActivity under
 * Robolectric and takes the steps given in the system property `steps`, separated by `;`:
 * `click:TEXT` (what shows TEXT, or is described by it, and can be clicked, scrolled into view first), `hold:TEXT` (a long click), `type:LABEL=VALUE` (into the field labelled or showing
 * LABEL), `back`, `wait:SECONDS`. `{stub}` in a step stands for the stand-in's address; the servers
 * discovery asks the stand-in only. After each step it prints the screen's text, open dialogs
 * included, and saves a screenshot under target/screens/. Not a test: the README's start command
 * runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun run() {
        StubServer.start().use { stub ->
            println("media server stand-in at ${stub.address()}")
            AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
                SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(rule.activity),
            ).serverDiscoveryAddress = stub.discoveryAddress()
            val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            show(0, "start")
            steps.forEachIndexed { index, step ->
                val (action, argument) = step.replace("{stub}", stub.address()).split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (action) {
                    "click" -> rule.clickScrolledTo(clickable(argument))
                    "hold" -> rule.onNode(hasText(argument, substring = true)).performTouchInput { longClick() }
                    "type" -> {
                        val (label, value) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        rule.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(value)
                    }
                    "back" -> Espresso.pressBack()
                    "wait" -> waitFor(((argument.toDoubleOrNull() ?: 1.0) * 1000).toLong())
                    else -> error("unknown step: $step")
                }
                show(index + 1, step)
            }
        }
    }

    /**
     * Lets the app run for that long, in real time and on the main looper's clock alike: the main
     * thread takes what background work posts to it meanwhile.
     */
    private fun waitFor(millis: Long) {
        repeat((millis / 100).toInt()) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            rule.waitForIdle()
        }
    }

    private fun show(number: Int, step: String) {
        rule.waitForIdle()
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach(::collect)
        }
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::collect)
        val view = rule.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val dialogView = dialog.window!!.decorView
            canvas.save()
            canvas.translate((view.width - dialogView.width) / 2f, (view.height - dialogView.height) / 2f)
            dialogView.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/step-$number.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== step $number: $step -> $file")
        texts.forEach { println("  $it") }
    }
}
