/*
 * Signals a text change to the view model through collectLatestIn; unlike SendAction, it receives
 * no text, so the intent gets no input.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import orbit.syntax.collectLatestIn

//---------------------------------------------------
// Action: TextChangedAction
//---------------------------------------------------
internal class TextChangedAction(
    private val model: WriteMessageViewModel
) : () -> Unit {

    override fun invoke() {
        model.collectLatestIn { onTextChanged() }
    }
}
