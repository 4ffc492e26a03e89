/*
 * Wraps the attach intent as a no-argument function, so a click handler can pass it to the view
 * model without knowing the view model.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import orbit.syntax.collectLatestIn

//---------------------------------------------------
// Action: AttachAction
//---------------------------------------------------
internal class AttachAction(
    private val model: WriteMessageViewModel
) : () -> Unit {

    override fun invoke() {
        model.collectLatestIn { onAttach() }
    }
}
