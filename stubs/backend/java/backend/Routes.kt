// Stand-in for the app's backend: the REST routes, one table, each answer computed from the request and State.
package backend

import java.util.Base64

/** The app's body codec for @EncryptedRequest calls and socket frames: UTF-8 XOR "android", as Base64. */
object Xor {
    private val key = "android".toByteArray()

    private fun xor(b: ByteArray) = ByteArray(b.size) { (b[it].toInt() xor key[it % key.size].toInt()).toByte() }

    fun encode(text: String): String = Base64.getEncoder().encodeToString(xor(text.toByteArray()))

    fun decode(text: String): String = String(xor(Base64.getDecoder().decode(text.trim())))
}

class HttpError(val status: Int, val reason: String, message: String) : Exception(message)

/** One request as a handler sees it: path parameters, the decoded JSON body and the caller's session. */
class Call(val request: Request, val params: Map<String, String>, val body: Json, private val state: State) {
    fun str(key: String): String? = (body[key] as? String)?.takeIf { it.isNotBlank() }

    fun need(key: String): String = str(key) ?: throw HttpError(400, "BadRequest", "$key is required")

    fun session(): Session = state.session(this.request) ?: throw HttpError(401, "Unauthorized", "Sign in first")

    /** The chosen profile; once its visa has ended, calls on it are refused with 403 VisaExpired (its own data still served: [visa] false). */
    fun profile(visa: Boolean = true): Profile = (session().profile ?: throw HttpError(401, "Unauthorized", "Choose a profile first")).also {
        if (visa && state.now() >= it.createdAt + state.content.configInt("visa_days") * 86400L) throw HttpError(403, "VisaExpired", "VisaExpired")
    }
}

class Routes(private val state: State) {
    private class Route(val method: String, val pattern: String, val xor: Boolean, val handler: (Call) -> Any?) {
        val parts = pattern.trim('/').split('/')

        fun match(method: String, path: String): Map<String, String>? {
            val segments = path.trim('/').split('/')
            if (method != this.method || segments.size != parts.size) return null
            val params = HashMap<String, String>()
            for ((p, s) in parts.zip(segments)) {
                if (p.startsWith("{")) params[p.trim('{', '}')] = decode(s) else if (p != s) return null
            }
            return params
        }
    }

    private val content = state.content
    private val grammar = GrammarRoutes(state)
    private val referral = ReferralRoutes(state)
    private val purchase = PurchaseRoutes(state)
    private val scholarship = ScholarshipRoutes(state)
    private val transfer = TransferRoutes(state, purchase)
    private val swap = SwapRoutes(state, purchase, transfer)
    private val claim = ClaimRoutes(state)

