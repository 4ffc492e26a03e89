package app.messages

import a50.c_2
import a50.g0_2
import a50.h0_2
import a50.j0_2
import a50.l_2
import app.messages.GameServer.GameResult.PlayerResult
import app.messages.GameServer.GameResult.PlayerResult.Quest
import app.messages.GameServer.GameResult.PlayerResult.WalletBalance
import app.messages.GameServer.GameResult.PlayerResult.XP
import app.messages.GameServer.GameState
import app.messages.GameServer.GameState.Action
import app.messages.GameServer.GameState.Answer
import app.messages.GameServer.GameState.Grammar
import app.typeutil.d_2

class PlayerResultAdapter(type: d_2<*>) : l_2<PlayerResult>(3, type, 2, null) {

    override fun b(reader: g0_2): PlayerResult {
        // Quests is the only repeated field. Each tag 12 adds one entry, while every other tag
        // overwrites its variable, so a scalar tag that appears twice keeps its last value.
        val quests = ArrayList<Quest>()
        val token = reader.d()
        // Each variable starts at the value that c and d skip, so a field left out on write reads
        // back as the same value.
        var userId = ""
        var points = 0L
        var correctAnswers = 0L
        var wrongAnswers = 0L
        var reward = 0.0f
        var lstars = 0.0f
        var bonus = 0.0f
        // Both XP fields stay null when their tags are absent; no default object is built for
        // them.
        var currentXp: XP? = null
        var nextXp: XP? = null
        var position = 0L
        while (true) {
            val nextTag = reader.g()
            // Tag -1 marks the end of the message.
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> userId = l_2.o.b(reader)
                2 -> points = l_2.i_3.b(reader)
                3 -> position = l_2.i_3.b(reader)
                4 -> reward = l_2.l.b(reader)
                5 -> lstars = l_2.l.b(reader)
                6 -> bonus = l_2.l.b(reader)
                7 -> correctAnswers = l_2.i_3.b(reader)
                8 -> wrongAnswers = l_2.i_3.b(reader)
                9 -> currentXp = XP.ADAPTER.b(reader)
                10 -> nextXp = XP.ADAPTER.b(reader)
                12 -> quests.add(Quest.ADAPTER.b(reader))
                else -> reader.j(nextTag)
            }
        }
        val unknownFields = reader.e(token)
        // Arguments are positional and follow the constructor, not the tag numbers: position (tag
        // 3) comes third, and reward, lstars and bonus (tags 4 to 6) come before the answer counts
        // (tags 7 and 8).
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

    override fun c(writer: h0_2, value: PlayerResult) {
        val userId = value.userId
        if (userId != "") {
            l_2.o.f(writer, 1, userId)
        }
        val points = value.points
        if (points != 0L) {
            l_2.i_3.f(writer, 2, points)
        }
        val position = value.position
        if (position != 0L) {
            l_2.i_3.f(writer, 3, position)
        }
        val reward = value.reward
        // Float.equals compares bit patterns, so 0.0f is skipped but -0.0f and NaN are both
        // written.
        if (!reward.equals(0.0f)) {
            l_2.l.f(writer, 4, reward)
        }
        val lstars = value.lstars
        if (!lstars.equals(0.0f)) {
            l_2.l.f(writer, 5, lstars)
        }
        val bonus = value.bonus
        if (!bonus.equals(0.0f)) {
            l_2.l.f(writer, 6, bonus)
        }
        val correctAnswers = value.correctAnswers
        if (correctAnswers != 0L) {
            l_2.i_3.f(writer, 7, correctAnswers)
        }
        val wrongAnswers = value.wrongAnswers
        if (wrongAnswers != 0L) {
            l_2.i_3.f(writer, 8, wrongAnswers)
        }
        // Quests go out before tags 9 and 10. The reader switches on each tag as it arrives, so it
        // does not depend on field order in the stream.
        Quest.ADAPTER.a().f(writer, 12, value.quests)
        XP.ADAPTER.f(writer, 9, value.currentXp)
        XP.ADAPTER.f(writer, 10, value.nextXp)
        writer.a(value.a())
    }

