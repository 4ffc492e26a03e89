// Stand-in for the app's PvP lobby and game server (not rebuilt): binary WebSocket frames of the app's
// own Wire messages (app.messages), one lobby that seats the learner with stand-in opponents from
// data/pvp.json, and a match that sends that seed's questions and scores the learner's answers.
package backend

import app.messages.GameClient
import app.messages.GameServer
import app.messages.LobbyClient
import app.messages.LobbyServer
import app.messages.Country
import app.messages.GrammarRule
import app.messages.Player2
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.ConcurrentHashMap
import kotlin.concurrent.thread

/**
 * Tells the app's sockets apart: a path under /pvp/game/ is a match the lobby handed out; on the
 * shared /serve path the grammar game speaks first, while the lobby waits for the server's hello, so a
 * socket that stays quiet for [QUIET_MS] is the lobby.
 */
object PvpSockets {
    private const val QUIET_MS = 2500L
    private val matches = ConcurrentHashMap<String, Match>()
    private val games = ConcurrentHashMap.newKeySet<WebSocket>()

    fun serve(path: String, port: Int, input: InputStream, output: OutputStream, state: State, grammar: () -> Unit) {
        val socket = WebSocket(input, output)
        when {
            path.startsWith("/pvp/game/") -> matches[path.substringAfterLast('/')]?.let {
                games += socket
                try { socket.runMessages(0x2, it.Player(socket)) } finally { games -= socket }
            }
            quiet(input) -> socket.runMessages(0x2, Lobby(state, socket, port))
            else -> grammar()
        }
    }

    /** Closes the open match sockets from the server's side (1001, going away), as a server that drops its matches would. */
    fun closeGames() = games.forEach { it.send(0x8, byteArrayOf(0x03, 0xE9.toByte())) }

    private fun quiet(input: InputStream): Boolean {
        val until = System.currentTimeMillis() + QUIET_MS
        while (System.currentTimeMillis() < until) {
            if (input.available() > 0) return false
            Thread.sleep(20)
        }
        return true
    }

    /** The lobby: hello, then the learner's join seats them with the stand-in opponents and hands out a match. */
    private class Lobby(private val state: State, private val socket: WebSocket, private val port: Int) : (ByteArray) -> Unit {
        private var session: Session? = null

        init {
            send(LobbyServer(hello = LobbyServer.Hello()))
        }

        private fun send(message: LobbyServer) = socket.sendBinary(
            LobbyServer.ADAPTER.encode(LobbyServer(state.newId(), System.currentTimeMillis(), message.hello, message.error,
                message.authorized, joined = message.joined, matched = message.matched)),
        )

        private fun error(code: LobbyServer.Error.ErrorCode) = send(LobbyServer(error = LobbyServer.Error(code)))

        override fun invoke(bytes: ByteArray) {
            val request = LobbyClient.ADAPTER.decode(bytes)
            request.hello?.let {
                session = state.sessions[it.authToken]
                send(if (session != null) LobbyServer(authorized = LobbyServer.Authorized())
                else LobbyServer(error = LobbyServer.Error(LobbyServer.Error.ErrorCode.ERROR_CODE_NOT_AUTHORIZED)))
            }
            request.join?.let { join ->
                val profile = session?.let { it.profile ?: it.account.profiles.firstOrNull() } ?: return
                val seed = state.content.pvp
                // No questions to ask: the competition can't be held, it is offline
                if (seed["questions"].obj().isEmpty()) return error(LobbyServer.Error.ErrorCode.ERROR_CODE_PVP_OFFLINE)
                // The account's L-stars (the profile's total_stars, the app's cap) can't hold the deposit the bet asks for
                if (profile.account.lstars < join.bet) return error(LobbyServer.Error.ErrorCode.ERROR_CODE_CANT_HOLD)
                // Nobody to seat the learner with: no match forms in the search time
                if (seed["opponents"].list().isEmpty()) {
                    thread(isDaemon = true) {
                        Thread.sleep(seed["search_ms"].int().toLong())
                        error(LobbyServer.Error.ErrorCode.ERROR_CODE_TIMEOUT)
                    }
                    return
                }
                profile.account.lstars -= join.bet
                val match = Match(state, profile, join.bet, join.entityId)
                matches[match.id] = match
                send(LobbyServer(joined = LobbyServer.Joined(match.players, System.currentTimeMillis(), profile.id)))
                send(LobbyServer(matched = LobbyServer.Matched(
                    LobbyServer.Matched.Url(url = "ws://127.0.0.1:$port/pvp/game/${match.id}"),
                    match.id, System.currentTimeMillis(),
                )))
            }
        }
    }

