/*
 * Turns an exit of the view model's session provider into a no-argument callback; unlike the other
 * actions, it sends no intent through collectLatestIn.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel

//---------------------------------------------------
// Action: NavigationClickAction
//---------------------------------------------------
internal class NavigationClickAction(
    private val model: WriteMessageViewModel
) : () -> Unit {

    override fun invoke() {
        model.sessionProvider.exit()
    }
}
