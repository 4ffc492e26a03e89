/*
 * Defines protobuf messages on the Wire runtime in proto3 mode: one envelope type and every
 * message it can carry, each a class with read-only fields, value-based equals, a cached hashCode
 * and a readable toString. The envelope holds an optional id and timestamp and at most one of
 * eight payload messages. The payloads nest further messages, such as per-player results, game
 * state updates, questions and positions. Every message reaches its wire form through the ADAPTER
 * in its companion object, and each message adapter sizes, encodes forward, encodes in reverse and
 * decodes its type, handing nested fields to the nested type's ADAPTER. Decoding therefore flows
 * from GameServer.ADAPTER down the tree, and any tag a message adapter does not know is kept as
 * raw unknown-field bytes that its encode writes back.
 */
package app.messages

import app.messages.GameServer.GameResult.PlayerResult
import app.messages.GameServer.GameResult.PlayerResult.Quest
import app.messages.GameServer.GameResult.PlayerResult.WalletBalance
import app.messages.GameServer.GameResult.PlayerResult.XP
import app.messages.GameServer.GameState
import app.messages.GameServer.GameState.Action
import app.messages.GameServer.GameState.Answer
import app.messages.GameServer.GameState.Grammar
import app.messages.GameServer.GameState.Position
import app.messages.GameServer.GameState.Question
import app.messages.GameServer.Hello
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Envelope message with id at tag 1, timestamp at tag 2 and payloads at tags 1001 to 1008; the
 * constructor admits at most one payload. Every field may be null, so a receiver checks each
 * payload field to learn which kind of frame it holds, and a frame with no payload is also valid.
 */
