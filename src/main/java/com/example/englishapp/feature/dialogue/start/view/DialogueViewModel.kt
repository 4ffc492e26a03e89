/*
 * Runs one story dialogue screen: UI callbacks become Orbit intents that either reduce
 * DialogueViewState directly or hand the syntax and this view model to imported dialogue helpers.
 * handleTask is the core path after every answer. It updates flags, may take a heart, sends the
 * result, marks the phrase visible, and then either queues a follow-up voice task, re-inserts
 * phrases for a retry, or moves on to the next phrase. Screen arguments come lazily from the
 * SavedStateHandle. The container state is shared by every handler, and the phrase list is changed
 * only through reduce. It also builds the plain-text support report for the phrase and task on
 * screen.
 */
package com.example.englishapp.feature.dialogue.start.view

import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio2.SpeechPlayer
import app.captcha4.ChannelFlowHolder
import app.captcha.NeedCaptchaUseCase
import dialogue.DecreaseHeartsAction
import dialogue.DialogueArgProvider
import dialogue.NextPhraseJob
import dialogue.RecognitionCallback
import dialogue.ReleaseDataLambda
import dialogue.SetPhraseVisibleAction
import dialogue.StateValueSelector
import dialogue.goBackToMap
import android.graphics.Bitmap
import dialogue.BugReportClickCoroutine
import dialogue.CantHearDismissCoroutine
import dialogue.HeartsClickCoroutine
import dialogue.InputVoiceClickCoroutine
import dialogue.NoOpLambda
import dialogue.PhraseTranslateClickCoroutine
import dialogue.PlayNpcSoundCoroutine2
import dialogue.PlayPhraseSoundCoroutine
import dialogue.QuizAnswerClickLambda
import dialogue.RetryLoadAction
import dialogue.checkSentenceResult
import dialogue.closeConversationHandler
import dialogue.restoreHeardTooltipDismiss
import dialogue.translateConversationItemClick
import dialogue.translateWord
import game.model.AnswerModel
import id.QuizVariantModel
import dialogue.DialogueStartClickCoroutine
import dialogue.startTaskClick
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogTaskModel
import dialogue.onBackPressed
import dialogue.onRestoreCoroutine
import dialogue.onStopped
import dialogue.restoreDismissHandler
import dialogue.nextTask
import dialogue.sendQuantum
import dialogue.setPhraseProgress
import dialogue.DialogueEvent
import dialogue.RefreshStateHandler
import dialogue.DialogueViewState
import app.dialogue.analytics.DialogueEventListener
import app.dialogue.finish.DialogueFinishViewModel
import app.dialogue.finish.playFinalDialogueClick
import app.dialogue.analytics.FinishDialogueAction
import app.dialogue.analytics.PrepareDialogueAction
import app.dialogue.analytics.RecognizeAction
import dialogue.args.DialogueArg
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
import kotlinx.coroutines.runBlocking
import app.event.MainEventBus
import storage.StoreFactory
import org.letmespeak.R
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile.ProfileInteractor
import app.quantum.QuantumUseCase
import restore.RestoreRepositoryHolder
import app.achievement.data.TaskRepositoryImpl
import quest.business.GetQuestsUseCase
import quest.business.QuestsAccessibility
import app.activityresult.ActivityLauncher
import app.dialogue.player.DialogPlayer
import navigation.ResultBus
import sound.MediaPlayers
import storymap.usecase.StoryDialogUseCase
import app.exercise.Role
import app.task2.AnswerResult
import app.quest.result.BrilaZoResultMapper
import translate.TranslateUseCase
import app.profile.purchase.PurchaseVisibilityChecker

/**
 * Most dependencies are public properties. The helpers that the intents call receive this view
 * model as an argument.
 */
