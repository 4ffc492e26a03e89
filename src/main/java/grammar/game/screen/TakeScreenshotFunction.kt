/*
 * Saves a captured Bitmap by calling the view model's fileService directly, without going through
 * e_2.b.
 */
package grammar.game.screen

import android.graphics.Bitmap
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class TakeScreenshotFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        1,
        model, GrammarGameViewModel::class.java,
        "onTakeScreenshot",
        "onTakeScreenshot(Landroid/graphics/Bitmap;)V",
        0
    ), (Bitmap) -> Unit {
    override fun invoke(screenshot: Bitmap) {
        val viewModel = receiver as GrammarGameViewModel

        // runCatching swallows any exception from saveScreenshot and discards the result, so a
        // failed save never reaches the screen.
        runCatching {
            viewModel.fileService.saveScreenshot(screenshot)
        }
    }
}
