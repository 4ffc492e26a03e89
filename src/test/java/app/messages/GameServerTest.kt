/*
 * Checks the Wire-generated GameServer messages. A frame carrying a game state and one carrying a
 * game result must encode, report an encoded size equal to the byte count, and decode back to an
 * equal value. The constructor must reject two payloads set at once, and an unknown enum number in
 * Grammar must survive a decode and re-encode.
 */
package app.messages

import app.messages.GameServer.GameResult.PlayerResult
import app.messages.GameServer.GameState.Action
import app.messages.GameServer.GameState.Grammar
import app.messages.GameServer.GameState.Position
import app.messages.GameServer.GameState.Question
import okio.ByteString.Companion.toByteString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The game server's frames through their Wire adapters (the live match's protocol). */
class GameServerTest {
    @Test
    fun framesRoundTripThroughTheAdapter() {
        // The Grammar sets every nested type. The second Position gives only its id, so its other
        // fields take their defaults through the round trip.
        val state = GameServer(
            id = "game-1", timestamp = 42L,
            gameState = GameServer.GameState("game-1", 42L, Grammar(
                Action.ACTION_UPDATE_QUESTION,
                Question("She ___ here.", "lives", listOf("live", "lives")),
                listOf(Position("u1", 10L, 2L, 1.5F, 3L, 0.25F), Position("u2")),
                GameServer.GameState.Answer(true, 5L, "lives"),
            )),
        )
        val result = GameServer(gameResult = GameServer.GameResult(listOf(PlayerResult(
            "u1", 120L, 1L, 2.5F, 10F, 0.5F, 80L, 20L,
            PlayerResult.XP(3, 400, 300, 350), PlayerResult.XP(3, 400, 300, 370),
            listOf(PlayerResult.Quest("win", 1F, 0.1F, PlayerResult.WalletBalance(11F, 0.2F))),
        ))))
        for (frame in listOf(state, result)) {
            val bytes = GameServer.ADAPTER.encode(frame)
            // encodedSize is computed without encoding, so it is checked against the real byte
            // count.
            assertEquals(bytes.size, GameServer.ADAPTER.encodedSize(frame))
            assertEquals(frame, GameServer.ADAPTER.decode(bytes))
        }
    }

    @Test
    fun aFrameCarriesOnePayloadAndKeepsUnknownActions() {
        assertThrows(IllegalArgumentException::class.java) {
            // hello and pong belong to one payload group, so setting both makes the generated
            // constructor throw IllegalArgumentException.
            GameServer(hello = GameServer.Hello(), pong = Pong("p"))
        }
        // tag 1 (action) = 9, a number with no constant: it stays as an unknown field and goes back out
        val grammar = Grammar.ADAPTER.decode(byteArrayOf(0x08, 0x09))
        assertEquals(Action.ACTION_UNKNOWN, grammar.action)
        // Both sides are wrapped as ByteString because ByteArray equality is identity, not
        // content.
        assertEquals(byteArrayOf(0x08, 0x09).toByteString(), Grammar.ADAPTER.encode(grammar).toByteString())
    }
}
