package com.example.englishapp.feature.dialogue.start.view

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.SpeechPlayer
import app.captcha4.ChannelFlowHolder
import app.captcha.NeedCaptchaUseCase
import dialogue.AnswerResultIntent
import dialogue.ClearDialogueJob
import dialogue.CloseFinishScreenIntent
import dialogue.CurrentPhraseIntent
import dialogue.DialogueArgsInitializer
import dialogue.DialogueCallbackListener
import dialogue.DialogueEvent
import dialogue.DialogueOnCreate
import dialogue.DialogueViewState
import dialogue.MarkPhraseIntent
import dialogue.QuizAnswerFormatter
import dialogue.SetTaskIntent
import dialogue.ShowNextPhraseIntent
import dialogue.WrongAnswerIntent
import app.dialogue.analytics.DialogueEventListener
import app.dialogue.analytics.FinishDialogueAction
import app.dialogue.analytics.PrepareDialogueAction
import app.dialogue.analytics.RecognizeAction
import dialogueargs.DialogueArgs
import dialoguecallback.CallbackListener
import dialoguecallback.ClearCallbackIntent
import dialogue2.DialogueItem
import dialogue2.DialoguePhrase
import dialogue2.RepeatMode
import app.dialogue.repeatable.PhraseInfoProvider
import app.dialogue.repeatable.PhraseResolver
import app.story.dialog.StoryDialogMapper
import dispatchers.DispatcherProvider
import errors.ErrorParser
import app.platform.ScreenshotRepository
import app.grammar.list2.AllGrammarListUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.event.MainEventBus
import app.text.ViewModelStateFactory
import org.letmespeak.R
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.ProfileInteractor
import app.quantum.QuantumUseCase
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import restore.RestoreRepositoryHolder
import results.ResultHandler
import speech.DialoguePlayer
import speech.StopSpeechBlock
import speechinput.SpeechStarter
import storymap.usecase.StoryDialogUseCase
import app.exercise.Role
import taskrepository.TaskRepositoryHolder
import app.quest.result.BrilaZoResultMapper
import translate.TranslateUseCase
import app.profile.purchase.PurchaseVisibilityChecker