    // method, path, whether the app sends it @EncryptedRequest, handler (its result is the JSON answer; Unit = empty body)
    private val routes = listOf(
        Route("POST", "/lms/wb2/profile/create", true, ::createGuestProfile),
        Route("POST", "/api/1.0/auth/wb2", true, ::getToken),
        Route("POST", "/api/1.0/auth/wb2/create", true, ::createAccount),
        Route("POST", "/user/wb2/v2/auth", true, ::listProfiles),
        Route("POST", "/api/1.0/auth/password/reset", false, ::resetPassword),
        Route("POST", "/api/1.0/auth/wb2/getOneTime", true, ::getOneTime),
        Route("GET", "/api/1.0/auth/profile", false, ::authProfile),
        Route("POST", "/api/1.0/auth/connect", false, ::connectWallet),
        Route("GET", "/api/1.0/wb2/profile", true) { profileJson(it.profile(visa = false), it) },
        Route("POST", "/lms/wb2/profile/update", true, ::updateProfile),
        Route("GET", "/api/1.0/lstars", false, ::lstars),
        Route("POST", "/api/1.0/lstars", false, claim::submit),
        Route("GET", "/api/1.0/claim", false, claim::list),
        Route("GET", "/lms/wb2/languages", true) { content.languages },
        Route("POST", "/lms/wb2/wordset/v2/lextest/{contentIds}", true, ::lexTest),
        Route("POST", "/lms/wb2/wordset/v2/startWords/{wordIds}", true) { c -> c.profile().startedWords += ids(c, "wordIds"); Unit },
        Route("POST", "/lms/wb2/wordset/v2/unstart/{wordId}", true) { c -> c.profile().startedWords -= ids(c, "wordId").toSet(); Unit },
        Route("POST", "/lms/wb2/wordset/v2/complete/{wordId}", true) { c -> c.profile().learnedWords += ids(c, "wordId"); Unit },
        Route("POST", "/lms/wb2/wordset/v2/uncomplete/{wordId}", true) { c -> c.profile().learnedWords -= ids(c, "wordId").toSet(); Unit },
        Route("POST", "/api/1.0/wb2/trainings/finish/v2/wordset", true, ::finishWordSet),
        Route("POST", "/api/1.0/wb2/training/write", true) { writeTraining(it) },
        Route("GET", "/api/1.0/wb2/trainings/need", true) { c -> mapOf("need" to needsCaptcha(c.profile())) },
        Route("GET", "/api/1.0/wb2/getRestoreCost/{type}/{hearts}", true) { c ->
            c.profile(); mapOf("cost" to c.params.getValue("hearts").toInt() * content.configInt("heart_cost"))
        },
        Route("POST", "/api/1.0/wb2/payment", true, ::payment),
        Route("GET", "/api/1.0/subscription", false, ::subscription),
        Route("GET", "/api/1.0/wb2/quests", true, ::quests),
        Route("POST", "/api/1.0/wb2/quests/complete", true, ::completeQuest),
        Route("POST", "/api/1.0/wb2/referrals/activate", true, referral::activate),
        Route("GET", "/api/1.0/wb2/referrals/get", true, referral::get),
        Route("GET", "/api/1.0/wb2/scholarship/userStatsForClients", true, scholarship::userStats),
        Route("GET", "/api/1.0/wb2/scholarship/availableContractsByRarityForClients", true, scholarship::available),
        Route("POST", "/api/1.0/wb2/scholarship/startContractByRarityForClients", true, scholarship::start),
        Route("POST", "/api/1.0/wb2/scholarship/terminateForClients", true, scholarship::terminate),
        Route("GET", "/info", false) { mapOf("players_online" to state.socketsOpen.get(), "min_bet" to content.configInt("min_bet"), "can_play" to false) },
        Route("GET", "/pvp/count/players/online", false) { mapOf("players" to state.socketsOpen.get()) },
        Route("POST", "/", false, ::solanaRpc),
        Route("GET", "/market/accounts/escrow_by_rarity", false) { purchase.market() },
        Route("GET", "/market/fees/escrow/buy", false) { content.marketFees },
        Route("GET", "/api/1.0/wb2/statistic", false, ::statistic),
        Route("POST", "/lms/wb2/grammar/v2/available", true, grammar::available),
        Route("GET", "/lms/wb2/grammar/rule/{code}", false, grammar::rule),
        Route("POST", "/lms/wb2/wordset/v2", true) { wordGroups(state, it) },
        Route("POST", "/lms/wb2/wordset/v2/get/{wordsetId}", true) { wordSet(state, it) },
        Route("POST", "/lms/wb2/dialog/uptoOrder/{dialogOrder}", true) { StoryRoutes.upToOrder(state, it) },
        Route("POST", "/lms/wb2/dialog/byOrder/{dialogOrder}", true) { StoryRoutes.byOrder(state, it) },
        Route("POST", "/lms/wb2/dialog/finish", true) { StoryRoutes.finish(state, it) },
        Route("POST", "/lms/wb2/dorbeno/byId/{id}", true) { DorbenoRoutes.byId(state, it) },
        Route("POST", "/language/translate/v2", false) { TranslateRoutes.translate(state, it) },
        Route("POST", "/moonpay/getwidgeturl/v2", false) { state.moonPayWidgetUrl(it) },
        Route("POST", "/market/transactions/escrow/buy", false, purchase::prepareBuy),
        Route("GET", "/market/solana/latest-blockhash", false) { purchase.latestBlockhash() },
        Route("POST", "/market/transactions/send", false, transfer::send),
        Route("GET", "/market/transactions/{transaction}/status", false, transfer::status),
        Route("POST", "/market/transactions/spl-token/transfer", false, transfer::prepare),
        Route("GET", "/market/programs/jupiter/swap-amount", false, swap::amount),
        Route("POST", "/market/transactions/jupiter/swap", false, swap::prepare),
        Route("POST", "/api/1.0/characters/purchased", false, purchase::purchased),
        Route("GET", "/api/1.0/wb2/chatbot/list", false) { ChatBotRoutes.list(state, it) },
        Route("POST", "/api/1.0/wb2/chatbot/init", false) { ChatBotRoutes.init(state, it) },
        Route("POST", "/api/1.0/wb2/chatbot/start", false) { ChatBotRoutes.start(state, it) },
        Route("POST", "/api/1.0/wb2/chatbot/continue", false) { ChatBotRoutes.answer(state, it) },
        Route("POST", "/api/1.0/wb2/chatbot/finish", false) { ChatBotRoutes.finish(state, it) },
        Route("POST", "/api/1.0/support", false) { SupportRoutes.post(state, it) },
    )