    // The reverse writer gets the fields from the last tag to the first.
    override fun d(writer: j0_2, value: PlayerResult) {
        // These calls run in the exact reverse of the order in c, with quests still between tags 9
        // and 8. Keep the two in step when adding a field.
        writer.d(value.a())
        XP.ADAPTER.g(writer, 10, value.nextXp)
        XP.ADAPTER.g(writer, 9, value.currentXp)
        Quest.ADAPTER.a().g(writer, 12, value.quests)
        val wrongAnswers = value.wrongAnswers
        if (wrongAnswers != 0L) {
            l_2.i_3.g(writer, 8, wrongAnswers)
        }
        val correctAnswers = value.correctAnswers
        if (correctAnswers != 0L) {
            l_2.i_3.g(writer, 7, correctAnswers)
        }
        val bonus = value.bonus
        if (!bonus.equals(0.0f)) {
            l_2.l.g(writer, 6, bonus)
        }
        val lstars = value.lstars
        if (!lstars.equals(0.0f)) {
            l_2.l.g(writer, 5, lstars)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            l_2.l.g(writer, 4, reward)
        }
        val position = value.position
        if (position != 0L) {
            l_2.i_3.g(writer, 3, position)
        }
        val points = value.points
        if (points != 0L) {
            l_2.i_3.g(writer, 2, points)
        }
        val userId = value.userId
        if (userId != "") {
            l_2.o.g(writer, 1, userId)
        }
    }

    /**
     * Each skip test here matches the one in c and d, so the size counts only fields that are
     * actually written. A new field must be added to all three with the same test.
     */
    override fun h(value: PlayerResult): Int {
        var result = value.a().g()
        val userId = value.userId
        if (userId != "") {
            result += l_2.o.i(1, userId)
        }
        val points = value.points
        if (points != 0L) {
            result += l_2.i_3.i(2, points)
        }
        val position = value.position
        if (position != 0L) {
            result += l_2.i_3.i(3, position)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            result += l_2.l.i(4, reward)
        }
        val lstars = value.lstars
        if (!lstars.equals(0.0f)) {
            result += l_2.l.i(5, lstars)
        }
        val bonus = value.bonus
        if (!bonus.equals(0.0f)) {
            result += l_2.l.i(6, bonus)
        }
        val correctAnswers = value.correctAnswers
        if (correctAnswers != 0L) {
            result += l_2.i_3.i(7, correctAnswers)
        }
        val wrongAnswers = value.wrongAnswers
        if (wrongAnswers != 0L) {
            result += l_2.i_3.i(8, wrongAnswers)
        }
        result += XP.ADAPTER.i(9, value.currentXp)
        result += XP.ADAPTER.i(10, value.nextXp)
        return result + Quest.ADAPTER.a().i(12, value.quests)
    }
}

class ComponentAdapter(type: d_2<*>) : l_2<Quest>(3, type, 2, null) {

    override fun b(reader: g0_2): Quest {
        val token = reader.d()
        var name = ""
        var balance: WalletBalance? = null
        var reward = 0.0f
        var usdc = 0.0f
        while (true) {
            val nextTag = reader.g()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> name = l_2.o.b(reader)
                2 -> reward = l_2.l.b(reader)
                3 -> usdc = l_2.l.b(reader)
                4 -> balance = WalletBalance.ADAPTER.b(reader)
                else -> reader.j(nextTag)
            }
        }
        val unknownFields = reader.e(token)
        // Positional order is name, reward, usdc, balance, so balance (tag 4) comes last even
        // though it is declared second above.
        return Quest(name, reward, usdc, balance, unknownFields)
    }

    override fun c(writer: h0_2, value: Quest) {
        val name = value.name
        if (name != "") {
            l_2.o.f(writer, 1, name)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            l_2.l.f(writer, 2, reward)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            l_2.l.f(writer, 3, usdc)
        }
        val balance = value.balance
        // A null balance writes nothing, and the reader then leaves balance null.
        if (balance != null) {
            WalletBalance.ADAPTER.f(writer, 4, balance)
        }
        writer.a(value.a())
    }

    override fun d(writer: j0_2, value: Quest) {
        writer.d(value.a())
        val balance = value.balance
        if (balance != null) {
            WalletBalance.ADAPTER.g(writer, 4, balance)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            l_2.l.g(writer, 3, usdc)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            l_2.l.g(writer, 2, reward)
        }
        val name = value.name
        if (name != "") {
            l_2.o.g(writer, 1, name)
        }
    }

    override fun h(value: Quest): Int {
        var result = value.a().g()
        val name = value.name
        if (name != "") {
            result += l_2.o.i(1, name)
        }
        val reward = value.reward
        if (!reward.equals(0.0f)) {
            result += l_2.l.i(2, reward)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            result += l_2.l.i(3, usdc)
        }
        val balance = value.balance
        return if (balance != null) result + WalletBalance.ADAPTER.i(4, balance) else result
    }
}

