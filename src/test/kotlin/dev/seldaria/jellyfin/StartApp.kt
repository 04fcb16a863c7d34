package dev.seldaria.jellyfin

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.espresso.Espresso
import java.io.File
import java.time.Duration
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/**
 * The start command's host: starts the media-server stand-in, launches MainActivity under
 * Robolectric and takes the steps given in the system property `steps`, separated by `;`:
 * `click:TEXT` (what shows TEXT and can be clicked), `type:LABEL=VALUE` (into the field labelled or
 * showing LABEL), `back`, `wait:SECONDS` (real time and the main looper's clock alike).
 * `{stub}` in a step stands for the stand-in's address. After each step it prints the screen's text
 * and saves a screenshot under target/screens/. Not a test: the README's start command runs it.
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
            val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            show(0, "start")
            steps.forEachIndexed { index, step ->
                val (action, argument) = step.replace("{stub}", stub.address()).split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                when (action) {
                    "click" -> rule.onNode(hasText(argument, substring = true) and hasClickAction()).performClick()
                    "type" -> {
                        val (label, value) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                        rule.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(value)
                    }
                    "back" -> Espresso.pressBack()
                    "wait" -> repeat(((argument.toDoubleOrNull() ?: 1.0) * 10).toInt()) {
                        Thread.sleep(100)
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                    }
                    else -> error("unknown step: $step")
                }
                show(index + 1, step)
            }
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
        view.draw(Canvas(bitmap))
        val file = File("target/screens/step-$number.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== step $number: $step -> $file")
        texts.forEach { println("  $it") }
    }
}
