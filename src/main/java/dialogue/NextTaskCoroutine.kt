/*
 * Maps the incoming dialogue task to a quantum type and asks the task repository to create a
 * quantum for it. It then stores the task as current in the view state.
 */
package dialogue

import com.example.englishapp.feature.dialogue.start.view.DialogueViewModel
import com.example.englishapp.feature.quantum.data.model.QuantumModel
import app.util.unboxOrZero
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import dialogue2.DialogueItem

internal suspend fun SimpleSyntax<DialogueViewState, DialogueEvent>.nextTask(task: DialogueItem?, viewModel: DialogueViewModel) {
    // Define quantum type based on a task type
    val quantumType = when (task) {
        is DialogueItem.Sentence -> {
            // Sentence tasks that match words become "what was said" quanta; all other sentence
            // tasks become "make a sentence" quanta.
            when (task.matchWords) {
                true -> QuantumModel.QuantumType.DialogWhatWasSaid
                false -> QuantumModel.QuantumType.DialogMakeSentence
            }
        }

        is DialogueItem.Quiz -> {
            QuantumModel.QuantumType.DialogSelectOption
        }

        is DialogueItem.RecognizeVoice -> {
            QuantumModel.QuantumType.DialogPhrase
        }

        // A null task creates no quantum, but the reduce below still sets currentTask to null.
        null -> null
    }

    if (quantumType != null) {
        // coroutineScope waits for the launched child, so the reduce runs only after createQuantum
        // returns or fails.
        coroutineScope {
            launch {
                // Any failure is caught here, so the task still becomes current.
                runCatching {
                    // task!! holds because quantumType is non-null only for a non-null task; with
                    // no dialog loaded, the payload id falls back through unboxOrZero.
                    viewModel.taskRepository.createQuantum(
                        quantumType,
                        QuantumModel.QuantumPayload(
                            id = state.dialog?.dialogId.unboxOrZero().toString(),
                            order = state.taskOrder,
                            question = task!!.phrase.translations?.targetText
                        )
                    )
                }
            }
        }
    }

    reduce { state.copy(currentTask = task) }
}
