/*
 * Builds ResultTestViewModel by hand from real network, profile-store and welcome-prefs classes,
 * not through AppComponent. It seeds the welcome preferences with a level, motivation and topic,
 * as the earlier screens would. It then advances the paused main looper until the reveal has
 * produced four summary lines, and compares them in order.
 */
package welcome.result

import android.app.Application
import android.os.Looper
import app.analytics.Analytics
import app.network.config.MoshiProvider
import app.network.config.RetrofitProvider
import app.platform.AndroidStringResources
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.store.DataStoreProfileStore
import app.schedule.ProfileNotifier
import app.welcome.WelcomeStateImpl
import backend.BackendServer
import com.example.englishapp.feature.welcome.result.view.ResultTestViewModel
import com.github.terrakok.cicerone.Router
import dispatchers.DispatcherFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import profile2.ProfileUseCase
import stand.StandRepository
import welcome.store.SharedPrefsWelcomePrefs

/** The result screen's summary reveals the level the grammar test stored, line by line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResultTestFlowTest {
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() = backend.stop()

    @Test
    fun resultLinesShowTheStoredLevelAndAnswers() {
        val context = RuntimeEnvironment.getApplication()
        // The same "welcome" preferences file is used by SharedPrefsWelcomePrefs elsewhere.
        val prefs = context.getSharedPreferences("welcome", 0)
        val welcomePrefs = SharedPrefsWelcomePrefs(prefs)
        // What the level screen stores when the test ends (LevelCollector) and what the earlier welcome screens stored.
        welcomePrefs.setLevel("B2")
        welcomePrefs.setMotivation("Travel")
        welcomePrefs.setContentTopic("Music")
        val moshi = MoshiProvider.buildMoshi()
        val api = RetrofitProvider.buildRetrofit(OkHttpClient(), moshi, StandRepository(prefs, backend.url)).create(ProfileApi::class.java)
        val profiles = ProfileUseCase(
            ProfileRepositoryImpl(api, DataStoreProfileStore(context, moshi), ProfileMapperImpl(), DispatcherFactory()),
            Analytics(),
            object : ProfileNotifier { override fun schedule(profile: com.example.englishapp.feature.profile.business.model.ProfileModel?) = Unit },
        )
        val viewModel = ResultTestViewModel(DispatcherFactory(), profiles, AndroidStringResources(context), WelcomeStateImpl(welcomePrefs), Analytics(), Router())

        // The reveal adds one line per 1.25 s, four lines in five seconds.
        val looper = shadowOf(Looper.getMainLooper())
        // This is a real-time limit of thirty seconds. Each round moves the looper's clock 100 ms,
        // so the five seconds of reveal need at least fifty rounds. The 50 ms sleep gives
        // background work time to post its results.
        val deadline = System.currentTimeMillis() + 30_000
        while (viewModel.store.state.value.items.size < 4 && System.currentTimeMillis() < deadline) {
            looper.idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(50)
        }
        // The lines are read even when the deadline passed, so a timeout shows up as a mismatch
        // against the expected list.
        val lines = viewModel.store.state.value.items.map { it.value }
        assertEquals(
            listOf("1500 words", "Language level: B1 Intermediate", "English for: Travel", "Hobbies: Music"),
            lines,
        )
    }
}
