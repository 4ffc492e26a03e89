/*
 * Drives the chatbot dialogue screen through an Orbit MVI container whose state holds the screen
 * phase, the message list and the input state, and which emits DialogueEffect values. Nearly every
 * public or internal method launches one intent, and most of them hand off to a coroutine or
 * function from the dialogue package that is given this view model, so those helpers can reach its
 * internal collaborators. State shared with those helpers is the job, the mutex and the list of
 * player release callbacks. Audio for a message comes either from a fetched player or from the
 * device TTS engine. onCleared tears down the player, TTS, training and fetched players.
 */
package com.example.englishapp.feature.chatbot.dialogue.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.activityresult.ActivityLauncher
import app.audio.AudioStore
import app.audio.url.AudioUrlFetcher
import app.chatbot.ChatMessage
import app.chatbot.chatMessageKey
import app.chatbot.withPlayerProducer
import app.chatbot.accessibility.ChatBotFinishButtonAccessibility
import app.chatbot.accessibility.ChatBotLmsSttAccessibility
import app.chatbot.accessibility.ChatBotLmsTtsAccessibility
import analytics.ChatAnalytics
import app.chatbot.dialogue3.ChatBotDialogueViewState
import app.chatbot.dialogue3.CloseConversationCoroutine
import app.chatbot.dialogue3.DialogueArgsLoader
import app.chatbot.dialogue3.ContinueAnswerCoroutine
import app.chatbot.dialogue3.DialogueEffect
import app.chatbot.dialogue3.MicClickCoroutine
import app.chatbot.dialogue3.OpenMaterialsCoroutine
import app.chatbot.dialogue3.RecognizeResultCoroutine
import app.chatbot.dialogue3.ShowFinishScreenCoroutine
import app.chatbot.dialogue3.StartConversationEffect
import app.chatbot.dialogue3.StartRecognitionCoroutine
import app.chatbot.dialogue3.showPermissionDialog
import app.chatbot.dialogue3.finishDialogue
import app.chatbot.dialogue3.onMistakesClick
import app.chatbot.dialogue3.onRecognizeReadyForSpeech
import app.chatbot.dialogue3.onTtsInit
import app.chatbot.dialogue3.onViewReady
import app.chatbot.dialogue3.onSwapLangClick
import app.chatbot.dialogue3.onTranslateClick
import app.chatbot.dialogue3.onTranslateTextChange
import app.chatbot.dialogue3.checkFinishTraining
import app.chatbot.dialogue3.DialoguePhase
import app.chatbot.dialogue3.RecognitionCallback
import app.chatbot.dialogue3.SubmitTextAction
import app.chatbot.dialogue3.UiEventHandler
import app.chatbot.dialogue3.SpeechListenerFactory
import app.chatbot.dialogue3.ViewModelLaunchAction
import dispatchers.DispatcherProvider
import app.dialogue.analytics.DialogueEventListener
import app.dialogue.player.DialogPlayer
import app.grammar.list2.AllGrammarListUseCase
import profile.ProfileInteractorImpl
import app.quest.result.BrilaZoResultMapper
import app.reward.ChatBotMessageConverter
import app.reward.RewardMapper
import navigation.ResultBus
import app.time2.TimeFormatter
import app.time2.TimeSource
import app.tts.TtsProvider
import app.transcription.TranscriptionUseCase
import chatbot.training.usecase.ContinueChatBotTraining
import chatbot.training.usecase.FinishChatBotTraining
import chatbot.training.usecase.InitChatBotTraining
import chatbot.training.usecase.ResetChatBotAction
import chatbot.training.usecase.StartChatBotTraining
import dialogue.DialogueResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import storage.StoreFactory
import profile2.ProfileUseCase
import quest.business.GetQuestsUseCase
import translate.TranslateUseCase

/**
 * Every collaborator is internal rather than private, so the dialogue helpers in the same module
 * can call them through the view model passed to them.
 */
