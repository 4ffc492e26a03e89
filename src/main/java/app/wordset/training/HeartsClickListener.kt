/*
 * On each click, reads the fragment's viewModel at that moment and starts an intent that runs
 * HeartsClickedCoroutine against its store.
 */
package app.wordset.training

import android.view.View
import org.orbitmvi.orbit.syntax.simple.intent

class HeartsClickListener(private val holder: CydeLixFragment) : (View) -> Unit {

    override fun invoke(view: View) {
        val viewModel = holder.viewModel
        viewModel.intent { HeartsClickedCoroutine(viewModel)(this) }
    }

}