class GameServer : Message<GameServer, Nothing> {
    /**
     * Message is declared with Nothing as its builder type, so no builder exists and this always
     * throws AssertionError. New values are made with the constructor, and the same holds for
     * every message class in this file.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    @JvmField
    val error: Error?

    @JvmField
    val hello: Hello?

    @JvmField
    val authorized: Authorized?

    @JvmField
    val pong: Pong?

    @JvmField
    val disconnect: Disconnect?

    @JvmField
    val gameState: GameState?

    @JvmField
    val gameResult: GameResult?

    @JvmField
    val gameReady: GameReady?

    @JvmField
    val id: String?

    @JvmField
    val timestamp: Long?

    constructor(
        id: String? = null,
        timestamp: Long? = null,
        hello: Hello? = null,
        error: Error? = null,
        authorized: Authorized? = null,
        pong: Pong? = null,
        disconnect: Disconnect? = null,
        gameState: GameState? = null,
        gameResult: GameResult? = null,
        gameReady: GameReady? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
        // countNonNull counts only the eight payloads, so id and timestamp never affect the check.
        // Example: hello and pong both non-null give a count of 2, and require throws
        // IllegalArgumentException before any field is assigned. Only hello non-null gives 1 and
        // passes, as does a frame with no payload at all.
        require(countNonNull(hello, error, authorized, pong, disconnect, gameState,
                gameResult, gameReady) <= 1) {
            "At most one of hello, error, authorized, pong, disconnect, game_state, game_result, game_ready may be non-null"
        }
        this.hello = hello
        this.error = error
        this.authorized = authorized
        this.pong = pong
        this.disconnect = disconnect
        this.gameState = gameState
        this.gameResult = gameResult
        this.gameReady = gameReady
        this.id = id
        this.timestamp = timestamp
    }

    /**
     * Two frames are equal only if their unknown-field bytes also match, so frames that differ
     * solely in unrecognised fields compare unequal. Every field is compared, including id and
     * timestamp, and a null field equals only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GameServer) return false
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (hello != other.hello) return false
        if (error != other.error) return false
        if (authorized != other.authorized) return false
        if (pong != other.pong) return false
        if (disconnect != other.disconnect) return false
        if (gameState != other.gameState) return false
        if (gameResult != other.gameResult) return false
        if (gameReady != other.gameReady) return false
        return true
    }

    // The hash is cached in the base class; 0 means it has not been computed yet.
    override fun hashCode(): Int {
        // Terms are folded in with a multiplier of 37, in the same field order as equals, and a
        // null field adds 0. Example with unknown-field hash U and only id set, with hash I: after
        // the id step the value is 37U + I, and each later null field multiplies by 37 and adds 0,
        // with silent Int overflow. A final value of 0 cannot be told apart from the not-computed
        // marker, so it is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (id?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (hello?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (authorized?.hashCode() ?: 0)
            result = result * 37 + (pong?.hashCode() ?: 0)
            result = result * 37 + (disconnect?.hashCode() ?: 0)
            result = result * 37 + (gameState?.hashCode() ?: 0)
            result = result * 37 + (gameResult?.hashCode() ?: 0)
            result = result * 37 + (gameReady?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields appear, labelled with their wire names such as game_state, and only id
     * passes through sanitize. Example: a frame with only timestamp 5 prints
     * GameServer{timestamp=5}, and a frame with nothing set prints GameServer{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (id != null) result += """id=${sanitize(id)}"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (hello != null) result += """hello=$hello"""
        if (error != null) result += """error=$error"""
        if (authorized != null) result += """authorized=$authorized"""
        if (pong != null) result += """pong=$pong"""
        if (disconnect != null) result += """disconnect=$disconnect"""
        if (gameState != null) result += """game_state=$gameState"""
        if (gameResult != null) result += """game_result=$gameResult"""
        if (gameReady != null) result += """game_ready=$gameReady"""
        return result.joinToString(prefix = "GameServer{", separator = ", ", postfix = "}")
    }

	/**
	 * The adapter itself does not limit a frame to one payload: every non-null payload is written, and every
	 * one read back goes to the constructor, whose one-of check refuses a frame with two.
	 */
	public class FrameAdapter(
		kclass: KClass<*>
	) : ProtoAdapter<GameServer>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
		/**
		 * Returns the value unchanged, so no field is hidden when a redacted copy is requested;
		 * every message adapter in this file does the same.
		 */
		override fun redact(value: GameServer): GameServer = value
		/**
		 * Each encodedSizeWithTag call returns 0 for a null field, so the total is the
		 * tag-and-value bytes of the fields that are set, plus the retained unknown bytes. The
		 * total has to match what encode writes for the same value, or a length prefix taken from
		 * it will disagree with the bytes that follow. Any field added to encode needs a matching
		 * term here.
		 */
		public override fun encodedSize(value: GameServer): Int = ProtoAdapter.STRING.encodedSizeWithTag(1, value.id) +
			ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp) +
			Hello.ADAPTER.encodedSizeWithTag(1001, value.hello) +
			Error.ADAPTER.encodedSizeWithTag(1002, value.error) +
			Authorized.ADAPTER.encodedSizeWithTag(1003, value.authorized) +
			Pong.ADAPTER.encodedSizeWithTag(1004, value.pong) +
			Disconnect.ADAPTER.encodedSizeWithTag(1005, value.disconnect) +
			GameState.ADAPTER.encodedSizeWithTag(1006, value.gameState) +
			GameResult.ADAPTER.encodedSizeWithTag(1007, value.gameResult) +
			GameReady.ADAPTER.encodedSizeWithTag(1008, value.gameReady) +
			value.unknownFields.size

		/**
		 * Writes fields in ascending tag order, with the unknown-field bytes last. Because id and
		 * timestamp are nullable rather than proto3 defaults, they are written whenever they are
		 * non-null: a timestamp of 0L is still emitted, and only null leaves the tag out.
		 */
		public override fun encode(writer: ProtoWriter, value: GameServer): Unit {
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
			ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
			Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
			Error.ADAPTER.encodeWithTag(writer, 1002, value.error)
			Authorized.ADAPTER.encodeWithTag(writer, 1003, value.authorized)
			Pong.ADAPTER.encodeWithTag(writer, 1004, value.pong)
			Disconnect.ADAPTER.encodeWithTag(writer, 1005, value.disconnect)
			GameState.ADAPTER.encodeWithTag(writer, 1006, value.gameState)
			GameResult.ADAPTER.encodeWithTag(writer, 1007, value.gameResult)
			GameReady.ADAPTER.encodeWithTag(writer, 1008, value.gameReady)
			writer.writeBytes(value.unknownFields)
		}

		/**
		 * The reverse writer builds its output from the end backwards. Writing the unknown bytes
		 * first and then tags 1008 down to 1 yields the same byte order as the forward encode: tag
		 * 1, tag 2, tags 1001 to 1008, then the unknown fields.
		 */
		public override fun encode(writer: ReverseProtoWriter, value: GameServer): Unit {
			writer.writeBytes(value.unknownFields)
			GameReady.ADAPTER.encodeWithTag(writer, 1008, value.gameReady)
			GameResult.ADAPTER.encodeWithTag(writer, 1007, value.gameResult)
			GameState.ADAPTER.encodeWithTag(writer, 1006, value.gameState)
			Disconnect.ADAPTER.encodeWithTag(writer, 1005, value.disconnect)
			Pong.ADAPTER.encodeWithTag(writer, 1004, value.pong)
			Authorized.ADAPTER.encodeWithTag(writer, 1003, value.authorized)
			Error.ADAPTER.encodeWithTag(writer, 1002, value.error)
			Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
			ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
			ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
		}

		/**
		 * Every local starts as null, so a tag missing from the input leaves its field null. If a
		 * tag appears more than once, the later value replaces the earlier one; the two are not
		 * merged.
		 */
		public override fun decode(reader: ProtoReader): GameServer {
			var id: String? = null
			var timestamp: Long? = null
			var hello: Hello? = null
			var error: Error? = null
			var authorized: Authorized? = null
			var pong: Pong? = null
			var disconnect: Disconnect? = null
			var gameState: GameState? = null
			var gameResult: GameResult? = null
			var gameReady: GameReady? = null

			// forEachTag hands each tag to the block until the message ends. It returns the bytes
			// gathered by readUnknownField, which become the frame's unknownFields.
			val unknownFields = reader.forEachTag { tag ->
				when (tag) {
					// Tags 1 and 2 carry the envelope metadata, and the payload tags start at
					// 1001, so no payload number collides with them.
					1 -> id = ProtoAdapter.STRING.decode(reader)
					2 -> timestamp = ProtoAdapter.INT64.decode(reader)
					1001 -> hello = Hello.ADAPTER.decode(reader)
					1002 -> error = Error.ADAPTER.decode(reader)
					1003 -> authorized = Authorized.ADAPTER.decode(reader)
					1004 -> pong = Pong.ADAPTER.decode(reader)
					1005 -> disconnect = Disconnect.ADAPTER.decode(reader)
					1006 -> gameState = GameState.ADAPTER.decode(reader)
					1007 -> gameResult = GameResult.ADAPTER.decode(reader)
					1008 -> gameReady = GameReady.ADAPTER.decode(reader)
					else -> reader.readUnknownField(tag)
				}
			}
			// Because decoding ends in the public constructor, an input holding two payload tags
			// fails here with IllegalArgumentException from the one-of check, after all of its
			// bytes have been read.
			return GameServer(
				id = id,
				timestamp = timestamp,
				hello = hello,
				error = error,
				authorized = authorized,
				pong = pong,
				disconnect = disconnect,
				gameState = gameState,
				gameResult = gameResult,
				gameReady = gameReady,
				unknownFields = unknownFields
			)
		}
	}

    /**
     * Payload at tag 1003: a wrapper around one optional Common value at its own tag 1, plus
     * retained unknown fields.
     */
    class Authorized : Message<Authorized, Nothing> {
        override fun newBuilder(): Nothing = throw AssertionError()

        /**
         * Null when tag 1 is absent from the input. A present but empty Common decodes to a
         * non-null instance holding default values.
         */
        @JvmField
        val common: Common?

        constructor(common: Common? = null, unknownFields: ByteString = ByteString.EMPTY) :
                super(ADAPTER, unknownFields) {
            this.common = common
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Authorized) return false
            if (unknownFields != other.unknownFields) return false
            if (common != other.common) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (common?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (common != null) result += """common=$common"""
            return result.joinToString(prefix = "Authorized{", separator = ", ", postfix = "}")
        }

        /**
         * Nested record of Authorized: a list of players plus bet, challengeId and grammarName. As
         * proto3 scalars these three are never null. A value absent from the input arrives as 0L
         * or the empty string, so absence and an explicit zero cannot be told apart.
         */
        class Common : Message<Common, Nothing> {
            override fun newBuilder(): Nothing = throw AssertionError()

            @JvmField
            val bet: Long

            @JvmField
            val grammarName: String

            @JvmField
            val challengeId: Long

            @JvmField
            val players: List<Player2>

            constructor(
                players: List<Player2> = listOf(),
                bet: Long = 0L,
                challengeId: Long = 0L,
                grammarName: String = "",
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                // Players keep the order they are given in, which for decoded values is the order
                // in which the tag-1 records appeared.
                this.players = immutableCopyOf("players", players)
                this.bet = bet
                this.challengeId = challengeId
                this.grammarName = grammarName
            }

            /**
             * players is compared as a List, so the same players in a different order make two
             * values unequal.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Common) return false
                if (unknownFields != other.unknownFields) return false
                if (players != other.players) return false
                if (bet != other.bet) return false
                if (challengeId != other.challengeId) return false
                if (grammarName != other.grammarName) return false
                return true
            }

            /**
             * Folds players, bet, challengeId and grammarName in that order with the multiplier
             * 37. List.hashCode depends on element order, so a reordered list changes the hash
             * just as it changes equals.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + players.hashCode()
                    result = result * 37 + bet.hashCode()
                    result = result * 37 + challengeId.hashCode()
                    result = result * 37 + grammarName.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * players is printed only when non-empty, but bet, challenge_id and grammar_name are
             * always printed, even at their defaults. Example: Common(bet = 5) yields bet=5,
             * challenge_id=0 and a grammar_name entry.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (players.isNotEmpty()) result += """players=$players"""
                result += """bet=$bet"""
                result += """challenge_id=$challengeId"""
                result += """grammar_name=${sanitize(grammarName)}"""
                return result.joinToString(prefix = "Common{", separator = ", ", postfix = "}")
            }

			/**
			 * Adapter for Common, with fields at tags 1 to 4; the players list is handled by
			 * Player2.ADAPTER.asRepeated().
			 */
			public class PayloadAdapter(
				kclass: KClass<*>
			) : ProtoAdapter<Common>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
				override fun redact(value: Common): Common = value
				// Zero and empty values are left out of the encoding.
				public override fun encodedSize(value: Common): Int {
					// A repeated adapter over an empty list contributes 0, so players needs no
					// emptiness check. Example: Common(bet = 0) and Common() size and encode
					// identically, and both decode back to bet 0L.
					var size = value.unknownFields.size
					size += Player2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.players)
					if (value.bet != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.bet)
					if (value.challengeId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.challengeId)
					if (value.grammarName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.grammarName)
					return size
				}

				/**
				 * Each player becomes its own tag-1 record, written before the scalar fields. The
				 * zero checks here must match those in encodedSize.
				 */
				public override fun encode(writer: ProtoWriter, value: Common): Unit {
					Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
					if (value.bet != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bet)
					if (value.challengeId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.challengeId)
					if (value.grammarName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grammarName)
					writer.writeBytes(value.unknownFields)
				}

				/**
				 * Mirror of the forward encode: writing the unknown bytes first and then tag 4
				 * down to tag 1 makes the final bytes identical to the forward output.
				 */
				public override fun encode(writer: ReverseProtoWriter, value: Common): Unit {
					writer.writeBytes(value.unknownFields)
					if (value.grammarName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grammarName)
					if (value.challengeId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.challengeId)
					if (value.bet != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bet)
					Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
				}

				/**
				 * The starting values equal the values the encoder skips, so a field left off the
				 * wire decodes to the value the sender held. Example: bet 0L is not written, and
				 * the local already holds 0L when the loop ends.
				 */
				public override fun decode(reader: ProtoReader): Common {
					var players: MutableList<Player2> = mutableListOf<Player2>()
					var bet: Long = 0L
					var challengeId: Long = 0L
					var grammarName: String = ""
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							// Each tag-1 record appends one player, so duplicates are kept and the
							// order matches the wire.
							1 -> players.add(Player2.ADAPTER.decode(reader))
							2 -> bet = ProtoAdapter.INT64.decode(reader)
							3 -> challengeId = ProtoAdapter.INT64.decode(reader)
							4 -> grammarName = ProtoAdapter.STRING.decode(reader)
							else -> reader.readUnknownField(tag)
						}
					}
					return Common(
						players = players,
						bet = bet,
						challengeId = challengeId,
						grammarName = grammarName,
						unknownFields = unknownFields
					)
				}
			}

            /**
             * The constructor passes this ADAPTER to Message, which ties every Common instance to
             * PayloadAdapter for encoding.
             */
            companion object {
                @JvmField
                val ADAPTER = PayloadAdapter(Common::class)
            }
        }

		/**
		 * Adapter for Authorized, whose single field is the nested Common at tag 1.
		 */
		public class HelloAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<Authorized>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			override fun redact(value: Authorized): Authorized = value
			/**
			 * Adds 0 for a null common. A non-null Common is counted even when all of its fields
			 * are defaults, because it is then written as a zero-length record.
			 */
			public override fun encodedSize(value: Authorized): Int = Common.ADAPTER.encodedSizeWithTag(1,
					value.common) + value.unknownFields.size

			/**
			 * An all-default Common still produces tag 1 with length 0. As a result,
			 * Authorized(common = Common()) decodes back with a non-null common instead of null.
			 */
			public override fun encode(writer: ProtoWriter, value: Authorized): Unit {
				Common.ADAPTER.encodeWithTag(writer, 1, value.common)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encode(writer: ReverseProtoWriter, value: Authorized): Unit {
				writer.writeBytes(value.unknownFields)
				Common.ADAPTER.encodeWithTag(writer, 1, value.common)
			}

			/**
			 * If tag 1 repeats, only the last Common read is kept.
			 */
			public override fun decode(reader: ProtoReader): Authorized {
				var common: Common? = null
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> common = Common.ADAPTER.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return Authorized(
					common = common,
					unknownFields = unknownFields
				)
			}
		}

        companion object {
            @JvmField
            val ADAPTER = HelloAdapter(Authorized::class)
        }
    }

    /**
     * Payload at tag 1002, carrying a single ErrorCode whose default is ERROR_CODE_UNKNOWN.
     */
    class Error : Message<Error, Nothing> {
        override fun newBuilder(): Nothing = throw AssertionError()

        @JvmField
        val code: ErrorCode

        constructor(code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN, unknownFields: ByteString = ByteString.EMPTY)
                : super(ADAPTER, unknownFields) {
            this.code = code
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Error) return false
            if (unknownFields != other.unknownFields) return false
            if (code != other.code) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + code.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Always prints code, even at the default, for example Error{code=ERROR_CODE_UNKNOWN}.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """code=$code"""
            return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
        }

        /**
         * Error codes with fixed wire numbers 0 to 7. Value 0 is the default and ErrorAdapter
         * never writes it, so an Error holding that code encodes to no field bytes at all.
         */
        enum class ErrorCode : WireEnum {
            ERROR_CODE_UNKNOWN(0),

            ERROR_CODE_OLD_CLIENT_VERSION(1),

            ERROR_CODE_BAD_REQUEST(2),

            ERROR_CODE_NOT_AUTHORIZED(3),

            ERROR_CODE_CANT_AUTHORIZE(4),

            ERROR_CODE_CANT_INIT(5),

            ERROR_CODE_CANT_JOIN(6),

            ERROR_CODE_CANT_SEND_ANSWER(7);

            /**
             * The number written on the wire for this constant. fromValue maps it back, so each
             * constant's number also needs a branch there.
             */
            override val value: Int

            constructor(value: Int) {
                this.value = value
            }

			/**
			 * Enum adapter for ErrorCode, with ERROR_CODE_UNKNOWN as its default value.
			 */
			public class ErrorCodeAdapter(
				klass: KClass<ErrorCode>,
				defaultValue: ErrorCode
			) : EnumAdapter<Error.ErrorCode>(klass, Syntax.PROTO_3, defaultValue) {
				/**
				 * Maps each known wire number to its constant and any other number to null. Wire's
				 * EnumAdapter turns that null into EnumConstantNotFoundException during decode,
				 * which ErrorAdapter.decode catches. Example: 3 returns ERROR_CODE_NOT_AUTHORIZED,
				 * and 9 returns null.
				 */
				public override fun fromValue(value: Int): ErrorCode? {
					ADAPTER
					return when (value) {
						0 -> ERROR_CODE_UNKNOWN
						1 -> ERROR_CODE_OLD_CLIENT_VERSION
						2 -> ERROR_CODE_BAD_REQUEST
						3 -> ERROR_CODE_NOT_AUTHORIZED
						4 -> ERROR_CODE_CANT_AUTHORIZE
						5 -> ERROR_CODE_CANT_INIT
						6 -> ERROR_CODE_CANT_JOIN
						7 -> ERROR_CODE_CANT_SEND_ANSWER
						else -> null
					}
				}
			}

            /**
             * Built with ERROR_CODE_UNKNOWN as its default, the same constant that ErrorAdapter
             * leaves out of the encoding.
             */
            companion object {
                @JvmField
                val ADAPTER = ErrorCodeAdapter(ErrorCode::class, ERROR_CODE_UNKNOWN)
            }
        }

		/**
		 * Adapter for Error, with the code at tag 1.
		 */
		public class ErrorAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<Error>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			override fun redact(value: Error): Error = value
			/**
			 * Example: Error() with no unknown fields has size 0. Error(ERROR_CODE_BAD_REQUEST)
			 * adds 2 bytes: one tag byte and the one-byte varint 2.
			 */
			public override fun encodedSize(value: Error): Int {
				var size = value.unknownFields.size
				if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.code)
				return size
			}

			/**
			 * This default-code check has to match the one in encodedSize exactly.
			 */
			public override fun encode(writer: ProtoWriter, value: Error): Unit {
				if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encode(writer: ReverseProtoWriter, value: Error): Unit {
				writer.writeBytes(value.unknownFields)
				if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
			}

			/**
			 * Example: a tag-1 value of 9 matches no constant, so code stays ERROR_CODE_UNKNOWN
			 * and 9 is stored in unknownFields. Re-encoding then writes the 9 back from those
			 * bytes, not from code.
			 */
			public override fun decode(reader: ProtoReader): Error {
				var code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> try {
							code = ErrorCode.ADAPTER.decode(reader)
						} catch (e: EnumConstantNotFoundException) {
							// Unrecognized enum values are kept as unknown fields.
							reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
						}
						else -> reader.readUnknownField(tag)
					}
				}
				return Error(
					code = code,
					unknownFields = unknownFields
				)
			}
		}

        companion object {
            @JvmField
            val ADAPTER = ErrorAdapter(Error::class)
        }
    }

    /**
     * Payload at tag 1008 with two int64 values, timestamp at tag 1 and length at tag 2; zero
     * stands for unset.
     */
    class GameReady : Message<GameReady, Nothing> {
        override fun newBuilder(): Nothing = throw AssertionError()

        @JvmField
        val length: Long

        @JvmField
        val timestamp: Long

        /**
         * Parameters come timestamp first, matching the tag order, although the fields are
         * declared the other way round.
         */
        constructor(
            timestamp: Long = 0L,
            length: Long = 0L,
            unknownFields: ByteString = ByteString.EMPTY
        ) : super(ADAPTER, unknownFields) {
            this.timestamp = timestamp
            this.length = length
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is GameReady) return false
            if (unknownFields != other.unknownFields) return false
            if (timestamp != other.timestamp) return false
            if (length != other.length) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + timestamp.hashCode()
                result = result * 37 + length.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Both values are always printed, including zeros.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """timestamp=$timestamp"""
            result += """length=$length"""
            return result.joinToString(prefix = "GameReady{", separator = ", ", postfix = "}")
        }

		/**
		 * Adapter for GameReady. Both fields use int64 varints and are skipped when zero.
		 */
		public class RangeAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<GameReady>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			override fun redact(value: GameReady): GameReady = value
			// Zero values are left out of the encoding.
			public override fun encodedSize(value: GameReady): Int {
				// Example: GameReady(timestamp = 0, length = 30) sizes only tag 2 plus the unknown
				// bytes, and decoding gives timestamp 0L again because that is the starting value.
				var size = value.unknownFields.size
				if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
				if (value.length != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.length)
				return size
			}

			/**
			 * Tags go out in ascending order with the unknown bytes last, the same final layout
			 * the reverse encode produces.
			 */
			public override fun encode(writer: ProtoWriter, value: GameReady): Unit {
				if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
				if (value.length != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.length)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encode(writer: ReverseProtoWriter, value: GameReady): Unit {
				writer.writeBytes(value.unknownFields)
				if (value.length != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.length)
				if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
			}

			/**
			 * A missing tag leaves 0L, and a repeated tag keeps the last value.
			 */
			public override fun decode(reader: ProtoReader): GameReady {
				var timestamp: Long = 0L
				var length: Long = 0L
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> timestamp = ProtoAdapter.INT64.decode(reader)
						2 -> length = ProtoAdapter.INT64.decode(reader)
						else -> reader.readUnknownField(tag)
					}
				}
				return GameReady(
					timestamp = timestamp,
					length = length,
					unknownFields = unknownFields
				)
			}
		}

        companion object {
            @JvmField
            val ADAPTER = RangeAdapter(GameReady::class)
        }
    }

    /**
     * Payload at tag 1007: a list of PlayerResult records, one tag-1 record each, kept in wire
     * order.
     */
    class GameResult : Message<GameResult, Nothing> {
        override fun newBuilder(): Nothing = throw AssertionError()

        @JvmField
        val playerResult: List<PlayerResult>

        constructor(playerResult: List<PlayerResult> = listOf(), unknownFields: ByteString = ByteString.EMPTY)
                : super(ADAPTER, unknownFields) {
            // The list keeps its order, and decode passes the records in the order they were read.
            this.playerResult = immutableCopyOf("player_result", playerResult)
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is GameResult) return false
            if (unknownFields != other.unknownFields) return false
            if (playerResult != other.playerResult) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + playerResult.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * Prints GameResult{} when the list is empty and there is nothing else to show.
         */
        override fun toString(): String {
            val result = mutableListOf<String>()
            if (playerResult.isNotEmpty()) result += """player_result=$playerResult"""
            return result.joinToString(prefix = "GameResult{", separator = ", ", postfix = "}")
        }

        /**
         * One player's result: user id, points, position, three float amounts, two energy counts,
         * two optional XP records and a list of quests. The wire tag of each field is fixed in
         * PlayerResultAdapter, which has no branch for tag 11.
         */
        class PlayerResult : Message<PlayerResult, Nothing> {
            override fun newBuilder(): Nothing = throw AssertionError()

            @JvmField
            val points: Long

            @JvmField
            val position: Long

            @JvmField
            val reward: Float

            @JvmField
            val lstars: Float

            @JvmField
            val rewardUsdc: Float

            @JvmField
            val energyNow: Long

            @JvmField
            val energySpent: Long

            /**
             * Both XP fields stay null when their tag is absent; PlayerResultAdapter reads tag 9
             * into xpFullHistory and tag 10 into xpFull.
             */
            @JvmField
            val xpFullHistory: XP?

            @JvmField
            val xpFull: XP?

            @JvmField
            val userId: String

            /**
             * Filled from repeated tag 12, one Quest per record, in wire order.
             */
            @JvmField
            val quests: List<Quest>

            /**
             * PlayerResultAdapter.decode calls this constructor positionally. Reordering
             * parameters of the same type would move decoded values into other fields with nothing
             * else changing.
             */
            constructor(
                userId: String = "",
                points: Long = 0L,
                position: Long = 0L,
                reward: Float = 0.0F,
                lstars: Float = 0.0F,
                rewardUsdc: Float = 0.0F,
                energyNow: Long = 0L,
                energySpent: Long = 0L,
                xpFullHistory: XP? = null,
                xpFull: XP? = null,
                quests: List<Quest> = listOf(),
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.userId = userId
                this.points = points
                this.position = position
                this.reward = reward
                this.lstars = lstars
                this.rewardUsdc = rewardUsdc
                this.energyNow = energyNow
                this.energySpent = energySpent
                this.xpFullHistory = xpFullHistory
                this.xpFull = xpFull
                this.quests = immutableCopyOf("quests", quests)
            }

            /**
             * Compares every field and the unknown bytes. quests must match element by element and
             * in the same order.
             */
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is PlayerResult) return false
                if (unknownFields != other.unknownFields) return false
                if (userId != other.userId) return false
                if (points != other.points) return false
                if (position != other.position) return false
                if (reward != other.reward) return false
                if (lstars != other.lstars) return false
                if (rewardUsdc != other.rewardUsdc) return false
                if (energyNow != other.energyNow) return false
                if (energySpent != other.energySpent) return false
                if (xpFullHistory != other.xpFullHistory) return false
                if (xpFull != other.xpFull) return false
                if (quests != other.quests) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + userId.hashCode()
                    result = result * 37 + points.hashCode()
                    result = result * 37 + position.hashCode()
                    result = result * 37 + reward.hashCode()
                    result = result * 37 + lstars.hashCode()
                    result = result * 37 + rewardUsdc.hashCode()
                    result = result * 37 + energyNow.hashCode()
                    result = result * 37 + energySpent.hashCode()
                    result = result * 37 + (xpFullHistory?.hashCode() ?: 0)
                    result = result * 37 + (xpFull?.hashCode() ?: 0)
                    result = result * 37 + quests.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Scalars are always printed, the XP records and quests only when present. Labels mix
             * styles: user_id next to rewardUSDC, energyNow and energySpent.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """user_id=${sanitize(userId)}"""
                result += """points=$points"""
                result += """position=$position"""
                result += """reward=$reward"""
                result += """lstars=$lstars"""
                result += """rewardUSDC=$rewardUsdc"""
                result += """energyNow=$energyNow"""
                result += """energySpent=$energySpent"""
                if (xpFullHistory != null) result += """xpFullHistory=$xpFullHistory"""
                if (xpFull != null) result += """xpFull=$xpFull"""
                if (quests.isNotEmpty()) result += """quests=$quests"""
                return result.joinToString(prefix = "PlayerResult{", separator = ", ", postfix = "}")
            }

            /**
             * Quest record holding a name, a reward, a usdc amount and an optional WalletBalance,
             * which ComponentAdapter reads from tags 1 to 4.
             */
            class Quest : Message<Quest, Nothing> {
                override fun newBuilder(): Nothing = throw AssertionError()

                @JvmField
                val reward: Float

                @JvmField
                val name: String

                @JvmField
                val usdc: Float

                @JvmField
                val walletBalance: WalletBalance?

                constructor(
                    name: String = "",
                    reward: Float = 0.0F,
                    usdc: Float = 0.0F,
                    walletBalance: WalletBalance? = null,
                    unknownFields: ByteString = ByteString.EMPTY
                ) : super(ADAPTER, unknownFields) {
                    this.reward = reward
                    this.name = name
                    this.usdc = usdc
                    this.walletBalance = walletBalance
                }

                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is Quest) return false
                    if (unknownFields != other.unknownFields) return false
                    if (name != other.name) return false
                    if (reward != other.reward) return false
                    if (usdc != other.usdc) return false
                    if (walletBalance != other.walletBalance) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + name.hashCode()
                        result = result * 37 + reward.hashCode()
                        result = result * 37 + usdc.hashCode()
                        result = result * 37 + (walletBalance?.hashCode() ?: 0)
                        super.hashCode = result
                    }
                    return result
                }

                /**
                 * name goes through sanitize, while the numbers print as they are; wallet_balance
                 * appears only when non-null.
                 */
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    result += """name=${sanitize(name)}"""
                    result += """reward=$reward"""
                    result += """usdc=$usdc"""
                    if (walletBalance != null) result += """wallet_balance=$walletBalance"""
                    return result.joinToString(prefix = "Quests{", separator = ", ", postfix = "}")
                }

                /**
                 * ComponentAdapter handles tags 1 to 4 of Quest and is defined at the end of the
                 * file.
                 */
                companion object {
                    @JvmField
                    val ADAPTER = ComponentAdapter(Quest::class)
                }
            }

            /**
             * Two float amounts, lstar at tag 1 and usdc at tag 2, both defaulting to 0.
             */
            class WalletBalance : Message<WalletBalance, Nothing> {
                override fun newBuilder(): Nothing = throw AssertionError()

                @JvmField
                val lstar: Float
                @JvmField
                val usdc: Float

                constructor(
                    lstar: Float = 0.0F,
                    usdc: Float = 0.0F,
                    unknownFields: ByteString = ByteString.EMPTY
                ) : super(ADAPTER, unknownFields) {
                    this.lstar = lstar
                    this.usdc = usdc
                }

                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is WalletBalance) return false
                    if (unknownFields != other.unknownFields) return false
                    if (lstar != other.lstar) return false
                    if (usdc != other.usdc) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + lstar.hashCode()
                        result = result * 37 + usdc.hashCode()
                        super.hashCode = result
                    }
                    return result
                }

                /**
                 * Both amounts are always printed, zero included.
                 */
                override fun toString(): String {
                    val result = mutableListOf<String>()
                    result += """lstar=$lstar"""
                    result += """usdc=$usdc"""
                    return result.joinToString(prefix = "WalletBalance{", separator = ", ", postfix = "}")
                }

                companion object {
                    @JvmField
                    val ADAPTER = WalletBalanceAdapter(WalletBalance::class)
                }
            }

            /**
             * Four Int values, level, next, start and current, at tags 1 to 4 in that order. All
             * default to 0, and zero values are not written.
             */
            class XP : Message<XP, Nothing> {
                override fun newBuilder(): Nothing = throw AssertionError()

                @JvmField
                val level: Int

                @JvmField
                val next: Int

                @JvmField
                val start: Int

                @JvmField
                val current: Int

                /**
                 * BoundsAdapter calls this constructor positionally, so this parameter order fixes
                 * which tag lands in which field.
                 */
                constructor(
                    level: Int = 0,
                    next: Int = 0,
                    start: Int = 0,
                    current: Int = 0,
                    unknownFields: ByteString = ByteString.EMPTY
                ) : super(ADAPTER, unknownFields) {
                    this.level = level
                    this.next = next
                    this.start = start
                    this.current = current
                }

                override fun equals(other: Any?): Boolean {
                    if (other === this) return true
                    if (other !is XP) return false
                    if (unknownFields != other.unknownFields) return false
                    if (level != other.level) return false
                    if (next != other.next) return false
                    if (start != other.start) return false
                    if (current != other.current) return false
                    return true
                }

                override fun hashCode(): Int {
                    var result = super.hashCode
                    if (result == 0) {
                        result = unknownFields.hashCode()
                        result = result * 37 + level.hashCode()
                        result = result * 37 + next.hashCode()
                        result = result * 37 + start.hashCode()
                        result = result * 37 + current.hashCode()
                        super.hashCode = result
                    }
                    return result
                }

                override fun toString(): String {
                    val result = mutableListOf<String>()
                    result += """level=$level"""
                    result += """next=$next"""
                    result += """start=$start"""
                    result += """current=$current"""
                    return result.joinToString(prefix = "XP{", separator = ", ", postfix = "}")
                }

                companion object {
                    @JvmField
                    val ADAPTER = BoundsAdapter(XP::class)
                }
            }

            /**
             * PlayerResultAdapter is defined at the end of the file and reads the tags listed
             * there.
             */
            companion object {
                @JvmField
                val ADAPTER = PlayerResultAdapter(PlayerResult::class)
            }
        }

		/**
		 * Adapter for GameResult, whose one field is the repeated PlayerResult at tag 1.
		 */
		public class BatchAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<GameResult>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			override fun redact(value: GameResult): GameResult = value
			/**
			 * The repeated adapter sums one tag-and-length-prefixed record per PlayerResult, and
			 * an empty list adds 0.
			 */
			public override fun encodedSize(value: GameResult): Int = PlayerResult.ADAPTER.asRepeated().encodedSizeWithTag(1,
					value.playerResult) + value.unknownFields.size

			public override fun encode(writer: ProtoWriter, value: GameResult): Unit {
				PlayerResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.playerResult)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encode(writer: ReverseProtoWriter, value: GameResult): Unit {
				writer.writeBytes(value.unknownFields)
				PlayerResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.playerResult)
			}

			/**
			 * Each tag-1 record appends one PlayerResult, so the list order follows the wire.
			 */
			public override fun decode(reader: ProtoReader): GameResult {
				var playerResult: MutableList<PlayerResult> = mutableListOf<PlayerResult>()
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						1 -> playerResult.add(PlayerResult.ADAPTER.decode(reader))
						else -> reader.readUnknownField(tag)
					}
				}
				return GameResult(
					playerResult = playerResult,
					unknownFields = unknownFields
				)
			}
		}

        companion object {
            @JvmField
            val ADAPTER = BatchAdapter(GameResult::class)
        }
    }

    /**
     * Payload at tag 1006, holding an id, a timestamp and an optional Grammar that EventAdapter
     * reads from tag 1001.
     */
    class GameState : Message<GameState, Nothing> {
        override fun newBuilder(): Nothing = throw AssertionError()

        @JvmField
        val timestamp: Long

        @JvmField
        val grammar: Grammar?

        @JvmField
        val id: String

        constructor(
            id: String = "",
            timestamp: Long = 0L,
            grammar: Grammar? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : super(ADAPTER, unknownFields) {
            this.id = id
            this.timestamp = timestamp
            this.grammar = grammar
        }

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is GameState) return false
            if (unknownFields != other.unknownFields) return false
            if (id != other.id) return false
            if (timestamp != other.timestamp) return false
            if (grammar != other.grammar) return false
            return true
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + id.hashCode()
                result = result * 37 + timestamp.hashCode()
                result = result * 37 + (grammar?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """id=${sanitize(id)}"""
            result += """timestamp=$timestamp"""
            if (grammar != null) result += """grammar=$grammar"""
            return result.joinToString(prefix = "GameState{", separator = ", ", postfix = "}")
        }

        /**
         * Kinds of game state update, with wire numbers 0 to 4. ACTION_UNKNOWN is the default, and
         * ActionAdapter never writes it.
         */
        enum class Action : WireEnum {
            ACTION_UNKNOWN(0),

            ACTION_UPDATE_POSITION(1),

            ACTION_UPDATE_QUESTION(2),

            ACTION_START_GAME(3),

            ACTION_ABILITY_USED(4);

            override val value: Int

            constructor(value: Int) {
                this.value = value
            }

            /**
             * ActionTypeAdapter receives ACTION_UNKNOWN as its default value.
             */
            companion object {
                @JvmField
                val ADAPTER = ActionTypeAdapter(Action::class, ACTION_UNKNOWN)
            }
        }

        /**
         * Outcome of one answer: a right-or-wrong flag plus an optional points value and an
         * optional right-answer text.
         */
        class Answer : Message<Answer, Nothing> {
            override fun newBuilder(): Nothing = throw AssertionError()

            @JvmField
            val isRight: Boolean

            /**
             * Unlike the other scalars, points and rightAnswer are nullable, so their presence is
             * kept. ResultAdapter writes them whenever they are non-null, and 0L points travel on
             * the wire and decode as 0L, not null.
             */
            @JvmField
            val points: Long?

            @JvmField
            val rightAnswer: String?

            constructor(
                isRight: Boolean = false,
                points: Long? = null,
                rightAnswer: String? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.isRight = isRight
                this.points = points
                this.rightAnswer = rightAnswer
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Answer) return false
                if (unknownFields != other.unknownFields) return false
                if (isRight != other.isRight) return false
                if (points != other.points) return false
                if (rightAnswer != other.rightAnswer) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + isRight.hashCode()
                    result = result * 37 + (points?.hashCode() ?: 0)
                    result = result * 37 + (rightAnswer?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * is_right is always printed. points and rightAnswer are printed only when non-null,
             * with the answer text passed through sanitize.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """is_right=$isRight"""
                if (points != null) result += """points=$points"""
                if (rightAnswer != null) result += """rightAnswer=${sanitize(rightAnswer)}"""
                return result.joinToString(prefix = "Answer{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = ResultAdapter(Answer::class)
            }
        }

        /**
         * Body of a state update: which action it is, plus an optional question, a list of
         * positions and an optional answer, which ActionAdapter reads from tags 1 to 4.
         */
        class Grammar : Message<Grammar, Nothing> {
            override fun newBuilder(): Nothing = throw AssertionError()

            @JvmField
            val action: Action

            @JvmField
            val answer: Answer?

            @JvmField
            val question: Question?

            @JvmField
            val positions: List<Position>

            constructor(
                action: Action = Action.ACTION_UNKNOWN,
                question: Question? = null,
                positions: List<Position> = listOf(),
                answer: Answer? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.action = action
                this.question = question
                // Positions keep the order given; decode supplies them in wire order.
                this.positions = immutableCopyOf("positions", positions)
                this.answer = answer
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Grammar) return false
                if (unknownFields != other.unknownFields) return false
                if (action != other.action) return false
                if (question != other.question) return false
                if (positions != other.positions) return false
                if (answer != other.answer) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + action.hashCode()
                    result = result * 37 + (question?.hashCode() ?: 0)
                    result = result * 37 + positions.hashCode()
                    result = result * 37 + (answer?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * action is always printed; question, positions and answer are printed only when set.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """action=$action"""
                if (question != null) result += """question=$question"""
                if (positions.isNotEmpty()) result += """positions=$positions"""
                if (answer != null) result += """answer=$answer"""
                return result.joinToString(prefix = "Grammar{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = ActionAdapter(Grammar::class)
            }
        }

        /**
         * One player's standing: user id, points, progress, combo as a float and as a long, and
         * overall progress, which StatsAdapter reads from tags 1 to 6 in that order.
         */
        class Position : Message<Position, Nothing> {
            override fun newBuilder(): Nothing = throw AssertionError()

            @JvmField
            val combo: Float

            @JvmField
            val comboInt: Long

            @JvmField
            val overallProgress: Float

            @JvmField
            val points: Long

            @JvmField
            val progress: Long

            @JvmField
            val userId: String

            constructor(
                userId: String = "",
                points: Long = 0L,
                progress: Long = 0L,
                combo: Float = 0.0F,
                comboInt: Long = 0L,
                overallProgress: Float = 0.0F,
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.userId = userId
                this.points = points
                this.progress = progress
                this.combo = combo
                this.comboInt = comboInt
                this.overallProgress = overallProgress
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Position) return false
                if (unknownFields != other.unknownFields) return false
                if (userId != other.userId) return false
                if (points != other.points) return false
                if (progress != other.progress) return false
                if (combo != other.combo) return false
                if (comboInt != other.comboInt) return false
                if (overallProgress != other.overallProgress) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + userId.hashCode()
                    result = result * 37 + points.hashCode()
                    result = result * 37 + progress.hashCode()
                    result = result * 37 + combo.hashCode()
                    result = result * 37 + comboInt.hashCode()
                    result = result * 37 + overallProgress.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Every field is printed, including zeros, with userId passed through sanitize.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """user_id=${sanitize(userId)}"""
                result += """points=$points"""
                result += """progress=$progress"""
                result += """combo=$combo"""
                result += """combo_int=$comboInt"""
                result += """overall_progress=$overallProgress"""
                return result.joinToString(prefix = "Position{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = StatsAdapter(Position::class)
            }
        }

        /**
         * A question with its task at tag 1, its goal at tag 2 and its answers at repeated tag 3.
         */
        class Question : Message<Question, Nothing> {
            override fun newBuilder(): Nothing = throw AssertionError()

            @JvmField
            val answers: List<String>

            @JvmField
            val goal: String

            @JvmField
            val task: String

            constructor(
                task: String = "",
                goal: String = "",
                answers: List<String> = listOf(),
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.task = task
                this.goal = goal
                // Answers keep their order, which is the order their tag-3 records appeared in.
                this.answers = immutableCopyOf("answers", answers)
            }

            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Question) return false
                if (unknownFields != other.unknownFields) return false
                if (task != other.task) return false
                if (goal != other.goal) return false
                if (answers != other.answers) return false
                return true
            }

            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + task.hashCode()
                    result = result * 37 + goal.hashCode()
                    result = result * 37 + answers.hashCode()
                    super.hashCode = result
                }
                return result
            }

            /**
             * Each answer is sanitized separately and the list is wrapped in brackets; an empty
             * list is left out.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """task=${sanitize(task)}"""
                result += """goal=${sanitize(goal)}"""
                if (answers.isNotEmpty()) {
                    result += """answers=${answers.joinToString(prefix = "[", postfix = "]", transform = ::sanitize)}"""
                }
                return result.joinToString(prefix = "Question{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = TextListAdapter(Question::class)
            }
        }

        /**
         * EventAdapter is defined at the end of the file.
         */
        companion object {
            @JvmField
            val ADAPTER = EventAdapter(GameState::class)
        }
    }

    /**
     * Payload at tag 1001 with no fields of its own; it carries only unknown-field bytes.
     */
    class Hello : Message<Hello, Nothing> {
        override fun newBuilder(): Nothing = throw AssertionError()

        constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Hello) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }
        /**
         * Unlike the other messages, the hash is not cached here. It stays consistent with equals
         * because both use only unknownFields.
         */
        override fun hashCode()= unknownFields.hashCode()

        /**
         * Constant text; unknown fields never appear in it.
         */
        override fun toString() = "Hello{}"

        companion object {
            @JvmField
            val ADAPTER = EmptyAdapter(Hello::class)
        }
    }

    /**
     * FrameAdapter is the entry point for encoding and decoding whole frames.
     */
    companion object {
        @JvmField
        val ADAPTER = FrameAdapter(GameServer::class)
    }
}


