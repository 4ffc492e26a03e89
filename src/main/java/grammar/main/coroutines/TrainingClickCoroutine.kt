package grammar.main.coroutines

import app.navigation.GrammarListScreen
import router.DeferredFactory
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel

/**
 * Handles a click on the training button: posts the training navigation event
 * to the router.
 */
class TrainingClickCoroutine(private val model: GrammarMainViewModel) {

    suspend operator fun invoke() {
        val router = model.router
        // Opens the grammar topic list over the main host.
        router.navigateTo(DeferredFactory.create(clearContainer = false, creator = GrammarListScreen))
    }
}
