package app.messages

import a50.g0_2
import a50.h0_2
import a50.j0_2
import kotlin.reflect.KClass

/**
 * Holds an optional requestId and timestamp plus at most one of eight payload members, with the
 * limit enforced in init.
 */
class LobbyServer(
    val requestId: String? = null,

    val timestamp: Long? = null,

    val hello: Hello? = null,

    val error: Error? = null,

    val authorized: Authorized? = null,

    val pong: Pong? = null,

    val disconnect: Disconnect? = null,

    val joined: Joined? = null,

    val playerJoined: PlayerJoined? = null,

    val matched: Matched? = null,
    unknownFields: ac0.i = ac0.i.f
) : a50.i(ADAPTER, unknownFields) {
    init {
        // A frame that carries two of these eight members fails here with
        // IllegalArgumentException. LobbyServerAdapter.b builds through this constructor, so such
        // input fails to decode instead of yielding a partial message. requestId and timestamp are
        // outside the check and may accompany any member.
        require(b50.b_2.a(hello, error, authorized, pong, disconnect, joined, playerJoined, matched) <= 1) {
            "At most one of hello, error, authorized, pong, disconnect, joined, player_joined, matched may be non-null"
        }
    }

    /**
     * a() takes part in equality, so two messages whose declared fields match but whose a() values
     * differ are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LobbyServer) return false
        if (a() != other.a()) return false
        if (requestId != other.requestId) return false
        if (timestamp != other.timestamp) return false
        if (hello != other.hello) return false
        if (error != other.error) return false
        if (authorized != other.authorized) return false
        if (pong != other.pong) return false
        if (disconnect != other.disconnect) return false
        if (joined != other.joined) return false
        if (playerJoined != other.playerJoined) return false
        if (matched != other.matched) return false
        return true
    }

    override fun hashCode(): Int {
        // d caches the hash, with 0 meaning not yet computed. A message whose hash really comes
        // out as 0 is recomputed on each call, with the same result. Int arithmetic wraps on
        // overflow, which does not matter for hashing.
        var result = d
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + (requestId?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (hello?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (authorized?.hashCode() ?: 0)
            result = result * 37 + (pong?.hashCode() ?: 0)
            result = result * 37 + (disconnect?.hashCode() ?: 0)
            result = result * 37 + (joined?.hashCode() ?: 0)
            result = result * 37 + (playerJoined?.hashCode() ?: 0)
            result = result * 37 + (matched?.hashCode() ?: 0)
            d = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // The label is "id", not requestId, so logged text does not match the property name.
        requestId?.let { result.add("id=" + b50.b_2.c(it)) }
        timestamp?.let { result.add("timestamp=$it") }
        hello?.let { result.add("hello=$it") }
        error?.let { result.add("error=$it") }
        authorized?.let { result.add("authorized=$it") }
        pong?.let { result.add("pong=$it") }
        disconnect?.let { result.add("disconnect=$it") }
        joined?.let { result.add("joined=$it") }
        playerJoined?.let { result.add("player_joined=$it") }
        matched?.let { result.add("matched=$it") }
        return result.joinToString(prefix = "LobbyServer{", separator = ", ", postfix = "}")
    }

    /**
     * Carries no declared fields, so two instances are equal exactly when their a() values are
     * equal.
     */
    class Hello(unknownFields: ac0.i = ac0.i.f) : a50.i(ADAPTER, unknownFields) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Hello) return false
            if (a() != other.a()) return false
            return true
        }

        /**
         * No cache here, since Hello has no declared fields and the hash is just that of a().
         */
        override fun hashCode(): Int = a().hashCode()

        override fun toString(): String = "Hello{}"

        class HelloAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
            override fun b(reader: g0_2): Any {
                // reader.d() is called before the first tag, and its result goes to reader.e only
                // after g() returns -1. Hello declares no tags, so every tag it meets goes to
                // reader.j.
                val unknownFields = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        else -> reader.j(tag)
                    }
                }
                return Hello(reader.e(unknownFields))
            }

            override fun c(writer: h0_2, value: Any) {
                value as Hello
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Any) {
                value as Hello
                writer.d(value.a())
            }

            override fun h(value: Any): Int = (value as Hello).a().g()
        }

        companion object {
            @JvmField
            val ADAPTER: HelloAdapter = HelloAdapter(Hello::class)
        }
    }

    class Error(
        val code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN,
        unknownFields: ac0.i = ac0.i.f
    ) : a50.i(ADAPTER, unknownFields) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Error) return false
            if (a() != other.a()) return false
            if (code != other.code) return false
            return true
        }

        override fun hashCode(): Int {
            var result = d
            if (result == 0) {
                result = a().hashCode()
                // Enum hashCode is identity-based on the JVM, so this value can differ between
                // processes and should not be stored or compared across runs.
                result = result * 37 + code.hashCode()
                d = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            result.add("code=$code")
            return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
        }

        class ErrorAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
            override fun b(reader: g0_2): Any {
                var code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN
                val unknownFields = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        // When ErrorCode.ADAPTER.b throws a50.l_2.a_2, code keeps its default
                        // ERROR_CODE_UNKNOWN. The exception's c value is passed to reader.a with
                        // this tag and 1, and the loop goes on reading the remaining tags.
                        1 -> try {
                            code = ErrorCode.ADAPTER.b(reader) as ErrorCode
                        } catch (e: a50.l_2.a_2) {
                            reader.a(tag, 1, e.c.toLong())
                        }
                        else -> reader.j(tag)
                    }
                }
                return Error(code, reader.e(unknownFields))
            }

            override fun c(writer: h0_2, value: Any) {
                value as Error
                // Skipping the default leaves tag 1 out when code is ERROR_CODE_UNKNOWN. h applies
                // the same test, so size and written bytes agree.
                if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.f(writer, 1, value.code)
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Any) {
                value as Error
                writer.d(value.a())
                if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.g(writer, 1, value.code)
            }

            override fun h(value: Any): Int {
                value as Error
                var size = value.a().g()
                if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) size += ErrorCode.ADAPTER.i(1, value.code)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ErrorAdapter = ErrorAdapter(Error::class)
        }

        enum class ErrorCode(
            override val value: Int
        ) : a50.k0_2 {
            /**
             * Value 0 is the default for Error.code. The adapter never writes it, so an Error with
             * this code encodes with no tag 1 and decodes back to this constant.
             */
            ERROR_CODE_UNKNOWN(0),

            ERROR_CODE_OLD_CLIENT_VERSION(1),

            ERROR_CODE_BAD_REQUEST(2),

            ERROR_CODE_NOT_AUTHORIZED(3),

            ERROR_CODE_CANT_AUTHORIZE(4),

            ERROR_CODE_CANT_JOIN(5),

            ERROR_CODE_CANT_LEAVE(6),

            ERROR_CODE_TIMEOUT(7),

            ERROR_CODE_PVP_OFFLINE(8),

            ERROR_CODE_CANT_HOLD(9);

            class ErrorCodeAdapter(type: KClass<*>, identity: ErrorCode) : a50.c_2(type, identity) {
                /**
                 * Only 0 through 9 map to a constant, and any other number, such as 10, yields
                 * null. A new constant needs a branch here as well as an entry above, with a value
                 * not already used.
                 */
                override fun j(value: Int): a50.k0_2? = when (value) {
                    0 -> ErrorCode.ERROR_CODE_UNKNOWN
                    1 -> ErrorCode.ERROR_CODE_OLD_CLIENT_VERSION
                    2 -> ErrorCode.ERROR_CODE_BAD_REQUEST
                    3 -> ErrorCode.ERROR_CODE_NOT_AUTHORIZED
                    4 -> ErrorCode.ERROR_CODE_CANT_AUTHORIZE
                    5 -> ErrorCode.ERROR_CODE_CANT_JOIN
                    6 -> ErrorCode.ERROR_CODE_CANT_LEAVE
                    7 -> ErrorCode.ERROR_CODE_TIMEOUT
                    8 -> ErrorCode.ERROR_CODE_PVP_OFFLINE
                    9 -> ErrorCode.ERROR_CODE_CANT_HOLD
                    else -> null
                }
            }

            companion object {
                @JvmField
                val ADAPTER: ErrorCodeAdapter = ErrorCodeAdapter(ErrorCode::class, ERROR_CODE_UNKNOWN)
            }
        }
    }

    /**
     * Like Hello, carries no declared fields, so equality and hash depend only on a().
     */
    class Authorized(unknownFields: ac0.i = ac0.i.f) : a50.i(ADAPTER, unknownFields) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Authorized) return false
            if (a() != other.a()) return false
            return true
        }

        override fun hashCode(): Int = a().hashCode()

        override fun toString(): String = "Authorized{}"

        class AuthorizedAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
            override fun b(reader: g0_2): Any {
                val unknownFields = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        else -> reader.j(tag)
                    }
                }
                return Authorized(reader.e(unknownFields))
            }

            override fun c(writer: h0_2, value: Any) {
                value as Authorized
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Any) {
                value as Authorized
                writer.d(value.a())
            }

            override fun h(value: Any): Int = (value as Authorized).a().g()
        }

        companion object {
            @JvmField
            val ADAPTER: AuthorizedAdapter = AuthorizedAdapter(Authorized::class)
        }
    }

    class Joined(
        players: List<Player> = emptyList(),

        val time: Long = 0,

        val my_id: String = "",
        unknownFields: ac0.i = ac0.i.f
    ) : a50.i(ADAPTER, unknownFields) {
        /**
         * The constructor argument players is replaced by whatever b50.b_2.b returns for it.
         * equals, hashCode, toString and the adapter all read this property, never the argument.
         */
        val players: List<Player> = b50.b_2.b("players", players)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Joined) return false
            if (a() != other.a()) return false
            if (players != other.players) return false
            if (time != other.time) return false
            if (my_id != other.my_id) return false
            return true
        }

        override fun hashCode(): Int {
            var result = d
            if (result == 0) {
                result = a().hashCode()
                result = result * 37 + players.hashCode()
                result = result * 37 + time.hashCode()
                result = result * 37 + my_id.hashCode()
                d = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            // An empty players list is left out of the text, while time and my_id are always
            // shown, even at their defaults.
            players.takeIf { it.isNotEmpty() }?.let { result.add("players=$it") }
            result.add("time=$time")
            result.add("my_id=" + b50.b_2.c(my_id))
            return result.joinToString(prefix = "Joined{", separator = ", ", postfix = "}")
        }

        /**
         * Joined and PlayerJoined share shape and tags (players 1, time 2, my_id 3) but have
         * separate adapters, so a change to one does not reach the other.
         */
        class JoinedAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
            override fun b(reader: g0_2): Any {
                val players = ArrayList<Player>()
                var time: Long = 0
                var my_id: String = ""
                val unknownFields = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        // Each tag-1 occurrence appends one Player, so the list keeps wire order
                        // and repeated elements. c passes the whole list under tag 1 with no empty
                        // check.
                        1 -> players.add(Player.ADAPTER.b(reader) as Player)
                        2 -> time = (a50.l_2.i_3.b(reader) as Number).toLong()
                        3 -> my_id = a50.l_2.o.b(reader) as String
                        else -> reader.j(tag)
                    }
                }
                return Joined(players, time, my_id, reader.e(unknownFields))
            }

            override fun c(writer: h0_2, value: Any) {
                value as Joined
                Player.ADAPTER.a().f(writer, 1, value.players)
                // time and my_id are written only when they differ from 0 and "". A Joined at its
                // defaults therefore encodes to just the list and a(), and decoding the absent
                // tags restores the same defaults.
                if (value.time != 0L) a50.l_2.i_3.f(writer, 2, value.time)
                if (value.my_id != "") a50.l_2.o.f(writer, 3, value.my_id)
                writer.a(value.a())
            }

            /**
             * Writes the same fields as c in exactly reverse order, with a() first. Keep the two
             * lists mirrored when adding a field. Keep the default checks in h identical to those
             * in c so the computed size matches what is written.
             */
            override fun d(writer: j0_2, value: Any) {
                value as Joined
                writer.d(value.a())
                if (value.my_id != "") a50.l_2.o.g(writer, 3, value.my_id)
                if (value.time != 0L) a50.l_2.i_3.g(writer, 2, value.time)
                Player.ADAPTER.a().g(writer, 1, value.players)
            }

            override fun h(value: Any): Int {
                value as Joined
                var size = value.a().g()
                size += Player.ADAPTER.a().i(1, value.players)
                if (value.time != 0L) size += a50.l_2.i_3.i(2, value.time)
                if (value.my_id != "") size += a50.l_2.o.i(3, value.my_id)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: JoinedAdapter = JoinedAdapter(Joined::class)
        }
    }

    class PlayerJoined(
        players: List<Player> = emptyList(),

        val time: Long = 0,

        val my_id: String = "",
        unknownFields: ac0.i = ac0.i.f
    ) : a50.i(ADAPTER, unknownFields) {
        val players: List<Player> = b50.b_2.b("players", players)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PlayerJoined) return false
            if (a() != other.a()) return false
            if (players != other.players) return false
            if (time != other.time) return false
            if (my_id != other.my_id) return false
            return true
        }

        override fun hashCode(): Int {
            var result = d
            if (result == 0) {
                result = a().hashCode()
                result = result * 37 + players.hashCode()
                result = result * 37 + time.hashCode()
                result = result * 37 + my_id.hashCode()
                d = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            players.takeIf { it.isNotEmpty() }?.let { result.add("players=$it") }
            result.add("time=$time")
            result.add("my_id=" + b50.b_2.c(my_id))
            return result.joinToString(prefix = "PlayerJoined{", separator = ", ", postfix = "}")
        }

        class PlayerJoinedAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
            override fun b(reader: g0_2): Any {
                val players = ArrayList<Player>()
                var time: Long = 0
                var my_id: String = ""
                val unknownFields = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        1 -> players.add(Player.ADAPTER.b(reader) as Player)
                        2 -> time = (a50.l_2.i_3.b(reader) as Number).toLong()
                        3 -> my_id = a50.l_2.o.b(reader) as String
                        else -> reader.j(tag)
                    }
                }
                return PlayerJoined(players, time, my_id, reader.e(unknownFields))
            }

            override fun c(writer: h0_2, value: Any) {
                value as PlayerJoined
                Player.ADAPTER.a().f(writer, 1, value.players)
                if (value.time != 0L) a50.l_2.i_3.f(writer, 2, value.time)
                if (value.my_id != "") a50.l_2.o.f(writer, 3, value.my_id)
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Any) {
                value as PlayerJoined
                writer.d(value.a())
                if (value.my_id != "") a50.l_2.o.g(writer, 3, value.my_id)
                if (value.time != 0L) a50.l_2.i_3.g(writer, 2, value.time)
                Player.ADAPTER.a().g(writer, 1, value.players)
            }

            override fun h(value: Any): Int {
                value as PlayerJoined
                var size = value.a().g()
                size += Player.ADAPTER.a().i(1, value.players)
                if (value.time != 0L) size += a50.l_2.i_3.i(2, value.time)
                if (value.my_id != "") size += a50.l_2.o.i(3, value.my_id)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: PlayerJoinedAdapter = PlayerJoinedAdapter(PlayerJoined::class)
        }
    }

    /**
     * url is nullable and left out of the text when null. game_id and time use "" and 0 as their
     * absent state and are never written at those values.
     */
    class Matched(
        val url: Url? = null,

        val game_id: String = "",

        val time: Long = 0,
        unknownFields: ac0.i = ac0.i.f
    ) : a50.i(ADAPTER, unknownFields) {
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Matched) return false
            if (a() != other.a()) return false
            if (url != other.url) return false
            if (game_id != other.game_id) return false
            if (time != other.time) return false
            return true
        }

        override fun hashCode(): Int {
            var result = d
            if (result == 0) {
                result = a().hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + game_id.hashCode()
                result = result * 37 + time.hashCode()
                d = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            url?.let { result.add("url=$it") }
            result.add("game_id=" + b50.b_2.c(game_id))
            result.add("time=$time")
            return result.joinToString(prefix = "Matched{", separator = ", ", postfix = "}")
        }

        class MatchedAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
            override fun b(reader: g0_2): Any {
                var url: Url? = null
                var game_id: String = ""
                var time: Long = 0
                val unknownFields = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        // A repeated tag 1 replaces the earlier url rather than merging. The same
                        // last-one-wins rule applies to every singular field decoded in this file.
                        1 -> url = Url.ADAPTER.b(reader) as Url?
                        2 -> game_id = a50.l_2.o.b(reader) as String
                        // In Matched, time is tag 3 and game_id tag 2, whereas time is tag 2 in
                        // Joined and PlayerJoined. Check the tags when copying code between these
                        // classes.
                        3 -> time = (a50.l_2.i_3.b(reader) as Number).toLong()
                        else -> reader.j(tag)
                    }
                }
                return Matched(url, game_id, time, reader.e(unknownFields))
            }

            override fun c(writer: h0_2, value: Any) {
                value as Matched
                value.url?.let { Url.ADAPTER.f(writer, 1, it) }
                if (value.game_id != "") a50.l_2.o.f(writer, 2, value.game_id)
                if (value.time != 0L) a50.l_2.i_3.f(writer, 3, value.time)
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Any) {
                value as Matched
                writer.d(value.a())
                if (value.time != 0L) a50.l_2.i_3.g(writer, 3, value.time)
                if (value.game_id != "") a50.l_2.o.g(writer, 2, value.game_id)
                value.url?.let { Url.ADAPTER.g(writer, 1, it) }
            }

            override fun h(value: Any): Int {
                value as Matched
                var size = value.a().g()
                value.url?.let { size += Url.ADAPTER.i(1, it) }
                if (value.game_id != "") size += a50.l_2.o.i(2, value.game_id)
                if (value.time != 0L) size += a50.l_2.i_3.i(3, value.time)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: MatchedAdapter = MatchedAdapter(Matched::class)
        }

        /**
         * host and port default to "" and 0 and are omitted when encoded at those values. path and
         * url are nullable and use null as absent.
         */
        class Url(
            val host: String = "",

            val port: Int = 0,

            val path: String? = null,

            val url: String? = null,
            unknownFields: ac0.i = ac0.i.f
        ) : a50.i(ADAPTER, unknownFields) {
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Url) return false
                if (a() != other.a()) return false
                if (host != other.host) return false
                if (port != other.port) return false
                if (path != other.path) return false
                if (url != other.url) return false
                return true
            }

            override fun hashCode(): Int {
                var result = d
                if (result == 0) {
                    result = a().hashCode()
                    result = result * 37 + host.hashCode()
                    // Int.hashCode is the value itself, so port is added directly. For example, 37
                    // * 5 + 8080 = 8265.
                    result = result * 37 + port
                    result = result * 37 + (path?.hashCode() ?: 0)
                    result = result * 37 + (url?.hashCode() ?: 0)
                    d = result
                }
                return result
            }

            override fun toString(): String {
                val result = ArrayList<String>()
                result.add("host=" + b50.b_2.c(host))
                result.add("port=$port")
                path?.let { result.add("path=" + b50.b_2.c(it)) }
                url?.let { result.add("url=" + b50.b_2.c(it)) }
                return result.joinToString(prefix = "Url{", separator = ", ", postfix = "}")
            }

            class UrlAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
                override fun b(reader: g0_2): Any {
                    var host: String = ""
                    var path: String? = null
                    var port: Int = 0
                    var url: String? = null
                    val unknownFields = reader.d()
                    while (true) {
                        when (val tag = reader.g()) {
                            -1 -> break
                            1 -> host = a50.l_2.o.b(reader) as String
                            // port is read through a50.l_2.g and narrowed with toInt, not through
                            // the a50.l_2.i_3 adapter used for the Long fields. Its calls in c, d
                            // and h use the same a50.l_2.g adapter.
                            2 -> port = (a50.l_2.g.b(reader) as Number).toInt()
                            3 -> path = a50.l_2.o.b(reader) as String?
                            4 -> url = a50.l_2.o.b(reader) as String?
                            else -> reader.j(tag)
                        }
                    }
                    return Url(host, port, path, url, reader.e(unknownFields))
                }

                override fun c(writer: h0_2, value: Any) {
                    value as Url
                    // host and port are skipped at their defaults "" and 0, but path and url go to
                    // f with no check. Since they are nullable, null rather than an empty string
                    // is their absent state, and an empty string stays distinct from it.
                    if (value.host != "") a50.l_2.o.f(writer, 1, value.host)
                    if (value.port != 0) a50.l_2.g.f(writer, 2, value.port)
                    a50.l_2.o.f(writer, 3, value.path)
                    a50.l_2.o.f(writer, 4, value.url)
                    writer.a(value.a())
                }

                override fun d(writer: j0_2, value: Any) {
                    value as Url
                    writer.d(value.a())
                    a50.l_2.o.g(writer, 4, value.url)
                    a50.l_2.o.g(writer, 3, value.path)
                    if (value.port != 0) a50.l_2.g.g(writer, 2, value.port)
                    if (value.host != "") a50.l_2.o.g(writer, 1, value.host)
                }

                override fun h(value: Any): Int {
                    value as Url
                    var size = value.a().g()
                    if (value.host != "") size += a50.l_2.o.i(1, value.host)
                    if (value.port != 0) size += a50.l_2.g.i(2, value.port)
                    size += a50.l_2.o.i(3, value.path)
                    size += a50.l_2.o.i(4, value.url)
                    return size
                }
            }

            companion object {
                @JvmField
                val ADAPTER: UrlAdapter = UrlAdapter(Url::class)
            }
        }
    }

    companion object {
        @JvmField
        val ADAPTER: LobbyServerAdapter = LobbyServerAdapter(LobbyServer::class)
    }

    class LobbyServerAdapter(type: KClass<*>) : a50.l_2(3, type, 2, null) {
        /**
         * Tags 1 and 2 carry requestId and timestamp, and 1001 to 1008 carry the exclusive
         * members. A new member needs a fresh tag and a branch in b, c, d and h. It also needs a
         * place in equals, hashCode, toString and the require list in init.
         */
        override fun b(reader: g0_2): Any {
            var requestId: String? = null
            var timestamp: Long? = null
            var hello: Hello? = null
            var error: Error? = null
            var authorized: Authorized? = null
            var pong: Pong? = null
            var disconnect: Disconnect? = null
            var joined: Joined? = null
            var playerJoined: PlayerJoined? = null
            var matched: Matched? = null
            val unknownFields = reader.d()
            while (true) {
                when (val tag = reader.g()) {
                    -1 -> break
                    1 -> requestId = a50.l_2.o.b(reader) as String?
                    2 -> timestamp = a50.l_2.i_3.b(reader) as Long?
                    1001 -> hello = Hello.ADAPTER.b(reader) as Hello?
                    1002 -> error = Error.ADAPTER.b(reader) as Error?
                    1003 -> authorized = Authorized.ADAPTER.b(reader) as Authorized?
                    1004 -> pong = Pong.ADAPTER.b(reader) as Pong?
                    1005 -> disconnect = Disconnect.ADAPTER.b(reader) as Disconnect?
                    1006 -> joined = Joined.ADAPTER.b(reader) as Joined?
                    1007 -> playerJoined = PlayerJoined.ADAPTER.b(reader) as PlayerJoined?
                    1008 -> matched = Matched.ADAPTER.b(reader) as Matched?
                    else -> reader.j(tag)
                }
            }
            return LobbyServer(requestId, timestamp, hello, error, authorized, pong, disconnect, joined, playerJoined, matched, reader.e(unknownFields))
        }

        /**
         * Writes fields in ascending tag order with a() last. d must write the same fields in
         * reverse, and h must size the same ones.
         */
        override fun c(writer: h0_2, value: Any) {
            value as LobbyServer
            a50.l_2.o.f(writer, 1, value.requestId)
            a50.l_2.i_3.f(writer, 2, value.timestamp)
            Hello.ADAPTER.f(writer, 1001, value.hello)
            Error.ADAPTER.f(writer, 1002, value.error)
            Authorized.ADAPTER.f(writer, 1003, value.authorized)
            Pong.ADAPTER.f(writer, 1004, value.pong)
            Disconnect.ADAPTER.f(writer, 1005, value.disconnect)
            Joined.ADAPTER.f(writer, 1006, value.joined)
            PlayerJoined.ADAPTER.f(writer, 1007, value.playerJoined)
            Matched.ADAPTER.f(writer, 1008, value.matched)
            writer.a(value.a())
        }

        override fun d(writer: j0_2, value: Any) {
            value as LobbyServer
            writer.d(value.a())
            Matched.ADAPTER.g(writer, 1008, value.matched)
            PlayerJoined.ADAPTER.g(writer, 1007, value.playerJoined)
            Joined.ADAPTER.g(writer, 1006, value.joined)
            Disconnect.ADAPTER.g(writer, 1005, value.disconnect)
            Pong.ADAPTER.g(writer, 1004, value.pong)
            Authorized.ADAPTER.g(writer, 1003, value.authorized)
            Error.ADAPTER.g(writer, 1002, value.error)
            Hello.ADAPTER.g(writer, 1001, value.hello)
            a50.l_2.i_3.g(writer, 2, value.timestamp)
            a50.l_2.o.g(writer, 1, value.requestId)
        }

        override fun h(value: Any): Int {
            value as LobbyServer
            var size = value.a().g()
            size += a50.l_2.o.i(1, value.requestId)
            size += a50.l_2.i_3.i(2, value.timestamp)
            size += Hello.ADAPTER.i(1001, value.hello)
            size += Error.ADAPTER.i(1002, value.error)
            size += Authorized.ADAPTER.i(1003, value.authorized)
            size += Pong.ADAPTER.i(1004, value.pong)
            size += Disconnect.ADAPTER.i(1005, value.disconnect)
            size += Joined.ADAPTER.i(1006, value.joined)
            size += PlayerJoined.ADAPTER.i(1007, value.playerJoined)
            size += Matched.ADAPTER.i(1008, value.matched)
            return size
        }
    }
}
