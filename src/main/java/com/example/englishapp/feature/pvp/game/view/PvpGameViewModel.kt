/*
 * Drives a PvP match screen. It holds Orbit state, turns screen events into intents, and builds
 * the encoded messages sent to the lobby and game servers. Each outgoing request reuses the id and
 * timestamp of the server message it answers and is logged before encoding. handleResponse and
 * createAltRequest answer a server hello with an auth message. For any other message they return
 * null and queue intents that apply the message to state. Match arguments are read lazily from the
 * saved state handle.
 */
package com.example.englishapp.feature.pvp.game.view

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.audio2.TokenHelper
import navigation.ResultBus
import app.speech.util.UserAgent
import app.driver.model.ListItem
import app.messages.Answer
import app.messages.GameClient
import app.messages.GameServer
import app.messages.LobbyClient
import app.messages.LobbyServer
import app.navigation.ScreenActions
import okio.ByteString
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.container
import pvp.analytics.PvpAnalyticsContract
import pvp.analytics.PvpAnalyticsInteractor
import app.pvp.PvpGameArg
import app.pvp.socket.handleGameInteraction
import app.pvp.socket.*
import game.model.AnswerModel
import app.pvp.socket.GameSocketListener
import app.pvp.socket.PvpLobbyListener
import app.pvp.socket.PvpGameArgsLoader
import app.pvp.socket.LobbyInteractionCoroutine
import app.pvp.socket.ViewModelActionLambda
import app.socket.SocketMessenger
import app.socket.SocketMessengerImpl
import app.ranking.RankingBuilder
import app.ranking.RankingProvider
import app.socket2.AppSocketHandler
import pvpsocket.SocketHandler
import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import app.progress2.CompletedQuestItem
import app.quest.result.CompletedQuestConverter
import quest.business.GetQuestsUseCase
import sound.MediaPlayers
import timber.log.Timber

