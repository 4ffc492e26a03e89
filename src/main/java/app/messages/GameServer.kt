package app.messages

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import kotlin.reflect.KClass
import okio.ByteString

/**
 * Nothing here limits a frame to one payload. Every non-null payload is written, and every one
 * read back is kept.
 */
data class GameServer(
	val id: String?,
	val timestamp: Long?,
	@JvmField val hello: Hello? = null,
	@JvmField val error: Error? = null,
	@JvmField val authorized: Authorized? = null,
	@JvmField val pong: Pong? = null,
	@JvmField val disconnect: Disconnect? = null,
	@JvmField val gameState: GameState? = null,
	@JvmField val gameResult: GameResult? = null,
	@JvmField val gameReady: GameReady? = null,
	val unknownFields: ByteString = ByteString.EMPTY
) {
	public companion object {
		@JvmField
		public val ADAPTER: ProtoAdapter<GameServer> = FrameAdapter(GameServer::class)
	}

	public class FrameAdapter(
		kclass: KClass<*>
	) : ProtoAdapter<GameServer>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
		/**
		 * Must equal the byte count encode writes, because an enclosing writer uses it for the
		 * length prefix. Null fields add nothing. Tags above 15 need longer keys: tag 1001 with
		 * wire type 2 gives key 8010, a two-byte varint, while tags 1 and 2 take one byte each.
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

		public override fun encode(writer: ProtoWriter, value: GameServer): Unit {
			// id and timestamp are skipped only when null. An empty id or a zero timestamp is
			// still written, unlike the zero checks in the nested adapters.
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

		public override fun encodeReverse(writer: ReverseProtoWriter, value: GameServer): Unit {
			// ReverseProtoWriter puts each write in front of the earlier ones, so fields go in
			// descending tag order with unknownFields first. The finished bytes match those from
			// encode.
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

			// A tag that appears twice overwrites the earlier value, so the last occurrence wins,
			// and message payloads are replaced rather than merged. Unrecognised tags are
			// collected and written back unchanged on encode.
			val unknownFields = reader.forEachTag { tag ->
				when (tag) {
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

	@Suppress("UNCHECKED_CAST",
			"CAST_NEVER_SUCCEEDS",
	)
	public data class GameReady(
		@JvmField val timestamp: Long = 0L,
		@JvmField val length: Long = 0L,
		val unknownFields: ByteString = ByteString.EMPTY
	) {
		public companion object {
			@JvmField
			public val ADAPTER: ProtoAdapter<GameReady> = RangeAdapter(GameReady::class)
		}

		public class RangeAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<GameReady>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			// Zero values are left out of the encoding.
			public override fun encodedSize(value: GameReady): Int {
				var size = value.unknownFields.size
				// A negative value takes the full ten varint bytes: INT64 of -1 is one tag byte
				// plus ten, 11 in all.
				if (value.timestamp != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.timestamp)
				if (value.length != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.length)
				return size
			}

			public override fun encode(writer: ProtoWriter, value: GameReady): Unit {
				if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
				if (value.length != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.length)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encodeReverse(writer: ReverseProtoWriter, value: GameReady): Unit {
				writer.writeBytes(value.unknownFields)
				if (value.length != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.length)
				if (value.timestamp != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.timestamp)
			}

			public override fun decode(reader: ProtoReader): GameReady {
				// Absent fields decode to 0, the same value encode leaves out.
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
	}

	@Suppress("UNCHECKED_CAST",
			"CAST_NEVER_SUCCEEDS",
	)
	public class Error(
		val code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN,
		val unknownFields: ByteString = ByteString.EMPTY
	) {
		public companion object {
			@JvmField
			public val ADAPTER: ProtoAdapter<Error> = ErrorAdapter(Error::class)
		}

		/**
		 * These numbers are the wire values, so renumbering a constant changes how existing bytes
		 * decode.
		 */
		public enum class ErrorCode(
			public override val value: Int
		) : WireEnum {
			ERROR_CODE_UNKNOWN(0),
			ERROR_CODE_OLD_CLIENT_VERSION(1),
			ERROR_CODE_BAD_REQUEST(2),
			ERROR_CODE_NOT_AUTHORIZED(3),
			ERROR_CODE_CANT_AUTHORIZE(4),
			ERROR_CODE_CANT_INIT(5),
			ERROR_CODE_CANT_JOIN(6),
			ERROR_CODE_CANT_SEND_ANSWER(7);

			public class ErrorCodeAdapter(
				klass: KClass<ErrorCode>,
				defaultValue: ErrorCode
			) : EnumAdapter<Error.ErrorCode>(klass, Syntax.PROTO_3, defaultValue) {
				/**
				 * Returning null tells EnumAdapter the number has no constant, so decode throws
				 * EnumConstantNotFoundException; ErrorAdapter catches it.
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

			public companion object {
				@JvmField
				public val ADAPTER: ProtoAdapter<ErrorCode> = ErrorCodeAdapter(ErrorCode::class, ERROR_CODE_UNKNOWN)
			}
		}

		public class ErrorAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<Error>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			public override fun encodedSize(value: Error): Int {
				var size = value.unknownFields.size
				// ERROR_CODE_UNKNOWN (0) is never written, and decode yields it when tag 1 is
				// absent, so it survives a round trip.
				if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.code)
				return size
			}

			public override fun encode(writer: ProtoWriter, value: Error): Unit {
				if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encodeReverse(writer: ReverseProtoWriter, value: Error): Unit {
				writer.writeBytes(value.unknownFields)
				if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
			}

			public override fun decode(reader: ProtoReader): Error {
				var code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN
				val unknownFields = reader.forEachTag { tag ->
					when (tag) {
						// For an unrecognised number, code keeps its earlier value,
						// ERROR_CODE_UNKNOWN unless an earlier tag 1 set it. The raw number goes
						// back out with unknownFields on encode.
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
	}

	@Suppress("UNCHECKED_CAST",
			"CAST_NEVER_SUCCEEDS",
	)
	public class Authorized(
		val common: Common? = null,
		val unknownFields: ByteString = ByteString.EMPTY
	) {
		public companion object {
			@JvmField
			public val ADAPTER: ProtoAdapter<Authorized> = HelloAdapter(Authorized::class)
		}

		@Suppress("UNCHECKED_CAST",
				"CAST_NEVER_SUCCEEDS",
		)
		public class Common(
			val players: List<Player2>,
			val bet: Long = 0L,
			val challengeId: Long = 0L,
			val grammarName: String = "",
			val unknownFields: ByteString = ByteString.EMPTY
		) {
			public companion object {
				@JvmField
				public val ADAPTER: ProtoAdapter<Common> = PayloadAdapter(Common::class)
			}

			public class PayloadAdapter(
				kclass: KClass<*>
			) : ProtoAdapter<Common>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
				// Zero and empty values are left out of the encoding.
				public override fun encodedSize(value: Common): Int {
					var size = value.unknownFields.size
					// An empty players list adds nothing; each element becomes its own tag 1
					// entry.
					size += Player2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.players)
					if (value.bet != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.bet)
					if (value.challengeId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.challengeId)
					if (value.grammarName != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.grammarName)
					return size
				}

				public override fun encode(writer: ProtoWriter, value: Common): Unit {
					Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
					if (value.bet != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bet)
					if (value.challengeId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.challengeId)
					if (value.grammarName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grammarName)
					writer.writeBytes(value.unknownFields)
				}

				public override fun encodeReverse(writer: ReverseProtoWriter, value: Common): Unit {
					writer.writeBytes(value.unknownFields)
					if (value.grammarName != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.grammarName)
					if (value.challengeId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.challengeId)
					if (value.bet != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.bet)
					// players are written last here so they come first in the finished bytes,
					// matching encode.
					Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
				}

				public override fun decode(reader: ProtoReader): Common {
					var players: MutableList<Player2> = mutableListOf<Player2>()
					var bet: Long = 0L
					var challengeId: Long = 0L
					var grammarName: String = ""
					val unknownFields = reader.forEachTag { tag ->
						when (tag) {
							// Each tag 1 occurrence appends, so players keep their wire order.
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
		}

		public class HelloAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<Authorized>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			/**
			 * A null common adds nothing, leaving only unknownFields.
			 */
			public override fun encodedSize(value: Authorized): Int = Common.ADAPTER.encodedSizeWithTag(1,
					value.common) + value.unknownFields.size

			public override fun encode(writer: ProtoWriter, value: Authorized): Unit {
				Common.ADAPTER.encodeWithTag(writer, 1, value.common)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encodeReverse(writer: ReverseProtoWriter, value: Authorized): Unit {
				writer.writeBytes(value.unknownFields)
				Common.ADAPTER.encodeWithTag(writer, 1, value.common)
			}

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
	}

	@Suppress("UNCHECKED_CAST",
			"CAST_NEVER_SUCCEEDS",
	)
	public class GameResult(
		val playerResult: List<PlayerResult>,
		val unknownFields: ByteString = ByteString.EMPTY
	) {
		public companion object {
			@JvmField
			public val ADAPTER: ProtoAdapter<GameResult> = BatchAdapter(GameResult::class)
		}

		public class BatchAdapter(
			kclass: KClass<*>
		) : ProtoAdapter<GameResult>(FieldEncoding.LENGTH_DELIMITED, kclass, null, Syntax.PROTO_3, null) {
			/**
			 * Each entry is written separately under tag 1. An empty list encodes to no bytes, and
			 * decode then returns an empty list.
			 */
			public override fun encodedSize(value: GameResult): Int = PlayerResult.ADAPTER.asRepeated().encodedSizeWithTag(1,
					value.playerResult) + value.unknownFields.size

			public override fun encode(writer: ProtoWriter, value: GameResult): Unit {
				PlayerResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.playerResult)
				writer.writeBytes(value.unknownFields)
			}

			public override fun encodeReverse(writer: ReverseProtoWriter, value: GameResult): Unit {
				writer.writeBytes(value.unknownFields)
				PlayerResult.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.playerResult)
			}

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
	}
}
