package app.messages

import a50.Message
import a50.WireEnum
import ac0.ByteString
import b50.countNonNull
import b50.immutableCopyOf
import b50.sanitize

/**
 * Top-level server message. The eight payload fields form a one-of group checked in the
 * constructor. id and timestamp sit outside that group and may accompany any payload or none.
 */
class GameServer : Message<GameServer, Nothing> {

    /**
     * All fields are public through JvmField and assigned once in the constructor, so an
     * instance's fields never change after construction.
     */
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
        // Throws IllegalArgumentException when two or more of the eight payloads are non-null.
        // Zero payloads is allowed, so a message may carry only id and timestamp, or nothing at
        // all. The positional parameter order (id, timestamp, hello, error, ...) differs from the
        // field declaration order, so callers are safer using named arguments.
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
     * Equality includes unknownFields. Two messages with the same known fields but different
     * unrecognised bytes therefore compare unequal and will usually hash differently.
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
        // A null field still multiplies the running value by 37 and adds 0, so each field's
        // position affects the result. This must hash exactly the fields equals compares, or equal
        // messages could get different hashes.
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
            // If the computed hash is itself 0, nothing is stored in effect, and every later call
            // recomputes it.
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are printed. Given the one-of rule, the output shows at most id,
     * timestamp and one payload. Labels use snake_case names such as game_state rather than
     * property names, and id passes through sanitize.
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
        // A message with every field null prints as "GameServer{}".
        return result.joinToString(prefix = "GameServer{", separator = ", ", postfix = "}")
    }

    /**
     * Wraps an optional Common. A null common prints as "Authorized{}" and contributes 0 to the
     * hash.
     */
    class Authorized : Message<Authorized, Nothing> {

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
         * All fields are non-null with defaults of an empty list, 0 and "". An unset field is
         * indistinguishable from one set to its default.
         */
        class Common : Message<Common, Nothing> {

            @JvmField
            val bet: Long

            @JvmField
            val grammarName: String

            @JvmField
            val challengeId: Long

            @JvmField
            val players: List<Player2>

            /**
             * Positional order is players, bet, challengeId, grammarName, which differs from the
             * declaration order.
             */
            constructor(
                players: List<Player2> = listOf(),
                bet: Long = 0L,
                challengeId: Long = 0L,
                grammarName: String = "",
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                // The stored list is whatever immutableCopyOf returns, not the caller's reference.
                // The same pattern is used for every repeated field in this file.
                this.players = immutableCopyOf("players", players)
                this.bet = bet
                this.challengeId = challengeId
                this.grammarName = grammarName
            }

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
             * players is left out when empty. bet, challenge_id and grammar_name are always
             * printed, even at their defaults.
             */
            override fun toString(): String {
                val result = mutableListOf<String>()
                if (players.isNotEmpty()) result += """players=$players"""
                result += """bet=$bet"""
                result += """challenge_id=$challengeId"""
                result += """grammar_name=${sanitize(grammarName)}"""
                return result.joinToString(prefix = "Common{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = CommonAdapter(Common::class)
            }
        }

        companion object {
            @JvmField
            val ADAPTER = AuthorizedAdapter(Authorized::class)
        }
    }

    /**
     * Carries a single code that defaults to ERROR_CODE_UNKNOWN and is always printed.
     */
    class Error : Message<Error, Nothing> {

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

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """code=$code"""
            return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
        }

        /**
         * Each constant's value is its wire number. Existing numbers must stay fixed and new codes
         * need new numbers, because peers match by number, not by name or ordinal.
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

            override val value: Int

            constructor(value: Int) {
                this.value = value
            }

            companion object {
                /**
                 * ERROR_CODE_UNKNOWN is passed to the adapter along with the class. It is also the
                 * default for Error.code.
                 */
                @JvmField
                val ADAPTER = ErrorCodeAdapter(ErrorCode::class, ERROR_CODE_UNKNOWN)
            }
        }

        companion object {
            @JvmField
            val ADAPTER = ErrorAdapter(Error::class)
        }
    }

    class GameReady : Message<GameReady, Nothing> {

        @JvmField
        val length: Long

        @JvmField
        val timestamp: Long

        /**
         * Positional order is timestamp, then length, which is the reverse of the field
         * declarations.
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

        /**
         * Worked example: with h as the unknownFields hash, timestamp 5 and length 2 give (h*37 +
         * 5)*37 + 2 = 1369h + 187. This holds because Long.hashCode of a small non-negative value
         * is the value itself. Int overflow wraps silently, and the field order here fixes the
         * result.
         */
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

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """timestamp=$timestamp"""
            result += """length=$length"""
            return result.joinToString(prefix = "GameReady{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER = GameReadyAdapter(GameReady::class)
        }
    }

    /**
     * Holds one entry per player result. The list defaults to empty, and an empty list is left out
     * of toString, so the default prints "GameResult{}".
     */
    class GameResult : Message<GameResult, Nothing> {

        @JvmField
        val playerResult: List<PlayerResult>

        constructor(playerResult: List<PlayerResult> = listOf(), unknownFields: ByteString = ByteString.EMPTY)
                : super(ADAPTER, unknownFields) {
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

        override fun toString(): String {
            val result = mutableListOf<String>()
            if (playerResult.isNotEmpty()) result += """player_result=$playerResult"""
            return result.joinToString(prefix = "GameResult{", separator = ", ", postfix = "}")
        }

        /**
         * Numeric and string fields default to 0 or "". xpFullHistory and xpFull are nullable, and
         * quests defaults to an empty list.
         */
        class PlayerResult : Message<PlayerResult, Nothing> {

            @JvmField
            val points: Long

            @JvmField
            val position: Long

            /**
             * reward, lstars and rewardUsdc are Float, which keeps about seven significant digits.
             * For example, 16777217 is stored as 16777216.
             */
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

            @JvmField
            val xpFullHistory: XP?

            @JvmField
            val xpFull: XP?

            @JvmField
            val userId: String

            @JvmField
            val quests: List<Quest>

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
             * Labels mix snake_case (user_id) and camelCase (rewardUSDC, energyNow). Anything
             * matching on this output must use these exact spellings. Scalars are always printed;
             * xp fields and quests are printed only when present or non-empty.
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
             * name and the two Float amounts are always printed. walletBalance is nullable and
             * printed only when set.
             */
            class Quest : Message<Quest, Nothing> {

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

                override fun toString(): String {
                    val result = mutableListOf<String>()
                    result += """name=${sanitize(name)}"""
                    result += """reward=$reward"""
                    result += """usdc=$usdc"""
                    if (walletBalance != null) result += """wallet_balance=$walletBalance"""
                    return result.joinToString(prefix = "Quests{", separator = ", ", postfix = "}")
                }

                companion object {
                    @JvmField
                    val ADAPTER = QuestAdapter(Quest::class)
                }
            }

            /**
             * Has no nullable fields, so toString always prints both amounts, including 0.0.
             */
            class WalletBalance : Message<WalletBalance, Nothing> {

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
             * All four Int fields default to 0 and are always printed. Int.hashCode is the value
             * itself, so each field adds its raw value after the multiply by 37.
             */
            class XP : Message<XP, Nothing> {

                @JvmField
                val level: Int

                @JvmField
                val next: Int

                @JvmField
                val start: Int

                @JvmField
                val current: Int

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
                    val ADAPTER = XpAdapter(XP::class)
                }
            }

            companion object {
                @JvmField
                val ADAPTER = PlayerResultAdapter(PlayerResult::class)
            }
        }

        companion object {
            @JvmField
            val ADAPTER = GameResultAdapter(GameResult::class)
        }
    }

    /**
     * Here id and timestamp are non-null with defaults "" and 0, unlike the nullable id and
     * timestamp on GameServer. An unset value therefore cannot be told apart from an empty or zero
     * one.
     */
    class GameState : Message<GameState, Nothing> {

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
         * The values are wire numbers and, as with ErrorCode, existing numbers must not change.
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

            companion object {
                /**
                 * ACTION_UNKNOWN is passed to the adapter along with the class. It is also the
                 * default for Grammar.action.
                 */
                @JvmField
                val ADAPTER = ActionAdapter(Action::class, ACTION_UNKNOWN)
            }
        }

        /**
         * points and rightAnswer are nullable, so "not sent" stays distinct from 0 or "". They are
         * printed only when non-null. isRight is non-null, defaults to false and is always
         * printed.
         */
        class Answer : Message<Answer, Nothing> {

            @JvmField
            val isRight: Boolean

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

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """is_right=$isRight"""
                if (points != null) result += """points=$points"""
                if (rightAnswer != null) result += """rightAnswer=${sanitize(rightAnswer)}"""
                return result.joinToString(prefix = "Answer{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = AnswerAdapter(Answer::class)
            }
        }

        /**
         * Carries an action plus an optional question, an optional answer and a list of positions.
         * The positional constructor order is action, question, positions, answer.
         */
        class Grammar : Message<Grammar, Nothing> {

            @JvmField
            val action: Action

            @JvmField
            val answer: Answer?

            @JvmField
            val question: Question?

            @JvmField
            val positions: List<Position>

            /**
             * positions is stored via immutableCopyOf. question and answer may each be null
             * independently of action, since nothing here ties them together.
             */
            constructor(
                action: Action = Action.ACTION_UNKNOWN,
                question: Question? = null,
                positions: List<Position> = listOf(),
                answer: Answer? = null,
                unknownFields: ByteString = ByteString.EMPTY
            ) : super(ADAPTER, unknownFields) {
                this.action = action
                this.question = question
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
                val ADAPTER = GrammarAdapter(Grammar::class)
            }
        }

        /**
         * combo (Float) and comboInt (Long) are separate fields. Both are always printed, along
         * with user_id passed through sanitize.
         */
        class Position : Message<Position, Nothing> {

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
                val ADAPTER = PositionAdapter(Position::class)
            }
        }

        /**
         * task and goal default to "" and are always printed through sanitize. answers defaults to
         * an empty list.
         */
        class Question : Message<Question, Nothing> {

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

            override fun toString(): String {
                val result = mutableListOf<String>()
                result += """task=${sanitize(task)}"""
                result += """goal=${sanitize(goal)}"""
                // Each answer goes through sanitize on its own. Printing the list directly would
                // bypass sanitize for the entries. An empty list is left out entirely.
                if (answers.isNotEmpty()) {
                    result += """answers=${answers.joinToString(prefix = "[", postfix = "]", transform = ::sanitize)}"""
                }
                return result.joinToString(prefix = "Question{", separator = ", ", postfix = "}")
            }

            companion object {
                @JvmField
                val ADAPTER = QuestionAdapter(Question::class)
            }
        }

        companion object {
            @JvmField
            val ADAPTER = GameStateAdapter(GameState::class)
        }
    }

    /**
     * A message with no known fields. Any two instances with equal unknownFields are equal.
     */
    class Hello : Message<Hello, Nothing> {

        constructor(unknownFields: ByteString = ByteString.EMPTY) : super(ADAPTER, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Hello) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }
        /**
         * Unlike the other messages, this hash is not cached in the base class. It is recomputed
         * from unknownFields on every call, which keeps it consistent with equals because
         * unknownFields is the only state.
         */
        override fun hashCode()= unknownFields.hashCode()

        /**
         * unknownFields are not shown, so two unequal Hello instances can print the same text.
         */
        override fun toString() = "Hello{}"

        companion object {
            @JvmField
            val ADAPTER = HelloAdapter(Hello::class)
        }
    }

    /**
     * Every constructor in this file passes its own class's ADAPTER to the base class. That
     * companion is therefore initialised before the first instance of the class is built.
     */
    companion object {
        @JvmField
        val ADAPTER = GameServerAdapter(GameServer::class)
    }
}