/**
 * Adapter for PlayerResult, using an explicit beginMessage and nextTag loop instead of forEachTag.
 * The field each local variable holds is given at the points where it is read or written.
 */
class PlayerResultAdapter(type: KClass<*>) : ProtoAdapter<PlayerResult>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: PlayerResult): PlayerResult = value

    override fun decode(reader: ProtoReader): PlayerResult {
        val quests = ArrayList<Quest>()
        // The token from beginMessage must be handed to endMessageAndGetUnknownFields after the
        // loop. Between those two calls, every tag has to be consumed, either by a decode call or
        // by readUnknownField.
        val token = reader.beginMessage()
        var userId = ""
        var points = 0L
        var correctAnswers = 0L
        var wrongAnswers = 0L
        var reward = 0.0f
        var lstars = 0.0f
        var bonus = 0.0f
        var currentXp: XP? = null
        var nextXp: XP? = null
        var position = 0L
        while (true) {
            val nextTag = reader.nextTag()
            // Tag -1 marks the end of the message.
            if (nextTag == -1) {
                break
            }
            // Tags map to constructor positions: 6 fills rewardUsdc, 7 energyNow, 8 energySpent, 9
            // xpFullHistory and 10 xpFull. Tag 11 has no branch, so it goes to the unknown fields
            // and is written back unchanged on encode.
            when (nextTag) {
                1 -> userId = ProtoAdapter.STRING.decode(reader)
                2 -> points = ProtoAdapter.INT64.decode(reader)
                3 -> position = ProtoAdapter.INT64.decode(reader)
                4 -> reward = ProtoAdapter.FLOAT.decode(reader)
                5 -> lstars = ProtoAdapter.FLOAT.decode(reader)
                6 -> bonus = ProtoAdapter.FLOAT.decode(reader)
                7 -> correctAnswers = ProtoAdapter.INT64.decode(reader)
                8 -> wrongAnswers = ProtoAdapter.INT64.decode(reader)
                9 -> currentXp = XP.ADAPTER.decode(reader)
                10 -> nextXp = XP.ADAPTER.decode(reader)
                // Each tag-12 record appends one quest, in wire order.
                12 -> quests.add(Quest.ADAPTER.decode(reader))
                else -> reader.readUnknownField(nextTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // Arguments are positional and follow the constructor's parameter order. Example: a float
        // 7 under tag 6 is held in bonus and lands in rewardUsdc as 7.0.
        return PlayerResult(
            userId,
            points,
            position,
            reward,
            lstars,
            bonus,
            correctAnswers,
            wrongAnswers,
            currentXp,
            nextXp,
            quests,
            unknownFields
        )
    }

    /**
     * Writes tags 1 to 8 in order, skipping zeros and an empty user id, then the quests at tag 12,
     * then the XP records at tags 9 and 10, then the unknown bytes. Protobuf parsers accept fields
     * in any order, so decode still reads this layout correctly.
     */
    override fun encode(writer: ProtoWriter, value: PlayerResult) {
        val userId = value.userId
        if (userId != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, userId)
        }
        val points = value.points
        if (points != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, points)
        }
        val position = value.position
        if (position != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 3, position)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 4, reward)
        }
        val lstars = value.lstars
        if (!lstars.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 5, lstars)
        }
        // bonus holds rewardUsdc, which is written as tag 6.
        val bonus = value.rewardUsdc
        if (!bonus.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 6, bonus)
        }
        // correctAnswers holds energyNow for tag 7, and wrongAnswers below holds energySpent for
        // tag 8.
        val correctAnswers = value.energyNow
        if (correctAnswers != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 7, correctAnswers)
        }
        val wrongAnswers = value.energySpent
        if (wrongAnswers != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 8, wrongAnswers)
        }
        // Here the quests come before the XP records, and the reverse encode reproduces this same
        // layout.
        Quest.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.quests)
        XP.ADAPTER.encodeWithTag(writer, 9, value.xpFullHistory)
        XP.ADAPTER.encodeWithTag(writer, 10, value.xpFull)
        writer.writeBytes(value.unknownFields)
    }

    // The reverse writer gets the fields from the last tag to the first.
    override fun encode(writer: ReverseProtoWriter, value: PlayerResult) {
        // Writing the unknown bytes first, then tag 10, 9 and 12, then 8 down to 1, gives final
        // bytes in the forward encode's order: tags 1 to 8, 12, 9, 10, then the unknown fields.
        writer.writeBytes(value.unknownFields)
        XP.ADAPTER.encodeWithTag(writer, 10, value.xpFull)
        XP.ADAPTER.encodeWithTag(writer, 9, value.xpFullHistory)
        Quest.ADAPTER.asRepeated().encodeWithTag(writer, 12, value.quests)
        val wrongAnswers = value.energySpent
        if (wrongAnswers != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 8, wrongAnswers)
        }
        val correctAnswers = value.energyNow
        if (correctAnswers != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 7, correctAnswers)
        }
        val bonus = value.rewardUsdc
        if (!bonus.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 6, bonus)
        }
        val lstars = value.lstars
        if (!lstars.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 5, lstars)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 4, reward)
        }
        val position = value.position
        if (position != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 3, position)
        }
        val points = value.points
        if (points != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, points)
        }
        val userId = value.userId
        if (userId != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, userId)
        }
    }

    /**
     * Applies the same skip conditions as both encode methods, so the total matches the written
     * bytes. Example: a PlayerResult with only points 3 and no unknown fields is 2 bytes, one tag
     * byte plus a one-byte varint.
     */
    override fun encodedSize(value: PlayerResult): Int {
        var result = value.unknownFields.size
        val userId = value.userId
        if (userId != "") {
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, userId)
        }
        val points = value.points
        if (points != 0L) {
            result += ProtoAdapter.INT64.encodedSizeWithTag(2, points)
        }
        val position = value.position
        if (position != 0L) {
            result += ProtoAdapter.INT64.encodedSizeWithTag(3, position)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            result += ProtoAdapter.FLOAT.encodedSizeWithTag(4, reward)
        }
        val lstars = value.lstars
        if (!lstars.equals(0.0f)) {
            result += ProtoAdapter.FLOAT.encodedSizeWithTag(5, lstars)
        }
        val bonus = value.rewardUsdc
        if (!bonus.equals(0.0f)) {
            result += ProtoAdapter.FLOAT.encodedSizeWithTag(6, bonus)
        }
        val correctAnswers = value.energyNow
        if (correctAnswers != 0L) {
            result += ProtoAdapter.INT64.encodedSizeWithTag(7, correctAnswers)
        }
        val wrongAnswers = value.energySpent
        if (wrongAnswers != 0L) {
            result += ProtoAdapter.INT64.encodedSizeWithTag(8, wrongAnswers)
        }
        // A null XP record adds 0.
        result += XP.ADAPTER.encodedSizeWithTag(9, value.xpFullHistory)
        result += XP.ADAPTER.encodedSizeWithTag(10, value.xpFull)
        return result + Quest.ADAPTER.asRepeated().encodedSizeWithTag(12, value.quests)
    }
}

