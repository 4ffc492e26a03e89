/*
 * Runs the app's ProfileApi, WordSetApi and QuestApi through the client that RetrofitProvider
 * builds, against the server that BackendRule runs. TokenHelper is the state the calls share: each
 * test stores the token a response returns, and the following calls rely on it. The tests follow
 * the app's order of calls: guest profile, e-mail sign-up, sign-in with profile choice and
 * password reset; quests and their reward spent on hearts; a finished word set.
 */
package app.network

import android.content.Context
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.network.config.RetrofitProvider
import com.example.englishapp.feature.profile.data.model.request.AuthPersonBody
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.profile.data.model.request.ProfileListBody
import com.example.englishapp.feature.profile.data.model.request.ResetPasswordBody
import com.example.englishapp.feature.profile.data.model.request.TokenBody
import com.example.englishapp.feature.profile.data.model.request.UpdateProfileBody
import app.network.config.MoshiProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import app.wordset.network.WordSetApi
import app.quest.api.QuestApi
import app.achievement.TaskType
import com.example.englishapp.feature.quest.data.model.request.CompleteQuestRequestModel
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import com.example.englishapp.feature.wordset.restore.data.model.RestoreBody
import retrofit2.HttpException
import stand.StandRepository
import welcome.testkit.BackendRule