class WalletBalanceAdapter(type: d_2<*>) : l_2<WalletBalance>(3, type, 2, null) {

    override fun b(reader: g0_2): WalletBalance {
        val token = reader.d()
        var amount = 0.0f
        var usdc = 0.0f
        while (true) {
            val nextTag = reader.g()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> amount = l_2.l.b(reader)
                2 -> usdc = l_2.l.b(reader)
                else -> reader.j(nextTag)
            }
        }
        val unknownFields = reader.e(token)
        return WalletBalance(amount, usdc, unknownFields)
    }

    override fun c(writer: h0_2, value: WalletBalance) {
        val amount = value.amount
        if (!amount.equals(0.0f)) {
            l_2.l.f(writer, 1, amount)
        }
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            l_2.l.f(writer, 2, usdc)
        }
        writer.a(value.a())
    }

    override fun d(writer: j0_2, value: WalletBalance) {
        writer.d(value.a())
        val usdc = value.usdc
        if (!usdc.equals(0.0f)) {
            l_2.l.g(writer, 2, usdc)
        }
        val amount = value.amount
        if (!amount.equals(0.0f)) {
            l_2.l.g(writer, 1, amount)
        }
    }

    override fun h(value: WalletBalance): Int {
        var result = value.a().g()
        val amount = value.amount
        if (!amount.equals(0.0f)) {
            result += l_2.l.i(1, amount)
        }
        val usdc = value.usdc
        return if (!usdc.equals(0.0f)) result + l_2.l.i(2, usdc) else result
    }
}

class BoundsAdapter(type: d_2<*>) : l_2<XP>(3, type, 2, null) {

    override fun b(reader: g0_2): XP {
        val token = reader.d()
        // These four are Int, unlike the Long counters in PlayerResult. Zero is the skipped
        // default for each of them.
        var level = 0
        var current = 0
        var min = 0
        var max = 0
        while (true) {
            val nextTag = reader.g()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> level = l_2.g.b(reader)
                2 -> current = l_2.g.b(reader)
                3 -> min = l_2.g.b(reader)
                4 -> max = l_2.g.b(reader)
                else -> reader.j(nextTag)
            }
        }
        val unknownFields = reader.e(token)
        return XP(level, current, min, max, unknownFields)
    }

    override fun c(writer: h0_2, value: XP) {
        val level = value.level
        if (level != 0) {
            l_2.g.f(writer, 1, level)
        }
        val current = value.current
        if (current != 0) {
            l_2.g.f(writer, 2, current)
        }
        val min = value.min
        if (min != 0) {
            l_2.g.f(writer, 3, min)
        }
        val max = value.max
        if (max != 0) {
            l_2.g.f(writer, 4, max)
        }
        writer.a(value.a())
    }

    override fun d(writer: j0_2, value: XP) {
        writer.d(value.a())
        val max = value.max
        if (max != 0) {
            l_2.g.g(writer, 4, max)
        }
        val min = value.min
        if (min != 0) {
            l_2.g.g(writer, 3, min)
        }
        val current = value.current
        if (current != 0) {
            l_2.g.g(writer, 2, current)
        }
        val level = value.level
        if (level != 0) {
            l_2.g.g(writer, 1, level)
        }
    }

    override fun h(value: XP): Int {
        var result = value.a().g()
        val level = value.level
        if (level != 0) {
            result += l_2.g.i(1, level)
        }
        val current = value.current
        if (current != 0) {
            result += l_2.g.i(2, current)
        }
        val min = value.min
        if (min != 0) {
            result += l_2.g.i(3, min)
        }
        val max = value.max
        return if (max != 0) result + l_2.g.i(4, max) else result
    }
}

class ActionTypeAdapter(type: d_2<Action>, identity: Action?) : c_2<Action>(type, identity) {

