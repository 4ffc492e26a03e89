package statistic

import account.TestNetwork
import app.platform.AndroidStringResources
import app.statistic.StatisticRepositoryImpl
import app.wordset.network.WordSetApi
import com.example.englishapp.feature.profile.data.model.request.CreateProfileBody
import com.example.englishapp.feature.wordset.data.model.request.FinishWordSetBody
import cp.StatisticService
import dispatchers.DispatcherFactory
import formatting.AmountFormatter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApi

/** The profile's statistic (StatisticService, the repository's cache, StatisticMapperImpl) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class StatisticBackendTest {

    @Test
    fun statisticIsShownOnceFormedAndTheCacheKeepsItUntilForced() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val net = TestNetwork(context)
        try {
            // Creates a profile for this device and stores its token, so the statistic and word
            // set calls below are made as that profile.
            net.tokenHelper.setAccessToken(net.api<ProfileApi>().createProfile(CreateProfileBody(net.tokenHelper.getDeviceId())).token)
            val repository = StatisticRepositoryImpl(net.api<StatisticService>(), DispatcherFactory())
            val mapper = StatisticMapperImpl(AmountFormatter(), AndroidStringResources(context))

            // a new learner's statistic is not formed yet: nothing to show
            assertNull(mapper.map(repository.fetchStatistic(force = false)))

            val wordSets = net.api<WordSetApi>()
            // Takes the first set of lex test "1" and finishes all of its words in one call: the
            // ids joined by commas, and their count as a string.
            val wordset = wordSets.getLexTest("1").single().wordsets!!.first()
            val ids = wordset.words!!.map { it.id }
            val result = wordSets.finishWordSet(FinishWordSetBody(ids.joinToString(","), ids.size.toString(), "0", wordset.game_id, null, null, null, null))

            // Still nothing: without force the repository keeps the first, unformed fetch it
            // cached.
            assertNull(mapper.map(repository.fetchStatistic(force = false)))
            val shown = mapper.map(repository.fetchStatistic(force = true))!!
            // Each finished word counts: for a set of 3 words, words is 3 and wordsText is "3".
            assertEquals(ids.size.toLong(), shown.words)
            assertEquals(ids.size.toString(), shown.wordsText)
            // The energy shown is the energy_spent that the finish call returned.
            assertEquals(result.energy_spent.toLong(), shown.energy)
            assertEquals("0%", shown.winsText)
        } finally {
            // Runs even when an assertion above fails.
            net.backend.stop()
        }
    }
}
