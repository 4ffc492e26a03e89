package app.subscription.screen

import com.example.englishapp.feature.subscription.view.SubscriptionViewModel
import app.subscription.view.onActionClick
import org.orbitmvi.orbit.syntax.simple.intent

class ActionClickAction(
    private val model: SubscriptionViewModel
) : () -> Unit {
    /**
     * Each click starts a new purchase intent in the view model.
     */
    override fun invoke() {
        model.intent { onActionClick(model) }
    }

}
