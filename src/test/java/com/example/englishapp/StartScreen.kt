package com.example.englishapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.example.englishapp.feature.main.view.MainActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import welcome.testkit.startBackend

/**
 * Starts the program against the backend stand-in: boots App and MainActivity, lets the start
 * screens settle, prints the texts on the current screen and saves a screenshot to
 * target/screenshots/start.png.
 * Run: ./build.sh test -Dtest=StartScreen
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartScreen {

    @Test
    fun start() {
        val backend = startBackend()
        try {
            show()
        } finally {
            backend.stop()
        }
    }

    private fun show() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Lets the splash read the cached profile and route on.
        repeat(30) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(100)
        }
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        val fragments = activity.supportFragmentManager.fragments.map { it.javaClass.name }
        println("Screen: $fragments")
        texts(root).forEach { println("Text: $it") }

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screenshots/start.png")
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath} ${bitmap.width}x${bitmap.height}")
    }

    /**
     * The texts of the shown TextViews and of the Compose semantics trees, in view order.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewRootForTest -> semanticsTexts(view.semanticsOwner.unmergedRootSemanticsNode)
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun semanticsTexts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap(::semanticsTexts)
}
