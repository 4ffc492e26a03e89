/*
 * Builds one training screen for the current word, shows it, then starts the matching quantum
 * coroutine. open runs inside the store scope and works in a fixed order. It settles the mode and
 * picks the answer word. It builds a TrainViewState with that mode's options while fixing the
 * QuantumType, and posts it as a ShowTraining side effect. It then writes the mode's bug-report
 * choices into state, and last hands off to CreateQuantumCoroutine through collectLatestIn. Both
 * the answer word and trainErrorWordMode depend on whether the view model reports finished.
 */
package app.wordset.training

import app.bugreport.model.BugReportItem
import app.training.view.TrainType
import app.training.view.TrainViewState
import com.example.englishapp.feature.quantum.data.model.QuantumModel.QuantumType
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import com.example.englishapp.model.data.words.Word
import orbit.syntax.StoreScope
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import org.letmespeak.R

/**
 * requestedMode is only a starting point, and word is what CreateQuantumCoroutine receives; the
 * screen's answer word comes from the view model instead.
 */
class OpenTrainingScreenCoroutine(
    private val requestedMode: TrainType,
    private val viewModel: CydeLixViewModel,
    private val word: Word
) {

    suspend fun StoreScope<CydeLixState, CydeLixAction>.open() {

        // An already answered WordRecognition is shown as WordTranslate; every other requested
        // mode is kept as is.
        var mode = requestedMode

        if (mode == TrainType.WordRecognition) {
            if (viewModel.isAnswered) {
                mode = TrainType.WordTranslate
            }
        }

        // Each supported when branch assigns this once, and the unsupported branch throws, so it
        // is always set before CreateQuantumCoroutine reads it.
        val quantumType: QuantumType
        // Once finished, the answer is the current word pair's word, otherwise the current word;
        // inside the block this@with is that answer.
        val trainState = with(if (viewModel.finished) viewModel.getCurrentWordPair().word else viewModel.getCurrentWord()) {
            // Only five modes are built; any other throws a Throwable out of open before anything
            // is posted, reduced or started.
            when (mode) {
                TrainType.WordTranslate -> {
                    quantumType = QuantumType.CydeLixChooseWordByTranslationAndAudio
                    TrainViewState(
                        trainType = TrainType.WordTranslate,
                        word = word,
                        variants =
                        buildList {
                            // The answer is always one of the options.
                            add(this@with)
                            // Distractors are up to two random selected words whose nativeWord
                            // differs from the answer's: with four selected words all distinct,
                            // three pass the filter and two are taken, giving three options; with
                            // only the answer selected, one option shows.
                            addAll(viewModel.selectedWords.filter { it.nativeWord != this@with.nativeWord }
                                .shuffled().take(2))
                        }.shuffled().map { it.nativeWord }.toMutableList().apply {
                            // Options are native words in random order, so the answer's position
                            // changes from screen to screen.
                            shuffle()
                        }
                    )
                }

                TrainType.TranslateWord -> {
                    quantumType = QuantumType.CydeLixChooseTranslationByWordAndAudio
                    TrainViewState(
                        trainType = TrainType.TranslateWord,
                        word = word,
                        variants =
                        buildList {
                            add(this@with)
                            // Distractors are chosen exactly as for WordTranslate, still filtered
                            // by nativeWord, but the options show target words.
                            addAll(viewModel.selectedWords.filter { it.nativeWord != this@with.nativeWord }
                                .shuffled().take(2))
                        }.shuffled().map { it.targetWord }.toMutableList().apply {
                            shuffle()
                        }
                    )
                }

                TrainType.Listen -> {
                    quantumType = QuantumType.CydeLixChoosePictureByAudio
                    // Picture choice uses the answer plus one other word, each mapped to a random
                    // picture URL, or an empty string when it has none, paired with its native
                    // word, or an empty string when that is null.
                    TrainViewState(
                        trainType = TrainType.Listen,
                        word = word,
                        images =
                        buildList {
                            add(
                                with(if (viewModel.finished) viewModel.getCurrentWordPair().word else viewModel.getCurrentWord()) { this }
                            )
                            // This filter compares against the answer word, which is the pair's
                            // first word once finished.
                            addAll(viewModel.selectedWords.filter { it.nativeWord != this@with.nativeWord }
                                .shuffled().take(1))
                        }.shuffled().map {
                            (it.pictures.orEmpty().randomOrNull()?.url ?: "") to it.nativeWord.orEmpty()
                        }
                    )
                }

                TrainType.Rebus -> {
                    quantumType = QuantumType.CydeLixConstructWord
                    // Rebus needs no options; only the word goes to the view.
                    TrainViewState(trainType = TrainType.Rebus, word = word)
                }

                TrainType.WordRecognition -> {
                    quantumType = QuantumType.CydeLixSpeakWordByWordAndPictureAndAudio
                    // trainErrorWordMode repeats the same finished flag the answer word was chosen
                    // by.
                    TrainViewState(
                        trainType = TrainType.WordRecognition,
                        word = word,
                        trainErrorWordMode = viewModel.finished
                    )
                }

                else -> throw Throwable("not support")
            }
        }
        // The screen is posted first; report options and the quantum coroutine follow.
        postSideEffect(CydeLixAction.ShowTraining(trainState))

        // Report choices depend only on the mode, not on finished, and each string resource keeps
        // the same type number in every list.
        val reportBugMenuItems = when (mode) {
            // Speaking a word offers native-language, picture and other problems.
            TrainType.WordRecognition -> {
                listOf(
                    BugReportItem(
                        R.string.word_report_mistake_in_native_lang,
                        false,
                        type = 11
                    ),
                    BugReportItem(
                        R.string.word_report_picture_problem,
                        false,
                        type = 13
                    ),
                    BugReportItem(
                        R.string.word_report_other_problem,
                        false,
                        type = 9
                    ),
                )
            }

            // Rebus adds a voice problem to the native-language, picture and other choices.
            TrainType.Rebus -> {
                listOf(
                    BugReportItem(
                        R.string.word_report_mistake_in_native_lang,
                        false,
                        type = 11
                    ),
                    BugReportItem(
                        R.string.word_report_voice_problem,
                        false,
                        type = 12,
                    ),
                    BugReportItem(
                        R.string.word_report_picture_problem,
                        false,
                        type = 13
                    ),
                    BugReportItem(
                        R.string.word_report_other_problem,
                        false,
                        type = 9
                    ),
                )
            }

            // Listen offers the same four choices as Rebus.
            TrainType.Listen -> {
                listOf(
                    BugReportItem(
                        R.string.word_report_mistake_in_native_lang,
                        false,
                        type = 11
                    ),
                    BugReportItem(
                        R.string.word_report_voice_problem,
                        false,
                        type = 12,
                    ),
                    BugReportItem(
                        R.string.word_report_picture_problem,
                        false,
                        type = 13
                    ),
                    BugReportItem(
                        R.string.word_report_other_problem,
                        false,
                        type = 9
                    ),
                )
            }

            // Same three choices as WordRecognition.
            TrainType.TranslateWord -> {
                listOf(
                    BugReportItem(
                        R.string.word_report_mistake_in_native_lang,
                        false,
                        type = 11
                    ),
                    BugReportItem(
                        R.string.word_report_picture_problem,
                        false,
                        type = 13
                    ),
                    BugReportItem(
                        R.string.word_report_other_problem,
                        false,
                        type = 9
                    ),
                )
            }

            // WordTranslate drops the picture choice and adds English-language and voice problems.
            TrainType.WordTranslate -> {
                listOf(
                    BugReportItem(
                        R.string.word_report_mistake_in_eng_lang,
                        false,
                        type = 10
                    ),
                    BugReportItem(
                        R.string.word_report_mistake_in_native_lang,
                        false,
                        type = 11
                    ),
                    BugReportItem(
                        R.string.word_report_voice_problem,
                        false,
                        type = 12,
                    ),
                    BugReportItem(
                        R.string.word_report_other_problem,
                        false,
                        type = 9
                    )
                )
            }

            // the eighth train type reports every kind of problem
            else -> if (mode.ordinal == 7) {
                listOf(
                    BugReportItem(
                        R.string.word_report_mistake_in_eng_lang,
                        false,
                        type = 10
                    ),
                    BugReportItem(
                        R.string.word_report_mistake_in_native_lang,
                        false,
                        type = 11
                    ),
                    BugReportItem(
                        R.string.word_report_voice_problem,
                        false,
                        type = 12
                    ),
                    BugReportItem(
                        R.string.word_report_picture_problem,
                        false,
                        type = 13
                    ),
                    BugReportItem(
                        R.string.word_report_other_problem,
                        false,
                        type = 9
                    )
                )
            } else {
                emptyList()
            }
        }

        // Only reportOptions changes; the rest of the state is copied as is.
        reduce {
            state.copy(reportOptions = reportBugMenuItems)
        }

        // Last step: the quantum type fixed above travels with the constructor's word, not the
        // answer word picked from the view model.
        viewModel.collectLatestIn(
            CreateQuantumCoroutine(viewModel, quantumType, word)
        )

    }
}
