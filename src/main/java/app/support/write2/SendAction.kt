/*
 * Takes the typed text and forwards it, together with the view model itself, to the send intent
 * through collectLatestIn.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import orbit.syntax.collectLatestIn

//---------------------------------------------------
// Action: SendAction
//---------------------------------------------------
internal class SendAction(
    private val model: WriteMessageViewModel
) : (String) -> Unit {

    override fun invoke(input: String) {
        model.collectLatestIn { onSend(input, model) }
    }
}
