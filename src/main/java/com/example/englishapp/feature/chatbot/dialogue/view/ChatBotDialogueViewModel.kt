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
import app.chatbot.analytics.ChatAnalytics
import app.chatbot.dialogue3.CheckFinishTrainingAction
import app.chatbot.dialogue3.CloseConversationAction
import app.chatbot.dialogue3.DialogueArgsLoader
import app.chatbot.dialogue3.DialogueEffect
import app.chatbot.dialogue3.DialogueUiState
import app.chatbot.dialogue3.DialogueViewState
import app.chatbot.dialogue3.OnClearedAction
import app.chatbot.dialogue3.RecognitionCallback
import app.chatbot.dialogue3.SpeechListenerFactory
import app.chatbot.dialogue3.SubmitTextAction
import app.chatbot.dialogue3.UiEventHandler
import app.chatbot.dialogue3.ViewModelLaunchAction
import dispatchers.DispatcherProvider
import app.dialogue.analytics.DialogueEventListener
import app.dialogue.player.DialogPlayer
import app.grammar.list2.AllGrammarListUseCase
import profile.ProfileInteractorImpl
import app.quest.result.BrilaZoResultMapper
import app.reward.ChatBotMessageConverter
import app.reward.RewardMapper
import app.result.ResultBus
import app.text.ViewModelStateFactory
import app.time2.TimeFormatter
import app.time2.TimeSource
import app.tts.TtsProvider
import app.transcription.TranscriptionUseCase
import chatbot.training.usecase.ContinueChatBotTraining
import chatbot.training.usecase.FinishChatBotTraining
import chatbot.training.usecase.InitChatBotTraining
import chatbot.training.usecase.ResetChatBotAction
import chatbot.training.usecase.StartChatBotTraining
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.blockingIntent
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import profile2.ProfileUseCase
import quest.business.GetQuestsUseCase
import translate.TranslateUseCase