class DialogueViewModel(
  savedStateHandle: SavedStateHandle,
  private val dispatcherProvider: DispatcherProvider,
  private val resultHandler: ResultHandler,
  private val getStoryDialog: StoryDialogUseCase,
  private val dialogueAnalytics: DialogueEventListener,
  private val dialoguePlayer: DialoguePlayer,
  private val allGrammarListUseCase: AllGrammarListUseCase,
  private val prepareDialogue: PrepareDialogueAction,
  private val speechStarter: SpeechStarter,
  private val recognizePhrase: RecognizeAction,
  private val speechPlayer: SpeechPlayer,
  private val dialogueUIConverter: StoryDialogMapper,
  private val cacheProfileUseCase: ProfileInteractor,
  private val dialogueTaskFactory: PhraseInfoProvider,
  private val dialogueRepeatablePhraseFactory: PhraseResolver,
  private val restoreRepositoryHolder: RestoreRepositoryHolder,
  private val quantumUseCase: QuantumUseCase,
  private val taskRepositoryHolder: TaskRepositoryHolder,
  private val translateUseCase: TranslateUseCase,
  private val visaExpiredViewDelegate: PurchaseVisibilityChecker,
  private val needCaptchaUseCase: NeedCaptchaUseCase,
  private val captchaEventBus: ChannelFlowHolder,
  private val finishDialogue: FinishDialogueAction,
  private val brilaZoResultMapper: BrilaZoResultMapper,
  private val mainEventBus: MainEventBus,
  private val errorParser: ErrorParser,
  private val getQuests: GetQuestsUseCase,
  private val questsAccessibility: QuestsAccessibility,
  private val fileService: ScreenshotRepository,
) : ViewModel(), ContainerHost<DialogueViewState, DialogueEvent>, CallbackListener {
  override val container: Container<DialogueViewState, DialogueEvent> =
    ViewModelStateFactory.create(this, DialogueViewState(), dispatcherProvider, DialogueOnCreate(this))

  // The arguments are read from savedStateHandle on the first access to uiState, not at
  // construction.
  private val state = lazy(DialogueArgsInitializer(savedStateHandle))
  private var job: Job? = null
  private val callbackListener = DialogueCallbackListener(this)

  val uiState: DialogueArgs get() = state.value

  override fun onCleared() {
    intent {
      intent(transformer = ClearCallbackIntent())
      viewModelScope.launch(block = ClearDialogueJob(this@DialogueViewModel))
      viewModelScope.launch {
        val player = dialoguePlayer.textToSpeech
        // Shutdown happens only when a text-to-speech instance exists.
        player?.shutdown()
      }
    }
  }

  fun closeFinishScreen() {
    intent {
      // -1 stands in for the order number and id when no dialog is loaded.
      val dialog = state.dialog
      dialogueAnalytics.logDialogueFinished(
        dialog?.orderNumber ?: -1,
        state.dialog?.id ?: -1,
        state.score,
        state.dialog?.location?.type,
        true,
        false,
      )

      reduce {
        state.copy(visaState = state.visaState)
      }
      intent(transformer = CloseFinishScreenIntent(this@DialogueViewModel))
    }
  }

  // This prefers the active task's phrase, then falls back to the visible phrase, then to -1 when
  // neither exists.
  fun getCurrentPhraseId(state: DialogueViewState): Int {
    return state.currentTask?.phrase?.phrase?.id
      ?: state.phraseItems.getOrNull(state.currentVisiblePhraseIndex)?.phrase?.id
      ?: -1
  }

  // Support report text for the phrase currently shown and the active task.
  suspend fun buildErrorReport(syntax: SimpleSyntax<DialogueViewState, DialogueEvent>): String {
    val current = syntax.state.phraseItems.getOrNull(syntax.state.currentVisiblePhraseIndex)
    val report = when (val task = syntax.state.currentTask) {
      is DialogueItem.Quiz -> StringBuilder().buildPhrasesPrompt(current, task)
      is DialogueItem.RecognizeVoice -> StringBuilder().buildPhrasePrompt(current, task)
      is DialogueItem.Sentence -> StringBuilder().buildMoreWordsPrompt(current, task)
      // With no active task, the report is empty.
      null -> ""
    }
    return report.toString()
  }

  private fun StringBuilder.buildDialogHeader(current: DialoguePhrase?, task: DialogueItem): StringBuilder {
    return this
      .append("Theme: Dialog, ${uiState.dialog.name?.englishText}")
      .append("\nType of error selected by the user: type.event")
      .append("\nDialog ID: ${uiState.dialog.id}\n")
      .append("Order number: ${uiState.dialog.orderNumber}\n")
      .append("Avatar’s English phrase: ${current?.text?.englishText}\n")
      .append("Avatar’s Phrase on native language: ${current?.text?.nativeText}\n")
      .append("Sound link: ${task.phrase.phrase.soundLink}\n")
  }

  private suspend fun StringBuilder.buildPhrasesPrompt(
    current: DialoguePhrase?,
    quiz: DialogueItem.Quiz): StringBuilder {
    this
      .buildDialogHeader(current, quiz)
      .append("User’s English phrases: ${quiz.answers.joinToString(transform = QuizAnswerFormatter)}")
      .append("\n")
      .append(getUserContent())
      .append("\n")
    return this
  }

  private suspend fun StringBuilder.buildPhrasePrompt(
    current: DialoguePhrase?,
    recognizeVoice: DialogueItem.RecognizeVoice): StringBuilder {
    this
      .buildDialogHeader(current, recognizeVoice)
      .append("User’s English phrase: ${recognizeVoice.phrase.phrase.userText?.englishText}")
      .append("\n")
      .append("User’s Phrase on native language: ${recognizeVoice.phrase.phrase.userText?.nativeText}\n")
      .append(getUserContent())
      .append("\n")
    return this
  }

  private suspend fun StringBuilder.buildMoreWordsPrompt(
    current: DialoguePhrase?,
    sentence: DialogueItem.Sentence): StringBuilder {
    this
      .buildDialogHeader(current, sentence)
      .append("User’s English phrases: ${sentence.answers.joinToString()}")
      .append("\n")
      .append("User’s Phrase on native language: ${sentence.phrase.phrase.userText?.nativeText}\n")
      .append("More words: ${sentence.phrase.phrase.moreWords}")
      .append("\n")
      .append(getUserContent())
      .append("\n")
    return this
  }

  // This suspends until the profile flow emits. If the flow completes without emitting, first()
  // throws NoSuchElementException.
  private suspend fun getUserContent(): String {
    val profile = cacheProfileUseCase.createFlow(false).first()
    return "\nLogin: ${profile.login}\nClient: Android\nDevice: ${Build.MANUFACTURER} " +
        "${Build.MODEL}\nOS: ${Build.VERSION.RELEASE}\nVerbalo app version: 1.38.273" +
        "\nPublic key address: ${profile.publicKeyAddress.orEmpty()}\n"
  }

  fun handleTask(task: DialogueItem, isCorrect: Boolean, userAnswer: String) {
    intent {
      // This flag is overwritten on every answer, so it reflects only the latest result.
      reduce { state.copy(isNewUser = !isCorrect) }
      if (isCorrect && state.isRestoreTooltipVisible) reduce { state.copy(isRestoreTooltipVisible = false) }
      // A wrong quiz answer stops here, so no result is recorded, the phrase is not marked and the
      // user stays on the quiz. A wrong sentence answer still goes on to record the result.
      if (task !is DialogueItem.RecognizeVoice && !isCorrect) {
        if (!state.isRepeatDisabled) {
          intent(transformer = WrongAnswerIntent(this@DialogueViewModel))
        }
        if (task is DialogueItem.Quiz) {
          return@intent
        }
      }
      intent(transformer = AnswerResultIntent(this@DialogueViewModel, isCorrect, userAnswer))
      intent(transformer = MarkPhraseIntent(task.phrase))
      // These tasks are followed by a voice recognition task for the same phrase
      if (task is DialogueItem.Quiz || (task is DialogueItem.Sentence && task.isCorrect)) {
        // The task stays cleared for 400 ms before the recognition task for the same phrase is
        // set.
        intent(transformer = SetTaskIntent(null, this@DialogueViewModel))
        delay(400)
        val recognizeTask = dialogueTaskFactory.create(task.phrase)
        intent(transformer = SetTaskIntent(recognizeTask, this@DialogueViewModel))
        return@intent
      }
      // Only a wrong answer to a user phrase gets a repeat. The phrase must have isRepeat exactly
      // false, so a null flag does not count, and repeats must be enabled. A wrong voice answer
      // also reaches this check.
      if (task.phrase.phrase.role == Role.User && !isCorrect && task.phrase.phrase.isRepeat == false &&
        !state.isRepeatDisabled) {
        repeatTask(this, task.phrase)
      }
      // indexOfLast picks the newest copy of a repeated phrase. If the phrase is missing, this is
      // -1, and the next phrase shown is at index 0.
      val mi = state.phraseItems.indexOfLast { it.id == task.phrase.id }
      val displayedIndex = state.phraseItems.indexOfLast { it.id == task.phrase.id }
      reduce { state.copy(currentVisiblePhraseIndex = displayedIndex) }
      intent(transformer = CurrentPhraseIntent(task.phrase))
      // After a voice task, there is a one-second pause before the next phrase is shown.
      if (task is DialogueItem.RecognizeVoice) {
        delay(1000)
      }
      intent(transformer = ShowNextPhraseIntent(mi + 1, this@DialogueViewModel))
    }
  }

  fun stopTextToSpeech() {
    // runBlocking blocks the calling thread until stopping speech finishes on the main dispatcher.
    runBlocking(dialoguePlayer.dispatcherProvider.main, StopSpeechBlock(dialoguePlayer))
  }

  // Inserts the last NPC phrase before the given one again so the user can retry it
  suspend fun repeatTask(syntax: SimpleSyntax<DialogueViewState, DialogueEvent>, phrase: DialoguePhrase) {
    val phraseIndexToInsert =
      syntax.state.phraseItems.indexOfLast { it.id == phrase.id }
    // FailRepeat is chosen when the tooltip is already visible, which means the previous attempt
    // at this phrase also failed.
    val repeatMode = if (syntax.state.isRestoreTooltipVisible) RepeatMode.FailRepeat else RepeatMode.Repeat
    // Only items before the failed phrase are searched. If no NPC phrase precedes it, nothing is
    // inserted.
    val lastNpcAborted = syntax.state.phraseItems.take(phraseIndexToInsert)
      .lastOrNull { it.phrase.role == Role.Npc }
      ?: return
    val repeatedPhrase = dialogueRepeatablePhraseFactory
      .create(cacheProfileUseCase.createFlow(false).first(), lastNpcAborted, repeatMode)
    // A second failure, while the restore tooltip is still showing, adds only the repeated NPC
    // phrase, hides the tooltip and plays no heartbeat. Any further retry then starts again from
    // the first-failure path.
    if (syntax.state.isRestoreTooltipVisible) {
      intent(transformer = WrongAnswerIntent(this))
      syntax.reduce {
        state.copy(
          phraseItems = state.phraseItems.toMutableList().apply {
            add(
              phraseIndexToInsert + 1,
              repeatedPhrase,
            )
          },
          isRestoreTooltipVisible = false,
        )
      }
      return
    }
    if (speechPlayer.settings.isSoundEnabled()) {
      speechPlayer.play(R.raw.heartbeat)
    }
    // On a first failure, the repeated NPC phrase and a copy of the user's phrase are inserted
    // right after the failed phrase. For example, [N0, U1] with U1 at index 1 becomes [N0, U1,
    // N0', U1'], and the tooltip is shown.
    syntax.reduce {
      state.copy(
        phraseItems = state.phraseItems.toMutableList().apply {
          add(
            phraseIndexToInsert + 1, repeatedPhrase)
          add(
            phraseIndexToInsert + 2,
            dialogueUIConverter.convert(phrase),
          )
        },
        isRestoreTooltipVisible = true,
      )
    }
  }

  companion object {
    /**
     * This matches a single '.', '?' or '!' character.
     */
    val SENTENCE_SPLITTER = Regex("[.?!]")
  }
}