    fun handle(request: Request): Response {
        if (request.method == "GET" && request.path.startsWith("/static/story/phrase/")) return StoryRoutes.sound()
        if (request.method == "GET" && request.path.startsWith("/static/")) return placeholder(request.path)
        if (request.method == "GET" && request.path == "/faq/mobile") return FaqRoutes.page(state, request)
        val match = routes.firstNotNullOfOrNull { r -> r.match(request.method, request.path)?.let { r to it } }
            ?: return Response(404, JsonIo.write(mapOf("reason" to "NotFound", "message" to "${request.method} ${request.path}")))
        val (route, params) = match
        val (status, body) = try {
            state.refuse(request)
            val text = if (request.header("content-type")?.startsWith("multipart/") == true) "" // the handler reads the parts
            else String(request.body).let { if (route.xor && it.isNotBlank()) Xor.decode(it) else it }
            val result = route.handler(Call(request, params, JsonIo.parse(text).obj(), state))
            200 to if (result == Unit) "" else JsonIo.write(result)
        } catch (e: HttpError) {
            e.status to JsonIo.write(mapOf("reason" to e.reason, "message" to e.message, "status" to e.status))
        } catch (e: java.io.IOException) {
            400 to JsonIo.write(mapOf("reason" to "BadRequest", "message" to e.toString(), "status" to 400))
        } catch (e: IllegalArgumentException) {
            400 to JsonIo.write(mapOf("reason" to "BadRequest", "message" to e.toString(), "status" to 400))
        } catch (e: RuntimeException) {
            500 to JsonIo.write(mapOf("reason" to "ServerError", "message" to e.toString(), "status" to 500))
        }
        return Response(status, if (route.xor && body.isNotEmpty()) Xor.encode(body) else body)
    }