class ChatBotDialogueViewModel
constructor(
    savedStateHandle: SavedStateHandle,
    internal val dispatcherProvider: DispatcherProvider,
    internal val navigator: ResultBus,
    internal val repository: ProfileUseCase,
    internal val cacheProfile: ProfileInteractorImpl,
    internal val audioPlayer: ActivityLauncher,
    internal val chatBotTraining: DialogPlayer,
    internal val dialogueAnalytics: DialogueEventListener,
    internal val ttsHolder: TtsProvider,
    internal val recorder: TranslateUseCase,
    internal val chatBotLmsSttAccessibility: ChatBotLmsSttAccessibility,
    internal val chatBotLmsTtsAccessibility: ChatBotLmsTtsAccessibility,
    internal val initChatBotTraining: InitChatBotTraining,
    internal val startChatBotTraining: StartChatBotTraining,
    internal val continueChatBotTraining: ContinueChatBotTraining,
    internal val finishChatBotTraining: FinishChatBotTraining,
    internal val clearChatBotTraining: ResetChatBotAction,
    internal val chatBotTasksConverter: RewardMapper,
    internal val chatBotMessageConverter: ChatBotMessageConverter,
    internal val audioUrlFetcher: AudioUrlFetcher,
    internal val timeService: TimeSource,
    internal val timeFormatter: TimeFormatter,
    internal val transcriptionService: AllGrammarListUseCase,
    internal val audioStore: AudioStore,
    internal val getAudioTranscription: TranscriptionUseCase,
    internal val getQuests: GetQuestsUseCase,
    internal val progressTracker: BrilaZoResultMapper,
    internal val chatBotAnalyticsInteractor: ChatAnalytics,
    internal val chatBotFinishButtonAccessibility: ChatBotFinishButtonAccessibility,
) : ViewModel(), ContainerHost<ChatBotDialogueViewState, DialogueEffect> {

    // The loader is the lazy initializer, so the saved arguments are read the first time value is
    // read, which is during container creation below.
    private val initialStateHolder = lazy(DialogueArgsLoader(savedStateHandle))

    // Nothing in this class reads or writes this job or the mutex below; only the helpers that
    // receive the view model use them.
    internal var job: Job? = null
    internal val mutex = Mutex()
    // Holds a release callback for each player fetched in playMessage so onCleared can release
    // them. Every access is synchronized on the list itself.
    private val playerReleases = mutableListOf<() -> Unit>()

    // The initial state carries only the dialogue from the saved arguments. It must stay below
    // initialStateHolder, because properties initialize in declaration order and the holder would
    // still be null here otherwise.
    override val container: Container<ChatBotDialogueViewState, DialogueEffect> = StoreFactory.create(
        this,
        ChatBotDialogueViewState(dialogue = initialStateHolder.value.dialogue),
        ViewModelLaunchAction(this)
    )

    // Built only on first access, not during construction.
    internal val eventHandler by lazy(SpeechListenerFactory(this))

    internal val recognitionCallback = RecognitionCallback(this)

    internal val uiEventHandler = UiEventHandler(this)

    // The final flag is passed to SubmitTextAction with the text, and that action runs as the
    // intent's transformer.
    fun submitText(text: String, isFinal: Boolean) {
        intent(transformer = SubmitTextAction(text, isFinal))
    }

    // Each teardown step runs in its own runCatching, so a failure in one still lets the later
    // steps run.
    override fun onCleared() {
        runCatching {
            audioPlayer.reset()
        }
        runCatching {
            // Clearing the reference makes the later textToSpeech?. call in playMessage do nothing
            // if it runs after teardown.
            val engine = ttsHolder.engine
            engine.textToSpeech?.shutdown()
            engine.textToSpeech = null
        }
        runCatching {
            clearChatBotTraining()
        }
        runCatching {
            // The list is copied under the lock and the callbacks run outside it. Each callback
            // has its own runCatching, so one player failing to release does not stop the rest.
            synchronized(playerReleases) { playerReleases.toList() }.forEach { release -> runCatching { release() } }
        }
    }

    // In the Start phase the screen is left at once. During Conversation or Finish, it is closed
    // through CloseConversationCoroutine.
    fun exit() {
        intent {
            when (state.screen) {
                DialoguePhase.Start -> navigator.exit()
                DialoguePhase.Conversation,
                DialoguePhase.Finish -> {
                    closeConversation()
                }
            }
        }
    }

    // Only a bot message with an audio URI and no player yet takes the fetched-player branch. Any
    // other message, including a bot message that already has a player, goes to device TTS, or to
    // the finish check if TTS is not initialized.
    fun playMessage(message: ChatMessage) {
        intent {
            if (message is ChatMessage.BotMessage && message.audioUri != null && message.playerProducer == null) {
                // The player is fetched synchronously on the fetcher's background dispatcher
                val playerProducer = runBlocking(audioUrlFetcher.dispatchers.io) {
                    audioUrlFetcher.fetchPlayer(message.audioUri)
                }
                // When the player reports back, it is released and PlayMessageCollector runs in a
                // fresh intent for the same message.
                playerProducer.addCallbackListener {
                    playerProducer.release()
                    intent { with(PlayMessageCollector(this@ChatBotDialogueViewModel, message)) { invoke() } }
                }
                synchronized(playerReleases) { playerReleases += { playerProducer.release() } }
                playerProducer.play()
                // Only the message whose chatMessageKey matches gets the player. For example, with
                // three messages where the second matches, the first and third are kept unchanged.
                reduce {
                    state.copy(
                        messages = state.messages.map {
                            if (it.chatMessageKey() == message.chatMessageKey()) it.withPlayerProducer {
                                playerProducer
                            } else it
                        }
                    )
                }
                // This return keeps a message that already plays from a fetched player from also
                // being sent to TTS.
                return@intent
            }
            if (state.isDeviceTtsInitialized) {
                // The message key serves as both the TTS utterance id and the key for the output
                // file, so each message gets its own file.
                withContext(dispatcherProvider.main) {
                    val text = message.text
                    val utteranceId = message.chatMessageKey()
                    val file = ttsHolder.audioFiles.fileFor(utteranceId)
                    ttsHolder.engine.textToSpeech?.synthesizeToFile(text, null, file, utteranceId)
                }
            } else {
                // With no device TTS, playback is skipped and only the finish check runs.
                checkFinishTraining()
            }
        }
    }

    // blockingIntent runs this reduce on the calling thread before returning, so the stored text
    // follows each keystroke in order.
    fun textChange(text: String) {
        blockingIntent {
            reduce {
                state.copy(inputState = state.inputState.copy(text = text))
            }
        }
    }

    // The screen's and the dialogue files' calls: each runs its file's coroutine as one intent.
    fun onViewReady() = intent { onViewReady(this@ChatBotDialogueViewModel) }

    // StartConversationEffect runs as the intent's transformer rather than inside an intent block.
    fun startConversation() = intent(transformer = StartConversationEffect(this))

    fun onMicClick() = intent { with(MicClickCoroutine(this@ChatBotDialogueViewModel)) { invoke() } }

    fun finishDialogue() = intent { finishDialogue(this@ChatBotDialogueViewModel) }

    fun onMistakesClick() = intent { onMistakesClick(this@ChatBotDialogueViewModel) }

    fun openMaterials() = intent { OpenMaterialsCoroutine(this@ChatBotDialogueViewModel).run(this) }

    /** The finish screen, once the reward screen (RewardsScreenCoroutine) closes. */
    internal fun showFinishScreen(result: DialogueResult) = intent(transformer = ShowFinishScreenCoroutine(result, this))

    fun onTranslateTextChange(text: String) = intent { onTranslateTextChange(this, text) }

    fun onTranslateClick() = intent { onTranslateClick(this) }

    fun onSwapLangClick() = intent { this.onSwapLangClick() }

    // The availability flag reported by the TTS engine is passed on to onTtsInit.
    fun onTtsInit(isAvailable: Boolean) = intent { onTtsInit(isAvailable, this) }

    // The index is handed to ContinueAnswerCoroutine together with the answer.
    internal fun handleBotAnswer(answer: DialogueResult, index: Int) =
        intent { ContinueAnswerCoroutine(answer, this@ChatBotDialogueViewModel, index)(this) }

    internal fun recognizeReadyContinuation() = intent { onRecognizeReadyForSpeech() }

    internal fun recognizeResult(texts: List<String>) = intent { RecognizeResultCoroutine(this@ChatBotDialogueViewModel, texts)(this) }

    internal fun initialHint() = intent { showPermissionDialog(this) }

    internal fun handleRecognitionFinished() = intent { StartRecognitionCoroutine(this@ChatBotDialogueViewModel).run(this) }

    // Changes only the isUserSpeaking flag and leaves the typed text as it is.
    internal fun userSpeaking(isSpeaking: Boolean) = intent {
        reduce { state.copy(inputState = state.inputState.copy(isUserSpeaking = isSpeaking)) }
    }

    // Used only by exit, for the Conversation and Finish phases.
    private fun closeConversation() {
        intent(transformer = CloseConversationCoroutine(this))
    }

    // Inside the intent, the call with one argument resolves to the imported top-level
    // checkFinishTraining, not back to this member, which takes no argument.
    private fun checkFinishTraining() {
        intent { checkFinishTraining(this@ChatBotDialogueViewModel) }
    }
}
