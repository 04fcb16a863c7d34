/*
 * Runs the app end to end from the steps system property under Robolectric, with native graphics
 * so each screen can be drawn into a PNG. run parses each step and sends it either to Compose's
 * semantics tree through the rule, while MainActivity is on top, or to the views of the last
 * activity the app started. After every step, followActivities updates that stack and show prints
 * and captures the screen. The started list ties these together: top, idle, windows and show all
 * read it to pick the screen, and touchDownTime carries a gesture's down time across touch steps.
 */
package dev.seldaria.jellyfin

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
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
 * `click:TEXT` (what shows TEXT, or is described by it, and can be clicked, scrolled into view first; what shows exactly TEXT where there is one), `hold:TEXT` (a long click), `scroll:TEXT` (the screen's list scrolled until what shows TEXT is in view), `type:LABEL=VALUE` (into the field labelled or showing
 * LABEL), `back`, `wait:SECONDS`; on a screen of views also `down:X,Y`, `move:X,Y` and `up:X,Y`, a
 * finger's touch at X,Y (fractions of the screen's width and height), 50 ms after the step before. `{stub}` in a step stands for the stand-in's address; the servers
 * discovery asks the stand-in only. An activity the app starts is launched on top, as the system
 * would, and the steps then go to its views; once it finishes it is destroyed and MainActivity is
 * back. After each step it prints the screen's text, open dialogs included, and saves a screenshot
 * under target/screens/. Not a test: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /** The activities the app started, in order; the last one is on top of MainActivity. */
    private val started = mutableListOf<ActivityScenario<Activity>>()

    /**
     * onActivity runs its block on the main thread before returning, so the local var is filled by
     * the time it is returned. The result is null when nothing was started, which callers read as
     * MainActivity being on top.
     */
    private fun top(): Activity? = started.lastOrNull()?.let { scenario ->
        var activity: Activity? = null
        scenario.onActivity { activity = it }
        activity
    }

    @Test
    fun run() {
        StubServer.start().use { stub ->
            println("media server stand-in at ${stub.address()}")
            AppPreferencesModule_ProvideAppPreferencesFactory.provideAppPreferences(
                SharedPreferencesModule_ProvideSharedPreferencesFactory.provideSharedPreferences(rule.activity),
            ).serverDiscoveryAddress = stub.discoveryAddress()
            // Drops any starts recorded before the first step, so followActivities launches only
            // what the steps themselves cause.
            shadowOf(rule.activity.application).clearNextStartedActivities()
            // A missing property gives no steps: orEmpty yields an empty string, split gives a
            // single empty entry, and the filter drops it. " click:Add server; back;" gives
            // click:Add server and back.
            val steps = System.getProperty("steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
            show(0, "start")
            steps.forEachIndexed { index, step ->
                val (action, argument) = step.replace("{stub}", stub.address()).split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val top = top()
                // wait is handled first, whatever is on top. In the Compose branch, a click first
                // looks for nodes whose text or description equals the argument and that have a
                // click action, and falls back to clickable(argument) only when none exist. hold
                // and scroll match text as a substring, and onNode in hold and type fails unless
                // exactly one node matches.
                when {
                    // A non-numeric argument waits one second, and "2.5" gives 2500 ms.
                    action == "wait" -> waitFor(((argument.toDoubleOrNull() ?: 1.0) * 1000).toLong())
                    top != null -> when (action) { // a screen of views
                        "click" -> clickView(top, argument)
                        "down" -> touch(top, MotionEvent.ACTION_DOWN, argument)
                        "move" -> touch(top, MotionEvent.ACTION_MOVE, argument)
                        "up" -> touch(top, MotionEvent.ACTION_UP, argument)
                        "back" -> { // to the dialog open on top, else to the activity
                            // The newest dialog that is still showing receives the key, or else
                            // the activity does; both are Window.Callbacks.
                            val window: Window.Callback = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing } ?: top
                            listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
                        }
                        else -> error("not a step for this screen: $step")
                    }
                    else -> when (action) {
                        "click" -> rule.clickScrolledTo(
                            ((hasText(argument) or hasContentDescription(argument)) and hasClickAction())
                                .takeIf { rule.onAllNodes(it).fetchSemanticsNodes().isNotEmpty() } ?: clickable(argument),
                        )
                        "hold" -> rule.onNode(hasText(argument, substring = true)).performTouchInput { longClick() }
                        "scroll" -> rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(argument, substring = true))
                        "type" -> {
                            // Splits at the first '=', so "Name=a=b" types "a=b" into the field
                            // matching Name, and "Name" alone replaces its text with an empty
                            // string.
                            val (label, value) = argument.split('=', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                            rule.onNode(hasSetTextAction() and hasText(label, substring = true)).performTextReplacement(value)
                        }
                        "back" -> Espresso.pressBack()
                        else -> error("unknown step: $step")
                    }
                }
                // Runs after every step of either kind, so an activity the step started is
                // launched, and one it finished is removed, before the screen is shown.
                followActivities()
                show(index + 1, step)
            }
        }
    }

    /**
     * Lets the app run for that long, in real time and on the main looper's clock alike: the main
     * thread takes what background work posts to it meanwhile.
     */
    private fun waitFor(millis: Long) {
        // Works in 100 ms slices and drops the remainder: 2500 ms gives 25 slices, and anything
        // under 100 ms, such as wait:0.05, does not wait at all.
        repeat((millis / 100).toInt()) {
            Thread.sleep(100)
            // Advances the main looper's clock by the same 100 ms the thread slept, so delayed
            // posts come due in step with real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            idle()
            followActivities()
        }
    }

    /** Launches what the app started since, and destroys the activities on top that finished. */
    private fun followActivities() {
        val application = shadowOf(rule.activity.application)
        // nextStartedActivity hands out each recorded start once, and the sequence ends at its
        // first null; toList takes them all before any launch. Clearing after each launch means
        // the next call sees only starts that come later.
        generateSequence { application.nextStartedActivity }.toList().forEach { intent ->
            rule.activityRule.scenario.moveToState(Lifecycle.State.CREATED) // stopped while covered
            started += ActivityScenario.launch<Activity>(intent)
            application.clearNextStartedActivities()
        }
        // Pops finished activities from the top only, so one that finishes under a running
        // activity stays until that one goes. MainActivity is resumed only when the list empties;
        // if two stacked activities finish together, both are popped and then MainActivity
        // resumes.
        while (top()?.isFinishing == true) {
            started.removeAt(started.lastIndex).close()
            if (started.isEmpty()) rule.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        }
    }

    /** The activity's window and the dialogs open over it. */
    private fun windows(activity: Activity) =
        listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

    private fun View.descendants(): Sequence<View> = sequence {
        yield(this@descendants)
        if (this@descendants is ViewGroup) (0 until childCount).forEach { yieldAll(getChildAt(it).descendants()) }
    }

    /**
     * Non-empty TextView text wins, Buttons included. Otherwise the description is used in
     * parentheses, so a view described "Play" labels "(Play)", which still contains "Play". The
     * result is null when neither is present.
     */
    private fun View.label(): String? = (this as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() } ?: contentDescription?.let { "($it)" }

    /**
     * Clicks the shown view whose text or description holds the text and that can be clicked (an
     * entry of a dialog's list included). Where none shows, it taps the screen first, as a user does
     * to bring back controls that hid themselves.
     */
    private fun clickView(activity: Activity, text: String) {
        // Searches the activity's window first, then the showing dialogs in the order ShadowDialog
        // lists them, each depth-first, and takes the first match.
        fun find() = windows(activity).flatMap { it.descendants() }.firstOrNull {
            it.isShown && it.label()?.contains(text) == true && (it.isClickable || it.parent is AdapterView<*>)
        }
        val view = find() ?: run {
            // The tap is a performClick on the first child of android.R.id.content, so it reaches
            // that view's own listener rather than touching a point. A second miss fails the step.
            activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
            idle()
            find()
        } ?: error("nothing that can be clicked shows $text")
        val list = view.parent as? AdapterView<*>
        // List rows go through performItemClick with their position and id so the list's item
        // listener fires; other views just get performClick.
        if (list == null) {
            view.performClick()
        } else {
            val position = list.getPositionForView(view)
            list.performItemClick(view, position, list.getItemIdAtPosition(position))
        }
    }

    /** When the touch under way went down. */
    private var touchDownTime = 0L

    /** Sends the activity a touch event at x,y (fractions of its window's size), 50 ms after the step before. */
    private fun touch(activity: Activity, action: Int, at: String) {
        // Under Robolectric, uptimeMillis follows the main looper's clock, so idling 50 ms first
        // puts each event 50 ms after the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        val time = SystemClock.uptimeMillis()
        if (action == MotionEvent.ACTION_DOWN) touchDownTime = time
        // "0.5,0.25" on a 1080x1920 window gives 540,480. A single number fails destructuring with
        // IndexOutOfBoundsException, and a non-number throws NumberFormatException.
        val (x, y) = at.split(',').map { it.trim().toFloat() }
        val window = activity.window.decorView
        activity.dispatchTouchEvent(MotionEvent.obtain(touchDownTime, time, action, x * window.width, y * window.height, 0))
    }

    /** Waits for the screen on top: Compose's idling for MainActivity, the main looper for an activity on top of it. */
    private fun idle() = if (started.isEmpty()) rule.waitForIdle() else shadowOf(Looper.getMainLooper()).idle()

    private fun show(number: Int, step: String) {
        idle()
        val texts = mutableListOf<String>()
        val top = top()
        // Recurses over each node's children: plain text is added as is, editable text in brackets
        // and descriptions in parentheses, so a field holding abc prints [abc].
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach(::collect)
        }
        if (top == null) {
            // isRoot matches every compose root, including the roots that dialogs create. The
            // unmerged tree keeps each node's own properties together with all its children.
            rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::collect)
        } else {
            windows(top).flatMap { it.descendants() }.filter { it.isShown }.forEach { it.label()?.let(texts::add) }
        }
        val view = (top ?: rule.activity).window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { dialog ->
            val dialogView = dialog.window!!.decorView
            canvas.save()
            // Each showing dialog is drawn centred over the screen, so an 800x600 dialog on a
            // 1080x1920 screen moves by 140,660. restore undoes the move before the next dialog.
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
