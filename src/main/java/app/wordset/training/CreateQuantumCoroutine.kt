package app.wordset.training

import com.example.englishapp.feature.quantum.data.model.QuantumModel.QuantumPayload
import com.example.englishapp.feature.quantum.data.model.QuantumModel.QuantumType
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import com.example.englishapp.model.data.words.Word
import orbit.syntax.StoreScope
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/** Opens the answer log's quantum for the step just shown: its type and the word asked. */
internal class CreateQuantumCoroutine(
    private val viewModel: CydeLixViewModel,
    private val type: QuantumType,
    private val word: Word,
) : suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {

    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        // A failed log never stops the training.
        runCatching {
            viewModel.tokenProvider.createQuantum(type, QuantumPayload(id = word.id.toString(), question = word.targetWord))
        }
    }
}