    /** One match: the learner and the seed's opponents, the topic's questions, the pool of all deposits. */
    private class Match(private val state: State, private val profile: Profile, private val bet: Long, ruleId: Long) {
        val id: String = state.newId()
        private val seed = state.content.pvp
        private val topics = seed["questions"].obj()
        private val code = ruleId.toString().takeIf { it in topics } ?: topics.keys.first()
        private val questions = topics[code].list().map { it.obj() }
        private val opponents = seed["opponents"].list().map { it.obj() }
        private val step = seed["points_per_answer"].int().toLong()
        private val topic = state.content.grammar.map { it.obj() }.find { it["code"] == code }
        private val points = LinkedHashMap<String, Long>()
        private val runs = HashMap<String, Long>()
        private var asked = 0

        val players: List<Player2> = listOf(Player2(profile.id, profile.nickname, grammarRule = GrammarRule(ruleId, topic?.get("name") as? String ?: ""))) +
            opponents.mapIndexed { i, o ->
                Player2("$id-$i", o["nickname"] as String, country = Country(o["country"] as String, okio.ByteString.EMPTY),
                    grammarSkill = o["grammar_skill"].int(), wordsSkill = o["words_skill"].int())
            }

        init {
            players.forEach { points[it.id] = 0L }
        }

        inner class Player(private val socket: WebSocket) : (ByteArray) -> Unit {
            init {
                send(GameServer(hello = GameServer.Hello()))
            }

            private fun send(message: GameServer) = socket.sendBinary(GameServer.ADAPTER.encode(message))

            private fun frame(grammar: GameServer.GameState.Grammar) =
                GameServer(id, System.currentTimeMillis(), gameState = GameServer.GameState(id, System.currentTimeMillis(), grammar))

            override fun invoke(bytes: ByteArray) {
                val request = GameClient.ADAPTER.decode(bytes)
                request.hello?.let { hello ->
                    if (state.sessions[hello.authToken]?.account != profile.account || hello.gameId != id) {
                        send(GameServer(error = GameServer.Error(GameServer.Error.ErrorCode.ERROR_CODE_NOT_AUTHORIZED)))
                        return
                    }
                    send(GameServer(id, System.currentTimeMillis(), authorized = GameServer.Authorized(
                        GameServer.Authorized.Common(players, bet * players.size, code.toLong(), topic?.get("name") as? String ?: ""))))
                    val countdown = seed["countdown_ms"].int().toLong()
                    send(GameServer(id, System.currentTimeMillis(), gameReady = GameServer.GameReady(System.currentTimeMillis() + countdown, questions.size.toLong())))
                    thread(isDaemon = true) {
                        Thread.sleep(countdown)
                        send(frame(GameServer.GameState.Grammar(GameServer.GameState.Action.ACTION_START_GAME, question(0), positions())))
                    }
                }
                request.game?.answer?.let { answer(it.answer) }
            }

            /** The learner's sentence against the seed's; each opponent is right every few rounds, as its seed says. */
            private fun answer(text: String) {
                val right = questions.getOrNull(asked)?.get("right") as? String ?: return
                val isRight = text.trim() == right
                score(profile.id, isRight)
                opponents.forEachIndexed { i, o -> score("$id-$i", (asked + 1) % o["right_every"].int() == 0) }
                asked++
                send(frame(GameServer.GameState.Grammar(GameServer.GameState.Action.ACTION_UPDATE_QUESTION, question(asked), positions(),
                    GameServer.GameState.Answer(isRight, if (isRight) step else 0L, right))))
                if (asked == questions.size) result()
            }

            /** A right answer adds the points and lengthens the player's run of right answers in a row (the combo); a wrong one ends the run. */
            private fun score(userId: String, isRight: Boolean) {
                if (isRight) points[userId] = points.getValue(userId) + step
                runs[userId] = if (isRight) runs.getOrDefault(userId, 0L) + 1 else 0L
            }

            /** Positions by points; the first takes the pool of all deposits, added to the learner's L-stars when it is them. */
            private fun result() {
                val ranked = points.entries.sortedByDescending { it.value }.map { it.key }
                val pool = bet * players.size
                if (ranked.first() == profile.id) profile.account.lstars += pool
                send(GameServer(id, System.currentTimeMillis(), gameResult = GameServer.GameResult(ranked.mapIndexed { i, userId ->
                    GameServer.GameResult.PlayerResult(userId, points.getValue(userId), i + 1L, if (i == 0) pool.toFloat() else 0f,
                        lstars = if (userId == profile.id) profile.account.lstars.toFloat() else 0f,
                        energyNow = if (userId == profile.id) profile.energy.toLong() else 0L)
                })))
            }
        }

        private fun question(index: Int) = questions.getOrNull(index)?.let { q ->
            val right = q["right"] as String
            GameServer.GameState.Question(q["task"] as String, q["goal"] as String, right.split(" ").sorted())
        }

        private fun positions() = points.map { (userId, p) ->
            val run = runs.getOrDefault(userId, 0L)
            GameServer.GameState.Position(userId, p, p / step, run.toFloat(), run, p.toFloat() / (step * questions.size))
        }
    }
}

fun WebSocket.sendBinary(payload: ByteArray) = send(0x2, payload)