/** The app's guest, sign-up and sign-in calls (ProfileApi + TokenHelper) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BackendAccountTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var tokenHelper: TokenHelper
    private lateinit var api: ProfileApi
    private lateinit var wordSets: WordSetApi
    private lateinit var quests: QuestApi

    @Before
    fun setUp() {
        // One preferences file backs both TokenHelper and StandRepository.
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("net-account", Context.MODE_PRIVATE)
        tokenHelper = TokenHelper(prefs)
        val moshi = MoshiProvider.buildMoshi()
        // The client gets tokenHelper, and the tests rely on tokens stored there being used by
        // calls made after they are saved.
        val client = RetrofitProvider.buildApiClient(tokenHelper, MainEventBus(), moshi)
        // StandRepository supplies the base URL that the Retrofit services call.
        val retrofit = RetrofitProvider.buildRetrofit(client, moshi, StandRepository(prefs))
        api = retrofit.create(ProfileApi::class.java)
        wordSets = retrofit.create(WordSetApi::class.java)
        quests = retrofit.create(QuestApi::class.java)
    }

    @Test
    fun guestProfileBecomesEmailAccountAndSignsInAgain() = runBlocking {
        // guest start, as the welcome screen does it
        val access = api.createProfile(CreateProfileBody(tokenHelper.getDeviceId()))
        tokenHelper.setAccessToken(access.token)
        // getToken exchanges the access token plus the device id for the token kept as the refresh
        // token.
        tokenHelper.setRefreshToken(api.getToken(TokenBody(access.token, tokenHelper.getDeviceId())).token)
        api.updateProfile(UpdateProfileBody(nickName = "Ann", languageLevel = "B1"))
        val guest = api.getProfile()
        assertEquals("Ann", guest.name)
        assertEquals("B1", guest.languageLevel)
        // A newly created guest starts with an active visa.
        assertTrue(guest.visa.active)

        // e-mail sign-up keeps the guest's profile
        val created = api.createAuthProfile(AuthPersonBody("ann@mail.test", "secret1"))
        // The sign-up response's ctoken replaces the stored token, so getAuthProfile runs as the
        // e-mail account.
        tokenHelper.saveToken(created.ctoken)
        assertEquals("ann@mail.test", api.getAuthProfile().login)

        // sign-in with e-mail and password, then choose the profile
        val list = api.listProfiles(ProfileListBody("ann@mail.test", "secret1", null))
        tokenHelper.saveToken(list.token!!)
        assertEquals(list.profiles.map { it.id }, api.listAllProfiles().profiles.map { it.id })
        // single() requires exactly one profile, the one kept from the guest.
        val chosen = list.profiles.single()
        tokenHelper.saveUserId(chosen.userId)
        // The chosen profile's id plus the session id gives the token for that profile, and the
        // guest's characterId must come back, showing it is the same profile.
        tokenHelper.saveToken(api.getToken(TokenBody(chosen.id, tokenHelper.getSessionId())).token)
        assertEquals(guest.characterId, api.getProfile().characterId)

        api.resetPassword(ResetPasswordBody("ann@mail.test"))
        // The old password still worked above, and after the reset a wrong one gives 401. If the
        // call succeeded, the result would be null and the cast would fail the test.
        val wrong = runCatching { api.listProfiles(ProfileListBody("ann@mail.test", "nope", null)) }.exceptionOrNull()
        assertEquals(401, (wrong as HttpException).code())
    }

    @Test
    fun vocabularyCheckGetsTheChosenTopicsWithTheirWords() = runBlocking {
        val access = api.createProfile(CreateProfileBody(tokenHelper.getDeviceId()))
        tokenHelper.setAccessToken(access.token)
        // Topic ids go as one comma-separated string, and the groups come back in that order:
        // "1,3" gives ids [1, 3].
        val groups = wordSets.getLexTest("1,3")
        assertEquals(listOf(1, 3), groups.map { it.id })
        // wordsets and words are nullable, so orEmpty counts a missing list as no words.
        val words = groups.flatMap { it.wordsets.orEmpty() }.flatMap { it.words.orEmpty() }
        assertTrue(words.size > 1)
        assertTrue(words.all { it.targetWord != null && it.nativeWord != null })
    }

    @Test
    fun questsArePaidOnceWhenDone() = runBlocking {
        val access = api.createProfile(CreateProfileBody(tokenHelper.getDeviceId()))
        tokenHelper.setAccessToken(access.token)
        val list = quests.getQuests().quests!!
        // A fresh guest has more than one quest and none of them complete.
        assertTrue(list.size > 1 && list.none { it.complete == true })
        val paid = quests.completeQuest(CompleteQuestRequestModel(TaskType.SubscribeTelegram))
        // The balance equals the reward exactly (delta 0.0), so a new guest's balance starts at
        // zero.
        assertEquals(paid.reward!!.toDouble(), api.getLstars().lstars!!.toDouble(), 0.0)
        assertTrue(quests.getQuests().quests!!.single { it.name == TaskType.SubscribeTelegram }.complete == true)
        val notDone = runCatching { quests.completeQuest(CompleteQuestRequestModel(TaskType.LearnWords)) }.exceptionOrNull()
        // LearnWords has not been done, so completing it is refused with 400.
        assertEquals(400, (notDone as HttpException).code())

        // the reward pays for one heart, not for five
        val cost = wordSets.getRestoreCost("wordset", 1).cost
        wordSets.payment(RestoreBody(1, "wordset"))
        // Restoring one heart costs exactly the quoted cost: a reward R and a cost c leave R − c.
        assertEquals(paid.reward!!.toDouble() - cost, api.getLstars().lstars!!.toDouble(), 0.0)
        val tooMany = runCatching { wordSets.payment(RestoreBody(5, "wordset")) }.exceptionOrNull()
        assertEquals(400, (tooMany as HttpException).code())
    }

    @Test
    fun finishedWordSetSpendsEnergyAndLearnsTheWords() = runBlocking {
        val access = api.createProfile(CreateProfileBody(tokenHelper.getDeviceId()))
        tokenHelper.setAccessToken(access.token)
        val before = api.getProfile()
        val wordset = wordSets.getLexTest("1").single().wordsets!!.first()
        val ids = wordset.words!!.map { it.id }
        // The body carries the word ids joined by commas, their count as a string, "0" and the
        // set's game_id, with the remaining fields null.
        val result = wordSets.finishWordSet(FinishWordSetBody(ids.joinToString(","), ids.size.toString(), "0", wordset.game_id, null, null, null, null))
        assertTrue(result.energy_spent > 0 && result.xp > 0)
        val after = api.getProfile()
        // Energy drops by exactly the energy_spent the response reports.
        assertEquals(before.energy.value - result.energy_spent, after.energy.value)
        // Vocabulary must equal the number of words sent, which holds only if the fresh guest
        // started at zero.
        assertEquals(ids.size, after.skills.vocabulary)
        // Re-reading the same set shows every word marked started.
        assertTrue(wordSets.getLexTest("1").single().wordsets!!.first().words!!.all { it.started })
    }
}