/**
 * Adapter for Quest, with name, reward, usdc and walletBalance at tags 1 to 4.
 */
class ComponentAdapter(type: KClass<*>) : ProtoAdapter<Quest>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: Quest): Quest = value

    override fun decode(reader: ProtoReader): Quest {
        val token = reader.beginMessage()
        var name = ""
        var balance: WalletBalance? = null
        var reward = 0.0f
        var usdc = 0.0f
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> name = ProtoAdapter.STRING.decode(reader)
                2 -> reward = ProtoAdapter.FLOAT.decode(reader)
                3 -> usdc = ProtoAdapter.FLOAT.decode(reader)
                4 -> balance = WalletBalance.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // The positional call matches the constructor order: name, reward, usdc, walletBalance.
        return Quest(name, reward, usdc, balance, unknownFields)
    }

    /**
     * Zero floats and an empty name are skipped. walletBalance is written whenever it is non-null,
     * even when both of its amounts are 0, so it survives a round trip as a zero-length record.
     */
    override fun encode(writer: ProtoWriter, value: Quest) {
        val name = value.name
        if (name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, name)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, reward)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, usdc)
        }
        val balance = value.walletBalance
        if (balance != null) {
            WalletBalance.ADAPTER.encodeWithTag(writer, 4, balance)
        }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Writing tag 4 down to tag 1 after the unknown bytes reproduces the forward layout.
     */
    override fun encode(writer: ReverseProtoWriter, value: Quest) {
        writer.writeBytes(value.unknownFields)
        val balance = value.walletBalance
        if (balance != null) {
            WalletBalance.ADAPTER.encodeWithTag(writer, 4, balance)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 3, usdc)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, reward)
        }
        val name = value.name
        if (name != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, name)
        }
    }

    /**
     * Same skip rules as encode, with the walletBalance term added last.
     */
    override fun encodedSize(value: Quest): Int {
        var result = value.unknownFields.size
        val name = value.name
        if (name != "") {
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, name)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            result += ProtoAdapter.FLOAT.encodedSizeWithTag(2, reward)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            result += ProtoAdapter.FLOAT.encodedSizeWithTag(3, usdc)
        }
        val balance = value.walletBalance
        return if (balance != null) result + WalletBalance.ADAPTER.encodedSizeWithTag(4, balance) else result
    }
}