    /** Pictures named in the content (/static/...): a plain square in a colour of its own, as PNG. */
    private fun placeholder(path: String): Response {
        val image = java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB)
        val color = 0x404040 or (path.hashCode() and 0xbfbfbf)
        for (x in 0 until 64) for (y in 0 until 64) image.setRGB(x, y, color)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return Response(200, contentType = "image/png", bytes = out.toByteArray())
    }

    /** A content path as a URL on this server, as the app loads pictures by absolute URL. */
    private fun url(call: Call, path: String): String =
        if (path.startsWith("/")) "http://${call.request.header("host")}$path" else path

    /** Solana JSON-RPC (posted to the stand's root): an address's lamports and token accounts from State. */
    private fun solanaRpc(call: Call): Any {
        val address = (call.body["params"] as List<*>).first() as String
        // Only getBalance and getTokenAccountsByOwner are answered here. Any other method becomes
        // an HTTP 400 error, whereas the JSON-RPC 2.0 standard answers an unknown method with an
        // error object of code -32601. For getTokenAccountsByOwner, the second parameter's
        // programId is only echoed as each account's owner, and a mint filter is never read.
        // Solana's own method returns only the accounts that match the given mint or program.
        val value: Any = when (call.need("method")) {
            "getBalance" -> state.lamports[address] ?: 0L
            "getTokenAccountsByOwner" -> purchase.tokenAccounts(address, (call.body["params"] as List<*>)[1].obj()["programId"] as String?)
            else -> throw HttpError(400, "BadRequest", "Unknown RPC method")
        }
        // The id is always 1 here, whereas a JSON-RPC 2.0 server answers with the id the request
        // carried. The result also holds only value, whereas Solana's getBalance and
        // getTokenAccountsByOwner wrap it together with a context that gives the slot.
        return mapOf("jsonrpc" to "2.0", "id" to 1, "result" to mapOf("value" to value))
    }

    // --- auth and tokens

    /** A device's guest account (one per device id) with its first profile; answers an access token for it. */
    private fun createGuestProfile(call: Call): Any {
        val deviceId = call.need("device_id")
        val account = state.accounts.values.find { it.deviceId == deviceId && it.login == null && it.firebaseToken == null }
            ?: state.newAccount().also { it.deviceId = deviceId }
        val profile = account.profiles.firstOrNull() ?: state.addProfile(account)
        return mapOf("token" to state.issueToken(account, profile, deviceId))
    }

    /** auth_token is an access token or the id of a profile of the caller's account; answers that profile's token. */
    private fun getToken(call: Call): Any {
        val authToken = call.need("auth_token")
        val profile = state.sessions[authToken]?.profile
            ?: state.findProfile(authToken)?.takeIf { it.account == state.session(call.request)?.account }
            ?: throw HttpError(403, "WrongProfile", "No such profile for this account")
        if (profile.banned) throw HttpError(403, "NFTBanned", "This character is blocked")
        return mapOf("token" to state.issueToken(profile.account, profile, call.str("token")))
    }

    /** E-mail sign-up; a guest caller's account (and its profile) becomes the new account. */
    private fun createAccount(call: Call): Any {
        val login = call.need("login")
        val password = call.need("password")
        if (state.accountByLogin(login) != null) throw HttpError(409, "LoginExists", "An account with this e-mail already exists")
        val guest = state.session(call.request)?.account?.takeIf { it.login == null && it.firebaseToken == null }
        val account = (guest ?: state.newAccount()).also { it.login = login; it.password = password }
        val profile = account.profiles.firstOrNull() ?: state.addProfile(account)
        return mapOf(
            "action" to if (guest != null) "linked" else "created",
            "ctoken" to state.issueToken(account, null),
            "token" to state.issueToken(account, profile),
        )
    }

    /** Sign-in by e-mail/password (a blank one is refused) or social token, or (no body) the caller's account: its profiles and an account token. */
    private fun listProfiles(call: Call): Any {
        val login = call.body["login"] as? String
        val firebaseToken = call.str("firebase_token")
        val account = when {
            login != null -> state.accountByLogin(login)?.takeIf { it.password == call.str("password") }
                ?: throw HttpError(401, "WrongCredentials", "Wrong e-mail or password")
            firebaseToken != null -> state.accounts.values.find { it.firebaseToken == firebaseToken }
                ?: state.newAccount().also { it.firebaseToken = firebaseToken }
            else -> call.session().account
        }
        if (account.profiles.isEmpty()) state.addProfile(account)
        return mapOf(
            "profiles" to account.profiles.map { profileItem(it, call) },
            "amp_id" to account.ampId,
            "scholarship_ready" to scholarship.ready(account),
            "scholarship_timer" to 0,
            "max_slots" to content.configInt("max_slots"),
            "token" to state.issueToken(account, null),
        )
    }

    private fun resetPassword(call: Call): Any {
        val account = state.accountByLogin(call.need("login")) ?: throw HttpError(404, "NotFound", "No account with this e-mail")
        account.passwordResetCode = state.newId()
        return Unit
    }

    private fun getOneTime(call: Call): Any {
        val session = call.session()
        return mapOf("token" to state.newId().also { state.oneTimeTokens[it] = session })
    }

    /** The Ed25519 signature (Base64) over the login proves the Base58 key is the caller's; the key becomes the account's wallet. */
    private fun connectWallet(call: Call): Any {
        val account = call.session().account
        val key = call.need("walletPublicKey")
        val login = call.need("email").toByteArray()
        val verifier = org.bouncycastle.crypto.signers.Ed25519Signer().apply {
            init(false, org.bouncycastle.crypto.params.Ed25519PublicKeyParameters(org.bitcoinj.core.Base58.decode(key), 0))
            update(login, 0, login.size)
        }
        if (call.str("email") != account.profileLogin || !verifier.verifySignature(java.util.Base64.getMimeDecoder().decode(call.need("signature"))))
            throw HttpError(400, "BadRequest", "Bad signature")
        if (state.accounts.values.any { it !== account && it.walletPublicKey == key }) throw HttpError(409, "Conflict", "Wallet belongs to another account")
        account.walletPublicKey = key
        return mapOf("walletPublicKey" to key)
    }

    private fun authProfile(call: Call): Any {
        val account = call.session().account
        return mapOf(
            "amplitudeId" to account.ampId,
            "cheat_attempts" to 0,
            "confirmed" to (account.login != null || account.firebaseToken != null),
            "login" to account.profileLogin,
            "walletPublicKey" to account.walletPublicKey,
            "scholarship_popup" to false,
            "scholarship_ready" to false,
            "social_login" to (account.firebaseToken != null),
            "status" to "active",
            "donator" to account.subscribed,
            "referral_data" to mapOf("can_referral" to (account.login != null && !referral.activated(account)), "reward" to ReferralRoutes.REWARD, "code" to account.id.take(8)),
        )
    }

    // --- profiles

    private fun visa(p: Profile): Json {
        val days = content.configInt("visa_days")
        val now = state.now()
        val used = ((now - p.createdAt) / 86400).toInt()
        return mapOf(
            "active" to (now < p.createdAt + days * 86400L), "active_since" to p.createdAt, "expires_at" to p.createdAt + days * 86400L,
            "now" to now, "days_total" to days, "days_used" to minOf(used, days),
        )
    }

    private fun rarity(p: Profile): Json = content.config["rarities"].list().map { it.obj() }.first { it["rarity"].int() == p.rarity }

    /** One entry of the profile list (the app's model.data.ProfileResponse). */
    private fun profileItem(p: Profile, call: Call): Json {
        val visa = visa(p)
        return mapOf(
            "address" to p.account.id, "nickname" to p.nickname, "rarity_title" to rarity(p)["title"],
            "rarity_badge_color" to rarity(p)["color"], "rarity" to p.rarity, "visa_days_total" to visa["days_total"],
            "visa_days_left" to visa["days_total"].int() - visa["days_used"].int(), "avatar" to p.avatar, "avatar_url" to url(call, p.avatar),
            "auth_token" to p.id, "number" to p.number, "energy" to state.energyNow(p), "level" to state.level(p),
            "token" to "xc-${p.id}", "banned" to p.banned, "slot_type" to p.slotType, "character_type" to p.characterType,
        )
    }

    /** The chosen profile in full (the app's feature.profile ProfileResponse). */
    private fun profileJson(p: Profile, call: Call): Json {
        val max = content.configInt("energy_max")
        val regen = content.configInt("energy_regen_seconds")
        val energy = state.energyNow(p)
        val levels = content.config["xp_levels"].list().map { it.int() }
        val level = state.level(p)
        val visa = visa(p)
        val native = content.languages.map { it.obj() }.find { it["code"] == p.nativeLanguage } ?: content.languages.first()
        return mapOf(
            "avatar_url" to url(call, p.avatar), "character_id" to p.id, "amp_id" to p.account.ampId, "currency_rewards" to 0.0,
            "energy" to mapOf(
                "value" to energy, "now" to state.now(), "updated_at" to p.energyAt,
                "new_at" to if (energy < max) p.energyAt + regen else state.now(),
                "full_at" to p.energyAt + (max - energy).toLong() * regen,
            ),
            "invited_list" to emptyList<Any>(), "invites" to 0, "is_crypto" to false, "language_level" to p.languageLevel,
            "learning_speed" to 1, "level" to level, "name" to p.nickname, "number" to p.number, "origin_language" to p.nativeLanguage,
            "rarity" to p.rarity,
            "skills" to mapOf("grammar" to 0, "listening" to 0, "pronouncing" to 0, "vocabulary" to p.learnedWords.size),
            "stars" to p.stars, "cups" to p.cups, "talent" to 0, "total_stars" to p.account.lstars, "usdc_total_stars" to 0.0,
            "visa" to visa,
            "xp" to mapOf("current" to p.xp, "start" to levels[level - 1], "next" to (levels.getOrNull(level) ?: levels.last())),
            "rarity_title" to rarity(p)["title"], "rarity_badge_color" to rarity(p)["color"], "native_language" to native,
            "nft_address" to "", "scholarship_ready" to false, "login" to p.account.profileLogin, "is_nft" to false,
            "visa_expired" to !(visa["active"] as Boolean), "visa_days_total" to visa["days_total"], "character_type" to p.characterType,
            // the least and the most the character earned in one day, once it has earned
            "daily_reward_earnings" to p.earnedByDay.values.takeIf { it.isNotEmpty() }?.let { mapOf("min" to it.min(), "max" to it.max()) },
        )
    }

    private fun updateProfile(call: Call): Any {
        val p = call.profile()
        call.str("languageLevel")?.let { p.languageLevel = it }
        call.str("originLanguage")?.let { p.nativeLanguage = it }
        call.str("nickName")?.let { p.nickname = it }
        call.str("avatar")?.let { p.avatar = it }
        DorbenoRoutes.learn(p, call.body["phrasebooksLearned"].obj())
        return Unit
    }

    private fun lstars(call: Call): Any =
        mapOf("lstars" to call.session().account.lstars, "learning" to 0, "scholarship" to 0, "bonus" to 0)

    private fun subscription(call: Call): Any {
        val account = call.session().account
        return if (account.subscribed) mapOf("success" to true, "character" to mapOf<String, Any>())
        else mapOf("success" to false, "error" to mapOf("code" to 404, "message" to "No active subscription"))
    }

    // --- quests

    private fun quests(call: Call): Any {
        val p = call.profile()
        return mapOf("quests" to content.quests.map { it.obj() }.map { q ->
            mapOf("name" to q["name"], "price" to q["price"], "complete" to (q["name"] in p.completedQuests),
                "words_learned" to p.learnedWords.size, "energy" to p.energySpent)
        })
    }

    /** Whether the profile has done what the quest asks; social quests are done by following the link. */
    private fun questDone(p: Profile, name: String): Boolean = when (name) {
        "first_wordset" -> p.wordsetsFinished > 0
        "learn_20_words" -> p.learnedWords.size >= 20
        "spend_100_energy" -> p.energySpent >= 100
        "first_grammar" -> p.grammarsFinished > 0
        "level_5" -> state.level(p) >= 5
        else -> true
    }

    /** Pays a quest's price into the account's L-star balance, once, when its condition holds. */
    private fun completeQuest(call: Call): Any {
        val p = call.profile()
        val name = call.need("quest")
        val quest = content.quests.map { it.obj() }.find { it["name"] == name } ?: throw HttpError(404, "NotFound", "No quest $name")
        if (name in p.completedQuests || !questDone(p, name)) throw HttpError(400, "QuestNotDone", "Quest $name is not done")
        p.completedQuests += name
        p.account.lstars += (quest["price"] as Number).toDouble()
        return mapOf("name" to name, "reward" to quest["price"], "wallet_balance" to mapOf("lstar" to p.account.lstars, "usdc" to 0))
    }

    // --- trainings

    /** Comma-separated word ids of a path parameter. */
    private fun ids(call: Call, param: String): List<Int> = call.params.getValue(param).split(',').mapNotNull { it.trim().toIntOrNull() }

    /**
     * A finished word-set training: spends its energy, marks the words learned, adds xp and L-stars
     * for the right answers, and reports levels, welcome rewards and quests it completes.
     */
    private fun finishWordSet(call: Call): Any {
        val p = call.profile()
        val words = call.need("wordIDs").split(',').mapNotNull { it.trim().toIntOrNull() }
        val errors = call.need("errors").toInt()
        val right = maxOf(0, (call.str("total")?.toInt() ?: words.size) - errors)
        val cost = content.configInt("wordset_energy")
        if (state.energyNow(p) < cost) throw HttpError(400, "NotEnoughEnergy", "Not enough energy")
        // A learner finishing too fast sends the captcha passed (CaptchaCheck)
        state.checkFinishCaptcha(p, call)
        val questsBefore = content.quests.map { it.obj()["name"] as String }.filter { questDone(p, it) }.toSet()
        val levelBefore = state.level(p)
        p.energy -= cost
        p.energySpent += cost
        p.learnedWords += words
        p.wordsetsFinished++
        p.finishTimes += state.now()
        val xpGain = right * content.configInt("xp_per_right_answer")
        p.xp += xpGain
        val tokens = state.lstarsFor(right)
        val welcome = state.earn(p, tokens)
        val level = state.level(p)
        val levels = content.config["xp_levels"].list().map { it.int() }
        val xp = mapOf("current" to p.xp, "start" to levels[level - 1], "next" to (levels.getOrNull(level) ?: levels.last()))
        val skills = mapOf("grammar" to 0, "listening" to 0, "pronouncing" to 0, "vocabulary" to p.learnedWords.size)
        val newQuests = content.quests.map { it.obj() }
            .filter { val n = it["name"] as String; n !in questsBefore && n !in p.completedQuests && questDone(p, n) }
        val max = content.configInt("energy_max")
        val regen = content.configInt("energy_regen_seconds")
        return mapOf(
            "energy_now" to state.energyNow(p), "energy_spent" to cost, "skill_tokens" to 0.0, "tokens" to tokens, "xp" to xpGain,
            "level_up" to if (level > levelBefore) mapOf(
                "level" to level, "skills" to skills, "xp" to xp,
                "skills_increase" to mapOf("grammar" to 0, "listening" to 0, "pronouncing" to 0, "vocabulary" to words.size),
            ) else null,
            "ready_for_scholarship" to false,
            "welcome_status" to listOfNotNull(mapOf(1 to "FirstLstar", 2 to "SecondLstar")[p.wordsetsFinished]) + welcome,
            "tokens_usdc" to 0.0,
            "wallet_balance" to mapOf("lstar" to p.account.lstars, "usdc" to 0),
            "xp_full" to state.xpFull(p, xpGain),
            "new_energy_at" to p.energyAt + regen, "full_energy_at" to p.energyAt + (max - p.energy).toLong() * regen,
            "quests_completed" to newQuests.map { mapOf("name" to it["name"], "reward" to it["price"]) },
        )
    }

    /** Buys back hearts of a training type with L-stars. */
    private fun payment(call: Call): Any {
        val p = call.profile()
        val amount = (call.body["amount"] as? Number)?.toInt() ?: throw HttpError(400, "BadRequest", "amount is required")
        val type = call.str("type") ?: "wordset"
        val cost = amount * content.configInt("heart_cost")
        if (p.account.lstars < cost) throw HttpError(400, "notEnoughLstars", "Not enough L-stars")
        p.account.lstars -= cost
        val max = content.configInt("hearts_max")
        p.hearts[type] = minOf(max, (p.hearts[type] ?: max) + amount)
        return Unit
    }

    /** A captcha is asked when trainings are finished faster than a person could (CaptchaCheck). */
    private fun needsCaptcha(p: Profile): Boolean = state.needsCaptcha(p)

    // --- content

    /** The welcome vocabulary check: the word groups named in the path (comma-separated ids) with their word sets. */
    private fun lexTest(call: Call): Any {
        val ids = call.params.getValue("contentIds").split(',').mapNotNull { it.trim().toIntOrNull() }
        val learned = state.session(call.request)?.profile?.learnedWords.orEmpty()
        return content.wordGroups.map { it.obj() }.filter { it["id"].int() in ids }.map { group ->
            mapOf(
                "id" to group["id"].int(), "order" to group["order"].int(), "title" to group["title"],
                "wordsets" to group["wordsets"].list().map { wordset(it.obj(), learned, call) },
            )
        }
    }

    private fun wordset(ws: Json, learned: Set<Int>, call: Call): Json {
        val words = ws["words"].list().map { it.obj() }
        val done = words.count { it["id"].int() in learned }
        return mapOf(
            "collection_id" to ws["collection_id"].int(), "game_id" to state.newId(), "id" to ws["id"].int(), "is_active" to true,
            "last_time_repeated" to 0, "link_pic" to url(call, ws["link_pic"] as String), "order" to ws["order"].int(),
            "percent_completed" to if (words.isEmpty()) 0 else done * 100 / words.size, "stars" to 0, "title" to ws["title"],
            "topic" to ws["topic"],
            "words" to words.map { w ->
                mapOf(
                    "alterWords" to w["alterWords"], "id" to w["id"].int(), "level" to w["level"].int(), "pictures" to emptyList<Any>(),
                    "repeat_timeout" to 0, "repeated_count" to 0, "started" to (w["id"].int() in learned),
                    "target_word" to w["target_word"], "native_word" to w["native_word"],
                )
            },
            "words_active_count" to words.size - done, "words_count" to words.size, "words_new_count" to words.size - done,
            "words_ready_count" to done, "words_repeated_count" to 0, "words_started_count" to done,
        )
    }
}
