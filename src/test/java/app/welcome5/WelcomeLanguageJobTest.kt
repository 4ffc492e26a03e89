/*
 * Builds WelcomeLanguageViewModel from the app's real repositories over a Retrofit stack, with
 * Firebase Remote Config defaults as the only source of the found-us flag. A shared helper loads
 * the screen and checks the guest token and the bar offset of 8. It then picks a language other
 * than the backend profile's native one and checks that it reaches that profile while the nickname
 * stays. The two tests differ only in the flag, and the route that continue takes follows it.
 * Teardown sets the flag back to false because the Remote Config instance is shared across tests.
 */
package app.welcome5

import android.content.Context
import app.analytics.Analytics
import app.audio2.TokenHelper
import app.event.MainEventBus
import app.language.api.LanguageApi
import app.network.config.MoshiProvider
import app.network.config.RetrofitProvider
import app.onboarding.OnboardingStepMapperImpl
import app.profile.data.ProfileRepositoryImpl
import app.profile.mapping.ProfileMapperImpl
import app.profile.repository2.ProfileRepositoryHolder
import app.profile.store.DataStoreProfileStore
import app.profile.update.ProfileNameUpdater
import app.welcome3.WelcomeFoundArg
import app.motivation.MotivationArg
import auth3.TokenRepositoryImpl
import com.example.englishapp.feature.welcome.language.view.WelcomeLanguageViewModel
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dispatchers.DispatcherFactory
import languagedata.LanguageRemoteDataSource
import languagerepo.LanguageRepository
import motivation.data.RemoteMotivationRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.orbitmvi.orbit.syntax.simple.intent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import profile.api.ProfileApi
import remote.RemoteRepository
import stand.StandRepository
import subscription.PurchasesSource
import welcome.testkit.BackendRule
import welcome.testkit.WelcomeTestKit
import androidx.lifecycle.SavedStateHandle

/**
 * The language screen gets a guest profile and the language list from the backend, a tap
 * selects and stores the language and sends it as the profile's native language (the nickname stays),
 * and continue opens "how did you find us" only when the remote
 * flag popup_found_us_enabled is on, the motivation screen otherwise.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelcomeLanguageJobTest {
    @get:Rule
    val backend = BackendRule()
    private lateinit var kit: WelcomeTestKit
    private lateinit var tokenHelper: TokenHelper
    private lateinit var viewModel: WelcomeLanguageViewModel

    @Before
    fun setUp() {
        kit = WelcomeTestKit()
        // A separate preferences file keeps this test's tokens and settings apart from other
        // tests.
        val prefs = kit.context.getSharedPreferences("welcome-b1", Context.MODE_PRIVATE)
        // Kept in a field, because the helper reads the guest token from it to find the backend
        // session.
        tokenHelper = TokenHelper(prefs)
        val moshi = MoshiProvider.buildMoshi()
        val retrofit = RetrofitProvider.buildRetrofit(
            RetrofitProvider.buildApiClient(tokenHelper, MainEventBus(), moshi), moshi, StandRepository(prefs)
        )
        // One DispatcherFactory, shared by the profile repository and the view model.
        val dispatchers = DispatcherFactory()
        // The profile repository works over the profile API, a DataStore cache and a mapper.
        val profiles = ProfileRepositoryImpl(
            retrofit.create(ProfileApi::class.java), DataStoreProfileStore(kit.context, moshi), ProfileMapperImpl(), dispatchers
        )
        viewModel = WelcomeLanguageViewModel(
            SavedStateHandle(),
            dispatchers,
            tokenHelper,
            TokenRepositoryImpl(profiles),
            LanguageRepository(LanguageRemoteDataSource(retrofit.create(LanguageApi::class.java))),
            ProfileRepositoryHolder(profiles),
            kit.welcomeState,
            ProfileNameUpdater(profiles),
            Analytics(),
            RemoteMotivationRepository(RemoteRepository(FirebaseRemoteConfig.getInstance())),
            kit.router,
            OnboardingStepMapperImpl(),
            kit.dialogPlayer,
            object : PurchasesSource {
                // No purchases are fetched; the call only returns Unit.
                override suspend fun fetchPurchases(): Any = Unit
            },
        )
    }

    @After
    fun tearDown() {
        // Without this reset, the flag turned on by one test would stay on for the tests after it.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("popup_found_us_enabled" to false))
    }

    private fun loadAndPickALanguage() {
        // An empty intent starts the store, which creates the guest profile and loads the
        // languages.
        viewModel.intent { }
        kit.idleUntil { viewModel.store.state.value.items.isNotEmpty() }
        val state = viewModel.store.state.value
        assertTrue(state.items.isNotEmpty())
        // A stored token shows the guest profile was created.
        assertTrue(tokenHelper.getAuthToken() != null)
        // The bar starts at the language step's offset.
        assertEquals(8, state.welcomeProgress.currentProgress)
        // getValue throws if the backend holds no session for that token, and the profile must
        // exist.
        val profile = backend.state.sessions.getValue(tokenHelper.getAuthToken()!!).profile!!
        // A language different from the current one, so the change is visible on the server;
        // `first` throws if no such language exists.
        val language = state.items.first { it.code != profile.nativeLanguage }
        // Taken before the change, so the check below can show that sending the language left the
        // nickname alone.
        val nickname = profile.nickname
        viewModel.intent(OnLanguageClickedAction(viewModel, language))
        // Waits for both the local selection and the server's profile, since they update
        // separately.
        kit.idleUntil { viewModel.store.state.value.selected != null && profile.nativeLanguage == language.code }
        assertEquals(language.code, profile.nativeLanguage)
        assertEquals(nickname, profile.nickname)
        assertEquals(language.code, viewModel.store.state.value.selected?.code)
        // Exactly one item is marked selected, the picked one.
        assertEquals(listOf(language.code), viewModel.store.state.value.items.filter { it.isSelected }.map { it.code })
    }

    @Test
    fun continueGoesToMotivationWhenFoundUsIsOff() {
        loadAndPickALanguage()
        // With the flag at its default of false, continue opens the motivation screen.
        viewModel.intent(OnContinueClickedAction(viewModel))
        val opened = kit.lastForward()
        assertEquals("motivation.view.MotivationFragment", opened.fragment)
        val arg = opened.arguments.getParcelable<MotivationArg>("arg_motivation")!!
        // The bar is still at 8 when the motivation screen opens.
        assertEquals(8, arg.welcomeProgress.currentProgress)
    }

    @Test
    fun continueGoesToFoundUsWhenTheRemoteFlagIsOn() {
        // Turned on before loading, so the flag is in place when continue reads it.
        FirebaseRemoteConfig.getInstance().setDefaults(mapOf("popup_found_us_enabled" to true))
        loadAndPickALanguage()
        viewModel.intent(OnContinueClickedAction(viewModel))
        val opened = kit.lastForward()
        assertEquals("app.fragments3.WelcomeFoundFragment", opened.fragment)
        // The found-us screen gets its argument.
        assertTrue(opened.arguments.getParcelable<WelcomeFoundArg>("arg_welcome_found") != null)
    }
}
