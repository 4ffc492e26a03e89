package com.example.englishapp.model.data.training

import com.example.englishapp.feature.quest.data.model.response.CompletedQuestResponseModel
import com.example.englishapp.model.data.grammar.CupResponse
import ow.WelcomeStatus
import s70.k0_2
import v40.b0_2
import v40.f0_2
import v40.j0_2
import v40.u_2
import v40.x_2
import x40.b_2
import java.lang.reflect.Constructor

class BrilaZoWordSetResponseJsonAdapter(
    moshi: f0_2
) : u_2<BrilaZoWordSetResponse>() {
    /**
     * A name's position in this list is its case number in b(): energy_now is 0 and
     * quests_completed is 15. Inserting or reordering a name shifts every later case, so the when
     * branches must change with it.
     */
    val options: x_2.a_2 = x_2.a_2.a("energy_now", "energy_spent",
        "skill_tokens", "level_up", "tokens", "xp", "ready_for_scholarship",
        "welcome_status", "tokens_usdc", "wallet_balance", "xp_full", "xp_full_history",
        "new_energy_at", "full_energy_at", "cups", "quests_completed")

    /**
     * Shared by energy_now, energy_spent and xp.
     */
    val intAdapter: u_2<Int> = moshi.c(Int::class.javaPrimitiveType, k0_2.c,
        "energy_now")

    /**
     * Shared by skill_tokens and tokens. tokens_usdc uses a separate boxed-type adapter because it
     * is nullable.
     */
    val floatAdapter: u_2<Float> = moshi.c(Float::class.javaPrimitiveType, k0_2.c,
        "skill_tokens")

    val levelUpAdapter: u_2<LevelUp?> = moshi.c(LevelUp::class.java, k0_2.c,
        "level_up")

    val booleanAdapter: u_2<Boolean?> = moshi.c(Boolean::class.javaObjectType,
        k0_2.c, "readyForScholarship")

    val welcomeStatusAdapter: u_2<List<WelcomeStatus>?> =
        moshi.c(j0_2.d(List::class.java, WelcomeStatus::class.java), k0_2.c,
            "welcomeStatus")

    val nullableFloatAdapter: u_2<Float?> = moshi.c(Float::class.javaObjectType,
        k0_2.c, "tokensUsdc")

    val walletBalanceAdapter: u_2<WalletBalanceResponse?> =
        moshi.c(WalletBalanceResponse::class.java, k0_2.c, "walletBalance")

    /**
     * Shared by xp_full and xp_full_history.
     */
    val xpFullAdapter: u_2<XpFullResponse?> = moshi.c(XpFullResponse::class.java,
        k0_2.c, "xpFull")

    /**
     * Shared by new_energy_at and full_energy_at.
     */
    val longAdapter: u_2<Long?> = moshi.c(Long::class.javaObjectType,
        k0_2.c, "newEnergyAt")

    val cupsAdapter: u_2<CupResponse?> = moshi.c(CupResponse::class.java,
        k0_2.c, "cups")

    val questsCompletedAdapter: u_2<List<CompletedQuestResponseModel>?> =
        moshi.c(j0_2.d(List::class.java, CompletedQuestResponseModel::class.java),
        k0_2.c, "questsCompleted")

    @Volatile
    var constructorRef: Constructor<BrilaZoWordSetResponse>? = null

    override fun b(reader: x_2): BrilaZoWordSetResponse {
        // Required fields start as null, so one still null after the loop means its key never
        // appeared.
        var energyNow: Int? = null
        var energySpent: Int? = null
        var skillTokens: Float? = null
        var tokens: Float? = null
        var xp: Int? = null
        var readyForScholarship: Boolean? = null
        var welcomeStatus: List<WelcomeStatus>? = null
        var tokensUsdc: Float? = null
        var walletBalance: WalletBalanceResponse? = null
        var xpFull: XpFullResponse? = null
        var xpFullHistory: XpFullResponse? = null
        var newEnergyAt: Long? = null
        var fullEnergyAt: Long? = null
        var cups: CupResponse? = null
        var questsCompleted: List<CompletedQuestResponseModel>? = null
        var levelUp: LevelUp? = null

        // A cleared bit marks a defaulted parameter that was present in the JSON
        var localMask = -1

        reader.b()
        while (reader.h()) {
            when (reader.O(this.options)) {
                -1 -> {
                    reader.R()
                    reader.V()
                }
                // A JSON null for a required field fails at once, naming the key.
                0 -> energyNow = this.intAdapter.b(reader)
                    ?: throw b_2.n("energy_now",
                        "energy_now", reader)
                1 -> energySpent = this.intAdapter.b(reader)
                    ?: throw b_2.n("energy_spent",
                        "energy_spent", reader)
                2 -> skillTokens = this.floatAdapter.b(reader)
                    ?: throw b_2.n("skill_tokens",
                        "skill_tokens", reader)
                // level_up may be null or absent without error.
                3 -> levelUp = this.levelUpAdapter.b(reader)
                4 -> tokens = this.floatAdapter.b(reader)
                    ?: throw b_2.n("tokens",
                        "tokens", reader)
                5 -> xp = this.intAdapter.b(reader)
                    ?: throw b_2.n("xp",
                        "xp", reader)
                6 -> readyForScholarship = this.booleanAdapter.b(reader)
                7 -> welcomeStatus = this.welcomeStatusAdapter.b(reader)
                8 -> tokensUsdc = this.nullableFloatAdapter.b(reader)
                9 -> walletBalance = this.walletBalanceAdapter.b(reader)
                10 -> xpFull = this.xpFullAdapter.b(reader)
                11 -> xpFullHistory = this.xpFullAdapter.b(reader)
                12 -> newEnergyAt = this.longAdapter.b(reader)
                13 -> fullEnergyAt = this.longAdapter.b(reader)
                14 -> cups = this.cupsAdapter.b(reader)
                15 -> {
                    questsCompleted = this.questsCompletedAdapter.b(reader)
                    // Clears bit 15 (0x8000), the 16th constructor parameter. This happens even
                    // when the value is JSON null, so the explicit null is passed rather than the
                    // default.
                    localMask = localMask and 0xffff7fff.toInt()
                }
            }
        }

        reader.e()

        // This is -1 with only bit 15 cleared (-32769): quests_completed was present and no
        // default is needed, so the plain constructor runs. If the key was absent, the mask stays
        // -1 and the defaults path below is taken.
        if (localMask == 0xffff7fff.toInt()) {
            if (energyNow == null) throw b_2.h("energy_now", "energy_now", reader)
            if (energySpent == null) throw b_2.h("energy_spent", "energy_spent", reader)
            if (skillTokens == null) throw b_2.h("skill_tokens", "skill_tokens", reader)
            if (tokens == null) throw b_2.h("tokens", "tokens", reader)
            if (xp == null) throw b_2.h("xp", "xp", reader)

            return BrilaZoWordSetResponse(
                energy_now = energyNow,
                energy_spent = energySpent,
                skill_tokens = skillTokens,
                level_up = levelUp,
                tokens = tokens,
                xp = xp,
                readyForScholarship = readyForScholarship,
                welcomeStatus = welcomeStatus,
                tokensUsdc = tokensUsdc,
                walletBalance = walletBalance,
                xpFull = xpFull,
                xpFullHistory = xpFullHistory,
                newEnergyAt = newEnergyAt,
                fullEnergyAt = fullEnergyAt,
                cups = cups,
                questsCompleted = questsCompleted
            )
        } else {
            // Parameter types must match the declared order exactly: primitives for non-null Int
            // and Float, boxed types for nullable ones, then the Int mask and b_2.c. Any mismatch
            // makes getDeclaredConstructor throw.
            val constructor = this.constructorRef
                ?: BrilaZoWordSetResponse::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, LevelUp::class.java,
                    Float::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType, List::class.java, Float::class.javaObjectType,
                    WalletBalanceResponse::class.java, XpFullResponse::class.java,
                    XpFullResponse::class.java, Long::class.javaObjectType, Long::class.javaObjectType,
                    CupResponse::class.java, List::class.java, Int::class.javaPrimitiveType,
                    b_2.c
                ).also { constructorRef = it }

            // Repeated because this branch never reaches the checks above.
            if (energyNow == null) throw b_2.h("energy_now", "energy_now", reader)
            if (energySpent == null) throw b_2.h("energy_spent", "energy_spent", reader)
            if (skillTokens == null) throw b_2.h("skill_tokens", "skill_tokens", reader)
            if (tokens == null) throw b_2.h("tokens", "tokens", reader)
            if (xp == null) throw b_2.h("xp", "xp", reader)

            // Arguments follow the declared parameter order. localMask marks which parameters take
            // their defaults, and the trailing null fills the marker slot.
            val instance = constructor.newInstance(
                energyNow, energySpent, skillTokens, levelUp, tokens, xp,
                readyForScholarship, welcomeStatus, tokensUsdc, walletBalance, xpFull,
                xpFullHistory, newEnergyAt, fullEnergyAt, cups, questsCompleted,
                localMask, null
            )
            return instance
        }
    }


    override fun f(writer: b0_2, value_: BrilaZoWordSetResponse?) {
        // Only a non-null root object can be written.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.b()
        // Every key is written on each call, nulls included. Reading treats a missing
        // quests_completed and an explicit null the same way, so a round trip cannot tell them
        // apart.
        writer.v("energy_now")
        this.intAdapter.f(writer, value_.energy_now)
        writer.v("energy_spent")
        this.intAdapter.f(writer, value_.energy_spent)
        writer.v("skill_tokens")
        this.floatAdapter.f(writer, value_.skill_tokens)
        writer.v("level_up")
        this.levelUpAdapter.f(writer, value_.level_up)
        writer.v("tokens")
        this.floatAdapter.f(writer, value_.tokens)
        writer.v("xp")
        this.intAdapter.f(writer, value_.xp)
        writer.v("ready_for_scholarship")
        this.booleanAdapter.f(writer, value_.readyForScholarship)
        writer.v("welcome_status")
        this.welcomeStatusAdapter.f(writer, value_.welcomeStatus)
        writer.v("tokens_usdc")
        this.nullableFloatAdapter.f(writer, value_.tokensUsdc)
        writer.v("wallet_balance")
        this.walletBalanceAdapter.f(writer, value_.walletBalance)
        writer.v("xp_full")
        this.xpFullAdapter.f(writer, value_.xpFull)
        writer.v("xp_full_history")
        this.xpFullAdapter.f(writer, value_.xpFullHistory)
        writer.v("new_energy_at")
        this.longAdapter.f(writer, value_.newEnergyAt)
        writer.v("full_energy_at")
        this.longAdapter.f(writer, value_.fullEnergyAt)
        writer.v("cups")
        this.cupsAdapter.f(writer, value_.cups)
        writer.v("quests_completed")
        this.questsCompletedAdapter.f(writer, value_.questsCompleted)
        writer.f()
    }

    override fun toString() = buildString(48) {
        append("GeneratedJsonAdapter(").append("BrilaZoWordSetResponse").append(')')
    }
}