/**
 * Adapter for WalletBalance. The local amount holds lstar at tag 1, and usdc is at tag 2; both are
 * skipped when zero.
 */
class WalletBalanceAdapter(type: KClass<*>) : ProtoAdapter<WalletBalance>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: WalletBalance): WalletBalance = value

    override fun decode(reader: ProtoReader): WalletBalance {
        val token = reader.beginMessage()
        var amount = 0.0f
        var usdc = 0.0f
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> amount = ProtoAdapter.FLOAT.decode(reader)
                2 -> usdc = ProtoAdapter.FLOAT.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // Positional call: amount becomes lstar and usdc stays usdc.
        return WalletBalance(amount, usdc, unknownFields)
    }

    /**
     * The order is tag 1, then tag 2, then the unknown bytes, matching what the reverse encode
     * produces.
     */
    override fun encode(writer: ProtoWriter, value: WalletBalance) {
        val amount = value.lstar
        if (!amount.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 1, amount)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, usdc)
        }
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: WalletBalance) {
        writer.writeBytes(value.unknownFields)
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 2, usdc)
        }
        val amount = value.lstar
        if (!amount.equals(0.0f)) {
            ProtoAdapter.FLOAT.encodeWithTag(writer, 1, amount)
        }
    }

    /**
     * Same zero checks as encode, so the two agree byte for byte.
     */
    override fun encodedSize(value: WalletBalance): Int {
        var result = value.unknownFields.size
        val amount = value.lstar
        if (!amount.equals(0.0f)) {
            result += ProtoAdapter.FLOAT.encodedSizeWithTag(1, amount)
        }
        val usdc = value.usdc
        return if (!usdc.equals(0.0f)) result + ProtoAdapter.FLOAT.encodedSizeWithTag(2, usdc) else result
    }
}

