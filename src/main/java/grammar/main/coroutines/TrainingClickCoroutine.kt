package grammar.main.coroutines

import app.navigation.NavigationEvent
import app.training.TrainingType
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel

/**
 * Handles a click on the training button: posts the training navigation event
 * to the router.
 */
class TrainingClickCoroutine(private val model: GrammarMainViewModel) {

    suspend operator fun invoke() {
        val router = model.router
        // Posts with a null first argument, the GRAMMAR training type and the value 3.
        router.post(NavigationEvent.create(null, TrainingType.GRAMMAR, 3))
    }
}