class ChatBotDialogueViewModel
constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    private val navigator: ResultBus,
    private val repository: ProfileUseCase,
    private val cacheProfile: ProfileInteractorImpl,
    private val audioPlayer: ActivityLauncher,
    private val chatBotTraining: DialogPlayer,
    private val dialogueAnalytics: DialogueEventListener,
    private val ttsHolder: TtsProvider,
    private val recorder: TranslateUseCase,
    private val chatBotLmsSttAccessibility: ChatBotLmsSttAccessibility,
    private val chatBotLmsTtsAccessibility: ChatBotLmsTtsAccessibility,
    private val initChatBotTraining: InitChatBotTraining,
    private val startChatBotTraining: StartChatBotTraining,
    private val continueChatBotTraining: ContinueChatBotTraining,
    private val finishChatBotTraining: FinishChatBotTraining,
    private val clearChatBotTraining: ResetChatBotAction,
    private val chatBotTasksConverter: RewardMapper,
    private val chatBotMessageConverter: ChatBotMessageConverter,
    private val audioUrlFetcher: AudioUrlFetcher,
    private val timeService: TimeSource,
    private val timeFormatter: TimeFormatter,
    private val transcriptionService: AllGrammarListUseCase,
    private val audioStore: AudioStore,
    private val getAudioTranscription: TranscriptionUseCase,
    private val getQuests: GetQuestsUseCase,
    private val progressTracker: BrilaZoResultMapper,
    private val chatBotAnalyticsInteractor: ChatAnalytics,
    private val chatBotFinishButtonAccessibility: ChatBotFinishButtonAccessibility,
) : ViewModel(), ContainerHost<DialogueViewState, DialogueEffect> {

    // The container initializer below reads this value, so the arguments are loaded while the
    // ViewModel is constructed. This property must stay declared above the container.
    private val initialStateHolder = lazy(DialogueArgsLoader(savedStateHandle))

    private var job: Job? = null
    private val mutex = Mutex()

    override val container: Container<DialogueViewState, DialogueEffect> = ViewModelStateFactory.create(
        viewModel = this,
        initialState = DialogueViewState(gameId = initialStateHolder.value.gameId),
        dispatchers = dispatcherProvider,
        onLaunch = ViewModelLaunchAction(this)
    )

    private val eventHandler by lazy(SpeechListenerFactory(this))

    private val recognitionCallback = RecognitionCallback(this)

    private val uiEventHandler = UiEventHandler(this)

    fun submitText(text: String, isFinal: Boolean) {
        intent(transformer = SubmitTextAction(text, isFinal))
    }

    // The intent is queued before teardown. Each teardown step runs in its own runCatching, so a
    // failure in one still lets the later steps run.
    override fun onCleared() {
        intent(transformer = OnClearedAction(this))
        runCatching {
            audioPlayer.holder?.get()?.destroy()
        }
        runCatching {
            val engine = ttsHolder.engine
            engine.textToSpeech?.shutdown()
            // Nulling the field makes later textToSpeech?. calls skip the engine that was shut
            // down.
            engine.textToSpeech = null
        }
        runCatching {
            clearChatBotTraining()
        }
    }

    fun exit() {
        intent {
            // On the intro screen the screen just closes. In the speaking and loading states the
            // conversation is closed through CloseConversationAction.
            when (state.screen) {
                DialogueUiState.INTRO -> navigator.close()
                DialogueUiState.SPEAK,
                DialogueUiState.LOADING -> {
                    closeConversation()
                }
            }
        }
    }

    // There are three paths. A bot message with an audio URI and no player fetches and plays that
    // audio. Otherwise the device TTS speaks the text if it is initialized. Otherwise the flow
    // moves straight to the finish check. A bot message that already holds a player takes the TTS
    // path.
    fun playMessage(message: ChatMessage) {
        intent {
            if (message is ChatMessage.BotMessage && message.audioUri != null && message.playerProducer == null) {
                // The player is fetched synchronously on the fetcher's background dispatcher
                val playerProducer = runBlocking(audioUrlFetcher.dispatchers.io) {
                    audioUrlFetcher.fetchPlayer(message.audioUri)
                }
                // Each player releases itself when playback ends, then reports the finished
                // message back through an intent.
                playerProducer.addCallbackListener {
                    playerProducer.release()
                    intent(transformer = PlaybackFinishedAction(this@ChatBotDialogueViewModel, message))
                }
                playerProducer.play()
                // Storing the player on the message with the same key makes the null check above
                // fail for that message afterwards.
                reduce {
                    state.copy(
                        messages = state.messages.map {
                            if (it.chatMessageKey == message.chatMessageKey) it.withPlayerProducer {
                                playerProducer
                            } else it
                        }
                    )
                }
                // Stops here so the message is not also spoken by the device TTS.
                return@intent
            }
            if (state.isDeviceTtsInitialized) {
                withContext(dispatcherProvider.main) {
                    val text = message.text
                    val utteranceId = message.chatMessageKey
                    // The utterance ID and the output file both come from the message key, so each
                    // message gets its own file.
                    val file = ttsHolder.audioFiles.fileFor(utteranceId)
                    ttsHolder.engine.textToSpeech?.synthesizeToFile(text, null, file, utteranceId)
                }
            } else {
                // With no device TTS, nothing is spoken, so the dialogue moves on at once.
                checkFinishTraining()
            }
        }
    }

    fun textChange(text: String) {
        // blockingIntent applies the reduce before this call returns, so the text field reads the
        // new text and not a stale one.
        blockingIntent {
            reduce {
                state.copy(inputState = state.inputState.copy(text = text))
            }
        }
    }

    private fun closeConversation() {
        intent(transformer = CloseConversationAction(this))
    }

    private fun checkFinishTraining() {
        intent(transformer = CheckFinishTrainingAction(this))
    }
}
