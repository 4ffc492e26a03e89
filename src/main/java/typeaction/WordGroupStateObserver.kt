/*
 * A state callback that ignores the state it receives and always asks the model to reload.
 */
package typeaction

import app.wordgroup.WordGroupState
import com.example.englishapp.feature.wordset.group.view.WordGroupViewModel

class WordGroupStateObserver(private val model: WordGroupViewModel) : (WordGroupState) -> Unit {

    override fun invoke(state: WordGroupState) {
        model.loadWordGroup()
    }
}