/**
 * Adapter for XP. Its locals are named differently from the fields they hold: current holds next
 * at tag 2, min holds start at tag 3 and max holds current at tag 4.
 */
class BoundsAdapter(type: KClass<*>) : ProtoAdapter<XP>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: XP): XP = value

    override fun decode(reader: ProtoReader): XP {
        val token = reader.beginMessage()
        var level = 0
        var current = 0
        var min = 0
        var max = 0
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> level = ProtoAdapter.INT32.decode(reader)
                2 -> current = ProtoAdapter.INT32.decode(reader)
                3 -> min = ProtoAdapter.INT32.decode(reader)
                4 -> max = ProtoAdapter.INT32.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        // The positional call maps the locals onto level, next, start and current. Example: tags
        // 1=3, 2=500, 3=200 and 4=350 on the wire give XP(level = 3, next = 500, start = 200,
        // current = 350).
        return XP(level, current, min, max, unknownFields)
    }

    /**
     * Uses the same field-to-tag mapping that decode reads, writing each field only when non-zero;
     * XP() with no unknown fields writes nothing.
     */
    override fun encode(writer: ProtoWriter, value: XP) {
        val level = value.level
        if (level != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, level)
        }
        val current = value.next
        if (current != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, current)
        }
        val min = value.start
        if (min != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, min)
        }
        val max = value.current
        if (max != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, max)
        }
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Writing the unknown bytes first and then tags 4 down to 1 gives the forward encode's byte
     * order.
     */
    override fun encode(writer: ReverseProtoWriter, value: XP) {
        writer.writeBytes(value.unknownFields)
        val max = value.current
        if (max != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 4, max)
        }
        val min = value.start
        if (min != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 3, min)
        }
        val current = value.next
        if (current != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 2, current)
        }
        val level = value.level
        if (level != 0) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, level)
        }
    }

    /**
     * Same non-zero checks and mapping as encode, so the size matches the written bytes.
     */
    override fun encodedSize(value: XP): Int {
        var result = value.unknownFields.size
        val level = value.level
        if (level != 0) {
            result += ProtoAdapter.INT32.encodedSizeWithTag(1, level)
        }
        val current = value.next
        if (current != 0) {
            result += ProtoAdapter.INT32.encodedSizeWithTag(2, current)
        }
        val min = value.start
        if (min != 0) {
            result += ProtoAdapter.INT32.encodedSizeWithTag(3, min)
        }
        val max = value.current
        return if (max != 0) result + ProtoAdapter.INT32.encodedSizeWithTag(4, max) else result
    }
}

