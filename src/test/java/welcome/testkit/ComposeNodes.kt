package welcome.testkit

import android.app.Activity
import android.os.SystemClock
import android.provider.Settings
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import kotlin.coroutines.ContinuationInterceptor
import org.robolectric.RuntimeEnvironment

// The Compose screens of the UI tests, read and tapped through their semantics nodes (no compose test rule).

fun composeRoots(view: View): List<ViewRootForTest> = when (view) {
    is ViewRootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

fun allNodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::allNodes)

fun composeNodes(activity: Activity) = composeNodes(activity.window.decorView)

/** The semantics nodes of the Compose screens under [view] (a fragment's view, a dialog's window). */
fun composeNodes(view: View) = composeRoots(view).flatMap { allNodes(it.semanticsOwner.unmergedRootSemanticsNode) }

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

fun composeTexts(activity: Activity) = composeNodes(activity).map { it.text() }

/** Taps the nearest clickable around the text. */
fun clickText(activity: Activity, text: String) = clickNode(composeNodes(activity).first { it.text() == text })

/** Taps the nearest clickable around the node. */
fun clickNode(start: SemanticsNode) {
    var node: SemanticsNode? = start
    while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** The laid-out text of a text node. */
fun SemanticsNode.textLayout(): TextLayoutResult =
    ArrayList<TextLayoutResult>().also { config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()

/** A finger's down and up at [at] (in [root]'s coordinates): for texts that take touches but have no click action. */
fun touch(root: ViewRootForTest, at: Offset) {
    val time = SystemClock.uptimeMillis()
    val pointer = arrayOf(MotionEvent.PointerProperties().apply { toolType = MotionEvent.TOOL_TYPE_FINGER })
    val coords = arrayOf(MotionEvent.PointerCoords().apply { x = at.x; y = at.y; pressure = 1f; size = 1f })
    listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEachIndexed { i, action ->
        root.view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50L * i, action, 1, pointer, coords, 0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0))
    }
}

/**
 * Compose's main dispatcher outlives a test: when a test ends with a trampoline or frame
 * dispatch pending, Robolectric drops its message and the dispatcher would wait for it for good.
 * Turns animations off too ([animationsOff]): UI tests may reach the main host's story map.
 */
fun restartComposeDispatcher() {
    animationsOff()
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach {
        AndroidUiDispatcher::class.java.getDeclaredField(it).apply { isAccessible = true }.setBoolean(dispatcher, false)
    }
}

/**
 * Animations off, as a device's developer option does, for tests that reach the main host: the
 * story map's infinite ones (its pulsing dialogue, the loading flag) would keep the paused main
 * looper busy for good.
 */
fun animationsOff() {
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
}