class PvpGameViewModel(
   savedStateHandle: SavedStateHandle,
   socketHandler: AppSocketHandler,
   messenger: SocketMessengerImpl,
   rankingProvider: RankingBuilder,
   val pvpInteractor: PvpAnalyticsInteractor,
   val analytics: ResultBus,
   val tokenHelper: TokenHelper,
   val mediaPlayers: MediaPlayers,
   val getQuests: GetQuestsUseCase,
   val completedQuestConverter: CompletedQuestConverter,
) : ViewModel(), ContainerHost<PvpGameState, GameAction> {

   /**
    * The injected implementations are stored again under narrower interface types, which is the
    * form the rest of the class uses.
    */
   val socketHandler: SocketHandler = socketHandler
   val messenger: SocketMessenger = messenger
   val rankingProvider: RankingProvider = rankingProvider
   val pvpAnalytics: PvpAnalyticsContract = pvpInteractor

   /**
    * Lazy, so the arguments are parsed from saved state only on first use, such as the first join
    * request or exit.
    */
   val profile: PvpGameArg by lazy {
      savedStateHandle.let { PvpGameArgsLoader(it)() }
   }

   /**
    * The state starts as an empty PvpGameState. The saved state handle is handed to Orbit, and the
    * startup work is given to ViewModelActionLambda.
    */
   override val container: Container<PvpGameState, GameAction> = container(
      initialState = PvpGameState(),
      savedStateHandle = savedStateHandle,
      onCreate = ViewModelActionLambda(this),
   )

   /**
    * Both listeners hold this view model and are built after container, so container is already
    * assigned if their constructors touch it.
    */
   internal val lobbyListener = PvpLobbyListener(this)
   val gameSocketListener = GameSocketListener(this)

   /**
    * Joins with the bet and entity id from the screen arguments under the server's request id and
    * timestamp; the third Join value is always 1.
    */
   fun sendProfileRequest(lobbyServer: LobbyServer) = LobbyClient(
      roomId = lobbyServer.requestId,
      timestamp = lobbyServer.timestamp,
      join = LobbyClient.Join(profile.bet, profile.entityId, 1L),
   ).encodeLogged()

   /**
    * Wraps the chosen answer text in a game message addressed with the server message's id and
    * timestamp.
    */
   fun sendAnswer(model: GameServer, answer: String): ByteString = GameClient(
      clientId = model.id,
      timestamp = model.timestamp,
      game = GameClient.Game(answer = Answer(answer)),
   ).encodeLogged()

   /**
    * Leaving a game is sent as a Ready message under the server message's id and timestamp.
    */
   fun exitGame(model: GameServer): ByteString = GameClient(
      clientId = model.id,
      timestamp = model.timestamp,
      ready = GameClient.Ready(),
   ).encodeLogged()

   fun exitLobby(model: LobbyServer): ByteString = LobbyClient(
      roomId = model.requestId,
      timestamp = model.timestamp,
      leave = LobbyClient.Leave(),
   ).encodeLogged()

   /**
    * Loads local quests (argument false) and maps the player's network quests onto them. Any
    * exception is logged and turns into an empty list rather than propagating.
    */
   suspend fun getCompletedQuests(playerResult: GameServer.GameResult.PlayerResult): List<CompletedQuestItem> = runCatching {
      val localQuests = getQuests.invoke(false)
      completedQuestConverter.convertFromNetwork(
         quests = playerResult.quests,
         questResponses = localQuests,
      )
   }.onFailure { Timber.e(it) }.getOrNull().orEmpty()

   /**
    * Stops and releases both players, then clears the fields, so a second call does nothing and a
    * released player is never reused.
    */
   fun releaseMediaPlayers() {
      mediaPlayers.apply {
         backupPlayer?.stop()
         backupPlayer?.release()
         backupPlayer = null
         player?.stop()
         player?.release()
         player = null
      }
   }

   /**
    * Audio is released before navigating to the result screen with the entity id and minimum bet.
    */
   fun onExit() {
      intent {
         releaseMediaPlayers()
         analytics.navigateTo(ScreenActions.openGameResult(profile.entityId, profile.minBet))
      }
   }

   // The match screen's calls, each started as the coroutine of its name.
   fun onAnswerClick(answer: AnswerModel) = intent { with(AnswerClickJob(this@PvpGameViewModel, answer)) { execute() } }
   fun onRemoveClick() = intent(OnRemoveClickCoroutine())
   fun onRuleSelected() = intent(OnRuleSelectedCoroutine(this))
   fun onCoinFinished() = intent { with(CoinFinishedJob(this@PvpGameViewModel)) { execute() } }
   fun onPlayAgain() = intent(OnPlayAgainCoroutine(this))
   fun onSunset() = intent { this.onSunset() }
   fun onRunFinished(item: ListItem.DriverItem) = intent(RunFinishedHandler(item))
   fun onComboChange() = intent(ComboExplosionHandler(this))
   fun onComboExplosion() = intent { ComboChangeHandler(this).invoke() }
   fun onCountdown() = intent { CountdownSoundHandler(this@PvpGameViewModel).invoke() }
   fun onSearchAgainClick() = intent(SearchAgainHandler(this))
   fun onLeaveClick() = intent(OnLeaveClickCoroutine(this))
   fun onBackPressed() = intent { with(BackPressedJob(this@PvpGameViewModel)) { execute() } }

   data class TimeModel(
      val position: Int,
      val time: Long,
      val isLast: Boolean,
   )

   companion object {

      /**
       * Timber.tag applies only to the next log call, so it is set right before the debug line.
       * The message is then encoded through its ADAPTER.
       */
      private fun GameClient.encodeLogged(): ByteString {
         Timber.tag("AppSocket")
         Timber.d("Request %s", this)
         return GameClient.ADAPTER.encodeByteString(this)
      }

      private fun LobbyClient.encodeLogged(): ByteString {
         Timber.tag("AppSocket")
         Timber.d("Request %s", this)
         return LobbyClient.ADAPTER.encodeByteString(this)
      }

      /**
       * Handles one message from the game server and returns the reply to send, if any.
       */
      fun PvpGameViewModel.handleResponse(
         model: GameServer,
         gameId: String?,
      ): ByteString? {
         Timber.tag("AppSocket")
         Timber.d("Response $model")
         // A hello takes priority: the reply carries the auth token (empty if none), device token,
         // user agent and game id (empty if null), and nothing else in the message is handled.
         if (model.hello != null) {
            val authToken: String = tokenHelper.getAuthToken().orEmpty()
            val deviceToken: String = tokenHelper.getDeviceToken()
            val hello = GameClient.Hello(
               authToken = authToken,
               deviceToken = deviceToken,
               xClient = UserAgent.USER_AGENT,
               gameId = gameId.orEmpty(),
            )
            return GameClient(
               clientId = model.id,
               timestamp = model.timestamp,
               hello = hello
            ).encodeLogged()
         }

         // Authorized rounds, when present, get their own intent, in addition to the general
         // interaction intent queued for every message that is not a hello.
         model.authorized?.let { rounds ->
            intent { HandleAuthorizedRounds(rounds, this@handleResponse)(this) }
         }

         intent { handleGameInteraction(model, this@handleResponse) }

         return null
      }

      /**
       * Handles one lobby server message. A hello gets an auth reply without a game id, authorized
       * leads to a join request, and anything else goes to LobbyInteractionCoroutine; only the
       * first two return bytes.
       */
      fun PvpGameViewModel.createAltRequest(
         state: PvpGameState,
         model: LobbyServer,
      ): ByteString? {
         Timber.tag("AppSocket")
         Timber.d("Response $model")
         if (model.hello != null) {
            val authToken: String = tokenHelper.getAuthToken().orEmpty()
            val deviceToken: String = tokenHelper.getDeviceToken()
            val hello = LobbyClient.Hello(
               authToken = authToken,
               deviceToken = deviceToken,
               xClient = UserAgent.USER_AGENT,
            )
            return LobbyClient(
               roomId = model.requestId,
               timestamp = model.timestamp,
               hello = hello
            ).encodeLogged()
         }

         if (model.authorized != null) {
            // Join only while at most one driver is listed
            val count = state.players.count { item -> item is ListItem.DriverItem }
            if (count > 1) return null
            return sendProfileRequest(model)
         } else {
            val interaction = LobbyInteractionCoroutine(
               event = model,
               model = this@createAltRequest
            )
            // The lobby interaction runs asynchronously inside an intent, so this method returns
            // null before it finishes.
            intent { with(interaction) { invoke() } }
         }
         return null
      }
   }
}