/**
 * Enum adapter for Action. identity is the default constant handed to EnumAdapter, which Action's
 * companion sets to ACTION_UNKNOWN.
 */
class ActionTypeAdapter(type: KClass<Action>, identity: Action?) : EnumAdapter<Action>(type, Syntax.PROTO_3, identity) {

    // Unknown values map to null.
    override fun fromValue(value: Int): Action? {
        // Example: 2 returns ACTION_UPDATE_QUESTION, and 7 returns null. Wire's EnumAdapter then
        // throws EnumConstantNotFoundException, which ActionAdapter.decode catches.
        return when (value) {
            0 -> Action.ACTION_UNKNOWN
            1 -> Action.ACTION_UPDATE_POSITION
            2 -> Action.ACTION_UPDATE_QUESTION
            3 -> Action.ACTION_START_GAME
            4 -> Action.ACTION_ABILITY_USED
            else -> null
        }
    }
}

/**
 * Adapter for Answer, with isRight at tag 1, points at tag 2 and rightAnswer at tag 3.
 */
class ResultAdapter(type: KClass<*>) : ProtoAdapter<Answer>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: Answer): Answer = value

    override fun decode(reader: ProtoReader): Answer {
        val token = reader.beginMessage()
        var isRight = false
        var points: Long? = null
        var rightAnswer: String? = null
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> isRight = ProtoAdapter.BOOL.decode(reader)
                2 -> points = ProtoAdapter.INT64.decode(reader)
                3 -> rightAnswer = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return Answer(isRight, points, rightAnswer, unknownFields)
    }

    /**
     * isRight is written only when true. points and rightAnswer are written whenever non-null,
     * because encodeWithTag skips only null. Example: Answer(isRight = false, points = 0) writes
     * just tag 2 with value 0.
     */
    override fun encode(writer: ProtoWriter, value: Answer) {
        val isRight = value.isRight
        if (isRight) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, isRight)
        }
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.points)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rightAnswer)
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Writing tag 3 down to tag 1 after the unknown bytes gives the forward encode's layout.
     */
    override fun encode(writer: ReverseProtoWriter, value: Answer) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.rightAnswer)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.points)
        val isRight = value.isRight
        if (isRight) {
            ProtoAdapter.BOOL.encodeWithTag(writer, 1, isRight)
        }
    }

    /**
     * Mirrors the encode conditions, and a null points or rightAnswer adds 0.
     */
    override fun encodedSize(value: Answer): Int {
        var result = value.unknownFields.size
        val isRight = value.isRight
        if (isRight) {
            result += ProtoAdapter.BOOL.encodedSizeWithTag(1, isRight)
        }
        result += ProtoAdapter.INT64.encodedSizeWithTag(2, value.points)
        return ProtoAdapter.STRING.encodedSizeWithTag(3, value.rightAnswer) + result
    }
}

/**
 * Adapter for GameState, with id at tag 1, timestamp at tag 2 and the Grammar at tag 1001.
 */