class DialogueViewModel(
  savedStateHandle: SavedStateHandle,
  val dispatcherProvider: DispatcherProvider,
  val dialogueRepository: ResultBus,
  val getStoryDialog: StoryDialogUseCase,
  override val dialogueAnalytics: DialogueEventListener,
  private val dialoguePlayer: DialogPlayer,
  val dialogueSettings: AllGrammarListUseCase,
  val prepareDialogue: PrepareDialogueAction,
  val dialogueStore: ActivityLauncher,
  val recognizePhrase: RecognizeAction,
  val soundPlayer: MediaPlayers,
  internal val dialogueUIConverter: StoryDialogMapper,
  val cacheProfileUseCase: ProfileInteractor,
  val dialogueTaskFactory: PhraseInfoProvider,
  private val dialogueRepeatablePhraseFactory: PhraseResolver,
  private val restoreRepositoryHolder: RestoreRepositoryHolder,
  override val taskRepository: QuantumUseCase,
  private val taskRepositoryHolder: TaskRepositoryImpl,
  val accessRepository: TranslateUseCase,
  private val visaExpiredViewDelegate: PurchaseVisibilityChecker,
  val sessionManager: NeedCaptchaUseCase,
  val captchaEventBus: ChannelFlowHolder,
  val finishDialogue: FinishDialogueAction,
  val brilaZoResultMapper: BrilaZoResultMapper,
  val mainEventBus: MainEventBus,
  val errorParser: ErrorParser,
  val getQuests: GetQuestsUseCase,
  val questsAccessibility: QuestsAccessibility,
  private val fileService: ScreenshotRepository,
) : ViewModel(), ContainerHost<DialogueViewState, DialogueEvent>, DialogueFinishViewModel {
  /**
   * StoreFactory builds the Orbit container from an empty DialogueViewState() and a
   * RefreshStateHandler bound to this view model.
   */
  override val container: Container<DialogueViewState, DialogueEvent> =
    StoreFactory.create(this, DialogueViewState(), RefreshStateHandler(this))

  /**
   * DialogueArgProvider serves as the lazy initializer, so the arguments are read on the first
   * uiState access and cached after that. Inside intent blocks, `state` resolves to the Orbit
   * syntax's DialogueViewState, not to this field, because the lambda receiver is the innermost
   * scope.
   */
  private val state = lazy(DialogueArgProvider(savedStateHandle))
  var job: Job? = null
  val callbackListener = RecognitionCallback(this)

  val uiState: DialogueArg get() = state.value
  /**
   * This getter and dialogPlayer both return the same injected player.
   */
  override val textToSpeechHelper: DialogPlayer get() = dialoguePlayer
  val dialogPlayer: DialogPlayer get() = dialoguePlayer
  val phraseRepository get() = restoreRepositoryHolder.repository
  val mediaRepository get() = taskRepositoryHolder

  override fun onCleared() {
    // The text-to-speech engine is nullable, so it is shut down only if it exists.
    dialoguePlayer.tts?.shutdown()
    // The store runs in viewModelScope, which is already cancelled here, so the release (the
    // player and the recognizer) runs directly.
    ReleaseDataLambda()()
  }

  /**
   * Reports the phrase as submitted and then returns to the map. A missing dialog falls back to -1
   * for the order number and id, 0 for stars and null for the location code.
   */
  fun closeFinishScreen() {
    intent {
      val dialog = state.dialog
      dialogueAnalytics.onPhraseSubmitted(
        dialog?.orderNumber ?: -1,
        state.dialog?.dialogId ?: -1,
        state.dialog?.stars ?: 0,
        state.dialog?.location?.code,
        true,
        false,
      )

      this.goBackToMap(this@DialogueViewModel)
    }
  }

  /**
   * The active task's phrase wins, then the visible phrase, then -1. For example, with no task and
   * currentVisiblePhraseIndex 5 in a 3-item list, getOrNull gives null, so the result is -1.
   */
  fun getCurrentPhraseId(state: DialogueViewState): Int {
    return state.currentTask?.phrase?.original?.orderNumber
      ?: state.phraseItems.getOrNull(state.currentVisiblePhraseIndex)?.original?.orderNumber
      ?: -1
  }

  // Support report text for the phrase currently shown and the active task.
  suspend fun buildErrorReport(syntax: SimpleSyntax<DialogueViewState, DialogueEvent>): String {
    // An out-of-range visible index yields null, and the header then prints "null" for the avatar
    // lines.
    val current = syntax.state.phraseItems.getOrNull(syntax.state.currentVisiblePhraseIndex)
    // The when covers the three task types and null. With no active task, the report is an empty
    // string.
    val report = when (val task = syntax.state.currentTask) {
      is DialogueItem.Quiz -> StringBuilder().buildPhrasesPrompt(current, task)
      is DialogueItem.RecognizeVoice -> StringBuilder().buildPhrasePrompt(current, task)
      is DialogueItem.Sentence -> StringBuilder().buildMoreWordsPrompt(current, task)
      null -> ""
    }
    return report.toString()
  }

  /**
   * Dialog name, id and order come from the screen arguments (uiState), the avatar lines from the
   * visible phrase, and the sound link from the task's own phrase.
   */
  private fun StringBuilder.buildDialogHeader(current: DialoguePhrase?, task: DialogueItem): StringBuilder {
    return this
      .append("Theme: Dialog, ${uiState.dialog.name?.targetText}")
      .append("\nType of error selected by the user: type.event")
      .append("\nDialog ID: ${uiState.dialog.dialogId}\n")
      .append("Order number: ${uiState.dialog.orderNumber}\n")
      .append("Avatar’s English phrase: ${current?.translations?.targetText}\n")
      .append("Avatar’s Phrase on native language: ${current?.translations?.nativeText}\n")
      .append("Sound link: ${task.phrase.original.soundLink}\n")
  }

  /**
   * Quiz variants are joined with the default ", " separator, and StateValueSelector turns each
   * variant into its text.
   */
  private suspend fun StringBuilder.buildPhrasesPrompt(
    current: DialoguePhrase?,
    quiz: DialogueItem.Quiz): StringBuilder {
    this
      .buildDialogHeader(current, quiz)
      .append("User’s English phrases: ${quiz.variants.joinToString(transform = StateValueSelector)}")
      .append("\n")
      .append(getUserContent())
      .append("\n")
    return this
  }

  /**
   * The user lines come from the phrase the voice task asks the user to say.
   */
  private suspend fun StringBuilder.buildPhrasePrompt(
    current: DialoguePhrase?,
    recognizeVoice: DialogueItem.RecognizeVoice): StringBuilder {
    this
      .buildDialogHeader(current, recognizeVoice)
      .append("User’s English phrase: ${recognizeVoice.phrase.translations?.targetText}")
      .append("\n")
      .append("User’s Phrase on native language: ${recognizeVoice.phrase.translations?.nativeText}\n")
      .append(getUserContent())
      .append("\n")
    return this
  }

  /**
   * allVariants is joined with each element's toString. The moreWords field of the original phrase
   * is printed as it is.
   */
  private suspend fun StringBuilder.buildMoreWordsPrompt(
    current: DialoguePhrase?,
    sentence: DialogueItem.Sentence): StringBuilder {
    this
      .buildDialogHeader(current, sentence)
      .append("User’s English phrases: ${sentence.allVariants.joinToString()}")
      .append("\n")
      .append("User’s Phrase on native language: ${sentence.phrase.translations?.nativeText}\n")
      .append("More words: ${sentence.phrase.original.moreWords}")
      .append("\n")
      .append(getUserContent())
      .append("\n")
    return this
  }

  /**
   * Suspends until the profile flow emits and uses only its first value. Device and OS lines come
   * from android.os.Build, and a missing wallet key prints as empty.
   */
  private suspend fun getUserContent(): String {
    val profile = cacheProfileUseCase.createFlow(false).first()
    return "\nLogin: ${profile.login}\nClient: Android\nDevice: ${Build.MANUFACTURER} " +
        "${Build.MODEL}\nOS: ${Build.VERSION.RELEASE}\nVerbalo app version: 1.38.273" +
        "\nPublic key address: ${profile.walletPublicKey.orEmpty()}\n"
  }

  /**
   * Called once per checked answer. A wrong quiz answer stops early, so no result is sent and the
   * same quiz stays on screen. Quiz answers and correct sentences chain a voice task. Everything
   * else may be repeated and then advances to the next phrase.
   */
  fun handleTask(task: DialogueItem, isCorrect: Boolean, userAnswer: String) {
    intent {
      // isNewUser ends up true after a wrong answer and false after a right one.
      reduce { state.copy(isNewUser = !isCorrect) }
      // A right answer hides the restore tooltip if it is showing.
      if (isCorrect && state.isRestoreTooltipVisible) reduce { state.copy(isRestoreTooltipVisible = false) }
      // Wrong quiz and sentence answers cost a heart unless repeats are disabled. Voice answers
      // skip this block and are handled in repeatTask.
      if (task !is DialogueItem.RecognizeVoice && !isCorrect) {
        if (!state.isRepeatDisabled) {
          intent(transformer = { DecreaseHeartsAction(this@DialogueViewModel).execute(this) })
        }
        if (task is DialogueItem.Quiz) {
          return@intent
        }
      }
      intent(transformer = { sendQuantum(this@DialogueViewModel, this, isCorrect, userAnswer) })
      intent(transformer = { SetPhraseVisibleAction(task.phrase).execute(this) })
      // These tasks are followed by a voice recognition task for the same phrase
      if (task is DialogueItem.Quiz || (task is DialogueItem.Sentence && task.result == AnswerResult.Correct)) {
        // The current task is cleared first, and 400 ms later the voice task built by plainInfo
        // for the same phrase is set. Returning here skips the repeat check and the advance.
        intent(transformer = { nextTask(null, this@DialogueViewModel) })
        delay(400)
        val recognizeTask = dialogueTaskFactory.plainInfo(task.phrase)
        intent(transformer = { nextTask(recognizeTask, this@DialogueViewModel) })
        return@intent
      }
      // A retry is inserted only for a wrong user-role phrase whose notReask is exactly false
      // (null does not qualify) while repeats are enabled.
      if (task.phrase.original.phraseType == Role.User && !isCorrect && task.phrase.original.notReask == false &&
        !state.isRepeatDisabled) {
        repeatTask(this, task.phrase)
      }
      // indexOfLast picks the newest entry with this id, read after any retry insert. If the id is
      // missing, -1 makes the next phrase index 0. For example, mi = 4 queues NextPhraseJob(5).
      val mi = state.phraseItems.indexOfLast { it.id == task.phrase.id }
      val displayedIndex = state.phraseItems.indexOfLast { it.id == task.phrase.id }
      // The visible index points at the same entry that the next phrase is counted from.
      reduce { state.copy(currentVisiblePhraseIndex = displayedIndex) }
      intent(transformer = { setPhraseProgress(this, task.phrase) })
      if (task is DialogueItem.RecognizeVoice) {
        // The delay suspends only this intent, leaving a second before the next phrase starts
        // after a voice answer.
        delay(1000)
      }
      intent(transformer = NextPhraseJob(mi + 1, this@DialogueViewModel))
    }
  }

  /**
   * Handlers in this style wrap an imported helper in intent and pass this view model and/or the
   * syntax. The helper decides the state changes.
   */
  fun onRestoreDismissHandler() = intent { restoreDismissHandler(this@DialogueViewModel, this) }

  fun onRestoreCoroutine() = intent { this.onRestoreCoroutine() }

  fun onBackPressedCoroutine() = intent { onBackPressed(this@DialogueViewModel) }

  fun onResumed() = intent { dialogue.onResumed(this@DialogueViewModel, this) }

  /**
   * This handler and the start, task-start and retry handlers call their helpers directly rather
   * than inside intent.
   */
  fun onStoppedCoroutine() = onStopped()

  fun goBackToMap() = intent { this.goBackToMap(this@DialogueViewModel) }

  fun onDialogueStartClick() = DialogueStartClickCoroutine(this)

  fun onStartTaskClick(task: StoryDialogTaskModel) = startTaskClick(task, this)

  fun onRestoreHeardTooltipDismiss() = intent { restoreHeardTooltipDismiss(this) }

  fun closeConversationScreen() = intent { closeConversationHandler(this@DialogueViewModel, this) }

  fun onHeartsClick() = intent { HeartsClickCoroutine(this@DialogueViewModel) }

  fun onRetryLoadClick() = RetryLoadAction(this).execute()

  fun playNpcSound(phrase: DialoguePhrase) = intent { PlayNpcSoundCoroutine2(this@DialogueViewModel, phrase, NoOpLambda, true) }

  fun onTranslateConversationItemClick(phrase: DialoguePhrase) =
    intent { translateConversationItemClick(this@DialogueViewModel, phrase) }

  fun onPhraseTranslateClick() = intent { PhraseTranslateClickCoroutine(this@DialogueViewModel) }

  fun playPhraseTaskSound(speed: Float) = intent { PlayPhraseSoundCoroutine(this@DialogueViewModel, speed) }

  fun onInputVoiceClick() = intent { InputVoiceClickCoroutine(this@DialogueViewModel) }

  fun onVoiceWordClick(word: String, index: Int) = intent { translateWord(this@DialogueViewModel, word, index) }

  // The word's translation balloon closes: no word is highlighted.
  fun onVoiceWordDismiss() = intent {
    reduce {
      val task = state.currentTask as? DialogueItem.RecognizeVoice
      // An index of -1 and a null translation mean no word is highlighted. Any other task type
      // leaves the state unchanged.
      if (task != null) state.copy(currentTask = task.copy(wordHighLightIndex = -1, wordHighLightTranslate = null)) else state
    }
  }

  fun onCantHearBalloonDismiss() = intent { CantHearDismissCoroutine()(this) }

  // The last picked word of the sentence goes back to the variants.
  fun onSentenceTaskRemoveWordClick() = intent {
    reduce {
      val task = state.currentTask as? DialogueItem.Sentence
      // dropLast(1) on empty input yields an empty list, so extra taps do nothing.
      if (task != null) state.copy(currentTask = task.copy(userInput = task.userInput.dropLast(1))) else state
    }
  }

  // A picked word is added to the sentence, which is checked once its last word is in.
  fun onSentenceTaskAnswerClick(answer: AnswerModel) = intent {
    reduce {
      val task = state.currentTask as? DialogueItem.Sentence
      // The word is appended at the end, so the same answer may appear more than once.
      if (task != null) state.copy(currentTask = task.copy(userInput = task.userInput + answer)) else state
    }
    // This runs after the reduce, so the check reads the input that already includes the new word.
    checkSentenceResult(this@DialogueViewModel, this)
  }

  fun onQuizAnswerClick(index: Int, variant: QuizVariantModel) =
    intent { with(QuizAnswerClickLambda({ index }, { variant })) { this@intent.invoke() } }

  fun onBugReportClick() = intent { BugReportClickCoroutine(this@DialogueViewModel)(this) }

  fun onPlayFinalDialogueClick() = intent { playFinalDialogueClick(this@DialogueViewModel) }

  // The finish screen's cups move from the start progress to the end one.
  fun onStartCupAnimation() = intent { reduce { state.copy(isPlayingCupsAnimation = true) } }

  /**
   * Not wrapped in intent, so saving is started on the caller's thread and the repository's result
   * is returned.
   */
  fun onTakeScreenshot(bitmap: Bitmap) = fileService.saveScreenshot(bitmap)

  fun stopTextToSpeech() {
    // runBlocking blocks the calling thread until stopping speech finishes on the main thread (at
    // once when called there).
    runBlocking(dialoguePlayer.dispatchers.mainImmediate) { dialoguePlayer.tts?.stop() }
  }

  // Inserts the last NPC phrase before the given one again so the user can retry it
  suspend fun repeatTask(syntax: SimpleSyntax<DialogueViewState, DialogueEvent>, phrase: DialoguePhrase) {
    // Both inserted items go right after this position, which is the newest copy of the failed
    // phrase.
    val phraseIndexToInsert =
      syntax.state.phraseItems.indexOfLast { it.id == phrase.id }
    val repeatMode = if (syntax.state.isRestoreTooltipVisible) RepeatMode.FailRepeat else RepeatMode.Repeat
    // take keeps only the entries before the failed phrase. If none of them is an NPC line,
    // nothing is inserted and no heartbeat plays.
    val lastNpcAborted = syntax.state.phraseItems.take(phraseIndexToInsert)
      .lastOrNull { it.original.phraseType == Role.Npc }
      ?: return
    // The repeat uses FailRepeat while the restore tooltip is showing and Repeat otherwise,
    // together with the first profile value the flow emits.
    val repeatedPhrase = dialogueRepeatablePhraseFactory
      .resolve(cacheProfileUseCase.createFlow(false).first(), lastNpcAborted, repeatMode)
    // A second failure, while the restore tooltip is still showing, adds only the repeated NPC
    // phrase, hides the tooltip and plays no heartbeat. Any further retry then starts again from
    // the first-failure path. Only a wrong voice answer loses its heart here: handleTask has
    // already taken the heart of a wrong sentence answer.
    if (syntax.state.isRestoreTooltipVisible) {
      if (syntax.state.currentTask is DialogueItem.RecognizeVoice) intent(transformer = { DecreaseHeartsAction(this@DialogueViewModel).execute(this) })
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
    // The heartbeat plays only when music is enabled in the player's settings.
    if (soundPlayer.settings.isMusicEnabled()) {
      soundPlayer.play(R.raw.heartbeat)
    }
    // First-failure path, for example: [N0, U1] with U1 failing at index 1 becomes [N0, U1, N0',
    // U1'], where N0' is the resolved repeat of N0 and U1' is U1 passed through withLanguage. The
    // tooltip is then shown so a second failure takes the branch above.
    syntax.reduce {
      state.copy(
        phraseItems = state.phraseItems.toMutableList().apply {
          add(
            phraseIndexToInsert + 1, repeatedPhrase)
          add(
            phraseIndexToInsert + 2,
            dialogueUIConverter.withLanguage(phrase),
          )
        },
        isRestoreTooltipVisible = true,
      )
    }
  }

  companion object {
    /**
     * Matches any single '.', '?' or '!', so splitting text on it breaks it at sentence ends.
     */
    val SENTENCE_SPLITTER = Regex("[.?!]")
  }
}