    // Unknown values map to null.
    override fun j(value: Int): Action? {
        // 0 maps to ACTION_UNKNOWN rather than to null, so only values outside 0 to 4 give null. A
        // new Action constant needs a branch here.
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

class ResultAdapter(type: d_2<*>) : l_2<Answer>(3, type, 2, null) {

    override fun b(reader: g0_2): Answer {
        val token = reader.d()
        var isRight = false
        // points and rightAnswer default to null rather than 0 or "", so an absent field can be
        // told apart from a zero or empty one.
        var points: Long? = null
        var rightAnswer: String? = null
        while (true) {
            val nextTag = reader.g()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> isRight = l_2.f.b(reader)
                2 -> points = l_2.i_3.b(reader)
                3 -> rightAnswer = l_2.o.b(reader)
                else -> reader.j(nextTag)
            }
        }
        val unknownFields = reader.e(token)
        return Answer(isRight, points, rightAnswer, unknownFields)
    }

    override fun c(writer: h0_2, value: Answer) {
        val isRight = value.isRight
        // isRight is written only when true, so false and absent both read back as false.
        if (isRight) {
            l_2.f.f(writer, 1, isRight)
        }
        // Unlike the scalar fields in the other adapters, points and rightAnswer get no default
        // check. The nullable value goes straight to the call, and h does the same, so the sizes
        // agree.
        l_2.i_3.f(writer, 2, value.points)
        l_2.o.f(writer, 3, value.rightAnswer)
        writer.a(value.a())
    }

    override fun d(writer: j0_2, value: Answer) {
        writer.d(value.a())
        l_2.o.g(writer, 3, value.rightAnswer)
        l_2.i_3.g(writer, 2, value.points)
        val isRight = value.isRight
        if (isRight) {
            l_2.f.g(writer, 1, isRight)
        }
    }

    override fun h(value: Answer): Int {
        var result = value.a().g()
        val isRight = value.isRight
        if (isRight) {
            result += l_2.f.i(1, isRight)
        }
        result += l_2.i_3.i(2, value.points)
        return l_2.o.i(3, value.rightAnswer) + result
    }
}

class EventAdapter(type: d_2<*>) : l_2<GameState>(3, type, 2, null) {

    override fun b(reader: g0_2): GameState {
        val token = reader.d()
        var id = ""
        // Grammar uses tag 1001, far from tags 1 and 2, and stays null when its tag is absent.
        var grammar: Grammar? = null
        var timestamp = 0L
        while (true) {
            val nextTag = reader.g()
            if (nextTag == -1) {
                break
            }
            when (nextTag) {
                1 -> id = l_2.o.b(reader)
                2 -> timestamp = l_2.i_3.b(reader)
                1001 -> grammar = Grammar.ADAPTER.b(reader)
                else -> reader.j(nextTag)
            }
        }
        val unknownFields = reader.e(token)
        return GameState(id, timestamp, grammar, unknownFields)
    }

    override fun c(writer: h0_2, value: GameState) {
        val id = value.id
        if (id != "") {
            l_2.o.f(writer, 1, id)
        }
        val timestamp = value.timestamp
        if (timestamp != 0L) {
            l_2.i_3.f(writer, 2, timestamp)
        }
        // grammar is passed whether or not it is null; h makes the matching call with tag 1001.
        Grammar.ADAPTER.f(writer, 1001, value.grammar)
        writer.a(value.a())
    }

    override fun d(writer: j0_2, value: GameState) {
        writer.d(value.a())
        Grammar.ADAPTER.g(writer, 1001, value.grammar)
        val timestamp = value.timestamp
        if (timestamp != 0L) {
            l_2.i_3.g(writer, 2, timestamp)
        }
        val id = value.id
        if (id != "") {
            l_2.o.g(writer, 1, id)
        }
    }

    override fun h(value: GameState): Int {
        var result = value.a().g()
        val id = value.id
        if (id != "") {
            result += l_2.o.i(1, id)
        }
        val timestamp = value.timestamp
        if (timestamp != 0L) {
            result += l_2.i_3.i(2, timestamp)
        }
        // Tag 1001 here must match the tag used in b, c and d, or the size will not match what is
        // written.
        return Grammar.ADAPTER.i(1001, value.grammar) + result
    }
}