class EventAdapter(type: KClass<*>) : ProtoAdapter<GameState>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: GameState): GameState = value

    override fun decode(reader: ProtoReader): GameState {
        val token = reader.beginMessage()
        var id = ""
        var grammar: Grammar? = null
        var timestamp = 0L
        while (true) {
            val nextTag = reader.nextTag()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                2 -> timestamp = ProtoAdapter.INT64.decode(reader)
                // Tag numbers are scoped to each message, so 1001 here does not clash with the
                // same number used for Hello in the envelope.
                1001 -> grammar = Grammar.ADAPTER.decode(reader)
                else -> reader.readUnknownField(nextTag)
            }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return GameState(id, timestamp, grammar, unknownFields)
    }

    override fun encode(writer: ProtoWriter, value: GameState) {
        val id = value.id
        if (id != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, id)
        }
        val timestamp = value.timestamp
        if (timestamp != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, timestamp)
        }
        // Grammar is written whenever non-null, even when all its fields are defaults, so a
        // non-null grammar stays non-null after a round trip.
        Grammar.ADAPTER.encodeWithTag(writer, 1001, value.grammar)
        writer.writeBytes(value.unknownFields)
    }

    override fun encode(writer: ReverseProtoWriter, value: GameState) {
        writer.writeBytes(value.unknownFields)
        Grammar.ADAPTER.encodeWithTag(writer, 1001, value.grammar)
        val timestamp = value.timestamp
        if (timestamp != 0L) {
            ProtoAdapter.INT64.encodeWithTag(writer, 2, timestamp)
        }
        val id = value.id
        if (id != "") {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, id)
        }
    }

    /**
     * Adds 0 for a null grammar, and the id and timestamp checks match encode.
     */
    override fun encodedSize(value: GameState): Int {
        var result = value.unknownFields.size
        val id = value.id
        if (id != "") {
            result += ProtoAdapter.STRING.encodedSizeWithTag(1, id)
        }
        val timestamp = value.timestamp
        if (timestamp != 0L) {
            result += ProtoAdapter.INT64.encodedSizeWithTag(2, timestamp)
        }
        return Grammar.ADAPTER.encodedSizeWithTag(1001, value.grammar) + result
    }
}


/**
 * Adapter for Hello. Since Hello has no known fields, every tag read is kept as unknown bytes, and
 * encode writes only those bytes.
 */
class EmptyAdapter(type: KClass<*>) :
    ProtoAdapter<Hello>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: Hello): Hello = value

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: Hello) {
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: Hello) {
        writer.writeBytes(value.unknownFields)
    }

    /**
     * Hello() with no unknown fields has size 0.
     */
    override fun encodedSize(value: Hello): Int =
        value.unknownFields.size

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Hello {
        // This local holds the token from beginMessage, which endMessageAndGetUnknownFields needs
        // in order to return the collected bytes.
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                else -> reader.readUnknownField(tag)
            }
        }
        return Hello(unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
    }
}

/**
 * Adapter for Position, with userId, points, progress, combo, comboInt and overallProgress at tags
 * 1 to 6.
 */
class StatsAdapter(type: KClass<*>) :
    ProtoAdapter<Position>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: Position): Position = value

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: Position) {
        // Each field is skipped at its default (empty string, 0L or 0.0F), and the same checks
        // appear in the reverse encode and in encodedSize.
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
        if (value.points != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.points)
        if (value.progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.progress)
        if (!value.combo.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.combo)
        if (value.comboInt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.comboInt)
        if (!value.overallProgress.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.overallProgress)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: Position) {
        writer.writeBytes(value.unknownFields)
        if (!value.overallProgress.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.overallProgress)
        if (value.comboInt != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 5, value.comboInt)
        if (!value.combo.equals(0.0F)) ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.combo)
        if (value.progress != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.progress)
        if (value.points != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.points)
        if (value.userId != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.userId)
    }

    /**
     * Example: Position(points = 1) with no unknown fields sizes to 2 bytes, one tag byte and a
     * one-byte varint.
     */
    override fun encodedSize(value: Position): Int {
        var size = value.unknownFields.size
        if (value.userId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.userId)
        if (value.points != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.points)
        if (value.progress != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.progress)
        if (!value.combo.equals(0.0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.combo)
        if (value.comboInt != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.comboInt)
        if (!value.overallProgress.equals(0.0F)) size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.overallProgress)
        return size
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Position {
        var userId = ""
        var points = 0L
        var progress = 0L
        var combo = 0.0F
        var comboInt = 0L
        var overallProgress = 0.0F
        // As in EmptyAdapter, this local is the beginMessage token, passed to
        // endMessageAndGetUnknownFields in the constructor call below.
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // The decode call already returns this type, so the cast only restates it.
                1 -> userId = ProtoAdapter.STRING.decode(reader) as String
                2 -> points = ProtoAdapter.INT64.decode(reader) as Long
                3 -> progress = ProtoAdapter.INT64.decode(reader) as Long
                4 -> combo = ProtoAdapter.FLOAT.decode(reader) as Float
                5 -> comboInt = ProtoAdapter.INT64.decode(reader) as Long
                6 -> overallProgress = ProtoAdapter.FLOAT.decode(reader) as Float
                else -> reader.readUnknownField(tag)
            }
        }
        return Position(
            userId = userId,
            points = points,
            progress = progress,
            combo = combo,
            comboInt = comboInt,
            overallProgress = overallProgress,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
        )
    }
}

/**
 * Adapter for Grammar, with action at tag 1, question at 2, repeated positions at 3 and answer at
 * 4.
 */
class ActionAdapter(type: KClass<*>) :
    ProtoAdapter<Grammar>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: Grammar): Grammar = value

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: Grammar) {
        // ACTION_UNKNOWN is skipped like a zero value. question is written when non-null, and
        // answer relies on encodeWithTag skipping null.
        if (value.action != Action.ACTION_UNKNOWN) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
        if (value.question != null) Question.ADAPTER.encodeWithTag(writer, 2, value.question)
        Position.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.positions)
        Answer.ADAPTER.encodeWithTag(writer, 4, value.answer)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: Grammar) {
        writer.writeBytes(value.unknownFields)
        Answer.ADAPTER.encodeWithTag(writer, 4, value.answer)
        Position.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.positions)
        if (value.question != null) Question.ADAPTER.encodeWithTag(writer, 2, value.question)
        if (value.action != Action.ACTION_UNKNOWN) Action.ADAPTER.encodeWithTag(writer, 1, value.action)
    }

    override fun encodedSize(value: Grammar): Int {
        var size = value.unknownFields.size
        // Same rules as encode: the default action and a null question add nothing, and an empty
        // positions list adds 0.
        if (value.action != Action.ACTION_UNKNOWN) size += Action.ADAPTER.encodedSizeWithTag(1, value.action)
        if (value.question != null) size += Question.ADAPTER.encodedSizeWithTag(2, value.question)
        size += Position.ADAPTER.asRepeated().encodedSizeWithTag(3, value.positions)
        size += Answer.ADAPTER.encodedSizeWithTag(4, value.answer)
        return size
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Grammar {
        var action: Action = Action.ACTION_UNKNOWN
        var question: Question? = null
        val positions: MutableList<Position> = mutableListOf()
        var answer: Answer? = null
        // beginMessage token; every tag must be consumed before it is handed back.
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                // Example: an action value of 9 maps to null in ActionTypeAdapter, so action stays
                // ACTION_UNKNOWN and 9 is stored as an unknown varint field that is written back
                // on encode.
                1 -> try {
                    action = Action.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                    // An unrecognised enum value is kept as an unknown field
                    reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                2 -> question = Question.ADAPTER.decode(reader)
                // Each tag-3 record appends one position, in wire order.
                3 -> positions.add(Position.ADAPTER.decode(reader))
                4 -> answer = Answer.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
            }
        }
        return Grammar(
            action = action,
            question = question,
            positions = positions,
            answer = answer,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
        )
    }
}

/**
 * Adapter for Question, with task at tag 1, goal at tag 2 and repeated answers at tag 3.
 */
class TextListAdapter(type: KClass<*>) :
    ProtoAdapter<Question>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
    override fun redact(value: Question): Question = value

    @Throws(IOException::class)
    override fun encode(writer: ProtoWriter, value: Question) {
        if (value.task != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task)
        if (value.goal != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.goal)
        // Each answer is a separate tag-3 record, and empty strings in the list are still written.
        // Example: answers ["", "b"] produce two records and decode back to the same two-element
        // list.
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.answers)
        writer.writeBytes(value.unknownFields)
    }

    @Throws(IOException::class)
    override fun encode(writer: ReverseProtoWriter, value: Question) {
        writer.writeBytes(value.unknownFields)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.answers)
        if (value.goal != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.goal)
        if (value.task != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.task)
    }

    override fun encodedSize(value: Question): Int {
        var size = value.unknownFields.size
        if (value.task != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.task)
        if (value.goal != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.goal)
        // The repeated term sums one record per answer, including empty ones, and an empty list
        // adds 0.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.answers)
        return size
    }

    @Throws(IOException::class)
    override fun decode(reader: ProtoReader): Question {
        var task = ""
        var goal = ""
        val answers: MutableList<String> = mutableListOf()
        val unknownFields = reader.beginMessage()
        while (true) {
            when (val tag = reader.nextTag()) {
                -1 -> break
                1 -> task = ProtoAdapter.STRING.decode(reader) as String
                2 -> goal = ProtoAdapter.STRING.decode(reader) as String
                // Appends each tag-3 string, keeping duplicates and wire order.
                3 -> answers.add(ProtoAdapter.STRING.decode(reader) as String)
                else -> reader.readUnknownField(tag)
            }
        }
        return Question(
            task = task,
            goal = goal,
            answers = answers,
            unknownFields = reader.endMessageAndGetUnknownFields(unknownFields),
        )
    }
}
